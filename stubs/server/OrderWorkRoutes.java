// Part of the stand-in for the app's platform server: work on orders beyond the list, i.e. the
// technicians offered for an order, their busy times and assigning them; customer reviews and replies; demands; complaints and feedback; orders created by the shop;
// calls through a private number.
package server;

import static server.PlatformServer.error;
import static server.PlatformServer.flag;
import static server.PlatformServer.needLogin;
import static server.PlatformServer.num;
import static server.PlatformServer.ok;
import static server.PlatformServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

final class OrderWorkRoutes {

    private OrderWorkRoutes() {
    }

    static void register(PlatformServer s) {
        for (JsonElement e : s.list("comments")) {
            JsonObject c = e.getAsJsonObject();
            c.addProperty("createtime", s.startTime + c.remove("created").getAsLong() * 60000);
        }
        registerComments(s);
        SimpleDateFormat minute = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        for (JsonElement e : s.list("demands")) {
            JsonObject d = e.getAsJsonObject();
            long created = s.startTime + d.remove("created").getAsLong() * 60000;
            d.addProperty("createMs", created);
            d.addProperty("createtime", minute.format(new Date(created)));
            String[] appoint = d.remove("appoint").getAsString().split(" ");
            d.addProperty("appointTime", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(
                    new Date(s.startTime + Long.parseLong(appoint[0]) * 86400000L)) + " " + appoint[1]);
        }
        registerDemands(s);
        for (JsonElement e : s.list("tipoffs")) {
            JsonObject k = e.getAsJsonObject();
            k.addProperty("createtime", s.startTime + k.remove("created").getAsLong() * 60000);
            if (k.has("operated")) {
                k.addProperty("operateTime", s.startTime + k.remove("operated").getAsLong() * 60000);
            }
        }
        registerComplaints(s);
        registerCreate(s);
        registerPrivacy(s);
        // Technicians of the order's shop, each with whether it can take the order at its time.
        // Filters: gender (1 man, 2 woman), minAge, maxAge.
        s.route("GET", "/daoway/rest/order/*/v2/technician", r -> {
            JsonObject order = shopOrder(s, r, r.part(3));
            if (order == null) {
                return r.admin() == null ? needLogin() : error("订单不存在");
            }
            String gender = r.p("gender", "");
            JsonArray data = new JsonArray();
            for (JsonElement e : s.list("technicians")) {
                JsonObject tech = e.getAsJsonObject();
                int age = num(tech, "age");
                if (str(order, "serviceId").equals(str(tech, "serviceId"))
                        && (gender.isEmpty() || (gender.equals("1") ? "男" : "女").equals(str(tech, "gender")))
                        && age >= r.num("minAge", 0) && age <= r.num("maxAge", 999)) {
                    data.add(offered(s, tech, order));
                }
            }
            return ok(data);
        });

        // Search by name or phone (type=work, keyword) or by dwid.
        s.route("GET", "/daoway/rest/technicians/search", r -> {
            JsonObject order = shopOrder(s, r, r.p("orderId"));
            if (order == null) {
                return r.admin() == null ? needLogin() : error("订单不存在");
            }
            String keyword = r.p("keyword", "");
            JsonArray data = new JsonArray();
            for (JsonElement e : s.list("technicians")) {
                JsonObject tech = e.getAsJsonObject();
                if (str(order, "serviceId").equals(str(tech, "serviceId")) && (r.has("keyword")
                        ? str(tech, "name").contains(keyword) || str(tech, "phone").contains(keyword)
                        : str(tech, "dwid").equals(r.p("dwid")))) {
                    data.add(offered(s, tech, order));
                }
            }
            return ok(data);
        });

        // Accepting a new order, with or without a technician.
        s.route("POST", "/daoway/rest/order/*/seller_confirm", r -> {
            JsonObject order = shopOrder(s, r, r.part(3));
            if (order == null) {
                return r.admin() == null ? needLogin() : error("订单不存在");
            }
            if (num(order, "statusId") > 1) {
                return error("订单当前状态不可接单");
            }
            JsonObject refused = assign(s, r, order);
            if (refused == null) {
                order.addProperty("statusId", 1);
                order.addProperty("modifyTime", System.currentTimeMillis());
            }
            return refused != null ? refused : ok(null);
        });

        // Assigning or replacing the technician of an accepted order; no technician clears it.
        s.route("PUT", "/daoway/rest/order/*/technician", r -> {
            JsonObject order = shopOrder(s, r, r.part(3));
            if (order == null) {
                return r.admin() == null ? needLogin() : error("订单不存在");
            }
            int status = num(order, "statusId");
            if (status != 1 && status != 2) {
                return error("订单当前状态不可指派服务人员");
            }
            JsonObject refused = assign(s, r, order);
            return refused != null ? refused : ok(null);
        });

        // A technician's half-hour slots of the next 7 days within the shop's hours.
        s.route("GET", "/daoway/rest/technician/*/available_time", r -> {
            JsonObject tech = shopTech(s, r, r.part(3));
            if (tech == null) {
                return r.admin() == null ? needLogin() : error("服务人员不存在");
            }
            JsonObject service = s.find("services", "id", str(tech, "serviceId"));
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            Calendar c = Calendar.getInstance();
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            JsonArray data = new JsonArray();
            for (int d = 0; d < 7; d++, c.add(Calendar.DATE, 1)) {
                String date = day.format(c.getTime());
                JsonObject entry = new JsonObject();
                entry.addProperty("date", c.getTimeInMillis());
                entry.addProperty("strDate", date);
                JsonArray times = new JsonArray();
                boolean dayBusy = false;
                for (String time = str(service, "startTime"); time.compareTo(str(service, "endTime")) < 0;
                     time = next(time)) {
                    JsonObject slot = new JsonObject();
                    slot.addProperty("time", time);
                    boolean busy = busyTimes(tech).contains(new JsonPrimitive(date + " " + time));
                    slot.addProperty("type", appointedAt(s, tech, date + " " + time) != null ? "appointed" : "free");
                    slot.addProperty("busy", busy);
                    dayBusy |= busy;
                    times.add(slot);
                }
                entry.addProperty("busy", dayBusy);
                entry.add("times", times);
                data.add(entry);
            }
            return ok(data);
        });

        // Marks a slot (or with no time every slot of the day) busy or free. The app sends the
        // slot's state before the tap as busy, so busy=false makes it busy.
        s.route("POST", "/daoway/rest/technician/*/busy_time", r -> {
            JsonObject tech = shopTech(s, r, r.part(3));
            if (tech == null) {
                return r.admin() == null ? needLogin() : error("服务人员不存在");
            }
            if (!r.has("day")) {
                return error("参数错误: day");
            }
            JsonObject service = s.find("services", "id", str(tech, "serviceId"));
            boolean busy = !Boolean.parseBoolean(r.p("busy"));
            JsonArray list = busyTimes(tech);
            for (String time = str(service, "startTime"); time.compareTo(str(service, "endTime")) < 0; time = next(time)) {
                if (!r.has("time") || r.p("time").equals(time)) {
                    list.remove(new JsonPrimitive(r.p("day") + " " + time));
                    if (busy) {
                        list.add(r.p("day") + " " + time);
                    }
                }
            }
            return ok(null);
        });
    }

