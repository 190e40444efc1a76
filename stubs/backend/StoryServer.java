/*
 * StoryServer: a stand-in for the app's backend, for tests and the start command. It answers the
 * calls of StoryApi, UserApi and VipAPi from the seed file /backend/data.json and in-memory state
 * (users, SMS codes, points). Every reply is {"code","message","data"}; HTTP status is 200.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

public class StoryServer {
    private static final int NEW_PAGE_SIZE = 6, CHANGE_PAGE_SIZE = 10;

    private final int port;
    private HttpServer server;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject seed;
    private final Map<String, Function<Map<String, String>, Map<String, Object>>> routes = new LinkedHashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>(); // by token
    private final Map<String, String> smsCodes = new HashMap<>(); // phone -> code
    private int nextUserId = 10001;
    private long orderSeq;

    private static class User {
        String token, nickname, sex, phone, recommend, state = "NORMAL";
        int id, coin;
        long vipTime; // epoch ms, 0 = never VIP
        LocalDate signed;
        boolean codeEntered;
        final List<Map<String, Object>> changes = new ArrayList<>(); // oldest first
    }

    public StoryServer(int port) {
        this.port = port;
        try (Reader r = new InputStreamReader(StoryServer.class.getResourceAsStream("/backend/data.json"), StandardCharsets.UTF_8)) {
            seed = gson.fromJson(r, JsonObject.class);
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("seed /backend/data.json not found on the class path", e);
        }
        routes.put("/app/info", p -> ok(null, absolute(seed.getAsJsonObject("app").deepCopy(), "url", "shareUrl")));
        routes.put("/story/types", p -> ok(null, seed.get("types")));
        routes.put("/album/tag", this::albumsOfType);
        routes.put("/album/new", this::newAlbums);
        routes.put("/album/like", this::likeAlbums);
        routes.put("/album/stories", this::stories);
        routes.put("/ad/list", p -> ok(null, ads()));
        routes.put("/user/register", this::register);
        routes.put("/user/login", p -> withUser(p, u -> ok(null, json(u))));
        routes.put("/user/sms", this::sms);
        routes.put("/user/smsLogin", this::smsLogin);
        routes.put("/user/bindPhone", this::bindPhone);
        routes.put("/user/clickAd", this::clickAd);
        routes.put("/user/bindCode", this::bindCode);
        routes.put("/coin/list", p -> ok(null, seed.get("items")));
        routes.put("/coin/change", this::coinChange);
        routes.put("/coin/changes", this::coinChanges);
        routes.put("/vip/list", p -> ok(null, seed.get("vips")));
        routes.put("/vip/sign", this::sign);
        routes.put("/vip/buy", this::buy);
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        for (Map.Entry<String, Function<Map<String, String>, Map<String, Object>>> e : routes.entrySet()) {
            server.createContext(e.getKey(), ex -> serve(ex, e.getKey(), e.getValue()));
        }
        server.createContext("/static/", ex -> send(ex, 404, "text/plain", "not found"));
        server.start();
    }

    public void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** The SMS code last sent to the phone and not yet used, or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Blocks the user of the token; login then answers state "BLOCK". Returns false for an unknown token. */
    public synchronized boolean block(String token) {
        User u = users.get(token);
        if (u != null) u.state = "BLOCK";
        return u != null;
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex, String path, Function<Map<String, String>, Map<String, Object>> route) throws IOException {
        if (!ex.getRequestURI().getPath().equals(path)) {
            send(ex, 404, "text/plain", "not found");
            return;
        }
        Map<String, Object> reply;
        try {
            Map<String, String> params = form(ex.getRequestURI().getRawQuery());
            params.putAll(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            synchronized (this) {
                reply = route.apply(params);
            }
        } catch (IllegalArgumentException e) { // a missing or non-numeric number, a bad escape
            reply = fail(400, "参数错误");
        }
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply));
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            m.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return m;
    }

    private static Map<String, Object> reply(int code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("data", data);
        return m;
    }

    private static Map<String, Object> ok(String message, Object data) {
        return reply(200, message == null ? "成功" : message, data);
    }

    private static Map<String, Object> fail(int code, String message) {
        return reply(code, message, null);
    }

    private static int num(Map<String, String> p, String key) {
        String v = p.get(key);
        if (v == null) throw new NumberFormatException(key);
        return Integer.parseInt(v.trim());
    }

    private Map<String, Object> withUser(Map<String, String> p, Function<User, Map<String, Object>> f) {
        String token = p.get("token");
        User u = token == null ? null : users.get(token);
        return u == null ? fail(5001, "请先登录") : f.apply(u);
    }

    /** Turns a "/static/..." path into an address on this server. */
    private String abs(String path) {
        int p = server != null ? server.getAddress().getPort() : port;
        return path != null && path.startsWith("/") ? "http://127.0.0.1:" + p + path : path;
    }

    private JsonObject absolute(JsonObject o, String... keys) {
        for (String k : keys) if (o.has(k) && !o.get(k).isJsonNull()) o.addProperty(k, abs(o.get(k).getAsString()));
        return o;
    }

    private static JsonObject find(JsonArray list, int id) {
        for (JsonElement e : list) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static boolean flag(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    // ---------------------------------------------------------------- stories

    private List<JsonObject> albums() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("albums")) list.add(e.getAsJsonObject());
        return list;
    }

    private Map<String, Object> album(JsonObject a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("albumId", a.get("id").getAsInt());
        m.put("albumName", str(a, "name"));
        m.put("albumNum", a.get("num").getAsInt());
        m.put("albumCover", abs(str(a, "cover")));
        m.put("albumSubTitle", str(a, "subtitle"));
        m.put("albumIsFinished", a.get("albumIsFinished").getAsInt());
        m.put("albumIntroduction", str(a, "introduction"));
        m.put("itemPlayTimes", a.get("itemPlayTimes").getAsInt());
        return m;
    }

    private Map<String, Object> albumsOfType(Map<String, String> p) {
        int typeId = num(p, "typeId");
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject a : albums()) if (typeId == 0 || a.get("typeId").getAsInt() == typeId) out.add(album(a));
        return ok(null, out);
    }

    private Map<String, Object> newAlbums(Map<String, String> p) {
        int page = Math.max(1, num(p, "page"));
        List<JsonObject> all = albums();
        all.sort(Comparator.comparingInt((JsonObject a) -> a.get("id").getAsInt()).reversed()); // higher id = newer
        return ok(null, page(all, page, NEW_PAGE_SIZE, this::album));
    }

    private static <T> Map<String, Object> page(List<T> all, int page, int size, Function<T, Object> f) {
        List<Object> records = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) records.add(f.apply(all.get(i)));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("records", records);
        m.put("current", page);
        m.put("size", size);
        return m;
    }

    private Map<String, Object> likeAlbums(Map<String, String> p) {
        int albumId = num(p, "albumId"), n = num(p, "num");
        List<JsonObject> all = albums();
        all.removeIf(a -> a.get("id").getAsInt() == albumId);
        all.sort(Comparator.comparingInt((JsonObject a) -> a.get("itemPlayTimes").getAsInt()).reversed()); // most played first
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < Math.min(n, all.size()); i++) out.add(album(all.get(i)));
        return ok(null, out);
    }

    private Map<String, Object> stories(Map<String, String> p) {
        return withUser(p, u -> {
            JsonObject a = find(seed.getAsJsonArray("albums"), num(p, "albumId"));
            if (a == null) return fail(400, "专辑不存在");
            boolean vip = u.vipTime > System.currentTimeMillis();
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonElement e : a.getAsJsonArray("stories")) {
                JsonObject s = e.getAsJsonObject();
                Map<String, Object> m = album(a);
                m.remove("albumNum");
                m.put("itemId", s.get("id").getAsInt());
                m.put("albumItemId", s.get("id").getAsInt());
                m.put("itemName", str(s, "name"));
                m.put("itemCover", abs(str(s, "cover")));
                m.put("audioTime", str(s, "time"));
                m.put("itemPlayTimes", s.get("playTimes").getAsInt());
                m.put("itemAudio", flag(s, "vip") && !vip ? "" : abs(str(s, "audio"))); // the purchase check
                out.add(m);
            }
            return ok(null, out);
        });
    }

    private JsonArray ads() {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("ads")) out.add(absolute(e.getAsJsonObject().deepCopy(), "url"));
        return out;
    }

    // ---------------------------------------------------------------- users

    private Map<String, Object> json(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("token", u.token);
        m.put("id", u.id);
        m.put("nickname", u.nickname);
        m.put("sex", u.sex);
        m.put("phone", u.phone);
        m.put("coin", u.coin);
        m.put("sign", LocalDate.now().equals(u.signed));
        m.put("vip", u.vipTime > System.currentTimeMillis());
        m.put("vipTime", u.vipTime == 0 ? null : String.valueOf(u.vipTime));
        m.put("recommend", u.recommend);
        m.put("state", u.state);
        return m;
    }

    private User newUser(String nickname, String sex, String phone) {
        User u = new User();
        u.token = UUID.randomUUID().toString().replace("-", "");
        u.id = nextUserId++;
        u.nickname = nickname;
        u.sex = sex;
        u.phone = phone;
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        do {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 6; i++) b.append(letters.charAt(random.nextInt(letters.length())));
            u.recommend = b.toString();
        } while (byCode(u.recommend) != null);
        users.put(u.token, u);
        return u;
    }

    private User byCode(String code) {
        for (User u : users.values()) if (u.recommend.equalsIgnoreCase(code)) return u;
        return null;
    }

    private User byPhone(String phone) {
        for (User u : users.values()) if (phone.equals(u.phone)) return u;
        return null;
    }

    private Map<String, Object> register(Map<String, String> p) {
        String name = p.getOrDefault("name", "").trim();
        if (name.isEmpty()) return fail(400, "请填写宝宝的昵称");
        if (name.length() > 20) return fail(400, "昵称太长了");
        return ok("注册成功", json(newUser(name, p.getOrDefault("sex", "").trim(), null)));
    }

    private static boolean phoneOk(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    private Map<String, Object> sms(Map<String, String> p) {
        String phone = p.get("phone");
        if (!phoneOk(phone)) return fail(400, "手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        System.out.println("[sms] code for " + phone + ": " + code);
        return ok("验证码已发送", null);
    }

    /** True when the code is the one sent to the phone; the code is then used up. */
    private boolean useCode(String phone, String code) {
        String sent = phone == null ? null : smsCodes.get(phone);
        if (sent == null || code == null || !sent.equals(code.trim())) return false;
        smsCodes.remove(phone);
        return true;
    }

    private Map<String, Object> smsLogin(Map<String, String> p) {
        String phone = p.get("phone");
        if (!phoneOk(phone)) return fail(400, "手机号格式不正确");
        if (!useCode(phone, p.get("code"))) return fail(400, "验证码错误");
        User u = byPhone(phone);
        if (u == null) u = newUser("宝宝" + phone.substring(7), "", phone);
        return ok("登录成功", json(u));
    }

    private Map<String, Object> bindPhone(Map<String, String> p) {
        return withUser(p, u -> {
            String phone = p.get("phone");
            if (!phoneOk(phone)) return fail(400, "手机号格式不正确");
            if (!useCode(phone, p.get("code"))) return fail(400, "验证码错误");
            User owner = byPhone(phone);
            if (owner == u) return fail(400, "不可重复绑定");
            if (owner != null) return ok("token:" + owner.token, null);
            boolean first = u.phone == null;
            u.phone = phone;
            return ok((first ? "绑定成功 " : "换绑成功 ") + phone, null);
        });
    }

    // ---------------------------------------------------------------- points

    private int appInt(String key) {
        return seed.getAsJsonObject("app").get(key).getAsInt();
    }

    private void change(User u, String name, int cost, int type, int send) {
        u.coin += cost;
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("name", name);
        c.put("cost", cost);
        c.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        c.put("type", type);
        c.put("send", send);
        c.put("total", u.coin);
        u.changes.add(c);
    }

    private Map<String, Object> sign(Map<String, String> p) {
        return withUser(p, u -> {
            if (LocalDate.now().equals(u.signed)) return fail(400, "今天已经签到过了");
            int coin = appInt("qdCoin");
            u.signed = LocalDate.now();
            change(u, "每日签到", coin, 1, 0);
            return ok("签到成功，获得" + coin + "积分", json(u));
        });
    }

    private Map<String, Object> clickAd(Map<String, String> p) {
        return withUser(p, u -> {
            JsonObject ad = find(seed.getAsJsonArray("ads"), num(p, "id"));
            if (ad == null) return fail(400, "广告不存在");
            int coin = appInt("adCoin");
            ad.addProperty("times", ad.get("times").getAsInt() + 1);
            change(u, "观看广告", coin, 2, 0);
            return ok("获得" + coin + "积分", null);
        });
    }

    private Map<String, Object> bindCode(Map<String, String> p) {
        return withUser(p, u -> {
            String code = p.getOrDefault("code", "").trim();
            User inviter = code.isEmpty() ? null : byCode(code);
            if (inviter == null) return fail(400, "邀请码不存在");
            if (inviter == u) return fail(400, "不能填写自己的邀请码");
            if (u.codeEntered) return fail(400, "已经填写过邀请码了");
            int coin = appInt("shareCoin");
            u.codeEntered = true;
            change(u, "邀请好友", coin, 3, 0);
            change(inviter, "邀请好友", coin, 3, 0);
            return ok("兑换成功，获得" + coin + "积分", null);
        });
    }

    private Map<String, Object> coinChange(Map<String, String> p) {
        return withUser(p, u -> {
            JsonObject item = find(seed.getAsJsonArray("items"), num(p, "id"));
            if (item == null) return fail(400, "兑换商品不存在");
            int need = item.get("needCoin").getAsInt();
            if (u.coin < need) return fail(400, "积分不足");
            item.addProperty("num", item.get("num").getAsInt() + 1);
            String name = str(item, "name");
            boolean ship = flag(item, "ship");
            change(u, name, -need, ship ? 1000 + item.get("id").getAsInt() : 4, ship ? 1 : 0);
            return ok("兑换成功：" + name, json(u));
        });
    }

    private Map<String, Object> coinChanges(Map<String, String> p) {
        return withUser(p, u -> {
            List<Map<String, Object>> newest = new ArrayList<>(u.changes);
            Collections.reverse(newest);
            return ok(null, page(newest, Math.max(1, num(p, "page")), CHANGE_PAGE_SIZE, c -> c));
        });
    }

    // ---------------------------------------------------------------- VIP

    private Map<String, Object> buy(Map<String, String> p) {
        return withUser(p, u -> {
            JsonObject plan = find(seed.getAsJsonArray("vips"), num(p, "id"));
            if (plan == null) return fail(400, "套餐不存在");
            String order = "out_trade_no=" + System.currentTimeMillis() + "" + (++orderSeq)
                    + "&total_amount=" + str(plan, "price") + "&subject=" + str(plan, "name") + "&user_id=" + u.id;
            return ok("下单成功", order);
        });
    }
}
