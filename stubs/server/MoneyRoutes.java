// Part of the stand-in for the app's platform server: the shop's money. Its account (balance,
// withdrawal accounts), balance details, withdrawals, the bank lists of the account form, the
// signing account, daily business figures and the shop's rates made from the orders, and payment QR addresses (a
// payment request stays unpaid: nothing here pays it).
package server;

import static server.PlatformServer.error;
import static server.PlatformServer.needLogin;
import static server.PlatformServer.num;
import static server.PlatformServer.ok;
import static server.PlatformServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class MoneyRoutes {
    private static final String[] BANK_KEYS = {"bankName", "idcardNum", "bankKaihu", "bankAccount", "bankProvince",
            "bankCity", "bankBranch", "bankBranchId"};

    private MoneyRoutes() {
    }

    static void register(PlatformServer s) {
        for (String name : new String[]{"incomes", "withdrawals"}) {
            for (JsonElement e : s.list(name)) {
                JsonObject o = e.getAsJsonObject();
                long time = s.startTime + o.remove("created").getAsLong() * 60000;
                o.addProperty("createtime", time);
                o.addProperty("modifytime", time);
            }
        }
        s.state().add("payRequests", new JsonArray());

        s.route("GET", "/daoway/rest/account/*", r -> {
            JsonObject refused = checkUser(r, r.part(3));
            return refused != null ? refused : ok(accountView(s, r.part(3)));
        });

        // type alipay / bank / all: the fields sent replace the stored ones; a field left out of
        // a form that names it is cleared.
        s.route("POST", "/daoway/rest/account/*", r -> {
            JsonObject refused = checkUser(r, r.part(3));
            if (refused != null) {
                return refused;
            }
            String type = r.p("type", "");
            boolean alipay = type.equals("alipay") || type.equals("all");
            boolean bank = type.equals("bank") || type.equals("all");
            if (!alipay && !bank) {
                return error("不支持的账户类型");
            }
            if (type.equals("alipay") && (!r.has("alipayAccount") || !r.has("alipayName"))) {
                return error("请填写支付宝账号和姓名");
            }
            if (type.equals("bank") && (!r.has("bankAccount") || !r.has("bankKaihu") || !r.has("bankName"))) {
                return error("请填写完整的银行卡信息");
            }
            String card = r.p("bankAccount", "");
            if (!card.isEmpty() && !card.matches("\\d{12,19}")) {
                return error("银行卡号格式不正确");
            }
            JsonObject account = account(s, r.part(3));
            if (alipay) {
                account.addProperty("alipayAccount", r.p("alipayAccount", ""));
                account.addProperty("alipayName", r.p("alipayName", ""));
            }
            if (bank) {
                for (String key : BANK_KEYS) {
                    account.addProperty(key, r.p(key, ""));
                }
            }
            return ok(accountView(s, r.part(3)));
        });

        PlatformServer.Handler details = r -> {
            JsonObject refused = checkUser(r, r.part(3));
            if (refused != null) {
                return refused;
            }
            String channel = r.part(4).equals("transfer_detail") ? r.p("type") : null;
            String flow = channel == null ? r.p("type", "all") : r.p("payType", "all");
            long[] created = range(r.p("startTime"), r.p("endTime"));
            long[] ordered = range(r.p("startTimeOrder"), r.p("endTimeOrder"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.list("incomes")) {
                JsonObject income = e.getAsJsonObject();
                double bill = income.get("bill").getAsDouble();
                JsonObject order = s.find("orders", "orderId", str(income, "orderId"));
                if (r.part(3).equals(str(income, "userId")) && eq(channel, str(income, "channel"))
                        && in(created, income.get("createtime").getAsLong())
                        && (ordered == null || order != null && in(ordered, order.get("createTime").getAsLong()))
                        && (!r.has("orderId") || r.p("orderId").equals(str(income, "orderId")))
                        && (flow.equals("all") || flow.equals("in") == bill > 0)) {
                    found.add(income);
                }
            }
            found.sort((a, b) -> Long.compare(b.get("createtime").getAsLong(), a.get("createtime").getAsLong()));
            JsonObject data = new JsonObject();
            data.add("details", page(found, r.num("start", 0), r.num("size", 20)));
            return ok(data);
        };
        s.route("GET", "/daoway/rest/account/*/balance_detail", details);
        s.route("GET", "/daoway/rest/account/*/transfer_detail", details);

        s.route("GET", "/daoway/rest/withdraw", r -> {
            JsonObject admin = r.admin();
            if (admin == null) {
                return needLogin();
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.list("withdrawals")) {
                if (str(admin, "userId").equals(str(e.getAsJsonObject(), "userId"))) {
                    found.add(e.getAsJsonObject());
                }
            }
            found.sort((a, b) -> Long.compare(b.get("createtime").getAsLong(), a.get("createtime").getAsLong()));
            return ok(page(found, r.num("start", 0), r.num("size", 20)));
        });

        // A withdrawal takes the amount off the balance at once; it waits for review ("审核中").
        s.route("POST", "/daoway/rest/withdraw", r -> {
            JsonObject refused = checkUser(r, r.p("userId"));
            if (refused != null) {
                return refused;
            }
            JsonObject account = account(s, r.p("userId"));
            double bill;
            try {
                bill = Double.parseDouble(r.p("bill", "0"));
            } catch (NumberFormatException e) {
                return error("提现金额不正确");
            }
            if (bill < 0.01) {
                return error("请输入提现金额");
            }
            double balance = account.get("totalBalance").getAsDouble();
            if (bill > balance + 1e-9) {
                return error(String.format("提现金额不能超过可提现金额%.2f元", balance));
            }
            boolean toBank = "bank".equals(r.p("accountType"));
            String number = str(account, toBank ? "bankAccount" : "alipayAccount");
            if (number == null || number.isEmpty()) {
                return error(toBank ? "请先设置银行账户" : "请先设置支付宝账号");
            }
            account.addProperty("totalBalance", Math.round((balance - bill) * 100) / 100.0);
            long now = System.currentTimeMillis();
            String id = "w" + (s.list("withdrawals").size() + 1);
            JsonObject w = new JsonObject();
            w.addProperty("id", id);
            w.addProperty("userId", r.p("userId"));
            w.addProperty("createtime", now);
            w.addProperty("modifytime", now);
            w.addProperty("bill", bill);
            w.addProperty("fee", 0);
            w.addProperty("actualMoney", bill);
            w.addProperty("state", "审核中");
            w.addProperty("accountType", toBank ? "bank" : "alipay");
            w.addProperty("accountAccount", number);
            w.addProperty("title", toBank ? "提现到银行卡" : "提现到支付宝");
            w.addProperty("to", toBank ? str(account, "bankKaihu") + " 尾号" + number.substring(Math.max(0, number.length() - 4))
                    : "支付宝 " + number);
            s.list("withdrawals").add(w);
            JsonObject out = new JsonObject();
            out.addProperty("id", "i" + (s.list("incomes").size() + 1));
            out.addProperty("userId", r.p("userId"));
            out.addProperty("title", "提现");
            out.addProperty("type", "提现");
            out.addProperty("createtime", now);
            out.addProperty("totalPrice", 0);
            out.addProperty("fee", 0);
            out.addProperty("bill", -bill);
            s.list("incomes").add(out);
            return ok(w);
        });

        // ---- bank lists ----
        s.route("GET", "/daoway/rest/wxsft/province_list", r -> ok(s.map("banks").getAsJsonArray("provinces")));
        s.route("GET", "/daoway/rest/wxsft/city_list", r -> ok(filter(s, "cities", "province_code", r.p("provinceCode"))));
        s.route("GET", "/daoway/rest/wxsft/bank_list", r -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : s.map("banks").getAsJsonArray("banks")) {
                if (e.getAsString().contains(r.p("name", "").trim())) {
                    JsonObject bank = new JsonObject();
                    bank.addProperty("bankAlias", e.getAsString());
                    found.add(bank);
                }
            }
            return ok(page(list(found), r.num("start", 0), r.num("size", 200)));
        });
        s.route("GET", "/daoway/rest/wxsft/bank_branch_list", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : filter(s, "branches", "bankAlias", r.p("bankName"))) {
                JsonObject b = e.getAsJsonObject();
                if (eq(r.p("province"), str(b, "province_name")) && eq(r.p("city"), str(b, "city_name"))) {
                    found.add(b);
                }
            }
            return ok(page(found, r.num("start", 0), r.num("size", 500)));
        });

        // ---- signing account ----
        s.route("GET", "/daoway/rest/service_apply/*/service_config", r -> {
            JsonObject refused = checkUser(r, r.part(3));
            if (refused != null) {
                return refused;
            }
            JsonObject data = ServiceRoutes.shopQC(s.find("serviceApplies", "userId", r.part(3)));
            data.add("config", s.map("accountConfig"));
            return ok(data);
        });
        s.route("GET", "/daoway/rest/service_apply", r -> {
            JsonObject admin = r.admin();
            return admin == null ? needLogin() : ok(s.find("serviceApplies", "userId", str(admin, "userId")));
        });
        // The legal person's phone opens the signing account; both checks then wait ("PENDING").
        s.route("POST", "/daoway/rest/WuKong/v2/addThirdPartyOrgUserId", r -> {
            JsonObject admin = r.admin();
            if (admin == null) {
                return needLogin();
            }
            JsonObject apply = s.find("serviceApplies", "userId", str(admin, "userId"));
            if (apply == null) {
                return error("请先完成商户认证");
            }
            if (!"NEW".equals(str(apply, "legalPersonVerify")) || !"NEW".equals(str(apply, "companyVerify"))) {
                return error("签约账户已创建");
            }
            if (!r.p("phone", "").trim().matches("1\\d{10}")) {
                return error("手机号码不正确");
            }
            apply.addProperty("phone", r.p("phone").trim());
            apply.addProperty("legalPersonVerify", "PENDING");
            apply.addProperty("companyVerify", "PENDING");
            return ok(null);
        });

        // ---- business figures, one row a day (newest first), made from the orders ----
        s.route("GET", "/daoway/rest/service/*/stat/daily", r -> {
            JsonObject refused = checkService(r, r.part(3));
            if (refused != null) {
                return refused;
            }
            JsonArray days = new JsonArray();
            for (String day : days(r.p("start"), r.p("end"))) {
                long[] range = range(day + " 00:00:00.000", day + " 23:59:59.999");
                JsonObject row = new JsonObject();
                row.addProperty("day", day);
                row.addProperty("serviceId", r.part(3));
                int all = 0;
                int returned = 0;
                double bill = 0;
                double returnedBill = 0;
                Set<String> buyers = new HashSet<>();
                for (JsonObject order : orders(s, r.part(3), range)) {
                    if (num(order, "paid") != 0) {
                        all++;
                        bill += OrderRoutes.total(order);
                        buyers.add(str(order, "buyerId"));
                    }
                    if (num(order, "statusId") == 5) {
                        returned++;
                        returnedBill += OrderRoutes.total(order);
                    }
                }
                double net = 0;
                String owner = str(s.find("services", "id", r.part(3)), "userId");
                for (JsonElement e : s.list("incomes")) {
                    JsonObject income = e.getAsJsonObject();
                    double value = income.get("bill").getAsDouble();
                    if (owner.equals(str(income, "userId")) && str(income, "channel") == null && value > 0
                            && in(range, income.get("createtime").getAsLong())) {
                        net += value;
                    }
                }
                row.addProperty("allOrderCount", all);
                row.addProperty("newOrderCount", all);
                row.addProperty("orderUserCount", buyers.size());
                row.addProperty("newOrderBill", bill);
                row.addProperty("returnedOrderCount", returned);
                row.addProperty("returnedOrderBill", returnedBill);
                row.addProperty("returnedRate", all == 0 ? "0%" : Math.round(returned * 100.0 / all) + "%");
                row.addProperty("netIncome", net);
                days.add(row);
            }
            return ok(days);
        });

        // Orders of each price, a row for each price and day that has any.
        s.route("GET", "/daoway/rest/servicePrice/stat/daily/click", r -> {
            JsonObject refused = checkService(r, r.p("serviceId"));
            if (refused != null) {
                return refused;
            }
            JsonArray rows = new JsonArray();
            for (String day : days(r.p("startDate"), r.p("endDate"))) {
                long[] range = range(day + " 00:00:00.000", day + " 23:59:59.999");
                for (JsonElement p : s.list("prices")) {
                    String priceId = str(p.getAsJsonObject(), "id");
                    int count = 0;
                    for (JsonObject order : orders(s, r.p("serviceId"), range)) {
                        for (JsonElement i : order.getAsJsonArray("items")) {
                            count += priceId.equals(str(i.getAsJsonObject(), "priceId")) ? 1 : 0;
                        }
                    }
                    if (count > 0) {
                        JsonObject row = new JsonObject();
                        row.addProperty("day", day);
                        row.addProperty("priceId", priceId);
                        row.addProperty("newOrderCount", count);
                        rows.add(row);
                    }
                }
            }
            return ok(rows);
        });

        // Each technician of the shop with the orders they took in the range.
        s.route("GET", "/daoway/rest/stat/tech/daily", r -> {
            String serviceId = r.p("serviceId");
            JsonObject refused = checkService(r, serviceId);
            if (refused != null) {
                return refused;
            }
            List<String> days = days(r.p("start"), r.p("end"));
            long[] range = days.isEmpty() ? new long[]{0, -1}
                    : range(days.get(days.size() - 1) + " 00:00:00.000", days.get(0) + " 23:59:59.999");
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.list("technicians")) {
                JsonObject tech = e.getAsJsonObject();
                if (!serviceId.equals(str(tech, "serviceId")) || r.has("techId") && !r.p("techId").equals(str(tech, "dwid"))) {
                    continue; // techId: that technician only (TechDataDetailsActivity)
                }
                int[] count = new int[5];
                double[] bill = new double[5];
                for (JsonObject order : orders(s, serviceId, range)) {
                    if (str(tech, "technicianId").equals(str(order, "technicianId"))) {
                        count[num(order, "statusId") % 5]++;
                        bill[num(order, "statusId") % 5] += OrderRoutes.total(order);
                    }
                }
                JsonObject row = new JsonObject();
                row.addProperty("techId", str(tech, "dwid"));
                row.addProperty("name", str(tech, "name"));
                row.addProperty("phone", str(tech, "phone"));
                row.addProperty("city", str(tech, "city"));
                row.addProperty("workPhoto", str(tech, "photoURL"));
                row.addProperty("serviceId", serviceId);
                row.addProperty("newOrderCount", count[0] + count[1] + count[2] + count[3] + count[4]);
                row.addProperty("newOrderBill", bill[0] + bill[1] + bill[2] + bill[3] + bill[4]);
                row.addProperty("completeOrderCount", count[3]);
                row.addProperty("completeOrderBill", bill[3]);
                row.addProperty("cancelOrderCount", count[4]);
                row.addProperty("cancelOrderBill", bill[4]);
                rows.add(row);
            }
            return ok(rows);
        });

        // ---- taking a payment: a request to pay the order, with the addresses the QR codes carry ----
        PlatformServer.Handler payUrl = r -> {
            JsonObject admin = r.admin();
            if (admin == null) {
                return needLogin();
            }
            JsonObject order = s.find("orders", "orderId", r.p("orderId"));
            if (order == null || !str(admin, "serviceId").equals(str(order, "serviceId"))) {
                return error("订单不存在");
            }
            double bill;
            try {
                bill = Double.parseDouble(r.p("bill", "0"));
            } catch (NumberFormatException e) {
                bill = 0;
            }
            if (bill < 0.01) {
                return error("收款金额不正确");
            }
            String payId = "pay" + (s.list("payRequests").size() + 1);
            JsonObject pay = new JsonObject();
            pay.addProperty("payId", payId);
            pay.addProperty("orderId", r.p("orderId"));
            pay.addProperty("bill", bill);
            pay.addProperty("append", r.path.endsWith("append_pay_url"));
            pay.addProperty("paid", false);
            s.list("payRequests").add(pay);
            // This answer carries the addresses beside the status, not under "data".
            JsonObject answer = ok(null);
            answer.addProperty("wxUrl", s.baseUrl() + "/pay/wx/" + payId);
            answer.addProperty("alipayUrl", s.baseUrl() + "/pay/alipay/" + payId);
            return answer;
        };
        s.route("POST", "/daoway/rest/pay/pay_url", payUrl);
        s.route("POST", "/daoway/rest/pay/append_pay_url", payUrl);
    }

    private static JsonObject checkUser(Req r, String userId) {
        JsonObject admin = r.admin();
        if (admin == null) {
            return needLogin();
        }
        return str(admin, "userId").equals(userId) ? null : error("无权查看该账户");
    }

    private static JsonObject checkService(Req r, String serviceId) {
        JsonObject admin = r.admin();
        if (admin == null) {
            return needLogin();
        }
        return str(admin, "serviceId").equals(serviceId) ? null : error("无权查看该店铺的数据");
    }

    /** The stored account of the user, made empty on first use. */
    private static JsonObject account(PlatformServer s, String userId) {
        JsonObject account = s.find("accounts", "userId", userId);
        if (account == null) {
            account = new JsonObject();
            account.addProperty("userId", userId);
            account.addProperty("totalIncome", 0);
            account.addProperty("totalBalance", 0);
            s.list("accounts").add(account);
        }
        return account;
    }

    /** The account with what was withdrawn so far (every withdrawal not refused). */
    private static JsonObject accountView(PlatformServer s, String userId) {
        JsonObject view = account(s, userId).deepCopy();
        double withdrawn = 0;
        for (JsonElement e : s.list("withdrawals")) {
            JsonObject w = e.getAsJsonObject();
            if (userId.equals(str(w, "userId")) && !"提现失败".equals(str(w, "state"))) {
                withdrawn += w.get("bill").getAsDouble();
            }
        }
        view.addProperty("totalWithdraw", withdrawn);
        return view;
    }

    private static List<JsonObject> orders(PlatformServer s, String serviceId, long[] range) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.list("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (serviceId.equals(str(order, "serviceId")) && in(range, order.get("createTime").getAsLong())) {
                found.add(order);
            }
        }
        return found;
    }

    private static JsonArray filter(PlatformServer s, String name, String key, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement e : s.map("banks").getAsJsonArray(name)) {
            if (eq(value, str(e.getAsJsonObject(), key))) {
                found.add(e);
            }
        }
        return found;
    }

    /**
     * The shop's business figures, as the business-data screen shows them, made from its orders (statusId 1-3 taken,
     * 5 refunded), reviews (4 stars and up good), customers' complaints and buyers (two orders or more come back); the group
     * conversion rate, which no record here gives, as the shop's record holds it.
     */
    static void rates(PlatformServer s, JsonObject service, JsonObject data) {
        int total = 0;
        int taken = 0;
        int refunded = 0;
        java.util.Map<String, Integer> buys = new java.util.HashMap<>();
        for (JsonElement e : s.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (eq(str(service, "id"), str(o, "serviceId"))) {
                total++;
                taken += num(o, "statusId") >= 1 && num(o, "statusId") <= 3 ? 1 : 0;
                refunded += num(o, "statusId") == 5 ? 1 : 0;
                buys.merge(str(o, "buyerId"), 1, Integer::sum);
            }
        }
        int comments = 0;
        int good = 0;
        for (JsonElement e : s.list("comments")) {
            if (eq(str(service, "id"), str(e.getAsJsonObject(), "serviceId"))) {
                comments++;
                good += num(e.getAsJsonObject(), "star") >= 4 ? 1 : 0;
            }
        }
        int tipoffs = 0;
        for (JsonElement e : s.list("tipoffs")) {
            tipoffs += eq(str(service, "id"), str(e.getAsJsonObject(), "serviceId")) && eq("buyer", str(e.getAsJsonObject(), "by")) ? 1 : 0;
        }
        data.addProperty("totalOrderCount", total);
        data.addProperty("orderTakingCount", taken);
        data.addProperty("orderTakingRate", share(taken, total));
        data.addProperty("returnedRate", share(refunded, total));
        data.addProperty("positiveCommentRate", share(good, comments));
        data.addProperty("repeatPurchaseRate", share((int) buys.values().stream().filter(n -> n > 1).count(), buys.size()));
        data.addProperty("complaintRate", share(tipoffs, total));
    }

    /** part of whole as "37.5%", "" when whole is 0. */
    private static String share(int part, int whole) {
        return whole == 0 ? "" : new java.text.DecimalFormat("0.#'%'").format(part * 100.0 / whole);
    }

    private static List<JsonObject> list(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        array.forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    private static JsonArray page(List<JsonObject> list, int start, int size) {
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, start); i < list.size() && i < start + size; i++) {
            page.add(list.get(i));
        }
        return page;
    }

    private static boolean eq(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /** From and to ("yyyy-MM-dd HH:mm:ss.SSS") in ms, or null when either is missing. */
    private static long[] range(String from, String to) {
        if (from == null || from.isEmpty() || to == null || to.isEmpty()) {
            return null;
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA);
        try {
            return new long[]{f.parse(from).getTime(), f.parse(to).getTime()};
        } catch (ParseException e) {
            throw new IllegalArgumentException("bad time: " + from + " / " + to);
        }
    }

    private static boolean in(long[] range, long time) {
        return range == null || time >= range[0] && time <= range[1];
    }

    /** The days from end back to start ("yyyy-MM-dd"). */
    private static List<String> days(String start, String end) {
        List<String> days = new ArrayList<>();
        try {
            for (LocalDate d = LocalDate.parse(end); !d.isBefore(LocalDate.parse(start)); d = d.minusDays(1)) {
                days.add(d.toString());
            }
        } catch (RuntimeException e) {
            return days;
        }
        return days;
    }
}
