/*
 * Declares an empty Serializable class with no fields or methods of its own.
 */
package quadarel.model;

import java.io.Serializable;

public class PlaceholderModel implements Serializable {
}
