// Part of the stand-in for the app's platform server: work with the shop's technicians. State keys:
// "technicians" (their last position and earlier "track" points), "meetings" and "meetingAddresses" (training), "contracts",
// "techWithdrawals", "salaries" and "techIncome" (pay), "wuliao" (userId -> material stock entries,
// oldest first; the stock is the sum of their currentQuantity), "wuliaoGiven", "groupMessages".
// Times in data.json ("created", "modified", "start", "end") are minutes from the server start.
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
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class TechOpsRoutes {
    private static final Map<String, String> SETTLE_NAMES = Map.of("NEW", "待结算", "PENDING_WITHDRAW", "待技师提现", "SETTLED", "已结算");
    private static final String[] TECH_GROUPS = {"onlineHasTags", "onlineNoTags", "offlineHasTags", "offlineNoTags"};

    private TechOpsRoutes() {
    }

    static void register(PlatformServer s) {
        for (Map.Entry<String, JsonElement> e : s.map("wuliao").entrySet()) {
            for (JsonElement i : e.getValue().getAsJsonArray()) {
                times(s, i.getAsJsonObject());
            }
        }

        for (String name : new String[]{"techWithdrawals", "techIncome", "contracts", "meetings"}) {
            for (JsonElement e : s.list(name)) {
                times(s, e.getAsJsonObject());
                JsonArray details = e.getAsJsonObject().getAsJsonArray("details");
                for (int i = 0; e.getAsJsonObject().has("signins") && i < e.getAsJsonObject().getAsJsonArray("signins").size(); i++) {
                    JsonObject sign = e.getAsJsonObject().getAsJsonArray("signins").get(i).getAsJsonObject();
                    sign.addProperty("signintime", s.startTime + sign.remove("signin").getAsLong() * 60000);
                }
                for (int i = 0; details != null && i < details.size(); i++) {
                    times(s, details.get(i).getAsJsonObject());
                }
            }
        }

        // ---- technicians' positions ("lastMinute": minutes from the server start) ----

        for (JsonElement e : s.list("technicians")) {
            JsonObject tech = e.getAsJsonObject();
            if (tech.has("lastMinute")) {
                tech.addProperty("lastTime", s.startTime + tech.remove("lastMinute").getAsLong() * 60000);
            }
            for (int i = 0; tech.has("track") && i < tech.getAsJsonArray("track").size(); i++) {
                JsonObject point = tech.getAsJsonArray("track").get(i).getAsJsonObject();
                point.addProperty("time", s.startTime + point.remove("minute").getAsLong() * 60000);
            }
        }

        s.route("GET", "/daoway/rest/technician/*/last_latlng", r -> {
            if (r.admin() == null) {
                return needLogin();
            }
            JsonObject tech = s.find("technicians", "dwid", r.part(3));
            if (tech == null) {
                return error("技师不存在");
            }
            JsonObject data = new JsonObject();
            for (String key : new String[]{"lastTime", "lastLat", "lastLng", "workPhoto"}) {
                if (tech.has(key)) {
                    data.add(key, tech.get(key));
                }
            }
            return ok(data);
        });

        // Today's track: the positions held since the day "starttime" (yyyy-MM-dd), then the last one.
        s.route("GET", "/daoway/rest/technician/*/v2/tech_location", r -> {
            JsonObject tech = s.find("technicians", "dwid", r.part(3));
            if (r.admin() == null || tech == null) {
                return r.admin() == null ? needLogin() : error("技师不存在");
            }
            long from;
            try {
                from = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).parse(r.p("starttime", "1970-01-01")).getTime();
            } catch (java.text.ParseException e) {
                return error("时间格式不正确");
            }
            JsonArray points = new JsonArray();
            JsonArray held = tech.has("track") ? tech.getAsJsonArray("track").deepCopy() : new JsonArray();
            if (tech.has("lastTime")) {
                JsonObject last = new JsonObject();
                last.add("lat", tech.get("lastLat"));
                last.add("lng", tech.get("lastLng"));
                last.add("time", tech.get("lastTime"));
                held.add(last);
            }
            for (JsonElement e : held) {
                if (e.getAsJsonObject().get("time").getAsLong() >= from) {
                    points.add(e);
                }
            }
            return ok(points);
        });

        // A technician's service area: his shop's service scopes in his city.
        s.route("GET", "/daoway/rest/technician/*/techSerArea", r -> {
            JsonObject tech = s.find("technicians", "dwid", r.part(3));
            if (r.admin() == null || tech == null) {
                return r.admin() == null ? needLogin() : error("技师不存在");
            }
            JsonArray found = new JsonArray();
            for (JsonElement e : s.list("serviceScopes")) {
                JsonObject scope = e.getAsJsonObject();
                if (str(tech, "serviceId").equals(str(scope, "serviceId")) && str(tech, "city").equals(str(scope, "city"))) {
                    found.add(scope.deepCopy());
                }
            }
            return ok(found);
        });

        // ---- training meetings (times sent as "yyyy-MM-dd HH:mm:ss", held as epoch ms): the shop's own, and the
        // platform's (serviceId "platform") that shops sign their technicians up for; "signins": technicians' sign-ins ----

        // The shop's meetings, latest start first; search: part of the title, city or address.
        s.route("GET", "/daoway/rest/meeting/*/by_seller", r -> {
            if (r.admin() == null) {
                return needLogin();
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.list("meetings")) {
                JsonObject m = e.getAsJsonObject();
                String text = str(m, "title") + str(m, "city") + str(m, "address");
                if (r.part(3).equals(str(m, "serviceId")) && (!r.has("search") || text.contains(r.p("search").trim()))
                        && (!r.has("dwid") || ("," + str(m, "dwids") + ",").contains("," + r.p("dwid") + ","))) {
                    JsonObject item = m.deepCopy();
                    item.addProperty("createtime", m.get("starttime").getAsLong());
                    item.addProperty("techNum", str(m, "dwids").split(",").length);
                    item.addProperty("invitedNum", str(m, "dwids").split(",").length);
                    item.addProperty("signinNum", m.has("signins") ? m.getAsJsonArray("signins").size() : 0);
                    item.addProperty("appendixPhotoNum", count(str(m, "appendixImg")));
                    item.addProperty("appendixVideoNum", count(str(m, "appendixVideo")) > 0 ? 1 : 0);
                    item.addProperty("technicians", techNames(s, str(m, "dwids")));
                    found.add(item);
                }
            }
            return ok(page(found, r.num("start", 0), r.num("size", 20)));
        });

        // Platform trainings (serviceId "platform") from the day "starttime" on, soonest first; filters city and
        // status, the shop's part (serStatus): JOIN its technicians signed up, NEW open, END closed, CANCEL.
        s.route("GET", "/daoway/rest/meeting/*/train", r -> {
            if (r.admin() == null) {
                return needLogin();
            }
            long from = day(r.p("starttime"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject m : platform(s, r.p("city"))) {
                JsonObject item = platformView(s, m, r.part(3));
                if (m.get("starttime").getAsLong() >= from && (!r.has("status") || r.p("status").equals(str(item, "serStatus")))) {
                    found.add(item);
                }
            }
            found.sort(Comparator.comparingLong(m -> m.get("starttime").getAsLong()));
            int start = r.num("start", 0);
            JsonArray page = new JsonArray();
            found.subList(Math.min(start, found.size()), Math.min(start + r.num("size", 20), found.size())).forEach(page::add);
            return ok(page);
        });

        // The day strip of a month ("yyyy-MM"): each day, NEW when a platform training that day is open, END when
        // that day's are closed.
        s.route("GET", "/daoway/rest/meeting/*/month/train", r -> {
            if (r.admin() == null) {
                return needLogin();
            }
            java.util.Calendar c = java.util.Calendar.getInstance();
            c.setTimeInMillis(day(r.p("month", "") + "-01"));
            JsonArray days = new JsonArray();
            for (int month = c.get(java.util.Calendar.MONTH); c.get(java.util.Calendar.MONTH) == month; c.add(java.util.Calendar.DATE, 1)) {
                JsonObject d = new JsonObject();
                d.addProperty("time", c.getTimeInMillis());
                for (JsonObject m : platform(s, r.p("city"))) {
                    long at = m.get("starttime").getAsLong() - c.getTimeInMillis();
                    if (at >= 0 && at < 86400000L && !"NEW".equals(str(d, "status"))) {
                        d.addProperty("status", "NEW".equals(str(m, "status")) ? "NEW" : "END");
                    }
                }
                days.add(d);
            }
            return ok(days);
        });

        // The shop's technicians in a platform training while it is open: dwids replace the shop's earlier ones.
        s.route("POST", "/daoway/rest/meeting/*/save/train", r -> {
            JsonObject admin = r.admin();
            JsonObject m = s.find("meetings", "id", r.part(3));
            if (admin == null || m == null || !"platform".equals(str(m, "serviceId"))) {
                return admin == null ? needLogin() : error("培训不存在");
            }
            if (!"NEW".equals(str(m, "status"))) {
                return error("报名已结束");
            }
            // Other shops' technicians stay; the shop's own are those sent.
            List<String> dwids = new ArrayList<>();
            for (String dwid : str(m, "dwids").split(",")) {
                JsonObject tech = s.find("technicians", "dwid", dwid);
                if (tech != null && !str(admin, "serviceId").equals(str(tech, "serviceId"))) {
                    dwids.add(dwid);
                }
            }
            for (String dwid : r.p("dwids", "").split(",")) {
                JsonObject tech = s.find("technicians", "dwid", dwid);
                if (tech != null && str(admin, "serviceId").equals(str(tech, "serviceId")) && !dwids.contains(dwid)) {
                    dwids.add(dwid);
                }
            }
            m.addProperty("dwids", String.join(",", dwids));
            return ok(null);
        });

        // A meeting's appendix: one video (with a picture of it), up to five pictures; a sign-in's pictures.
        s.route("POST", "/daoway/rest/meeting/*/appendix_video", r -> {
            JsonObject m = ownMeeting(s, r);
            if (m == null || !r.multipart()) {
                return m == null ? error("培训不存在") : error("请选择视频");
            }
            // In this stub the uploaded video is never read or stored. Only a fresh address ending
            // in .mp4 and a matching .png address are made up and recorded on the meeting, so
            // neither address leads to the sent file. On the platform server the returned address
            // is where the uploaded video is kept.
            String video = s.baseUrl() + "/img/" + str(m, "id") + "-" + System.nanoTime() + ".mp4";
            String picture = video.replace(".mp4", ".png");
            m.addProperty("appendixVideo", video + "," + picture);
            JsonObject answer = ok(new com.google.gson.JsonPrimitive(video));
            answer.addProperty("img", picture);
            return answer;
        });
        s.route("POST", "/daoway/rest/meeting/*/delete_appendix_video", r -> {
            JsonObject m = ownMeeting(s, r);
            if (m == null) {
                return error("培训不存在");
            }
            m.addProperty("appendixVideo", "");
            return ok(null);
        });
        s.route("POST", "/daoway/rest/meeting/*/appendix_img_inputStream", r -> {
            JsonObject m = ownMeeting(s, r);
            String held = m == null ? null : str(m, "appendixImg");
            if (m == null || !r.multipart() || count(held) >= 5) {
                return m == null ? error("培训不存在") : error(r.multipart() ? "最多上传5张图片" : "请选择图片");
            }
            // The picture's bytes are not read or saved here. Each upload adds a new made-up
            // address, and the limit of five is counted from the comma-joined list. The platform
            // server keeps the picture at the address it returns.
            String picture = s.baseUrl() + "/img/" + str(m, "id") + "-" + System.nanoTime() + ".png";
            m.addProperty("appendixImg", count(held) == 0 ? picture : held + "," + picture);
            return ok(new com.google.gson.JsonPrimitive(picture));
        });
        s.route("POST", "/daoway/rest/meeting/*/update_appendix_img", r -> {
            JsonObject m = ownMeeting(s, r);
            if (m == null) {
                return error("培训不存在");
            }
            m.addProperty("appendixImg", r.p("appendixImg", ""));
            return ok(null);
        });
        s.route("POST", "/daoway/rest/signin/*/appendix_img_inputStream", r -> {
            JsonObject sign = ownSignin(s, r);
            if (sign == null || !r.multipart()) {
                return sign == null ? error("签到记录不存在") : error("请选择图片");
            }
            // The sign-in picture's body is ignored in this stub, and only an invented address is
            // appended to "appendix". The platform server stores the uploaded picture behind the
            // address it answers.
            String picture = s.baseUrl() + "/img/" + str(sign, "id") + "-" + System.nanoTime() + ".png";
            String held = str(sign, "appendix");
            sign.addProperty("appendix", count(held) == 0 ? picture : held + "," + picture);
            return ok(new com.google.gson.JsonPrimitive(picture));
        });
        s.route("POST", "/daoway/rest/signin/*/update_appendix_img", r -> {
            JsonObject sign = ownSignin(s, r);
            if (sign == null) {
                return error("签到记录不存在");
            }
            sign.addProperty("appendix", r.p("imgs", ""));
            return ok(null);
        });

        s.route("GET", "/daoway/rest/meeting/*/meetingAddress", r -> {
            if (r.admin() == null) {
                return needLogin();
            }
            JsonArray found = new JsonArray();
            for (JsonElement e : s.list("meetingAddresses")) {
                if (r.part(3).equals(str(e.getAsJsonObject(), "serviceId")) && r.p("city", "").equals(str(e.getAsJsonObject(), "city"))) {
                    found.add(e);
                }
            }
            return ok(found);
        });

        s.route("POST", "/daoway/rest/meeting/*/addNewMeetingAddress", r -> {
            JsonObject admin = r.admin();
            if (admin == null || !r.part(3).equals(str(admin, "serviceId"))) {
                return needLogin();
            }
            if (!r.has("city") || !r.has("address") || !r.has("house")) {
                return error("请填写门牌号等详细地址");
            }
            JsonObject address = new JsonObject();
            address.addProperty("serviceId", r.part(3));
            for (String key : new String[]{"city", "address", "house"}) {
                address.addProperty(key, r.p(key).trim());
            }
            for (String key : new String[]{"lat", "lng"}) {
                address.addProperty(key, Double.parseDouble(r.p(key, "0")));
            }
            s.list("meetingAddresses").add(address);
            return ok(null);
        });

        // The shop's technicians to pick from; with meetingId, whether each is in that meeting.
        s.route("GET", "/daoway/rest/technicians/train/*", r -> {
            if (r.admin() == null) {
                return needLogin();
            }
            JsonObject meeting = s.find("meetings", "id", r.p("meetingId"));
            JsonArray found = new JsonArray();
            for (JsonElement e : s.list("technicians")) {
                JsonObject tech = e.getAsJsonObject();
                if (r.part(4).equals(str(tech, "serviceId")) && (!r.has("techName") || str(tech, "name").contains(r.p("techName")))) {
                    JsonObject item = tech.deepCopy();
                    item.addProperty("sourceName", str(tech, "name"));
                    item.addProperty("trainStatus", meeting != null && ("," + str(meeting, "dwids") + ",").contains("," + str(tech, "dwid") + ",") ? 1 : 0);
                    found.add(item);
                }
            }
            return ok(found);
        });

        s.route("POST", "/daoway/rest/meeting/*/create", r -> {
            if (r.admin() == null) {
                return needLogin();
            }
            JsonObject m = new JsonObject();
            m.addProperty("id", "m" + System.nanoTime());
            m.addProperty("serviceId", r.part(3));
            m.addProperty("status", "NEW");
            String refused = saveMeeting(r, m);
            if (refused != null) {
                return error(refused);
            }
            s.list("meetings").add(m);
            return ok(null);
        });

        s.route("GET", "/daoway/rest/meeting/*/detail", r -> {
            if (r.admin() == null) {
                return needLogin();
            }
            JsonObject m = s.find("meetings", "id", r.part(3));
            if (m == null) {
                return error("培训不存在");
            }
            // The shop's own technicians in it, each with his sign-in (id, time, pictures) when he has one.
            JsonArray techs = new JsonArray();
            for (String dwid : str(m, "dwids").split(",")) {
                JsonObject tech = s.find("technicians", "dwid", dwid);
                if (tech != null && str(tech, "serviceId").equals(str(r.admin(), "serviceId"))) {
                    JsonObject item = tech.deepCopy();
                    item.addProperty("sourceName", str(tech, "name"));
                    for (JsonElement e : m.has("signins") ? m.getAsJsonArray("signins") : new JsonArray()) {
                        if (dwid.equals(str(e.getAsJsonObject(), "dwid"))) {
                            item.addProperty("signinId", str(e.getAsJsonObject(), "id"));
                            item.add("signintime", e.getAsJsonObject().get("signintime"));
                            item.addProperty("appendix", str(e.getAsJsonObject(), "appendix"));
                        }
                    }
                    techs.add(item);
                }
            }
            JsonObject data = new JsonObject();
            data.add("meetingView", m);
            data.add("techView", techs);
            return ok(data);
        });

        s.route("POST", "/daoway/rest/meeting/*/update", r -> {
            JsonObject m = s.find("meetings", "id", r.part(3));
            if (r.admin() == null || m == null) {
                return r.admin() == null ? needLogin() : error("培训不存在");
            }
            JsonObject changed = m.deepCopy();
            String refused = saveMeeting(r, changed);
            if (refused != null) {
                return error(refused);
            }
            changed.entrySet().forEach(e -> m.add(e.getKey(), e.getValue()));
            return ok(null);
        });

        s.route("POST", "/daoway/rest/meeting/*/update_meeting_tech", r -> {
            JsonObject m = s.find("meetings", "id", r.part(3));
            if (r.admin() == null || m == null) {
                return r.admin() == null ? needLogin() : error("培训不存在");
            }
            if (!r.has("dwids")) {
                return error("请选择参与人员");
            }
            m.addProperty("dwids", r.p("dwids"));
            return ok(null);
        });

        s.route("POST", "/daoway/rest/meeting/*/delete", r -> {
            JsonObject m = s.find("meetings", "id", r.part(3));
            if (r.admin() == null || m == null) {
                return r.admin() == null ? needLogin() : error("培训不存在");
            }
            s.list("meetings").remove(m);
            return ok(null);
        });

        // ---- contracts (state 0 待签约, 1 履约中, 2 签约拒绝, 3 签约失败, 4 快失效, 5 已过期, 6 无效合同;
        // type 1 paper, 2 online) ----

        // Newest first; filters: state, techName (part of the name), dwid.
        s.route("GET", "/daoway/rest/WuKong/getServiceWukongContracts", r -> {
            JsonObject admin = r.admin();
            if (admin == null) {
                return needLogin();
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.list("contracts")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject tech = s.find("technicians", "dwid", str(c, "dwid"));
                if (str(admin, "serviceId").equals(str(c, "serviceId")) && same(r, "state", c) && same(r, "dwid", c)
                        && (!r.has("techName") || str(tech, "name").contains(r.p("techName").trim()))) {
                    found.add(c);
                }
            }
            return ok(page(found, r.num("start", 0), r.num("size", 20)));
        });

        // Only a refused, failed or void contract may be deleted.
        s.route("POST", "/daoway/rest/WuKong/delContract", r -> {
            JsonObject admin = r.admin();
            if (admin == null) {
                return needLogin();
            }
            JsonObject c = s.find("contracts", "id", r.p("id"));
            if (c == null || !str(admin, "serviceId").equals(str(c, "serviceId"))) {
                return error("合同不存在");
            }
            if (!java.util.Arrays.asList(2, 3, 6).contains(num(c, "state"))) {
                return error("该合同不能删除");
            }
            s.list("contracts").remove(c);
            return ok(null);
        });

        // Where the signed online contract is read: its document (answered in "url").
        s.route("GET", "/daoway/rest/WuKong/*/getContractUrl", r -> {
            JsonObject admin = r.admin();
            if (admin == null) {
                return needLogin();
            }
            JsonObject c = s.find("contracts", "id", r.part(3));
            if (c == null || !str(admin, "serviceId").equals(str(c, "serviceId"))) {
                return error("合同不存在");
            }
            if (str(c, "fileDownloadUrl") == null) {
                return error("合同尚未签署完成");
            }
            JsonObject answer = ok(null);
            answer.addProperty("url", str(c, "fileDownloadUrl"));
            return answer;
        });

        // Online signing: a contract waiting for the technician's signature; techUserIds: his dwid or userId.
        s.route("POST", "/daoway/rest/WuKong/v2/addContractInfo", r -> {
            JsonObject admin = r.admin();
            if (admin == null) {
                return needLogin();
            }
            JsonObject service = s.find("services", "id", str(admin, "serviceId"));
            if (num(service, "openContract") != 1 || !"PASS".equals(str(service, "companyVerify"))) {
                return error("请先开通电子合同并完成签约账户认证");
            }
            JsonObject tech = s.find("technicians", "dwid", r.p("techUserIds"));
            if (tech == null) {
                tech = s.find("technicians", "userId", r.p("techUserIds"));
            }
            if (tech == null) {
                return error("技师不存在");
            }
            long now = System.currentTimeMillis();
            addContract(s, admin, tech, str(service, "title") + "电子合同", 2, 0, null, now, now + 365L * 86400000);
            return ok(null);
        });

        // A paper contract: its photos are uploaded first; it is in force from the given period.
        s.route("POST", "/daoway/rest/WuKong/save/contact", r -> {
            JsonObject admin = r.admin();
            if (admin == null) {
                return needLogin();
            }
            JsonObject tech = s.find("technicians", "dwid", r.p("dwid"));
            if (tech == null || !r.has("url") || !r.has("contactName")) {
                return error("合同信息不完整");
            }
            try {
                java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA);
                addContract(s, admin, tech, r.p("contactName"), 1, 1, r.p("url"),
                        day.parse(r.p("starttime")).getTime(), day.parse(r.p("endtime")).getTime());
            } catch (java.text.ParseException | NullPointerException e) {
                return error("合同周期不正确");
            }
            return ok(null);
        });

        s.route("POST", "/daoway/rest/file/upload/by_seller/*", r -> {
            if (r.admin() == null) {
                return needLogin();
            }
            // This upload never reads the request body. The answer is a random path built from
            // "type" and always ends in .png, whatever was sent. The platform server returns the
            // location of the file it actually stored.
            return ok(new com.google.gson.JsonPrimitive("/img/" + r.p("type", "file") + "-" + java.util.UUID.randomUUID() + ".png"));
        });

        // ---- technician pay ----

        // Newest first, "end" (a page size) from start; filters: state, accountType, id, techStr (dwid or name),
        // starttime and endtime (yyyy-MM-dd, both days included) of timeType (createtime, the default, or modifytime).
        s.route("GET", "/daoway/rest/technician_account/withdraw_list/*/seller", r -> {
            JsonObject admin = r.admin();
            if (admin == null) {
                return needLogin();
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.list("techWithdrawals")) {
                JsonObject w = e.getAsJsonObject();
                JsonObject tech = s.find("technicians", "technicianId", str(w, "technicianId"));
                String techStr = r.p("techStr", "");
                if (r.part(4).equals(str(w, "userId")) && same(r, "state", w) && same(r, "accountType", w) && same(r, "id", w)
                        && (techStr.isEmpty() || techStr.equals(str(tech, "dwid")) || str(tech, "name").contains(techStr))
                        && inDays(r, w)) {
                    JsonObject item = w.deepCopy();
                    item.remove("details");
                    item.addProperty("techName", str(tech, "name"));
                    found.add(item);
                }
            }
            return ok(page(found, r.num("start", 0), r.num("end", 20)));
        });

        // A technician's balance with the shop: the salaries the shop settled to him that he has not withdrawn.
        s.route("GET", "/daoway/rest/technician_account/*/bill/by_seller", r -> {
            JsonObject admin = r.admin();
            JsonObject tech = s.find("technicians", "dwid", r.part(3));
            if (admin == null || tech == null) {
                return admin == null ? needLogin() : error("技师不存在");
            }
            double bill = 0;
            for (JsonElement e : s.list("salaries")) {
                JsonObject salary = e.getAsJsonObject();
                JsonObject order = s.find("orders", "orderId", str(salary, "orderId"));
                if ("PENDING_WITHDRAW".equals(str(salary, "statusId")) && str(admin, "serviceId").equals(str(order, "serviceId"))
                        && str(tech, "technicianId").equals(str(order, "technicianId"))) {
                    bill += salary.get("salary").getAsDouble();
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("bill", bill);
            return ok(data);
        });

        s.route("GET", "/daoway/rest/technician_account/details/*", r -> {
            if (r.admin() == null) {
                return needLogin();
            }
            JsonObject w = s.find("techWithdrawals", "id", r.part(4));
            return w == null ? error("提现记录不存在") : ok(w.getAsJsonArray("details"));
        });

        s.route("POST", "/daoway/rest/technician_account/modify/*/withdraw", r -> {
            JsonObject w = ownWithdrawal(s, r, r.part(4));
            if (w == null) {
                return r.admin() == null ? needLogin() : error("提现记录不存在");
            }
            w.addProperty("note", r.p("note", ""));
            return ok(null);
        });

        // ids: withdrawals waiting (NEW) to be cancelled, with the reason msg, or remitted (serviceAccounts: those
        // the shop settles with the technician offline).
        for (String action : new String[]{"cancelAccounts", "accounts", "serviceAccounts"}) {
            s.route("POST", "/daoway/rest/technician_account/" + action, r -> {
                List<JsonObject> found = new ArrayList<>();
                for (String id : r.p("ids", "").split(",")) {
                    JsonObject w = ownWithdrawal(s, r, id);
                    if (w == null) {
                        return r.admin() == null ? needLogin() : error("提现记录不存在");
                    }
                    if (!"NEW".equals(str(w, "state"))) {
                        return error("该提现已处理");
                    }
                    if (!action.equals("cancelAccounts") && action.equals("serviceAccounts") != "service".equals(str(w, "accountType"))) {
                        return error("该提现的结算方式不符");
                    }
                    found.add(w);
                }
                for (JsonObject w : found) {
                    w.addProperty("state", action.equals("cancelAccounts") ? "CANCEL" : "PASS");
                    w.addProperty("modifytime", System.currentTimeMillis());
                    if (action.equals("accounts")) {
                        w.addProperty("transactionId", "T" + System.nanoTime());
                    } else if (r.has("msg")) {
                        w.addProperty("msg", r.p("msg"));
                    }
                }
                return ok(new JsonObject());
            });
        }

        // The order's technician salary, its settle steps and the account records.
        s.route("GET", "/daoway/rest/salary/*", r -> {
            if (r.admin() == null) {
                return needLogin();
            }
            JsonObject salary = s.find("salaries", "orderId", r.part(3));
            JsonObject order = s.find("orders", "orderId", r.part(3));
            if (salary == null || order == null) {
                return error("该订单没有技师工资");
            }
            JsonObject data = new JsonObject();
            data.addProperty("orderId", r.part(3));
            JsonObject view = new JsonObject();
            view.addProperty("statusId", str(salary, "statusId"));
            view.addProperty("salary", salary.get("salary").getAsDouble());
            data.add("techSalayView", view);
            data.addProperty("settleStatusName", SETTLE_NAMES.get(str(salary, "statusId")));
            data.add("tv", s.find("technicians", "technicianId", str(order, "technicianId")));
            data.addProperty("ownerNote", str(order, "ownerNote"));
            data.add("orderPayment", OrderRoutes.order(s, order).get("orderPayment"));
            JsonArray steps = new JsonArray();
            String[] titles = {"订单完成", "商户结算", "技师提现"};
            int reached = java.util.Arrays.asList("NEW", "PENDING_WITHDRAW", "SETTLED").indexOf(str(salary, "statusId"));
            for (int i = 0; i < titles.length; i++) {
                JsonObject step = new JsonObject();
                step.addProperty("title", titles[i]);
                // 订单完成 is dated when the order was completed (0 while it is not).
                step.addProperty("date", i == 0 ? (order.has("completeTime") ? order.get("completeTime").getAsLong() : 0)
                        : i <= reached ? order.get("modifyTime").getAsLong() : 0);
                if (i == 1) { // the shop settles here while the salary waits
                    step.addProperty("name", "tech_salary");
                    step.addProperty("button", reached == 0 ? "确认结算" : "已结算");
                    step.addProperty("click", reached == 0 ? 1 : 0);
                    step.addProperty("finish", reached == 0 ? 0 : 1);
                    if (reached > 0 && salary.has("settleTime")) {
                        step.add("date", salary.get("settleTime"));
                    }
                }
                steps.add(step);
            }
            data.add("settleStatusView", steps);
            return ok(data);
        });

        // The shop settles the listed orders' salaries (NEW) to their technicians' accounts, to be withdrawn.
        s.route("POST", "/daoway/rest/salary/accounts/tech", r -> {
            JsonObject admin = r.admin();
            if (admin == null) {
                return needLogin();
            }
            List<JsonObject> found = new ArrayList<>();
            for (String orderId : r.p("orderIds", "").split(",")) {
                JsonObject order = s.find("orders", "orderId", orderId.trim());
                JsonObject salary = s.find("salaries", "orderId", orderId.trim());
                if (order == null || salary == null || !str(admin, "serviceId").equals(str(order, "serviceId"))) {
                    return error("该订单没有技师工资");
                }
                if (!"NEW".equals(str(salary, "statusId"))) {
                    return error("该订单工资已结算");
                }
                found.add(salary);
            }
            for (JsonObject salary : found) {
                salary.addProperty("statusId", "PENDING_WITHDRAW");
                salary.addProperty("settleTime", System.currentTimeMillis());
            }
            return ok(null);
        });

        // Puts the shop's listed orders' salaries back to the given status (the salary screen's reset);
        // the order list and details read their settlement from this one status.
        s.route("POST", "/daoway/rest/salary/*/reset_salary_status", r -> {
            JsonObject admin = r.admin();
            if (admin == null) {
                return needLogin();
            }
            for (String orderId : r.p("orderIds", "").split(",")) {
                JsonObject order = s.find("orders", "orderId", orderId.trim());
                JsonObject salary = s.find("salaries", "orderId", orderId.trim());
                if (order == null || salary == null || !str(admin, "serviceId").equals(str(order, "serviceId"))) {
                    return error("该订单没有技师工资");
                }
                salary.addProperty("statusId", r.p("status"));
            }
            return ok(new JsonObject());
        });

        s.route("GET", "/daoway/rest/account/*/accountList", r -> {
            if (r.admin() == null) {
                return needLogin();
            }
            JsonObject salary = s.find("salaries", "orderId", r.part(3));
            return ok(salary == null || salary.get("records") == null ? new JsonArray() : salary.get("records"));
        });

        // A technician's account flow (type ALIZFT or WXSFT), newest first.
        s.route("GET", "/daoway/rest/alizft/*/tech/transfer_list", r -> {
            if (r.admin() == null) {
                return needLogin();
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.list("techIncome")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject tech = s.find("technicians", "technicianId", str(item, "technicianId"));
                if (r.p("type", "").equals(str(item, "accountType"))
                        && (r.p("dwid", "").equals(str(tech, "dwid")) || r.p("dwid", "").equals(str(tech, "technicianId")))) {
                    found.add(item);
                }
            }
            JsonObject data = new JsonObject();
            data.add("details", page(found, r.num("start", 0), r.num("size", 20)));
            return ok(data);
        });

        // ---- material stock ----

        // Without dwid: the shop's stock. With dwid: the technician it names, for a transfer.
        s.route("GET", "/daoway/rest/wuliao/*/wuliao_seller", r -> {
            JsonObject admin = r.admin();
            if (admin == null) {
                return needLogin();
            }
            String userId = r.part(3);
            if (!r.has("dwid")) {
                JsonObject data = new JsonObject();
                data.addProperty("sellerQuantity", stock(s, userId));
                return ok(data);
            }
            JsonObject tech = s.find("technicians", "dwid", r.p("dwid").trim());
            if (tech == null) {
                return error("未找到该技师，请核对技师ID");
            }
            JsonObject data = new JsonObject();
            data.addProperty("userId", techUserId(tech));
            data.addProperty("dwid", str(tech, "dwid"));
            data.addProperty("techName", str(tech, "name"));
            data.addProperty("type", str(tech, "serviceId").equals(str(admin, "serviceId")) ? "本店技师" : "店外技师");
            return ok(data);
        });

        s.route("GET", "/daoway/rest/wuliao/*/wuliao_list", r -> {
            if (r.admin() == null) {
                return needLogin();
            }
            JsonArray all = stockEntries(s, r.part(3));
            JsonArray page = new JsonArray();
            int start = r.num("start", 0);
            for (int i = all.size() - 1 - start, n = r.num("size", 20); i >= 0 && n > 0; i--, n--) {
                page.add(all.get(i));
            }
            return ok(page);
        });

        // Takes the quantity from the oldest entries first.
        s.route("POST", "/daoway/rest/wuliao/*/give_wuliao", r -> {
            if (r.admin() == null) {
                return needLogin();
            }
            String userId = r.part(3);
            int quantity = r.num("quantity", 0);
            if (quantity <= 0) {
                return error("划拨数量不正确");
            }
            JsonObject tech = null;
            for (JsonElement e : s.list("technicians")) {
                if (r.p("toUserId", "").equals(techUserId(e.getAsJsonObject()))) {
                    tech = e.getAsJsonObject();
                }
            }
            if (tech == null) {
                return error("技师不存在");
            }
            if (quantity > stock(s, userId)) {
                return error("物料库存不足");
            }
            int left = quantity;
            for (JsonElement e : stockEntries(s, userId)) {
                JsonObject entry = e.getAsJsonObject();
                int take = Math.min(left, num(entry, "currentQuantity"));
                entry.addProperty("currentQuantity", num(entry, "currentQuantity") - take);
                left -= take;
            }
            JsonObject given = new JsonObject();
            given.addProperty("fromUserId", userId);
            given.addProperty("toUserId", techUserId(tech));
            given.addProperty("quantity", quantity);
            given.addProperty("createtime", System.currentTimeMillis());
            s.list("wuliaoGiven").add(given);
            return ok(null);
        });

        // ---- group messages ----

        s.route("GET", "/daoway/rest/technicians/*/techGroupByCity", r -> {
            if (r.admin() == null) {
                return needLogin();
            }
            Map<String, JsonObject> cities = new LinkedHashMap<>();
            for (JsonElement e : s.list("technicians")) {
                JsonObject tech = e.getAsJsonObject();
                if (!r.part(3).equals(str(tech, "serviceId"))) {
                    continue;
                }
                JsonObject city = cities.computeIfAbsent(str(tech, "city"), name -> {
                    JsonObject c = new JsonObject();
                    c.addProperty("city", name);
                    c.addProperty("allCount", 0);
                    for (String group : TECH_GROUPS) {
                        c.addProperty(group, 0);
                    }
                    return c;
                });
                city.addProperty("allCount", num(city, "allCount") + 1);
                city.addProperty(group(tech), num(city, group(tech)) + 1);
            }
            JsonArray data = new JsonArray();
            cities.values().forEach(data::add);
            return ok(data);
        });

        // cities: "A,B:onlineHasTags:offlineNoTags" (a bare city: all its technicians).
        s.route("POST", "/daoway/rest/message/*/sendMsg", r -> {
            if (r.admin() == null) {
                return needLogin();
            }
            if (!r.has("msg")) {
                return error("请输入群发内容");
            }
            JsonArray to = new JsonArray();
            for (String city : r.p("cities", "").split(",")) {
                String[] parts = city.split(":");
                for (JsonElement e : s.list("technicians")) {
                    JsonObject tech = e.getAsJsonObject();
                    if (r.part(3).equals(str(tech, "serviceId")) && parts[0].equals(str(tech, "city"))
                            && (parts.length == 1 || java.util.Arrays.asList(parts).contains(group(tech)))) {
                        to.add(str(tech, "technicianId"));
                    }
                }
            }
            if (to.size() == 0) {
                return error("请选择收信技师");
            }
            JsonObject message = new JsonObject();
            message.addProperty("serviceId", r.part(3));
            message.addProperty("userId", r.p("userId"));
            message.addProperty("cities", r.p("cities"));
            message.addProperty("msg", r.p("msg"));
            message.add("technicianIds", to);
            message.addProperty("createtime", System.currentTimeMillis());
            s.list("groupMessages").add(message);
            return ok(null);
        });
    }

    /** "created", "modified", "start", "end" (minutes from the server start) as epoch-ms createtime, modifytime, starttime, endtime. */
    private static void times(PlatformServer s, JsonObject o) {
        for (String[] key : new String[][]{{"created", "createtime"}, {"modified", "modifytime"}, {"start", "starttime"}, {"end", "endtime"}}) {
            if (o.has(key[0])) {
                o.addProperty(key[1], s.startTime + o.remove(key[0]).getAsLong() * 60000);
            }
        }
    }

    /** Copies the request's meeting fields into m; returns the refusal, or null. */
    private static String saveMeeting(Req r, JsonObject m) {
        for (String key : new String[]{"title", "city", "address", "house", "dwids", "note", "appendixImg", "appendixVideo"}) {
            if (r.p(key) != null) {
                m.addProperty(key, r.p(key));
            }
        }
        for (String key : new String[]{"lat", "lng"}) {
            m.addProperty(key, Double.parseDouble(r.p(key, "0")));
        }
        try {
            java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA);
            m.addProperty("starttime", f.parse(r.p("starttime")).getTime());
            m.addProperty("endtime", f.parse(r.p("endtime")).getTime());
        } catch (java.text.ParseException | NullPointerException e) {
            return "请选择培训时间";
        }
        if (str(m, "title") == null || str(m, "title").trim().isEmpty()) {
            return "请输入培训主题";
        }
        if (str(m, "dwids") == null || str(m, "dwids").isEmpty()) {
            return "请选择参与人员";
        }
        return m.get("starttime").getAsLong() > m.get("endtime").getAsLong() ? "开始时间不能晚于结束时间" : null;
    }

    /** How many entries a comma-joined list holds. */
    private static int count(String list) {
        return list == null || list.isEmpty() ? 0 : list.split(",").length;
    }

    /** Epoch ms of the day "yyyy-MM-dd" (0 when absent or unreadable). */
    private static long day(String text) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).parse(text).getTime();
        } catch (java.text.ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** The platform's trainings, in one of the cities when some are given (comma-joined). */
    private static List<JsonObject> platform(PlatformServer s, String city) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.list("meetings")) {
            JsonObject m = e.getAsJsonObject();
            if ("platform".equals(str(m, "serviceId")) && (city == null || city.isEmpty() || ("," + city + ",").contains("," + str(m, "city") + ","))) {
                found.add(m);
            }
        }
        return found;
    }

    /** A platform training as the shop sees it: its own technicians in it, all signed up, and its part. */
    private static JsonObject platformView(PlatformServer s, JsonObject m, String serviceId) {
        JsonObject item = m.deepCopy();
        List<String> own = new ArrayList<>();
        for (String dwid : str(m, "dwids").split(",")) {
            JsonObject tech = s.find("technicians", "dwid", dwid);
            if (tech != null && serviceId.equals(str(tech, "serviceId"))) {
                own.add(dwid);
            }
        }
        item.addProperty("dwids", String.join(",", own));
        item.addProperty("technicians", techNames(s, String.join(",", own)));
        item.addProperty("serviceInvitedNum", own.size());
        item.addProperty("invitedNum", count(str(m, "dwids")));
        String status = str(m, "status");
        item.addProperty("serStatus", "CANCEL".equals(status) ? "CANCEL" : !own.isEmpty() ? "JOIN" : "NEW".equals(status) ? "NEW" : "END");
        return item;
    }

    /** The meeting of the path's id when the session's shop holds it, else null. */
    private static JsonObject ownMeeting(PlatformServer s, Req r) {
        JsonObject m = s.find("meetings", "id", r.part(3));
        return r.admin() == null || m == null || !str(m, "serviceId").equals(str(r.admin(), "serviceId")) ? null : m;
    }

    /** The sign-in of the path's id in a meeting the session's shop holds, else null. */
    private static JsonObject ownSignin(PlatformServer s, Req r) {
        for (JsonElement e : s.list("meetings")) {
            JsonArray signins = e.getAsJsonObject().getAsJsonArray("signins");
            for (int i = 0; signins != null && r.admin() != null && i < signins.size(); i++) {
                if (r.part(3).equals(str(signins.get(i).getAsJsonObject(), "id"))
                        && str(e.getAsJsonObject(), "serviceId").equals(str(r.admin(), "serviceId"))) {
                    return signins.get(i).getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The names of the technicians of a comma-joined dwid list, joined by "、". */
    private static String techNames(PlatformServer s, String dwids) {
        List<String> names = new ArrayList<>();
        for (String dwid : dwids.split(",")) {
            JsonObject tech = s.find("technicians", "dwid", dwid);
            if (tech != null) {
                names.add(str(tech, "name"));
            }
        }
        return String.join("、", names);
    }

    private static void addContract(PlatformServer s, JsonObject admin, JsonObject tech, String name, int type, int state,
                                    String file, long start, long end) {
        JsonObject c = new JsonObject();
        c.addProperty("id", "ct" + System.nanoTime());
        c.addProperty("serviceId", str(admin, "serviceId"));
        c.addProperty("dwid", str(tech, "dwid"));
        c.addProperty("contractName", name);
        c.addProperty("contractType", type);
        c.addProperty("state", state);
        c.addProperty("fileDownloadUrl", file);
        c.addProperty("createtime", System.currentTimeMillis());
        c.addProperty("modifytime", System.currentTimeMillis());
        c.addProperty("starttime", start);
        c.addProperty("endtime", end);
        s.list("contracts").add(c);
    }

    /** Newest first (by createtime), size records from start. */
    private static JsonArray page(List<JsonObject> found, int start, int size) {
        found.sort(Comparator.comparingLong((JsonObject w) -> w.get("createtime").getAsLong()).reversed());
        JsonArray page = new JsonArray();
        for (int i = start; i < found.size() && i < start + size; i++) {
            page.add(found.get(i));
        }
        return page;
    }

    /** The withdrawal with the id of the shop whose userId the request names, when signed in; else null. */
    private static JsonObject ownWithdrawal(PlatformServer s, Req r, String id) {
        JsonObject w = s.find("techWithdrawals", "id", id);
        return r.admin() == null || w == null || !str(w, "userId").equals(r.p("userId")) ? null : w;
    }

    /** The record's time of the request's timeType within its starttime and endtime days (each optional). */
    private static boolean inDays(Req r, JsonObject o) {
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA);
        JsonElement time = o.get(r.p("timeType", "createtime"));
        try {
            return (!r.has("starttime") || time != null && time.getAsLong() >= day.parse(r.p("starttime")).getTime())
                    && (!r.has("endtime") || time != null && time.getAsLong() < day.parse(r.p("endtime")).getTime() + 86400000L);
        } catch (java.text.ParseException e) {
            return false;
        }
    }

    /** The record's field equals the request's, or the request has none. */
    private static boolean same(Req r, String key, JsonObject o) {
        return !r.has(key) || r.p(key).equals(str(o, key));
    }

    /** The technician's account id (its technicianId when the record has no userId). */
    private static String techUserId(JsonObject tech) {
        String userId = str(tech, "userId");
        return userId != null ? userId : str(tech, "technicianId");
    }

    /** Online (status 1) or paused, with or without titles (tags). */
    private static String group(JsonObject tech) {
        boolean tags = str(tech, "tags") != null && !str(tech, "tags").isEmpty();
        return (num(tech, "status") == 1 ? "online" : "offline") + (tags ? "HasTags" : "NoTags");
    }

    private static JsonArray stockEntries(PlatformServer s, String userId) {
        JsonArray entries = s.map("wuliao").getAsJsonArray(userId);
        return entries == null ? new JsonArray() : entries;
    }

    private static int stock(PlatformServer s, String userId) {
        int sum = 0;
        for (JsonElement e : stockEntries(s, userId)) {
            sum += num(e.getAsJsonObject(), "currentQuantity");
        }
        return sum;
    }
}
