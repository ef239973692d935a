/*
 * Builds a text dump of a lite protocol message by reflection. printMessage derives field names
 * from the class's declared getters and passes each set value to printField, which writes an
 * indented "name: value" line or a braced block. Lists and maps expand into one entry per element
 * under the same name, extensions print under their number in brackets, and unknown fields come
 * last. toDebugString is the entry point.
 */
package quadarel.text;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

final class TextFormatPrinter {

  private static final String LIST_SUFFIX = "List";
  private static final String OR_BUILDER_LIST_SUFFIX = "OrBuilderList";
  private static final String MAP_SUFFIX = "Map";
  private static final String BYTES_SUFFIX = "Bytes";

  /**
   * Converts a camel-case string to lowercase with underscores, e.g. "fooBar" --> "foo_bar".
   */
  private static final String camelCaseToSnakeCase(final String input) {
    StringBuilder builder = new StringBuilder();
    for (int i = 0; i < input.length(); i++) {
      char c = input.charAt(i);
      // An underscore goes before each capital, so runs of capitals split per letter: "fooURL"
      // gives "foo_u_r_l". A leading capital gives a leading underscore, which is why callers
      // lowercase the first letter.
      if (Character.isUpperCase(c)) {
        builder.append("_");
      }
      builder.append(Character.toLowerCase(c));
    }
    return builder.toString();
  }
    
  /**
   * Indicates whether the given value has default value so that if a message has this value in a
   * field, the field should not be printed.
   */
  private static boolean isDefaultValue(Object value) {
    if (value instanceof Boolean) {
      return !((Boolean) value);
    } 
    if (value instanceof Integer) {
      return (Integer) value == 0;
    }
    if (value instanceof Long) {
      return (Long) value == 0L;
    }
    if (value instanceof Float) {
      return (Float) value == 0.0f;
    } 
    if (value instanceof Double) {
      return (Double) value == 0.0d;
    } 
    if (value instanceof String) {
      return value.equals("");
    }
    if (value instanceof ByteString) {
      return value.equals(ByteString.EMPTY);
    } 
    if (value instanceof MessageLite) {
      // The value is compared by identity with the type's default instance, so an equal but
      // separate empty message still counts as set.
      return value == ((MessageLite) value).getDefaultInstanceForType();
    }
    if (value instanceof Enum) {
      return ((Enum) value).ordinal() == 0;
    }
    return false;
  }
  
  /**
   * Prints a field (including list, map and extension values) of a protocol message.
   */
  @SuppressWarnings("unchecked")
  static final void printField(StringBuilder generator, int indent,
                                    String name, Object value) {
    // A list writes one line or block per element, all under the same field name; an empty list
    // writes nothing.
    if (value instanceof List) {
      for (Object object : ((List<Object>) value)) {
        printField(generator, indent, name, object);
      }
    } else if (value instanceof Map) {
      // Each map entry recurses as a Map.Entry and becomes a block with "key" and "value" lines
      // two spaces deeper.
      for (Object object : ((Map<Object, Object>) value).entrySet()) {
        printField(generator, indent, name, object);
      }
    } else {
      // Every leaf starts on a new line indented by indent spaces; for example, name "id" with
      // value 7 at indent 2 gives a newline, two spaces, then "id: 7".
      generator.append('\n'); // For starters, newline.
      for (int i = 0; i < indent; i++) { // Indenting
        generator.append(' ');
      }
      generator.append(name);
      if (value instanceof String) {
        generator.append(": \"")
            .append(TextEscaper.escapeText((String) value)).append('"');
      } else if (value instanceof ByteString) {
        generator.append(": \"")
            .append(TextEscaper.escapeBytes((ByteString) value))
            .append('"');
      } else if (value instanceof GeneratedMessageLite) {
        // A nested message prints as "name {", then its own fields two spaces deeper, then a
        // closing brace on its own line at the outer indent.
        generator.append(" {");
        printMessage((GeneratedMessageLite) value, generator, indent + 2);
        generator.append("\n");
        for (int i = 0; i < indent; i++) { // Indenting
          generator.append(' ');
        }
        generator.append("}");
      } else if (value instanceof Map.Entry) {
        generator.append(" {");
        Map.Entry<Object, Object> entry = (Map.Entry<Object, Object>) value;
        printField(generator, indent + 2, "key", entry.getKey());
        printField(generator, indent + 2, "value", entry.getValue());
        generator.append("\n");
        for (int i = 0; i < indent; i++) { // Indenting
          generator.append(' ');
        }
        generator.append("}");
      } else {
        generator.append(": ").append(value.toString());
      }
    }

  }
    
