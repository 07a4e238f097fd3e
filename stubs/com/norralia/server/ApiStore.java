// Stands in for the app's API server: the generic in-memory store behind every endpoint that is not an account call.
package com.norralia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Collections of JSON items, each with an id unique across all collections. A path is mapped by
 * ROUTES to "collection op options"; an unlisted path takes its op from its last word
 * (list/search/my.. → list, add/create/collect/zan.. → add, delete/del/cancel → del, update/edit,
 * info/detail/get, count, read) and its collection from the path before that word. A path that a
 * seed "objects" entry names answers that fixed data (explanations, regions, versions ...).
 * <p>
 * Options: A = data is the bare array (else {"list":[..],"total":n}); rows/total are always sent
 * too, for BeanListCallback. me = only the caller's items; k=v fixed filter (@me = caller id,
 * * = non-empty); follow = authors the caller follows; dyn = items of other_id/userId plus that
 * "userinfo"; j:f = join the item whose id is in field f; ref:f = field naming the target item;
 * c:f = counter on the target; n:coll = notice to the target's owner; uniq = once per caller and
 * target; snap = copy the target's fields; draft = kept from lists until publish; view = answer
 * {"url": a page showing it}; info = answer {"info": item}; edit = the item for the editors (EditArticleActivity
 * reads its fields, EditReleaseActivity {"info": item}), its plain-text content as one block in the app's content shape; hit[:f] = count each read; id =
 * answer the new id; one:f = f "1" on one item of the caller only; def = {"info": first} when
 * isDefault is sent; by:p = only items whose field p equals param p; skip:p = param p filters nothing;
 * near = only items near the longitude/latitude sent, nearest first; notme = the target is not the caller.
 * Articles with status "0" (不公开) are listed to their author only.
 */
final class ApiStore {
    private static final String[] ROUTES = {
            "article/article-list article list", "article/top article top", "article/volunteers article list",
            "article/article-video article list video=*", "article/image-text article list", "article/search article list",
            "article/cate cate list A kind=article", "article/search-music music list",
            "system/query/article-follow article list follow", "system/query/article-recommend article list",
            "system/query/article/article-area article list near", "system/query/article/find article list",
            "system/query/tArticle article list", "system/query/zh article zh", "system/query/queryUser user list",
            "system/TArticle/article-cateId article list", "system/TArticle/create-preview article add draft view",
            "system/TArticle/create article publish", "system/TArticle/update-preview article update view",
            "system/TArticle/update article update", "system/TArticle/update-info article get edit",
            "system/TArticle/info article get", "system/TArticle/del article del",
            "system/TArticle/share-statistics article get hit:share_num", "system/user/dynamic article list dyn",
            "belles-lettres/list belles list", "belles-lettres/my belles list me", "belles-lettres/dynamic belles list dyn",
            "belles-lettres/cate cate list A kind=belles", "belles-lettres/create-preview belles add draft view",
            "belles-lettres/create belles publish", "belles-lettres/update-preview belles update view",
            "belles-lettres/update belles update", "belles-lettres/update-info belles get edit",
            "belles-lettres/my-statics belles stats",
            "school-article/list school_article list", "school-article/my school_article list me",
            "school-article/dynamic school_article list dyn", "school-article/cate cate list A kind=school",
            "school-article/create-preview school_article add draft view", "school-article/create school_article publish",
            "school-article/update-preview school_article update view", "school-article/update school_article update",
            "school-article/update-info school_article get edit", "school-article/my-statics school_article stats",
            "system/TArticleZan/add zan add ref:article_id c:zan n:notice_zan uniq",
            "system/TArticleZan/deletezan zan del ref:article_id c:zan",
            "system/TArticleComments/add comment add ref:article_id c:post_num n:notice_comment",
            "system/TArticleComments/comment-child-list comment list by:pid",
            "system/TArticleCommentsZan/add czan add ref:comments_id c:zan_num uniq",
            "system/TArticleCommentsZan/delete czan del ref:comments_id c:zan_num",
            "system/TArticleCollect/collect collect add ref:article_id uniq",
            "system/TArticleCollect/delete collect del ref:article_id",
            "system/TArticleCollect/article-collect collect list me j:article_id skip:type",
            "user/belles-lettres-collect collect list me j:article_id type=2",
            "user/school-article-collect collect list me j:article_id type=3",
            "system/TArticleViewLog/add viewlog add ref:article_id c:hits",
            "system/TArticleViewLog/appmylist viewlog list me j:article_id",
            "system/TArticleReport/add report add ref:article_id",
            "system/fans/add fans add ref:other_id n:notice_fans uniq notme", "system/fans/delete fans del ref:other_id",
            "system/fans/list fans list me j:other_id", "system/fans/my/list fans list other_id=@me j:owner_id",
            "system/TGovNotice/system notice_system list me", "system/TGovNotice/system/info notice_system get",
            "system/TGovNotice/system/count notice_system count", "system/TGovNotice/system/read notice_system read",
            "system/TGovNotice/zan notice_zan list me", "system/TGovNotice/zan/count notice_zan count",
            "system/TGovNotice/zan/read notice_zan read", "system/TGovNotice/fans notice_fans list me",
            "system/TGovNotice/fans/count notice_fans count", "system/TGovNotice/fans/read notice_fans read",
            "system/TGovNotice/comment notice_comment list me", "system/TGovNotice/comment/count notice_comment count",
            "system/TGovNotice/comment/read notice_comment read", "system/TGovNotice/comment-info notice_comment get",
            "notice/belles-lettres-comment notice_comment list me", "notice/school-article-comment notice_comment list me",
            "notice/order notice_order list me",
            "system/TAddress/add address add one:is_default", "system/TAddress/update address update one:is_default",
            "user/address-default address update one:is_default", "system/TAddress/delete address del",
            "system/TAddress/mylist address list me A def",
            "goods/list goods list", "goods/info goods get info", "order/cart cart upsert",
            "order/cart-list cart list me", "order/cart-del cart del", "order/cart-batch-del cart del",
            "order/create order order", "order/list order list me", "order/info order get info",
            "order/delete order del", "order/batch-cart-create order order", "user/pay order pay",
            "school/list school list", "school/search school list", "school/info school get hit:view_count",
            "common/school school list A", "adver/adv-list advert list",
            "system/TArticleTemplate/applist template list A",
            "system/TPractice/list practice list", "system/TPractice/mylist plog list me j:p_id A",
            "system/TPractice/info practice get", "system/TPractice practice get",
            "system/TPracticeLog/add plog add ref:p_id uniq", "system/TAnswer/list answer list by:tid",
            "system/TIdea/add idea add", "system/TIdea/applist idea list me",
            "system/TGerenAuth/add gauth add", "system/TDanweiAuth dauth add",
            "system/TPracticeLog/querySign order track", "user/express-certificate order postage",
            "system/TPracticeLog/apply-certificate order postage", "system/InfoGather practice get",
            "system/InfoGather/certificateModel certificate get", "system/TPractice/online-certificate practice cert",
            "user/certificate-order order get",   // push: a certificate order's detail
            "user/mypractice mypractice add",   // an entry the practice page submits
    };
    /** The id field the app's beans read, per collection (every item also has "id"). */
    private static final Map<String, String> ID_KEYS = new HashMap<>();
    /** Params that page, sign or locate a request rather than describe an item. */
    private static final Set<String> CONTROL = new HashSet<>(Arrays.asList("token", "pageNum", "pageSize", "page",
            "limit", "longitude", "latitude", "lat", "lon", "radio", "phone_type", "uuid"));
    /** Params searched as text in title/name/nickname. */
    private static final Set<String> SEARCH = new HashSet<>(Arrays.asList("title", "keyword", "keywords", "params"));
    private static final Map<String, String> NOTICE_TEXT = new HashMap<>();
    private static final Map<String, String[]> TABLE = new LinkedHashMap<>();

