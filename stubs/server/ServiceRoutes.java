// Part of the stand-in for the app's platform server: the shop's service record and its price items
// (list, details, edits, templates), service area and cities, shop settings and qualification.
// Prices of the shop that came from a platform template carry "quickPrice": true.
package server;

import static server.PlatformServer.error;
import static server.PlatformServer.flag;
import static server.PlatformServer.needLogin;
import static server.PlatformServer.ok;
import static server.PlatformServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

final class ServiceRoutes {
    private static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    private ServiceRoutes() {
    }

    static void register(PlatformServer s) {
        // The shop's prices that came from templates.
        s.route("GET", "/daoway/rest/servicePrice/*/quick_prices_list", r -> {
            if (r.admin() == null) {
                return needLogin();
            }
            JsonArray data = new JsonArray();
            for (JsonElement e : s.list("prices")) {
                JsonObject price = e.getAsJsonObject();
                if (r.part(3).equals(str(price, "serviceId")) && flag(price, "quickPrice")) {
                    data.add(priceOut(price));
                }
            }
            return ok(data);
        });

        // A price's fee groups (the names of the first level of its fee list).
        s.route("GET", "/daoway/rest/servicePrice/priceList/group1", r -> {
            JsonObject price = s.find("prices", "id", r.p("priceId"));
            if (price == null) {
                return error("服务项目不存在");
            }
            JsonArray data = new JsonArray();
            if (price.has("fees")) {
                for (JsonElement group : price.getAsJsonArray("fees")) {
                    group.getAsJsonObject().keySet().forEach(data::add);
                }
            }
            return ok(data);
        });

        // A price with its pictures, as the details page shows it.
        s.route("GET", "/daoway/rest/service/full/*", r -> {
            JsonObject price = s.find("prices", "id", r.part(4));
            if (price == null) {
                return error("服务项目不存在");
            }
            JsonObject data = new JsonObject();
            data.add("sericePrice", priceOut(price));
            data.add("imgs", price.has("imgs") ? price.get("imgs").deepCopy() : new JsonArray());
            return ok(data);
        });

        // The shop leaves a template item: its copy of the template is removed.
        s.route("POST", "/daoway/rest/service/*/delete_quick_service", r -> {
            JsonObject shop = ownShop(s, r, 3);
            if (shop == null) {
                return needLogin();
            }
            JsonObject price = s.find("prices", "id", r.p("priceId"));
            if (price == null || !flag(price, "quickPrice") || !r.part(3).equals(str(price, "serviceId"))) {
                return error("服务项目不存在");
            }
            s.list("prices").remove(price);
            return ok(null);
        });

        // The shop's chat hosting state.
        s.route("GET", "/daoway/rest/service/serviceIm/*", r -> {
            JsonObject shop = ownShop(s, r, 4);
            if (shop == null) {
                return needLogin();
            }
            JsonObject data = new JsonObject();
            data.addProperty("isTrusteeship", PlatformServer.num(shop, "isImTrusteeship"));
            data.addProperty("isOpen", PlatformServer.num(shop, "isImOpen"));
            data.addProperty("imNightStartTime", str(shop, "imNightStartTime"));
            data.addProperty("imNightEndTime", str(shop, "imNightEndTime"));
            return ok(data);
        });

        // The shop's page: title, hours, days, phone, description, chat nick and hosting, order mode.
        s.route("POST", "/daoway/rest/service/*/update", r -> {
            JsonObject shop = ownShop(s, r, 3);
            if (shop == null) {
                return needLogin();
            }
            if (!r.has("title")) {
                return error("请填写服务名称");
            }
            JsonObject category = r.has("category") ? s.find("categories", "id", r.p("category")) : null;
            if (category != null) {
                shop.add("category", category.deepCopy());
                shop.addProperty("categoryId", str(category, "id"));
                shop.addProperty("categoryName", str(category, "name"));
            }
            for (String key : new String[]{"title", "startTime", "endTime", "availableDays", "phone", "description",
                    "imNightStartTime", "imNightEndTime", "insure", "coverArea"}) {
                if (r.p(key) != null) {
                    shop.addProperty(key, r.p(key));
                }
            }
            shop.addProperty("aheadHours", Double.parseDouble(r.p("aheadHours", "0")));
            shop.addProperty("techConfirmType", r.num("techConfirmType", 0));
            shop.addProperty("isDatong", r.num("datong", 0));
            shop.addProperty("isImOpen", r.num("isImOpen", 0));
            if (r.p("nickname") != null) {
                if (!shop.has("owner")) {
                    shop.add("owner", new JsonObject());
                }
                shop.getAsJsonObject("owner").addProperty("nick", r.p("nickname"));
            }
            return ok(null);
        });

        // Paying from the shop's balance: the balance here never covers a purchase, so it stays unpaid.
        s.route("POST", "/daoway/rest/accountPay/balance_pay", r -> {
            if (r.admin() == null) {
                return needLogin();
            }
            return error("账户余额不足，支付未完成");
        });

        // The shop's minimum order amount and fees (form fields in lower case).
        s.route("POST", "/daoway/rest/service/price", r -> {
            JsonObject shop = ownShop(s, r, r.p("serviceId"));
            if (shop == null) {
                return needLogin();
            }
            try {
                shop.addProperty("minBuyPrice", Double.parseDouble(r.p("minbuyprice")));
                shop.addProperty("fixFee", Double.parseDouble(r.p("fixfee")));
                shop.addProperty("noFixFeePrice", Double.parseDouble(r.p("nofixfeeprice")));
            } catch (NumberFormatException | NullPointerException e) {
                return error("金额格式不正确");
            }
            return ok(null);
        });

        // The whole shop record as the app holds it (JSON body); its price list sets the order of the
        // shop's own prices and drops those left out.
        s.route("POST", "/daoway/rest/service/*", r -> {
            JsonObject shop = ownShop(s, r, 3);
            if (shop == null) {
                return needLogin();
            }
            if (!r.has("title")) {
                return error("请填写服务名称");
            }
            for (String key : new String[]{"title", "phone", "description", "summary", "note", "coverArea",
                    "availableDays", "startTime", "endTime"}) {
                if (r.p(key) != null) {
                    shop.addProperty(key, r.p(key));
                }
            }
            for (String key : new String[]{"aheadHours", "minBuyPrice", "fixFee", "noFixFeePrice"}) {
                if (r.has(key)) {
                    shop.addProperty(key, Double.parseDouble(r.p(key)));
                }
            }
            try {
                for (String key : new String[]{"startVacationTime", "endVacationTime"}) {
                    shop.addProperty(key, r.has(key) ? TIME.parse(r.p(key)).getTime() : 0);
                }
            } catch (ParseException e) {
                return error("休假时间格式不正确");
            }
            if (r.has("prices")) {
                List<JsonElement> kept = new ArrayList<>();
                for (JsonElement e : JsonParser.parseString(r.p("prices")).getAsJsonArray()) {
                    JsonObject price = s.find("prices", "id", str(e.getAsJsonObject(), "id"));
                    if (price != null && r.part(3).equals(str(price, "serviceId"))) {
                        JsonObject sent = e.getAsJsonObject();
                        for (String key : new String[]{"name", "description", "categoryId", "categoryName", "coverArea",
                                "minBuyNum", "price", "originalPrice", "inService", "picUrl"}) {
                            if (sent.has(key) && !sent.get(key).isJsonNull()) {
                                price.add(key, sent.get(key));
                            }
                        }
                        if (sent.has("priceUnit")) {
                            price.add("unit", sent.get("priceUnit"));
                        }
                        kept.add(price);
                    }
                }
                JsonArray all = s.list("prices");
                for (int i = all.size() - 1; i >= 0; i--) {
                    JsonObject price = all.get(i).getAsJsonObject();
                    if (r.part(3).equals(str(price, "serviceId")) && !flag(price, "quickPrice")) {
                        all.remove(i);
                    }
                }
                kept.forEach(all::add);
            }
            return ok(null);
        });

        // Opening hours and days.
        s.route("POST", "/daoway/rest/service/*/time", r -> {
            JsonObject shop = ownShop(s, r, 3);
            if (shop == null) {
                return needLogin();
            }
            if (!r.has("startTime") || !r.has("endTime")) {
                return error("请选择营业时间");
            }
            for (String key : new String[]{"startTime", "endTime", "availableDays"}) {
                shop.addProperty(key, r.p(key, ""));
            }
            return ok(null);
        });

        // Pausing (suspend) and resuming (restore) the shop.
        s.route("POST", "/daoway/rest/service/*/state", r -> {
            JsonObject shop = ownShop(s, r, 3);
            if (shop == null) {
                return needLogin();
            }
            if ("suspend".equals(r.p("action"))) {
                shop.addProperty("statusId", "2");
                shop.addProperty("statusDesc", "已暂停");
            } else if ("restore".equals(r.p("action"))) {
                shop.addProperty("statusId", "1");
                shop.addProperty("statusDesc", "营业中");
            } else {
                return error("不支持的操作");
            }
            return ok(null);
        });

        // The greeting the shop's chat sends to customers.
        s.route("GET", "/daoway/rest/service/serviceSlogan/*", r -> {
            JsonObject shop = ownShop(s, r, 4);
            if (shop == null) {
                return needLogin();
            }
            JsonObject data = new JsonObject();
            data.addProperty("techCome", str(shop, "greeting"));
            return ok(data);
        });

        s.route("POST", "/daoway/rest/service/serviceSlogan/*/update", r -> {
            JsonObject shop = ownShop(s, r, 4);
            if (shop == null) {
                return needLogin();
            }
            shop.addProperty("greeting", r.p("note", ""));
            return ok(null);
        });

        // The shop's cities (its cover area) with how many areas each has.
        s.route("GET", "/daoway/rest/service/*/serviceScope", r -> {
            JsonObject shop = ownShop(s, r, 3);
            if (shop == null) {
                return needLogin();
            }
            JsonArray data = new JsonArray();
            for (String city : Objects.toString(str(shop, "coverArea"), "").trim().split(" +")) {
                if (!city.isEmpty()) {
                    JsonObject item = new JsonObject();
                    item.addProperty("city", city);
                    item.addProperty("num", scopes(s, str(shop, "id"), city).size());
                    data.add(item);
                }
            }
            return ok(data);
        });

        s.route("GET", "/daoway/rest/service/getServiceScope", r -> {
            if (r.admin() == null || !Objects.equals(r.p("serviceId"), str(r.admin(), "serviceId"))) {
                return needLogin();
            }
            return ok(scopes(s, r.p("serviceId"), r.p("city")));
        });

        // A circle around a community; sent without the session, by the owner's userId.
        s.route("POST", "/daoway/rest/service/*/addServiceScope", r -> {
            JsonObject shop = s.find("services", "id", r.part(3));
            if (shop == null || !Objects.equals(r.p("userId"), str(shop, "userId"))) {
                return error("没有该店铺的权限");
            }
            double radius;
            try {
                radius = Double.parseDouble(r.p("radius", ""));
            } catch (NumberFormatException e) {
                return error("半径格式不正确");
            }
            if (radius <= 0 || !r.has("center") || !r.has("city")) {
                return error("请填写服务区域的中心和半径");
            }
            JsonObject scope = new JsonObject();
            scope.addProperty("id", "sc" + System.nanoTime());
            scope.addProperty("serviceId", str(shop, "id"));
            for (String key : new String[]{"city", "name", "type", "center", "vertexes"}) {
                scope.addProperty(key, r.p(key, ""));
            }
            scope.addProperty("radius", radius);
            scope.addProperty("area", Math.round(Math.PI * radius * radius / 1e4) / 100.0);
            s.list("serviceScopes").add(scope);
            return ok(scope);
        });

        s.route("POST", "/daoway/rest/service/*/delServiceScope", r -> {
            JsonObject scope = s.find("serviceScopes", "id", r.part(3));
            if (r.admin() == null || scope == null || !str(scope, "serviceId").equals(str(r.admin(), "serviceId"))) {
                return error("服务区域不存在");
            }
            s.list("serviceScopes").remove(scope);
            return ok(null);
        });

        // The cover area: city names separated by spaces.
        s.route("POST", "/daoway/rest/service/*/setCoverCity", r -> {
            JsonObject shop = ownShop(s, r, 3);
            if (shop == null) {
                return needLogin();
            }
            if (!r.has("city")) {
                return error("请至少保留一个服务城市");
            }
            shop.addProperty("coverArea", r.p("city").trim());
            return ok(new JsonArray());
        });

        // Communities of a city whose name or address holds the search words.
        s.route("GET", "/daoway/rest/community/searchMerge", r -> {
            JsonArray data = new JsonArray();
            String words = r.p("search", "");
            for (JsonElement e : s.list("communities")) {
                JsonObject c = e.getAsJsonObject();
                if ((!r.has("manualCity") || r.p("manualCity").equals(str(c, "city"))) && !words.isEmpty()
                        && (str(c, "name").contains(words) || str(c, "addr").contains(words))) {
                    data.add(c.deepCopy());
                }
            }
            return ok(data);
        });

        // The shop's review records, newest first, a page at a time.
        s.route("GET", "/daoway/rest/services/serviceReviewLog/*", r -> {
            JsonObject shop = ownShop(s, r, 4);
            return shop == null ? needLogin() : ok(page(s, "reviewLogs", str(shop, "id"), r));
        });

        // The shop's purchases (paid from its balance or otherwise), newest first.
        s.route("GET", "/daoway/rest/accountPay/myPay", r -> {
            JsonObject admin = r.admin();
            return admin == null ? needLogin() : ok(page(s, "payLogs", str(admin, "serviceId"), r));
        });

        // A price item's edit (JSON body): SKUs come as "tariff", a JSON array in a string.
        s.route("POST", "/daoway/rest/servicePrice/*/modify", r -> {
            JsonObject price = s.find("prices", "id", r.part(3));
            if (r.admin() == null || price == null || !str(price, "serviceId").equals(str(r.admin(), "serviceId"))) {
                return error("服务项目不存在");
            }
            if ((r.p("name") != null && !r.has("name")) || (r.p("price") != null && !r.has("price"))) {
                return error("请填写服务名称和价格");
            }
            for (String key : new String[]{"name", "unit", "coverArea", "picUrl", "minBuyNum", "secondaryTags", "tags",
                    "rootCatId", "rootCatName", "description", "pspid"}) {
                if (r.p(key) != null) {
                    price.addProperty(key, r.p(key));
                }
            }
            if (r.has("price")) {
                price.addProperty("price", Double.parseDouble(r.p("price")));
            }
            if (r.has("priceList")) { // the description screen's fee rows, a JSON array sent as text
                price.add("priceList", JsonParser.parseString(r.p("priceList")));
            }
            for (String key : new String[]{"useSku", "inService", "isVip"}) {
                if (r.has(key)) {
                    price.addProperty(key, r.num(key, 0));
                }
            }
            if (r.has("useSku")) {
                if (r.num("useSku", 0) == 1 && r.has("tariff")) {
                    price.add("tariffs", JsonParser.parseString(r.p("tariff")));
                } else {
                    price.remove("tariffs");
                }
            }
            return ok(null);
        });

        // A new price item's picture (multipart "file"): kept under a new address, which is answered.
        s.route("POST", "/daoway/rest/upload/price/head", r -> {
            if (r.admin() == null) {
                return needLogin();
            }
            if (!r.multipart()) {
                return error("请选择图片");
            }
            return ok(new com.google.gson.JsonPrimitive("/img/price-head-" + Long.toHexString(System.nanoTime()) + ".png"));
        });

        // The shop's banner (upload_banner) and its cover, the first of its pictures (upload_head): the picture is
        // the shop's from now on; its address is answered.
        for (String way : new String[]{"upload_banner", "upload_head"}) {
            s.route("POST", "/daoway/rest/service_apply/*/" + way, r -> {
                JsonObject admin = r.admin();
                JsonObject shop = admin == null ? null : s.find("services", "id", str(admin, "serviceId"));
                if (shop == null || !r.part(3).equals(str(admin, "userId"))) {
                    return needLogin();
                }
                if (!r.multipart()) {
                    return error("请选择图片");
                }
                String picture = "/img/" + way.substring(7) + "-" + str(shop, "id") + "-" + Long.toHexString(System.nanoTime()) + ".png";
                if (way.equals("upload_banner")) {
                    shop.addProperty("banner", picture);
                } else {
                    JsonObject img = new JsonObject();
                    img.addProperty("id", "simg" + Long.toHexString(System.nanoTime()));
                    img.addProperty("url", picture);
                    JsonArray imgs = new JsonArray();
                    imgs.add(img);
                    shop.add("imgs", imgs);
                }
                return ok(new com.google.gson.JsonPrimitive(picture));
            });
        }

        // The second-level tags a price item of a category tag may carry, in groups.
        s.route("GET", "/daoway/rest/category/get_secondary_tags", r -> {
            JsonElement groups = s.map("secondaryTags").get(r.p("tag", ""));
            JsonObject data = new JsonObject();
            data.add(r.p("tag", ""), groups == null ? new JsonArray() : groups.deepCopy());
            return ok(data);
        });

        // A new price item of the shop (JSON body, as the modify above); answers the stored item.
        s.route("POST", "/daoway/rest/servicePrice/*/new_price", r -> {
            JsonObject shop = ownShop(s, r, 3);
            if (shop == null) {
                return needLogin();
            }
            if (!r.has("name") || !r.has("price")) {
                return error("请填写服务名称和价格");
            }
            JsonObject price = new JsonObject();
            price.addProperty("id", "p" + Long.toHexString(System.nanoTime()));
            price.addProperty("serviceId", str(shop, "id"));
            for (String key : new String[]{"name", "unit", "picUrl", "minBuyNum", "description", "rootCatId", "rootCatName",
                    "categoryId", "categoryName", "secondaryTags", "tags", "coverArea", "serviceTime"}) {
                if (r.has(key)) {
                    price.addProperty(key, r.p(key).replace(s.baseUrl(), "")); // addresses kept without the server's own
                }
            }
            price.addProperty("price", Double.parseDouble(r.p("price")));
            price.addProperty("inService", r.num("inService", 0));
            if (r.num("useSku", 0) == 1 && r.has("tariffs")) {
                price.addProperty("useSku", 1);
                price.add("tariffs", JsonParser.parseString(r.p("tariffs")));
            }
            s.list("prices").add(price);
            return ok(priceOut(price));
        });

        // The cities a template item of the shop is sold in ("" = all the shop's cities).
        s.route("POST", "/daoway/rest/service/*/update_quick_service", r -> {
            JsonObject shop = ownShop(s, r, 3);
            JsonObject price = s.find("prices", "id", r.p("priceId"));
            if (shop == null || price == null || !flag(price, "quickPrice") || !r.part(3).equals(str(price, "serviceId"))) {
                return error("服务项目不存在");
            }
            price.addProperty("coverArea", r.p("city", ""));
            return ok(null);
        });

        // Template items by category; the shop's own copy gives each its state (PASSED, NEW or none).
        s.route("GET", "/daoway/rest/category/service_category_list", r -> ok(s.list("templateCategories").deepCopy()));

        s.route("GET", "/daoway/rest/servicePrice/*/template_prices", r -> {
            if (ownShop(s, r, 3) == null) {
                return needLogin();
            }
            JsonArray data = new JsonArray();
            for (JsonElement e : s.list("templates")) {
                JsonObject out = priceOut(e.getAsJsonObject());
                out.remove("status");
                for (JsonElement p : s.list("prices")) {
                    if (r.part(3).equals(str(p.getAsJsonObject(), "serviceId"))
                            && str(out, "id").equals(str(p.getAsJsonObject(), "templateId"))) {
                        out.add("status", p.getAsJsonObject().get("status"));
                    }
                }
                data.add(out);
            }
            return ok(data);
        });

        // Joining a template: the shop gets its own copy, waiting for review.
        s.route("POST", "/daoway/rest/servicePrice/*/apply_quick_service", r -> {
            if (ownShop(s, r, 3) == null) {
                return needLogin();
            }
            JsonObject template = s.find("templates", "id", r.p("priceIds"));
            if (template == null) {
                return error("服务模板不存在");
            }
            for (JsonElement p : s.list("prices")) {
                if (r.part(3).equals(str(p.getAsJsonObject(), "serviceId")) && r.p("priceIds").equals(str(p.getAsJsonObject(), "templateId"))) {
                    return error("已加入该服务");
                }
            }
            JsonObject price = template.deepCopy();
            price.addProperty("id", "q" + System.nanoTime());
            price.addProperty("templateId", str(template, "id"));
            price.addProperty("serviceId", r.part(3));
            price.addProperty("quickPrice", true);
            price.addProperty("status", "NEW");
            s.list("prices").add(price);
            return ok(null);
        });

        // The price units a category may use.
        s.route("GET", "/daoway/rest/category/*/units", r -> ok(s.map("config").get("price_units").deepCopy()));

        // The shop's own sub-categories (set up in the back office) its price items are sorted into.
        s.route("GET", "/daoway/rest/sub_categories", r -> {
            JsonObject shop = s.find("services", "id", r.p("serviceId", ""));
            return ok(shop != null && shop.has("subCategories") ? shop.get("subCategories").deepCopy() : new JsonArray());
        });

        // The fee list, level by level: the categories of the shop's priced-with-fees items, the
        // items of a category, then an item's fee groups.
        s.route("GET", "/daoway/rest/servicePrice/priceList/subCategory", r -> {
            JsonObject price = s.find("prices", "id", r.p("priceId"));
            if (price == null) {
                return error("服务项目不存在");
            }
            JsonArray data = new JsonArray();
            for (JsonObject p : feePrices(s, str(price, "serviceId"), null)) {
                if (!data.contains(p.get("rootCatName"))) {
                    data.add(p.get("rootCatName"));
                }
            }
            JsonObject answer = ok(data);
            answer.addProperty("defaultValue", str(price, "rootCatName"));
            return answer;
        });

        s.route("GET", "/daoway/rest/servicePrice/priceList/priceName", r -> {
            JsonObject price = s.find("prices", "id", r.p("priceId"));
            if (price == null) {
                return error("服务项目不存在");
            }
            JsonArray data = new JsonArray();
            for (JsonObject p : feePrices(s, str(price, "serviceId"), r.p("subCategory"))) {
                JsonObject item = new JsonObject();
                item.addProperty("priceId", str(p, "id"));
                item.addProperty("priceName", str(p, "name"));
                data.add(item);
            }
            JsonObject answer = ok(data);
            answer.addProperty("defaultValue", str(price, "id"));
            return answer;
        });

        s.route("GET", "/daoway/rest/servicePrice/priceList/search", r -> {
            JsonObject price = s.find("prices", "id", r.p("priceId"));
            if (price == null) {
                return error("服务项目不存在");
            }
            return ok(price.has("fees") ? price.get("fees").deepCopy() : new JsonArray());
        });
        qualification(s);
        busyTimes(s);

        // The platform's picture library for price items, by category name and tag.
        s.route("POST", "/daoway/rest/imgLibrary/gettImgLibrary", r -> {
            if (r.admin() == null) {
                return needLogin();
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.list("imgLibrary")) {
                JsonObject img = e.getAsJsonObject();
                if ((!r.has("category") || r.p("category").equals(str(img, "category")))
                        && (!r.has("subCategory") || r.p("subCategory").equals(str(img, "subCategory")))) {
                    found.add(img);
                }
            }
            JsonArray data = new JsonArray();
            int start = r.num("start", 0);
            for (int i = start; i < found.size() && i < start + r.num("size", 50); i++) {
                data.add(found.get(i).deepCopy());
            }
            return ok(data);
        });
    }

