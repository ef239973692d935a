// Part of the Google Play Billing stand-in (not a class of the real library): the small catalogue
// the stand-in BillingClient answers SkuDetails from. A price is computed from the product id:
// subscriptions by their period word, lifetime at a fixed price, coin packs ("gem...") by the
// first number in the id (one cent a coin, less a cent, at least $0.99). All prices are in USD.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class SkuCatalogue {
    private static final Pattern NUMBER = Pattern.compile("\\d+");

    private SkuCatalogue() {
    }

    static long priceMicros(String sku) {
        String id = sku.toLowerCase(Locale.ROOT);
        if (id.contains("lifetime")) {
            return 59_990_000L;
        }
        if (id.contains("year")) {
            return 39_990_000L;
        }
        if (id.contains("month")) {
            return 12_990_000L;
        }
        if (id.contains("week")) {
            return 4_990_000L;
        }
        Matcher m = NUMBER.matcher(id);
        if (m.find() && m.group().length() < 7) {
            long coins = Long.parseLong(m.group());
            return Math.max(990_000L, coins * 10_000L - 10_000L);
        }
        return 4_990_000L;
    }

    static String period(String sku) {
        String id = sku.toLowerCase(Locale.ROOT);
        if (id.contains("year")) {
            return "P1Y";
        }
        if (id.contains("month")) {
            return "P1M";
        }
        return "P1W";
    }

    static SkuDetails details(String sku, String skuType) {
        long micros = priceMicros(sku);
        try {
            JSONObject json = new JSONObject();
            json.put("productId", sku);
            json.put("type", skuType);
            json.put("price", String.format(Locale.US, "$%.2f", micros / 1e6));
            json.put("price_amount_micros", micros);
            json.put("price_currency_code", "USD");
            json.put("title", sku);
            json.put("description", sku);
            if (BillingClient.SkuType.SUBS.equals(skuType)) {
                json.put("subscriptionPeriod", period(sku));
                json.put("freeTrialPeriod", sku.toLowerCase(Locale.ROOT).contains("trial") ? "P3D" : "");
            }
            return new SkuDetails(json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
