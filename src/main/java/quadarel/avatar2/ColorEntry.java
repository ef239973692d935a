/*
 * Holds one colored entry: a name, a color string, an optional position, a size and an enabled
 * flag. It also offers static helpers that build random colors as upper-case #RRGGBB strings. Each
 * constructor sets only its own fields, so the others stay null or 0, and enabled stays true.
 */
package quadarel.avatar2;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ColorEntry {
    public Integer position;
    public String color;
    public int size;
    public String name;
    /**
     * Starts true for every constructor; only the name/color/enabled constructor or setEnabled can
     * change it.
     */
    public boolean enabled = true;

    public static List<String> randomHexColors(int count) {
        List<String> colors = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            colors.add(randomHexColor());
        }
        return colors;
    }

    /**
     * Each channel is drawn from 0 to 255 and single hex digits are left-padded, so 10, 255, 0
     * becomes A, FF, 0 and then #0AFF00.
     */
    public static String randomHexColor() {
        Random random = new Random();
        String r = Integer.toHexString(random.nextInt(256)).toUpperCase();
        String g = Integer.toHexString(random.nextInt(256)).toUpperCase();
        String b = Integer.toHexString(random.nextInt(256)).toUpperCase();

        return "#" + (r.length() == 1 ? "0" + r : r) +
                (g.length() == 1 ? "0" + g : g) +
                (b.length() == 1 ? "0" + b : b);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }


    public ColorEntry(String n) {
        name = n;
    }

    public ColorEntry(Integer position, String color, int size) {
        this.position = position;
        this.color = color;
        this.size = size;
    }

    public ColorEntry(String name, String color, boolean enabled) {
        this.name = name;
        this.color = color;
        this.enabled = enabled;
    }

    public ColorEntry(String name, String color, int size) {
        this.name = name;
        this.color = color;
        this.size = size;
    }


}
