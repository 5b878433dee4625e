// Part of the stand-in for the app's platform server: the shop's technicians (list and search, favorites,
// blacklist, profile and its edits, photos, labels, invitations, recruitment, evaluation, teams).
// A technician belongs to the shop of its serviceId; one who served the shop's orders is a partner.
package server;

import static server.PlatformServer.error;
import static server.PlatformServer.needLogin;
import static server.PlatformServer.num;
import static server.PlatformServer.ok;
import static server.PlatformServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Registers routes on the in-memory server that read and change its shared JSON lists
 * (technicians, techPhotos, techGroups, techBlack, techFavorites, orders) in place, so later
 * requests see each edit. At registration it turns the minute offsets in created and groupJoined
 * into millisecond times counted from startTime, so it must run after the data is loaded. Most
 * handlers first check the session's shop through shop or ownTech. ownTech admits a technician
 * only if he is the shop's own, a partner with an order of the shop, or one the shop marked. Lists
 * are filtered by inTag and matches, paged by page and rendered by view.
 */
final class TechRoutes {
    /** Fields of /modify stored under another name; the rest keep their own name. */
    private static final String[][] RENAMED = {{"nickname", "nick"}, {"techSpecial", "special"}, {"note", "pauseNote"}};
    private static final String[] NUMERIC = {"status", "confirmType", "sellerRecommend", "special"};
    /** The qualification photos (tech_img type group1), each saved by /modify under its type. */
    private static final List<String> QUALIFY = java.util.Arrays.asList("cardPhoto", "cardPhotoBack", "qualifyPhoto",
            "healthPhoto", "policecheckPhoto", "educationPhoto", "otherPhoto");
    private static final java.util.Random RANDOM = new java.util.Random();
    /** Fields every request carries about the caller, not about the technician. */
    private static final List<String> CALLER = java.util.Arrays.asList("userId", "adminId", "udid", "imei", "channel", "platform");

    private TechRoutes() {
    }

    static void register(PlatformServer s) {
        for (String name : new String[]{"techBlack", "techFavorites", "techGroups"}) {
            for (JsonElement e : s.list(name)) {
                JsonObject o = e.getAsJsonObject();
                if (o.has("created")) {
                    o.addProperty("time", s.startTime + o.remove("created").getAsLong() * 60000);
                }
            }
        }
        // When a team member joined its team (minutes before the start in data.json).
        for (JsonElement e : s.list("technicians")) {
            JsonObject t = e.getAsJsonObject();
            if (t.has("groupJoined")) {
                t.addProperty("groupTime", s.startTime + t.remove("groupJoined").getAsLong() * 60000);
            }
        }

        // The list by tag (search), status tab (statusType) and the filter dialog's fields; without /v4
        // (the order screens' technician drop-down) the shop's own technicians.
        PlatformServer.Handler techList = r -> {
            String shop = shop(r, r.part(4));
            if (shop == null) {
                return r.admin() == null ? needLogin() : error("无权查看该店铺");
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.list("technicians")) {
                JsonObject t = e.getAsJsonObject();
                if (inTag(s, shop, t, r.p("search", "ownTech")) && matches(s, shop, t, r)) {
                    found.add(t);
                }
            }
            int total = found.size();
            int online = (int) found.stream().filter(t -> num(t, "status") == 1).count();
            if (r.num("statusType", -1) != -1) {
                found.removeIf(t -> num(t, "status") != r.num("statusType", -1));
            }
            JsonObject answer = ok(page(s, shop, found, r));
            answer.addProperty("total", total);
            answer.addProperty("onlineTechNum", online);
            answer.addProperty("offlineTechNum", total - online);
            return answer;
        };
        s.route("GET", "/daoway/rest/technicians/seller_by/*/v4", techList);
        s.route("GET", "/daoway/rest/technicians/seller_by/*", techList);

        s.route("POST", "/daoway/rest/technicians/*/techFavorite", r -> mark(s, r, "techFavorites"));
        s.route("POST", "/daoway/rest/technicians/*/techBlack", r -> mark(s, r, "techBlack"));
        s.route("GET", "/daoway/rest/technicians/*/techBlackList", r -> {
            String shop = shop(r, r.part(3));
            if (shop == null) {
                return needLogin();
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.list("techBlack")) {
                JsonObject b = e.getAsJsonObject();
                JsonObject t = s.find("technicians", "dwid", str(b, "dwid"));
                if (shop.equals(str(b, "serviceId")) && t != null) {
                    found.add(t);
                }
            }
            found.sort((a, b) -> Long.compare(time(s, shop, b), time(s, shop, a)));
            return ok(page(s, shop, found, r));
        });

        s.route("GET", "/daoway/rest/technician/*/by_seller", r -> {
            JsonObject t = ownTech(s, r);
            if (t == null) {
                return refused(r);
            }
            JsonObject v = view(s, str(r.admin(), "serviceId"), t);
            // His withdrawals from the shop waiting to be paid.
            v.addProperty("newTechnicianWithdrawCount", (int) java.util.stream.StreamSupport.stream(s.list("techWithdrawals").spliterator(), false)
                    .map(JsonElement::getAsJsonObject).filter(w -> "NEW".equals(str(w, "state"))
                            && str(w, "userId").equals(str(r.admin(), "userId")) && str(w, "technicianId").equals(str(t, "technicianId"))).count());
            return ok(v);
        });

        // Any of the profile's fields; status 0 pauses (with the reason in note), 1 resumes.
        s.route("POST", "/daoway/rest/technician/*/modify", r -> {
            JsonObject t = ownTech(s, r);
            if (t == null) {
                return refused(r);
            }
            if (r.has("mytags") && r.p("mytags").split(",").length > 2) {
                return error("最多选择2个标签");
            }
            if (r.params.containsKey("availableDays") && !r.has("availableDays")) {
                return error("请至少选择一天可接单日期");
            }
            if (r.has("startTime") && r.p("startTime").compareTo(r.p("endTime", "")) >= 0) {
                return error("结束时间需晚于开始时间");
            }
            for (String key : r.params.keySet()) {
                if (CALLER.contains(key)) {
                    continue;
                }
                String field = key;
                for (String[] rename : RENAMED) {
                    field = key.equals(rename[0]) ? rename[1] : field;
                }
                if (QUALIFY.contains(field)) {
                    savePhoto(s, t, field, null, local(s, r.p(key)));
                } else if (java.util.Arrays.asList(NUMERIC).contains(field)) {
                    t.addProperty(field, r.num(key, 0));
                } else {
                    t.addProperty(field, local(s, r.p(key)));
                }
            }
            return ok(view(s, str(r.admin(), "serviceId"), t));
        });

        // Ends the shop's work with its own technician, with the reason: he leaves the shop (and its team).
        s.route("POST", "/daoway/rest/technician/*/delete", r -> {
            JsonObject t = ownTech(s, r);
            if (t == null || !str(t, "serviceId").equals(str(r.admin(), "serviceId"))) {
                return refused(r);
            }
            if (!r.has("reason")) {
                return error("请输入解约原因");
            }
            if (isLeader(s, t)) {
                return error("队长不能离开自己的团队，可先更换队长或解散团队");
            }
            t.addProperty("serviceId", "");
            t.remove("groupId");
            t.remove("groupTime");
            t.addProperty("leaveReason", r.p("reason").trim());
            return ok(null);
        });

        photos(s);
        profile(s);
        invites(s);
        teams(s);
        figures(s);
        directPay(s);
    }

