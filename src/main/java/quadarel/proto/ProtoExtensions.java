/*
 * Protobuf extension holder with no instances; registerAllExtensions adds nothing to the registry.
 */
package quadarel.proto;

import com.google.protobuf.ExtensionRegistryLite;

/**
 * Holder for Protobuf extensions
 */
public final class ProtoExtensions {

  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  private ProtoExtensions() {
  }
}