    /** Customer reviews of a service ("comments": star 4-5 good, 3 average, 1-2 bad) and the shop's replies. */
    private static void registerComments(PlatformServer s) {
        s.route("GET", "/daoway/rest/service/*/comments", r -> {
            String serviceId = r.part(3);
            String filter = r.p("filter", "all");
            int[] counts = new int[5];
            java.util.List<JsonObject> found = new java.util.ArrayList<>();
            for (JsonElement e : s.list("comments")) {
                JsonObject c = e.getAsJsonObject();
                if (!serviceId.equals(str(c, "serviceId"))) {
                    continue;
                }
                int star = num(c, "star");
                String kind = star >= 4 ? "good" : star == 3 ? "average" : "bad";
                boolean img = c.has("imgPath");
                counts[0]++;
                counts[kind.equals("good") ? 1 : kind.equals("average") ? 2 : 3]++;
                counts[4] += img ? 1 : 0;
                if (filter.equals("all") || filter.equals(kind) || filter.equals("hasImg") && img) {
                    found.add(c);
                }
            }
            found.sort((a, b) -> Long.compare(b.get("createtime").getAsLong(), a.get("createtime").getAsLong()));
            JsonArray page = new JsonArray();
            for (int i = Math.max(r.num("start", 0), 0); i < found.size() && page.size() < r.num("size", 20); i++) {
                page.add(found.get(i));
            }
            JsonObject data = new JsonObject();
            String[] keys = {"totalCount", "goodCount", "averageCount", "badCount", "hasImgCount"};
            for (int i = 0; i < keys.length; i++) {
                data.addProperty(keys[i], counts[i]);
            }
            data.add("comments", page);
            return ok(data);
        });

        s.route("POST", "/daoway/rest/service/*/comments/*", r -> {
            JsonObject admin = r.admin();
            if (admin == null) {
                return needLogin();
            }
            JsonObject c = s.find("comments", "id", r.part(5));
            if (c == null || !r.part(3).equals(str(c, "serviceId")) || !r.part(3).equals(str(admin, "serviceId"))) {
                return error("评论不存在");
            }
            if (!r.has("comment")) {
                return error("回复内容不能为空");
            }
            if (c.has("replyComment")) {
                return error("该评论已回复过");
            }
            c.addProperty("replyComment", r.p("comment").trim());
            return ok(null);
        });
    }

