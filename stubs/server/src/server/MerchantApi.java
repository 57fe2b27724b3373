/*
 * Stand-in for the app backend's merchant side (stub server): a merchant member's project list,
 * verifying a member's consumption (by member code) or coupon (by order number), and the
 * records of both per project.
 */
package server;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;

final class MerchantApi {

    private MerchantApi() {
    }

    static boolean handle(Call call) {
        if ("Project/GetProjectDetailList".equals(call.path)) {
            projectList(call);
        } else if ("Project/ConfirmProjectSale".equals(call.path)) {
            confirmProjectSale(call);
        } else if ("Coupon/ConfirmCouponSale".equals(call.path)) {
            confirmCouponSale(call);
        } else if ("Project/GetBusinessProjectOrdersList".equals(call.path)) {
            projectOrdersList(call);
        } else {
            return false;
        }
        return true;
    }

    /** Projects filtered by the ProjectBody keys that were sent. */
    private static void projectList(Call call) {
        if (call.member() == null) {
            return;
        }
        List<JsonObject> result = new ArrayList<JsonObject>();
        for (JsonObject p : call.store.projects) {
            JsonObject business = Store.find(call.store.businesses, "ID", Store.num(p, "BusinessID"));
            if (call.has("BusinessID") && Store.num(p, "BusinessID") != call.num("BusinessID")
                    || call.has("BusinessName") && !Store.text(business, "Name").contains(call.str("BusinessName"))
                    || call.has("ProjectID") && Store.num(p, "ID") != call.num("ProjectID")
                    || call.has("ProjectName") && !Store.text(p, "Name").contains(call.str("ProjectName"))
                    || call.has("CategoryID") && Store.num(p, "CateID") != call.num("CategoryID")
                    || !BrowseApi.flagsMatch(call, p)) {
                continue;
            }
            result.add(call.store.project(p));
        }
        call.ok("", Store.array(Store.page(result, call)));
    }

    /** The logged-in member when it is a merchant; otherwise answers the call and returns null. */
    private static JsonObject merchant(Call call) {
        JsonObject member = call.member();
        if (member != null && !Store.flag(member, "IsBusiness")) {
            call.fail("您还不是商家");
            return null;
        }
        return member;
    }

    /** The merchant's own project with the body's ProjectID; otherwise answers and returns null. */
    private static JsonObject ownProject(Call call, JsonObject merchant) {
        JsonObject p = Store.find(call.store.projects, "ID", call.num("ProjectID"));
        if (p == null || Store.num(p, "BusinessID") != Store.num(merchant, "BusinessID")) {
            call.fail("请选择本店的项目");
            return null;
        }
        return p;
    }

    /** A recharged member (found by member code) uses a project: records the consumption. */
    private static void confirmProjectSale(Call call) {
        JsonObject merchant = merchant(call);
        JsonObject p = merchant == null ? null : ownProject(call, merchant);
        if (p == null) {
            return;
        }
        JsonObject member = Store.findText(call.store.members, "Code", call.str("MemberCode"));
        if (member == null) {
            call.fail("会员不存在");
            return;
        }
        if (!call.store.recharged(Store.num(member, "ID"))) {
            call.fail("该会员尚未充值");
            return;
        }
        recordOrder(call, member, p, p.get("Price").getAsDouble(), null);
        call.ok("会员" + Store.text(member, "NickName") + "消费" + Store.text(p, "Name") + "验证成功", null);
    }

    /** A member's bought coupon (found by its order number) is used on a project: marks it used. */
    private static void confirmCouponSale(Call call) {
        JsonObject merchant = merchant(call);
        JsonObject p = merchant == null ? null : ownProject(call, merchant);
        if (p == null) {
            return;
        }
        JsonObject memberCoupon = Store.find(call.store.memberCoupons, "OrderNO", call.num("OrderNO"));
        if (memberCoupon == null) {
            call.fail("优惠券不存在");
            return;
        }
        if (!"N".equals(Store.text(memberCoupon, "State"))) {
            call.fail("该优惠券已使用或已取消");
            return;
        }
        JsonObject coupon = Store.find(call.store.coupons, "ID", Store.num(memberCoupon, "CouponID"));
        if (Store.num(coupon, "BusinessID") != 0 && Store.num(coupon, "BusinessID") != Store.num(merchant, "BusinessID")) {
            call.fail("该优惠券不能在本店使用");
            return;
        }
        JsonObject member = Store.find(call.store.members, "ID", Store.num(memberCoupon, "MemID"));
        memberCoupon.addProperty("State", "U");
        double amount = Math.max(0, p.get("Price").getAsDouble() - coupon.get("Amount").getAsDouble());
        recordOrder(call, member, p, amount, coupon);
        call.ok("优惠券" + Store.text(coupon, "Name") + "验证成功", null);
    }

    private static void recordOrder(Call call, JsonObject member, JsonObject p, double amount, JsonObject coupon) {
        JsonObject order = new JsonObject();
        order.addProperty("ID", Store.nextId(call.store.projectOrders));
        order.addProperty("OrderNO", Long.parseLong(call.store.newBillNo()));
        order.addProperty("MemID", Store.num(member, "ID"));
        order.addProperty("ProductID", Store.num(p, "ID"));
        order.addProperty("BuyCount", 1);
        order.addProperty("Amount", amount);
        order.addProperty("BusinessID", Store.num(p, "BusinessID"));
        order.addProperty("IsCoupon", coupon != null);
        order.addProperty("CouponID", coupon == null ? null : Store.num(coupon, "ID"));
        order.addProperty("CustomTime", Store.now());
        call.store.projectOrders.add(order);
        p.addProperty("SaleCount", Store.num(p, "SaleCount") + 1);
    }

    /** Consumptions (CouponCustom false) or coupon uses (true) of one project of the merchant ID. */
    private static void projectOrdersList(Call call) {
        JsonObject merchant = merchant(call);
        if (merchant == null) {
            return;
        }
        if (call.num("ID") != Store.num(merchant, "BusinessID")) {
            call.fail("只能查看本店的记录");
            return;
        }
        boolean coupon = Boolean.TRUE.equals(call.flag("CouponCustom"));
        List<JsonObject> result = new ArrayList<JsonObject>();
        for (JsonObject o : Store.newestFirst(call.store.projectOrders)) {
            if (Store.num(o, "BusinessID") == call.num("ID") && Store.flag(o, "IsCoupon") == coupon
                    && (!call.has("ProductID") || Store.num(o, "ProductID") == call.num("ProductID"))) {
                result.add(call.store.projectOrder(o));
            }
        }
        call.ok("", Store.array(Store.page(result, call)));
    }
}
