/*
 * Holds string constants used as keys for extras passed through Android Intents; the class has
 * only static fields. Most values are the constant's name without _KEY and with an INTENT_ prefix,
 * but a few values differ slightly from that pattern.
 */
package quadarel.prefs;

/**
 * 意图参数封装键
 */
public class IntentKeys {

    public static final String STYLE_TYPE_KEY     = "INTENT_STYLE_TYPE";
    public static final String CLICK_TYPE_KEY     = "INTENT_CLICK_TYPE";
    public static final String CLICK_LOCATION_KEY = "INTENT_CLICK_LOCATION";
    public static final String MODEL_NAME_KEY     = "INTENT_MODEL_NAME";
    public static final String TASK_ID_KEY        = "INTENT_TASK_ID";
    public static final String CLEAN_CLICK_TYPE_KEY  = "INTENT_CLEAN_CLICK_TYPE";
    public static final String STYLE_ID_KEY        = "INTENT_STYLE_ID";
    public static final String CUSTOM_PROMPT_KEY   = "INTENT_CUSTOM_PROMPT";
    public static final String SHOW_RV_KEY   = "INTENT_SHOW_RV";
    public static final String STYLE_NAME_KEY   = "INTENT_STYLE_NAME";
    public static final String LOCAL_MEDIA_KEY   = "INTENT_LOCAL_MEDIA";
    /**
     * Three separate keys numbered 1 to 3, one for each default media slot.
     */
    public static final String DEFAULT_MEDIA_1_KEY   = "INTENT_DEFAULT_MEDIA_1";
    public static final String DEFAULT_MEDIA_2_KEY   = "INTENT_DEFAULT_MEDIA_2";
    public static final String DEFAULT_MEDIA_3_KEY   = "INTENT_DEFAULT_MEDIA_3";
    /**
     * The value has no underscore between IS and PAY, so a text search for the constant's name
     * will not find this string.
     */
    public static final String STYLE_IS_PAY_KEY   = "INTENT_STYLE_ISPAY";
    public static final String STYLE_DENOISE_KEY   = "INTENT_STYLE_DENOISE";
    public static final String COPY_DEFAULT_KEY   = "INTENT_COPY_DEFAULT";
    public static final String FROM_KEY   = "INTENT_FROM";
    public static final String FROM_GENRE_KEY   = "INTENT_FROM_GENRE";
    public static final String FROM_BATCH_KEY   = "INTENT_FROM_BATCH";
    public static final String VIDEO_PROMPT_KEY   = "INTENT_VIDEO_PROMPT";
}