    /** Customers' direct-booking demands sent to a shop ("demands"), paged, and the shop's answer to one. */
    private static void registerDemands(PlatformServer s) {
        s.route("GET", "/daoway/rest/orders/*/seller/direct_booking", r -> {
            JsonObject admin = r.admin();
            if (admin == null) {
                return needLogin();
            }
            if (!r.part(3).equals(str(admin, "serviceId"))) {
                return error("无权查看该商户的需求");
            }
            java.util.List<JsonObject> found = new java.util.ArrayList<>();
            for (JsonElement e : s.list("demands")) {
                if (r.part(3).equals(str(e.getAsJsonObject(), "serviceId"))) {
                    found.add(e.getAsJsonObject());
                }
            }
            found.sort((a, b) -> Long.compare(b.get("createMs").getAsLong(), a.get("createMs").getAsLong()));
            JsonArray page = new JsonArray();
            for (int i = Math.max(r.num("start", 0), 0); i < found.size() && page.size() < r.num("size", 10); i++) {
                JsonObject d = found.get(i).deepCopy();
                JsonObject buyer = s.find("customers", "userId", str(d, "buyerId"));
                d.addProperty("userId", str(buyer, "userId"));
                d.addProperty("nick", str(buyer, "nick"));
                d.addProperty("user_icon", str(buyer, "iconUrl"));
                if (!d.has("recommendMap")) {
                    JsonObject rec = new JsonObject();
                    rec.addProperty("id", str(d, "id"));
                    d.add("recommendMap", rec);
                }
                page.add(d);
            }
            return ok(page);
        });

        // status CONFIRM answers the demand with one of the shop's prices; INGORE drops it.
        s.route("POST", "/daoway/rest/orders/*/feedback_booking_by_seller", r -> {
            JsonObject admin = r.admin();
            if (admin == null) {
                return needLogin();
            }
            JsonObject d = s.find("demands", "id", r.part(3));
            if (d == null || !str(admin, "serviceId").equals(str(d, "serviceId"))) {
                return error("需求不存在");
            }
            if (num(d, "statusId") != 2) {
                return error("该需求已" + str(d, "status") + "，不能再处理");
            }
            if ("INGORE".equals(r.p("status"))) {
                d.addProperty("statusId", 3);
                d.addProperty("status", "已忽略");
                return ok(null);
            }
            JsonObject price = s.find("prices", "id", r.p("priceId"));
            if (!"CONFIRM".equals(r.p("status")) || price == null || !str(d, "serviceId").equals(str(price, "serviceId"))) {
                return error("请选择本店的服务项目");
            }
            JsonObject rec = new JsonObject();
            rec.addProperty("id", str(d, "id"));
            rec.addProperty("priceName", str(price, "name"));
            rec.addProperty("picUrl", str(price, "picUrl"));
            rec.add("price", price.get("price"));
            rec.addProperty("unit", str(price, "unit"));
            rec.addProperty("modifytime", System.currentTimeMillis());
            d.add("recommendMap", rec);
            d.addProperty("statusId", 6);
            d.addProperty("status", "已应邀");
            return ok(null);
        });

        // The shop's prices (for a demand, or a price card in the chat): those whose name holds the
        // keyword, and that cover the city (a price's own cover area, else its shop's).
        s.route("GET", "/daoway/rest/servicePrice/*/prices", r -> {
            JsonArray data = new JsonArray();
            String keyword = r.p("keyword", "");
            String city = r.p("city", "null");
            String shopArea = str(s.find("services", "id", r.part(3)), "coverArea");
            for (JsonElement e : s.list("prices")) {
                JsonObject p = e.getAsJsonObject();
                String area = Objects.toString(str(p, "coverArea"), Objects.toString(shopArea, ""));
                if (r.part(3).equals(str(p, "serviceId")) && Objects.toString(str(p, "name"), "").contains(keyword)
                        && (city.equals("null") || Arrays.asList(area.trim().split(" +")).contains(city))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", str(p, "id"));
                    item.addProperty("name", str(p, "name"));
                    item.add("price", p.get("price"));
                    item.addProperty("price_unit", str(p, "unit"));
                    item.addProperty("picUrl", str(p, "picUrl"));
                    item.addProperty("coverArea", area);
                    data.add(item);
                }
            }
            return ok(data);
        });
    }