    // The shop's hourly slots of the next 7 days within its hours; "busyTimes" holds "yyyy-MM-dd HH:mm" taken off.
    private static void busyTimes(PlatformServer s) {
        s.route("GET", "/daoway/rest/service/*/appointable_times", r -> {
            JsonObject service = ownShop(s, r, 3);
            if (service == null) {
                return needLogin();
            }
            java.util.Calendar c = java.util.Calendar.getInstance();
            for (int f : new int[]{java.util.Calendar.HOUR_OF_DAY, java.util.Calendar.MINUTE, java.util.Calendar.SECOND,
                java.util.Calendar.MILLISECOND}) {
                c.set(f, 0);
            }
            JsonArray data = new JsonArray();
            for (int d = 0; d < 7; d++, c.add(java.util.Calendar.DATE, 1)) {
                String day = DAY.format(c.getTime());
                JsonObject entry = new JsonObject();
                entry.addProperty("date", c.getTimeInMillis());
                entry.addProperty("strDate", day);
                JsonArray times = new JsonArray();
                boolean all = true;
                for (String time : hours(service)) {
                    JsonObject slot = new JsonObject();
                    boolean busy = busy(service).contains(new com.google.gson.JsonPrimitive(day + " " + time));
                    slot.addProperty("time", time);
                    slot.addProperty("busy", busy);
                    all &= busy;
                    times.add(slot);
                }
                entry.addProperty("busy", all && times.size() > 0);
                entry.add("times", times);
                data.add(entry);
            }
            return ok(data);
        });
        // busy=true takes the slot (no time: every slot of the day) off, false gives it back.
        s.route("POST", "/daoway/rest/service/*/busy", r -> {
            JsonObject service = ownShop(s, r, 3);
            if (service == null) {
                return needLogin();
            }
            List<String> hours = hours(service);
            if (!r.p("day", "").matches("\\d{4}-\\d{2}-\\d{2}") || r.has("time") && !hours.contains(r.p("time"))) {
                return error("时间不正确");
            }
            for (String time : hours) {
                if (!r.has("time") || r.p("time").equals(time)) {
                    busy(service).remove(new com.google.gson.JsonPrimitive(r.p("day") + " " + time));
                    if (Boolean.parseBoolean(r.p("busy"))) {
                        busy(service).add(r.p("day") + " " + time);
                    }
                }
            }
            return ok(null);
        });
    }

