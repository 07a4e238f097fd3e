// Stands in for the app's API server (the hosts in HttpConfig / RequestHelper are placeholders): a small in-memory server on 127.0.0.1.
package com.norralia.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers every request by its path only (the part after "/ruoyi-admin/"): accounts here, everything
 * else through {@link ApiStore}. Bodies are {"code":200,"msg":...,"data":...}; another code is a
 * failure whose msg the app shows, 403 meaning the token is no longer valid (logged in elsewhere).
 */
public class ApiServer {
    /** The "phone": the last SMS code sent to each number, for the tests and the start command. */
    private static final Map<String, String> LAST_CODES = new ConcurrentHashMap<>();

    private final HttpServer http;
    private final ExecutorService executor;
    private final ApiStore store;
    private final Map<String, String> codes = new HashMap<>();   // phone -> code not yet used
    private final Map<String, String> uuids = new HashMap<>();   // phone -> uuid sent with that code
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    /** One request: path without prefix, all params (query, form, multipart or JSON), uploads, caller. */
    static class Req {
        String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final List<Object[]> uploads = new ArrayList<>();   // {part name, file name, bytes}
        JsonObject user;
        boolean tokenGiven;
        String base;
        ApiServer server;
    }

    private ApiServer(int port, File seedFile) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new ApiStore(seedFile, baseUrl());
        // the seed's pictures (server-files next to the seed), served as uploads are
        File[] seedFiles = seedFile == null ? null : new File(seedFile.getParentFile(), "server-files").listFiles();
        if (seedFiles != null) for (File f : seedFiles) files.put(f.getName(), Files.readAllBytes(f.toPath()));
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on 127.0.0.1; port 0 takes any free port (see getPort). seedFile may be null. */
    public static ApiServer start(int port, File seedFile) throws IOException {
        return new ApiServer(port, seedFile);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last code "sent" to this phone number, or null. */
    public static String lastCode(String phone) {
        return LAST_CODES.get(phone);
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req r = new Req();
            r.base = baseUrl();
            r.server = this;
            String path = ex.getRequestURI().getPath();
            path = path.startsWith("/ruoyi-admin/") ? path.substring(13) : path.substring(1);
            while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
            r.path = path;
            parseQuery(ex.getRequestURI().getRawQuery(), r.params);
            parseBody(ex, r);
            if (path.startsWith("common/file/")) {
                byte[] bytes;
                synchronized (this) {
                    bytes = files.get(path.substring(12));
                }
                String type = URLConnection.guessContentTypeFromName(path);
                send(ex, bytes == null ? 404 : 200, type == null ? "application/octet-stream" : type, bytes == null ? new byte[0] : bytes);
                return;
            }
            JsonElement out;
            synchronized (this) {
                String token = r.params.get("token");
                if (token == null || token.isEmpty() || "null".equals(token)) {
                    String auth = ex.getRequestHeaders().getFirst("Authorization");
                    token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
                }
                r.tokenGiven = !token.isEmpty() && !"null".equals(token);
                r.user = r.tokenGiven ? tokens.get(token) : null;
                if (path.startsWith("view/")) {
                    send(ex, 200, "text/html;charset=utf-8", store.html(path.substring(5)).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                out = account(r);
                if (out == null) out = store.handle(r);
            }
            send(ex, 200, "application/json;charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 200, "application/json;charset=utf-8", fail(500, "服务器错误").toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static void parseQuery(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            if (!k.isEmpty()) into.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    private void parseBody(HttpExchange ex, Req r) throws IOException {
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        byte[] body = buf.toByteArray();
        if (body.length == 0) return;
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/json")) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    r.params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.isJsonNull() ? "" : v.toString());
                }
            }
        } else if (type.startsWith("multipart/form-data")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split(Pattern.quote(boundary))) {
                int h = part.indexOf("\r\n\r\n");
                if (part.startsWith("--") || h < 0) continue;
                String head = part.substring(0, h);
                String content = part.substring(h + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                String name = attr(head, "name");
                String fileName = attr(head, "filename");
                if (fileName == null) r.params.put(name, new String(bytes, StandardCharsets.UTF_8));
                else r.uploads.add(new Object[]{name, fileName, bytes});
            }
        } else {
            parseQuery(new String(body, StandardCharsets.UTF_8), r.params);
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    /** Keeps an uploaded file and answers the URL it is served from. */
    String saveFile(String base, String fileName, byte[] bytes) {
        String name = files.size() + 1 + "_" + new File(fileName).getName().replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(name, bytes);
        return base + "/ruoyi-admin/common/file/" + name;
    }

    // ------------------------------------------------------------------ answers

    static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "操作成功");
        o.addProperty("message", "操作成功");
        if (data != null) o.add("data", data);
        return o;
    }

    static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("message", msg);
        return o;
    }

