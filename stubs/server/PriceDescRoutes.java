// Part of the stand-in for the app's platform server: a price item's description pictures (kept in the
// price record as "imgs", with "hasPriceImgs"), its platform fee item, and the platform's description and
// price-list samples (made from "templates" of the price's category).
package server;

import static server.PlatformServer.error;
import static server.PlatformServer.needLogin;
import static server.PlatformServer.ok;
import static server.PlatformServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class PriceDescRoutes {
    private PriceDescRoutes() {
    }

    static void register(PlatformServer s) {
        // Step one of adding a picture: the file is kept and its address answered.
        s.route("POST", "/daoway/rest/servicePrice/upload_price_img", r -> {
            if (r.admin() == null) {
                return needLogin();
            }
            if (!r.multipart()) {
                return error("请选择图片");
            }
            return ok(new com.google.gson.JsonPrimitive("/img/price-" + Long.toHexString(System.nanoTime()) + ".png"));
        });

        // Step two: the uploaded address joins the price's pictures; answers the picture with its id.
        s.route("POST", "/daoway/rest/servicePrice/img", r -> {
            JsonObject price = ownPrice(s, r, r.p("priceId"));
            if (price == null) {
                return r.admin() == null ? needLogin() : error("服务项目不存在");
            }
            if (!r.has("img")) {
                return error("请选择图片");
            }
            String url = r.p("img");
            JsonObject img = new JsonObject();
            img.addProperty("id", "pi" + Long.toHexString(System.nanoTime()));
            img.addProperty("url", url.startsWith(s.baseUrl()) ? url.substring(s.baseUrl().length()) : url);
            img.addProperty("width", r.num("width", 0));
            img.addProperty("height", r.num("height", 0));
            if (!price.has("imgs")) {
                price.add("imgs", new JsonArray());
            }
            price.getAsJsonArray("imgs").add(img);
            price.addProperty("hasPriceImgs", true);
            return ok(img.deepCopy());
        });

        s.route("GET", "/daoway/rest/servicePrice/imgs/delete", r -> {
            if (r.admin() == null) {
                return needLogin();
            }
            for (JsonElement e : s.list("prices")) {
                JsonObject price = e.getAsJsonObject();
                JsonArray imgs = price.getAsJsonArray("imgs");
                for (int i = 0; imgs != null && i < imgs.size(); i++) {
                    if (str(imgs.get(i).getAsJsonObject(), "id").equals(r.p("id")) && ownPrice(s, r, str(price, "id")) != null) {
                        imgs.remove(i);
                        price.addProperty("hasPriceImgs", imgs.size() > 0);
                        return ok(null);
                    }
                }
            }
            return error("图片不存在");
        });

        s.route("GET", "/daoway/rest/servicePrice/imgs/*", r -> {
            JsonObject price = ownPrice(s, r, r.part(4));
            if (price == null) {
                return r.admin() == null ? needLogin() : error("服务项目不存在");
            }
            return ok(price.has("imgs") ? price.get("imgs").deepCopy() : new JsonArray());
        });

        // The platform fee item a price uses (pspid): its category and name, beside "data".
        s.route("GET", "/daoway/rest/servicePrice/priceList/category", r -> {
            JsonObject fee = s.find("prices", "id", r.p("pspid"));
            if (fee == null) {
                return error("费用项目不存在");
            }
            JsonObject answer = ok(null);
            answer.addProperty("subCategory", str(fee, "rootCatName"));
            answer.addProperty("priceName", str(fee, "name"));
            return answer;
        });

        s.route("GET", "/daoway/rest/servicePrice/example/description", r -> ok(samples(s, r, false)));
        s.route("GET", "/daoway/rest/servicePrice/example/list", r -> ok(samples(s, r, true)));
    }

    /** The price of the signed-in admin's shop with the id, or null. */
    private static JsonObject ownPrice(PlatformServer s, Req r, String id) {
        JsonObject admin = r.admin();
        JsonObject price = s.find("prices", "id", id);
        return admin == null || price == null || !str(admin, "serviceId").equals(str(price, "serviceId")) ? null : price;
    }

    /** The templates of the category (categoryId) and tag (tagId, a template's name): descriptions or price lists. */
    private static JsonArray samples(PlatformServer s, Req r, boolean priceList) {
        JsonObject category = s.find("categories", "id", r.p("categoryId"));
        JsonArray data = new JsonArray();
        for (JsonElement e : s.list("templates")) {
            JsonObject t = e.getAsJsonObject();
            if ((category != null && !str(category, "name").equals(str(t, "rootName")))
                    || (r.has("tagId") && !r.p("tagId").equals(str(t, "name")))) {
                continue;
            }
            JsonObject sample = new JsonObject();
            sample.addProperty("name", str(t, "name"));
            sample.addProperty("priceTags", str(t, "name"));
            if (priceList) {
                sample.addProperty("id", str(t, "id"));
                sample.addProperty("rootCategoryName", str(t, "rootName"));
                JsonObject row = new JsonObject();
                row.addProperty("name", str(t, "name"));
                row.add("price", t.get("price"));
                row.addProperty("unit", str(t, "unit"));
                JsonArray rows = new JsonArray();
                rows.add(row);
                sample.add("priceList", rows);
            } else {
                sample.addProperty("rootcategoryname", str(t, "rootName"));
                sample.addProperty("description", str(t, "description"));
            }
            data.add(sample);
        }
        return data;
    }
}
