// Part of the stand-in for the app's platform server: the chat server's conversations and history
// (/im/rest), the shop's customers and fans, and the "me" page's figures of the day.
package server;

import static server.PlatformServer.error;
import static server.PlatformServer.needLogin;
import static server.PlatformServer.num;
import static server.PlatformServer.ok;
import static server.PlatformServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ChatRoutes {

    private ChatRoutes() {
    }

    static void register(PlatformServer s) {
        for (JsonElement e : s.list("chatMessages")) {
            JsonObject m = e.getAsJsonObject();
            m.addProperty("create_time", s.startTime + m.remove("created").getAsLong() * 60000);
        }

        // Conversations of the user, newest first, each with its last message and unread count;
        // type (all, group, tech, user, platform) picks one kind of friend.
        s.route("GET", "/im/rest/friend/list", r -> {
            String refused = chatUser(s, r);
            if (refused != null) {
                return error(refused);
            }
            String type = r.p("type", "all");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject friend : friends(s, r.p("userId"))) {
                if (type.equals("all") || type.equals(str(friend, "type"))) {
                    JsonObject row = friendInfo(s, friend);
                    List<JsonObject> talk = talk(s, r.p("userId"), str(friend, "friend_id"));
                    if (!talk.isEmpty()) {
                        JsonObject last = talk.get(talk.size() - 1);
                        for (String key : new String[]{"message", "type", "create_time"}) {
                            row.add(key, last.get(key));
                        }
                    }
                    row.addProperty("unread", unread(talk, r.p("userId")));
                    rows.add(row);
                }
            }
            rows.sort(Comparator.comparingLong((JsonObject o) -> o.has("create_time") ? o.get("create_time").getAsLong() : 0).reversed());
            JsonArray data = new JsonArray();
            for (int i = r.num("start", 0); i < rows.size() && data.size() < r.num("size", 50); i++) {
                data.add(rows.get(i));
            }
            return ok(data);
        });

        s.route("GET", "/im/rest/message/unread_count", r -> {
            String refused = chatUser(s, r);
            if (refused != null) {
                return error(refused);
            }
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (String type : new String[]{"all", "group", "tech", "user", "platform"}) {
                counts.put(type, 0);
            }
            for (JsonObject friend : friends(s, r.p("userId"))) {
                int n = unread(talk(s, r.p("userId"), str(friend, "friend_id")), r.p("userId"));
                counts.merge("all", n, Integer::sum);
                counts.merge(str(friend, "type"), n, Integer::sum);
            }
            JsonObject data = new JsonObject();
            counts.forEach(data::addProperty);
            return ok(data);
        });

        // Marks read what the friend (every friend when none is given) sent to the user.
        s.route("GET", "/im/rest/message/read", r -> {
            String refused = chatUser(s, r);
            if (refused != null) {
                return error(refused);
            }
            for (JsonElement e : s.list("chatMessages")) {
                JsonObject m = e.getAsJsonObject();
                if (r.p("userId").equals(str(m, "receiver")) && (!r.has("friendId") || r.p("friendId").equals(str(m, "sender")))) {
                    m.addProperty("is_read", 1);
                }
            }
            return ok(null);
        });

        s.route("GET", "/im/rest/friend/delete", r -> {
            String refused = chatUser(s, r);
            if (refused != null) {
                return error(refused);
            }
            JsonObject friend = friend(s, r.p("userId"), r.p("friendId"));
            if (friend == null) {
                return error("会话不存在");
            }
            s.list("chatFriends").remove(friend);
            talk(s, r.p("userId"), r.p("friendId")).forEach(s.list("chatMessages")::remove);
            return ok(null);
        });

        // The friend's card ("info") and the names and pictures of both sides ("users").
        s.route("GET", "/im/rest/friend/info", r -> {
            String refused = chatUser(s, r);
            if (refused != null) {
                return error(refused);
            }
            JsonObject friend = friend(s, r.p("userId"), r.p("friendId"));
            boolean customer = s.find("customers", "userId", r.p("friendId")) != null;
            if (friend == null && (customer || s.find("technicians", "dwid", r.p("friendId")) != null)) {
                // A known customer or technician with no conversation yet: the card a first message starts.
                friend = new JsonObject();
                friend.addProperty("user_id", r.p("userId"));
                friend.addProperty("friend_id", r.p("friendId"));
                friend.addProperty("client", customer ? "DWU" : "DWT");
                friend.addProperty("type", customer ? "user" : "tech");
            }
            if (friend == null) {
                return error("会话不存在");
            }
            JsonObject info = friendInfo(s, friend);
            JsonObject tech = s.find("technicians", "dwid", r.p("friendId"));
            if (tech != null) {
                info.addProperty("tech_id", str(tech, "dwid"));
                info.addProperty("city", str(tech, "city"));
            }
            JsonObject me = s.find("admins", "userId", r.p("userId"));
            JsonObject mine = new JsonObject();
            mine.addProperty("user_id", r.p("userId"));
            mine.addProperty("nickname", str(me, "name"));
            mine.addProperty("portrait", str(me, "iconUrl"));
            JsonObject users = new JsonObject();
            users.add(r.p("userId"), mine);
            users.add(r.p("friendId"), info);
            JsonObject data = new JsonObject();
            data.add("info", info);
            data.add("users", users);
            return ok(data);
        });

        // The two users' messages: after startTime (oldest first), or a page of start/size
        // (newest first), or all of them oldest first.
        s.route("GET", "/im/rest/message/history", r -> {
            String refused = chatUser(s, r);
            if (refused != null) {
                return error(refused);
            }
            List<JsonObject> talk = talk(s, r.p("userId"), r.p("friendId"));
            JsonArray data = new JsonArray();
            if (r.has("size")) {
                for (int i = talk.size() - 1 - r.num("start", 0), n = r.num("size", 20); i >= 0 && data.size() < n; i--) {
                    data.add(talk.get(i));
                }
            } else {
                long after = r.has("startTime") ? Long.parseLong(r.p("startTime")) : 0;
                talk.stream().filter(m -> m.get("create_time").getAsLong() > after).forEach(data::add);
            }
            return ok(data);
        });

        // What the app knows of a customer of the shop.
        s.route("GET", "/daoway/rest/service/*/get_user_info", r -> {
            JsonObject admin = r.admin();
            if (admin == null) {
                return needLogin();
            }
            JsonObject customer = s.find("customers", "userId", r.p("userId"));
            if (customer == null) {
                return error("用户不存在");
            }
            JsonObject data = new JsonObject();
            data.addProperty("userId", str(customer, "userId"));
            data.addProperty("nickName", str(customer, "nick"));
            data.addProperty("iconUrl", str(customer, "iconUrl"));
            List<JsonObject> bought = bought(s, r.part(3), str(customer, "userId"));
            data.addProperty("area", bought.isEmpty() ? null : str(bought.get(0), "city"));
            return ok(data);
        });

        // Customers who bought from the shop (phone narrows it down), most recent buyer first.
        s.route("GET", "/daoway/rest/service/*/customer_management", r -> {
            if (r.admin() == null) {
                return needLogin();
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.list("customers")) {
                JsonObject c = e.getAsJsonObject();
                List<JsonObject> bought = bought(s, r.part(3), str(c, "userId"));
                if (bought.isEmpty() || r.has("phone") && !str(c, "phone").contains(r.p("phone"))) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("id", str(c, "userId"));
                row.addProperty("nickname", str(c, "nick"));
                row.addProperty("phone", str(c, "phone"));
                row.addProperty("icon_path", str(c, "iconUrl"));
                row.addProperty("city", str(bought.get(0), "city"));
                row.addProperty("order_count", bought.size());
                row.addProperty("order_time", bought.get(0).get("createTime").getAsLong());
                row.addProperty("total_price", bought.stream().mapToDouble(ChatRoutes::total).sum());
                rows.add(row);
            }
            rows.sort(Comparator.comparingLong((JsonObject o) -> o.get("order_time").getAsLong()).reversed());
            JsonArray data = new JsonArray();
            for (int i = r.num("start", 0); i < rows.size() && data.size() < r.num("size", 20); i++) {
                data.add(rows.get(i));
            }
            return ok(data);
        });

        // Users who saved the shop, latest first.
        s.route("GET", "/daoway/rest/favorites/fans/*", r -> {
            if (r.admin() == null) {
                return needLogin();
            }
            List<JsonObject> fans = new ArrayList<>();
            for (JsonElement e : s.list("favorites")) {
                if (r.part(4).equals(str(e.getAsJsonObject(), "serviceId"))) {
                    fans.add(e.getAsJsonObject());
                }
            }
            fans.sort(Comparator.comparingLong((JsonObject o) -> o.get("created").getAsLong()).reversed());
            JsonArray data = new JsonArray();
            for (int i = r.num("start", 0); i < fans.size() && data.size() < r.num("size", 20); i++) {
                JsonObject c = s.find("customers", "userId", str(fans.get(i), "userId"));
                JsonObject fan = new JsonObject();
                for (String key : new String[]{"userId", "nick", "iconUrl"}) {
                    fan.addProperty(key, str(c, key));
                }
                data.add(fan);
            }
            return ok(data);
        });

        // Today's paid orders and refunds of the shop.
        s.route("GET", "/daoway/rest/stat/service/daily/*", r -> {
            if (r.admin() == null) {
                return needLogin();
            }
            LocalDate today = LocalDate.now();
            int paidCount = 0;
            int returnedCount = 0;
            double paidMoney = 0;
            double returnedBill = 0;
            for (JsonElement e : s.list("orders")) {
                JsonObject o = e.getAsJsonObject();
                LocalDate day = Instant.ofEpochMilli(o.get("createTime").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate();
                if (!r.part(5).equals(str(o, "serviceId")) || !day.equals(today) || num(o, "paid") != 1) {
                    continue;
                }
                paidCount++;
                paidMoney += total(o);
                if (num(o, "statusId") == 5) {
                    returnedCount++;
                    returnedBill += total(o);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("paidCount", paidCount);
            data.addProperty("paidMoney", paidMoney);
            data.addProperty("returnedCount", returnedCount);
            data.addProperty("returnedBill", returnedBill);
            return ok(data);
        });

        // An order's service-record pictures (orderImgs): a new note (and address) for one, or its removal.
        s.route("POST", "/daoway/rest/order_img/*/modify", r -> {
            JsonObject img = orderImg(s, r);
            if (img == null) {
                return r.admin() == null ? needLogin() : error("图片不存在");
            }
            img.addProperty("img", r.p("img"));
            img.addProperty("note", r.p("note", ""));
            return ok(img.get("img"));
        });
        s.route("GET", "/daoway/rest/order_img/*/del", r -> {
            JsonObject img = orderImg(s, r);
            if (img == null) {
                return r.admin() == null ? needLogin() : error("图片不存在");
            }
            s.find("orders", "orderId", r.part(3)).getAsJsonArray("orderImgs").remove(img);
            return ok(null);
        });
    }

    /** The picture "id" of the order in the path, when the signed-in shop owns the order. */
    private static JsonObject orderImg(PlatformServer s, Req r) {
        JsonObject admin = r.admin();
        JsonObject order = s.find("orders", "orderId", r.part(3));
        if (admin == null || order == null || !str(order, "serviceId").equals(str(admin, "serviceId")) || !order.has("orderImgs")) {
            return null;
        }
        for (JsonElement e : order.getAsJsonArray("orderImgs")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(r.p("id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Why the request may not read the chat of its userId, or null when it may. */
    private static String chatUser(PlatformServer s, Req r) {
        JsonObject admin = r.admin();
        if (admin == null) {
            return "登录已失效，请重新登录";
        }
        return str(admin, "userId").equals(r.p("userId")) ? null : "无权查看该用户的消息";
    }

    private static List<JsonObject> friends(PlatformServer s, String userId) {
        List<JsonObject> friends = new ArrayList<>();
        for (JsonElement e : s.list("chatFriends")) {
            if (userId.equals(str(e.getAsJsonObject(), "user_id"))) {
                friends.add(e.getAsJsonObject());
            }
        }
        return friends;
    }

    private static JsonObject friend(PlatformServer s, String userId, String friendId) {
        for (JsonObject friend : friends(s, userId)) {
            if (str(friend, "friend_id").equals(friendId)) {
                return friend;
            }
        }
        return null;
    }

    /** The friend record with the friend's name, picture and phone (customer or technician). */
    private static JsonObject friendInfo(PlatformServer s, JsonObject friend) {
        JsonObject info = friend.deepCopy();
        JsonObject c = s.find("customers", "userId", str(friend, "friend_id"));
        JsonObject t = s.find("technicians", "dwid", str(friend, "friend_id"));
        if (c != null) {
            info.addProperty("nickname", str(c, "nick"));
            info.addProperty("portrait", str(c, "iconUrl"));
            info.addProperty("phone", str(c, "phone"));
        } else if (t != null) {
            info.addProperty("nickname", str(t, "name"));
            info.addProperty("portrait", str(t, "photoURL"));
            info.addProperty("phone", str(t, "phone"));
        }
        return info;
    }

    /** Messages between the two, oldest first. */
    private static List<JsonObject> talk(PlatformServer s, String a, String b) {
        List<JsonObject> talk = new ArrayList<>();
        for (JsonElement e : s.list("chatMessages")) {
            JsonObject m = e.getAsJsonObject();
            String from = str(m, "sender");
            String to = str(m, "receiver");
            if (a.equals(from) && b.equals(to) || b.equals(from) && a.equals(to)) {
                talk.add(m);
            }
        }
        talk.sort(Comparator.comparingLong(m -> m.get("create_time").getAsLong()));
        return talk;
    }

    private static int unread(List<JsonObject> talk, String userId) {
        return (int) talk.stream().filter(m -> userId.equals(str(m, "receiver")) && num(m, "is_read") != 1).count();
    }

    /** The customer's orders at the shop, newest first. */
    private static List<JsonObject> bought(PlatformServer s, String serviceId, String userId) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement e : s.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (serviceId.equals(str(o, "serviceId")) && userId.equals(str(o, "buyerId"))) {
                orders.add(o);
            }
        }
        orders.sort(Comparator.comparingLong((JsonObject o) -> o.get("createTime").getAsLong()).reversed());
        return orders;
    }

    private static double total(JsonObject order) {
        double total = 0;
        for (JsonElement e : order.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            total += (item.has("skuPrice") ? item.get("skuPrice") : item.get("price")).getAsDouble() * num(item, "quantity");
        }
        return total;
    }
}