    /** Failure for a call that needs a signed-in user: 403 when a token came but is not (or no longer) valid. */
    static JsonObject needLogin(Req r) {
        return r.tokenGiven ? fail(403, "您的账号已在别处登录，请重新登录") : fail(401, "请先登录");
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty() || "null".equals(s);
    }

    // ------------------------------------------------------------------ accounts

    /** Answers the account calls, or null when the path is not one. */
    private JsonObject account(Req r) {
        Map<String, String> p = r.params;
        String path = r.path;
        if (path.startsWith("captchaImage/smssend")) {
            String phone = empty(p.get("mobile")) && path.length() > 21 ? path.substring(21) : p.get("mobile");
            return sendCode(phone);
        }
        switch (path) {
            case "user/register":
                return register(r);
            case "user/login":
                return login(r);
            case "user/three-login":
                p.put("loginType", p.get("type"));
                return login(r);
            case "user/login/isbind": {
                JsonObject u = byBinding(p.get("loginType"), p.get("unionid"));
                JsonObject data = new JsonObject();
                data.addProperty("is_bind_mobile", u != null && u.has("mobile") ? 1 : 0);
                return ok(data);
            }
            case "user/forget-password":
            case "user/update-password": {
                String phone = p.get("mobile");
                if (empty(phone)) return fail(500, "请输入手机号");
                JsonObject u = store.userByMobile(phone);
                if (u == null) return fail(500, "该手机号未注册");
                if (empty(p.get("password"))) return fail(500, "请输入新密码");
                String err = useCode(phone, p.get("captcha_code"), null);
                if (err != null) return fail(500, err);
                u.addProperty("password", p.get("password"));
                return ok(null);
            }
            default:
                break;
        }
        JsonObject u = r.user;
        switch (path) {
            case "system/user/profile/info":
                return u == null ? needLogin(r) : ok(userView(u, null));
            case "system/user/info-update":
            case "user/mypractice":   // signature / is_answer of the user's practice
                if (u == null) return needLogin(r);
                for (Map.Entry<String, String> e : p.entrySet()) {
                    String k = e.getKey();
                    if ("token".equals(k) || "userId".equals(k) || "nickName".equals(k) || "password".equals(k) || "mobile".equals(k)) continue;
                    if (u.get(k) != null && u.get(k).isJsonObject() || "null".equals(e.getValue())) continue;
                    u.addProperty(k, e.getValue());
                }
                if (store.get(p.get("school_id")) != null) u.add("school", school(store.get(p.get("school_id"))));
                return ok(null);
            case "member/nickname": {
                if (u == null) return needLogin(r);
                String nick = p.get("nickname");
                if (empty(nick)) return fail(500, "请输入昵称");
                for (JsonObject other : store.users()) {
                    if (other != u && nick.equals(ApiStore.str(other, "nickname"))) return fail(500, "该昵称已被使用");
                }
                return ok(null);
            }
            case "sms/validate-old-mobile":
            case "user/validate-old-mobile": {
                if (u == null) return needLogin(r);
                String phone = p.get("mobile");
                if (empty(phone) || !phone.equals(ApiStore.str(u, "mobile"))) return fail(500, "手机号与当前账号不一致");
                if (path.startsWith("sms/")) return sendCode(phone);
                String err = useCode(phone, p.get("captcha_code"), null);
                return err != null ? fail(500, err) : ok(null);
            }
            case "sms/validate-new-mobile": {
                if (u == null) return needLogin(r);
                if (store.userByMobile(p.get("mobile")) != null) return fail(500, "该手机号已被使用");
                return sendCode(p.get("mobile"));
            }
            case "system/user/profile/updateMobile": {
                if (u == null) return needLogin(r);
                String phone = p.get("mobile");
                if (empty(phone)) return fail(500, "请输入新手机号");
                JsonObject other = store.userByMobile(phone);
                if (other != null && other != u) return fail(500, "该手机号已被使用");
                String err = useCode(phone, p.get("captcheCode"), p.get("uuid"));
                if (err != null) return fail(500, err);
                u.addProperty("mobile", phone);
                return ok(null);
            }
            case "system/user/profile/bindthree": {
                if (u == null) return needLogin(r);
                if (empty(p.get("unionid"))) return fail(500, "授权信息为空");
                JsonObject other = byBinding(p.get("loginType"), p.get("unionid"));
                if (other != null && other != u) return fail(500, "该账号已绑定其他用户");
                bind(u, p.get("loginType"), p.get("unionid"));
                return ok(null);
            }
            case "system/user/profile/unbind": {
                if (u == null) return needLogin(r);
                String kind = "2".equals(p.get("loginType")) ? "wechat" : "qq";
                u.remove(kind + "_unionid");
                u.addProperty(kind, 0);
                return ok(null);
            }
            case "user/authentication":
            case "user/teacher-authentication": {
                if (u == null) return needLogin(r);
                if (empty(p.get("name"))) return fail(500, "请输入真实姓名");
                if (path.startsWith("user/teacher") && empty(p.get("school_code"))) return fail(204, "请输入学校识别码");
                for (String k : new String[]{"name", "province_id", "city_id", "district_id", "school_id", "grade_id", "class_id"}) {
                    if (p.containsKey(k)) u.addProperty(k, p.get(k));
                }
                JsonObject school = store.get(p.get("school_id"));
                if (school != null) {
                    JsonObject s = new JsonObject();
                    s.addProperty("id", ApiStore.str(school, "id"));
                    s.addProperty("name", ApiStore.str(school, "name"));
                    u.add("school", s);
                }
                u.addProperty("is_auth", 1);
                u.addProperty("expiration_time", LocalDate.now().plusYears(1).toString());
                return ok(null);
            }
            case "user/sign":
            case "user/integral": {
                if (u == null) return needLogin(r);
                String today = LocalDate.now().toString();
                boolean signed = today.equals(ApiStore.str(u, "sign_date"));
                JsonObject data = new JsonObject();
                if (path.equals("user/sign")) {
                    if (signed) return fail(500, "今日已签到");
                    u.addProperty("integral", ApiStore.num(u, "integral") + 5);
                    u.addProperty("sign_date", today);
                    signed = true;
                    data.addProperty("this_integral", 5);
                }
                data.addProperty("integral", ApiStore.num(u, "integral"));
                data.addProperty("sign_state", signed ? 1 : 0);
                return ok(data);
            }
            case "common/ossupload":
            case "user/avatar": {
                if (r.uploads.isEmpty()) return fail(500, "请选择文件");
                Object[] f = r.uploads.get(0);
                String url = saveFile(r.base, (String) f[1], (byte[]) f[2]);
                if (path.equals("user/avatar")) {
                    if (u == null) return needLogin(r);
                    u.addProperty("avatar", url);
                }
                JsonObject data = new JsonObject();
                data.addProperty("url", url);
                data.addProperty("image", url);
                return ok(data);
            }
            // certification: the two steps of the personal one (info sent, a practice joined), then the request
            case "system/TGerenAuth/gerenisauth": {
                if (u == null) return needLogin(r);
                JsonObject data = new JsonObject();
                data.addProperty("firstStep", store.count("gauth", "owner_id", ApiStore.str(u, "user_id")) > 0);
                data.addProperty("secondStep", store.count("plog", "owner_id", ApiStore.str(u, "user_id")) > 0);
                return ok(data);
            }
            case "system/TGerenAuth/gerenauthsq":
            case "system/TGerenAuth/add":
            case "system/TDanweiAuth": {
                if (u == null) return needLogin(r);
                String id = ApiStore.str(u, "user_id");
                if (path.endsWith("sq") && (store.count("gauth", "owner_id", id) == 0 || store.count("plog", "owner_id", id) == 0)) {
                    return fail(500, "请先完成认证步骤");
                }
                JsonObject out = path.endsWith("sq") ? ok(null) : store.handle(r);
                // step one alone puts no one under review: the request and the unit certification do
                if (ApiStore.num(out, "code") == 200 && !path.endsWith("add")) u.addProperty("is_auth", 2);
                return out;
            }
            default:
                return null;
        }
    }