    private static List<String> hours(JsonObject service) {
        List<String> hours = new ArrayList<>();
        int end = Integer.parseInt(str(service, "endTime").split(":")[0]);
        for (int h = Integer.parseInt(str(service, "startTime").split(":")[0]); h < end; h++) {
            hours.add(String.format(Locale.CHINA, "%02d:00", h));
        }
        return hours;
    }

    private static JsonArray busy(JsonObject service) {
        if (!service.has("busyTimes")) {
            service.add("busyTimes", new JsonArray());
        }
        return service.getAsJsonArray("busyTimes");
    }

    /** The shop's qualification (ShopQC keys beside the apply record's own): the answer of service_config. */
    static JsonObject shopQC(JsonObject apply) {
        JsonObject data = new JsonObject();
        for (String[] k : QC_KEYS) {
            if (apply != null && apply.has(k[1])) {
                data.add(k[0], apply.get(k[1]));
            }
        }
        return data;
    }

    private static final String[][] QC_KEYS = {{"nickname", "realName"}, {"idcard", "idcardNo"},
        {"idcardAddress", "idcardAddress"}, {"idcardFace", "idcardPicFace"}, {"idcardBack", "idcardPicBack"},
        {"idcardValidStarttime", "idcardValidStarttime"}, {"idcardValidEntime", "idcardValidEntime"},
        {"companyName", "companyName"}, {"licenseCode", "businessLicenseCode"}, {"licensePic", "businessLicensePic"},
        {"qualificationPic", "qualificationPic"}, {"contactPhone", "contactPhone"}, {"email", "email"}};