    // ---- photos: workPhoto (head album), personImg (life album), the qualification types ----

    private static void photos(PlatformServer s) {
        s.route("GET", "/daoway/rest/technician/*/tech_img", r -> {
            JsonObject t = ownTech(s, r);
            if (t == null) {
                return refused(r);
            }
            String type = r.p("type", "");
            JsonArray data = new JsonArray();
            for (JsonElement e : s.list("techPhotos")) {
                JsonObject p = e.getAsJsonObject();
                if (str(t, "dwid").equals(str(p, "dwid"))
                        && (type.equals(str(p, "type")) || type.equals("group1") && QUALIFY.contains(str(p, "type")))) {
                    data.add(photo(p));
                }
            }
            return ok(data);
        });

        // A picked (and cropped) picture; with id it replaces that photo.
        s.route("POST", "/daoway/rest/technician/*/upload_tech_photo", r -> {
            JsonObject t = ownTech(s, r);
            if (t == null) {
                return refused(r);
            }
            if (!r.multipart()) {
                return error("请选择图片");
            }
            String type = r.p("type", "");
            if (!type.equals("workPhoto") && !type.equals("personImg")) {
                return error("参数错误: type");
            }
            if (!r.has("id") && type.equals("personImg") && count(s, t, type) >= 10) {
                return error("个人相册中照片仅限上传10张");
            }
            JsonObject p = savePhoto(s, t, type, r.p("id"), newImage(s, t));
            return p == null ? error("照片不存在") : ok(photo(p));
        });

        // A picture kept for a later /modify (qualification photos, the real photo): answers its address.
        s.route("POST", "/daoway/rest/technician/upload/by_tech/*", r -> {
            JsonObject t = ownTech(s, r, r.part(5));
            if (t == null) {
                return refused(r);
            }
            return r.multipart() ? ok(new com.google.gson.JsonPrimitive(newImage(s, t))) : error("请选择图片");
        });

        // The upload host (the config's uploadDomain, this server): a technician's video, its length read from
        // the MP4's movie header. Answers where it is kept.
        s.route("POST", "/daoway.upload/upload/tech_video", r -> {
            if (r.admin() == null) {
                return needLogin();
            }
            if (!r.multipart()) {
                return error("请选择视频");
            }
            String body = new String(r.body, java.nio.charset.StandardCharsets.ISO_8859_1);
            int at = body.indexOf("mvhd");
            if (at < 0) {
                return error("视频格式不支持");
            }
            java.nio.ByteBuffer header = java.nio.ByteBuffer.wrap(r.body, at + 4, r.body.length - at - 4);
            boolean wide = header.get(header.position()) == 1; // version 1: 64-bit times
            header.position(header.position() + (wide ? 20 : 12));
            long scale = header.getInt() & 0xFFFFFFFFL;
            long length = wide ? header.getLong() : header.getInt() & 0xFFFFFFFFL;
            if (scale == 0 || length > 15 * scale) {
                return error("视频时长不可超过15秒");
            }
            JsonObject data = new JsonObject();
            data.addProperty("duration", (int) Math.round((double) length / scale));
            data.addProperty("video_url", "/img/video-" + Long.toHexString(RANDOM.nextLong() & 0xFFFFFFFFL) + ".mp4");
            return ok(data);
        });

        // The uploaded video joins the life album (one video at most), waiting for review.
        s.route("POST", "/daoway/rest/technician/*/addPersonImg", r -> {
            JsonObject t = ownTech(s, r);
            if (t == null) {
                return refused(r);
            }
            if (!r.has("techVideo")) {
                return error("请上传视频");
            }
            for (JsonElement e : s.list("techPhotos")) {
                JsonObject p = e.getAsJsonObject();
                if (str(t, "dwid").equals(str(p, "dwid")) && "personImg".equals(str(p, "type")) && num(p, "category") == 1) {
                    return error("个人相册中视频仅限上传1个");
                }
            }
            JsonObject p = savePhoto(s, t, "personImg", null, local(s, r.p("techVideo")));
            p.addProperty("category", 1);
            p.addProperty("preview", str(p, "url").replaceAll("\\.mp4$", ".png")); // its first frame
            p.addProperty("videoLen", r.num("techVideoLen", 0));
            return ok(null);
        });

        s.route("POST", "/daoway/rest/technician/*/delete_tech_img", r -> {
            JsonObject t = ownTech(s, r);
            JsonObject p = t == null ? null : photoOf(s, t, r.p("id"));
            if (p == null) {
                return t == null ? refused(r) : error("照片不存在");
            }
            s.list("techPhotos").remove(p);
            if (str(p, "url").equals(str(t, "workPhoto"))) {
                t.remove("workPhoto");
            }
            return ok(null);
        });

        // The head album's photo becomes the technician's head picture.
        s.route("POST", "/daoway/rest/technician/*/update_work_photo", r -> {
            JsonObject t = ownTech(s, r);
            JsonObject p = t == null ? null : photoOf(s, t, r.p("id"));
            if (p == null || !"workPhoto".equals(str(p, "type"))) {
                return t == null ? refused(r) : error("照片不存在");
            }
            t.addProperty("workPhoto", str(p, "url"));
            t.addProperty("photoURL", str(p, "url"));
            return ok(null);
        });
    }