    /** The school as UserInfoBean reads it. */
    private static JsonObject school(JsonObject school) {
        JsonObject s = new JsonObject();
        s.addProperty("id", ApiStore.str(school, "id"));
        s.addProperty("name", ApiStore.str(school, "name"));
        return s;
    }

    private JsonObject sendCode(String phone) {
        if (empty(phone)) return fail(500, "请输入手机号");
        if (!phone.matches("1\\d{10}")) return fail(500, "请输入正确的手机号");
        String code = String.valueOf(100000 + random.nextInt(900000));
        String uuid = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        codes.put(phone, code);
        uuids.put(phone, uuid);
        LAST_CODES.put(phone, code);
        JsonObject data = new JsonObject();
        data.addProperty("uuid", uuid);
        JsonObject o = ok(data);
        o.addProperty("msg", "验证码已发送");
        o.addProperty("uuid", uuid);
        return o;
    }

    /** Checks and uses up the code sent to phone; a uuid, when sent, must be the one given with it. */
    private String useCode(String phone, String code, String uuid) {
        if (empty(code)) return "请输入验证码";
        if (!code.equals(codes.get(phone))) return "验证码错误";
        if (uuid != null && !uuid.equals(uuids.get(phone))) return "验证码已失效，请重新获取";
        codes.remove(phone);
        return null;
    }

