/*
 * Stand-in for the app backend's public lists (stub server): cities, banners, bulletins,
 * categories, merchants and their projects, search and coupons. No login needed.
 */
package server;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class BrowseApi {

    private BrowseApi() {
    }

    static boolean handle(Call call) {
        if ("QryCities".equals(call.path)) {
            call.ok("", Store.array(call.store.cities));
        } else if ("Bulletin/GetBilltImagesList".equals(call.path)) {
            call.ok("", Store.array(call.store.banners));
        } else if ("Bulletin/GetBulletinListInfo".equals(call.path)) {
            bulletinList(call);
        } else if ("Category/GetCategoryList".equals(call.path)) {
            call.ok("", Store.array(Store.page(call.store.categories, call)));
        } else if ("Business/GetBussinessList".equals(call.path)) {
            businessList(call);
        } else if ("Business/GetBussinessDetail".equals(call.path)) {
            businessDetail(call);
        } else if ("Business/Search".equals(call.path)) {
            search(call);
        } else if ("Project/GeBussinessProjectDetailList".equals(call.path)) {
            businessProjectList(call);
        } else if ("Project/GetBussinessProjectDetail".equals(call.path)) {
            projectDetail(call);
        } else if ("Coupon/GetCouponList".equals(call.path)) {
            couponList(call);
        } else {
            return false;
        }
        return true;
    }

    /** data is {"DataList": [...]}, newest first. */
    private static void bulletinList(Call call) {
        JsonObject data = new JsonObject();
        List<JsonObject> page = Store.page(Store.newestFirst(call.store.bulletins), call);
        data.add("DataList", Store.array(page));
        call.ok("", data);
    }

    /** data is {"BussinessLst": [BusinessEntity...]}. */
    private static void businessList(Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject business : Store.page(call.store.businesses, call)) {
            JsonObject out = Store.pick(business, "ID", "Name", "Description", "BusinessCircle");
            out.addProperty("CategoryName", call.store.categoryName(Store.num(business, "CategoryID")));
            out.add("BusinessImageList", images(business, false));
            list.add(out);
        }
        JsonObject data = new JsonObject();
        data.add("BussinessLst", list);
        call.ok("", data);
    }

    /** data is a one-element array of BusinessDetailEntity. */
    private static void businessDetail(Call call) {
        JsonObject business = Store.find(call.store.businesses, "ID", call.num("ID"));
        if (business == null) {
            call.fail("商家不存在");
            return;
        }
        JsonObject out = Store.pick(business, "ID", "Name", "Address", "Phone1");
        out.add("BusinessImageList", images(business, true));
        JsonArray data = new JsonArray();
        data.add(out);
        call.ok("", data);
    }

    private static JsonArray images(JsonObject business, boolean detail) {
        JsonArray list = new JsonArray();
        for (JsonElement image : business.getAsJsonArray("Images")) {
            JsonObject out = new JsonObject();
            out.addProperty("BusinessID", Store.num(business, "ID"));
            out.add("ShowImg", image);
            if (detail) {
                out.addProperty("IsMail", list.size() == 0);
            }
            list.add(out);
        }
        return list;
    }

    /**
     * Merchants with their projects, filtered by the BussinessProjectBody keys that were sent.
     * The page is of merchants; for one merchant (BusinessID) it is of that merchant's projects.
     */
    private static void businessProjectList(Call call) {
        List<JsonObject> result = new ArrayList<JsonObject>();
        for (JsonObject business : call.store.businesses) {
            if (call.has("BusinessID") && Store.num(business, "ID") != call.num("BusinessID")) {
                continue;
            }
            if (call.has("BusinessName") && !Store.text(business, "Name").contains(call.str("BusinessName"))) {
                continue;
            }
            List<JsonObject> projects = new ArrayList<JsonObject>();
            for (JsonObject p : projectsOf(call, business)) {
                if (call.has("ProjectID") && Store.num(p, "ID") != call.num("ProjectID")) {
                    continue;
                }
                if (call.has("CategoryID") && Store.num(p, "CateID") != call.num("CategoryID")) {
                    continue;
                }
                if (flagsMatch(call, p)) {
                    projects.add(p);
                }
            }
            if (call.has("BusinessID")) {
                result.add(businessPro(call, business, Store.page(projects, call)));
            } else if (!projects.isEmpty()) {
                result.add(businessPro(call, business, projects));
            }
        }
        call.ok("", Store.array(call.has("BusinessID") ? result : Store.page(result, call)));
    }

    /** The flags of ProjectBody / BussinessProjectBody: each one sent must equal the project's. */
    static boolean flagsMatch(Call call, JsonObject p) {
        String[] flags = {"IsFree", "IsFreeBooking", "IsHolidayUsed", "IsNew"};
        for (String flag : flags) {
            if (call.has(flag) && call.flag(flag) != Store.flag(p, flag)) {
                return false;
            }
        }
        return true;
    }

    /**
     * KeyWord in a merchant's name, description, area or category gives all its projects;
     * otherwise the merchant comes with the projects whose name has the keyword.
     */
    private static void search(Call call) {
        String keyword = call.str("KeyWord") == null ? "" : call.str("KeyWord").trim();
        List<JsonObject> result = new ArrayList<JsonObject>();
        for (JsonObject business : call.store.businesses) {
            String words = Store.text(business, "Name") + " " + Store.text(business, "Description") + " "
                    + Store.text(business, "BusinessCircle") + " "
                    + call.store.categoryName(Store.num(business, "CategoryID"));
            List<JsonObject> projects = new ArrayList<JsonObject>();
            for (JsonObject p : projectsOf(call, business)) {
                if (words.contains(keyword) || Store.text(p, "Name").contains(keyword)) {
                    projects.add(p);
                }
            }
            if (!projects.isEmpty()) {
                result.add(businessPro(call, business, projects));
            }
        }
        call.ok("", Store.array(Store.page(result, call)));
    }

    private static List<JsonObject> projectsOf(Call call, JsonObject business) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject p : call.store.projects) {
            if (Store.num(p, "BusinessID") == Store.num(business, "ID")) {
                list.add(p);
            }
        }
        return list;
    }

    /** A merchant with the given projects, as BusinessProEntity. */
    private static JsonObject businessPro(Call call, JsonObject business, List<JsonObject> projects) {
        JsonObject out = Store.pick(business, "ID", "Name", "Description", "BusinessCircle");
        out.addProperty("CategoryName", call.store.categoryName(Store.num(business, "CategoryID")));
        out.add("ShowImg", business.getAsJsonArray("Images").get(0));
        JsonArray list = new JsonArray();
        for (JsonObject p : projects) {
            list.add(call.store.project(p));
        }
        out.add("ProjectList", list);
        return out;
    }

    /** data is BusinessProjectDetailEntity: the merchant with the one project in Products. */
    private static void projectDetail(Call call) {
        JsonObject p = Store.find(call.store.projects, "ID", call.num("ID"));
        if (p == null) {
            call.fail("项目不存在");
            return;
        }
        p.addProperty("VisitCount", Store.num(p, "VisitCount") + 1);
        JsonObject business = Store.find(call.store.businesses, "ID", Store.num(p, "BusinessID"));
        JsonObject data = Store.pick(business, "Name", "Description", "Remark", "Address");
        data.addProperty("BusinessID", Store.num(business, "ID"));
        data.addProperty("BusinessCode", Store.text(business, "Code"));
        data.add("BusinessShowImg", business.getAsJsonArray("Images").get(0));
        JsonObject product = Store.pick(p, "ID", "Name", "ShopPrice", "Price", "MarketPrice", "IsBest", "IsHot",
                "IsNew", "SaleCount", "ExchangeMode", "SalesTimes", "VisitCount", "Specification", "Description",
                "BusinessID");
        product.add("ShowImg", p.getAsJsonArray("Images").get(0));
        JsonArray images = new JsonArray();
        for (JsonElement image : p.getAsJsonArray("Images")) {
            JsonObject out = new JsonObject();
            out.addProperty("ProductID", Store.num(p, "ID"));
            out.add("ShowImg", image);
            out.addProperty("IsMain", images.size() == 0);
            out.addProperty("Sort", images.size());
            images.add(out);
        }
        product.add("ImageList", images);
        JsonArray products = new JsonArray();
        products.add(product);
        data.add("Products", products);
        call.ok("", data);
    }

    private static void couponList(Call call) {
        List<JsonObject> result = new ArrayList<JsonObject>();
        for (JsonObject coupon : call.store.coupons) {
            if (call.has("CategoryID") && Store.num(coupon, "CategoryID") != call.num("CategoryID")) {
                continue;
            }
            JsonObject out = Store.pick(coupon, "ID", "Code", "Name", "Description", "Amount", "ShowImg", "Remark");
            out.addProperty("Category", call.store.categoryName(Store.num(coupon, "CategoryID")));
            result.add(out);
        }
        call.ok("", Store.array(Store.page(result, call)));
    }
}
