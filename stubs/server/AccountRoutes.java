// Part of the stand-in for the app's platform server: start, sign-in and session paths (config,
// password and phone-code login, session check, menu permissions, chat token, device tokens) and
// the shop's own record and notices, the owner's picture, the customer-service chat and the city list.
package server;

import static server.PlatformServer.error;
import static server.PlatformServer.needLogin;
import static server.PlatformServer.ok;
import static server.PlatformServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

final class AccountRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountRoutes() {
    }

    /** Paths that other areas' "/daoway/rest/service/*" patterns would take. */
    static void registerFirst(PlatformServer s) {
        // A notice of the session's shop marked read for the shop owner.
        s.route("POST", "/daoway/rest/service/service_notice_click", r -> {
            JsonObject admin = r.admin();
            if (admin == null) {
                return needLogin();
            }
            JsonObject notice = s.find("notices", "id", r.p("noticeId"));
            // A feature introduction (one app's list, "app") belongs to no shop.
            if (notice == null || !notice.has("app")
                    && !Objects.equals(str(notice, "serviceId"), str(admin, "serviceId"))) {
                return error("通知不存在");
            }
            JsonObject reads = s.map("noticeReads");
            if (!reads.has(str(admin, "userId"))) {
                reads.add(str(admin, "userId"), new JsonArray());
            }
            JsonArray read = reads.getAsJsonArray(str(admin, "userId"));
            if (!read.contains(notice.get("id"))) {
                read.add(notice.get("id"));
            }
            return ok(null);
        });
    }

    static void register(PlatformServer s) {
        for (JsonElement e : s.list("notices")) {
            JsonObject notice = e.getAsJsonObject();
            notice.addProperty("modifyTime", s.startTime + notice.remove("modified").getAsLong() * 60000);
        }

        s.route("GET", "/daoway/rest/config", r -> {
            JsonObject config = s.map("config").deepCopy();
            config.addProperty("uploadDomain", s.baseUrl());
            return ok(config);
        });

        s.route("POST", "/daoway/rest/users/login", r -> {
            if (!r.has("user_name") || !r.has("password")) {
                return error("请输入用户名和密码");
            }
            String name = r.p("user_name").trim();
            for (JsonElement e : s.list("admins")) {
                JsonObject admin = e.getAsJsonObject();
                if ((name.equals(str(admin, "user_name")) || name.equals(str(admin, "phone")))
                        && r.p("password").equals(str(admin, "password"))) {
                    List<String> ids = new ArrayList<>();
                    ids.add(str(admin, "id"));
                    r.setCookie(s.newSession(ids));
                    return ok(user(s, admin, false));
                }
            }
            return error("用户名或密码错误");
        });

        s.route("GET", "/daoway/rest/user/validate", r -> {
            JsonObject admin = r.admin();
            return admin == null ? needLogin() : ok(user(s, admin, false));
        });

        // Picks the session's account (adminId, else the first of userId) and answers its menus.
        s.route("GET", "/daoway/rest/permissions/menu_list", r -> {
            JsonObject session = s.session(r);
            if (session == null) {
                return needLogin();
            }
            JsonObject chosen = null;
            for (String key : new String[]{"id", "userId"}) {
                String wanted = r.p(key.equals("id") ? "adminId" : "userId");
                for (JsonElement id : session.getAsJsonArray("admins")) {
                    JsonObject admin = s.find("admins", "id", id.getAsString());
                    if (chosen == null && wanted != null && wanted.equals(str(admin, key))) {
                        chosen = admin;
                    }
                }
            }
            if (chosen == null) {
                return error("没有该账号的权限");
            }
            session.addProperty("adminId", str(chosen, "id"));
            JsonObject data = new JsonObject();
            data.add("menus", menus(s, chosen));
            return ok(data);
        });

        // Phone and code: one session for every account of the phone, all of them handed back.
        s.route("POST", "/daoway/rest/permissions/login", r -> {
            if (!r.has("phone") || !r.has("code")) {
                return error("请输入手机号和验证码");
            }
            String phone = r.p("phone").trim();
            JsonObject refused = checkCode(s, phone, r.p("code").trim());
            if (refused != null) {
                return refused;
            }
            List<JsonObject> admins = adminsOf(s, phone);
            if (admins.isEmpty()) {
                return error("该手机号未注册商户账号");
            }
            s.map("verifyCodes").remove(phone);
            List<String> ids = new ArrayList<>();
            JsonArray users = new JsonArray();
            for (JsonObject admin : admins) {
                ids.add(str(admin, "id"));
                users.add(user(s, admin, true));
            }
            r.setCookie(s.newSession(ids));
            return ok(users);
        });

        // The four-digit code is only kept in verifyCodes, replacing any earlier code for the
        // phone, and is never sent to the phone as the platform's server would send it.
        PlatformServer.Handler sendCode = r -> {
            String phone = r.p("phone", "").trim();
            if (!phone.matches("1\\d{10}")) {
                return error("手机号码不正确");
            }
            if ("login".equals(r.p("purpose")) && adminsOf(s, phone).isEmpty()) {
                return error("该手机号未注册商户账号");
            }
            s.map("verifyCodes").addProperty(phone, String.format("%04d", RANDOM.nextInt(10000)));
            return ok(null);
        };
        s.route("GET", "/daoway/rest/verify/obtain", sendCode);
        s.route("GET", "/daoway/rest/verify/pure_obtain", sendCode);

        // Checks the code; a phone with accounts also gets a session for them.
        s.route("GET", "/daoway/rest/verify/validate", r -> {
            String phone = r.p("phone", "").trim();
            JsonObject refused = checkCode(s, phone, r.p("code", "").trim());
            if (refused != null) {
                return refused;
            }
            s.map("verifyCodes").remove(phone);
            List<JsonObject> admins = adminsOf(s, phone);
            admins.forEach(admin -> admin.addProperty("phoneCertified", true));
            JsonObject data = new JsonObject();
            data.addProperty("userId", admins.isEmpty() ? "" : str(admins.get(0), "userId"));
            data.addProperty("personalInfoCompleted", !admins.isEmpty());
            if (!admins.isEmpty()) {
                List<String> ids = new ArrayList<>();
                admins.forEach(admin -> ids.add(str(admin, "id")));
                r.setCookie(s.newSession(ids));
            }
            return ok(data);
        });

        s.route("GET", "/daoway/rest/verify/pure_validate", r -> {
            JsonObject refused = checkCode(s, r.p("phone", "").trim(), r.p("code", "").trim());
            return refused != null ? refused : ok(null);
        });

        s.route("POST", "/daoway/rest/users/logout", r -> {
            if (r.token != null) {
                s.map("sessions").remove(r.token);
            }
            return ok(null);
        });

        s.route("GET", "/daoway/rest/users/exist/byphone", r -> ok(new com.google.gson.JsonPrimitive(
                !adminsOf(s, r.p("phone", "").trim()).isEmpty())));

        s.route("GET", "/daoway/rest/users/exist/bynick", r -> ok(new com.google.gson.JsonPrimitive(
                s.find("admins", "user_name", r.p("nick", "").trim()) != null)));

        // A new account on a checked phone: its owner id, its admin record and an unnamed shop to fill in.
        s.route("POST", "/daoway/rest/users", r -> {
            String phone = r.p("phone", "").trim();
            String nick = r.p("nick", phone).trim();
            String password = r.p("password", "").trim();
            if (!phone.matches("1\\d{10}")) {
                return error("手机号码不正确");
            }
            if (password.length() < 6 || password.length() > 20) {
                return error("密码为6-20位");
            }
            if (!adminsOf(s, phone).isEmpty() || s.find("admins", "user_name", nick) != null) {
                return error(adminsOf(s, phone).isEmpty() ? "昵称重复" : "该手机号已注册");
            }
            JsonObject refused = checkCode(s, phone, r.p("verifyCode", "").trim());
            if (refused != null) {
                return refused;
            }
            s.map("verifyCodes").remove(phone);
            String n = Integer.toHexString(RANDOM.nextInt() & 0xFFFFFF);
            JsonObject admin = new JsonObject();
            admin.addProperty("id", "a" + n);
            admin.addProperty("userId", "u" + n);
            admin.addProperty("serviceId", "s" + n);
            admin.addProperty("user_name", nick);
            admin.addProperty("password", password);
            admin.addProperty("phone", phone);
            admin.addProperty("name", nick);
            admin.addProperty("menus", "all");
            admin.addProperty("phoneCertified", true);
            s.list("admins").add(admin);
            JsonObject shop = new JsonObject();
            shop.addProperty("id", "s" + n);
            shop.addProperty("userId", "u" + n);
            shop.addProperty("title", "未命名");
            shop.addProperty("statusId", "0");
            shop.addProperty("statusDesc", "未上线");
            shop.add("imgs", new JsonArray());
            s.list("services").add(shop);
            JsonObject data = new JsonObject();
            data.addProperty("userId", "u" + n);
            data.addProperty("easeMobPwd", Long.toHexString(RANDOM.nextLong()));
            return ok(data);
        });

        // A shop's application to join (the JSON of its record, area and phone): kept for review.
        s.route("POST", "/daoway/rest/services", r -> {
            JsonObject admin = r.admin();
            if (admin == null) {
                return needLogin();
            }
            if (!r.has("title") || !r.has("phone")) {
                return error("请填写店铺名称和电话");
            }
            if (!r.has("scope") || JsonParser.parseString(r.p("scope")).getAsJsonArray().size() == 0) {
                return error("请选择店铺覆盖范围");
            }
            JsonObject application = new JsonObject();
            application.addProperty("id", "j" + Integer.toHexString(RANDOM.nextInt() & 0xFFFFFF));
            application.addProperty("serviceId", str(admin, "serviceId"));
            application.addProperty("userId", str(admin, "userId"));
            for (String key : new String[]{"title", "category", "coverArea", "phone", "parentService", "description"}) {
                application.addProperty(key, r.p(key));
            }
            application.add("scope", JsonParser.parseString(r.p("scope")));
            application.addProperty("statusDesc", "审核中");
            if (!s.state().has("joinApplications")) {
                s.state().add("joinApplications", new JsonArray());
            }
            s.list("joinApplications").add(application);
            JsonObject data = new JsonObject();
            data.addProperty("id", str(application, "id"));
            return ok(data);
        });

        s.route("GET", "/daoway/rest/category/for_publish", r ->
                r.admin() == null ? needLogin() : ok(s.list("categories").deepCopy()));

        // A new password for the accounts of userId that the session (a phone's checked code) holds.
        s.route("POST", "/daoway/rest/user/*", r -> {
            JsonObject session = s.session(r);
            if (session == null) {
                return needLogin();
            }
            if (r.p("password", "").trim().length() < 6) {
                return error("密码为6-20位");
            }
            JsonObject changed = null;
            for (JsonElement id : session.getAsJsonArray("admins")) {
                JsonObject admin = s.find("admins", "id", id.getAsString());
                if (admin != null && r.part(3).equals(str(admin, "userId"))) {
                    admin.addProperty("password", r.p("password").trim());
                    changed = changed == null ? admin : changed;
                }
            }
            return changed == null ? error("没有该账号的权限") : ok(user(s, changed, false));
        });

        s.route("POST", "/daoway/rest/user/modify_password/*", r -> {
            JsonObject admin = r.admin();
            if (admin == null) {
                return needLogin();
            }
            if (!r.part(4).equals(str(admin, "userId"))) {
                return error("没有该账号的权限");
            }
            String password = r.p("new_pwd", "").trim();
            if (password.length() < 6 || password.length() > 20) {
                return error("密码长度为6-20位");
            }
            admin.addProperty("password", password);
            return ok(null);
        });

        // Closes the session's account: its record and every session on it go.
        s.route("POST", "/daoway/rest/users/logoff", r -> {
            JsonObject admin = r.admin();
            if (admin == null) {
                return needLogin();
            }
            if (!str(admin, "userId").equals(r.p("userId")) || !"b".equals(r.p("type"))) {
                return error("没有该账号的权限");
            }
            s.list("admins").remove(admin);
            s.map("sessions").entrySet().removeIf(e -> e.getValue().getAsJsonObject()
                    .getAsJsonArray("admins").contains(admin.get("id")));
            return ok(null);
        });

        s.route("GET", "/im/rest/user/login", r -> {
            JsonObject admin = r.admin();
            if (admin == null) {
                return needLogin();
            }
            if (!str(admin, "userId").equals(r.p("userId"))) {
                return error("无权获取该用户的聊天凭证");
            }
            String token = "em" + Long.toHexString(RANDOM.nextLong());
            s.map("imTokens").addProperty(str(admin, "userId"), token);
            JsonObject data = new JsonObject();
            data.addProperty("easemob_token", token);
            return ok(data);
        });

        // The device record of the app install, kept by its imei (sent before sign-in too).
        s.route("POST", "/daoway/rest/users/android_device", r -> {
            if (!r.has("imei")) {
                return error("缺少设备号");
            }
            JsonObject device = new JsonObject();
            for (String key : new String[]{"userId", "os_version", "device_name", "channel", "root",
                    "business_device_token", "os_business_device_token", "business"}) {
                if (r.has(key)) {
                    device.addProperty(key, r.p(key));
                }
            }
            s.map("devices").add(r.p("imei"), device);
            return ok(null);
        });

        s.route("POST", "/daoway/rest/permissions/*/update_device", r -> {
            JsonObject admin = s.find("admins", "id", r.part(3));
            if (admin == null) {
                return error("账号不存在");
            }
            if (!r.has("device")) {
                return error("缺少设备号");
            }
            for (String key : new String[]{"device", "device_name", "os_business_device_token"}) {
                if (r.has(key)) {
                    admin.addProperty(key, r.p(key));
                }
            }
            return ok(null);
        });

        s.route("GET", "/daoway/rest/services/force_popup_reminders", r -> {
            JsonArray data = new JsonArray();
            for (JsonElement e : s.list("popups")) {
                if (Objects.equals(str(e.getAsJsonObject(), "serviceId"), r.p("serviceId"))) {
                    data.add(e.deepCopy());
                }
            }
            return ok(data);
        });

        s.route("GET", "/daoway/rest/service/service_notice/*", r -> {
            JsonObject admin = r.admin();
            if (admin == null) {
                return needLogin();
            }
            JsonElement readIds = s.map("noticeReads").get(str(admin, "userId"));
            JsonArray read = new JsonArray();
            JsonArray unread = new JsonArray();
            // With "app" (e.g. DWS_CLOG, the feature introductions): that app's list; without: the shop's notices.
            for (JsonElement e : s.list("notices")) {
                if (r.p("app") != null ? r.p("app").equals(str(e.getAsJsonObject(), "app"))
                        : !e.getAsJsonObject().has("app")
                        && Objects.equals(str(e.getAsJsonObject(), "serviceId"), str(admin, "serviceId"))) {
                    boolean isRead = readIds != null && readIds.getAsJsonArray().contains(e.getAsJsonObject().get("id"));
                    (isRead ? read : unread).add(e.deepCopy());
                }
            }
            JsonObject data = new JsonObject();
            data.add("read", read);
            data.add("unread", unread);
            return ok(data);
        });

        // The account owner's picture (multipart "file"): his icon from now on, which the shop's record shows.
        s.route("POST", "/daoway/rest/user/*/head_picture", r -> {
            JsonObject admin = r.admin();
            if (admin == null || !r.part(3).equals(str(admin, "userId"))) {
                return needLogin();
            }
            if (!r.multipart()) {
                return error("请选择图片");
            }
            JsonObject data = new JsonObject();
            data.addProperty("iconUrl", "/img/head-" + r.part(3) + "-" + Long.toHexString(System.nanoTime()) + ".png");
            s.find("admins", "userId", r.part(3)).add("iconUrl", data.get("iconUrl"));
            return ok(data);
        });

        // The customer-service chat of a page (pageType S1 店铺运营支持, S2 订单售后协调, S3 the messages tab) as
        // the data file's "customerService" holds it: the enterprise's id and the chat's address, handed to WeChat.
        s.route("GET", "/daoway/rest/customer/getKFUrl", r -> {
            if (r.admin() == null) {
                return needLogin();
            }
            JsonObject kf = s.map("customerService");
            JsonElement url = kf.getAsJsonObject("urls").get(r.p("pageType", ""));
            if (url == null) {
                return error("暂无在线客服");
            }
            JsonObject data = new JsonObject();
            data.add("corpId", kf.get("corpId"));
            data.add("url", url);
            return ok(data);
        });

        // The city picker's cities, by the first letter of their pinyin ("a" ... "z"), and the hot ones.
        s.route("GET", "/daoway/rest/community/city_list/v2", r -> {
            JsonObject data = new JsonObject();
            data.add("hot", new JsonArray());
            for (JsonElement e : s.list("cities")) {
                JsonObject city = e.getAsJsonObject().deepCopy();
                String letter = str(city, "letter").toLowerCase();
                if (!data.has(letter)) {
                    data.add(letter, new JsonArray());
                }
                data.getAsJsonArray(letter).add(city);
                if (PlatformServer.flag(city, "hot")) {
                    data.getAsJsonArray("hot").add(city);
                }
            }
            return ok(data);
        });

        // The shop's record, with its prices and business figures.
        s.route("GET", "/daoway/rest/service/*", r -> {
            if (r.admin() == null) {
                return needLogin();
            }
            JsonObject service = s.find("services", "id", r.part(3));
            if (service == null) {
                return error("店铺不存在");
            }
            JsonObject data = service.deepCopy();
            data.addProperty("serviceId", str(service, "id"));
            data.addProperty("serviceQr", "https://www.shop.example/h5/detailspage.html?id=" + str(service, "id"));
            JsonArray prices = new JsonArray();
            for (JsonElement e : s.list("prices")) {
                if (str(service, "id").equals(str(e.getAsJsonObject(), "serviceId"))
                        && !PlatformServer.flag(e.getAsJsonObject(), "quickPrice")) {
                    JsonObject price = e.getAsJsonObject().deepCopy();
                    price.addProperty("priceId", str(price, "id"));
                    prices.add(price);
                }
            }
            data.add("prices", prices);
            MoneyRoutes.rates(s, service, data);
            JsonObject owner = s.find("admins", "userId", str(service, "userId"));
            if (owner != null) {
                JsonObject o = new JsonObject();
                for (String key : new String[]{"userId", "phone", "iconUrl"}) {
                    o.addProperty(key, str(owner, key));
                }
                // The chat nickname is the shop's own stored value (set by the shop's update), the admin's name until then.
                JsonObject stored = service.getAsJsonObject("owner");
                o.addProperty("nick", stored != null && stored.has("nick") ? str(stored, "nick") : str(owner, "name"));
                // Whether a code has certified the owner's phone.
                o.addProperty("phoneCertified", PlatformServer.flag(owner, "phoneCertified"));
                data.add("owner", o);
            }
            return ok(data);
        });
    }

    private static JsonObject checkCode(PlatformServer s, String phone, String code) {
        JsonElement last = s.map("verifyCodes").get(phone);
        if (last == null) {
            return error("请先获取验证码");
        }
        return last.getAsString().equals(code) ? null : error("验证码错误");
    }

    private static List<JsonObject> adminsOf(PlatformServer s, String phone) {
        List<JsonObject> admins = new ArrayList<>();
        for (JsonElement e : s.list("admins")) {
            if (phone.equals(str(e.getAsJsonObject(), "phone"))) {
                admins.add(e.getAsJsonObject());
            }
        }
        return admins;
    }

    /** The account as the app's User: id is the admin, userId the shop owner. */
    private static JsonObject user(PlatformServer s, JsonObject admin, boolean withPassword) {
        JsonObject service = s.find("services", "id", str(admin, "serviceId"));
        JsonObject user = new JsonObject();
        user.addProperty("id", str(admin, "id"));
        user.addProperty("userId", str(admin, "userId"));
        user.addProperty("nick", str(admin, "user_name"));
        user.addProperty("name", str(admin, "name"));
        user.addProperty("adminName", str(admin, "name"));
        user.addProperty("iconUrl", str(admin, "iconUrl"));
        user.addProperty("phone", str(admin, "phone"));
        user.addProperty("easeMobId", str(admin, "userId"));
        user.addProperty("phoneCertified", true);
        user.addProperty("personalInfoCompleted", true);
        user.addProperty("hasService", service != null);
        user.addProperty("serviceId", str(admin, "serviceId"));
        user.addProperty("serviceTitle", str(service, "title"));
        if (withPassword) {
            // The app keeps it to sign in again with phone and password.
            user.addProperty("password", str(admin, "password"));
        }
        return user;
    }

    /** Every menu, valid 1 where the account may use it. */
    private static JsonArray menus(PlatformServer s, JsonObject admin) {
        JsonElement allowed = admin.get("menus");
        JsonArray menus = new JsonArray();
        for (JsonElement e : s.list("menus")) {
            JsonObject menu = e.getAsJsonObject().deepCopy();
            List<JsonObject> items = new ArrayList<>();
            items.add(menu.getAsJsonObject("firstLevelMenu"));
            if (menu.has("secondLevelMenu")) {
                menu.getAsJsonArray("secondLevelMenu").forEach(item -> items.add(item.getAsJsonObject()));
            }
            for (JsonObject item : items) {
                boolean valid = allowed.isJsonPrimitive() || allowed.getAsJsonArray().contains(item.get("id"));
                item.addProperty("valid", valid ? 1 : 0);
            }
            menus.add(menu);
        }
        return menus;
    }
}