    /** An address of this server's images as stored ("/img/…"). */
    private static String local(PlatformServer s, String value) {
        return value.startsWith(s.baseUrl() + "/img/") ? value.substring(s.baseUrl().length()) : value;
    }

    private static String newImage(PlatformServer s, JsonObject t) {
        return "/img/" + str(t, "dwid") + "-" + Long.toHexString(RANDOM.nextLong() & 0xFFFFFFFFL) + ".png";
    }

    private static int count(PlatformServer s, JsonObject t, String type) {
        int n = 0;
        for (JsonElement e : s.list("techPhotos")) {
            JsonObject p = e.getAsJsonObject();
            n += str(t, "dwid").equals(str(p, "dwid")) && type.equals(str(p, "type")) ? 1 : 0;
        }
        return n;
    }

    private static JsonObject photoOf(PlatformServer s, JsonObject t, String id) {
        JsonObject p = s.find("techPhotos", "id", id);
        return p != null && str(t, "dwid").equals(str(p, "dwid")) ? p : null;
    }

    /**
     * Saves url as photo id (null: a new one; a qualification type keeps one photo each), waiting for review;
     * null when id names no photo of the technician.
     */
    private static JsonObject savePhoto(PlatformServer s, JsonObject t, String type, String id, String url) {
        JsonObject p = id != null && !id.isEmpty() ? photoOf(s, t, id) : null;
        if (id != null && !id.isEmpty() && p == null) {
            return null;
        }
        if (p == null && QUALIFY.contains(type)) {
            for (JsonElement e : s.list("techPhotos")) {
                JsonObject o = e.getAsJsonObject();
                p = str(t, "dwid").equals(str(o, "dwid")) && type.equals(str(o, "type")) ? o : p;
            }
        }
        if (p == null) {
            p = new JsonObject();
            p.addProperty("id", "ph" + (s.list("techPhotos").size() + 1) + Long.toHexString(RANDOM.nextInt(0xFFFF)));
            p.addProperty("dwid", str(t, "dwid"));
            p.addProperty("type", type);
            s.list("techPhotos").add(p);
        }
        p.addProperty("url", url);
        p.addProperty("state", "NEW");
        p.addProperty("score", -1); // not compared with the real photo yet
        p.remove("checkNote");
        return p;
    }

    private static JsonObject photo(JsonObject p) {
        JsonObject v = p.deepCopy();
        v.addProperty("techId", str(p, "dwid"));
        v.addProperty("img", str(p, "url"));
        v.addProperty("preview", p.has("preview") ? str(p, "preview") : str(p, "url"));
        return v;
    }

    // ---- labels, prices, verification ----

