/*
 * The data of the stand-in for the app's backend (stub server): seeded from seed.json at start,
 * then kept and changed in memory. Also holds the views that more than one area sends.
 */
package server;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class Store {

    static final Charset UTF8 = Charset.forName("UTF-8");
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** Where seed.json and images/ are. */
    final File dir;

    // Seeded tables; each record uses the app's key names.
    final List<JsonObject> cities;
    final List<JsonObject> categories;
    final List<JsonObject> businesses;
    final List<JsonObject> projects;
    final List<JsonObject> coupons;
    final List<JsonObject> bulletins;
    final List<JsonObject> banners;
    /** Members, with their password in plain text under "Password". */
    final List<JsonObject> members;
    /** Coupons members bought: State N bought, U used, D cancelled. */
    final List<JsonObject> memberCoupons;
    /** Account movements (recharges) per member. */
    final List<JsonObject> accountRecords;
    /** Consumptions a merchant verified, with or without a coupon (IsCoupon). */
    final List<JsonObject> projectOrders;

    // State that starts empty.
    final List<JsonObject> opinions = new ArrayList<JsonObject>();
    /** Orders waiting for payment (recharges and coupon purchases), keyed by OrderNO. */
    final Map<String, JsonObject> payments = new HashMap<String, JsonObject>();
    /** Login token to member ID. */
    final Map<String, Long> tokens = new HashMap<String, Long>();
    /** Last SMS code sent to each phone. */
    final Map<String, String> smsCodes = new HashMap<String, String>();
    /** Uploaded head photos by member ID. */
    final Map<Long, byte[]> photos = new HashMap<Long, byte[]>();
    /** Every bill number handed out. */
    final Set<String> billNos = new HashSet<String>();

    final SecureRandom random = new SecureRandom();
    private String lastBillSecond = "";
    private int billSequence;

    Store(File dir) throws IOException {
        this.dir = dir;
        JsonObject seed;
        Reader reader = new InputStreamReader(new FileInputStream(new File(dir, "seed.json")), UTF8);
        try {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        } finally {
            reader.close();
        }
        cities = table(seed, "cities");
        categories = table(seed, "categories");
        businesses = table(seed, "businesses");
        projects = table(seed, "projects");
        coupons = table(seed, "coupons");
        bulletins = table(seed, "bulletins");
        banners = table(seed, "banners");
        members = table(seed, "members");
        memberCoupons = table(seed, "memberCoupons");
        accountRecords = table(seed, "accountRecords");
        projectOrders = table(seed, "projectOrders");
    }

    private static List<JsonObject> table(JsonObject seed, String name) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonElement e : seed.getAsJsonArray(name)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    // ---- lookups -------------------------------------------------------------------------

    static JsonObject find(List<JsonObject> list, String key, long value) {
        for (JsonObject o : list) {
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsLong() == value) {
                return o;
            }
        }
        return null;
    }

    static JsonObject findText(List<JsonObject> list, String key, String value) {
        for (JsonObject o : list) {
            if (value != null && value.equals(text(o, key))) {
                return o;
            }
        }
        return null;
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static long num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    static boolean flag(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static long nextId(List<JsonObject> list) {
        long max = 0;
        for (JsonObject o : list) {
            max = Math.max(max, num(o, "ID"));
        }
        return max + 1;
    }

    /** The given keys of o, in that order (absent keys as null). */
    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys) {
            out.add(key, o.has(key) ? o.get(key) : JsonNull.INSTANCE);
        }
        return out;
    }

    /** One page (1-based) of list. */
    static List<JsonObject> page(List<JsonObject> list, Call call) {
        int from = (call.pageIndex() - 1) * call.pageSize();
        if (from >= list.size()) {
            return new ArrayList<JsonObject>();
        }
        return list.subList(from, Math.min(list.size(), from + call.pageSize()));
    }

    /** Newest first: records are kept in the order they were made. */
    static List<JsonObject> newestFirst(List<JsonObject> list) {
        List<JsonObject> copy = new ArrayList<JsonObject>(list);
        Collections.reverse(copy);
        return copy;
    }

    static JsonArray array(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        for (JsonObject o : list) {
            array.add(o);
        }
        return array;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String money(double amount) {
        return String.format("%.2f", amount);
    }

    // ---- state changes -------------------------------------------------------------------

    /** A new login token for member. */
    String newToken(long memberId) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, memberId);
        return token;
    }

    /** A bill number never handed out before: digits only (time and a sequence), so it fits a long. */
    String newBillNo() {
        String second = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        if (!second.equals(lastBillSecond)) {
            lastBillSecond = second;
            billSequence = 0;
        }
        billSequence++;
        String billNo = second + String.format("%03d", billSequence);
        billNos.add(billNo);
        return billNo;
    }

    /** Whether the member has a recharge (Operate 1) record. */
    boolean recharged(long memberId) {
        for (JsonObject record : accountRecords) {
            if (num(record, "MemID") == memberId && num(record, "Operate") == 1) {
                return true;
            }
        }
        return false;
    }

    // ---- views sent by more than one area ------------------------------------------------

    String categoryName(long id) {
        JsonObject category = find(categories, "ID", id);
        return category == null ? null : text(category, "Name");
    }

    /** A project as ProjectEntity. */
    JsonObject project(JsonObject p) {
        JsonObject out = pick(p, "ID", "Code", "Name", "CateID", "BrandID", "ExchangeMode", "SalesTimes",
                "ShopPrice", "MarketPrice", "Price", "IsBest", "IsHot", "IsNew", "SaleCount", "BusinessID",
                "IsFree", "IsFreeBooking", "IsHolidayUsed", "Description", "Specification");
        out.addProperty("ShowImg", p.getAsJsonArray("Images").get(0).getAsString());
        return out;
    }

    /** A project order as MyConsumeEntity / OrdersProjectEntity. */
    JsonObject projectOrder(JsonObject o) {
        JsonObject out = pick(o, "ID", "OrderNO", "MemID", "CustomTime", "ProductID", "BuyCount", "BusinessID",
                "IsCoupon", "CouponID");
        out.addProperty("Amount", money(o.get("Amount").getAsDouble()));
        JsonObject member = find(members, "ID", num(o, "MemID"));
        out.addProperty("MemNickName", member == null ? null : text(member, "NickName"));
        JsonObject p = find(projects, "ID", num(o, "ProductID"));
        if (p != null) {
            out.addProperty("ProductCode", text(p, "Code"));
            out.addProperty("CateID", num(p, "CateID"));
            out.addProperty("CateName", categoryName(num(p, "CateID")));
            out.addProperty("BrandID", num(p, "BrandID"));
            out.addProperty("ProductName", text(p, "Name"));
            out.addProperty("ProductImg", p.getAsJsonArray("Images").get(0).getAsString());
            out.addProperty("Price", money(p.get("Price").getAsDouble()));
            out.addProperty("ShopPrice", money(p.get("ShopPrice").getAsDouble()));
            out.addProperty("MarketPrice", money(p.get("MarketPrice").getAsDouble()));
        }
        JsonObject business = find(businesses, "ID", num(o, "BusinessID"));
        if (business != null) {
            out.addProperty("BusinessName", text(business, "Name"));
            out.addProperty("BusinessCircle", text(business, "BusinessCircle"));
        }
        JsonObject coupon = flag(o, "IsCoupon") ? find(coupons, "ID", num(o, "CouponID")) : null;
        if (coupon != null) {
            out.addProperty("CouponName", text(coupon, "Name"));
            out.addProperty("CouponPrice", money(coupon.get("Amount").getAsDouble()));
        }
        return out;
    }
}
