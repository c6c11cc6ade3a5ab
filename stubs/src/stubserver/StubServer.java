// Stand-in for the app's backend (not served): answers BookApiService from stubs/data/catalog.json, keeps accounts, comments, feedback in memory.
package stubserver;

/*
 Every API answer: HTTP 200, body = one JSON string literal holding encode({"code","msg","data"}, CONTENT_KEY).
 Fields are read from the query, a form body or a JSON body alike. Identity: header Token (session), else header device-id (guest).
 GET  sys/init             app_id, version, channel          -> {cc, up, navs}
 GET  search/hot           app_id, version, channel          -> [{cover, name, video_list}]
 GET  video/block          block_id, pn                      -> [video]
 GET  user/invite          -                                 -> {invite_code, count, intro}
 POST device/init          form: device_token, t, h_sign, app_sign -> DevInit
 GET  video/recommend      sex, sort, category               -> [video]
 POST video/filter         json: order, channel, year, type_id, region, pn, p_size -> [video]
 GET  video/detail         video_id                          -> video
 GET  video/album          video_id                          -> [{album_name, play_url}]
 POST video/path           json: video_id, album_num, is_change, is_download, ads_get_count, ads_expose_count -> {url, origin, webUrl, relink_url}
 GET  video/comments       video_id, pn                      -> {count, comment_list}
 POST video/comment        json: score, content, video_id
 GET  nav/list             nav_id, pn                        -> {hot, banner, block_list}
 POST user/register        json: account, password
 POST user/login           json: account, password           -> DevInit
 POST user/logout          -
 POST user/logoff          -
 GET  rank/list            app_id, version, channel          -> [{block_id, name}]
 POST user/homepage        json: user_id, pn, p_size         -> [video]
 POST user/invite/bind     json: invite_code
 POST ads/get              json (free)                       -> plain JSON, not encoded
 GET  topic/list           app_id, version, channel, pn      -> [{block_id, name, intro, cover}]; HTTP 404 past the end
 GET  video/filter/conf    -                                 -> {channel, year, order}
 GET  feedback/list        type                              -> [{ctg, msg, create_time, reply}]
 POST search/result        json: kw, video_channel, pn, p_size -> {video_list}
 POST search/suggest       json: kw                          -> [video]
 POST feedback/add         json: msg, cover, is_video, ctg, video_id, album_id
 POST stat/read_time       json: read_time, video_id, album_num
 GET  ads/sdk_config       -                                 -> {ads_csj, ads_gromore, ads_ylh}
 GET  ads/positions        -                                 -> {open, search, banner, insert, video, recommend, cache}
 Plain files: media/<video_id>/<ep>.mp4 (ep 0 = trailer), img/<name>.png, apk/vmnovel.apk, share, ldy.
 sys/bb and sys/ss have no caller and are not served.
*/

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class StubServer {
    public static final String CONTENT_KEY = "vmnovel-content";
    private static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    private static final String[] AD_POS = {"open", "search", "banner", "insert", "video", "recommend", "cache"};

    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final JsonObject cat;
    private final String base;
    private final Map<String, Who> sessions = new HashMap<>(), guests = new HashMap<>(), accounts = new HashMap<>();
    private final Map<Integer, List<JsonObject>> comments = new HashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>(), readTimes = new ArrayList<>();
    private int seq = 1000;

    private static final class Who {
        int id; String account, password, nickname, invite, token, boundTo;
    }

    private static final class Req {
        final Map<String, String> p; final String token, dev;
        Req(Map<String, String> p, String token, String dev) { this.p = p; this.token = token; this.dev = dev; }
        String s(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
        int i(String k, int d) { try { return Integer.parseInt(s(k)); } catch (NumberFormatException e) { return d; } }
    }

    private StubServer(int port, JsonObject cat) throws IOException {
        this.cat = cat;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        http.start();
    }

    public static StubServer start(int port) {
        return start(port, Paths.get(System.getProperty("stubserver.catalog", "stubs/data/catalog.json")));
    }

    public static StubServer start(int port, Path catalog) {
        try {
            return new StubServer(port, JsonParser.parseString(new String(Files.readAllBytes(catalog), UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub server at " + s.baseUrl());
    }

    public int port() { return http.getAddress().getPort(); }
    public String baseUrl() { return base; }
    public void stop() { http.stop(0); pool.shutdownNow(); }

    // Test access: the live catalog (e.g. "up", "cc", "check_integrity", "ads" may be changed) and the stored records.
    public JsonObject catalog() { return cat; }
    public synchronized List<JsonObject> comments(int videoId) { return new ArrayList<>(comments.getOrDefault(videoId, Collections.emptyList())); }
    public synchronized List<JsonObject> feedback() { return feedback; }
    public synchronized List<JsonObject> readTimes() { return new ArrayList<>(readTimes); }

    public static String encode(String json, String key) {
        byte[] b = json.getBytes(UTF_8), k = key.getBytes(UTF_8);
        for (int i = 0; i < b.length; i++) b[i] ^= k[i % k.length];
        return Base64.getEncoder().encodeToString(b);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.matches("(media|img|apk)/.*|share|ldy")) { file(ex, path); return; }
            Map<String, String> p = params(ex);
            Headers h = ex.getRequestHeaders();
            Req q = new Req(p, Objects.toString(h.getFirst("Token"), ""), Objects.toString(h.getFirst("device-id"), ""));
            JsonElement r;
            synchronized (this) { r = api(path, q); }
            if (r == null) { send(ex, 404, "text/plain", "not found".getBytes(UTF_8), 0, -1); return; }
            String body = path.equals("ads/get") ? r.toString() : "\"" + encode(r.toString(), CONTENT_KEY) + "\"";
            send(ex, 200, "application/json; charset=utf-8", body.getBytes(UTF_8), 0, -1);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(UTF_8), 0, -1);
        } finally {
            ex.close();
        }
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> m = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), m);
        String body = new String(ex.getRequestBody().readAllBytes(), UTF_8).trim();
        if (body.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet())
                if (!e.getValue().isJsonNull()) m.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        } else form(body, m);
        return m;
    }

    private static void form(String s, Map<String, String> m) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] b, int from, int to) throws IOException {
        int end = to < 0 ? b.length : Math.min(to + 1, b.length);
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(end - from));
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, end - from);
        ex.getResponseBody().write(b, from, end - from);
    }

    private void file(HttpExchange ex, String path) throws IOException {
        byte[] b;
        String type;
        Matcher m = Pattern.compile("media/(\\d+)/(\\d+)\\.mp4").matcher(path);
        if (m.matches() && video(Integer.parseInt(m.group(1))) != null
                && Integer.parseInt(m.group(2)) <= video(Integer.parseInt(m.group(1))).get("album_num").getAsInt()) {
            b = bytes(4096 + Integer.parseInt(m.group(1)) * 37 + Integer.parseInt(m.group(2)) * 11,
                    new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'});
            type = "video/mp4";
        } else if (path.matches("img/[\\w-]+\\.png")) {
            b = PNG; type = "image/png";
        } else if (path.equals("apk/vmnovel.apk")) {
            b = bytes(8192, new byte[]{'P', 'K', 3, 4}); type = "application/vnd.android.package-archive";
        } else if (path.equals("share") || path.equals("ldy")) {
            b = ("<html><body><h1>vmnovel</h1><p>" + path + " " + Objects.toString(ex.getRequestURI().getQuery(), "") + "</p></body></html>").getBytes(UTF_8);
            type = "text/html; charset=utf-8";
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(UTF_8), 0, -1);
            return;
        }
        Matcher r = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(Objects.toString(ex.getRequestHeaders().getFirst("Range"), ""));
        if (r.matches() && Integer.parseInt(r.group(1)) < b.length) {
            int from = Integer.parseInt(r.group(1)), to = r.group(2).isEmpty() ? b.length - 1 : Math.min(Integer.parseInt(r.group(2)), b.length - 1);
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + b.length);
            send(ex, 206, type, b, from, to);
        } else send(ex, 200, type, b, 0, -1);
    }

    private static byte[] bytes(int n, byte[] head) {
        byte[] b = new byte[n];
        for (int i = 0; i < n; i++) b[i] = i < head.length ? head[i] : (byte) (i * 31 + n);
        return b;
    }

    private JsonElement api(String path, Req q) {
        switch (path) {
            case "sys/init": return ok(sysInit());
            case "device/init": {
                Who w = sessions.get(q.token);
                if (w != null && w.account != null) return ok(devInit(w, q.token));
                w = guest(q.dev);
                return ok(devInit(w, w.token));
            }
            case "ads/positions": {
                JsonObject o = new JsonObject(), pos = obj(cat.getAsJsonObject("ads"), "positions");
                for (String k : AD_POS) o.add(k, pos.has(k) ? pos.get(k) : JsonNull.INSTANCE);
                return ok(o);
            }
            case "ads/sdk_config": {
                JsonObject o = new JsonObject(), sdk = obj(cat.getAsJsonObject("ads"), "sdk");
                for (String k : new String[]{"ads_csj", "ads_gromore", "ads_ylh"}) o.add(k, sdk.has(k) ? sdk.get(k) : JsonNull.INSTANCE);
                return ok(o);
            }
            case "ads/get": {
                JsonObject a = obj(cat.getAsJsonObject("ads"), "api");
                return env(200, "", a.size() == 0 ? JsonNull.INSTANCE : a);
            }
            case "nav/list": return ok(navList(q.i("nav_id", 0), q.i("pn", 1)));
            case "video/block": return ok(vids(page(blockVideos(block(q.i("block_id", 0))), q.i("pn", 1), 6)));
            case "topic/list": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonElement e : cat.getAsJsonArray("topics")) {
                    JsonObject b = block(e.getAsInt()), t = new JsonObject();
                    t.add("block_id", b.get("block_id"));
                    t.add("name", b.get("name"));
                    t.addProperty("intro", b.has("intro") ? b.get("intro").getAsString() : "");
                    t.addProperty("cover", base + "img/t" + e.getAsInt() + ".png");
                    l.add(t);
                }
                int pn = q.i("pn", 1);
                return pn > 1 && (pn - 1) * 4 >= l.size() ? null : ok(arr(page(l, pn, 4)));
            }
            case "rank/list": {
                JsonArray a = new JsonArray();
                for (JsonElement e : cat.getAsJsonArray("rank")) {
                    JsonObject t = new JsonObject();
                    t.add("block_id", block(e.getAsInt()).get("block_id"));
                    t.add("name", block(e.getAsInt()).get("name"));
                    a.add(t);
                }
                return ok(a);
            }
            case "search/hot": {
                JsonArray a = new JsonArray();
                for (JsonElement e : cat.getAsJsonArray("hot_search")) {
                    JsonObject t = new JsonObject();
                    t.addProperty("cover", base + "img/h" + e.getAsInt() + ".png");
                    t.add("name", block(e.getAsInt()).get("name"));
                    t.add("video_list", vids(page(blockVideos(block(e.getAsInt())), 1, 10)));
                    a.add(t);
                }
                return ok(a);
            }
            case "video/filter/conf": return ok(filterConf());
            case "video/filter": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject v : videos())
                    if (is(q.s("channel"), v, "video_channel") && is(q.s("type_id"), v, "video_type")
                            && is(q.s("region"), v, "video_region_id") && is(q.s("year"), v, "video_year")) l.add(v);
                return ok(vids(page(sort(l, q.s("order")), q.i("pn", 1), q.i("p_size", 12))));
            }
            case "video/recommend": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject v : videos()) if (is(q.s("category"), v, "video_channel")) l.add(v);
                return ok(vids(page(sort(l, "hot"), 1, 6)));
            }
            case "search/suggest": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject v : videos()) if (!q.s("kw").isEmpty() && has(v, "video_name", q.s("kw"))) l.add(v);
                return ok(vids(page(l, 1, 10)));
            }
            case "search/result": {
                List<JsonObject> l = new ArrayList<>();
                String kw = q.s("kw");
                for (JsonObject v : videos())
                    if (!kw.isEmpty() && is(q.s("video_channel"), v, "video_channel")
                            && (has(v, "video_name", kw) || has(v, "starring", kw) || has(v, "director", kw) || has(v, "video_tag", kw))) l.add(v);
                JsonObject o = new JsonObject();
                o.add("video_list", vids(page(l, q.i("pn", 1), q.i("p_size", 10))));
                return ok(o);
            }
            case "user/homepage": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject v : videos()) if (v.get("user_id").getAsInt() == q.i("user_id", -1)) l.add(v);
                return ok(vids(page(l, q.i("pn", 1), q.i("p_size", 9))));
            }
            case "video/detail": {
                JsonObject v = video(q.i("video_id", 0));
                return v == null ? env(404, "视频不存在", JsonNull.INSTANCE) : ok(vb(v));
            }
            case "video/album": {
                JsonObject v = video(q.i("video_id", 0));
                if (v == null) return env(404, "视频不存在", JsonNull.INSTANCE);
                JsonArray a = new JsonArray();
                for (int n = 1; n <= v.get("album_num").getAsInt(); n++) {
                    JsonObject t = new JsonObject();
                    t.addProperty("album_name", String.valueOf(n));
                    t.addProperty("play_url", media(v, n));
                    a.add(t);
                }
                return ok(a);
            }
            case "video/path": {
                JsonObject v = video(q.i("video_id", 0));
                int n = q.i("album_num", 1);
                if (v == null || n < 1 || n > v.get("album_num").getAsInt()) return env(404, "剧集不存在", JsonNull.INSTANCE);
                String url = media(v, n) + ("1".equals(q.s("is_change")) ? "?line=2" : "");
                JsonObject o = new JsonObject();
                o.addProperty("url", url);
                o.addProperty("origin", 0);
                o.add("webUrl", JsonNull.INSTANCE);
                o.addProperty("relink_url", url);
                return ok(o);
            }
            case "video/comments": {
                List<JsonObject> l = comments.getOrDefault(q.i("video_id", 0), Collections.emptyList());
                JsonObject o = new JsonObject();
                o.addProperty("count", l.size());
                o.add("comment_list", arr(page(l, q.i("pn", 1), 10)));
                return ok(o);
            }
            case "video/comment": {
                if (video(q.i("video_id", 0)) == null) return env(404, "视频不存在", JsonNull.INSTANCE);
                if (q.s("content").isEmpty()) return env(400, "评论内容不能为空", JsonNull.INSTANCE);
                Who w = me(q);
                JsonObject c = new JsonObject();
                c.addProperty("nickname", w.nickname);
                c.addProperty("cover", base + "img/u" + w.id + ".png");
                c.addProperty("content", q.s("content"));
                c.addProperty("score", q.s("score"));
                c.addProperty("create_time", now());
                comments.computeIfAbsent(q.i("video_id", 0), k -> new ArrayList<>()).add(0, c);
                return env(200, "评论成功", JsonNull.INSTANCE);
            }
            case "stat/read_time": {
                JsonObject r = record(q, "read_time", "video_id", "album_num");
                readTimes.add(r);
                return env(200, "", JsonNull.INSTANCE);
            }
            case "feedback/add": {
                if (q.s("msg").isEmpty()) return env(400, "请填写反馈内容", JsonNull.INSTANCE);
                JsonObject f = record(q, "ctg", "msg", "cover", "is_video", "video_id", "album_id");
                f.addProperty("reply", "");
                feedback.add(0, f);
                return env(200, "提交成功", JsonNull.INSTANCE);
            }
            case "feedback/list": {
                JsonArray a = new JsonArray();
                int id = me(q).id;
                for (JsonObject f : feedback) if (f.get("owner").getAsInt() == id) a.add(f);
                return ok(a);
            }
            case "user/register": {
                String acc = q.s("account"), pw = q.s("password");
                if (acc.isEmpty() || pw.isEmpty()) return env(400, "账号或密码不能为空", JsonNull.INSTANCE);
                if (accounts.containsKey(acc)) return env(400, "账号已存在", JsonNull.INSTANCE);
                Who u = who();
                u.account = acc; u.password = pw; u.nickname = acc;
                accounts.put(acc, u);
                return env(200, "注册成功", JsonNull.INSTANCE);
            }
            case "user/login": {
                Who u = accounts.get(q.s("account"));
                if (u == null || !u.password.equals(q.s("password"))) return env(400, "账号或密码错误", JsonNull.INSTANCE);
                String t = "u" + u.id + "-" + (++seq);
                sessions.put(t, u);
                return env(200, "登录成功", devInit(u, t));
            }
            case "user/logout":
            case "user/logoff": {
                Who u = sessions.get(q.token);
                if (u == null || u.account == null) return env(400, "未登录", JsonNull.INSTANCE);
                if (path.equals("user/logout")) sessions.remove(q.token);
                else { accounts.remove(u.account); sessions.values().removeIf(x -> x == u); }
                return env(200, path.equals("user/logout") ? "已退出登录" : "账号已注销", JsonNull.INSTANCE);
            }
            case "user/invite": {
                Who w = me(q);
                int n = 0;
                for (Who x : all()) if (w.invite.equals(x.boundTo)) n++;
                JsonObject o = new JsonObject();
                o.addProperty("invite_code", w.invite);
                o.addProperty("count", n);
                o.addProperty("intro", "<p>我的邀请码：<b>" + w.invite + "</b></p><p>已邀请 " + n + " 人</p>");
                return ok(o);
            }
            case "user/invite/bind": {
                Who w = me(q), owner = null;
                for (Who x : all()) if (x.invite.equals(q.s("invite_code"))) owner = x;
                if (owner == null) return env(400, "邀请码不存在", JsonNull.INSTANCE);
                if (owner == w) return env(400, "不能填写自己的邀请码", JsonNull.INSTANCE);
                if (w.boundTo != null) return env(400, "已填写过邀请码", JsonNull.INSTANCE);
                w.boundTo = owner.invite;
                return env(200, "邀请成功", JsonNull.INSTANCE);
            }
            default: return null;
        }
    }

    private JsonObject sysInit() {
        JsonObject cc = obj(cat, "cc").deepCopy(), up = obj(cat, "up").deepCopy(), o = new JsonObject();
        for (String k : new String[]{"host_main", "host_static", "host_static_a", "host_static_b", "host_ads", "host_statistic"}) cc.addProperty(k, base);
        cc.addProperty("url_fx", base + "share");
        cc.addProperty("url_ldy", base + "ldy");
        if (!up.has("url")) up.addProperty("url", base + "apk/vmnovel.apk");
        JsonArray navs = new JsonArray();
        for (JsonElement e : cat.getAsJsonArray("navs")) {
            JsonObject n = new JsonObject();
            for (String k : new String[]{"nav_id", "name", "tpl_id"}) n.add(k, e.getAsJsonObject().get(k));
            navs.add(n);
        }
        o.add("cc", cc);
        o.add("up", up);
        o.add("navs", navs);
        return o;
    }

    private JsonObject devInit(Who w, String token) {
        JsonObject o = new JsonObject(), ci = obj(cat, "check_integrity").deepCopy();
        if (ci.get("url") == null || ci.get("url").getAsString().isEmpty()) ci.addProperty("url", base + "apk/vmnovel.apk");
        o.addProperty("token", token);
        o.add("ads_expire", cat.has("ads_expire") ? cat.get("ads_expire") : new JsonPrimitive(0));
        o.add("check_integrity", ci);
        o.addProperty("login_type", w.account == null ? 1 : 2);
        o.addProperty("user_id", w.id);
        o.addProperty("nickname", w.nickname);
        o.addProperty("cover", base + "img/u" + w.id + ".png");
        o.addProperty("invite_code", w.invite);
        if (cat.has("tg_video")) o.add("tg_video", cat.get("tg_video"));
        return o;
    }

    private JsonObject navList(int navId, int pn) {
        JsonObject nav = null, o = new JsonObject();
        for (JsonElement e : cat.getAsJsonArray("navs")) if (e.getAsJsonObject().get("nav_id").getAsInt() == navId) nav = e.getAsJsonObject();
        JsonArray banner = new JsonArray(), blocks = new JsonArray();
        List<JsonObject> hot = new ArrayList<>(), bl = new ArrayList<>();
        if (nav != null) {
            if (nav.has("hot")) hot = page(blockVideos(block(nav.get("hot").getAsInt())), 1, 6);
            if (pn == 1 && nav.has("banner")) for (JsonElement e : nav.getAsJsonArray("banner")) {
                JsonObject b = new JsonObject();
                b.addProperty("cover", base + "img/b" + e.getAsInt() + ".png");
                b.addProperty("jump_url", e.getAsString());
                banner.add(b);
            }
            for (JsonElement e : nav.getAsJsonArray("blocks")) bl.add(block(e.getAsInt()));
        }
        for (JsonObject b : page(bl, pn, 2)) {
            JsonObject t = new JsonObject();
            t.add("block_id", b.get("block_id"));
            t.add("name", b.get("name"));
            t.add("video_list", vids(page(blockVideos(b), 1, 6)));
            blocks.add(t);
        }
        o.add("hot", vids(hot));
        o.add("banner", banner);
        o.add("block_list", blocks);
        return o;
    }

    private JsonObject filterConf() {
        JsonArray chs = new JsonArray(), years = new JsonArray();
        for (JsonElement e : cat.getAsJsonArray("channels")) {
            JsonObject c = e.getAsJsonObject(), ch = new JsonObject();
            List<JsonObject> vs = new ArrayList<>();
            for (JsonObject v : videos()) if (v.get("video_channel").getAsInt() == c.get("id").getAsInt()) vs.add(v);
            ch.addProperty("id", c.get("id").getAsString());
            ch.add("name", c.get("name"));
            ch.add("type", items(vs, "video_type", false));
            ch.add("region", items(vs, "video_region_id", false));
            chs.add(ch);
        }
        JsonObject o = new JsonObject();
        o.add("channel", chs);
        o.add("year", items(videos(), "video_year", true));
        o.add("order", cat.getAsJsonArray("order"));
        return o;
    }

    private static JsonArray items(List<JsonObject> vs, String field, boolean desc) {
        TreeSet<String> s = desc ? new TreeSet<>(Comparator.reverseOrder()) : new TreeSet<>();
        for (JsonObject v : vs) s.add(v.get(field).getAsString());
        JsonArray a = new JsonArray();
        a.add(item("0", "全部"));
        for (String x : s) a.add(item(x, x));
        return a;
    }

    private static JsonObject item(String id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        return o;
    }

    private List<JsonObject> videos() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : cat.getAsJsonArray("videos")) l.add(e.getAsJsonObject());
        return l;
    }

    private JsonObject video(int id) {
        for (JsonObject v : videos()) if (v.get("video_id").getAsInt() == id) return v;
        return null;
    }

    private JsonObject block(int id) {
        for (JsonElement e : cat.getAsJsonArray("blocks")) if (e.getAsJsonObject().get("block_id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    private List<JsonObject> blockVideos(JsonObject b) {
        List<JsonObject> l = new ArrayList<>();
        if (b == null) return l;
        if (b.has("videos")) {
            for (JsonElement e : b.getAsJsonArray("videos")) if (video(e.getAsInt()) != null) l.add(video(e.getAsInt()));
            return l;
        }
        for (JsonObject v : videos()) if (!b.has("channel") || v.get("video_channel").getAsInt() == b.get("channel").getAsInt()) l.add(v);
        return sort(l, b.has("sort") ? b.get("sort").getAsString() : "hot");
    }

    private static List<JsonObject> sort(List<JsonObject> l, String by) {
        String f = "new".equals(by) ? "update_time" : "score".equals(by) ? "score" : "video_read_num";
        l.sort(Comparator.comparingDouble(v -> -v.get(f).getAsDouble()));
        return l;
    }

    private static <T> List<T> page(List<T> l, int pn, int size) {
        int from = Math.max(0, (pn - 1) * size);
        return from >= l.size() || size <= 0 ? new ArrayList<>() : new ArrayList<>(l.subList(from, Math.min(l.size(), from + size)));
    }

    private static boolean is(String want, JsonObject v, String field) {
        return want.isEmpty() || want.equals("0") || v.get(field).getAsString().equals(want);
    }

    private static boolean has(JsonObject v, String field, String kw) {
        return v.has(field) && v.get(field).toString().toLowerCase(Locale.ROOT).contains(kw.toLowerCase(Locale.ROOT));
    }

    private static JsonArray arr(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject v : l) a.add(v);
        return a;
    }

    private JsonArray vids(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject v : l) a.add(vb(v));
        return a;
    }

    private JsonObject vb(JsonObject v) {
        JsonObject o = v.deepCopy();
        int id = o.get("video_id").getAsInt(), ch = o.get("video_channel").getAsInt();
        o.remove("trailer");
        o.addProperty("video_cover", base + "img/v" + id + ".png");
        o.addProperty("user_cover", base + "img/u" + o.get("user_id").getAsInt() + ".png");
        o.addProperty("short_video", v.has("trailer") ? media(v, 0) : "");
        o.addProperty("video_author", o.get("user_name").getAsString());
        o.addProperty("desc", o.get("video_name").getAsString());
        for (JsonElement e : cat.getAsJsonArray("channels"))
            if (e.getAsJsonObject().get("id").getAsInt() == ch) o.add("video_channel_name", e.getAsJsonObject().get("name"));
        if (ch == 4) o.addProperty("new_album_name", "更新至第" + o.get("album_num").getAsInt() + "期");
        if (!o.has("video_tag")) o.add("video_tag", new JsonArray());
        return o;
    }

    private String media(JsonObject v, int ep) {
        return base + "media/" + v.get("video_id").getAsInt() + "/" + ep + ".mp4";
    }

    private JsonObject record(Req q, String... keys) {
        JsonObject r = new JsonObject();
        r.addProperty("owner", me(q).id);
        for (String k : keys) r.addProperty(k, q.s(k));
        r.addProperty("create_time", now());
        return r;
    }

    private Who who() {
        Who w = new Who();
        w.id = ++seq;
        w.invite = String.valueOf(100000 + w.id);
        w.nickname = "游客" + w.id;
        return w;
    }

    private Who guest(String dev) {
        return guests.computeIfAbsent(dev, d -> {
            Who w = who();
            w.token = "g" + w.id + "-" + Integer.toHexString(d.hashCode());
            sessions.put(w.token, w);
            return w;
        });
    }

    private Who me(Req q) {
        Who w = sessions.get(q.token);
        return w != null ? w : guest(q.dev);
    }

    private List<Who> all() {
        List<Who> l = new ArrayList<>(guests.values());
        l.addAll(accounts.values());
        return l;
    }

    private static JsonObject obj(JsonObject o, String k) {
        return o != null && o.has(k) && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : new JsonObject();
    }

    private static long now() { return System.currentTimeMillis() / 1000; }

    private static JsonObject ok(JsonElement data) { return env(200, "", data); }

    private static JsonObject env(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }
}