    private static void profile(PlatformServer s) {
        s.route("GET", "/daoway/rest/technician/*/getMytagsList", r -> {
            if (ownTech(s, r) == null) {
                return refused(r);
            }
            JsonObject answer = ok(null);
            answer.add("tags", s.list("techTagGroups"));
            return answer;
        });

        // The shop's service with how many of its prices the technician takes.
        s.route("GET", "/daoway/rest/service/*/price_by_service", r -> {
            JsonObject t = ownTech(s, r, r.p("dwid", ""));
            JsonObject shop = s.find("services", "id", r.part(3));
            if (t == null || shop(r, r.part(3)) == null) {
                return refused(r);
            }
            JsonObject service = new JsonObject();
            service.addProperty("serviceId", str(shop, "id"));
            service.addProperty("serviceTitle", str(shop, "title"));
            service.addProperty("picUrl", str(shop, "picUrl"));
            List<JsonObject> prices = prices(s, str(shop, "id"), null);
            service.addProperty("allNum", prices.size());
            service.addProperty("joinNum", (int) prices.stream().filter(p -> joined(t, p)).count());
            JsonArray data = new JsonArray();
            data.add(service);
            return ok(data);
        });

        s.route("GET", "/daoway/rest/service/*/category/price_by_service", r -> {
            JsonObject t = ownTech(s, r, r.p("dwid", ""));
            JsonObject shop = s.find("services", "id", r.part(3));
            if (t == null || shop(r, r.part(3)) == null) {
                return refused(r);
            }
            List<JsonObject> prices = r.num("onlyQuick", 0) == 1 ? new ArrayList<>() : prices(s, str(shop, "id"), null);
            JsonArray data = new JsonArray();
            if (!prices.isEmpty()) {
                JsonObject cat = new JsonObject();
                cat.addProperty("id", str(shop, "categoryId"));
                cat.addProperty("name", str(shop, "categoryName"));
                cat.add("tags", new JsonArray());
                cat.addProperty("allNum", prices.size());
                cat.addProperty("techNum", (int) prices.stream().filter(p -> joined(t, p)).count());
                data.add(cat);
            }
            return ok(data);
        });

        s.route("GET", "/daoway/rest/service/*/price/category", r -> {
            JsonObject t = ownTech(s, r, r.p("dwid", ""));
            JsonObject shop = s.find("services", "id", r.part(3));
            if (t == null || shop(r, r.part(3)) == null) {
                return refused(r);
            }
            JsonArray data = new JsonArray();
            for (JsonObject p : prices(s, str(shop, "id"), r.p("category"))) {
                JsonObject v = p.deepCopy();
                v.addProperty("priceId", str(p, "id"));
                v.addProperty("hasUse", true);
                v.addProperty("isJoinTech", joined(t, p) ? 1 : 0);
                data.add(v);
            }
            return ok(data);
        });

        // type add/del of price_ids (comma separated) to the technician's prices.
        s.route("POST", "/daoway/rest/technician/*/price/bind/v2", r -> {
            JsonObject t = ownTech(s, r);
            if (t == null) {
                return refused(r);
            }
            JsonArray bound = t.has("techPrices") ? t.getAsJsonArray("techPrices") : new JsonArray();
            for (String id : r.p("price_ids", "").split(",")) {
                JsonObject p = s.find("prices", "id", id);
                if (p == null || !str(p, "serviceId").equals(str(r.admin(), "serviceId"))) {
                    return error("服务项目不存在");
                }
                bound.remove(new com.google.gson.JsonPrimitive(id));
                if ("add".equals(r.p("type"))) {
                    bound.add(id);
                }
            }
            t.add("techPrices", bound);
            return ok(null);
        });

        // A code to the technician's phone, asked before the verification and qualification screens
        // (sent without the session cookie).
        s.route("GET", "/daoway/rest/verify/pure_obtain_tech", r -> {
            JsonObject t = s.find("technicians", "dwid", r.p("dwid", ""));
            if (t == null) {
                return error("技师不存在");
            }
            s.map("verifyCodes").addProperty(str(t, "phone"), String.format("%06d", RANDOM.nextInt(1000000)));
            return ok(null);
        });
        s.route("POST", "/daoway/rest/verify/validate_tech_verify", r -> {
            JsonObject t = s.find("technicians", "dwid", r.p("dwid", ""));
            if (t == null) {
                return error("技师不存在");
            }
            JsonElement code = s.map("verifyCodes").get(str(t, "phone"));
            return code != null && code.getAsString().equals(r.p("code", "").trim()) ? ok(null) : error("验证码错误");
        });

        // The ID card picture: the stand-in recognises nothing on it; name and number come back empty.
        s.route("POST", "/daoway/rest/technician/*/upload_idcard", r -> {
            JsonObject t = ownTech(s, r);
            if (t == null) {
                return refused(r);
            }
            if (!r.multipart()) {
                return error("请选择图片");
            }
            t.addProperty("cardPhoto", newImage(s, t));
            JsonObject data = new JsonObject();
            data.addProperty("url", str(t, "cardPhoto"));
            data.addProperty("name", "");
            data.addProperty("idcard", "");
            return ok(data);
        });
        s.route("POST", "/daoway/rest/technician/ali/*/faceidcardb", r -> {
            JsonObject t = ownTech(s, r, r.part(4));
            if (t == null) {
                return refused(r);
            }
            if (!r.p("idcard", "").matches("\\d{17}[\\dXx]") || !r.p("name", "").equals(str(t, "name"))) {
                return error("姓名与身份证号不一致，认证失败");
            }
            t.addProperty("idCard", r.p("idcard"));
            t.addProperty("realPhoto", local(s, r.p("realPhotoUrl")));
            t.addProperty("idCardStatus", 1);
            return ok(null);
        });
    }

    // ---- invitations and recruitment ----

    private static void invites(PlatformServer s) {
        // What the shares of this account say: the technicians' invitation names the shop and its invite code.
        s.route("GET", "/daoway/rest/user/*/share", r -> {
            JsonObject admin = r.admin();
            if (admin == null || !r.part(3).equals(str(admin, "userId"))) {
                return needLogin();
            }
            JsonObject shop = s.find("services", "id", str(admin, "serviceId"));
            JsonObject invite = new JsonObject();
            invite.addProperty("type", "INVITE_TECH");
            invite.addProperty("shareTitle", str(shop, "title") + "邀请您加入");
            invite.addProperty("shareText", "注册时填写邀请码" + str(shop, "inviteCode") + "，即可加入本店接单");
            invite.addProperty("shareUrl", "https://www.shop.example/h5/inviteTech.html?code=" + str(shop, "inviteCode"));
            JsonArray data = new JsonArray();
            data.add(invite);
            return ok(data);
        });

        s.route("GET", "/daoway/rest/user/inviteTech", r -> {
            JsonObject admin = r.admin();
            if (admin == null) {
                return needLogin();
            }
            String shop = str(admin, "serviceId");
            String phone = r.p("phone", "").trim();
            if (!phone.matches("1\\d{10}")) {
                return error("手机号码不正确");
            }
            JsonObject t = s.find("technicians", "phone", phone);
            if (t != null && shop.equals(str(t, "serviceId"))) {
                return error("该技师已加入本店");
            }
            for (JsonElement e : s.list("techInvites")) {
                if (shop.equals(str(e.getAsJsonObject(), "serviceId")) && phone.equals(str(e.getAsJsonObject(), "phone"))) {
                    return error("已邀请过该手机号，请勿重复邀请");
                }
            }
            JsonObject invite = new JsonObject();
            invite.addProperty("serviceId", shop);
            invite.addProperty("phone", phone);
            invite.addProperty("time", System.currentTimeMillis());
            s.list("techInvites").add(invite);
            return ok(null);
        });

        // The platform's talent pool: technicians of no shop or of other shops, by city, gender and any of the tags.
        s.route("GET", "/daoway/rest/technicians/*/from_center", r -> {
            JsonObject admin = r.admin();
            if (admin == null || !r.part(3).equals(str(admin, "userId"))) {
                return needLogin();
            }
            String shop = str(admin, "serviceId");
            List<String> tags = java.util.Arrays.asList(r.p("tags", "").split(","));
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.list("technicians")) {
                JsonObject t = e.getAsJsonObject();
                String own = String.valueOf(str(t, "mytags")) + "," + str(t, "tags");
                if (!shop.equals(str(t, "serviceId")) && matches(s, shop, t, r)
                        && (!r.has("tags") || tags.stream().anyMatch(own::contains))) {
                    found.add(t);
                }
            }
            return ok(page(s, shop, found, r));
        });

