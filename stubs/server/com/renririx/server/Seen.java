package com.renririx.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.Headers;
import okhttp3.HttpUrl;

/**
 * One request the backend stand-in received, as tests read it: method, path and query, headers,
 * the body as text (for multipart requests the "data" part, or the names of the file parts), the
 * caller's uid and whether the App-Sign header matched the signature the server computed.
 */
public final class Seen {
    public final String method;
    public final HttpUrl url;
    public final Headers headers;
    public final String body;
    public final long uid;
    /** null when the request carried no App-Sign header. */
    public final Boolean signOk;
    public final long time = System.currentTimeMillis();

    Seen(String method, HttpUrl url, Headers headers, String body, long uid, Boolean signOk) {
        this.method = method;
        this.url = url;
        this.headers = headers;
        this.body = body;
        this.uid = uid;
        this.signOk = signOk;
    }

    public String path() {
        return url.encodedPath();
    }

    public String query(String name) {
        return url.queryParameter(name);
    }

    /** The body as a JSON object, or an empty one when it isn't JSON. */
    public JsonObject json() {
        try {
            return JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    @Override
    public String toString() {
        return method + " " + url.encodedPath() + (url.encodedQuery() == null ? "" : "?" + url.encodedQuery())
                + (body.isEmpty() ? "" : " " + body);
    }
}
