// Part of the stand-in for the app's platform server: the shop's order list and search, its tab
// counts, the order pool, an order's details and records (track, payments, calls, logistics, extra
// fee) and the seller's changes (remark, status steps, shipping, price, settlement, refusal, refund,
// restore, follow). Tabs: TODO = new (statusId 0) or refund applied; IN_PROGRESS = statusId 1 or 2;
// COMPLETED = statusId 3; ALL = every order of the shop. An order's settlement is its salary's
// statusId (salaries[]), the one stored value, named here as the order list names it.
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
import com.google.gson.JsonParser;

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
import java.util.Map;

final class OrderRoutes {
    private static final String[] STATUS = {"待接单", "已接单", "服务中", "已完成", "已取消", "已退款"};
    private static final Map<String, String> SETTLE = Map.of("NEW", "PENDING_SETTLE", "PENDING_WITHDRAW", "PENDING_TRANSFER",
            "SETTLED", "TRANSFERED");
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

    /** The service's status steps after a technician confirmed (techStatus 100): id, techState, title, type (2 = shipping). */
    private static final Object[][] STEPS = {
            {200, "SET_OUT", "技师已出发", 1},
            {300, "ARRIVAL", "技师已到达", 1},
            {400, "START_SERVICE", "开始服务", 1},
            {500, "SHIPPED", "已发货", 2},
            {600, "COMPLETED", "服务完成", 1}};

    private OrderRoutes() {
    }