    // Shop qualification (MyShopQCActivity): uploads answer an address, each page's save keeps its fields,
    // submit_verify puts the shop under review ("NEW").
    private static void qualification(PlatformServer s) {
        s.route("GET", "/daoway/rest/category/*/config", r -> {
            JsonObject admin = r.admin();
            JsonObject service = admin == null ? null : s.find("services", "id", str(admin, "serviceId"));
            if (service == null || !r.part(3).equals(str(admin, "userId"))) {
                return needLogin();
            }
            JsonObject config = s.map("categoryConfigs").getAsJsonObject(str(service, "categoryId"));
            return ok(config == null ? new JsonObject() : config.deepCopy());
        });
        for (String path : new String[]{"upload_idcard", "upload_license", "upload_qualification", "verify_idcard",
            "save_license", "submit_verify"}) {
            s.route("POST", "/daoway/rest/service_apply/*/" + path, r -> qualify(s, r));
        }
    }

    private static JsonObject qualify(PlatformServer s, Req r) {
        JsonObject admin = r.admin();
        if (admin == null || !r.part(3).equals(str(admin, "userId"))) {
            return needLogin();
        }
        JsonObject apply = s.find("serviceApplies", "userId", r.part(3));
        JsonObject service = s.find("services", "id", str(admin, "serviceId"));
        String way = r.part(4);
        if (way.startsWith("upload_")) {
            if (!r.multipart()) {
                return error("请选择图片");
            }
            // The stand-in recognises nothing on a picture: the fields a card or licence would give come back
            // empty (the back's validity absent), and the user types them.
            JsonObject data = new JsonObject();
            data.addProperty("imgUrl", "/img/" + way.substring(7) + "-" + Long.toHexString(System.nanoTime()) + ".png");
            if ("idcardFront".equals(r.p("type"))) {
                data.addProperty("name", "");
                data.addProperty("idcard", "");
                data.addProperty("addr", "");
            } else if (way.equals("upload_license")) {
                data.addProperty("name", "");
                data.addProperty("code", "");
            }
            return ok(data);
        }
        if (way.equals("verify_idcard")) {
            if (!r.p("idcard", "").matches("\\d{17}[\\dX]")) {
                return error("身份证号码不正确");
            }
            if (r.p("faceUrl", "").isEmpty() || r.p("backUrl", "").isEmpty()) {
                return error("请上传身份证正反面照片");
            }
            put(s, apply, r, "realName", "name", "idcardAddress", "idcardAddress", "idcardNo", "idcard",
                    "idcardPicFace", "faceUrl", "idcardPicBack", "backUrl", "contactPhone", "phone", "email", "eMail");
            for (String[] k : new String[][]{{"idcardValidStarttime", "starttime"}, {"idcardValidEntime", "endtime"}}) {
                try {
                    if (r.has(k[1])) {
                        apply.addProperty(k[0], DAY.parse(r.p(k[1])).getTime());
                    }
                } catch (ParseException e) {
                    return error("有效期限不正确");
                }
            }
        } else if (way.equals("save_license")) {
            put(s, apply, r, "companyName", "name", "businessLicenseCode", "code", "businessLicensePic", "imgUrl");
        } else if (way.equals("submit_verify")) {
            if (str(apply, "idcardPicFace") == null || str(apply, "idcardPicFace").isEmpty()) {
                return error("请先完成身份认证");
            }
            put(s, apply, r, "qualificationPic", "imgUrl");
            service.addProperty("verifyShopStatus", "NEW");
            service.addProperty("isCompany", r.num("company", 0));
        }
        return ok(null);
    }

