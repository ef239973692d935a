/*
 * Serializable request holding a list of push tokens, each pairing a token string with an int
 * type. TYPE_NONE, TYPE_THREE and TYPE_FOUR give the type values 0, 3 and 4. PushToken stores any
 * int, so nothing checks the type against these constants.
 */
package com.renririx.rabbit.okhttp.request;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class PushTokenRequest implements Serializable {
    @Override
    public String toString() {
        // Appending tokens calls ArrayList.toString, which prints each entry through
        // PushToken.toString as "Data{...}", or prints "null" if the list is null.
        return "PushTokenRequest{" +
                "tokens=" + tokens +
                '}';
    }

    /**
     * SOURCE retention drops this memberless annotation at compile time, so it leaves nothing to
     * inspect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PushTokenType {
    }

    private ArrayList<PushToken> tokens;

    public static final int TYPE_NONE = 0;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;


    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up in
     * this request.
     */
    public PushTokenRequest(ArrayList<PushToken> tokens) {
        this.tokens = tokens;
    }

    public static class PushToken implements Serializable {
        private String token;
        private int type;

        public PushToken(String token, int type) {
            this.token = token;
            this.type = type;
        }

        public String getToken() {
            return token;
        }

        public int getType() {
            return type;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "token='" + token + '\'' +
                    ", type=" + type +
                    '}';
        }
    }
}
