/*
 * Pairs a display name with an enabled flag, through Lombok accessors.
 */
package quadarel.gallery;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Option {
    private boolean enabled;
    private String name;
}