    static {
        for (String row : ROUTES) {
            String[] t = row.split(" ");
            TABLE.put(t[0], Arrays.copyOfRange(t, 1, t.length));
        }
        for (String c : new String[]{"article", "belles", "school_article"}) ID_KEYS.put(c, "article_id");
        for (String c : new String[]{"notice_zan", "notice_fans", "notice_comment", "notice_order"}) ID_KEYS.put(c, "message_id");
        ID_KEYS.put("comment", "comments_id");
        ID_KEYS.put("address", "address_id");
        ID_KEYS.put("cart", "cart_id");
        ID_KEYS.put("order", "order_id");
        ID_KEYS.put("goods", "goods_id");
        ID_KEYS.put("school", "school_id");
        ID_KEYS.put("notice_system", "letter_id");
        ID_KEYS.put("user", "user_id");
        NOTICE_TEXT.put("notice_zan", "赞了你的文章");
        NOTICE_TEXT.put("notice_fans", "关注了你");
        NOTICE_TEXT.put("notice_comment", "评论了你的文章");
    }

    private final Map<String, List<JsonObject>> colls = new HashMap<>();
    private final Map<String, JsonObject> byId = new HashMap<>();
    private final Map<String, JsonElement> objects = new HashMap<>();
    private final Map<String, JsonObject> regions = new HashMap<>();
    private long nextId = 1000;

