package com.renririx.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import quadarel.network.ApiConstants;

/**
 * The chat web socket (/ws/user/chatSocket?userId=): text frames hold Base64(key[16] + AES(key,
 * json)) both ways, as quadarel.util.CryptoUtils writes them. A ChatRequest frame gets its reply,
 * built from the prompt, in STREAMING frames of a few words, then a FINISHED frame with the credits
 * used; a second message to a room that is still streaming gets a TOO_FAST frame; too few coins
 * get one frame with ApiConstants.ERROR_CODE_QUOTA_EXCEEDED. The codes are the app's own
 * quadarel.model.ChatResult constants, read when the server starts.
 */
final class ChatSocket extends WebSocketListener {
    private static final SecureRandom RANDOM = new SecureRandom();

    private final BackendServer server;
    private final long userId;
    private final ScheduledExecutorService timer;
    private final Map<String, Boolean> streaming = new ConcurrentHashMap<>();

    ChatSocket(BackendServer server, long userId, ScheduledExecutorService timer) {
        this.server = server;
        this.userId = userId;
        this.timer = timer;
    }

    @Override
    public void onOpen(WebSocket socket, okhttp3.Response response) {
        server.chatSockets.add(socket);
    }

    @Override
    public void onMessage(WebSocket socket, String text) {
        JsonObject request;
        try {
            request = JsonParser.parseString(decrypt(text)).getAsJsonObject();
        } catch (RuntimeException e) {
            if ("ping".equals(text)) {
                server.chatPings.incrementAndGet();
            }
            return;                             // "ping" and anything else that isn't a request
        }
        server.chatFrames.add(request);
        long characterId = request.has("characterId") ? request.get("characterId").getAsLong() : 0;
        boolean custom = request.has("isCustomRole") && request.get("isCustomRole").getAsBoolean();
        String prompt = request.has("prompt") && !request.get("prompt").isJsonNull() ? request.get("prompt").getAsString() : "";
        String room = characterId + (custom ? "c" : "");
        // Read before anything is queued, so a missing ChatResult fails this socket, not a timer task.
        int streamingCode = server.chatCode("CODE_STREAMING");
        int finishedCode = server.chatCode("CODE_FINISHED");
        if (streaming.putIfAbsent(room, Boolean.TRUE) != null) {
            socket.send(frame(server.chatCode("CODE_TOO_FAST"), "Too fast", characterId, custom, "", 0));
            return;
        }
        int historySize = request.has("history") && request.get("history").isJsonArray() ? request.getAsJsonArray("history").size() : 0;
        int credits = server.chatCredits(userId);
        if (credits < 0) {
            streaming.remove(room);
            socket.send(frame(ApiConstants.ERROR_CODE_QUOTA_EXCEEDED, "Not enough coins", characterId, custom, "", 0));
            return;
        }
        String reply = server.reply(userId, characterId, custom, prompt, historySize);
        List<String> chunks = chunks(reply);
        for (int i = 0; i <= chunks.size(); i++) {
            boolean last = i == chunks.size();
            String piece = last ? "" : chunks.get(i);
            timer.schedule(() -> {
                socket.send(last ? frame(finishedCode, "ok", characterId, custom, piece, credits)
                        : frame(streamingCode, "ok", characterId, custom, piece, 0));
                if (last) {
                    streaming.remove(room);
                }
            }, server.chatPace * (i + 1), TimeUnit.MILLISECONDS);
        }
    }

    private String frame(int code, String message, long characterId, boolean custom, String text, int credits) {
        JsonObject data = new JsonObject();
        data.addProperty("characterId", characterId);
        data.addProperty("isCustomRole", custom);
        data.addProperty("uid", userId);
        data.addProperty("text", text);
        data.addProperty("result", text);
        data.addProperty("credits", credits);
        data.addProperty("useGold", credits);
        JsonObject frame = new JsonObject();
        frame.addProperty("code", code);
        frame.addProperty("message", message);
        frame.add("data", data);
        return encrypt(frame.toString());
    }

    /** The reply in pieces of about three words, each keeping its trailing space. */
    private static List<String> chunks(String reply) {
        List<String> out = new ArrayList<>();
        String[] words = reply.split("(?<= )");
        StringBuilder piece = new StringBuilder();
        for (int i = 0; i < words.length; i++) {
            piece.append(words[i]);
            if (i % 3 == 2 || i == words.length - 1) {
                out.add(piece.toString());
                piece.setLength(0);
            }
        }
        return out;
    }

    static String encrypt(String json) {
        try {
            byte[] key = new byte[16];
            RANDOM.nextBytes(key);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            byte[] body = cipher.doFinal(json.getBytes(StandardCharsets.UTF_8));
            byte[] all = new byte[16 + body.length];
            System.arraycopy(key, 0, all, 0, 16);
            System.arraycopy(body, 0, all, 16, body.length);
            return Base64.getEncoder().encodeToString(all);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Like CryptoUtils.decryptAes: the input itself when it isn't such a frame. */
    static String decrypt(String frame) {
        try {
            byte[] all = Base64.getDecoder().decode(frame.trim());
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(all, 0, 16, "AES"));
            return new String(cipher.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return frame;
        }
    }
}
