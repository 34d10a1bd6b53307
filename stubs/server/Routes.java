/*
 * Stand-in for the FortuneClub backend: the routes of net/NetWorkInterface that the app calls (paths under
 * /api/v2/) and the web pages under /wap/, each working on the data StubServer keeps. Field names follow the app's entities.
 */
package server;

import static server.StubServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Routes {
    private static final int PAGE_SIZE = 10;
    private static final Random RANDOM = new Random();

    static void register() {
        add("system/getAppType", false, r -> obj("is_release", str(app(), "is_release")));
        add("system/upgrade", false, Routes::upgrade);
        add("system/setDevice", false, r -> log("devices", r, "device_id", "production", "system_version", "device_model", "channel"));
        add("advers/addPushLog", false, r -> log("ad_logs", r, "adver_id", "adver_action"));
        add("login/sendCode", false, Routes::sendCode);
        add("login/validateCode", false, Routes::validateCode);
        add("login/login", false, Routes::login);
        add("login/logout", true, r -> {
            tokens.remove(r.p("api_token"));
            return null;
        });
        add("login/logoff", true, r -> {
            list("members").remove(r.member);
            tokens.values().removeIf(str(r.member, "member_id")::equals);
            return null;
        });
        add("members/resetPassword", true, Routes::resetPassword);
        add("members/currentStatus", true, r -> obj("is_vip", "" + num(r.member, "is_vip"), "is_qualified", "" + num(r.member, "is_qualified"),
                "is_auth", auth(r.member) == null ? "0" : "1", "score", "" + num(r.member, "risk_score"), "auth", auth(r.member)));
        add("members/center", false, Routes::center);
        add("members/noticeCount", true, Routes::noticeCount);
        add("members/risktest", true, Routes::riskTest);
        add("members/auth", true, Routes::auth);
        add("members/qualifiedUp", true, r -> {
            r.member.addProperty("is_qualified", 1);
            return null;
        });
        add("members/feedback", true, r -> {
            if (r.p("content").trim().isEmpty()) throw new Fail(400, "请输入反馈内容");
            return log("feedback", r, "content");
        });
        add("members/location", true, r -> {
            for (String k : new String[]{"city", "lng", "lat"}) r.member.addProperty(k, r.p(k));
            return null;
        });
        add("members/mobileCount", true, r -> log("calls", r, "mobile"));
        add("members/sharelogs", true, Routes::shareLog);
        add("index", false, Routes::index);
        add("articles", false, r -> {
            String category = r.p("category_id");
            return page(r, "index".equals(r.p("type")) ? where("articles", a -> num(a, "index") == 1)
                    : where("articles", a -> category.isEmpty() || category.equals(str(a, "category_id"))), "news", Routes::news);
        });
        add("articles/category", false, r -> json(all("categories"), c -> obj("category_id", str(c, "category_id"), "name", str(c, "name"))));
        add("articles/show", false, r -> news(need(find("articles", "article_id", r.p("article_id")), "文章不存在")));
        add("articles/lives", false, Routes::lives);
        add("articles/videos", false, r -> page(r, all("videos"), "news", v -> linked(v, "/wap/video/" + str(v, "id"))));
        add("financials", false, r -> finance(financial(r)));
        add("financials/show_share", false, r -> finance(financial(r)));
        add("financials/show", false, r -> {
            JsonObject f = financial(r), g = manager(r.member);
            return obj("financials", f.get("items"), "is_manager", num(f, "is_manager"), "wechat_code", str(g, "wechat_code"),
                    "manager", obj("manager_name", str(g, "name"), "manager_avatar", str(g, "avatar"), "manager_info", str(g, "info"), "manager_mobile", str(g, "mobile")));
        });
        add("share/getShareData", false, r -> {
            JsonObject a = activity(need("activity".equals(r.p("share_model")) ? find("activitys", "activity_id", r.p("id")) : null, "分享的内容不存在"));
            return obj("share_url", str(a, "vxurl"), "share_image", str(a, "thumb"), "share_title", str(a, "title"), "share_intro", str(a, "share_intro"));
        });
        add("activitys", false, Routes::activitys);
        add("products", false, Routes::products);
        add("products/show", false, Routes::product);
        add("products/evaluate", true, r -> {
            product(r);
            if (r.i("evaluate_star", 0) < 1 || r.i("evaluate_star", 0) > 5) throw new Fail(400, "请选择兴趣程度");
            return log("evaluations", r, "product_id", "evaluate_star");
        });
        add("products/interest", true, r -> {
            product(r);
            return log("interests", r, "product_id", "interest");
        });
        add("orders", true, r -> page(r, orders(r.member), "orders", o -> with(o, "url", "/wap/order/" + str(o, "order_id"))));
        add("orders/stockNews", true, r -> {
            JsonObject o = find("orders", "order_id", r.p("order_id"));
            if (o == null || !str(o, "member_id").equals(str(r.member, "member_id"))) throw new Fail(400, "订单不存在");
            return obj("news", json(where("stock_news", n -> str(n, "order_id").equals(str(o, "order_id"))),
                    n -> with(n, "url", n.has("pdf") ? "" : "/wap/stocknews/" + str(n, "id"), "pdf", str(n, "pdf"))));
        });
        add("score", false, Routes::score);
        add("score/sign", true, Routes::sign);
        add("score/list", false, Routes::goodsList);
        add("welfares", false, r -> with(page(r, all("welfares"), "welfares", w -> w), "foot_text", str(app(), "foot_text")));
    }

    // ---- system, login and member routes ----

    private static JsonElement upgrade(Req r) {
        JsonObject app = app(), m = r.member, g = manager(m);
        boolean forced = older(r.p("app_version"), str(app, "min_version")); // below the lowest version still served
        return obj("force_update", "" + forced,
                "recommend_update", "" + (!forced && older(r.p("app_version"), str(app, "version_name"))),
                "version_name", str(app, "version_name"), "download_url", str(app, "download_url"), "risk_period", num(app, "risk_period"),
                "is_vip", m == null ? "" : "" + num(m, "is_vip"), "advers", app.get("ad"),
                "liveUpdate", m == null ? null : obj("is_vip", "" + num(m, "is_vip"), "member_id", str(m, "member_id"),
                        "city_id", str(g, "city_id"), "city_name", cityName(str(g, "city_id")), "manager_name", str(g, "name"),
                        "manager_avatar", str(g, "avatar"), "manager_mobile", str(g, "mobile"), "manager_wechat", str(g, "wechat")));
    }

    /** Whether version a ("1.2.10") is below b, compared number by number. */
    private static boolean older(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int cmp = Integer.compare(i < x.length ? toInt(x[i], 0) : 0, i < y.length ? toInt(y[i], 0) : 0);
            if (cmp != 0) return cmp < 0;
        }
        return false;
    }

    private static JsonElement sendCode(Req r) {
        String mobile = r.p("mobile");
        if (!mobile.matches("1\\d{10}")) throw new Fail(400, "请输入有效手机号");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        codes.put(mobile, code);
        codeExpiry.put(mobile, System.currentTimeMillis() + 5 * 60 * 1000);
        // The code only goes to the server's console here; no text message reaches the phone, as
        // it would from the real backend.
        System.out.println("[SMS] " + mobile + " 验证码 " + code + "，5分钟内有效");
        return null;
    }

    private static void checkCode(String mobile, String code) {
        if (!code.equals(lastCode(mobile))) throw new Fail(400, "验证码错误或已过期");
    }

    private static JsonElement validateCode(Req r) {
        String mobile = mobile(r);
        checkCode(mobile, r.p("code"));
        if ("reset_password".equals(r.p("action")) && find("members", "mobile", mobile) == null) throw new Fail(400, "该手机号尚未注册");
        return null;
    }

    /** Password login; code login (403 for an unknown mobile); code plus password sets it: registration, or reset by action. */
    private static JsonElement login(Req r) {
        String mobile = mobile(r), code = r.p("code"), password = r.p("password");
        JsonObject m = find("members", "mobile", mobile);
        if (code.isEmpty()) {
            if (m == null || !password.equals(str(m, "password"))) throw new Fail(400, "手机号或密码错误");
        } else {
            checkCode(mobile, code);
            if (!password.isEmpty()) {
                if ("reset_password".equals(r.p("action"))) {
                    if (m == null) throw new Fail(400, "该手机号尚未注册");
                } else if (m != null) {
                    throw new Fail(400, "该手机号已注册，请直接登录");
                } else {
                    m = register(mobile);
                }
                m.addProperty("password", password);
            } else if (m == null) {
                throw new Fail(403, "该手机号尚未注册，请设置密码");
            }
            codes.remove(mobile);
            codeExpiry.remove(mobile);
        }
        if (!r.p("device_token").isEmpty()) m.addProperty("device_token", r.p("device_token"));
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(m, "member_id"));
        JsonObject g = manager(m);
        return obj("manager", obj("name", str(g, "name"), "mobile", str(g, "mobile"), "wechat", str(g, "wechat"), "avatar", str(g, "avatar"),
                        "city_id", str(g, "city_id"), "city_name", cityName(str(g, "city_id"))),
                "member", obj("mobile", mobile, "api_token", token, "is_vip", num(m, "is_vip"), "is_qualified", num(m, "is_qualified"),
                        "vip_number", str(m, "vip_number"), "member_id", str(m, "member_id"), "tag", m.get("tag")));
    }

    private static JsonObject register(String mobile) {
        int id = 1000;
        for (JsonObject o : all("members")) id = Math.max(id, toInt(str(o, "member_id"), 0));
        JsonObject m = obj("member_id", "" + (id + 1), "mobile", mobile, "name", "", "vip_number", "", "avatar", "", "code_img", "/files/qr_" + (id + 1) + ".png",
                "is_vip", 0, "is_qualified", 0, "manager_id", str(manager(null), "manager_id"), "tag", new JsonArray(), "points", 0,
                "risk_score", 0, "score_start", "", "score_end", "", "real_name", "", "idcard", "", "msg_total", 0);
        list("members").add(m);
        return m;
    }

    private static JsonElement resetPassword(Req r) {
        if (!r.p("old_password").equals(str(r.member, "password"))) throw new Fail(400, "原密码错误");
        if (r.p("password").isEmpty()) throw new Fail(400, "请输入新密码");
        if (!r.p("password").equals(r.p("repeat_password"))) throw new Fail(400, "两次密码输入不一致");
        r.member.addProperty("password", r.p("password"));
        return null;
    }

    private static JsonElement center(Req r) {
        JsonObject m = r.member;
        JsonObject d = with(memberPages(m), "banners", banners("member"), "code_img", str(m, "code_img"));
        if (m != null) {
            double invest = 0, interest = 0;
            for (JsonObject o : orders(m)) {
                invest += Double.parseDouble(str(o, "invest_money"));
                interest += Double.parseDouble(str(o, "earning_money"));
            }
            d.add("member", obj("name", str(m, "name"), "vip_number", str(m, "vip_number"), "avatar", str(m, "avatar")));
            d.add("moneys", obj("invest", String.format("%.2f", invest), "interest", String.format("%.2f", interest)));
        }
        return d;
    }

    private static JsonElement noticeCount(Req r) {
        String city = str(manager(r.member), "city_id");
        return obj("articles_count", where("articles", a -> num(a, "index") == 1).size(),
                "product_count", where("products", p -> "募集中".equals(str(p, "product_status_txt"))).size(),
                "activity_count", openActivities(city).size(),
                "card_count", where("welfares", w -> num(w, "is_seen") == 0).size(),
                "order_notify_count", (int) orders(r.member).stream().filter(o -> num(o, "is_due") == 1).count());
    }

    private static JsonElement riskTest(Req r) {
        int score = r.i("score", -1);
        if (score < 0) throw new Fail(400, "测评分数无效");
        r.member.addProperty("risk_score", score);
        r.member.addProperty("score_start", LocalDate.now().toString());
        r.member.addProperty("score_end", LocalDate.now().plusDays(num(app(), "risk_period")).toString());
        return null;
    }

    private static JsonElement auth(Req r) {
        String name = r.p("real_name").trim(), idcard = r.p("idcard").trim();
        if (name.isEmpty()) throw new Fail(400, "请输入真实姓名");
        if (!idcard.matches("\\d{17}[\\dXx]")) throw new Fail(400, "身份证号码格式不正确");
        r.member.addProperty("real_name", name);
        r.member.addProperty("idcard", idcard);
        return obj("is_vip", num(r.member, "is_vip"));
    }

    /** Points for the first share of each item only. */
    private static JsonElement shareLog(Req r) {
        String[] ref = !r.p("activity_id").isEmpty() ? new String[]{"activitys", "activity_id", r.p("activity_id")}
                : !r.p("article_id").isEmpty() ? new String[]{"articles", "article_id", r.p("article_id")}
                : new String[]{"financials", "date", r.p("financial_date").replace('.', '-')};
        need(find(ref[0], ref[1], ref[2]), "分享的内容不存在");
        if (!r.member.has("shared")) r.member.add("shared", new JsonArray());
        JsonArray shared = r.member.getAsJsonArray("shared");
        JsonPrimitive item = new JsonPrimitive(ref[0] + ":" + ref[2]);
        int give = 0;
        if (!shared.contains(item)) {
            shared.add(item);
            give = num(app(), "share_score");
            r.member.addProperty("points", num(r.member, "points") + give);
        }
        log("share_logs", r, "activity_id", "article_id", "financial_date", "channel", "share_type");
        return obj("give_score", give);
    }

    // ---- content routes ----

    private static JsonElement index(Req r) {
        JsonObject m = r.member, latest = latestFinancial();
        return with(memberPages(m), "banners", banners("index"), "videos", app().get("videos"), "financials", latest == null ? null : finance(latest),
                "activitys", json(openActivities(str(manager(m), "city_id")), Routes::activity), "auth", auth(m),
                "is_auth", auth(m) == null ? 0 : 1, "is_vip", num(m, "is_vip"), "score_start", str(m, "score_start"), "score_end", str(m, "score_end"));
    }

    /** Night talks: upcoming ones first (soonest first), then past ones (latest first), paged together. */
    private static JsonElement lives(Req r) {
        List<JsonObject> l = all("lives");
        l.sort(Comparator.comparingInt(x -> num(x, "days") >= 0 ? num(x, "days") : 1000000 - num(x, "days")));
        JsonObject d = page(r, l, "history", x -> with(linked(x, "/wap/live/" + str(x, "article_id")),
                "live_date", LocalDate.now().plusDays(num(x, "days")).toString()));
        JsonArray future = new JsonArray(), history = new JsonArray();
        for (JsonElement e : d.getAsJsonArray("history")) (num(e.getAsJsonObject(), "days") >= 0 ? future : history).add(e);
        d.add("future", future);
        d.add("history", history);
        return d;
    }

    private static JsonObject financial(Req r) {
        String date = r.p("financial_date").replace('.', '-');
        JsonObject f = date.isEmpty() ? latestFinancial() : find("financials", "date", date);
        return need(f, "暂无该日的财经点评");
    }

    private static JsonObject latestFinancial() {
        return all("financials").stream().max(Comparator.comparing(f -> str(f, "date"))).orElse(null);
    }

    private static JsonObject finance(JsonObject f) {
        String date = str(f, "date");
        return obj("url", "/wap/financial/" + date, "vxurl", "/wap/financial/" + date + "/share", "share_title", str(f, "title"),
                "share_intro", str(f, "share_intro"), "share_img", str(f, "share_img"), "show_img", str(f, "share_img"), "date", date.replace('-', '.'));
    }

    private static JsonElement activitys(Req r) {
        String city = r.p("city_id").isEmpty() || "0".equals(r.p("city_id")) ? str(manager(r.member), "city_id") : r.p("city_id");
        Map<String, JsonArray> byTime = new LinkedHashMap<>();
        for (JsonObject a : where("activitys", a -> city.equals(str(a, "city_id")))) {
            byTime.computeIfAbsent(str(a, "time"), t -> new JsonArray()).add(activity(a));
        }
        JsonArray groups = new JsonArray();
        byTime.forEach((time, lists) -> groups.add(obj("time", time, "lists", lists)));
        return obj("banners", banners("activity"), "activitys", groups, "citys", list("cities"));
    }

    private static JsonElement products(Req r) {
        String keyword = r.p("keyword").trim();
        JsonObject d = page(r, where("products", p -> str(p, "product_name").contains(keyword) || str(p, "product_tag").contains(keyword)), "products", p -> {
            JsonObject c = with(p);
            c.remove("detail");
            return c;
        });
        return with(d, "score", num(r.member, "risk_score"), "is_auth", auth(r.member) == null ? 0 : 1);
    }

    private static JsonElement product(Req r) {
        JsonObject p = need(find("products", "product_id", r.p("product_id")), "产品不存在");
        JsonObject d = p.has("detail") ? p.getAsJsonObject("detail") : new JsonObject();
        return obj("name", str(p, "product_name"), "short_intro", str(p, "product_point"), "collect_range", str(d, "collect_range"),
                "time", str(p, "product_fund_time"), "infos", d.has("infos") ? d.get("infos") : new JsonArray(),
                "intros", d.has("intros") ? d.get("intros") : new JsonArray(), "files", d.has("files") ? d.get("files") : new JsonArray());
    }

    private static JsonElement score(Req r) {
        JsonObject m = r.member, app = app();
        List<JsonObject> goods = all("goods");
        int shown = Math.min(num(app, "goods_on_index"), goods.size());
        return obj("name", str(m, "name").isEmpty() ? str(m, "vip_number") : str(m, "name"), "score", num(m, "points"),
                "is_signed", m != null && LocalDate.now().toString().equals(str(m, "signed_on")) ? "1" : "0",
                "goods_more", goods.size() > shown ? "1" : "0", "score_records", str(app, "score_records"), "get_score", str(app, "get_score"),
                "hot", json(where("goods", g -> num(g, "hot") == 1).stream().limit(3).collect(Collectors.toList()), Routes::goods), "goods", json(goods.subList(0, shown), Routes::goods));
    }

    private static JsonElement sign(Req r) {
        String today = LocalDate.now().toString();
        if (today.equals(str(r.member, "signed_on"))) throw new Fail(400, "今日已签到");
        int points = num(app(), "sign_score");
        r.member.addProperty("signed_on", today);
        r.member.addProperty("points", num(r.member, "points") + points);
        JsonArray sentences = app().getAsJsonArray("sentences");
        return obj("num", points, "sentence", sentences.get(LocalDate.now().getDayOfYear() % sentences.size()));
    }

    /** Goods of a class (0 = all), order 0 as stored, 1 price up, 2 price down. */
    private static JsonElement goodsList(Req r) {
        int cls = r.i("class", 0), order = r.i("order", 0);
        List<JsonObject> l = where("goods", g -> cls == 0 || num(g, "class_id") == cls);
        if (order == 1) l.sort(Comparator.comparingInt(g -> num(g, "price")));
        if (order == 2) l.sort(Comparator.comparingInt(g -> -num(g, "price")));
        JsonObject d = page(r, l, "goods", Routes::goods);
        return with(d, "page_num", d.get("page_count"), "classes", list("goods_classes"));
    }

    // ---- shapes ----

    private static JsonObject news(JsonObject a) {
        JsonObject c = find("categories", "category_id", str(a, "category_id"));
        String id = str(a, "article_id");
        return with(a, "url", "/wap/article/" + id + "/show", "vxurl", "/wap/article/" + id + "/share",
                "category_name", str(c, "name"), "back_color", str(c, "back_color"), "font_color", str(c, "font_color"));
    }

    private static JsonObject activity(JsonObject a) {
        return with(linked(a, "/wap/activity/" + str(a, "activity_id")), "thumb_index", str(a, "thumb"));
    }

    private static JsonObject goods(JsonObject g) {
        return with(g, "link", "/wap/goods/" + str(g, "id"));
    }

    private static JsonObject linked(JsonObject o, String url) {
        return with(o, "url", url, "vxurl", url + "/share");
    }

    /** What the home page and the member centre both give: the club's pages, and the member's pages and counters (empty when logged out). */
    private static JsonObject memberPages(JsonObject m) {
        JsonObject app = app();
        return obj("introduce_url", str(app, "introduce_url"), "welfare_url", str(app, "welfare_url"),
                "messages_url", m == null ? "" : "/wap/messages/" + str(m, "member_id"),
                "assets_url", orders(m).isEmpty() ? "" : "/wap/assets/" + str(m, "member_id"), "msg_total", num(m, "msg_total"), "score", num(m, "risk_score"));
    }

    private static JsonArray banners(String place) {
        JsonArray out = new JsonArray();
        for (JsonObject b : where("banners", b -> place.equals(str(b, "place")))) {
            String ident = str(b, "ident");
            JsonObject item = "activity".equals(ident) ? find("activitys", "activity_id", str(b, "id"))
                    : "article".equals(ident) ? find("articles", "article_id", str(b, "id")) : null;
            JsonObject e = item == null ? b : "activity".equals(ident) ? activity(item) : news(item);
            out.add(obj("thumb", str(b, "thumb"), "url", str(e, "url"), "ident", ident, "share_content", item == null ? null
                    : obj("share_id", str(b, "id"), "share_title", str(e, "title"), "share_intro", str(e, "share_intro") + str(e, "short_intro"),
                    "share_img", str(e, "thumb"), "vxurl", str(e, "vxurl"))));
        }
        return out;
    }

    /** A small web page for /wap/<kind>/<id>/..., naming the item it shows when there is one. */
    static String page(String path) {
        String[] s = path.split("/");
        String[][] kinds = {{"article", "articles", "article_id"}, {"activity", "activitys", "activity_id"}, {"live", "lives", "article_id"},
                {"video", "videos", "id"}, {"goods", "goods", "id"}, {"order", "orders", "order_id"}, {"stocknews", "stock_news", "id"},
                {"financial", "financials", "date"}};
        JsonObject item = null;
        for (String[] k : kinds) if (s.length > 3 && k[0].equals(s[2])) item = find(k[1], k[2], s[3]);
        String title = item == null ? "FortuneClub" : str(item, "title") + str(item, "name") + str(item, "product_name");
        String text = item == null ? path : str(item, "short_intro") + str(item, "share_intro") + str(item, "date");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + esc(title) + "</title></head><body><h3>" + esc(title) + "</h3><p>" + esc(text) + "</p></body></html>";
    }

    // ---- data helpers ----

    static JsonObject member(String id) {
        return id == null ? null : find("members", "member_id", id);
    }

    private static JsonObject app() {
        return seed.getAsJsonObject("app");
    }

    /** The member's manager; with no member, the first one. */
    private static JsonObject manager(JsonObject m) {
        JsonObject g = m == null ? null : find("managers", "manager_id", str(m, "manager_id"));
        return g != null ? g : all("managers").get(0);
    }

    private static String cityName(String id) {
        return str(find("cities", "city_id", id), "city_name");
    }

    private static JsonObject auth(JsonObject m) {
        return str(m, "real_name").isEmpty() ? null : obj("real_name", str(m, "real_name"), "idcard", str(m, "idcard"));
    }

    private static List<JsonObject> orders(JsonObject m) {
        return where("orders", o -> m != null && str(o, "member_id").equals(str(m, "member_id")));
    }

    /** The activities of a city that have not ended. */
    private static List<JsonObject> openActivities(String city) {
        return where("activitys", a -> city.equals(str(a, "city_id")) && !"已结束".equals(str(a, "status_str")));
    }

    private static JsonElement log(String kind, Req r, String... keys) {
        JsonObject e = obj("member_id", str(r.member, "member_id"), "time", LocalDateTime.now().toString());
        for (String k : keys) e.addProperty(k, r.p(k));
        list(kind).add(e);
        return null;
    }

    private static JsonArray list(String name) {
        if (!seed.has(name)) seed.add(name, new JsonArray());
        return seed.getAsJsonArray(name);
    }

    private static List<JsonObject> all(String name) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : list(name)) l.add(e.getAsJsonObject());
        return l;
    }

    private static List<JsonObject> where(String name, Predicate<JsonObject> p) {
        return all(name).stream().filter(p).collect(Collectors.toList());
    }

    private static JsonObject find(String name, String key, String value) {
        return all(name).stream().filter(o -> str(o, key).equals(value)).findFirst().orElse(null);
    }

    private static JsonObject need(JsonObject o, String msg) {
        if (o == null) throw new Fail(400, msg);
        return o;
    }

    private static JsonArray json(List<JsonObject> l, Function<JsonObject, JsonElement> f) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) a.add(f.apply(o));
        return a;
    }

    private static JsonObject page(Req r, List<JsonObject> l, String key, Function<JsonObject, JsonElement> f) {
        int p = Math.max(1, r.i("page", 1));
        List<JsonObject> sub = l.subList(Math.min(l.size(), (p - 1) * PAGE_SIZE), Math.min(l.size(), p * PAGE_SIZE));
        return obj("page", p, "page_count", (l.size() + PAGE_SIZE - 1) / PAGE_SIZE, "all_count", l.size(), key, json(sub, f));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