    private JsonObject register(Req r) {
        Map<String, String> p = r.params;
        String phone = p.get("mobile");
        if (empty(phone)) return fail(500, "请输入手机号");
        if (empty(p.get("password"))) return fail(500, "请输入密码");
        if (store.userByMobile(phone) != null) return fail(500, "该手机号已注册，请直接登录");
        String err = useCode(phone, p.get("captcha_code"), null);
        if (err != null) return fail(500, err);
        int role = (int) Math.max(1, parseInt(p.get("role")));
        JsonObject u = store.newUser(phone, p.get("password"), role, p.get("nickname"), p.get("avatar"));
        if (!empty(p.get("unionid"))) bind(u, p.get("type"), p.get("unionid"));
        return ok(userView(u, issueToken(u)));
    }

    private JsonObject login(Req r) {
        Map<String, String> p = r.params;
        String type = p.get("loginType");
        String phone = p.get("mobile");
        JsonObject u;
        if ("4".equals(type)) {
            return fail(500, "一键登录不可用，请使用验证码登录");
        } else if ("3".equals(type) || (("1".equals(type) || "2".equals(type)) && p.containsKey("mobile"))) {
            // 验证码登录（未注册的号码直接注册），或第三方账号绑定手机号后登录
            if (empty(phone)) return fail(500, "请输入手机号");
            String err = useCode(phone, "3".equals(type) ? p.get("captcheCode") : p.get("captche_code"), p.get("uuid"));
            if (err != null) return fail(500, err);
            u = store.userByMobile(phone);
            if (u == null) u = store.newUser(phone, null, 1, p.get("nickname"), p.get("avatar"));
            if (!"3".equals(type)) {
                JsonObject other = byBinding(type, p.get("unionid"));
                if (other != null && other != u) return fail(500, "该账号已绑定其他手机号");
                bind(u, type, p.get("unionid"));
            }
        } else if ("1".equals(type) || "2".equals(type)) {
            u = byBinding(type, p.get("unionid"));
            if (u == null) return fail(204, "请先绑定手机号");
        } else {
            if (empty(phone)) return fail(500, "请输入手机号");
            if (empty(p.get("password"))) return fail(500, "请输入密码");
            u = store.userByMobile(phone);
            if (u == null) return fail(500, "该手机号未注册");
            if (!p.get("password").equals(ApiStore.str(u, "password"))) return fail(500, "密码错误");
            if (!empty(p.get("unionid")) && ("1".equals(p.get("type")) || "2".equals(p.get("type")))) {
                JsonObject other = byBinding(p.get("type"), p.get("unionid"));
                if (other != null && other != u) return fail(500, "该账号已绑定其他手机号");
                bind(u, p.get("type"), p.get("unionid"));
            }
        }
        return ok(userView(u, issueToken(u)));
    }

    /** A new token for u; its earlier tokens stop working (the other device gets 403). */
    private String issueToken(JsonObject u) {
        for (Iterator<JsonObject> it = tokens.values().iterator(); it.hasNext(); ) {
            if (it.next() == u) it.remove();
        }
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, u);
        return token;
    }

    private JsonObject byBinding(String type, String unionid) {
        if (empty(unionid)) return null;
        String key = ("2".equals(type) ? "wechat" : "qq") + "_unionid";
        for (JsonObject u : store.users()) {
            if (unionid.equals(ApiStore.str(u, key))) return u;
        }
        return null;
    }

    private static void bind(JsonObject u, String type, String unionid) {
        if (empty(unionid)) return;
        String kind = "2".equals(type) ? "wechat" : "qq";
        u.addProperty(kind + "_unionid", unionid);
        u.addProperty(kind, 1);
    }

    /** The user as UserInfoBean reads it (no password), with follow counts and, after a login, the token. */
    private JsonObject userView(JsonObject u, String token) {
        JsonObject o = store.decorate(u, u, null);
        String id = ApiStore.str(u, "user_id");
        // the region as ProvinceBean reads it, named from the app's address.json
        for (String k : new String[]{"province", "city", "district"}) {
            JsonObject region = store.region(ApiStore.str(u, k + "_id"));
            if (region != null) o.add(k, region);
        }
        o.addProperty("fans_count", store.count("fans", "other_id", id));
        o.addProperty("follow_count", store.count("fans", "owner_id", id));
        if (token != null) o.addProperty("token", token);
        return o;
    }

    private static long parseInt(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
