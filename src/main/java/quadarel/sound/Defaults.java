/*
 * Mutable shared starting values for a level, a name and an index.
 */
package quadarel.sound;

public class Defaults {

    public static int defaultLevel = 1;
    public static String defaultName = "Hot";
    public static int defaultIndex = -1;
}
