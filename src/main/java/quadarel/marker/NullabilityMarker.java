/*
 * Package-private marker carrying CheckReturnValue and ParametersAreNonnullByDefault; it declares
 * no members.
 */
package quadarel.marker;

import com.google.errorprone.annotations.CheckReturnValue;

import javax.annotation.ParametersAreNonnullByDefault;

@CheckReturnValue
@ParametersAreNonnullByDefault
interface NullabilityMarker {}