    /**
     * Complaints ("tipoffs"): by "buyer" against the shop (per shop, buyer or order), and the shop's own
     * ("seller") against a technician or a customer; pictures for them; the feedback form ("suggestions").
     */
    private static void registerComplaints(PlatformServer s) {
        s.route("GET", "/daoway/rest/tipoff", r -> tipoffs(s, r, "buyer"));
        s.route("GET", "/daoway/rest/tipoff/seller_list", r -> tipoffs(s, r, "seller"));

        s.route("POST", "/daoway/rest/tipoff/add_seller", r -> {
            JsonObject admin = r.admin();
            if (admin == null) {
                return needLogin();
            }
            if (!r.has("content")) {
                return error("请输入投诉内容");
            }
            String target = r.p("userId", "");
            JsonObject tech = s.find("technicians", "dwid", target);
            tech = tech != null ? tech : s.find("technicians", "userId", target);
            JsonObject buyer = s.find("customers", "userId", target);
            if (tech == null && buyer == null) {
                return error("投诉对象不存在");
            }
            if (r.has("orderId") && shopOrder(s, r, r.p("orderId")) == null) {
                return error("订单号不存在");
            }
            JsonObject k = new JsonObject();
            k.addProperty("id", "k" + (s.list("tipoffs").size() + 1));
            k.addProperty("by", "seller");
            k.addProperty("serviceId", str(admin, "serviceId"));
            k.addProperty("orderId", r.p("orderId", null));
            k.addProperty("type", tech != null ? "SERVICE_TECH" : "SERVICE_USER");
            k.addProperty("targetId", tech != null ? str(tech, "dwid") : target);
            k.addProperty("status", "NEW");
            k.addProperty("content", r.p("content").trim());
            k.addProperty("imgUrls", r.p("imgUrls", null));
            k.addProperty("createtime", System.currentTimeMillis());
            s.list("tipoffs").add(k);
            return ok(null);
        });

        s.route("POST", "/daoway/rest/upload/user/complain", r -> {
            if (!r.multipart()) {
                return error("请选择图片");
            }
            return ok(new JsonPrimitive("/img/complain-" + Long.toHexString(System.nanoTime()) + ".png"));
        });

        s.route("POST", "/daoway/rest/suggestion", r -> {
            if (r.admin() == null) {
                return needLogin();
            }
            if (!r.has("content")) {
                return error("请输入反馈内容");
            }
            JsonObject f = new JsonObject();
            for (String key : new String[]{"userId", "phone", "content"}) {
                f.addProperty(key, r.p(key));
            }
            f.addProperty("createtime", System.currentTimeMillis());
            s.list("suggestions").add(f);
            return ok(null);
        });
    }