    /**
   * Prints the fields of the given message, found through its getter methods.
   */
  private static void printMessage(MessageLite input, StringBuilder generator, int indent) {
    // nameToMethod holds only no-argument methods. nameToAllMethods holds every declared method
    // keyed by name, so for an overloaded name only the last one seen is kept.
    Map<String, Method> nameToMethod = new HashMap<String, Method>();
    
    Map<String, Method> nameToAllMethods = new HashMap<String, Method>();
    // A TreeSet sorts the getter names, so fields print in alphabetical order of their getters,
    // not in field-number order.
    Set<String> getters = new TreeSet<String>();
    for (Method method : input.getClass().getDeclaredMethods()) {
      nameToAllMethods.put(method.getName(), method);
      if (method.getParameterTypes().length != 0) {
        continue;
      }
      nameToMethod.put(method.getName(), method);
      if (!method.getName().startsWith("get")) {
        continue;
      }
      getters.add(method.getName());
    }
    for (String getter : getters) {
      String suffix = getter.startsWith("get") ? getter.substring(3) : getter;

      // Repeated fields
      if (suffix.endsWith(LIST_SUFFIX)
        && !suffix.endsWith(OR_BUILDER_LIST_SUFFIX)
        && !suffix.equals("List")) {
        // For example, getUserIdList gives the suffix "UserIdList", the camel-case name "userId"
        // and the printed name "user_id". OrBuilderList views and a bare "List" suffix are
        // excluded above.
        String camelCase = suffix.substring(0, 1).toLowerCase()
          + suffix.substring(1, suffix.length() - LIST_SUFFIX.length());
        Method getMethod = nameToMethod.get(getter);
        if (getMethod != null && getMethod.getReturnType().equals(List.class)) {
          printField(generator, indent, camelCaseToSnakeCase(camelCase),
            GeneratedMessageLite.invokeMethod(getMethod, input));
          continue;
        }
      }
      // Repeated map fields
      if (suffix.endsWith(MAP_SUFFIX) && !suffix.equals("Map")) {
        // Map field.
        String camelCase = suffix.substring(0, 1).toLowerCase()
          + suffix.substring(1, suffix.length() - MAP_SUFFIX.length());
        // A map getter counts only if it returns Map, is public and is not marked Deprecated;
        // otherwise the name falls through to the plain-field checks.
        Method getMethod = nameToMethod.get(getter);
        if (getMethod != null && getMethod.getReturnType().equals(Map.class)
              && !getMethod.isAnnotationPresent(Deprecated.class)
              && Modifier.isPublic(getMethod.getModifiers())) {
          printField(generator, indent, camelCaseToSnakeCase(camelCase),
            GeneratedMessageLite.invokeMethod(getMethod, input));
          continue;
        }
      }
      // Only fields that also have a setter are printed.
      Method setter = nameToAllMethods.get("set" + suffix);
      // The setter is found by name alone, so it may take any parameters.
      if (setter == null) {
        continue;
      }

      // Skip over ByteString Xxx subfields.
      if (suffix.endsWith(BYTES_SUFFIX)
        && nameToMethod.containsKey("get"
        + suffix.substring(0, suffix.length() - "Bytes".length()))) {
        // For example, getNameBytes is skipped when getName exists, so the field prints once, as
        // text.
        continue;
      }
      String camelCase = suffix.substring(0, 1).toLowerCase() + suffix.substring(1);
      Method getMethod = nameToMethod.get("get" + suffix);
      Method hasMethod = nameToMethod.get("has" + suffix);

      if (getMethod != null) {
        Object value = GeneratedMessageLite.invokeMethod(getMethod, input);
        boolean hasValue;
        // When a has-method exists, it alone decides, so a set field holding its default value is
        // still printed.
        if (hasMethod == null) {
          // Without a has-method, a value equal to the default is not printed.
          hasValue = !isDefaultValue(value);
        } else {
          hasValue = (Boolean) GeneratedMessageLite.invokeMethod(hasMethod, input);
        }
        if (hasValue) {
          printField(generator, indent, camelCaseToSnakeCase(camelCase), value);
        }
      }
    }

    if (input instanceof GeneratedMessageLite.ExtendableMessage) {
      Iterator iter =
          ((GeneratedMessageLite.ExtendableMessage) input).extensions.iterator();
      while (iter.hasNext()) {
        Map.Entry entry = (Map.Entry) iter.next();
        printField(generator, indent,
            "[" + ((GeneratedMessageLite.ExtensionDescriptor) entry.getKey()).getNumber() + "]",
            entry.getValue());
      }
    }

    // input is cast to GeneratedMessageLite here. Unknown fields are appended after all known
    // fields at the same indent.
    UnknownFieldSetLite unknownFields = ((GeneratedMessageLite) input).unknownFields;
    if (unknownFields != null) {
      unknownFields.printWithIndent(generator, indent);
    }
  }
  
    /**
     * The output starts with "# " and the given name, and each printed field follows on its own
     * line, with top-level fields at indent 0.
     */
    static String toDebugString(MessageLite message, String name) {
      StringBuilder builder = new StringBuilder();
      builder.append("# ").append(name);
    printMessage(message, builder, 0);
      return builder.toString();
    }

}
