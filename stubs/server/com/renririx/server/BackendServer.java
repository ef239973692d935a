package com.renririx.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import quadarel.network.ApiConstants;

/**
 * Stand-in for the app's backend (the service behind com.renririx.rabbit.okhttp.OkhttpApi and the
 * chat web socket) on a loopback port, built on okhttp's MockWebServer. State lives in memory:
 * users and tokens, coins and daily rewards, generation tasks and galleries, custom characters,
 * orders and VIP state. The catalogue (styles, prompts, products, voices, characters, config) comes
 * from catalog.json beside this file. Media are computed from the request and served under /files/.
 * Every answer is HTTP 200 with the envelope {"code", "message", "msg", "data"}; code 0 is success.
 * <p>
 * Use: {@code String base = new BackendServer().start();} then point the app at it with the system
 * property app.api.base (or call {@link #shared()}, which does both once per JVM).
 */
public class BackendServer {
    private static final java.util.logging.Logger MOCK_LOG = java.util.logging.Logger.getLogger(MockWebServer.class.getName());
    private static BackendServer shared;

    private final Gson gson = new Gson();
    private final MockWebServer web = new MockWebServer();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "backend-chat");
        t.setDaemon(true);
        return t;
    });
    private final JsonObject catalog;
    private final JsonObject appConfig;
    private final JsonObject userConfig;
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final List<Task> tasks = new ArrayList<>();
    private final Map<Integer, Upload> uploads = new HashMap<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final Set<String> verifiedPurchases = new HashSet<>();
    private final List<Seen> seen = new CopyOnWriteArrayList<>();
    final List<JsonObject> chatFrames = new CopyOnWriteArrayList<>();
    final List<okhttp3.WebSocket> chatSockets = new CopyOnWriteArrayList<>();
    final java.util.concurrent.atomic.AtomicInteger chatPings = new java.util.concurrent.atomic.AtomicInteger();
    volatile long chatPace = 80;
    private final Map<String, Integer> chatCodes = new HashMap<>();
    private long nextUid = 1001;
    private long nextCharacterId = 5001;
    private int nextId = 1;
    private long taskMillis;
    private int generatorFault;
    private volatile boolean down;
    private String base = "";

    /** A user as the server keeps it; tests may read and change the fields. */
    public static final class User {
        public long uid;
        public String accessToken;
        public String deviceId;
        public int gold;
        public int isVip;
        public int ticket;
        public int vipType;
        public long vipBegin;
        public long vipExpire;
        public String name = "guest";
        public String country = "US";
        public String campaign = "unknown";
        public String language = "en-US";
        public String timezone = "";
        public String avatar = "";
        public String advertisingId = "";
        public long createTime = System.currentTimeMillis();
        public LocalDate rewardClaimed;
        public LocalDate freeDay;
        public int freeUsed;
        public int voiceFree;
        public long trialStart;
        public long trialExpire;
        public boolean tried;
        /** A banned account: its device's login is refused (ERROR_CODE_ACCOUNT_BANNED). */
        public boolean banned;
        public final Map<Integer, Integer> img2imgCount = new HashMap<>();
        public final Set<Long> unlockedPhotos = new HashSet<>();
        public final List<JsonObject> characters = new ArrayList<>();
        public final List<String> pushTokens = new ArrayList<>();

        public boolean vip() {
            return ticket == 1 || isVip == 1 && (vipExpire == 0 || vipExpire > System.currentTimeMillis());
        }
    }

    private static final class Task {
        int id;
        long uid;
        int type;                               // 0 avatar pack, 1 batch, 3 video
        String title;
        String prompt = "";
        int width = 512;
        int height = 512;
        long created = System.currentTimeMillis();
        long readyAt;
        final List<String> titles = new ArrayList<>();
        final List<List<String>> sections = new ArrayList<>();

        int imgCount() {
            int n = 0;
            for (List<String> s : sections) {
                n += s.size();
            }
            return n;
        }

        boolean done() {
            return System.currentTimeMillis() >= readyAt;
        }

        /** Images finished so far: a batch fills in over time, a pack all at once. */
        List<String> ready() {
            List<String> all = new ArrayList<>();
            sections.forEach(all::addAll);
            if (done()) {
                return all;
            }
            if (type != 1) {
                return new ArrayList<>();
            }
            long span = Math.max(1, readyAt - created);
            return all.subList(0, (int) (all.size() * (System.currentTimeMillis() - created) / span));
        }
    }

    private static final class Upload {
        final byte[] bytes;
        final String contentType;

        Upload(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    public BackendServer() {
        catalog = loadCatalog();
        appConfig = catalog.getAsJsonObject("appConfig");
        userConfig = catalog.getAsJsonObject("userConfig");
        taskMillis = catalog.get("taskMillis").getAsLong();
        MOCK_LOG.setLevel(java.util.logging.Level.WARNING);   // one line per request otherwise
        web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return handle(request);
            }
        });
    }

    /** One server per JVM, started once, with app.api.base pointing at it. */
    public static synchronized BackendServer shared() throws IOException {
        if (shared == null) {
            shared = new BackendServer();
            System.setProperty("app.api.base", shared.start());
        }
        return shared;
    }

    /** Starts on a free loopback port; returns the base URL "http://127.0.0.1:PORT/". */
    public String start() throws IOException {
        return start(0);
    }

    public String start(int port) throws IOException {
        web.start(InetAddress.getByName("127.0.0.1"), port);
        base = "http://127.0.0.1:" + web.getPort() + "/";
        return base;
    }

    public String url() {
        return base;
    }

    public void stop() throws IOException {
        timer.shutdownNow();
        web.shutdown();
    }

    // ================= for tests =================

    /** Every request received, oldest first (the web socket's frames are in {@link #chatRequests()}). */
    public List<Seen> requests() {
        return new ArrayList<>(seen);
    }

    /** The requests whose path contains {@code pathPart}, e.g. "word/generate". */
    public List<Seen> requests(String pathPart) {
        List<Seen> out = new ArrayList<>();
        for (Seen s : seen) {
            if (s.path().contains(pathPart)) {
                out.add(s);
            }
        }
        return out;
    }

    /** The last request whose path contains {@code pathPart}, or null. */
    public Seen last(String pathPart) {
        List<Seen> l = requests(pathPart);
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    public void clearRequests() {
        seen.clear();
        chatFrames.clear();
    }

    /** The decrypted ChatRequest frames the chat socket received. */
    public List<JsonObject> chatRequests() {
        return new ArrayList<>(chatFrames);
    }

    /** The "ping" heartbeat frames the chat socket received. */
    public int chatPings() {
        return chatPings.get();
    }

    /** Milliseconds between the chat socket's reply pieces (80; more for a busy server). */
    public void setChatPace(long ms) {
        chatPace = ms;
    }

    /** Closes every open chat socket from the server side (code 1001, going away). */
    public void dropChatSockets() {
        for (okhttp3.WebSocket socket : chatSockets) {
            socket.close(1001, "going away");
        }
        chatSockets.clear();
    }

    /** Sets a key of the user/config answer (UserConfigResponse), e.g. ("chat_Show", 1) for the chat tab. */
    public synchronized void setUserConfig(String key, Object value) {
        userConfig.add(key, gson.toJsonTree(value));
    }

    /** Sets a key of the config answer (PageFlowConfig). */
    public synchronized void setAppConfig(String key, Object value) {
        appConfig.add(key, gson.toJsonTree(value));
    }

    /**
     * Marks a Google Play purchase as verified, by its purchase token or its product id (SKU):
     * only such purchases pass the order endpoints; all others are refused.
     */
    public synchronized void verifyPurchase(String tokenOrSku) {
        verifiedPurchases.add(tokenOrSku);
    }

    public synchronized List<User> users() {
        return new ArrayList<>(users.values());
    }

    public synchronized User user(long uid) {
        return users.get(uid);
    }

    /**
     * The image generator is failing (0: it works): the generate endpoints then answer with this code,
     * in the envelope for codes below 400, as the HTTP status otherwise.
     */
    public synchronized void setGeneratorFault(int code) {
        generatorFault = code;
    }

    /** Takes the service down (every request answered 503 Service Unavailable, none handled) or brings it back. */
    public void setDown(boolean down) {
        this.down = down;
    }

    /** How long avatar packs, batches and videos take (default from the catalogue). */
    public synchronized void setTaskMillis(long millis) {
        taskMillis = millis;
    }

    /** Finishes every running task now. */
    public synchronized void finishTasks() {
        long now = System.currentTimeMillis();
        for (Task t : tasks) {
            t.readyAt = Math.min(t.readyAt, now);
        }
    }

    /** The push notice ("content" data key, NotifyResult JSON) the backend sends when a task is done. */
    public synchronized String pushContent(int taskId) {
        Task t = task(taskId);
        if (t == null) {
            return null;
        }
        List<String> images = t.ready();
        JsonObject o = new JsonObject();
        o.addProperty("type", String.valueOf(t.type == 0 ? 1 : t.type == 1 ? 2 : 3));
        o.addProperty("imgList", gson.toJson(images));
        o.addProperty("tid", String.valueOf(t.id));
        o.addProperty("imageUrl", t.type == 3 ? img(t.width, t.height, t.prompt, t.title) : images.isEmpty() ? "" : images.get(0));
        return o.toString();
    }

    /** Ids of a user's tasks, oldest first; type 0 avatar packs, 1 batches, 3 videos. */
    public synchronized List<Integer> taskIds(long uid, int type) {
        List<Integer> ids = new ArrayList<>();
        for (Task t : tasks) {
            if (t.uid == uid && t.type == type) {
                ids.add(t.id);
            }
        }
        return ids;
    }

    // ================= dispatch =================

    private synchronized MockResponse handle(RecordedRequest request) {
        if (down) {
            return new MockResponse().setResponseCode(503).setBody("Service Unavailable");
        }
        HttpUrl url = request.getRequestUrl();
        String method = request.getMethod();
        List<String> segs = url.pathSegments();
        if (segs.size() > 0 && segs.get(0).equals("files")) {
            return file(segs);
        }
        if (url.encodedPath().equals("/ws/user/chatSocket")) {
            long uid = parseLong(url.queryParameter("userId"));
            seen.add(new Seen(method, url, request.getHeaders(), "", uid, null));
            return new MockResponse().withWebSocketUpgrade(new ChatSocket(this, uid, timer));
        }
        byte[] bytes = request.getBody().readByteArray();
        String contentType = request.getHeader("Content-Type");
        Map<String, Part> parts = contentType != null && contentType.startsWith("multipart/") ? multipart(bytes, contentType) : null;
        String body = parts != null ? (parts.containsKey("data") ? parts.get("data").text() : String.join(",", parts.keySet()))
                : new String(bytes, StandardCharsets.UTF_8);
        User me = users.get(parseLong(request.getHeader("App-Uid")));
        String sign = request.getHeader("App-Sign");
        Boolean signOk = sign == null ? null : sign.equals(Signature.sign(method, url, request.getHeaders(), contentType,
                new String(bytes, StandardCharsets.UTF_8), me == null ? "" : me.accessToken, base.replaceAll("/+$", "")));
        seen.add(new Seen(method, url, request.getHeaders(), body, me == null ? 0 : me.uid, signOk));
        JsonObject in = json(body);
        // api/<area>/app/[V1/]<rest>
        String key = method + " " + url.encodedPath();
        if (segs.size() > 3 && segs.get(0).equals("api") && segs.get(2).equals("app")) {
            int from = segs.get(3).matches("V\\d+") ? 4 : 3;
            key = method + " " + segs.get(1) + "/" + String.join("/", segs.subList(from, segs.size()));
        }
        if (generatorFault != 0 && key.endsWith("/generate")) {
            return generatorFault < 400 ? fail(generatorFault, "generator unavailable") : new MockResponse().setResponseCode(generatorFault);
        }
        try {
            MockResponse open = catalogue(key, url, me);
            if (open != null) {
                return open;
            }
            if (key.equals("POST user/users")) {
                return login(in, parts);
            }
            if (me == null) {
                return fail(ApiConstants.ERROR_CODE_TOKEN_INVALID, "unknown user");
            }
            return account(key, url, in, parts, me);
        } catch (RuntimeException e) {
            return fail(1, "bad request: " + e);
        }
    }

    /** Answers that need no user: configuration and catalogue. */
    private MockResponse catalogue(String key, HttpUrl url, User me) {
        switch (key) {
            case "GET user/config":
                return ok(appConfig);
            case "GET user/user/config":
                return ok(userConfig);
            case "GET user/version": {
                JsonObject latest = catalog.getAsJsonObject("latestVersion");
                JsonObject o = new JsonObject();
                o.addProperty("version", latest.get("version").getAsString());
                o.addProperty("link", latest.get("link").getAsString());
                o.addProperty("promptText", latest.get("promptText").getAsString());
                o.addProperty("promptImage", img(512, 256, "version", latest.get("version").getAsString()));
                o.addProperty("type", parseLong(url.queryParameter("version")) < latest.get("versionCode").getAsLong() ? 1 : 0);
                return ok(o);
            }
            case "GET user/sensitive/word/filter": {
                String content = url.queryParameter("content") == null ? "" : url.queryParameter("content");
                int found = 0;
                for (JsonElement w : catalog.getAsJsonArray("sexyWords")) {
                    String word = w.getAsJsonObject().get("word").getAsString();
                    Matcher m = Pattern.compile(Pattern.quote(word), Pattern.CASE_INSENSITIVE).matcher(content);
                    if (m.find()) {
                        found = 1;
                        content = m.replaceAll("*".repeat(word.length()));
                    }
                }
                JsonObject o = new JsonObject();
                o.addProperty("content", content);
                o.addProperty("result", found);
                return ok(o);
            }
            case "GET user/homepagePrompt":
                return ok(result(expand(catalog.get("homepagePrompt"))));
            case "GET user/defaultPrompt":
                return ok(result(catalog.get("defaultPrompt")));
            case "GET user/word/getSexyWord": {
                JsonArray words = catalog.getAsJsonArray("sexyWords").deepCopy();
                for (JsonElement w : words) {
                    w.getAsJsonObject().addProperty("createTime", "2024-01-01 00:00:00");
                    w.getAsJsonObject().addProperty("updateTime", "2024-01-01 00:00:00");
                }
                return ok(result(words));
            }
            case "GET user/renririxAttitude":
                return ok(result(catalog.get("attitudes")));
            case "GET user/style/word": {
                JsonArray styles = catalog.getAsJsonArray("wordStyles").deepCopy();
                for (JsonElement s : styles) {
                    s.getAsJsonObject().addProperty("thumbnailUrl", img(256, 256, "style", s.getAsJsonObject().get("name").getAsString()));
                }
                return ok(result(styles));
            }
            case "GET user/inspiration":
            case "GET user/video/inspiration": {
                boolean video = key.contains("video");
                JsonArray items = catalog.getAsJsonArray("inspiration").deepCopy();
                for (JsonElement e : items) {
                    JsonObject o = e.getAsJsonObject();
                    String prompt = o.get("prompt").getAsString();
                    o.addProperty("thumbnailUrl", img(o.get("width").getAsInt(), o.get("height").getAsInt(), prompt, "inspiration"));
                    o.addProperty("videoUrl", video ? video(o.get("width").getAsInt(), o.get("height").getAsInt(), prompt) : "");
                    o.addProperty("itemType", video ? 1 : 0);
                }
                return ok(result(items));
            }
            case "GET user/style/avatar": {
                JsonArray groups = catalog.getAsJsonArray("avatarStyles").deepCopy();
                for (JsonElement g : groups) {
                    for (JsonElement s : g.getAsJsonObject().getAsJsonArray("styles")) {
                        s.getAsJsonObject().addProperty("images", img(512, 512, "avatar", s.getAsJsonObject().get("title").getAsString()));
                    }
                }
                return ok(result(groups));
            }
            case "GET user/style/img2img": {
                JsonArray groups = catalog.getAsJsonArray("img2img").deepCopy();
                for (JsonElement g : groups) {
                    for (JsonElement s : g.getAsJsonObject().getAsJsonArray("styles")) {
                        img2imgStyle(s.getAsJsonObject(), me);
                    }
                }
                return ok(result(groups));
            }
            case "GET user/style/banner": {
                JsonArray banner = new JsonArray();
                for (JsonElement id : catalog.getAsJsonArray("banner")) {
                    banner.add(img2imgStyle(img2imgStyleById(id.getAsInt()).deepCopy(), me));
                }
                JsonObject o = new JsonObject();
                o.add("bannerResList", banner);
                return ok(o);
            }
            case "GET user/chatTextToVoice/list": {
                JsonArray voices = catalog.getAsJsonArray("voices").deepCopy();
                for (JsonElement v : voices) {
                    JsonObject o = v.getAsJsonObject();
                    o.addProperty("soundUrl", voice(o.get("soundId").getAsString(), o.get("title").getAsString()));
                }
                return ok(result(voices));
            }
            case "GET user/characterClass": {
                JsonArray groups = new JsonArray();
                for (JsonElement e : catalog.getAsJsonArray("characterClasses")) {
                    JsonObject g = new JsonObject();
                    g.addProperty("id", e.getAsJsonObject().get("id").getAsString());
                    g.addProperty("name", e.getAsJsonObject().get("name").getAsString());
                    JsonArray list = new JsonArray();
                    for (JsonElement c : e.getAsJsonObject().getAsJsonArray("characters")) {
                        list.add(character(c.getAsJsonObject().deepCopy(), me, g.get("name").getAsString()));
                    }
                    g.add("chatCharacters", list);
                    g.add("characters", list);
                    groups.add(g);
                }
                JsonObject o = result(groups);
                o.add("groups", groups);
                return ok(o);
            }
            case "GET payment/product": {
                int type = (int) parseLong(url.queryParameter("type"));
                int kind = (int) parseLong(url.queryParameter("kind"));
                JsonArray list = new JsonArray();
                for (JsonElement e : catalog.getAsJsonArray("products")) {
                    JsonObject p = e.getAsJsonObject();
                    if (p.get("shop").getAsInt() == type && p.get("kind").getAsInt() == kind) {
                        list.add(product(p));
                    }
                }
                JsonObject o = new JsonObject();
                o.add("list", list);
                o.add("products", list);
                o.add("plans", list);
                return ok(o);
            }
            default:
                return null;
        }
    }

    /** Answers for a known user (App-Uid). */
    private MockResponse account(String key, HttpUrl url, JsonObject in, Map<String, Part> parts, User me) {
        JsonObject cfg = userConfig;
        switch (key) {
            case "GET user/users": {
                User u = users.get(url.queryParameter("uid") == null ? me.uid : parseLong(url.queryParameter("uid")));
                return u == null ? fail(ApiConstants.ERROR_CODE_TOKEN_INVALID, "unknown user") : ok(userJson(u, false));
            }
            case "PUT user/users":
                update(me, in, parts);
                return ok(userJson(me, false));
            case "PATCH user/users":
                return ok(userJson(me, false));
            case "DELETE user/users":
                me.accessToken = token(me.uid);
                return ok(userJson(me, false));
            case "DELETE user/destroy":
                users.remove(me.uid);
                tasks.removeIf(t -> t.uid == me.uid);
                return ok(userJson(me, false));
            case "GET user/user/configToday": {
                JsonObject o = new JsonObject();
                o.addProperty("freeTimeOneDay", String.valueOf(Math.max(0, cfg.get("freeTimeOneDay").getAsInt() - freeUsed(me))));
                o.addProperty("freeRvTimeOneDay", cfg.get("freeRvTimeOneDay").getAsString());
                o.addProperty("isAdShouldPop", me.vip() ? "0" : "1");
                return ok(o);
            }
            case "GET user/user/img2ImgCount": {
                JsonObject o = new JsonObject();
                o.addProperty("count", me.img2imgCount.getOrDefault((int) parseLong(url.queryParameter("id")), 0));
                return ok(o);
            }
            case "POST user/user/configPromote":
                me.campaign = str(in, "campaign", me.campaign);
                return ok(new JsonObject());
            case "POST user/user/renewILRD":
            case "POST user/addRenririxComment":
                return ok(new com.google.gson.JsonPrimitive("ok"));
            case "POST user/addComment":
                return str(in, "comment", "").isEmpty() ? fail(1, "empty comment") : ok(new JsonObject());
            case "POST user/addReport":
                return str(in, "reason", "").isEmpty() && str(in, "otherReason", "").isEmpty() && str(in, "imgUrl", "").isEmpty()
                        ? fail(1, "empty report") : ok(new com.google.gson.JsonPrimitive("ok"));
            case "POST user/media":
            case "POST user/mediaRenririx": {
                Part media = parts == null ? null : parts.containsKey("media") ? parts.get("media") : parts.values().stream().filter(p -> p.filename != null).findFirst().orElse(null);
                if (media == null || media.bytes.length == 0) {
                    return fail(1, "no media");
                }
                int id = nextId++;
                uploads.put(id, new Upload(media.bytes, media.contentType == null ? "application/octet-stream" : media.contentType));
                String link = base + "files/up/" + id + "/" + (media.filename == null ? "media" : media.filename.replaceAll("[^A-Za-z0-9._-]", "_"));
                JsonObject o = new JsonObject();
                o.addProperty("result", link);
                o.addProperty("url", link);
                o.addProperty("label", "0");
                return ok(o);
            }
            case "POST user/word/generate":
            case "POST user/word/batchGenerate": {
                String prompt = str(in, "promptWord", "");
                String ratio = str(in, "resolution", "1:1");
                int style = (int) num(in, "styleId", 0);
                int quantity = (int) Math.max(1, Math.min(key.contains("batch") ? 100 : 4, num(in, "quantity", 1)));
                MockResponse charged = charge(me, (int) num(in, "consume", 0));
                if (charged != null) {
                    return charged;
                }
                int[] size = Media.size(ratio, 512);
                List<String> images = new ArrayList<>();
                int serial = nextId++;
                for (int i = 0; i < quantity; i++) {
                    images.add(img(size[0], size[1], prompt + "|" + style, serial + "-" + i));
                }
                JsonObject o = new JsonObject();
                if (key.contains("batch")) {
                    Task t = task(me, 1, prompt.isEmpty() ? "Batch" : prompt, size);
                    t.prompt = prompt;
                    t.titles.add(t.title);
                    t.sections.add(images);
                    o.add("imgList", new JsonArray());
                } else {
                    o.add("imgList", gson.toJsonTree(images));
                }
                o.addProperty("promptWord", prompt);
                o.addProperty("resolution", ratio);
                o.addProperty("styleId", style);
                return ok(o);
            }
            case "POST user/image/txt2imgHDRepair":
            case "POST user/image/HDRepair": {
                String src = str(in, "imgUrl", "");
                if (src.isEmpty()) {
                    return fail(1, "no imgUrl");
                }
                Matcher m = Pattern.compile("files/img/(\\d+)x(\\d+)/([0-9a-f]{6})-([0-9a-f]{6})/([^/]+)\\.png$").matcher(src);
                String hd = m.find() ? base + "files/img/" + Math.min(2048, 2 * Integer.parseInt(m.group(1))) + "x"
                        + Math.min(2048, 2 * Integer.parseInt(m.group(2))) + "/" + m.group(3) + "-" + m.group(4) + "/" + m.group(5) + "-hd.png"
                        : img(1024, 1024, src, "hd");
                JsonObject o = new JsonObject();
                o.addProperty("hDImgUrl", hd);
                return ok(o);
            }
            case "POST user/img2img/generate":
            case "POST user/img2img/maskRedraw": {
                String src = str(in, "imgUrl", str(in, "imageUrl", ""));
                if (src.isEmpty()) {
                    return fail(1, "no imgUrl");
                }
                boolean mask = key.endsWith("maskRedraw");
                int style = (int) num(in, "id", num(in, "modelId", 0));
                int ratio = (int) num(in, "ratio", 1);
                int[] size = Media.size(ratio == 2 ? "3:2" : ratio == 3 ? "2:3" : "1:1", 512);
                int quantity = mask ? 1 : (int) Math.max(1, Math.min(4, num(in, "quantity", 1)));
                String seed = source(src) + "|" + style + "|" + str(in, "prompt", str(in, "promptWord", ""))
                        + (mask ? "|" + str(in, "imgMask", str(in, "maskUrl", "")) : "");
                int serial = nextId++;
                JsonArray images = new JsonArray();
                for (int i = 0; i < quantity; i++) {
                    images.add(img(size[0], size[1], seed, serial + "-" + i));
                }
                if (!mask) {
                    me.img2imgCount.merge(style, 1, Integer::sum);
                }
                JsonObject o = new JsonObject();
                o.addProperty("id", serial);
                o.add("imgList", images);
                return ok(o);
            }
            case "POST user/image/generate": {
                List<String> styles = new ArrayList<>();
                in.getAsJsonArray("styleId").forEach(e -> styles.add(e.getAsString()));
                if (styles.isEmpty() || !in.has("imgList") || in.getAsJsonArray("imgList").size() == 0) {
                    return fail(1, "no styles or photos");
                }
                Task t = task(me, 0, "", new int[]{512, 512});
                String photos = in.getAsJsonArray("imgList").toString();
                for (String s : styles) {
                    String title = avatarStyleTitle(s);
                    List<String> images = new ArrayList<>();
                    for (int i = 0; i < catalog.get("imagesPerAvatarStyle").getAsInt(); i++) {
                        images.add(img(512, 512, photos + "|" + s, t.id + "-" + s + "-" + i));
                    }
                    t.titles.add(title);
                    t.sections.add(images);
                }
                t.title = String.join(", ", t.titles);
                JsonObject o = in.deepCopy();
                o.addProperty("orderId", t.id);
                return ok(o);
            }
            case "POST user/video/txtToVideo": {
                // the request names no cost: a video costs the config's videocredits
                MockResponse charged = charge(me, userConfig.get("videocredits").getAsInt());
                if (charged != null) {
                    return charged;
                }
                int[] size = Media.size(str(in, "resolution", "9:16"), 512);
                for (int i = 0; i < Math.max(1, num(in, "from", 1)); i++) {
                    Task t = task(me, 3, str(in, "promptWord", ""), size);
                    t.prompt = t.title + "|" + (int) num(in, "styleId", 0) + "|" + i;
                }
                return ok(new JsonObject());
            }
            case "GET user/avatars": {
                int type = (int) parseLong(url.queryParameter("type"));
                int size = (int) Math.max(1, parseLong(url.queryParameter("size")));
                int page = (int) Math.max(1, parseLong(url.queryParameter("page")));
                List<Task> mine = new ArrayList<>();
                for (Task t : tasks) {
                    if (t.uid == me.uid && t.type == type) {
                        mine.add(0, t);
                    }
                }
                JsonArray list = new JsonArray();
                for (Task t : mine.subList(Math.min(mine.size(), (page - 1) * size), Math.min(mine.size(), page * size))) {
                    JsonObject r = new JsonObject();
                    r.addProperty("taskId", t.id);
                    r.addProperty("title", t.title);
                    r.addProperty("state", t.done() ? 1 : 0);
                    r.addProperty("imgCount", t.imgCount());
                    List<String> ready = t.ready();
                    r.add("imgList", type == 0 && ready.isEmpty() ? JsonNull.INSTANCE : gson.toJsonTree(ready));
                    r.addProperty("createTime", t.created);
                    r.addProperty("remainingMinutes", Math.max(0, (t.readyAt - System.currentTimeMillis() + 59_999) / 60_000));
                    list.add(r);
                }
                JsonObject o = new JsonObject();
                o.addProperty("current", page);
                o.addProperty("pages", (mine.size() + size - 1) / size);
                o.addProperty("total", mine.size());
                o.add("list", list);
                return ok(o);
            }
            case "GET user/avatar/detail": {
                Task t = task((int) parseLong(url.queryParameter("taskId")));
                if (t == null || t.uid != me.uid) {
                    return fail(1, "no such task");
                }
                JsonArray result = new JsonArray();
                int shown = t.ready().size();
                for (int i = 0; i < t.sections.size(); i++) {
                    List<String> s = t.sections.get(i);
                    JsonObject r = new JsonObject();
                    r.addProperty("title", t.titles.get(i));
                    r.add("imgList", gson.toJsonTree(s.subList(0, Math.max(0, Math.min(s.size(), shown)))));
                    shown -= s.size();
                    result.add(r);
                }
                return ok(result(result));
            }
            case "GET user/vedioList": {
                JsonArray result = new JsonArray();
                for (int i = tasks.size() - 1; i >= 0; i--) {
                    Task t = tasks.get(i);
                    if (t.uid == me.uid && t.type == 3) {
                        JsonObject r = new JsonObject();
                        r.addProperty("createTime", t.created);
                        r.addProperty("width", t.width);
                        r.addProperty("height", t.height);
                        r.addProperty("promptWord", t.title);
                        r.addProperty("state", t.done() ? 1 : 0);
                        r.addProperty("resultImage", t.done() ? img(t.width, t.height, t.prompt, "video" + t.id) : "");
                        r.addProperty("resultVideo", t.done() ? video(t.width, t.height, t.prompt) : "");
                        r.addProperty("resultWebp", t.done() ? img(t.width, t.height, t.prompt, "preview" + t.id).replace("/img/", "/webp/").replace(".png", ".webp") : "");
                        result.add(r);
                    }
                }
                return ok(result(result));
            }
            case "GET user/characterByUser": {
                JsonArray list = new JsonArray();
                me.characters.forEach(list::add);
                return ok(result(list));
            }
            case "POST user/createCharacter": {
                String name = str(in, "name", "");
                String prompt = str(in, "prompt", "");
                if (name.isEmpty() && prompt.isEmpty()) {
                    return fail(1, "no name");
                }
                MockResponse charged = charge(me, cfg.get("chat_coin").getAsInt());
                if (charged != null) {
                    return charged;
                }
                long id = nextCharacterId++;
                JsonObject c = new JsonObject();
                c.addProperty("id", id);
                c.addProperty("name", name.isEmpty() ? "Friend" : name);
                c.addProperty("description", prompt);
                c.addProperty("prompt", prompt);
                c.addProperty("greeting", "Hi, I'm " + c.get("name").getAsString() + ". " + firstSentence(prompt));
                c.addProperty("voiceId", str(in, "voiceId", ""));
                c.addProperty("tags", "custom");
                c.addProperty("type", 1);
                c.addProperty("roleType", 1);
                c.addProperty("isCustom", 1);
                c.addProperty("ownerId", me.uid);
                c.addProperty("createTime", System.currentTimeMillis());
                character(c, me, "Custom");
                String image = str(in, "image", "");
                if (image.startsWith("http")) {
                    for (String k : new String[]{"imageUrl", "backgroundUrl", "avatarUrl", "iconUrl", "background"}) {
                        c.addProperty(k, image);
                    }
                }
                me.characters.add(c);
                return ok(c);
            }
            case "POST user/chatTextToVoice/freeCount": {
                JsonObject o = new JsonObject();
                o.addProperty("freeCount", me.voiceFree);
                o.add("voice", JsonNull.INSTANCE);
                return ok(o);
            }
            case "POST user/chatTextToVoice": {
                String text = str(in, "text", "");
                if (text.isEmpty()) {
                    return fail(1, "no text");
                }
                if (me.voiceFree > 0) {
                    me.voiceFree--;
                } else {
                    MockResponse charged = charge(me, cfg.get("chat_voice").getAsInt());
                    if (charged != null) {
                        return charged;
                    }
                }
                JsonObject o = new JsonObject();
                o.addProperty("freeCount", me.voiceFree);
                o.addProperty("voice", voice(voiceOf(me, (long) num(in, "characterId", 0)), text));
                return ok(o);
            }
            case "POST user/characterTry": {
                long now = System.currentTimeMillis();
                if (num(in, "tryModel", 0) == 1 && !me.tried) {
                    me.tried = true;
                    me.trialStart = now;
                    me.trialExpire = now + catalog.get("chatTrialMinutes").getAsLong() * 60_000;
                }
                JsonObject o = new JsonObject();
                o.addProperty("startTime", me.trialStart);
                o.addProperty("expiredTime", me.trialExpire);
                o.addProperty("isTried", me.tried);
                return ok(o);
            }
            case "POST user/chatVoiceToVoice":
            case "POST user/chatVoiceToVoice/firstVoice": {
                long characterId = (long) num(in, "characterId", 0);
                boolean custom = in.has("isCustomRole") && in.get("isCustomRole").getAsBoolean();
                JsonObject character = findCharacter(me, characterId, custom);
                if (character == null) {
                    return fail(1, "no such character");
                }
                JsonObject o = new JsonObject();
                if (key.endsWith("firstVoice")) {
                    String greeting = character.get("greeting").getAsString();
                    o.addProperty("question", "");
                    o.addProperty("answer", greeting);
                    o.addProperty("firstSentence", voice(character.get("voiceId").getAsString(), firstSentence(greeting)));
                } else {
                    String voice = str(in, "voice", "");
                    if (voice.isEmpty()) {
                        return fail(1, "no voice");
                    }
                    Upload audio = upload(voice);
                    // There is no speech model: the question says what arrived.
                    String question = "(a voice message of " + (audio == null ? 0 : Math.max(1, (audio.bytes.length - 44) / 176_400)) + " s)";
                    String answer = reply(me.uid, characterId, custom, question,
                            in.has("history") && in.get("history").isJsonArray() ? in.getAsJsonArray("history").size() : 0);
                    o.addProperty("question", question);
                    o.addProperty("answer", answer);
                    o.addProperty("firstSentence", voice(character.get("voiceId").getAsString(), firstSentence(answer)));
                }
                o.addProperty("sentenceId", String.valueOf(nextId++));
                return ok(o);
            }
            case "POST user/chatTiming": {
                // a report per started minute of a call, which costs chat_video (free for VIP)
                MockResponse charged = charge(me, me.vip() ? 0 : cfg.get("chat_video").getAsInt());
                if (charged != null) {
                    return charged;
                }
                JsonObject o = new JsonObject();
                o.addProperty("gold", me.gold);
                return ok(o);
            }
            case "POST user/buyCharacterImages": {
                JsonObject photo = findPhoto((long) num(in, "characterId", -1));
                if (photo == null) {
                    photo = findPhoto((long) num(in, "id", num(in, "userId", -1)));
                }
                if (photo == null) {
                    return fail(1, "no such photo");
                }
                long photoId = photo.get("id").getAsLong();
                if (!me.unlockedPhotos.contains(photoId)) {
                    MockResponse charged = charge(me, photo.get("credits").getAsInt());
                    if (charged != null) {
                        return charged;
                    }
                    me.unlockedPhotos.add(photoId);
                }
                JsonObject o = photo(photo.deepCopy(), me);
                o.addProperty("userId", me.uid);
                return ok(o);
            }
            case "GET asset/user/gold": {
                JsonObject o = new JsonObject();
                o.addProperty("gold", me.gold);
                return ok(o);
            }
            case "GET asset/user/vip": {
                JsonObject o = new JsonObject();
                o.addProperty("isVip", me.vip() ? 1 : 0);
                o.addProperty("uid", me.uid);
                o.addProperty("startTime", me.vipBegin);
                o.addProperty("expireTime", me.vipExpire);
                return ok(o);
            }
            case "GET user/dailyRewards/isRewards":
            case "GET user/dailyRewards/gold": {
                boolean open = !LocalDate.now().equals(me.rewardClaimed);
                int amount = cfg.get("daily_credits").getAsInt() * (me.vip() ? 2 : 1);   // VIP doubles, as the dialog shows
                int granted = 0;
                if (key.endsWith("/gold") && open) {
                    me.rewardClaimed = LocalDate.now();
                    me.gold += amount;
                    granted = amount;
                    open = false;
                }
                JsonObject o = new JsonObject();
                o.addProperty("isDailyRewards", open);
                o.addProperty("gold", key.endsWith("/gold") ? granted : amount);
                o.addProperty("credits", key.endsWith("/gold") ? granted : amount);
                o.addProperty("remainAdDailyRewards", catalog.get("adRewardsPerDay").getAsInt());
                return ok(o);
            }
            case "POST payment/google/order/product":
            case "POST payment/google/order/subscription":
            case "POST payment/google/order/resumePurchase":
                return purchase(key.substring(key.lastIndexOf('/') + 1), in, me);
            case "PUT payment/order":
            case "POST payment/order": {
                JsonObject o = new JsonObject();
                o.addProperty("browserType", 0);
                o.addProperty("channelName", "Google Play");
                o.addProperty("link", "");
                o.addProperty("payChannel", 0);
                o.addProperty("productId", (int) num(in, "productId", 0));
                return ok(o);
            }
            case "POST push/token":
                in.getAsJsonArray("tokens").forEach(t -> me.pushTokens.add(t.getAsJsonObject().get("token").getAsString()));
                return ok(JsonNull.INSTANCE);
            case "POST push/setting": {
                JsonObject o = in.deepCopy();
                o.addProperty("uid", me.uid);
                return ok(o);
            }
            default:
                return fail(404, "no such endpoint: " + key);
        }
    }

    // ================= users =================

    private MockResponse login(JsonObject in, Map<String, Part> parts) {
        String device = str(in, "deviceId", str(in, "openUid", ""));
        if (device.isEmpty()) {
            return fail(1, "no deviceId");
        }
        User u = null;
        for (User x : users.values()) {
            if (x.deviceId.equals(device)) {
                u = x;
            }
        }
        if (u != null && u.banned) {
            return fail(ApiConstants.ERROR_CODE_ACCOUNT_BANNED, "account banned");
        }
        boolean register = u == null;
        if (register) {
            u = new User();
            u.uid = nextUid++;
            u.accessToken = token(u.uid);
            u.deviceId = device;
            u.gold = catalog.get("newUserGold").getAsInt();
            u.voiceFree = catalog.get("freeVoiceCount").getAsInt();
            users.put(u.uid, u);
        }
        update(u, in, parts);
        return ok(userJson(u, register));
    }

    private void update(User u, JsonObject in, Map<String, Part> parts) {
        u.name = str(in, "name", u.name);
        u.country = str(in, "country", u.country);
        u.campaign = str(in, "campaign", u.campaign);
        u.language = str(in, "language", u.language);
        u.timezone = str(in, "timezone", u.timezone);
        u.advertisingId = str(in, "advertisingId", u.advertisingId);
        if (parts != null) {
            for (Part p : parts.values()) {
                if (p.filename != null && p.bytes.length > 0) {
                    int id = nextId++;
                    uploads.put(id, new Upload(p.bytes, p.contentType == null ? "image/png" : p.contentType));
                    u.avatar = base + "files/up/" + id + "/avatar";
                }
            }
        }
    }

    private JsonObject userJson(User u, boolean register) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", u.uid);
        o.addProperty("userId", u.uid);
        o.addProperty("accessToken", u.accessToken);
        o.addProperty("token", u.accessToken);
        o.addProperty("appId", "com.renririx.aiart");
        o.addProperty("version", "5.4.0");
        o.addProperty("platform", 0);
        o.addProperty("name", u.name);
        o.addProperty("gender", -1);
        o.addProperty("city", u.country);
        o.addProperty("country", u.country);
        o.addProperty("language", u.language);
        o.addProperty("timezone", u.timezone);
        o.addProperty("avatar", u.avatar);
        o.addProperty("userType", 0);
        o.addProperty("accountType", 0);
        o.addProperty("deviceId", u.deviceId);
        o.addProperty("openUid", u.deviceId);
        o.addProperty("createTime", String.valueOf(u.createTime));
        o.addProperty("lastTime", System.currentTimeMillis());
        o.addProperty("updateTime", System.currentTimeMillis());
        o.addProperty("register", register);
        o.addProperty("campaign", u.campaign);
        o.addProperty("sourceCode", "");
        o.addProperty("isVip", u.vip() ? 1 : 0);
        o.addProperty("ticket", u.ticket);
        o.addProperty("vipType", u.vipType);
        for (String k : new String[]{"images", "interests", "videos", "adeptLanguages"}) {
            o.add(k, new JsonArray());
        }
        return o;
    }

    private static String token(long uid) {
        return "tok-" + uid + "-" + Long.toHexString(Double.doubleToLongBits(Math.random()));
    }

    private int freeUsed(User u) {
        return LocalDate.now().equals(u.freeDay) ? u.freeUsed : 0;
    }

    /** Takes {@code coins} from the user's balance; null when paid, else the refusal. */
    private MockResponse charge(User u, int coins) {
        if (coins <= 0) {
            if (!LocalDate.now().equals(u.freeDay)) {
                u.freeDay = LocalDate.now();
                u.freeUsed = 0;
            }
            u.freeUsed++;
            return null;
        }
        if (u.gold < coins) {
            return fail(ApiConstants.ERROR_CODE_QUOTA_EXCEEDED, "Not enough coins");
        }
        u.gold -= coins;
        return null;
    }

    // ================= purchases =================

    private MockResponse purchase(String kind, JsonObject in, User me) {
        String token = str(in, "signature", "");
        String receiptToken = "";
        String sku = "";
        try {
            JsonObject receipt = JsonParser.parseString(str(in, "receipt", "{}")).getAsJsonObject();
            sku = str(receipt, "productId", receipt.has("productIds") ? receipt.getAsJsonArray("productIds").get(0).getAsString() : "");
            receiptToken = str(receipt, "purchaseToken", "");
            token = token.isEmpty() ? receiptToken : token;
        } catch (RuntimeException ignored) {
            // a receipt that isn't JSON names no SKU
        }
        JsonObject product = null;
        for (JsonElement e : catalog.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("sku").getAsString().equals(sku) || sku.isEmpty() && p.get("id").getAsInt() == (int) num(in, "productId", -1)) {
                product = p;
            }
        }
        JsonObject earlier = null;
        for (JsonObject order : orders) {
            if (order.get("platformOrderId").getAsString().equals(token) && !token.isEmpty()) {
                earlier = order;
            }
        }
        boolean verified = verifiedPurchases.contains(token) || verifiedPurchases.contains(receiptToken)
                || verifiedPurchases.contains(sku);
        if (kind.equals("resumePurchase")) {
            // A purchase restores when this user's order holds its token, or when it is verified.
            if (earlier != null && (earlier.get("uid").getAsLong() == me.uid || verified)) {
                grant(me, catalogProduct(earlier.get("productId").getAsInt()), false);
            } else if (product != null && verified) {
                grant(me, product, false);
            } else {
                return fail(1, "nothing to restore");
            }
            JsonObject o = new JsonObject();
            o.addProperty("isVip", me.vip() ? 1 : 0);
            o.addProperty("isTicket", me.ticket);
            o.addProperty("beginTime", me.vipBegin);
            o.addProperty("expireTime", me.vipExpire);
            return ok(o);
        }
        if (earlier != null) {
            return ok(earlier);                 // the same purchase again: no second grant
        }
        if (product == null || !verified) {
            return fail(1, "purchase not verified");
        }
        int gold = grant(me, product, kind.equals("product"));
        JsonObject o = new JsonObject();
        o.addProperty("id", nextId++);
        o.addProperty("uid", me.uid);
        o.addProperty("appId", "com.renririx.aiart");
        o.addProperty("country", me.country);
        o.addProperty("productId", product.get("id").getAsInt());
        o.addProperty("gold", gold);
        o.addProperty("status", 1);
        o.addProperty("price", (int) Math.round(product.get("price").getAsDouble() * 100));
        o.addProperty("currency", "USD");
        o.addProperty("platformOrderId", token);
        o.addProperty("payChannel", 0);
        o.addProperty("payType", kind.equals("product") ? 0 : 1);
        o.addProperty("platform", 0);
        o.addProperty("remain", me.gold);
        o.addProperty("beginTime", me.vipBegin);
        o.addProperty("expireTime", me.vipExpire);
        o.addProperty("createTime", System.currentTimeMillis());
        o.addProperty("updateTime", System.currentTimeMillis());
        orders.add(o);
        return ok(o);
    }

    /** Gives what a product buys: coins for a coin pack, lifetime or VIP days otherwise. */
    private int grant(User u, JsonObject product, boolean coins) {
        String sku = product.get("sku").getAsString();
        if (sku.contains("lifetime")) {
            u.ticket = 1;
            u.isVip = 1;
        } else if (product.has("days")) {
            long now = System.currentTimeMillis();
            u.isVip = 1;
            u.vipType = product.get("productType").getAsInt();
            u.vipBegin = now;
            u.vipExpire = Math.max(u.vipExpire, now) + product.get("days").getAsLong() * 86_400_000L;
        } else if (coins) {
            int gold = product.get("gold").getAsInt() + (product.has("extraGold") ? product.get("extraGold").getAsInt() : 0);
            u.gold += gold;
            return gold;
        }
        return 0;
    }

    private JsonObject catalogProduct(int id) {
        for (JsonElement e : catalog.getAsJsonArray("products")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("no product " + id);
    }

    private JsonObject product(JsonObject p) {
        JsonObject o = p.deepCopy();
        o.addProperty("currency", "USD");
        o.addProperty("currencySymbol", "$");
        o.addProperty("currencyPrefix", "$");
        JsonObject channel = new JsonObject();
        channel.addProperty("channel", 0);
        channel.addProperty("type", 0);
        channel.addProperty("channelName", "Google Play");
        channel.addProperty("channelIcon", img(64, 64, "channel", "google"));
        channel.addProperty("productId", p.get("id").getAsInt());
        channel.addProperty("platformProductId", p.get("sku").getAsString());
        channel.addProperty("skuId", p.get("sku").getAsString());
        for (String k : new String[]{"price", "originalPrice", "gold", "extraGold", "currency", "currencySymbol"}) {
            if (o.has(k)) {
                channel.add(k, o.get(k));
            }
        }
        JsonArray channels = new JsonArray();
        channels.add(channel);
        o.add("channels", channels);
        o.add("channelList", channels);
        return o;
    }

    // ================= characters and chat =================

    private JsonObject character(JsonObject c, User me, String category) {
        String name = c.get("name").getAsString();
        long id = c.get("id").getAsLong();
        c.addProperty("characterId", id);
        c.addProperty("category", category);
        c.addProperty("tab", category);
        c.addProperty("introduction", c.get("description").getAsString());
        c.addProperty("characterInfo", c.get("description").getAsString());
        if (!c.has("prompt")) {
            c.addProperty("prompt", c.get("description").getAsString());
        }
        c.addProperty("imageUrl", img(512, 768, "character", name));
        c.addProperty("backgroundUrl", img(720, 1280, "background", name));
        c.addProperty("avatarUrl", img(128, 128, "avatar", name));
        c.addProperty("iconUrl", img(64, 64, "icon", name));
        c.addProperty("voiceUrl", voice(c.get("voiceId").getAsString(), c.get("greeting").getAsString()));
        c.addProperty("voice", c.get("voiceId").getAsString());
        c.addProperty("draft", c.get("greeting").getAsString());
        c.addProperty("roomName", name);
        if (!c.has("roleType")) {
            c.addProperty("roleType", 0);
        }
        if (c.has("photos")) {
            for (JsonElement p : c.getAsJsonArray("photos")) {
                p.getAsJsonObject().addProperty("characterId", id);
                photo(p.getAsJsonObject(), me);
            }
        } else {
            c.add("photos", new JsonArray());
        }
        c.add("stateEvents", new JsonArray());
        return c;
    }

    /** A photo as this user sees it: blurred until unlocked. */
    private JsonObject photo(JsonObject p, User me) {
        boolean unlocked = me != null && me.unlockedPhotos.contains(p.get("id").getAsLong());
        p.addProperty("unlocked", unlocked);
        p.addProperty("imageUrl", unlocked ? img(512, 768, "photo", String.valueOf(p.get("id")))
                : img(32, 48, "photo", String.valueOf(p.get("id"))));
        return p;
    }

    private JsonObject findPhoto(long id) {
        for (JsonElement g : catalog.getAsJsonArray("characterClasses")) {
            for (JsonElement c : g.getAsJsonObject().getAsJsonArray("characters")) {
                for (JsonElement p : c.getAsJsonObject().getAsJsonArray("photos")) {
                    if (p.getAsJsonObject().get("id").getAsLong() == id) {
                        JsonObject o = p.getAsJsonObject().deepCopy();
                        o.addProperty("characterId", c.getAsJsonObject().get("id").getAsLong());
                        return o;
                    }
                }
            }
        }
        return null;
    }

    private JsonObject findCharacter(User me, long id, boolean custom) {
        if (me != null) {
            for (JsonObject c : me.characters) {
                if (c.get("id").getAsLong() == id) {
                    return c;
                }
            }
        }
        if (!custom) {
            for (JsonElement g : catalog.getAsJsonArray("characterClasses")) {
                for (JsonElement c : g.getAsJsonObject().getAsJsonArray("characters")) {
                    if (c.getAsJsonObject().get("id").getAsLong() == id) {
                        return c.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    private String voiceOf(User me, long characterId) {
        JsonObject c = findCharacter(me, characterId, false);
        return c == null || !c.has("voiceId") ? "1" : c.get("voiceId").getAsString();
    }

    /** Credits one chat message costs this user now (free for VIP and during the trial); -1 if he can't pay. */
    synchronized int chatCredits(long uid) {
        User u = users.get(uid);
        if (u == null) {
            return -1;
        }
        if (u.vip() || u.trialExpire > System.currentTimeMillis()) {
            return 0;
        }
        int credits = userConfig.get("chat_credit").getAsInt();
        if (u.gold < credits) {
            return -1;
        }
        u.gold -= credits;
        return credits;
    }

    /** A chat reply built from the character, the prompt and how long the talk has been going. */
    synchronized String reply(long uid, long characterId, boolean custom, String prompt, int historySize) {
        JsonObject c = findCharacter(users.get(uid), characterId, custom);
        String name = c == null ? "your friend" : c.get("name").getAsString();
        String topic = "that";
        for (String w : prompt.replaceAll("[^\\p{L}\\p{N} ]", " ").split(" +")) {
            if (w.length() > topic.length() || topic.equals("that") && w.length() > 3) {
                topic = w;
            }
        }
        String[] openers = {"Oh, ", "Hmm, ", "Well, ", "Ha, "};
        String quoted = prompt.length() > 60 ? prompt.substring(0, 60) + "..." : prompt;
        StringBuilder sb = new StringBuilder(openers[Math.floorMod(prompt.hashCode(), openers.length)]);
        sb.append("you said \"").append(quoted.trim()).append("\". ");
        sb.append("As ").append(name).append(", I find ").append(topic.toLowerCase()).append(" fascinating. ");
        if (historySize > 0) {
            sb.append("That makes ").append(historySize + 1).append(" messages between us. ");
        }
        sb.append("What else can you tell me about ").append(topic.toLowerCase()).append("?");
        return sb.toString();
    }

    /** A ChatResult code (CODE_STREAMING, CODE_FINISHED, CODE_TOO_FAST), from the app's own class. */
    synchronized int chatCode(String name) {
        return chatCodes.computeIfAbsent(name, n -> {
            try {
                return Class.forName("quadarel.model.ChatResult").getField(n).getInt(null);
            } catch (ReflectiveOperationException | LinkageError e) {
                throw new IllegalStateException("quadarel.model.ChatResult." + n + " is needed for the chat socket", e);
            }
        });
    }

    private static String firstSentence(String text) {
        Matcher m = Pattern.compile("^.*?[.!?](\\s|$)").matcher(text.trim());
        return m.find() ? m.group().trim() : text.trim();
    }

    // ================= tasks, styles, media =================

    private Task task(User me, int type, String title, int[] size) {
        Task t = new Task();
        t.id = nextId++;
        t.uid = me.uid;
        t.type = type;
        t.title = title;
        t.width = size[0];
        t.height = size[1];
        t.readyAt = t.created + taskMillis;
        tasks.add(t);
        return t;
    }

    private Task task(int id) {
        for (Task t : tasks) {
            if (t.id == id) {
                return t;
            }
        }
        return null;
    }

    private String avatarStyleTitle(String styleId) {
        for (JsonElement g : catalog.getAsJsonArray("avatarStyles")) {
            for (JsonElement s : g.getAsJsonObject().getAsJsonArray("styles")) {
                if (s.getAsJsonObject().get("styleId").getAsString().equals(styleId)) {
                    return s.getAsJsonObject().get("title").getAsString();
                }
            }
        }
        return "Style " + styleId;
    }

    private JsonObject img2imgStyleById(int id) {
        for (JsonElement g : catalog.getAsJsonArray("img2img")) {
            for (JsonElement s : g.getAsJsonObject().getAsJsonArray("styles")) {
                if (s.getAsJsonObject().get("id").getAsInt() == id) {
                    return s.getAsJsonObject();
                }
            }
        }
        throw new IllegalArgumentException("no img2img style " + id);
    }

    private JsonObject img2imgStyle(JsonObject s, User me) {
        String name = s.get("name").getAsString();
        s.addProperty("imageIn", img(512, 512, "in", name));
        s.addProperty("imageOut", img(512, 512, "out", name));
        s.addProperty("imageWebp", img(512, 512, "webp", name));
        s.addProperty("usedCount", me == null ? 0 : me.img2imgCount.getOrDefault(s.get("id").getAsInt(), 0));
        return s;
    }

    /** The colour seed of an image the app sends back: its own bytes when it was uploaded here. */
    private String source(String link) {
        Upload u = upload(link);
        return u == null ? link : String.valueOf(java.util.Arrays.hashCode(u.bytes));
    }

    private Upload upload(String link) {
        Matcher m = Pattern.compile("files/up/(\\d+)/").matcher(link);
        return m.find() ? uploads.get(Integer.parseInt(m.group(1))) : null;
    }

    /** The catalogue's "{img:WxH:name}" placeholders as image URLs. */
    private JsonElement expand(JsonElement e) {
        Matcher m = Pattern.compile("\\{img:(\\d+)x(\\d+):([^}]+)}").matcher(e.toString());
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(sb, Matcher.quoteReplacement(img(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), m.group(3), m.group(3))));
        }
        m.appendTail(sb);
        return JsonParser.parseString(sb.toString());
    }

    /** URL of a PNG whose colours follow {@code seed} and whose name is {@code label}. */
    private String img(int w, int h, String seed, String label) {
        return base + "files/img/" + w + "x" + h + "/" + String.format("%06x-%06x", Media.colour(seed), Media.colour(seed + "|" + label))
                + "/" + label.replaceAll("[^A-Za-z0-9_-]", "_") + ".png";
    }

    private String voice(String voiceId, String text) {
        return base + "files/voice/" + (220 + Math.floorMod(voiceId.hashCode(), 440)) + "/" + Math.min(3000, 300 + 40 * text.length())
                + "/" + Integer.toHexString(text.hashCode()) + ".mp3";
    }

    private String video(int w, int h, String prompt) {
        return base + "files/video/" + w + "x" + h + "/" + Math.min(10_000, 2000 + 50 * prompt.length()) + "/"
                + Integer.toHexString(prompt.hashCode()) + ".mp4";
    }

    private MockResponse file(List<String> segs) {
        try {
            switch (segs.get(1)) {
                case "img":
                case "webp": {
                    String[] wh = segs.get(2).split("x");
                    String[] c = segs.get(3).split("-");
                    int w = Integer.parseInt(wh[0]), h = Integer.parseInt(wh[1]);
                    int first = Integer.parseInt(c[0], 16), second = Integer.parseInt(c[1], 16);
                    return segs.get(1).equals("img") ? bytes(Media.png(w, h, first, second), "image/png")
                            : bytes(Media.webp(w, h, first, second), "image/webp");
                }
                case "voice":
                    return bytes(Media.wav(Integer.parseInt(segs.get(2)), Integer.parseInt(segs.get(3))), "audio/wav");
                case "video":
                    return bytes(Media.mp4(Integer.parseInt(segs.get(3))), "video/mp4");
                case "up": {
                    Upload u = uploads.get(Integer.parseInt(segs.get(2)));
                    return u != null ? bytes(u.bytes, u.contentType) : new MockResponse().setResponseCode(404);
                }
                default:
                    return new MockResponse().setResponseCode(404);
            }
        } catch (RuntimeException e) {
            return new MockResponse().setResponseCode(404);
        }
    }

    private static MockResponse bytes(byte[] data, String type) {
        return new MockResponse().setHeader("Content-Type", type).setBody(new Buffer().write(data));
    }

    // ================= plumbing =================

    private static final class Part {
        String filename;
        String contentType;
        byte[] bytes;

        String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    private static Map<String, Part> multipart(byte[] body, String contentType) {
        Map<String, Part> parts = new LinkedHashMap<>();
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (!b.find()) {
            return parts;
        }
        try (MultipartReader reader = new MultipartReader(new Buffer().write(body), b.group(1))) {
            MultipartReader.Part p;
            while ((p = reader.nextPart()) != null) {
                Headers h = p.headers();
                String disposition = h.get("Content-Disposition") == null ? "" : h.get("Content-Disposition");
                Matcher name = Pattern.compile("\\bname=\"([^\"]*)\"").matcher(disposition);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(disposition);
                Part part = new Part();
                part.filename = file.find() ? java.net.URLDecoder.decode(file.group(1), "UTF-8") : null;
                part.contentType = h.get("Content-Type");
                part.bytes = p.body().readByteArray();
                parts.put(name.find() ? name.group(1) : "part" + parts.size(), part);
            }
        } catch (IOException e) {
            // a broken body keeps the parts read so far
        }
        return parts;
    }

    private MockResponse ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("message", "ok");
        o.addProperty("msg", "ok");
        o.add("data", data);
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(o.toString());
    }

    private MockResponse fail(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.addProperty("msg", message);
        o.add("data", JsonNull.INSTANCE);
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(o.toString());
    }

    private static JsonObject result(JsonElement list) {
        JsonObject o = new JsonObject();
        o.add("result", list);
        return o;
    }

    private static JsonObject json(String body) {
        try {
            JsonElement e = JsonParser.parseString(body);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String str(JsonObject o, String key, String fallback) {
        return o.has(key) && !o.get(key).isJsonNull() && o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : fallback;
    }

    private static double num(JsonObject o, String key, double fallback) {
        try {
            return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : fallback;
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static long parseLong(String s) {
        try {
            return s == null ? 0 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * catalog.json from the class path, else from the source tree: the property app.server.catalog,
     * the working directory, or the project holding target/test-classes.
     */
    private static JsonObject loadCatalog() {
        String file = "stubs/server/com/renririx/server/catalog.json";
        try (InputStream in = BackendServer.class.getResourceAsStream("catalog.json")) {
            if (in != null) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
            Path classes = Paths.get(BackendServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (Path p : new Path[]{Paths.get(System.getProperty("app.server.catalog", file)), classes.resolve("../..").resolve(file)}) {
                if (Files.isRegularFile(p)) {
                    return JsonParser.parseString(Files.readString(p)).getAsJsonObject();
                }
            }
        } catch (IOException | java.net.URISyntaxException | RuntimeException e) {
            throw new IllegalStateException("catalog.json can't be read", e);
        }
        throw new IllegalStateException("catalog.json not found: set app.server.catalog");
    }
}
