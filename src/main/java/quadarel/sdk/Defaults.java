/*
 * Holds one shared Boolean constant whose value is false.
 */
package quadarel.sdk;

public final class Defaults {

    static public final Boolean defaultFlag = false;

}
