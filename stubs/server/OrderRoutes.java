// Part of the stand-in for the app's platform server: the shop's order list, its tab counts and the
// order pool. Tabs: TODO = new (statusId 0) or refund applied; IN_PROGRESS = statusId 1 or 2;
// COMPLETED = statusId 3; ALL = every order of the shop.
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class OrderRoutes {
    private static final String[] STATUS = {"待接单", "已接单", "服务中", "已完成", "已取消", "已退款"};
    /** Count key, tab, sub-tag filter field and value (null field: the whole tab). */
    private static final String[][] COUNTS = {
            {"in_progress", "IN_PROGRESS", null, null},
            {"todayNum", "TODO", "todoStatus", "TODAY"},
            {"tomorrowNum", "TODO", "todoStatus", "TOMMORROW"},
            {"refundNum", "TODO", "todoStatus", "APPLYREFUND"},
            {"followNum", "TODO", "todoStatus", "FOLLOWED"},
            {"pending_choose_tech", "IN_PROGRESS", "techStatus", "PENDING_CHOOSE"},
            {"pending_tech_confirm", "IN_PROGRESS", "techStatus", "PENDING_CONFIRM"},
            {"timeoutNum", "COMPLETED", "completedStatus", "TIMEOUT"},
            {"pendingSettleNum", "COMPLETED", "completedStatus", "PENDING_SETTLE"},
            {"pendingTransferNum", "COMPLETED", "completedStatus", "PENDING_TRANSFER"},
            {"canceledNum", "ALL", "allStatus", "CANCELED"},
            {"applyRefundNum", "ALL", "allStatus", "APPLY_REFUND"},
            {"newOrderNum", "ALL", "allStatus", "NEW_ORDER"},
            {"ongoningNum", "ALL", "allStatus", "ONGOING"},
            {"completedNum", "ALL", "allStatus", "COMPLETED"}};

    private OrderRoutes() {
    }

    static void register(PlatformServer s) {
        LocalDate startDay = Instant.ofEpochMilli(s.startTime).atZone(ZoneId.systemDefault()).toLocalDate();
        for (JsonElement e : s.list("orders")) {
            JsonObject order = e.getAsJsonObject();
            long created = s.startTime + order.remove("created").getAsLong() * 60000;
            order.addProperty("createTime", created);
            order.addProperty("modifyTime", created);
            String[] appoint = order.remove("appoint").getAsString().split(" ");
            order.addProperty("appointTime", startDay.plusDays(Integer.parseInt(appoint[0]))
                    .atTime(LocalTime.parse(appoint[1])).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
            JsonArray items = new JsonArray();
            for (JsonElement i : order.getAsJsonArray("items")) {
                items.add(item(s, i.getAsJsonObject()));
            }
            order.add("items", items);
        }

        // Newest first, 'size' at a time; 'vernier' ("yyyy-MM-dd HH:mm:ss") continues before that
        // creation time. With sortBy (asc/desc by appointment) the whole tab comes in one page.
        s.route("GET", "/daoway/rest/orders/v5/sold_by/*", r -> {
            JsonObject admin = r.admin();
            JsonObject refused = checkShop(admin, r.part(5));
            if (refused != null) {
                return refused;
            }
            String tab = r.p("status", "ALL");
            String subField = null;
            for (String field : new String[]{"todoStatus", "completedStatus", "allStatus", "techStatus"}) {
                if (r.has(field)) {
                    subField = field;
                }
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject order : shopOrders(s, str(admin, "serviceId"))) {
                if (inTab(order, tab) && (subField == null || inSub(order, subField, r.p(subField)))
                        && (!r.has("orderId") || r.p("orderId").equals(str(order, "orderId")))
                        && (!r.has("phone") || r.p("phone").equals(str(order, "contactPersonPhone")))) {
                    found.add(order);
                }
            }
            String sortBy = r.p("sortBy", "");
            if (sortBy.equals("asc") || sortBy.equals("desc")) {
                found.sort(Comparator.comparingLong(o -> o.get("appointTime").getAsLong()));
                if (sortBy.equals("desc")) {
                    java.util.Collections.reverse(found);
                }
                return page(s, r.has("vernier") ? new ArrayList<>() : found, 0, found.size());
            }
            if (r.has("vernier")) {
                long before;
                try {
                    before = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(r.p("vernier")).getTime();
                } catch (ParseException e) {
                    return error("参数错误: vernier");
                }
                found.removeIf(o -> o.get("createTime").getAsLong() >= before);
            }
            return page(s, found, 0, r.num("size", 20));
        });

        s.route("GET", "/daoway/rest/orders/count/sold_by/*", r -> {
            JsonObject admin = r.admin();
            JsonObject refused = checkShop(admin, r.part(5));
            if (refused != null) {
                return refused;
            }
            JsonObject answer = ok(null);
            List<JsonObject> orders = shopOrders(s, str(admin, "serviceId"));
            for (String[] count : COUNTS) {
                int n = 0;
                for (JsonObject order : orders) {
                    if (inTab(order, count[1]) && (count[2] == null || inSub(order, count[2], count[3]))) {
                        n++;
                    }
                }
                answer.addProperty(count[0], n);
            }
            return answer;
        });

        // New orders of any shop that were put into the platform's pool, newest first.
        s.route("GET", "/daoway/rest/orders/*/order_pool_seller", r -> {
            JsonObject refused = checkShop(r.admin(), r.part(3));
            if (refused != null) {
                return refused;
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject order : shopOrders(s, null)) {
                if (flag(order, "isIntoOrderPool") && num(order, "statusId") == 0
                        && (!r.has("orderId") || r.p("orderId").equals(str(order, "orderId")))) {
                    found.add(order);
                }
            }
            return page(s, found, r.num("start", 0), r.num("size", 20));
        });
    }

    private static JsonObject checkShop(JsonObject admin, String userId) {
        if (admin == null) {
            return needLogin();
        }
        return str(admin, "userId").equals(userId) ? null : error("无权查看该商户的订单");
    }

    /** Orders of the service (every order when null), newest first. */
    private static List<JsonObject> shopOrders(PlatformServer s, String serviceId) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement e : s.list("orders")) {
            if (serviceId == null || serviceId.equals(str(e.getAsJsonObject(), "serviceId"))) {
                orders.add(e.getAsJsonObject());
            }
        }
        orders.sort(Comparator.comparingLong((JsonObject o) -> o.get("createTime").getAsLong()).reversed());
        return orders;
    }

    private static JsonObject page(PlatformServer s, List<JsonObject> orders, int start, int size) {
        JsonArray data = new JsonArray();
        for (int i = Math.max(start, 0); i < orders.size() && data.size() < size; i++) {
            data.add(order(s, orders.get(i)));
        }
        JsonObject answer = ok(data);
        if (data.size() > 0) {
            answer.add("vernier", data.get(data.size() - 1).getAsJsonObject().get("createTime"));
        }
        return answer;
    }

    private static boolean inTab(JsonObject order, String tab) {
        int status = num(order, "statusId");
        switch (tab) {
            case "TODO":
                return status == 0 || flag(order, "refundApply");
            case "IN_PROGRESS":
                return status == 1 || status == 2;
            case "COMPLETED":
                return status == 3;
            default:
                return true;
        }
    }

    private static boolean inSub(JsonObject order, String field, String value) {
        int status = num(order, "statusId");
        if (field.equals("techStatus")) {
            return value.equals(str(order, "techState") == null ? "PENDING_CHOOSE" : str(order, "techState"));
        }
        switch (value) {
            case "TODAY":
            case "TOMMORROW":
                long days = ChronoUnit.DAYS.between(LocalDate.now(), Instant.ofEpochMilli(
                        order.get("appointTime").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate());
                return days == (value.equals("TODAY") ? 0 : 1);
            case "APPLYREFUND":
            case "APPLY_REFUND":
                return flag(order, "refundApply");
            case "FOLLOWED":
                return num(order, "followed") == 1;
            case "LOCKED":
                return str(order, "lockService") != null;
            case "TIMEOUT":
                return flag(order, "timeout");
            case "CANCELED":
                return status == 4 || status == 5;
            case "NEW_ORDER":
                return status == 0;
            case "ONGOING":
                return status == 1 || status == 2;
            case "COMPLETED":
                return status == 3;
            default:
                return value.equals(str(order, "settle"));
        }
    }

    /** An order item from its price (and SKU) of the service. */
    private static JsonObject item(PlatformServer s, JsonObject ref) {
        JsonObject price = s.find("prices", "id", str(ref, "priceId"));
        JsonObject item = new JsonObject();
        for (String key : new String[]{"id", "name", "price", "unit", "picUrl", "serviceTime", "description"}) {
            if (price.has(key)) {
                item.add(key, price.get(key));
            }
        }
        item.addProperty("priceId", str(price, "id"));
        item.addProperty("quantity", num(ref, "quantity"));
        if (ref.has("sku")) {
            for (JsonElement e : price.getAsJsonArray("tariffs")) {
                if (str(ref, "sku").equals(str(e.getAsJsonObject(), "name"))) {
                    item.addProperty("skuName", str(ref, "sku"));
                    item.add("skuPrice", e.getAsJsonObject().get("price"));
                }
            }
        }
        return item;
    }

    /** The order as the app's Order bean reads it. */
    private static JsonObject order(PlatformServer s, JsonObject stored) {
        JsonObject order = stored.deepCopy();
        for (String key : new String[]{"buyerId", "techState", "refundApply", "settle", "timeout"}) {
            order.remove(key);
        }
        order.add("buyer", s.find("customers", "userId", str(stored, "buyerId")).deepCopy());
        JsonObject service = s.find("services", "id", str(stored, "serviceId"));
        JsonObject brief = new JsonObject();
        for (String key : new String[]{"id", "title", "needAppointTime", "picUrl"}) {
            brief.add(key, service.get(key));
        }
        order.add("service", brief);
        int status = num(stored, "statusId");
        String desc = flag(stored, "refundApply") ? "申请退款" : STATUS[status];
        order.addProperty("statusDesc", desc);
        order.addProperty("statusTitle", desc);

        JsonObject tech = s.find("technicians", "technicianId", str(stored, "technicianId"));
        if (tech != null) {
            order.addProperty("technicianName", str(tech, "name"));
            order.addProperty("technicianNick", str(tech, "nick"));
            order.addProperty("technicianPhone", str(tech, "phone"));
            order.addProperty("technicianHeadPhoto", str(tech, "photoURL"));
            String techState = str(stored, "techState");
            String title = "PENDING_CONFIRM".equals(techState) ? "待技师接单" : "SET_OUT".equals(techState) ? "技师已出发"
                    : "ARRIVAL".equals(techState) ? "技师已到达" : "START_SERVICE".equals(techState) ? "开始服务"
                    : "COMPLETED".equals(techState) ? "服务完成" : "技师已接单";
            order.addProperty("techStatus", "PENDING_CONFIRM".equals(techState) ? 0 : 100);
            order.addProperty("techStatusTitle", title);
            order.addProperty("techStatusTitleForTech", title);
        }
        String settle = str(stored, "settle");
        if (settle != null) {
            order.addProperty("settleStatusName", settle.equals("PENDING_SETTLE") ? "待结算"
                    : settle.equals("PENDING_TRANSFER") ? "待打款" : "已打款");
        }

        double total = 0;
        for (JsonElement e : stored.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            double each = item.has("skuPrice") ? item.get("skuPrice").getAsDouble() : item.get("price").getAsDouble();
            total += each * num(item, "quantity");
        }
        double coupon = stored.has("coupon") ? stored.get("coupon").getAsDouble() : 0;
        int paid = num(stored, "paid");
        order.addProperty("totalPrice", total);
        JsonObject payment = new JsonObject();
        payment.add("totle_price", bill("订单总价", total));
        payment.add("coupon_bill", bill("优惠券", coupon));
        payment.add("actual_paid_bill", bill("实付金额", paid == 1 ? total - coupon : 0));
        payment.add("tobe_paid_bill", bill("待付金额", paid == 0 ? total - coupon : 0));
        payment.add("actual_income_bill", bill("实际收入", paid == 1 ? total - coupon : 0));
        order.add("orderPayment", payment);
        return order;
    }

    private static JsonObject bill(String name, double amount) {
        JsonObject bill = new JsonObject();
        bill.addProperty("name", name);
        bill.addProperty("bill", amount);
        return bill;
    }
}