    /** The app asks for these lists without its session cookie: they go by the serviceId asked for. */
    private static JsonObject tipoffs(PlatformServer s, Req r, String by) {
        if (s.find("services", "id", r.p("serviceId")) == null) {
            return error("店铺不存在");
        }
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonElement e : s.list("tipoffs")) {
            JsonObject k = e.getAsJsonObject();
            if (by.equals(str(k, "by")) && r.p("serviceId").equals(str(k, "serviceId"))
                    && (!r.has("buyerId") || r.p("buyerId").equals(str(k, "buyerId")))
                    && (!r.has("orderId") || r.p("orderId").equals(str(k, "orderId")))) {
                found.add(k);
            }
        }
        found.sort((a, b) -> Long.compare(b.get("createtime").getAsLong(), a.get("createtime").getAsLong()));
        JsonArray page = new JsonArray();
        for (int i = Math.max(r.num("start", 0), 0); i < found.size() && page.size() < r.num("size", 20); i++) {
            JsonObject k = found.get(i).deepCopy();
            JsonObject buyer = s.find("customers", "userId", str(k, k.has("buyerId") ? "buyerId" : "targetId"));
            JsonObject tech = s.find("technicians", "dwid", str(k, "targetId"));
            if (buyer != null) {
                k.addProperty("userName", str(buyer, "nick"));
                k.addProperty("nickname", str(buyer, "nick"));
                k.addProperty("iconUrl", str(buyer, "iconUrl"));
            }
            if (tech != null) {
                k.addProperty("techName", str(tech, "name"));
                k.addProperty("techPhone", str(tech, "phone"));
            }
            page.add(k);
        }
        return ok(page);
    }

    /** Creating an order for a customer: the shop's price items, order channels and staff, and the new order. */
    private static void registerCreate(PlatformServer s) {
        // The price picker asks these without the session cookie: they go by the serviceId asked for.
        s.route("GET", "/daoway/rest/category/*", r -> {
            JsonObject service = s.find("services", "id", r.part(3));
            if (service == null) {
                return error("店铺不存在");
            }
            JsonObject cat = service.getAsJsonObject("category").deepCopy();
            cat.add("tags", new JsonArray());
            JsonArray data = new JsonArray();
            data.add(cat);
            return ok(data);
        });

        s.route("GET", "/daoway/rest/servicePrice/search", r -> {
            String keyword = r.p("keyword", "");
            JsonArray data = new JsonArray();
            for (JsonElement e : s.list("prices")) {
                JsonObject p = e.getAsJsonObject();
                if (str(p, "serviceId").equals(r.p("serviceId")) && str(p, "name").contains(keyword)
                        && data.size() < r.num("size", 20) + r.num("start", 0)) {
                    data.add(p.deepCopy());
                }
            }
            JsonArray page = new JsonArray();
            for (int i = r.num("start", 0); i < data.size(); i++) {
                page.add(data.get(i));
            }
            return ok(page);
        });

        // Where a located device is: the city of the nearest community, and the communities within 3 km.
        s.route("GET", "/daoway/rest/user/city", r -> {
            JsonObject near = r.has("lat") ? nearby(s, r, Double.MAX_VALUE).stream().findFirst().orElse(null) : null;
            if (near == null) {
                return error("无法定位当前城市");
            }
            JsonObject data = new JsonObject();
            data.addProperty("city", str(near, "city"));
            return ok(data);
        });

        s.route("GET", "/daoway/rest/community/autoPositionMerge", r -> {
            JsonArray list = new JsonArray();
            nearby(s, r, 3).forEach(c -> list.add(c.deepCopy()));
            JsonObject data = new JsonObject();
            data.add("communities", list);
            return ok(data);
        });

        // Where a city lies: the middle of its communities (places only on the map left out).
        s.route("GET", "/daoway/rest/community/location/by_city", r -> {
            double lat = 0;
            double lng = 0;
            int n = 0;
            for (JsonElement e : s.list("communities")) {
                JsonObject c = e.getAsJsonObject();
                if (r.p("county", "").equals(str(c, "city")) && !flag(c, "fromBaidu")) {
                    lat += Double.parseDouble(str(c, "lat"));
                    lng += Double.parseDouble(str(c, "lot"));
                    n++;
                }
            }
            if (n == 0) {
                return error("暂未开通该城市");
            }
            JsonObject at = new JsonObject();
            at.addProperty("lat", lat / n);
            at.addProperty("lng", lng / n);
            JsonArray data = new JsonArray();
            data.add(at);
            return ok(data);
        });

        // A place picked from the map becomes a community (found by name and city, else added) with an id.
        s.route("POST", "/daoway/rest/community/position_from_map", r -> {
            if (!r.has("name") || !r.has("city")) {
                return error("请选择地点");
            }
            JsonArray all = s.list("communities");
            int i = 0;
            while (i < all.size() && !(r.p("name").equals(str(all.get(i).getAsJsonObject(), "name"))
                    && r.p("city").equals(str(all.get(i).getAsJsonObject(), "city")))) {
                i++;
            }
            if (i == all.size()) {
                JsonObject c = new JsonObject();
                for (String key : new String[]{"name", "addr", "area", "city", "lat"}) {
                    c.addProperty(key, r.p(key));
                }
                c.addProperty("lot", r.p("lng"));
                all.add(c);
            }
            JsonObject c = all.get(i).getAsJsonObject();
            c.remove("fromBaidu");
            if (!c.has("id")) {
                c.addProperty("id", "m" + (i + 1));
            }
            return ok(c.deepCopy());
        });

        s.route("GET", "/daoway/rest/permissions/channel_list", r -> {
            JsonObject admin = r.admin();
            if (admin == null) {
                return needLogin();
            }
            JsonArray data = new JsonArray();
            for (JsonElement e : s.list("channels")) {
                if (str(admin, "serviceId").equals(str(e.getAsJsonObject(), "serviceId"))) {
                    data.add(e.deepCopy());
                }
            }
            return ok(data);
        });

        s.route("POST", "/daoway/rest/permissions/create_channel", r -> {
            JsonObject admin = r.admin();
            if (admin == null) {
                return needLogin();
            }
            if (!r.has("channel") || !r.has("name")) {
                return error("请填写渠道ID和名称");
            }
            for (JsonElement e : s.list("channels")) {
                JsonObject c = e.getAsJsonObject();
                if (str(admin, "serviceId").equals(str(c, "serviceId")) && r.p("channel").equals(str(c, "channel"))) {
                    return error("渠道ID已存在");
                }
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", "ch" + (s.list("channels").size() + 1));
            c.addProperty("serviceId", str(admin, "serviceId"));
            c.addProperty("name", r.p("name").trim());
            c.addProperty("channel", r.p("channel").trim());
            s.list("channels").add(c);
            return ok(c);
        });

        s.route("POST", "/daoway/rest/permissions/*/delete_channel", r -> {
            JsonObject admin = r.admin();
            JsonObject c = s.find("channels", "id", r.part(3));
            if (admin == null || c == null || !str(admin, "serviceId").equals(str(c, "serviceId"))) {
                return admin == null ? needLogin() : error("渠道不存在");
            }
            s.list("channels").remove(c);
            return ok(null);
        });

        s.route("GET", "/daoway/rest/permissions/*/staff_list", r -> {
            if (r.admin() == null) {
                return needLogin();
            }
            JsonArray data = new JsonArray();
            for (JsonElement e : s.list("admins")) {
                JsonObject a = e.getAsJsonObject();
                if (r.part(3).equals(str(a, "serviceId"))) {
                    JsonObject staff = new JsonObject();
                    staff.addProperty("id", str(a, "id"));
                    staff.addProperty("name", str(a, "name"));
                    data.add(staff);
                }
            }
            return ok(data);
        });

        // Recognition of a customer's pasted text: the mobile number in it, and the known community it
        // names (the longest name found), with its city, district and place; the app reads them beside
        // the status.
        s.route("GET", "/daoway/rest/orders/discernAddress", r -> {
            if (r.admin() == null) {
                return needLogin();
            }
            String text = r.p("address", "");
            JsonObject data = ok(null);
            java.util.regex.Matcher phone = java.util.regex.Pattern.compile("(?<!\\d)1[3-9]\\d{9}(?!\\d)").matcher(text);
            if (phone.find()) {
                data.addProperty("phone", phone.group());
            }
            JsonObject found = null;
            for (JsonElement e : s.list("communities")) {
                JsonObject c = e.getAsJsonObject();
                if (text.contains(str(c, "name")) && (found == null || str(c, "name").length() > str(found, "name").length())) {
                    found = c;
                }
            }
            if (found != null) {
                String addr = str(found, "addr");
                int district = addr.indexOf('区') >= 0 ? addr.indexOf('区') : addr.indexOf('县');
                data.addProperty("city", str(found, "city"));
                data.addProperty("county", district >= 0 ? addr.substring(0, district + 1) : addr);
                data.addProperty("address", str(found, "name"));
                data.addProperty("lat", Double.parseDouble(str(found, "lat")));
                data.addProperty("lng", Double.parseDouble(str(found, "lot")));
            }
            return data;
        });

        // The order (JSON body) of a new or known customer, found by phone; it starts accepted and unassigned.
        s.route("POST", "/daoway/rest/orders/create/by_seller", r -> {
            JsonObject admin = r.admin();
            if (admin == null) {
                return needLogin();
            }
            if (!r.has("city") || !r.has("phone") || !r.has("thirdChannel")) {
                return error("请填写服务地址、客户手机号和订单渠道");
            }
            JsonArray items = new JsonArray();
            for (JsonElement e : com.google.gson.JsonParser.parseString(r.p("items", "[]")).getAsJsonArray()) {
                JsonObject ref = e.getAsJsonObject();
                JsonObject price = s.find("prices", "id", str(ref, "priceId"));
                if (price == null || !str(admin, "serviceId").equals(str(price, "serviceId"))) {
                    return error("服务项目不存在");
                }
                JsonObject item = new JsonObject();
                for (String key : new String[]{"id", "name", "price", "unit", "picUrl", "serviceTime", "description"}) {
                    if (price.has(key)) {
                        item.add(key, price.get(key));
                    }
                }
                item.addProperty("priceId", str(price, "id"));
                item.addProperty("quantity", num(ref, "quantity"));
                if (ref.has("skuName")) {
                    item.add("skuName", ref.get("skuName"));
                    item.add("skuPrice", ref.get("skuPrice"));
                }
                items.add(item);
            }
            if (items.size() == 0) {
                return error("请选择服务项目");
            }
            JsonObject buyer = s.find("customers", "phone", r.p("phone"));
            if (buyer == null) {
                buyer = new JsonObject();
                buyer.addProperty("userId", "c" + (s.list("customers").size() + 1));
                buyer.addProperty("nick", r.p("contactPerson", r.p("phone")));
                buyer.addProperty("phone", r.p("phone"));
                s.list("customers").add(buyer);
            }
            long now = System.currentTimeMillis();
            long appoint = now;
            try {
                appoint = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(r.p("appointTime", "")).getTime();
            } catch (java.text.ParseException ignored) {
                // no time: as soon as possible
            }
            JsonObject order = new JsonObject();
            order.addProperty("orderId", "o" + (3000 + s.list("orders").size()));
            order.addProperty("serviceId", str(admin, "serviceId"));
            order.addProperty("buyerId", str(buyer, "userId"));
            order.addProperty("statusId", 1);
            order.addProperty("techState", "PENDING_CHOOSE");
            order.addProperty("createTime", now);
            order.addProperty("modifyTime", now);
            order.addProperty("appointTime", appoint);
            order.add("items", items);
            order.addProperty("paid", r.num("isPaid", 0));
            order.addProperty("salaryRate", Double.parseDouble(r.p("salary", "0")));
            order.addProperty("lat", Double.parseDouble(r.p("lat", "0")));
            order.addProperty("lot", Double.parseDouble(r.p("lot", "0")));
            order.addProperty("type", 0);
            order.addProperty("orderType", 5);
            for (String key : new String[]{"address", "city", "street", "house", "note", "thirdChannel", "recordingStaff"}) {
                order.addProperty(key, r.p(key));
            }
            order.addProperty("contactPerson", r.p("contactPerson", str(buyer, "nick")));
            order.addProperty("contactPersonPhone", r.p("phone"));
            s.list("orders").add(order);
            JsonObject data = new JsonObject();
            data.addProperty("orderId", str(order, "orderId"));
            return ok(data);
        });
    }

    /**
     * Calls through a private number (s2u: the order's customer, s2t: a technician). The number
     * service binds the caller's phone to the called party and answers with a number to dial; the
     * stand-in has no telephony, so that is the called party's own number. subid names the binding.
     */
    private static void registerPrivacy(PlatformServer s) {
        s.route("GET", "/daoway/rest/privacy/*/*/bind_private_phone", r -> {
            if (r.admin() == null) {
                return needLogin();
            }
            JsonObject order = shopOrder(s, r, r.p("orderId"));
            JsonObject tech = s.find("technicians", "dwid", r.part(4));
            boolean toUser = r.part(3).equals("s2u");
            if (toUser ? order == null : tech == null) {
                return error(toUser ? "订单不存在" : "技师不存在");
            }
            if (!r.has("phone")) {
                return error("请输入本机号码");
            }
            JsonObject bind = new JsonObject();
            bind.addProperty("subid", "b" + (s.list("privacyBinds").size() + 1));
            bind.addProperty("caller", r.p("phone"));
            bind.addProperty("phone", toUser ? str(order, "contactPersonPhone") : str(tech, "phone"));
            s.list("privacyBinds").add(bind);
            return ok(bind.deepCopy());
        });

        s.route("GET", "/daoway/rest/privacy/*/axb/result", r -> {
            JsonObject bind = s.find("privacyBinds", "subid", r.part(3));
            return r.admin() == null ? needLogin() : bind == null ? error("呼叫记录不存在") : ok(bind.deepCopy());
        });
    }

    /** Communities within km of the request's lat/lot, nearest first. */
    private static java.util.List<JsonObject> nearby(PlatformServer s, Req r, double km) {
        double lat = Double.parseDouble(r.p("lat", "0"));
        double lot = Double.parseDouble(r.p("lot", "0"));
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonElement e : s.list("communities")) {
            if (km(e.getAsJsonObject(), lat, lot) <= km) {
                found.add(e.getAsJsonObject());
            }
        }
        found.sort(java.util.Comparator.comparingDouble(c -> km(c, lat, lot)));
        return found;
    }

    private static double km(JsonObject c, double lat, double lot) {
        double dy = (Double.parseDouble(str(c, "lat")) - lat) * 111;
        double dx = (Double.parseDouble(str(c, "lot")) - lot) * 111 * Math.cos(Math.toRadians(lat));
        return Math.sqrt(dx * dx + dy * dy);
    }

    /** The order of the signed-in shop, or null. */
    private static JsonObject shopOrder(PlatformServer s, Req r, String orderId) {
        JsonObject admin = r.admin();
        JsonObject order = s.find("orders", "orderId", orderId);
        return admin == null || order == null || !str(admin, "serviceId").equals(str(order, "serviceId")) ? null : order;
    }

    private static JsonObject shopTech(PlatformServer s, Req r, String dwid) {
        JsonObject admin = r.admin();
        JsonObject tech = s.find("technicians", "dwid", dwid);
        return admin == null || tech == null || !str(admin, "serviceId").equals(str(tech, "serviceId")) ? null : tech;
    }

    /** Sets the request's technician (technicianId or dwid) on the order, or clears it; an error when it can't. */
    private static JsonObject assign(PlatformServer s, Req r, JsonObject order) {
        if (!r.has("technicianId") && !r.has("dwid")) {
            order.remove("technicianId");
            order.addProperty("techState", "PENDING_CHOOSE");
            return null;
        }
        JsonObject tech = r.has("technicianId") ? s.find("technicians", "technicianId", r.p("technicianId"))
                : s.find("technicians", "dwid", r.p("dwid"));
        if (tech == null || !str(tech, "serviceId").equals(str(order, "serviceId"))) {
            return error("服务人员不存在");
        }
        if (num(offered(s, tech, order), "orderTakingStatus") != 0) {
            return error(str(tech, "name") + "在预约时段没空，请选择其他服务人员");
        }
        order.addProperty("technicianId", str(tech, "technicianId"));
        order.addProperty("techState", "PENDING_CONFIRM");
        return null;
    }

    /** The technician as the designation list shows it: 0 free at the order's time, 1 busy then. */
    private static JsonObject offered(PlatformServer s, JsonObject tech, JsonObject order) {
        JsonObject copy = tech.deepCopy();
        copy.remove("busyTimes");
        copy.addProperty("sourceName", str(tech, "name"));
        String at = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                .format(new Date(order.get("appointTime").getAsLong()));
        JsonObject other = appointedAt(s, tech, at);
        boolean free = !busyTimes(tech).contains(new JsonPrimitive(at)) && (other == null || other == order);
        copy.addProperty("orderTakingStatus", free ? 0 : 1);
        copy.addProperty("orderTakingDescription", free ? "预约时段空闲" : other != null ? "该时段已有订单" : "该时段忙碌");
        return copy;
    }

    /** The technician's accepted or running order at that "yyyy-MM-dd HH:mm", or null. */
    private static JsonObject appointedAt(PlatformServer s, JsonObject tech, String at) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        for (JsonElement e : s.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            int status = num(o, "statusId");
            if ((status == 1 || status == 2) && str(tech, "technicianId").equals(str(o, "technicianId"))
                    && at.equals(f.format(new Date(o.get("appointTime").getAsLong())))) {
                return o;
            }
        }
        return null;
    }

    private static JsonArray busyTimes(JsonObject tech) {
        if (!tech.has("busyTimes")) {
            tech.add("busyTimes", new JsonArray());
        }
        return tech.getAsJsonArray("busyTimes");
    }

    /** "HH:mm" half an hour later. */
    private static String next(String time) {
        int m = Integer.parseInt(time.substring(0, 2)) * 60 + Integer.parseInt(time.substring(3)) + 30;
        return String.format(Locale.CHINA, "%02d:%02d", m / 60, m % 60);
    }
}