    static void register(PlatformServer s) {
        LocalDate startDay = Instant.ofEpochMilli(s.startTime).atZone(ZoneId.systemDefault()).toLocalDate();
        for (JsonElement e : s.list("orders")) {
            JsonObject order = e.getAsJsonObject();
            at(s, order);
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
            for (String list : new String[]{"calls", "track"}) {
                if (order.has(list)) {
                    for (JsonElement r : order.getAsJsonArray(list)) {
                        at(s, r.getAsJsonObject());
                    }
                }
            }
            if (order.has("extraFee")) {
                at(s, order.getAsJsonObject("extraFee"));
            }
            if (order.has("express")) {
                for (JsonElement r : order.getAsJsonObject("express").getAsJsonArray("traces")) {
                    at(s, r.getAsJsonObject());
                }
            }
        }
        registerWork(s);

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
                if (inTab(order, tab) && (subField == null || inSub(s, order, subField, r.p(subField)))
                        && matches(s, order, r)) {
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
                    if (inTab(order, count[1]) && (count[2] == null || inSub(s, order, count[2], count[3]))
                            && matches(s, order, r)) {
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

        // The search results' copy text: each of the shop's listed orders as its invitation card reads.
        s.route("POST", "/daoway/rest/order/copyOrderInfos", r -> {
            JsonObject admin = r.admin();
            JsonObject refused = checkShop(admin, r.p("userId", ""));
            if (refused != null) {
                return refused;
            }
            StringBuilder text = new StringBuilder();
            int size = 0;
            for (String id : r.p("orderIds", "").split(",")) {
                JsonObject order = own(s, r, id.trim());
                if (order != null) {
                    text.append(size++ == 0 ? "" : "\n\n").append(copyText(s, order));
                }
            }
            JsonObject answer = ok(new com.google.gson.JsonPrimitive(text.toString()));
            answer.addProperty("size", size);
            return answer;
        });

        // Orders the shop may recommend to a technician in a chat: its orders still without technician.
        s.route("GET", "/daoway/rest/orders/push/*", r -> {
            JsonObject admin = r.admin();
            JsonObject refused = checkShop(admin, r.part(4));
            if (refused != null) {
                return refused;
            }
            if (s.find("technicians", "dwid", r.p("techUserId", "")) == null) {
                return error("技师不存在");
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject order : shopOrders(s, str(admin, "serviceId"))) {
                if (num(order, "statusId") <= 1 && !order.has("technicianId") && !flag(order, "refundApply")) {
                    found.add(order);
                }
            }
            return page(s, found, r.num("start", 0), r.num("size", 20));
        });
    }

    /** An order as the copy of its invitation card reads: title, appointment, address (two parts), items, total. */
    private static String copyText(PlatformServer s, JsonObject order) {
        StringBuilder text = new StringBuilder(str(s.find("services", "id", str(order, "serviceId")), "title") + " 邀你接单\n");
        text.append(new SimpleDateFormat("yyyy-MM-dd(E)HH:mm", Locale.CHINA).format(order.get("appointTime").getAsLong()));
        String[] address = str(order, "address").split(" ");
        text.append('\n').append(address.length > 1 ? address[0] + " " + address[1] + " ***" : address[0]);
        for (JsonElement e : order.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            text.append('\n').append(str(item, "name")).append(" ×").append(num(item, "quantity"));
        }
        return text.append("\n总价:").append(new java.text.DecimalFormat("0.##").format(total(order))).append("元").toString();
    }

    /**
     * The search's conditions: order id, contact phone or name, city, address part, technician (dwid
     * or name), item name, and the creation and appointment ranges ("yyyy-MM-dd HH:mm:ss").
     */
    private static boolean matches(PlatformServer s, JsonObject order, Req r) {
        JsonObject tech = s.find("technicians", "technicianId", str(order, "technicianId"));
        boolean item = !r.has("priceName");
        for (JsonElement e : order.getAsJsonArray("items")) {
            item = item || str(e.getAsJsonObject(), "name").contains(r.p("priceName"));
        }
        return item && (!r.has("orderId") || r.p("orderId").equals(str(order, "orderId")))
                && (!r.has("phone") || r.p("phone").equals(str(order, "contactPersonPhone"))
                        || r.p("phone").equals(str(order, "contactPerson")))
                && (!r.has("coverAreas") || r.p("coverAreas").equals(str(order, "city")))
                && (!r.has("address") || str(order, "address").contains(r.p("address")))
                && (!r.has("nickName") || tech != null && (r.p("nickName").equals(str(tech, "dwid"))
                        || str(tech, "name").contains(r.p("nickName"))))
                && within(order.get("createTime").getAsLong(), r.p("startTime"), r.p("endTime"))
                && within(order.get("appointTime").getAsLong(), r.p("appiontTimeStart"), r.p("appiontTimeEnd"));
    }

    /** Whether time lies in the range; a bound that is absent or no date is left open. */
    private static boolean within(long time, String from, String to) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            if (from != null && time < f.parse(from.trim()).getTime()) {
                return false;
            }
        } catch (ParseException ignored) {
        }
        try {
            return to == null || time <= f.parse(to.trim()).getTime();
        } catch (ParseException e) {
            return true;
        }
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

    private static boolean inSub(PlatformServer s, JsonObject order, String field, String value) {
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
                return value.equals(settle(s, order));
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
    static JsonObject order(PlatformServer s, JsonObject stored) {
        JsonObject order = stored.deepCopy();
        for (String key : new String[]{"buyerId", "techState", "refundApply", "timeout", "track", "calls",
                "express", "extraFee", "salaryRate"}) {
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
            String title = "PENDING_CONFIRM".equals(techState) ? "待技师接单" : "技师已接单";
            for (Object[] step : STEPS) {
                if (step[1].equals(techState)) {
                    title = (String) step[2];
                }
            }
            order.addProperty("techStatus", techStatus(stored));
            order.addProperty("techStatusTitle", title);
            order.addProperty("techStatusTitleForTech", title);
        }
        String settle = settle(s, stored);
        if (settle != null) {
            order.addProperty("settleStatusName", settle.equals("PENDING_SETTLE") ? "待结算"
                    : settle.equals("PENDING_TRANSFER") ? "待打款" : "已打款");
        }

        double total = total(stored);
        double coupon = coupon(stored);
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


    /** Order details, its records and the seller's changes to it. */
    private static void registerWork(PlatformServer s) {
        s.route("GET", "/daoway/rest/order/*", r -> {
            JsonObject admin = r.admin();
            JsonObject order = s.find("orders", "orderId", r.part(3));
            if (admin == null || order == null || !(str(admin, "serviceId").equals(str(order, "serviceId"))
                    || flag(order, "isIntoOrderPool"))) {
                return refusal(r);
            }
            return ok(details(s, order));
        });

        // Newest first, ending with the order's creation.
        s.route("GET", "/daoway/rest/order/seller_by/*/track", r -> {
            JsonObject order = own(s, r, r.part(4));
            if (order == null) {
                return refusal(r);
            }
            JsonArray data = new JsonArray();
            JsonArray track = order.has("track") ? order.getAsJsonArray("track") : new JsonArray();
            for (int i = track.size() - 1; i >= 0; i--) {
                data.add(track.get(i).deepCopy());
            }
            data.add(track("订单已提交", null, order.get("createTime").getAsLong()));
            return ok(data);
        });

        // The customer's payment of the order (paid 1), refunded again when paid is -1.
        s.route("GET", "/daoway/rest/pay/*/list", r -> {
            JsonObject order = own(s, r, r.part(3));
            if (order == null) {
                return refusal(r);
            }
            JsonArray data = new JsonArray();
            int paid = num(order, "paid");
            if (paid != 0) {
                JsonObject pay = new JsonObject();
                pay.addProperty("id", "P" + str(order, "orderId"));
                pay.addProperty("purposeName", "订单支付");
                pay.addProperty("bill", total(order) - coupon(order));
                pay.addProperty("couponBill", coupon(order));
                pay.addProperty("state", paid == 1 ? "PAID" : "RETURNED");
                pay.addProperty("stateDesc", paid == 1 ? "支付成功" : "已退款");
                pay.addProperty("accountType", "weixin");
                pay.addProperty("createTime", order.get("createTime").getAsLong() + 60000);
                data.add(pay);
            }
            return ok(data);
        });

        s.route("GET", "/daoway/rest/dx/by_order/*", r -> {
            JsonObject order = own(s, r, r.part(4));
            if (order == null) {
                return refusal(r);
            }
            JsonObject answer = ok(order.has("calls") ? order.get("calls").deepCopy() : new JsonArray());
            answer.addProperty("showRecord", false);
            return answer;
        });

        s.route("GET", "/daoway/rest/order/nightFee/*", r -> {
            JsonObject order = own(s, r, r.part(4));
            if (order == null) {
                return refusal(r);
            }
            return order.has("extraFee") ? ok(order.get("extraFee").deepCopy()) : error("该订单没有额外费用");
        });

        s.route("GET", "/daoway/rest/order/*/express_tracking", r -> {
            JsonObject order = own(s, r, r.part(3));
            if (order == null) {
                return refusal(r);
            }
            return order.has("express") ? ok(order.get("express").deepCopy()) : error("该订单暂无物流信息");
        });

        // An empty note clears the seller's remark.
        s.route("POST", "/daoway/rest/order/add_owner_note/*", r -> {
            JsonObject order = own(s, r, r.part(4));
            if (order == null) {
                return refusal(r);
            }
            if (r.has("note")) {
                order.addProperty("ownerNote", r.p("note").trim());
            } else {
                order.remove("ownerNote");
            }
            order.addProperty("modifyTime", System.currentTimeMillis());
            return ok(null);
        });

        s.route("GET", "/daoway/rest/service/*/service_status_config", r -> {
            if (r.admin() == null) {
                return needLogin();
            }
            JsonArray data = new JsonArray();
            for (Object[] step : STEPS) {
                JsonObject item = new JsonObject();
                item.addProperty("status", (Integer) step[0]);
                item.addProperty("title", (String) step[2]);
                item.addProperty("type", (Integer) step[3]);
                data.add(item);
            }
            return ok(data);
        });

        // Moves an accepted order on to a later step; shipping (type 2) records the waybill and its
        // company, the last step completes the order.
        s.route("POST", "/daoway/rest/order/*/service_action_seller", r -> {
            JsonObject order = own(s, r, r.part(3));
            if (order == null) {
                return refusal(r);
            }
            int statusId = num(order, "statusId");
            if (statusId != 1 && statusId != 2) {
                return error("订单当前状态不可更新");
            }
            Object[] step = null;
            for (Object[] each : STEPS) {
                if ((Integer) each[0] == r.num("status", -1)) {
                    step = each;
                }
            }
            if (step == null) {
                return error("参数错误: status");
            }
            if ((Integer) step[0] <= techStatus(order)) {
                return error("订单已是该状态，不能再次更新");
            }
            String note = null;
            if ((Integer) step[3] == 2) {
                JsonObject shipper = s.find("expressShippers", "shipperCode", r.p("shipper_code"));
                if (!r.has("ext") || shipper == null) {
                    return error("请填写物流单号并选择物流公司");
                }
                long now = System.currentTimeMillis();
                JsonObject express = new JsonObject();
                express.addProperty("shipper", str(shipper, "shipperName"));
                express.addProperty("shipperCode", str(shipper, "shipperCode"));
                express.addProperty("expressCode", r.p("ext").trim());
                express.addProperty("state", "已揽件");
                JsonArray traces = new JsonArray();
                JsonObject trace = new JsonObject();
                trace.addProperty("station", str(shipper, "shipperName") + "已揽件");
                trace.addProperty("createtime", now);
                traces.add(trace);
                express.add("traces", traces);
                order.add("express", express);
                note = str(shipper, "shipperName") + " " + r.p("ext").trim();
            }
            order.addProperty("techState", (String) step[1]);
            boolean done = step == STEPS[STEPS.length - 1];
            order.addProperty("statusId", done ? 3 : 2);
            if (done) {
                order.addProperty("completeTime", System.currentTimeMillis());
            }
            if (done && order.has("technicianId") && !salary(s, order).has("salary")) {
                salary(s, order).addProperty("salary", Math.round(income(order) * rate(s, order)));
            }
            addTrack(order, (String) step[2], note);
            return ok(null);
        });

        // The shipping companies, the hot ones first and all under their initial.
        s.route("GET", "/daoway/rest/express/shippers", r -> {
            JsonObject data = new JsonObject();
            JsonArray hot = new JsonArray();
            for (JsonElement e : s.list("expressShippers")) {
                JsonObject shipper = e.getAsJsonObject();
                if (flag(shipper, "hot")) {
                    hot.add(shipper(shipper));
                }
                String letter = str(shipper, "letter").toLowerCase(Locale.ROOT);
                if (!data.has(letter)) {
                    data.add(letter, new JsonArray());
                }
                data.getAsJsonArray(letter).add(shipper(shipper));
            }
            data.add("hot", hot);
            return ok(data);
        });

        // The company of a waybill number, known by its prefix.
        s.route("GET", "/daoway/rest/express/shipper", r -> {
            String code = r.p("express_code", "").trim().toUpperCase(Locale.ROOT);
            for (JsonElement e : s.list("expressShippers")) {
                JsonObject shipper = e.getAsJsonObject();
                if (!code.isEmpty() && code.startsWith(str(shipper, "prefix"))) {
                    return ok(shipper(shipper));
                }
            }
            return error("未能识别该单号的物流公司，请手动选择");
        });

        // New prices and quantities of the order's items (JSON body: items of priceId, price,
        // quantity), while the order is unpaid and not yet completed.
        s.route("POST", "/daoway/rest/order/modify/*", r -> {
            JsonObject order = own(s, r, r.part(4));
            if (order == null) {
                return refusal(r);
            }
            if (num(order, "paid") != 0 || num(order, "statusId") > 2) {
                return error("订单已支付或已结束，不能修改价格");
            }
            JsonArray changes = JsonParser.parseString(r.p("items", "[]")).getAsJsonArray();
            for (JsonElement e : changes) {
                JsonObject change = e.getAsJsonObject();
                if (item(order, str(change, "priceId")) == null || change.get("price").getAsDouble() < 0
                        || num(change, "quantity") < 1) {
                    return error("服务项目的价格或数量不正确");
                }
            }
            for (JsonElement e : changes) {
                JsonObject change = e.getAsJsonObject();
                JsonObject item = item(order, str(change, "priceId"));
                item.add(item.has("skuPrice") ? "skuPrice" : "price", change.get("price"));
                item.addProperty("quantity", num(change, "quantity"));
            }
            addTrack(order, "商家修改了订单价格", null);
            return ok(null);
        });

        // The technician's share of the order's income as a rate.
        s.route("POST", "/daoway/rest/order/*/update_oe_salary", r -> {
            JsonObject order = own(s, r, r.part(3));
            if (order == null) {
                return refusal(r);
            }
            double rate = amount(r.p("salary"));
            if (!(rate >= 0 && rate <= 1)) {
                return error("结算比例需在0到1之间");
            }
            order.addProperty("salaryRate", rate);
            salary(s, order).addProperty("salary", Math.round(income(order) * rate));
            order.addProperty("modifyTime", System.currentTimeMillis());
            return ok(null);
        });

        // The technician's pay of the order as an amount.
        s.route("POST", "/daoway/rest/salary/*/update_salary", r -> {
            JsonObject order = own(s, r, r.part(3));
            if (order == null) {
                return refusal(r);
            }
            double salary = amount(r.p("salary"));
            double income = income(order);
            if (!(salary >= 0 && salary <= income)) {
                return error("结算金额需在0到订单收入之间");
            }
            salary(s, order).addProperty("salary", salary);
            order.addProperty("salaryRate", income == 0 ? 0 : salary / income);
            order.addProperty("modifyTime", System.currentTimeMillis());
            return ok(null);
        });

        // Publishes a new order without technician as a task of the platform's pool.
        s.route("POST", "/daoway/rest/order/*/into_order_pool", r -> {
            JsonObject order = own(s, r, r.part(3));
            if (order == null) {
                return refusal(r);
            }
            if (!canIntoPool(order)) {
                return error("该订单不能发布为任务单");
            }
            order.addProperty("isIntoOrderPool", true);
            addTrack(order, "商家发布为任务单", null);
            return ok(null);
        });

        // Refusing a new order cancels it; a paid one is refunded (statusId 5).
        s.route("POST", "/daoway/rest/order/*/seller_reject", r -> {
            JsonObject order = own(s, r, r.part(3));
            if (order == null || num(order, "statusId") != 0 || flag(order, "refundApply")) {
                return order == null ? refusal(r) : error("订单当前状态不可拒单");
            }
            String note = r.has("note") ? r.p("note").trim() : null;
            if (note != null) {
                order.addProperty("reject_reason", note);
            }
            refund(order, num(order, "paid") == 1 ? 5 : 4);
            addTrack(order, "商家拒绝接单", note);
            return ok(null);
        });

        // The customer's refund request: agreed (the payment goes back, statusId 5), or refused with a
        // reason (the order goes on as before).
        s.route("POST", "/daoway/rest/order/*/seller_approve_refund_v2", r -> {
            JsonObject order = own(s, r, r.part(3));
            if (order == null || !flag(order, "refundApply")) {
                return order == null ? refusal(r) : error("该订单没有退款申请");
            }
            refund(order, 5);
            addTrack(order, "商家同意退款", null);
            return ok(null);
        });

        s.route("POST", "/daoway/rest/order/*/seller_reject_refund", r -> {
            JsonObject order = own(s, r, r.part(3));
            if (order == null || !flag(order, "refundApply")) {
                return order == null ? refusal(r) : error("该订单没有退款申请");
            }
            if (!r.has("note")) {
                return error("请输入拒绝原因");
            }
            order.remove("refundApply");
            order.addProperty("refundRejectReason", r.p("note").trim());
            addTrack(order, "商家拒绝退款", r.p("note").trim());
            return ok(null);
        });

        // A cancelled order comes back as a new one.
        s.route("POST", "/daoway/rest/order/*/recovery", r -> {
            JsonObject order = own(s, r, r.part(3));
            if (order == null || num(order, "statusId") != 4) {
                return order == null ? refusal(r) : error("订单当前状态不可恢复");
            }
            order.addProperty("statusId", 0);
            addTrack(order, "商家恢复了订单", null);
            return ok(null);
        });

        // state 1 follows the order (the to-do tab's 已关注), 0 no longer.
        s.route("POST", "/daoway/rest/order/*/follow", r -> {
            JsonObject order = own(s, r, r.part(3));
            if (order == null) {
                return refusal(r);
            }
            order.addProperty("followed", r.num("state", 0) == 1 ? 1 : 0);
            return ok(null);
        });
    }

    /** The order's settlement (PENDING_SETTLE, PENDING_TRANSFER, TRANSFERED) from its salary's status, or null. */
    private static String settle(PlatformServer s, JsonObject order) {
        JsonObject salary = s.find("salaries", "orderId", str(order, "orderId"));
        return salary == null ? null : SETTLE.get(str(salary, "statusId"));
    }

    /** The technician's share as a rate: the one set, else the stored salary of the order's income, else 0. */
    private static double rate(PlatformServer s, JsonObject order) {
        JsonObject salary = s.find("salaries", "orderId", str(order, "orderId"));
        if (order.has("salaryRate") || salary == null || !salary.has("salary") || income(order) == 0) {
            return order.has("salaryRate") ? order.get("salaryRate").getAsDouble() : 0;
        }
        return salary.get("salary").getAsDouble() / income(order);
    }

    /** The order's technician salary (salaries[]), made on its first change: the one stored salary of an order. */
    private static JsonObject salary(PlatformServer s, JsonObject order) {
        JsonObject salary = s.find("salaries", "orderId", str(order, "orderId"));
        if (salary == null) {
            salary = new JsonObject();
            salary.addProperty("orderId", str(order, "orderId"));
            salary.addProperty("statusId", "NEW");
            s.list("salaries").add(salary);
        }
        return salary;
    }

    /** Ends the order with the status; a paid order's payment goes back to the customer. */
    private static void refund(JsonObject order, int statusId) {
        order.remove("refundApply");
        order.addProperty("statusId", statusId);
        if (num(order, "paid") == 1) {
            order.addProperty("paid", -1);
        }
    }

    private static JsonObject own(PlatformServer s, Req r, String orderId) {
        JsonObject admin = r.admin();
        JsonObject order = s.find("orders", "orderId", orderId);
        return admin == null || order == null || !str(admin, "serviceId").equals(str(order, "serviceId")) ? null : order;
    }

    private static JsonObject refusal(Req r) {
        return r.admin() == null ? needLogin() : error("订单不存在");
    }

    private static boolean canIntoPool(JsonObject order) {
        return num(order, "statusId") == 0 && !order.has("technicianId") && !flag(order, "isIntoOrderPool");
    }

    private static double amount(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    private static JsonObject item(JsonObject order, String priceId) {
        for (JsonElement e : order.getAsJsonArray("items")) {
            if (e.getAsJsonObject().get("priceId").getAsString().equals(priceId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject shipper(JsonObject stored) {
        JsonObject shipper = new JsonObject();
        for (String key : new String[]{"shipperName", "shipperCode", "logo"}) {
            shipper.add(key, stored.get(key));
        }
        return shipper;
    }

    private static JsonObject track(String title, String note, long time) {
        JsonObject entry = new JsonObject();
        entry.addProperty("sellerTitle", title);
        entry.addProperty("buyerTitle", title);
        if (note != null) {
            entry.addProperty("note", note);
        }
        entry.addProperty("createtime", time);
        return entry;
    }

    private static void addTrack(JsonObject order, String title, String note) {
        long now = System.currentTimeMillis();
        if (!order.has("track")) {
            order.add("track", new JsonArray());
        }
        order.getAsJsonArray("track").add(track(title, note, now));
        order.addProperty("modifyTime", now);
    }

    /** Times of a seeded record: numbers under keys ending in "time" are minutes from the server start. */
    private static void at(PlatformServer s, JsonObject record) {
        for (String key : new ArrayList<>(record.keySet())) {
            if (key.toLowerCase(Locale.ROOT).endsWith("time") && record.get(key).isJsonPrimitive()
                    && record.get(key).getAsJsonPrimitive().isNumber()) {
                record.addProperty(key, s.startTime + record.get(key).getAsLong() * 60000);
            }
        }
    }

    /** 0 until a technician confirmed, 100 then, and the step's id once moved on. */
    private static int techStatus(JsonObject stored) {
        String techState = str(stored, "techState");
        for (Object[] step : STEPS) {
            if (step[1].equals(techState)) {
                return (Integer) step[0];
            }
        }
        return techState == null || techState.startsWith("PENDING") ? 0 : 100;
    }

    static double total(JsonObject stored) {
        double total = 0;
        for (JsonElement e : stored.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            double each = item.has("skuPrice") ? item.get("skuPrice").getAsDouble() : item.get("price").getAsDouble();
            total += each * num(item, "quantity");
        }
        return total;
    }

    private static double coupon(JsonObject stored) {
        return stored.has("coupon") ? stored.get("coupon").getAsDouble() : 0;
    }

    /** What the shop earns from the order: the paid amount, or the price while unpaid. */
    private static double income(JsonObject stored) {
        return num(stored, "paid") == 1 ? total(stored) - coupon(stored) : total(stored);
    }

    /** The order as the details screen's OrderDetails bean reads it. */
    private static JsonObject details(PlatformServer s, JsonObject stored) {
        JsonObject o = order(s, stored);
        JsonObject buyer = o.getAsJsonObject("buyer");
        o.addProperty("buyerId", str(buyer, "userId"));
        o.addProperty("buyerNick", str(buyer, "nick"));
        o.addProperty("userPhone", str(buyer, "phone"));
        o.addProperty("buyerPhone", str(stored, "contactPersonPhone"));
        o.addProperty("serviceTitle", str(o.getAsJsonObject("service"), "title"));
        o.addProperty("servImgUrl", str(o.getAsJsonObject("service"), "picUrl"));
        o.addProperty("createtime", stored.get("createTime").getAsLong());
        o.addProperty("sellerStatusDesc", str(o, "statusDesc"));
        o.addProperty("techStatus", techStatus(stored));
        o.addProperty("canIntoOrderPool", canIntoPool(stored));
        o.addProperty("tobePaidBill", num(stored, "paid") == 0 ? total(stored) - coupon(stored) : 0);
        if (flag(stored, "refundApply")) {
            o.addProperty("refundApplyReason", str(stored, "note"));
        }
        JsonObject tech = s.find("technicians", "technicianId", str(stored, "technicianId"));
        if (tech != null) {
            JsonObject tv = tech.deepCopy();
            tv.remove("busyTimes");
            o.add("tv", tv);
            o.addProperty("techDwid", str(tech, "dwid"));
            double rate = rate(s, stored);
            o.addProperty("salary", rate);
            JsonObject salary = new JsonObject();
            JsonObject storedSalary = s.find("salaries", "orderId", str(stored, "orderId"));
            salary.addProperty("statusId", storedSalary == null ? "PENDING" : str(storedSalary, "statusId"));
            salary.addProperty("salary", storedSalary != null ? storedSalary.get("salary").getAsDouble()
                    : Math.round(income(stored) * rate));
            o.add("techSalayView", salary);
        }
        if (stored.has("extraFee")) {
            JsonObject fee = stored.getAsJsonObject("extraFee");
            o.add("extraFee", fee.get("bill"));
            o.addProperty("extraFeeName", str(fee, "name"));
            o.addProperty("extraFeeNote", str(fee, "note"));
        }
        return o;
    }

    private static JsonObject bill(String name, double amount) {
        JsonObject bill = new JsonObject();
        bill.addProperty("name", name);
        bill.addProperty("bill", amount);
        return bill;
    }
}