    /** Seed: {"users":[..], "collections":{"name":[..]}, "objects":{"path": data}}; "{base}" in it is the server's address. */
    ApiStore(File seed, String base) throws IOException {
        if (seed == null) return;
        File address = new File(seed.getParentFile(), "../../main/assets/address.json");   // the regions the app's pickers offer
        if (address.exists()) addRegions(JsonParser.parseString(new String(Files.readAllBytes(address.toPath()), StandardCharsets.UTF_8)).getAsJsonObject().get("data"));
        JsonObject s = JsonParser.parseString(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8).replace("{base}", base)).getAsJsonObject();
        List<Map.Entry<String, JsonElement>> all = new ArrayList<>();
        if (s.has("users")) for (JsonElement u : s.getAsJsonArray("users")) all.add(new java.util.AbstractMap.SimpleEntry<>("user", u));
        if (s.has("collections")) {
            for (Map.Entry<String, JsonElement> c : s.getAsJsonObject("collections").entrySet()) {
                for (JsonElement it : c.getValue().getAsJsonArray()) all.add(new java.util.AbstractMap.SimpleEntry<>(c.getKey(), it));
            }
        }
        for (Map.Entry<String, JsonElement> e : all) {
            String id = str(e.getValue().getAsJsonObject(), "id");
            if (id != null && id.matches("\\d{1,15}")) nextId = Math.max(nextId, Long.parseLong(id) + 1);
        }
        for (Map.Entry<String, JsonElement> e : all) {
            JsonObject it = e.getValue().getAsJsonObject();
            List<JsonObject> list = coll(e.getKey());
            insert(e.getKey(), it, str(it, "id"));
            list.remove(0);
            list.add(it);   // seeds keep file order; new items go first
        }
        if (s.has("objects")) for (Map.Entry<String, JsonElement> e : s.getAsJsonObject("objects").entrySet()) objects.put(e.getKey(), e.getValue());
    }

    // ------------------------------------------------------------------ users (for ApiServer)

    List<JsonObject> users() {
        return coll("user");
    }

    JsonObject userByMobile(String mobile) {
        for (JsonObject u : users()) if (mobile != null && mobile.equals(str(u, "mobile"))) return u;
        return null;
    }

    JsonObject newUser(String mobile, String password, int role, String nickname, String avatar) {
        JsonObject u = new JsonObject();
        u.addProperty("mobile", mobile);
        if (password != null) u.addProperty("password", password);
        u.addProperty("nickname", nickname == null || "null".equals(nickname) ? "用户" + mobile.substring(mobile.length() - 4) : nickname);
        u.addProperty("avatar", avatar == null || "null".equals(avatar) ? "" : avatar);
        u.addProperty("role", role);
        u.addProperty("is_auth", 0);
        u.addProperty("integral", 0);
        u.addProperty("is_certificate", "0");
        u.addProperty("qq", 0);
        u.addProperty("wechat", 0);
        u.addProperty("expiration_time", "");
        u.addProperty("autograph", "");
        u.addProperty("level", 1);
        u.addProperty("level_desc", "Lv.1");
        insert("user", u, null);
        return u;
    }

    JsonObject get(String id) {
        return id == null ? null : byId.get(id);
    }

    /** A region of address.json by its code, as ProvinceBean reads it; null when unknown. */
    JsonObject region(String code) {
        return code == null ? null : regions.get(code);
    }

    private void addRegions(JsonElement list) {
        if (list == null) return;
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject r = e.getAsJsonObject();
            JsonObject b = new JsonObject();
            b.addProperty("region_name", str(r, "fullname"));
            b.addProperty("parent_id", str(r, "parent_code"));
            b.addProperty("region_id", str(r, "code"));
            regions.put(str(r, "code"), b);
            addRegions(r.get("child"));
        }
    }

    int count(String coll, String field, String value) {
        int n = 0;
        for (JsonObject it : coll(coll)) if (value != null && value.equals(str(it, field))) n++;
        return n;
    }

    // ------------------------------------------------------------------ dispatch

    JsonObject handle(ApiServer.Req r) {
        String path = r.path;
        String tail = null;
        String[] route = TABLE.get(path);
        int cut = path.lastIndexOf('/');
        if (route == null && objects.containsKey(path)) return ApiServer.ok(objects.get(path));
        if (route == null && cut > 0 && TABLE.containsKey(path.substring(0, cut))) {
            route = TABLE.get(path.substring(0, cut));
            tail = path.substring(cut + 1);
        }
        if (route == null) route = infer(path);
        if (route == null) return ApiServer.fail(404, "接口不存在：" + path);
        if (route.length == 3 && route[2].startsWith("#")) tail = route[2].substring(1);
        String coll = route[0];
        String op = route[1];
        Map<String, String> o = new HashMap<>();
        List<String[]> fixed = new ArrayList<>();
        for (int i = 2; i < route.length; i++) {
            String t = route[i];
            if (t.startsWith("#")) continue;
            if (t.contains("=")) fixed.add(t.split("=", 2));
            else if (t.contains(":")) o.put(t.substring(0, t.indexOf(':')), t.substring(t.indexOf(':') + 1));
            else o.put(t, "");
        }
        boolean needUser = !op.equals("list") && !op.equals("get") && !op.equals("top") && !op.equals("zh")
                || o.containsKey("me") || route.length > 2 && Arrays.toString(route).contains("@me");
        if (needUser && r.user == null) return ApiServer.needLogin(r);
        switch (op) {
            case "list":
                return list(coll, o, fixed, r);
            case "add":
                return add(coll, o, r, tail);
            case "publish":
                return publish(coll, r);
            case "update":
                return update(coll, o, r, tail);
            case "get": {
                JsonObject it = find(coll, r.params, tail);
                if (it == null) return ApiServer.fail(500, "内容不存在或已删除");
                if (o.containsKey("hit")) {
                    String f = o.get("hit").isEmpty() ? "hits" : o.get("hit");
                    it.addProperty(f, num(it, f) + 1);
                }
                JsonObject out = decorate(it, r.user, r.base);
                if (coll.equals("practice")) practiceState(out, r.user);
                if (coll.equals("notice_comment")) {   // the viewer's reply to the comment noticed
                    for (JsonObject c : coll("comment")) {
                        if (str(it, "comments_id") != null && str(it, "comments_id").equals(str(c, "pid")) && owner(c, r.user)) {
                            out.add("reply", wrap("content", c.get("content")));
                            break;
                        }
                    }
                }
                // the reading page's bean takes these as booleans: missing means allowed, "0" not
                for (String k : new String[]{"allow_zan", "allow_comment"}) if (!o.containsKey("info") && !o.containsKey("edit")) out.addProperty(k, !"0".equals(str(it, k)));
                if (o.containsKey("edit")) {
                    String text = str(out, "content");
                    if (text != null && !text.startsWith("[")) {
                        out.addProperty("content", "[" + wrap("html", new JsonPrimitive("<p style=\"\">" + escape(text) + "</p>")) + "]");
                    }
                    out.add("info", out.deepCopy());
                }
                return ApiServer.ok(o.containsKey("info") ? wrap("info", out) : out);
            }
            case "del":
                return del(coll, o, r, tail);
            case "count": {
                int n = 0;
                for (JsonObject it : coll(coll)) if (owner(it, r.user) && !"1".equals(str(it, "is_read"))) n++;
                JsonObject out = ApiServer.ok(null);
                out.addProperty("data", n);
                return out;
            }
            case "read": {
                String id = first(r.params.get("letterId"), tail, r.params.get("id"));
                for (JsonObject it : coll(coll)) {
                    if (owner(it, r.user) && (id == null || id.equals(str(it, "id")))) it.addProperty("is_read", 1);
                }
                return ApiServer.ok(null);
            }
            case "stats": {
                int n = 0, zan = 0, post = 0, hits = 0;
                for (JsonObject it : coll(coll)) {
                    if (!owner(it, r.user) || it.has("draft")) continue;
                    n++;
                    zan += num(it, "zan");
                    post += num(it, "post_num");
                    hits += num(it, "hits");
                }
                JsonObject s = new JsonObject();
                s.addProperty("total_article", String.valueOf(n));
                s.addProperty("total_zan", String.valueOf(zan));
                s.addProperty("total_post_num", String.valueOf(post));
                s.addProperty("total_hits", String.valueOf(hits));
                return ApiServer.ok(s);
            }
            case "top": {
                JsonObject top = new JsonObject();
                for (JsonObject it : coll(coll)) {
                    if (it.has("top_slot") && !top.has(str(it, "top_slot")) && !hidden(coll, it, r.user)) top.add(str(it, "top_slot"), decorate(it, r.user, r.base));
                }
                return ApiServer.ok(top);
            }
            case "zh": {
                JsonObject z = new JsonObject();
                z.add("userliest", search("user", r.params.get("params"), r));
                z.add("articleList", search(coll, r.params.get("params"), r));
                return ApiServer.ok(z);
            }
            case "pay": {
                JsonObject it = find(coll, r.params, tail);
                if (it == null || !owner(it, r.user)) return ApiServer.fail(500, "订单不存在");
                return ApiServer.ok(payAnswer(it, r.params.get("type")));
            }
            case "upsert":
                return cart(r);
            case "order":
                return order(r);
            case "postage":
                return postage(r);
            case "track": {
                JsonObject it = find(coll, r.params, tail);
                if (it == null || !owner(it, r.user)) return ApiServer.fail(500, "暂无物流信息");
                JsonObject l = new JsonObject();
                l.addProperty("message", str(it, "status_desc"));
                l.addProperty("nu", str(it, "order_sn"));
                l.addProperty("state", str(it, "status"));
                l.add("data", new JsonArray());
                return ApiServer.ok(wrap("list", l));
            }
            case "cert": {
                JsonObject p = find(coll, r.params, tail);
                if (p == null || plog(p, r.user) == null) return ApiServer.fail(500, "请先参加社会实践");
                JsonObject c = get(str(p, "cid"));
                JsonObject out = new JsonObject();
                out.addProperty("image", str(c, "image"));
                return ApiServer.ok(out);
            }
            default:
                return ApiServer.fail(404, "接口不存在：" + path);
        }
    }

    /** Route of an unlisted path from its last word (a trailing number is the id). */
    private static String[] infer(String path) {
        String[] seg = path.split("/");
        int last = seg.length - 1;
        String tail = null;
        if (last > 0 && seg[last].matches("\\d+")) tail = seg[last--];
        String w = seg[last].toLowerCase();
        String op = w.matches(".*(delete|del|remove|cancel).*") ? "del"
                : w.matches(".*(list|page|search|find).*|my.*") ? "list"
                : w.matches(".*(add|save|insert|release|publish|create|collect|follow|zan|like).*") ? "add"
                : w.matches(".*(update|edit).*") ? "update"
                : w.matches(".*(info|detail|get).*") ? "get"
                : w.endsWith("count") ? "count" : w.endsWith("read") ? "read" : null;
        if (op == null || last == 0) return null;
        String coll = String.join("/", Arrays.copyOfRange(seg, 0, last));
        return tail == null ? new String[]{coll, op} : new String[]{coll, op, "#" + tail};
    }

    // ------------------------------------------------------------------ ops

    private JsonObject list(String coll, Map<String, String> o, List<String[]> fixed, ApiServer.Req r) {
        String me = r.user == null ? null : str(r.user, "user_id");
        Map<String, String> f = fields(r.params);
        if (o.containsKey("skip")) f.remove(o.get("skip"));
        if (o.containsKey("by")) fixed.add(new String[]{o.get("by"), String.valueOf(r.params.get(o.get("by")))});
        String target = null;
        if (o.containsKey("dyn")) {
            target = first(f.remove("other_id"), f.remove("user_id"), me);
            f.remove("userId");
            fixed.add(new String[]{"user_id", target == null ? "-" : target});
        }
        Set<String> keys = new HashSet<>();
        for (JsonObject it : coll(coll)) keys.addAll(it.keySet());
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject it : coll(coll)) {
            if (it.has("draft") || hidden(coll, it, r.user) || o.containsKey("me") && !owner(it, r.user)) continue;
            if (o.containsKey("follow") && (me == null || !follows(me, str(it, "user_id")) && !me.equals(str(it, "user_id")))) continue;
            if (!matches(it, fixed, f, keys, me)) continue;
            JsonObject shown = o.containsKey("j") ? joined(it, o.get("j")) : it;
            if (shown != null) hits.add(shown);
        }
        if (o.containsKey("near")) near(hits, r.params);
        int page = (int) Math.max(1, parse(first(r.params.get("pageNum"), r.params.get("page"), "1")));
        int size = (int) parse(first(r.params.get("pageSize"), r.params.get("limit"), "0"));
        List<JsonObject> shown = size <= 0 ? hits : hits.subList(Math.min(hits.size(), (page - 1) * size), Math.min(hits.size(), page * size));
        JsonArray rows = new JsonArray();
        for (JsonObject it : shown) rows.add(decorate(it, r.user, r.base));
        JsonElement data;
        if (o.containsKey("def") && r.params.containsKey("isDefault")) {
            if (rows.size() == 0) return ApiServer.fail(204, "默认收货地址不存在");
            data = wrap("info", rows.get(0));
        } else if (o.containsKey("A")) {
            data = rows;
        } else {
            JsonObject d = wrap("list", rows);
            d.addProperty("total", hits.size());
            JsonObject user = get(target);
            if (user != null) {
                JsonObject info = decorate(user, r.user, r.base);
                info.addProperty("fansNum", count("fans", "other_id", target));
                info.addProperty("fans_count", count("fans", "other_id", target));
                info.addProperty("followNum", count("fans", "owner_id", target));
                info.addProperty("foucs_count", count("fans", "owner_id", target));
                d.add("userinfo", info);
            }
            data = d;
        }
        JsonObject out = ApiServer.ok(data);
        out.add("rows", rows);
        out.addProperty("total", hits.size());
        return out;
    }

    private JsonObject add(String coll, Map<String, String> o, ApiServer.Req r, String tail) {
        Map<String, String> f = fields(r.params);
        String key = idKey(coll);
        JsonObject old = get(f.get(key));
        if (old != null && coll(coll).contains(old)) return update(coll, o, r, f.get(key));
        JsonObject it = new JsonObject();
        for (Map.Entry<String, String> e : f.entrySet()) it.addProperty(e.getKey(), e.getValue());
        String ref = o.get("ref");
        if (ref != null && tail != null && !it.has(ref)) it.addProperty(ref, tail);
        JsonObject target = ref == null ? null : get(str(it, ref));
        if (ref != null && target == null) return ApiServer.fail(500, "内容不存在或已删除");
        String me = str(r.user, "user_id");
        if (o.containsKey("notme") && me.equals(str(target, "user_id"))) return ApiServer.fail(500, "不能关注自己");
        if (o.containsKey("draft")) {   // where it was written, when the phone knew it
            for (String k : new String[]{"longitude", "latitude"}) if (parseDouble(r.params.get(k)) != 0) it.addProperty(k, r.params.get(k));
        }
        if (o.containsKey("uniq")) {
            for (JsonObject x : coll(coll)) {
                if (me.equals(str(x, "owner_id")) && str(it, ref).equals(str(x, ref))) return ApiServer.ok(decorate(x, r.user, r.base));
            }
        }
        if (o.containsKey("snap")) {
            for (Map.Entry<String, JsonElement> e : target.entrySet()) {
                if (!it.has(e.getKey()) && !e.getKey().equals("id") && !e.getKey().equals("owner_id")) it.add(e.getKey(), e.getValue());
            }
        }
        Map<String, JsonArray> urls = new LinkedHashMap<>();
        for (Object[] up : r.uploads) {
            urls.computeIfAbsent((String) up[0], k -> new JsonArray()).add(r.server.saveFile(r.base, (String) up[1], (byte[]) up[2]));
        }
        for (Map.Entry<String, JsonArray> e : urls.entrySet()) it.add(e.getKey(), e.getValue());
        it.addProperty("owner_id", me);
        if (!it.has("user_id")) it.addProperty("user_id", me);
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        it.addProperty("created_at", now);
        it.addProperty("the_time", now);
        if (o.containsKey("draft")) it.addProperty("draft", true);
        insert(coll, it, null);
        one(coll, o, it);
        if (o.containsKey("c")) target.addProperty(o.get("c"), num(target, o.get("c")) + 1);
        if (o.containsKey("n")) notice(o.get("n"), it, target, r.user);
        if (o.containsKey("view")) return ApiServer.ok(viewUrl(r.base, it));
        if (o.containsKey("id")) return ApiServer.ok(it.get("id"));
        return ApiServer.ok(decorate(it, r.user, r.base));
    }

    /** Publishes the caller's latest draft with the params sent now (status, allow_comment, cover ...). */
    private JsonObject publish(String coll, ApiServer.Req r) {
        for (JsonObject it : coll(coll)) {
            if (it.has("draft") && owner(it, r.user)) {
                for (Map.Entry<String, String> e : fields(r.params).entrySet()) it.addProperty(e.getKey(), e.getValue());
                it.remove("draft");
                cover(it);
                // its kind, as the lists read it: 1 article, 2 belles-lettres, 3 school article
                if (!it.has("type")) it.addProperty("type", String.valueOf(Arrays.asList("article", "belles", "school_article").indexOf(coll) + 1));
                JsonObject d = new JsonObject();
                d.addProperty("article_id", str(it, "id"));
                d.addProperty("image", str(it, "cover_image"));
                return ApiServer.ok(d);
            }
        }
        return ApiServer.fail(500, "请先编辑内容并预览");
    }

    /** The list rows' pictures (images, images_count) from the cover sent: one picture or three, comma-separated. */
    private static void cover(JsonObject it) {
        JsonArray images = new JsonArray();
        for (String url : String.valueOf(first(str(it, "cover_image"), "")).split(",")) if (!url.isEmpty()) images.add(url);
        it.add("images", images);
        it.addProperty("images_count", images.size());
    }

    private JsonObject update(String coll, Map<String, String> o, ApiServer.Req r, String tail) {
        JsonObject it = find(coll, r.params, tail);
        if (it == null) return ApiServer.fail(500, "内容不存在或已删除");
        if (!owner(it, r.user)) return ApiServer.fail(500, "无权修改");
        for (Map.Entry<String, String> e : fields(r.params).entrySet()) {
            if (!e.getKey().equals("id") && !e.getKey().equals(idKey(coll))) it.addProperty(e.getKey(), e.getValue());
        }
        if (r.params.containsKey("coverImage")) cover(it);
        one(coll, o, it);
        return ApiServer.ok(o.containsKey("view") ? viewUrl(r.base, it) : decorate(it, r.user, r.base));
    }

    private JsonObject del(String coll, Map<String, String> o, ApiServer.Req r, String tail) {
        String ids = first(tail, r.params.get("id"), r.params.get(idKey(coll)), r.params.get(idKey(coll) + "s"));
        if (o.containsKey("ref")) ids = first(ids, r.params.get(o.get("ref")));
        if (ids == null) return ApiServer.fail(500, "参数错误");
        Set<String> set = new HashSet<>(Arrays.asList(ids.split(",")));
        for (String id : ids.split(",")) {
            JsonObject n = get(id);   // a fan notice of the caller (消息 → 粉丝) stands for its user
            if (o.containsKey("ref") && coll("notice_fans").contains(n) && owner(n, r.user)) set.add(str(n, "user_id"));
        }
        int removed = 0;
        for (JsonObject it : new ArrayList<>(coll(coll))) {
            boolean hit = set.contains(str(it, "id")) || o.containsKey("ref") && set.contains(str(it, o.get("ref")));
            if (!hit || !owner(it, r.user)) continue;
            coll(coll).remove(it);
            byId.remove(str(it, "id"));
            removed++;
            JsonObject target = o.containsKey("ref") ? get(str(it, o.get("ref"))) : null;
            if (target != null && o.containsKey("c")) target.addProperty(o.get("c"), Math.max(0, num(target, o.get("c")) - 1));
        }
        return removed == 0 ? ApiServer.fail(500, "内容不存在或已删除") : ApiServer.ok(null);
    }

    /** A notice for the owner of what was liked/commented/followed, shown in the message lists. */
    private void notice(String coll, JsonObject it, JsonObject target, JsonObject actor) {
        JsonObject parent = get(str(it, "pid"));   // a reply notifies the author of the comment replied to
        JsonObject of = parent != null ? parent : target;
        String to = str(it, "other_id") != null ? str(it, "other_id") : first(str(of, "owner_id"), str(of, "user_id"));
        if (to == null || to.equals(str(actor, "user_id"))) return;
        JsonObject n = new JsonObject();
        n.addProperty("owner_id", to);
        n.addProperty("user_id", str(actor, "user_id"));
        n.addProperty("type", parent != null ? "2" : "1");
        n.addProperty("content", str(it, "content"));
        if (it.has("comments_id")) n.addProperty("comments_id", str(it, "comments_id"));
        n.addProperty("msg", str(actor, "nickname") + NOTICE_TEXT.get(coll) + (it.has("content") ? "：" + str(it, "content") : ""));
        if (target.has("article_id")) {
            n.addProperty("article_id", str(target, "article_id"));
            n.addProperty("title", str(target, "title"));
            n.addProperty("main_image", picOf(target));
            JsonObject a = new JsonObject();
            a.addProperty("article_id", str(target, "article_id"));
            a.addProperty("title", str(target, "title"));
            a.addProperty("pic", picOf(target));
            n.add("article", a);
        }
        n.addProperty("is_read", 0);
        n.addProperty("created_at", str(it, "created_at"));
        insert(coll, n, null);
    }

    // ------------------------------------------------------------------ points mall and social practice

    /** order/cart: one row per user, goods and spec; sending it again sets that row's num. */
    private JsonObject cart(ApiServer.Req r) {
        JsonObject line = line(get(r.params.get("goods_id")), r.params.get("attr_id"), (int) parse(r.params.get("num")));
        if (line == null) return ApiServer.fail(500, "请选择商品规格");
        String me = str(r.user, "user_id");
        for (JsonObject x : coll("cart")) {
            if (me.equals(str(x, "owner_id")) && str(line, "goods_id").equals(str(x, "goods_id")) && str(line, "attr_id").equals(str(x, "attr_id"))) {
                x.add("num", line.get("num"));
                return ApiServer.ok(decorate(x, r.user, r.base));
            }
        }
        line.addProperty("owner_id", me);
        insert("cart", line, null);
        return ApiServer.ok(decorate(line, r.user, r.base));
    }

    /** A goods line of a cart or order: the goods with the chosen spec's points and price; null without both. */
    private JsonObject line(JsonObject goods, String attrId, int num) {
        if (goods == null || !coll("goods").contains(goods) || num < 1 || !goods.has("attr")) return null;
        for (JsonElement e : goods.getAsJsonArray("attr")) {
            JsonObject a = e.getAsJsonObject();
            if (!str(a, "attr_id").equals(attrId)) continue;
            JsonObject l = new JsonObject();
            l.addProperty("goods_id", str(goods, "id"));
            l.addProperty("attr_id", attrId);
            l.addProperty("title", str(goods, "title"));
            l.addProperty("goods_name", str(goods, "title") + " " + str(a, "attr"));
            l.addProperty("img", str(goods, "img"));
            l.addProperty("integral", str(a, "integral"));
            l.addProperty("goods_price", str(a, "goods_price"));
            l.addProperty("num", String.valueOf(num));
            return l;
        }
        return null;
    }

    /**
     * order/create (goods_id, attr_id, num) and order/batch-cart-create (the caller's cart_ids): the
     * order is built from the goods and the address held, its points are taken (refused when the
     * user has too few), the cart rows used are removed and an order notice is written. An order
     * with no money to pay is paid with the points; one with money waits for the payment.
     */
    private JsonObject order(ApiServer.Req r) {
        String me = str(r.user, "user_id");
        List<JsonObject> lines = new ArrayList<>();
        List<JsonObject> used = new ArrayList<>();
        if (r.params.containsKey("cart_ids")) {
            Set<String> ids = new HashSet<>(Arrays.asList(r.params.get("cart_ids").split(",")));
            for (JsonObject c : coll("cart")) {
                if (!ids.contains(str(c, "id")) || !me.equals(str(c, "owner_id"))) continue;
                used.add(c);
                lines.add(line(get(str(c, "goods_id")), str(c, "attr_id"), num(c, "num")));
            }
        } else {
            lines.add(line(get(r.params.get("goods_id")), r.params.get("attr_id"), (int) parse(r.params.get("num"))));
        }
        if (lines.isEmpty() || lines.contains(null)) return ApiServer.fail(500, "商品不存在或已下架");
        JsonObject address = get(r.params.get("address_id"));
        if (address == null || !coll("address").contains(address) || !owner(address, r.user)) return ApiServer.fail(500, "请填写收货地址");
        int points = 0;
        double price = 0;
        JsonArray goods = new JsonArray();
        for (JsonObject l : lines) {
            points += num(l, "integral") * num(l, "num");
            price += Double.parseDouble(str(l, "goods_price")) * num(l, "num");
            goods.add(l);
        }
        if (points > num(r.user, "integral")) return ApiServer.fail(500, "积分不足，当前积分" + num(r.user, "integral"));
        r.user.addProperty("integral", num(r.user, "integral") - points);
        for (JsonObject c : used) {
            coll("cart").remove(c);
            byId.remove(str(c, "id"));
        }
        JsonObject o = newOrder(me, "1", price, price == 0);
        o.addProperty("total_integral", String.valueOf(points));
        o.add("goods", goods);
        o.add("collect", collect(address));
        for (JsonElement g : goods) g.getAsJsonObject().addProperty("order_id", str(o, "id"));
        orderNotice(o);
        return ApiServer.ok(payAnswer(o, r.params.get("type")));
    }

    /** The receiver and address of an order, copied from an address of the user. */
    private static JsonObject collect(JsonObject address) {
        JsonObject collect = new JsonObject();
        for (String k : new String[]{"consignee", "consignee_tel", "province", "city", "district", "address"}) collect.add(k, address.get(k));
        return collect;
    }

    /** The order notice (消息 → 订单消息) of a new order; its type is the order's (1 goods, 2 certificate). */
    private void orderNotice(JsonObject o) {
        JsonObject n = new JsonObject();
        n.addProperty("owner_id", str(o, "owner_id"));
        n.addProperty("order_id", str(o, "id"));
        n.addProperty("type", str(o, "type"));
        n.addProperty("msg", "您的订单" + str(o, "order_sn") + "已提交，" + str(o, "status_desc"));
        n.addProperty("is_read", 0);
        n.addProperty("created_at", str(o, "created_at"));
        insert("notice_order", n, null);
    }

    /**
     * user/express-certificate (the 种子证书: the certificate of kind "seed") and apply-certificate (id: a
     * practice the user joined, its certificate cid): a postage order to the caller's default address.
     */
    private JsonObject postage(ApiServer.Req r) {
        JsonObject practice = null;
        JsonObject certificate = null;
        if (r.path.endsWith("apply-certificate")) {
            practice = get(r.params.get("id"));
            if (plog(practice, r.user) == null) return ApiServer.fail(500, "请先参加社会实践");
            certificate = get(str(practice, "cid"));
        }
        if (practice == null) for (JsonObject c : coll("certificate")) if ("seed".equals(str(c, "kind"))) certificate = c;
        JsonObject address = null;
        for (JsonObject a : coll("address")) if (address == null && owner(a, r.user) && "1".equals(str(a, "is_default"))) address = a;
        if (address == null) return ApiServer.fail(500, "请填写收货地址");
        JsonElement config = objects.get("common/config");
        String postage = config == null ? null : str(config.getAsJsonObject(), "postage");
        JsonObject o = newOrder(str(r.user, "user_id"), "2", Double.parseDouble(first(postage, "0")), false);
        o.addProperty("total_integral", "0");
        if (practice != null) o.addProperty("p_id", str(practice, "id"));
        if (certificate != null) {   // the certificate order's detail
            o.addProperty("goods_name", str(certificate, "name"));
            o.addProperty("main_image", str(certificate, "image"));
        }
        o.add("goods", new JsonArray());
        o.add("collect", collect(address));
        orderNotice(o);
        return ApiServer.ok(payAnswer(o, first(r.params.get("paytype"), r.params.get("type"))));
    }

    private JsonObject newOrder(String owner, String type, double price, boolean paid) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        JsonObject o = new JsonObject();
        o.addProperty("owner_id", owner);
        o.addProperty("type", type);
        o.addProperty("order_sn", new SimpleDateFormat("yyyyMMdd").format(new Date()) + nextId);
        o.addProperty("total_price", String.format("%.2f", price));
        o.addProperty("real_price", String.format("%.2f", price));
        o.addProperty("is_preferential", "0");
        o.addProperty("pay_status", paid ? "1" : "0");
        o.addProperty("status", paid ? "2" : "1");
        JsonElement status = objects.get("order/status");
        JsonElement desc = status == null ? null : status.getAsJsonObject().getAsJsonObject("list").get(str(o, "status"));
        o.addProperty("status_desc", desc == null ? null : desc.getAsString());
        o.addProperty("created", now);
        o.addProperty("created_at", now);
        insert("order", o, null);
        return o;
    }

    /** {order_id, response}: what the payment SDK is given, a text for Alipay, an object for WeChat, none for points. */
    private static JsonObject payAnswer(JsonObject order, String type) {
        JsonObject pay = new JsonObject();
        pay.addProperty("order_id", str(order, "id"));
        if ("2".equals(type)) {
            // The WeChat object here has prepayid, package, noncestr and timestamp, but no appid,
            // partnerid or sign, which a WeChat Pay app request also carries. The prepayid is made
            // from the order number rather than issued by WeChat. Likewise, the Alipay text below
            // holds only out_trade_no and total_amount, with no app_id or sign.
            JsonObject wx = new JsonObject();
            wx.addProperty("prepayid", "wx" + str(order, "order_sn"));
            wx.addProperty("package", "Sign=WXPay");
            wx.addProperty("noncestr", str(order, "order_sn"));
            wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.add("response", wx);
        } else if ("1".equals(type)) {
            pay.addProperty("response", "out_trade_no=" + str(order, "order_sn") + "&total_amount=" + str(order, "real_price"));
        }
        return pay;
    }

    /** The user's log of a practice (the practice joined), or null. */
    private JsonObject plog(JsonObject practice, JsonObject user) {
        if (practice == null || user == null) return null;
        for (JsonObject x : coll("plog")) {
            if (str(practice, "id").equals(str(x, "p_id")) && str(user, "user_id").equals(str(x, "owner_id"))) return x;
        }
        return null;
    }

    /** A practice as the viewer sees it: pid (the practice), and, once joined, join_status 2 and receive 1 (a certificate to claim). */
    private void practiceState(JsonObject p, JsonObject viewer) {
        JsonObject log = plog(get(str(p, "id")), viewer);
        p.addProperty("pid", str(p, "id"));
        p.addProperty("join_status", log != null ? 2 : p.has("model") ? 0 : -1);   // -1: no form to join with
        p.addProperty("receive", log == null ? 0 : 1);
        p.addProperty("cer_status", log == null ? 0 : num(log, "cer_status"));
    }

    // ------------------------------------------------------------------ helpers

    private List<JsonObject> coll(String name) {
        return colls.computeIfAbsent(name, k -> new ArrayList<>());
    }

    private static String idKey(String coll) {
        return ID_KEYS.containsKey(coll) ? ID_KEYS.get(coll) : "id";
    }

    /** Gives the item its id (fresh unless given) under "id" and the bean's id field; newest first. */
    private void insert(String coll, JsonObject it, String id) {
        if (id == null) id = String.valueOf(nextId++);
        it.addProperty("id", id);
        it.addProperty(idKey(coll), id);
        if (coll.equals("user")) it.addProperty("userId", Long.parseLong(id));
        coll(coll).add(0, it);
        byId.put(id, it);
    }

    private JsonObject find(String coll, Map<String, String> p, String tail) {
        String key = idKey(coll);
        String camel = key.indexOf('_') > 0 ? key.substring(0, key.indexOf('_')) + "Id" : key;
        String id = first(tail, p.get(key), p.get(camel), p.get("id"), p.get("message_id"), p.get("letter_id"));
        JsonObject it = get(id);
        return it != null && coll(coll).contains(it) ? it : null;
    }

    /** The params as item fields: camelCase keys also under snake_case (cateId → cate_id). */
    private static Map<String, String> fields(Map<String, String> p) {
        Map<String, String> out = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : p.entrySet()) {
            String k = e.getKey();
            if (CONTROL.contains(k)) continue;
            out.put(k, e.getValue());
            String snake = k.replaceAll("([a-z])([A-Z])", "$1_$2").toLowerCase();
            if (!snake.equals(k)) out.putIfAbsent(snake, e.getValue());
        }
        return out;
    }

    /** Fixed filters must hold; a param filters only if some item of the collection has that field. */
    private static boolean matches(JsonObject it, List<String[]> fixed, Map<String, String> f, Set<String> keys, String me) {
        for (String[] kv : fixed) {
            String v = str(it, kv[0]);
            if (kv[1].equals("*") ? v == null || v.isEmpty() : !(kv[1].equals("@me") ? me : kv[1]).equals(v)) return false;
        }
        for (Map.Entry<String, String> e : f.entrySet()) {
            String v = e.getValue();
            if (v == null || v.isEmpty() || "null".equals(v) || "0".equals(v)) continue;
            if (SEARCH.contains(e.getKey())) {
                String text = str(it, "title") + "|" + str(it, "name") + "|" + str(it, "nickname");
                if (!text.contains(v)) return false;
            } else if (keys.contains(e.getKey()) && !v.equals(str(it, e.getKey()))) {
                return false;
            }
        }
        return true;
    }

    private JsonArray search(String coll, String text, ApiServer.Req r) {
        JsonArray out = new JsonArray();
        Map<String, String> f = new HashMap<>();
        f.put("params", text);
        for (JsonObject it : coll(coll)) {
            if (!it.has("draft") && !hidden(coll, it, r.user) && matches(it, new ArrayList<>(), f, it.keySet(), null)) out.add(decorate(it, r.user, r.base));
        }
        return out;
    }

    /** The relation item overlaid by the item it points to (null when that one is gone). */
    private JsonObject joined(JsonObject it, String field) {
        JsonObject target = get(str(it, field));
        if (target == null) return null;
        JsonObject o = it.deepCopy();
        for (Map.Entry<String, JsonElement> e : target.entrySet()) o.add(e.getKey(), e.getValue());
        return o;
    }

    private void one(String coll, Map<String, String> o, JsonObject it) {
        String f = o.get("one");
        if (f == null || !"1".equals(str(it, f))) return;
        for (JsonObject x : coll(coll)) {
            if (x != it && java.util.Objects.equals(str(it, "owner_id"), str(x, "owner_id"))) x.addProperty(f, "0");
        }
    }

    /** A copy for the answer: no password, the author's summary, and what the viewer did with it. */
    JsonObject decorate(JsonObject it, JsonObject viewer, String base) {
        JsonObject o = it.deepCopy();
        o.remove("password");
        o.remove("draft");
        String me = str(viewer, "user_id");
        JsonObject author = get(str(it, "user_id"));
        if (author != null && author != it && coll("user").contains(author)) {
            JsonObject u = new JsonObject();
            for (String k : new String[]{"user_id", "nickname", "avatar", "role", "company", "is_auth"}) {
                if (author.has(k)) u.add(k, author.get(k));
            }
            u.add("nick_name", author.get("nickname"));
            JsonObject level = new JsonObject();
            level.addProperty("level", num(author, "level"));
            level.addProperty("level_desc", author.has("level_desc") ? str(author, "level_desc") : "");
            u.add("level_info", level);
            o.add("user", u);
            if (!o.has("nickname")) o.add("nickname", author.get("nickname"));
            if (!o.has("avatar")) o.add("avatar", author.get("avatar"));
        }
        if (o.has("userId") && !str(o, "user_id").equals(me)) {
            o.remove("mobile");
            o.remove("qq_unionid");
            o.remove("wechat_unionid");
        }
        if (o.has("nickname") && !o.has("nick_name")) o.add("nick_name", o.get("nickname"));
        if (o.has("user_id")) {
            String a = str(o, "user_id");
            int focus = me != null && follows(me, a) ? 1 : 0;
            o.addProperty("is_self", a.equals(me) ? 1 : 0);
            for (String k : new String[]{"is_focus", "is_follow", "isfocus", "is_foucs"}) o.addProperty(k, focus);
        }
        if (o.has("article_id")) {
            o.addProperty("is_zan", has("zan", me, "article_id", str(o, "article_id")) ? 1 : 0);
            o.addProperty("is_collect", has("collect", me, "article_id", str(o, "article_id")) ? 1 : 0);
            JsonObject cate = get(str(o, "cate_id"));
            if (cate != null && coll("cate").contains(cate)) o.addProperty("articleCate", str(cate, "name"));
            if (coll("article").contains(it) && !o.has("form_type")) o.addProperty("form_type", "1");
            // the row's picture (我的 → 动态): the cover's first
            if (o.has("images") && o.getAsJsonArray("images").size() > 0 && !o.has("main_image")) o.add("main_image", o.getAsJsonArray("images").get(0));
            if (base != null && !o.has("url")) o.addProperty("url", base + "/ruoyi-admin/view/" + str(o, "article_id"));
            if (base != null && !o.has("share_url")) o.addProperty("share_url", base + "/ruoyi-admin/view/" + str(o, "article_id"));
        }
        if (o.has("comments_id")) o.addProperty("is_zan", has("czan", me, "comments_id", str(o, "comments_id")) ? 1 : 0);
        return o;
    }

    /** A 不公开 article (status "0") of someone else than the viewer. */
    private static boolean hidden(String coll, JsonObject it, JsonObject viewer) {
        return Arrays.asList("article", "belles", "school_article").contains(coll) && "0".equals(str(it, "status")) && !owner(it, viewer);
    }

    /** Keeps the items within 50 km of the longitude/latitude sent, nearest first. */
    private static void near(List<JsonObject> hits, Map<String, String> p) {
        double lon = parseDouble(p.get("longitude")), lat = parseDouble(p.get("latitude"));
        Map<JsonObject, Double> km = new java.util.IdentityHashMap<>();
        for (JsonObject it : hits) {
            if (!it.has("longitude") || !it.has("latitude")) continue;
            double dLat = Math.toRadians(parseDouble(str(it, "latitude")) - lat), dLon = Math.toRadians(parseDouble(str(it, "longitude")) - lon);
            double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(parseDouble(str(it, "latitude")))) * Math.pow(Math.sin(dLon / 2), 2);
            km.put(it, 6371 * 2 * Math.asin(Math.sqrt(a)));
        }
        hits.removeIf(it -> !km.containsKey(it) || km.get(it) > 50);
        hits.sort((x, y) -> Double.compare(km.get(x), km.get(y)));
    }

    private boolean follows(String me, String other) {
        return has("fans", me, "other_id", other);
    }

    private boolean has(String coll, String owner, String field, String value) {
        if (owner == null || value == null) return false;
        for (JsonObject x : coll(coll)) if (owner.equals(str(x, "owner_id")) && value.equals(str(x, field))) return true;
        return false;
    }

    /** Whether the viewer owns it (owner_id, else the author user_id); items of no one belong to all. */
    private static boolean owner(JsonObject it, JsonObject viewer) {
        String o = first(str(it, "owner_id"), str(it, "user_id"));
        return o == null || o.equals(str(viewer, "user_id"));
    }

    /** The page that shows an item (title, then its html or content), answered for previews. */
    String html(String id) {
        JsonObject it = get(id);
        if (it == null) return "<html><body>内容不存在</body></html>";
        String body = it.has("html") ? str(it, "html") : escape(String.valueOf(str(it, "content")));
        if (first(str(it, "video")) != null) body = "<video controls src=\"" + attr(str(it, "video")) + "\"></video>" + body;
        return "<html><head><meta charset=\"utf-8\"><title>" + escape(String.valueOf(str(it, "title"))) + "</title></head><body><h1>"
                + escape(String.valueOf(str(it, "title"))) + "</h1><div>" + body + "</div>" + comments(id) + "</body></html>";
    }

    /** The article's comments, each with the links the app's JS bridge answers (reply, showReplyListDialog). */
    private String comments(String articleId) {
        StringBuilder out = new StringBuilder("<ul id=\"comments\">");
        for (JsonObject c : coll("comment")) {
            if (!articleId.equals(str(c, "article_id")) || get(str(c, "pid")) != null) continue;
            JsonObject d = decorate(c, null, null);
            JsonObject j = new JsonObject();
            j.addProperty("commentId", str(c, "id"));
            for (String k : new String[]{"user_id", "nickname", "avatar", "content", "zan_num", "created_at"}) j.addProperty(k, d.has(k) ? str(d, k) : "");
            j.addProperty("is_zan", 0);
            out.append("<li><b>").append(escape(j.get("nickname").getAsString())).append("</b> ").append(escape(j.get("content").getAsString()))
                    .append(" <a href=\"").append(attr("javascript:android.reply('" + js(str(c, "id")) + "','" + js(j.get("nickname").getAsString()) + "')"))
                    .append("\">回复</a> <a href=\"").append(attr("javascript:android.showReplyListDialog('" + js(j.toString()) + "')"))
                    .append("\">").append(count("comment", "pid", str(c, "id"))).append("条回复</a></li>");
        }
        return out.append("</ul>").toString();
    }

    private static String attr(String s) {
        return escape(s).replace("\"", "&quot;");
    }

    private static String js(String s) {
        return s.replace("\\", "\\\\").replace("'", "\\'");
    }

    private static JsonObject viewUrl(String base, JsonObject it) {
        JsonObject d = new JsonObject();
        d.addProperty("url", base + "/ruoyi-admin/view/" + str(it, "id"));
        return d;
    }

    private static String picOf(JsonObject it) {
        if (it.has("main_image") && it.get("main_image").isJsonPrimitive()) return str(it, "main_image");
        if (it.has("cover_image")) return str(it, "cover_image");
        JsonElement images = it.get("images");
        return images != null && images.isJsonArray() && images.getAsJsonArray().size() > 0 ? images.getAsJsonArray().get(0).getAsString() : "";
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String key) {
        return (int) parse(str(o, key));
    }

    private static long parse(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    private static double parseDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    private static String first(String... values) {
        for (String v : values) if (v != null && !v.isEmpty() && !"null".equals(v)) return v;
        return null;
    }
}