        // The talent pool's filters: the labels of the shop's category, and the cities of its meeting addresses.
        s.route("GET", "/daoway/rest/service/*/technician_tags", r -> {
            JsonObject service = s.find("services", "id", r.part(3));
            JsonObject group = service == null ? null : s.find("techTagGroups", "categoryName", str(service, "categoryName"));
            return group == null ? error("店铺不存在") : ok(group.get("tags"));
        });
        s.route("GET", "/daoway/rest/meeting/meetingAddress/city", r -> {
            JsonArray cities = new JsonArray();
            for (JsonElement e : s.list("meetingAddresses")) {
                JsonObject a = e.getAsJsonObject();
                if (r.p("serviceId", "").equals(str(a, "serviceId")) && !cities.contains(a.get("city"))) {
                    cities.add(a.get("city"));
                }
            }
            return ok(cities);
        });

        // The shops this account invited to the platform, newest first.
        s.route("GET", "/daoway/rest/vip/*/invite_service", r -> {
            JsonObject admin = r.admin();
            if (admin == null || !r.part(3).equals(str(admin, "userId"))) {
                return needLogin();
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.list("shopInvites")) {
                JsonObject invite = e.getAsJsonObject();
                if (r.part(3).equals(str(invite, "inviter"))) {
                    JsonObject v = invite.deepCopy();
                    v.remove("inviter");
                    v.addProperty("createtime", s.startTime + v.remove("created").getAsLong() * 60000);
                    found.add(0, v);
                }
            }
            JsonArray data = new JsonArray();
            found.stream().skip(r.num("start", 0)).limit(r.num("size", 20)).forEach(data::add);
            return ok(data);
        });

        // The shop's invitations, newest first, as technicians (one not registered yet shows its phone).
        s.route("GET", "/daoway/rest/technicians/invited/*", r -> {
            String shop = shop(r, r.part(4));
            if (shop == null) {
                return refused(r);
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.list("techInvites")) {
                JsonObject invite = e.getAsJsonObject();
                if (shop.equals(str(invite, "serviceId"))) {
                    JsonObject t = s.find("technicians", "phone", str(invite, "phone"));
                    JsonObject v = t != null ? view(s, shop, t) : new JsonObject();
                    if (t == null) {
                        v.addProperty("name", str(invite, "phone"));
                        v.addProperty("phone", str(invite, "phone"));
                    } else if (shop.equals(str(t, "serviceId"))) {
                        v.addProperty("serviceCategoryName", str(s.find("services", "id", shop), "categoryName"));
                    }
                    v.addProperty("invitedTime", invite.get("time").getAsLong());
                    found.add(0, v);
                }
            }
            JsonArray data = new JsonArray();
            found.stream().skip(r.num("start", 0)).limit(r.num("size", 20)).forEach(data::add);
            return ok(data);
        });

        s.route("GET", "/daoway/rest/technician/getMytagsList", r -> {
            if (r.admin() == null) {
                return needLogin();
            }
            JsonArray data = new JsonArray();
            for (JsonElement group : s.list("techTagGroups")) {
                group.getAsJsonObject().getAsJsonArray("tags").forEach(data::add);
            }
            return ok(data);
        });

        // Provinces with their cities and how many technicians each has.
        s.route("GET", "/daoway/rest/community/city/struct", r -> {
            JsonArray data = s.list("cityStruct").deepCopy();
            for (JsonElement p : data) {
                for (JsonElement c : p.getAsJsonObject().getAsJsonArray("cityList")) {
                    String city = str(c.getAsJsonObject(), "city");
                    c.getAsJsonObject().addProperty("num", (int) java.util.stream.StreamSupport
                            .stream(s.list("technicians").spliterator(), false)
                            .filter(t -> city.equals(str(t.getAsJsonObject(), "city"))).count());
                }
            }
            return ok(data);
        });