    /** Copies the sent fields (pairs: record key, parameter) into rec; picture addresses lose the server's own address. */
    private static void put(PlatformServer s, JsonObject rec, Req r, String... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            if (r.has(pairs[i + 1])) {
                rec.addProperty(pairs[i], r.p(pairs[i + 1]).trim().replace(s.baseUrl(), ""));
            }
        }
    }

    private static List<JsonObject> feePrices(PlatformServer s, String serviceId, String category) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.list("prices")) {
            JsonObject p = e.getAsJsonObject();
            if (serviceId.equals(str(p, "serviceId")) && p.has("fees")
                    && (category == null || category.equals(str(p, "rootCatName")))) {
                found.add(p);
            }
        }
        return found;
    }

    /** Records of list name for the shop, newest first, from start, size of them; times "created",
     * "modified", "validStart", "validEnd" in minutes from the server start become epoch ms. */
    private static JsonArray page(PlatformServer s, String name, String serviceId, Req r) {
        List<JsonObject> own = new ArrayList<>();
        for (JsonElement e : s.list(name)) {
            if (serviceId.equals(str(e.getAsJsonObject(), "serviceId"))) {
                own.add(0, e.getAsJsonObject());
            }
        }
        String[][] times = {{"created", "createTime"}, {"modified", "modifyTime"},
                {"validStart", "validStartTime"}, {"validEnd", "validEndTime"}};
        JsonArray data = new JsonArray();
        int start = r.num("start", 0);
        for (int i = start; i < own.size() && i < start + r.num("size", 20); i++) {
            JsonObject out = own.get(i).deepCopy();
            for (String[] t : times) {
                if (out.has(t[0])) {
                    out.addProperty(t[1], s.startTime + out.remove(t[0]).getAsLong() * 60000);
                }
            }
            data.add(out);
        }
        return data;
    }

    private static JsonArray scopes(PlatformServer s, String serviceId, String city) {
        JsonArray data = new JsonArray();
        for (JsonElement e : s.list("serviceScopes")) {
            JsonObject scope = e.getAsJsonObject();
            if (Objects.equals(serviceId, str(scope, "serviceId")) && (city == null || city.equals(str(scope, "city")))) {
                data.add(scope.deepCopy());
            }
        }
        return data;
    }

    /** The session's own shop named by the path part i, or null. */
    static JsonObject ownShop(PlatformServer s, Req r, int i) {
        return ownShop(s, r, r.part(i));
    }

    /** The signed-in admin's own shop when id names it, else null. */
    static JsonObject ownShop(PlatformServer s, Req r, String id) {
        JsonObject admin = r.admin();
        return admin == null || !Objects.equals(id, str(admin, "serviceId")) ? null : s.find("services", "id", id);
    }

    /** A price record as the app's Price: priceId beside id, priceUnit "元/unit". */
    static JsonObject priceOut(JsonObject price) {
        JsonObject out = price.deepCopy();
        out.addProperty("priceId", str(price, "id"));
        out.addProperty("priceUnit", "元/" + Objects.toString(str(price, "unit"), "次"));
        return out;
    }
}
