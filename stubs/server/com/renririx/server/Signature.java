/*
 * sign builds name=value strings, sorts them and returns md5 of the "&"-joined text. It returns ""
 * for methods other than GET and the four body methods. A missing App-* header still adds its
 * lowercased name with the text null, because headers.get gives null there.
 */
package com.renririx.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.Collator;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;

/**
 * The server side of the client's request signature (quadarel.network.SignInterceptor): the
 * JSON body's top-level keys (POST/PUT/DELETE/PATCH, not multipart) or the query (GET), the
 * access token, url=BASE_HOST+path and the lowercased App-* headers, sorted with an English
 * Collator, joined with "&", MD5 in lowercase hex.
 */
final class Signature {
    private Signature() {
    }

    static String sign(String method, HttpUrl url, Headers headers, String contentType, String body,
                       String token, String baseHost) {
        List<String> params = new ArrayList<>();
        if ("GET".equals(method)) {
            for (int i = 0; i < url.querySize(); i++) {
                params.add(url.queryParameterName(i) + "=" + decode(url.queryParameterValue(i)));
            }
        } else if (!"POST PUT DELETE PATCH".contains(method)) {
            return "";
        } else if (contentType == null || !contentType.startsWith("multipart/form-data")) {
            try {
                JsonObject json = JsonParser.parseString(body).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                    JsonElement v = e.getValue();
                    params.add(e.getKey() + "=" + (v.isJsonPrimitive() ? v.getAsString() : v.toString()));
                }
            } catch (RuntimeException ignored) {
                // an empty or non-JSON body adds nothing
            }
        }
        params.add("accessToken=" + token);
        params.add("url=" + baseHost + url.encodedPath());
        for (String h : new String[]{"App-Id", "App-Uid", "App-Time", "App-Nonce", "App-Version", "App-Did", "App-Platform"}) {
            params.add(h.toLowerCase(Locale.ENGLISH) + "=" + headers.get(h));
        }
        params.sort(Collator.getInstance(Locale.ENGLISH));
        return md5(String.join("&", params));
    }

    private static String decode(String value) {
        try {
            return value == null ? null : URLDecoder.decode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
