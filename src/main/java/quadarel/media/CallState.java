/*
 * Enumerates six call states as plain constants, with no fields or behaviour.
 */
package quadarel.media;

public enum CallState {
    CALL_PRE,
    CALL_START,
    CALL_PLAY,
    CALL_ING,
    CALL_OFF,
    CALL_PAUSE
}