        s.route("GET", "/daoway/rest/recruit/*/service_recruit", r -> {
            String shop = shop(r, r.part(3));
            if (shop == null) {
                return refused(r);
            }
            JsonArray data = new JsonArray();
            JsonObject recruit = s.find("recruits", "serviceId", shop);
            if (recruit != null) {
                data.add(recruit);
            }
            return ok(data);
        });
        s.route("POST", "/daoway/rest/recruit/*/new_recruit", r -> {
            String shop = shop(r, r.part(3));
            if (shop == null) {
                return refused(r);
            }
            if (s.find("recruits", "serviceId", shop) != null) {
                return error("店铺已有招聘信息");
            }
            JsonObject recruit = new JsonObject();
            recruit.addProperty("id", "rc" + (s.list("recruits").size() + 1));
            recruit.addProperty("serviceId", shop);
            s.list("recruits").add(recruit);
            return saveRecruit(recruit, r);
        });
        // With no fields the post is published again as it is; status 0 takes it down for editing.
        s.route("POST", "/daoway/rest/recruit/*/update_recruit", r -> {
            JsonObject recruit = s.find("recruits", "id", r.part(3));
            if (r.admin() == null || recruit == null || !str(recruit, "serviceId").equals(str(r.admin(), "serviceId"))) {
                return r.admin() == null ? needLogin() : error("招聘信息不存在");
            }
            if (!r.has("status") && !r.has("profession")) {
                recruit.addProperty("status", true);
                return ok(null);
            }
            return saveRecruit(recruit, r);
        });
    }

    private static JsonObject saveRecruit(JsonObject recruit, Req r) {
        for (String key : new String[]{"profession", "city", "description"}) {
            if (r.p("status", "1").equals("1") && !r.has(key)) {
                return error("请填写完整的招聘信息");
            }
            if (r.has(key)) {
                recruit.addProperty(key, r.p(key));
            }
        }
        recruit.addProperty("status", r.p("status", "1").equals("1"));
        return ok(recruit);
    }

    // ---- teams: one leader, members carry the groupId ----

    private static void teams(PlatformServer s) {
        s.route("GET", "/daoway/rest/techGroup/*/teamList", r -> {
            String shop = shop(r, r.part(3));
            if (shop == null) {
                return refused(r);
            }
            JsonArray data = new JsonArray();
            for (JsonElement e : s.list("techGroups")) {
                JsonObject g = e.getAsJsonObject();
                if (shop.equals(str(g, "serviceId"))) {
                    List<JsonObject> members = members(s, g);
                    JsonObject v = new JsonObject();
                    JsonObject leader = s.find("technicians", "dwid", str(g, "leader"));
                    v.addProperty("id", str(g, "id"));
                    v.addProperty("groupId", str(g, "id"));
                    v.addProperty("teamName", str(g, "name"));
                    v.addProperty("teamLeader", str(g, "leader"));
                    v.addProperty("techName", str(leader, "name"));
                    v.addProperty("workPhoto", str(leader, "photoURL"));
                    v.addProperty("techNum", (int) members.stream().filter(t -> num(t, "status") == 1).count());
                    v.addProperty("allNum", members.size());
                    v.add("groupTime", g.get("time"));
                    data.add(v);
                }
            }
            return ok(data);
        });

        s.route("GET", "/daoway/rest/techGroup/*/teamTechlist", r -> {
            JsonObject g = group(s, r);
            if (g == null) {
                return refused(r);
            }
            JsonArray data = new JsonArray();
            List<JsonObject> members = members(s, g);
            for (JsonObject t : members) {
                JsonObject v = new JsonObject();
                v.addProperty("dwid", str(t, "dwid"));
                v.addProperty("groupId", str(g, "id"));
                v.addProperty("techName", str(t, "name"));
                v.addProperty("workPhoto", str(t, "photoURL"));
                v.addProperty("teamLeader", str(t, "dwid").equals(str(g, "leader")) ? "队长" : "队员");
                v.add("groupTime", t.get("groupTime"));
                data.add(v);
            }
            JsonObject answer = ok(data);
            answer.addProperty("techNum", (int) members.stream().filter(t -> num(t, "status") == 1).count());
            answer.addProperty("allNum", members.size());
            return answer;
        });

        s.route("POST", "/daoway/rest/techGroup/*/updateName", r -> {
            JsonObject g = group(s, r);
            if (g == null) {
                return refused(r);
            }
            if (!r.has("newName")) {
                return error("请输入团队名称");
            }
            g.addProperty("name", r.p("newName").trim());
            return ok(null);
        });

        s.route("POST", "/daoway/rest/techGroup/*/dismantleTeam", r -> {
            JsonObject g = group(s, r);
            if (g == null) {
                return refused(r);
            }
            members(s, g).forEach(t -> {
                t.remove("groupId");
                t.remove("groupTime");
            });
            s.list("techGroups").remove(g);
            return ok(null);
        });

        // groupId -1 takes the technicians (dwids, comma separated) out of their team.
        s.route("POST", "/daoway/rest/techGroup/*/joinTeam", r -> {
            String shop = shop(r, r.part(3));
            if (shop == null) {
                return refused(r);
            }
            JsonObject g = r.p("groupId", "-1").equals("-1") ? null : s.find("techGroups", "id", r.p("groupId"));
            if (g == null && !r.p("groupId", "-1").equals("-1") || g != null && !shop.equals(str(g, "serviceId"))) {
                return error("团队不存在");
            }
            for (String dwid : r.p("dwids", "").split(",")) {
                JsonObject t = s.find("technicians", "dwid", dwid);
                if (t == null || !shop.equals(str(t, "serviceId"))) {
                    return error("技师不存在");
                }
                if (isLeader(s, t)) {
                    return error("队长不能离开自己的团队，可先更换队长或解散团队");
                }
            }
            for (String dwid : r.p("dwids", "").split(",")) {
                JsonObject t = s.find("technicians", "dwid", dwid);
                if (g == null) {
                    t.remove("groupId");
                    t.remove("groupTime");
                } else if (!str(g, "id").equals(str(t, "groupId"))) {
                    t.addProperty("groupId", str(g, "id"));
                    t.addProperty("groupTime", System.currentTimeMillis());
                }
            }
            return ok(null);
        });

        s.route("POST", "/daoway/rest/techGroup/*/createTechGroup", r -> {
            JsonObject t = ownTech(s, r, r.part(3));
            if (t == null || !str(t, "serviceId").equals(str(r.admin(), "serviceId"))) {
                return refused(r);
            }
            if (str(t, "groupId") != null) {
                return error("该技师已加入团队");
            }
            if (!r.has("groupName")) {
                return error("请输入团队名称");
            }
            JsonObject g = new JsonObject();
            g.addProperty("id", "g" + (s.list("techGroups").size() + 1) + Long.toHexString(RANDOM.nextInt(0xFFF)));
            g.addProperty("serviceId", str(t, "serviceId"));
            g.addProperty("name", r.p("groupName").trim());
            g.addProperty("leader", str(t, "dwid"));
            g.addProperty("time", System.currentTimeMillis());
            s.list("techGroups").add(g);
            t.addProperty("groupId", str(g, "id"));
            t.add("groupTime", g.get("time"));
            return ok(null);
        });

        s.route("POST", "/daoway/rest/techGroup/*/replaceTeamLeader", r -> {
            JsonObject t = ownTech(s, r, r.part(3));
            JsonObject g = t == null ? null : s.find("techGroups", "id", str(t, "groupId"));
            if (g == null) {
                return t == null ? refused(r) : error("该技师不在团队中");
            }
            g.addProperty("leader", str(t, "dwid"));
            return ok(null);
        });
    }

    /** The team of path part 3 when it is the session shop's, else null. */
    private static JsonObject group(PlatformServer s, Req r) {
        JsonObject g = s.find("techGroups", "id", r.part(3));
        return g != null && r.admin() != null && str(g, "serviceId").equals(str(r.admin(), "serviceId")) ? g : null;
    }

    private static List<JsonObject> members(PlatformServer s, JsonObject g) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.list("technicians")) {
            if (str(g, "id").equals(str(e.getAsJsonObject(), "groupId"))) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    private static boolean isLeader(PlatformServer s, JsonObject t) {
        JsonObject g = s.find("techGroups", "id", str(t, "groupId"));
        return g != null && str(t, "dwid").equals(str(g, "leader"));
    }

    // ---- evaluation and service figures ----

    private static void figures(PlatformServer s) {
        // The three classes' ratings (aExamine …) and their logs (aData …), as the platform's assessors left them.
        // (asked without the session cookie).
        s.route("GET", "/daoway/rest/technician/*/examineInfo", r -> {
            JsonObject t = s.find("technicians", "dwid", r.part(3));
            if (t == null) {
                return error("技师不存在");
            }
            JsonObject answer = ok(null);
            if (t.has("examineInfo")) {
                t.getAsJsonObject("examineInfo").entrySet().forEach(e -> answer.add(e.getKey(), e.getValue()));
            }
            return answer;
        });

        // The platform's scores of the technician, with the order figures counted from the shop's orders.
        s.route("GET", "/daoway/rest/technician/*/score", r -> {
            JsonObject t = ownTech(s, r);
            if (t == null) {
                return refused(r);
            }
            JsonObject data = t.has("scoreInfo") ? t.getAsJsonObject("scoreInfo").deepCopy() : new JsonObject();
            JsonObject stat = stat(s, str(r.admin(), "serviceId"), t);
            data.add("newOrderCount", stat.get("newOrderCount"));
            data.add("newOrderBill", stat.get("newOrderBill"));
            return ok(data);
        });
    }

    /**
     * The technician's direct-pay accounts (type alipay: the "zsft…" steps, wx: the "wx…" steps): applying,
     * the platform's review and signing, then whether the account takes the payments.
     */
    private static void directPay(PlatformServer s) {
        s.route("GET", "/daoway/rest/technician/*/merchant_query", r -> {
            JsonObject t = ownTech(s, r);
            return t == null ? refused(r) : ok(t.get("zsft"));
        });
        s.route("POST", "/daoway/rest/technician/*/mch_info_zf", r -> {
            JsonObject t = ownTech(s, r);
            String prefix = "wx".equals(r.p("type")) ? "wx" : "alipay".equals(r.p("type")) ? "zsft" : null;
            if (t == null || prefix == null || !t.has("zsft")) {
                return t == null ? refused(r) : error("参数错误: type");
            }
            JsonObject zsft = t.getAsJsonObject("zsft");
            if (r.num("useZf", 0) == 1 && !"PASS".equals(str(zsft, prefix + "Sign"))) {
                return error("签约完成后才能启用该账户收款");
            }
            zsft.addProperty(prefix.equals("wx") ? "wxUseZf" : "alipayUseZf", r.num("useZf", 0) == 1 ? 1 : 0);
            return ok(null);
        });
        s.route("POST", "/daoway/rest/technician/*/merchant_create", r -> {
            JsonObject t = ownTech(s, r);
            String prefix = "wx".equals(r.p("type")) ? "wx" : "alipay".equals(r.p("type")) ? "zsft" : null;
            if (t == null || prefix == null || !t.has("zsft")) {
                return t == null ? refused(r) : error("参数错误: type");
            }
            JsonObject zsft = t.getAsJsonObject("zsft");
            if ("PASS".equals(str(zsft, prefix + "Apply"))) {
                return error("已申请，请等待平台审核");
            }
            zsft.addProperty(prefix + "Apply", "PASS");
            zsft.addProperty(prefix + "Examine", "NEW");
            return ok(null);
        });
    }

    /** The technician's orders of the shop: how many, and their total. */
    private static JsonObject stat(PlatformServer s, String shop, JsonObject t) {
        int count = 0;
        double bill = 0;
        for (JsonElement e : s.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (shop.equals(str(o, "serviceId")) && str(t, "technicianId").equals(str(o, "technicianId"))) {
                count++;
                bill += OrderRoutes.total(o);
            }
        }
        JsonObject stat = new JsonObject();
        stat.addProperty("newOrderCount", count);
        stat.addProperty("newOrderBill", bill);
        return stat;
    }

    private static List<JsonObject> prices(PlatformServer s, String serviceId, String category) {
        JsonObject shop = s.find("services", "id", serviceId);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.list("prices")) {
            JsonObject p = e.getAsJsonObject();
            if (serviceId.equals(str(p, "serviceId")) && (category == null || category.equals(str(shop, "categoryId")))) {
                found.add(p);
            }
        }
        return found;
    }

    private static boolean joined(JsonObject t, JsonObject price) {
        return t.has("techPrices") && t.getAsJsonArray("techPrices").contains(price.get("id"));
    }

    // ---- helpers ----

    /** The shop of the session when it is serviceId, else null. */
    static String shop(Req r, String serviceId) {
        JsonObject admin = r.admin();
        return admin != null && serviceId.equals(str(admin, "serviceId")) ? serviceId : null;
    }

    /** The technician of path part 3 (by dwid) when the session's shop may manage it, else null. */
    static JsonObject ownTech(PlatformServer s, Req r) {
        return ownTech(s, r, r.part(3));
    }

    /** The technician when it is the shop's own, a partner, or one the shop marked (favorite, blacklist). */
    static JsonObject ownTech(PlatformServer s, Req r, String dwid) {
        JsonObject admin = r.admin();
        JsonObject t = s.find("technicians", "dwid", dwid);
        if (admin == null || t == null) {
            return null;
        }
        String shop = str(admin, "serviceId");
        return shop.equals(str(t, "serviceId")) || partner(s, shop, t) || marked(s, "techFavorites", shop, dwid) != null
                || marked(s, "techBlack", shop, dwid) != null ? t : null;
    }

    static JsonObject refused(Req r) {
        return r.admin() == null ? needLogin() : error("技师不存在");
    }

    private static boolean partner(PlatformServer s, String shop, JsonObject t) {
        for (JsonElement e : s.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (shop.equals(str(o, "serviceId")) && str(t, "technicianId").equals(str(o, "technicianId"))) {
                return true;
            }
        }
        return false;
    }

    private static boolean inTag(PlatformServer s, String shop, JsonObject t, String tag) {
        boolean own = shop.equals(str(t, "serviceId"));
        switch (tag) {
            case "today":
                return (own || partner(s, shop, t)) && num(t, "status") == 1;
            case "serviceOrder":
                return !own && partner(s, shop, t);
            case "favorite":
                return marked(s, "techFavorites", shop, str(t, "dwid")) != null;
            default:
                return own;
        }
    }

    /** The filter dialog's fields that the data can answer. */
    private static boolean matches(PlatformServer s, String shop, JsonObject t, Req r) {
        List<Predicate<JsonObject>> tests = new ArrayList<>();
        if (r.has("city")) {
            tests.add(o -> r.p("city").equals(str(o, "city")));
        }
        if (r.has("gender")) {
            tests.add(o -> r.p("gender").equals(str(o, "gender")));
        }
        if (r.has("filter")) {
            String text = r.p("filter").trim();
            tests.add(o -> str(o, "name").contains(text) || str(o, "nick").contains(text) || str(o, "phone").contains(text)
                    || text.equals(str(o, "dwid")));
        }
        if (r.has("minAge")) {
            tests.add(o -> num(o, "age") >= r.num("minAge", 0));
        }
        if (r.has("maxAge")) {
            tests.add(o -> num(o, "age") <= r.num("maxAge", 200));
        }
        if (r.has("hasSpecial")) {
            tests.add(o -> (num(o, "special") == 1) == (r.num("hasSpecial", 0) == 1));
        }
        if (r.has("sellerRecommend")) {
            tests.add(o -> num(o, "sellerRecommend") == r.num("sellerRecommend", 0));
        }
        if (r.has("hasGroupTech")) {
            int want = r.num("hasGroupTech", 0);
            tests.add(o -> want == (str(o, "groupId") == null ? 0 : isLeader(s, o) ? 2 : 1));
        }
        if (r.has("groupTech")) {
            tests.add(o -> r.p("groupTech").equals(str(s.find("techGroups", "id", str(o, "groupId")), "name")));
        }
        return tests.stream().allMatch(p -> p.test(t));
    }

    /** The start/size page of the list, each record as the shop sees it. */
    static JsonArray page(PlatformServer s, String shop, List<JsonObject> list, Req r) {
        JsonArray data = new JsonArray();
        int start = r.num("start", 0);
        int end = Math.min(list.size(), start + r.num("size", 20));
        for (int i = start; i < end; i++) {
            data.add(view(s, shop, list.get(i)));
        }
        return data;
    }

    static JsonObject view(PlatformServer s, String shop, JsonObject t) {
        JsonObject v = t.deepCopy();
        v.addProperty("sourceName", str(t, "name"));
        JsonArray labels = new JsonArray();
        for (String tag : str(t, "mytags") == null ? new String[0] : str(t, "mytags").split(",")) {
            labels.add(tag);
        }
        v.add("labels", labels);
        v.addProperty("itemNum", t.has("techPrices") ? t.getAsJsonArray("techPrices").size() : 0);
        if (t.has("scoreInfo")) {
            v.add("score", t.getAsJsonObject("scoreInfo").get("score"));
            v.add("creditScore", t.getAsJsonObject("scoreInfo").get("creditScore"));
        }
        JsonObject g = s.find("techGroups", "id", str(t, "groupId"));
        if (g != null) {
            JsonObject leader = s.find("technicians", "dwid", str(g, "leader"));
            v.addProperty("groupName", str(g, "name"));
            v.addProperty("teamLeader", str(t, "dwid").equals(str(g, "leader")) ? "队长" : "队员");
            v.addProperty("teamLeaderName", str(leader, "name"));
            v.addProperty("teamTechNum", members(s, g).size());
        }
        v.addProperty("serviceFavorite", marked(s, "techFavorites", shop, str(t, "dwid")) != null);
        JsonObject black = marked(s, "techBlack", shop, str(t, "dwid"));
        v.addProperty("serviceBlack", black != null);
        if (black != null) {
            v.addProperty("serviceBlackTime", black.get("time").getAsLong());
        }
        return v;
    }

    private static long time(PlatformServer s, String shop, JsonObject t) {
        JsonObject b = marked(s, "techBlack", shop, str(t, "dwid"));
        return b == null ? 0 : b.get("time").getAsLong();
    }

    private static JsonObject marked(PlatformServer s, String list, String shop, String dwid) {
        for (JsonElement e : s.list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (shop.equals(str(o, "serviceId")) && dwid.equals(str(o, "dwid"))) {
                return o;
            }
        }
        return null;
    }

    /**
     * Favorite or blacklist (type 1 adds, 0 removes). dwid may also be the technician's phone. A blacklisting
     * with go=1 of a technician with unfinished orders of the shop is first answered with a question (code 400).
     */
    private static JsonObject mark(PlatformServer s, Req r, String list) {
        String shop = shop(r, r.part(3));
        if (shop == null) {
            return refused(r);
        }
        String key = r.p("dwid", "");
        JsonObject t = s.find("technicians", "dwid", key);
        t = t != null ? t : s.find("technicians", "phone", key);
        if (t == null) {
            return error("技师不存在");
        }
        String dwid = str(t, "dwid");
        JsonObject old = marked(s, list, shop, dwid);
        if (r.num("type", 1) == 0) {
            s.list(list).remove(old);
            return ok(null);
        }
        if (r.num("go", 0) == 1 && list.equals("techBlack")) {
            int open = 0;
            for (JsonElement e : s.list("orders")) {
                JsonObject o = e.getAsJsonObject();
                int status = num(o, "statusId");
                if (shop.equals(str(o, "serviceId")) && str(t, "technicianId").equals(str(o, "technicianId"))
                        && (status == 1 || status == 2)) {
                    open++;
                }
            }
            if (open > 0) {
                return error(str(t, "name") + "还有" + open + "个未完成的订单，确定拉黑吗？", 400);
            }
        }
        if (old == null) {
            JsonObject o = new JsonObject();
            o.addProperty("serviceId", shop);
            o.addProperty("dwid", dwid);
            o.addProperty("time", System.currentTimeMillis());
            s.list(list).add(o);
        }
        return ok(null);
    }
}
