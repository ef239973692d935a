package quadarel.util;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Locale;

/**
 * Language and country of the device, sent with requests and at login.
 */
public class LanguageManager {
    /** Country sources of collectLocaleInfo. */
    public static final int SOURCE_SIM = 1;
    public static final int SOURCE_LOCALE = 2;
    public static final int SOURCE_NETWORK = 4;

    public static Locale getCurrentLocale() {
        return Locale.getDefault();
    }

    /**
     * Locale the app shows its texts in; the app follows the system language.
     */
    public static Locale getSavedLocale() {
        return getCurrentLocale();
    }

    /**
     * BCP 47 tag of the current locale, e.g. "en-US".
     */
    public static String getCurrentLanguageTag() {
        return getCurrentLocale().toLanguageTag();
    }

    public static String getLocaleCountry() {
        return getCurrentLocale().getCountry();
    }

    /**
     * Country of the current locale, or "" when the locale names none.
     */
    public static String getRegionCode() {
        String country = getCurrentLocale().getCountry();
        return country == null ? "" : country;
    }

    /**
     * Upper-case country codes by source: SIM card, network operator and system locale. A source
     * that knows no country is left out.
     */
    public static HashMap<Integer, String> collectLocaleInfo(Context context) {
        HashMap<Integer, String> map = new HashMap<>();
        TelephonyManager telephony = context == null ? null
                : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony != null) {
            put(map, SOURCE_SIM, telephony.getSimCountryIso());
            put(map, SOURCE_NETWORK, telephony.getNetworkCountryIso());
        }
        put(map, SOURCE_LOCALE, getLocaleCountry());
        return map;
    }

    private static void put(HashMap<Integer, String> map, int source, String country) {
        if (!TextUtils.isEmpty(country)) {
            map.put(source, country.toUpperCase(Locale.ENGLISH));
        }
    }
}
