/*
 * Stand-in for the app backend's buying side (stub server): bill numbers, coupon purchase and
 * account recharge (a pending order and an AES-encrypted charge for the payment SDK), and the
 * member's own coupons, recharge records and consumptions.
 */
package server;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class CouponApi {

    private CouponApi() {
    }

    static boolean handle(Call call) {
        if ("Common/GetBillNoByType".equals(call.path)) {
            call.ok("", new JsonPrimitive(call.store.newBillNo()));
        } else if ("Coupon/MemberBuyCoupon".equals(call.path)) {
            memberBuyCoupon(call);
        } else if ("Account/RechargeMemberAccount".equals(call.path)) {
            rechargeMemberAccount(call);
        } else if ("Coupon/GetMemberCoupList".equals(call.path)) {
            memberCouponList(call);
        } else if ("Account/GetMemberAccountList".equals(call.path)) {
            memberAccountList(call);
        } else if ("Account/CheckMemIsRecharged".equals(call.path)) {
            checkMemIsRecharged(call);
        } else if ("Project/GetMemberProjectOrderList".equals(call.path)) {
            memberProjectOrderList(call);
        } else {
            return false;
        }
        return true;
    }

    private static void memberBuyCoupon(Call call) {
        JsonObject member = call.member();
        if (member == null) {
            return;
        }
        JsonObject coupon = Store.find(call.store.coupons, "ID", call.num("CouponID"));
        if (coupon == null) {
            call.fail("优惠券不存在");
            return;
        }
        JsonObject order = pendingOrder(call, member, "coupon", coupon.get("Amount").getAsDouble(),
                Store.text(coupon, "Name"));
        if (order != null) {
            order.addProperty("CouponID", Store.num(coupon, "ID"));
            call.ok("", new JsonPrimitive(Aes.encrypt(Store.GSON.toJson(order.get("Charge")))));
        }
    }

    private static void rechargeMemberAccount(Call call) {
        JsonObject member = call.member();
        if (member == null) {
            return;
        }
        if (call.decimal("Amount") <= 0) {
            call.fail("充值金额无效");
            return;
        }
        JsonObject order = pendingOrder(call, member, "recharge", call.decimal("Amount"), "会员充值");
        if (order != null) {
            call.ok("", new JsonPrimitive(Aes.encrypt(Store.GSON.toJson(order.get("Charge")))));
        }
    }

    /**
     * Records (or, for a retry with the same bill number, replaces) an order waiting for payment,
     * with the charge the payment SDK takes. Answers the call and returns null when the bill
     * number or channel is not valid.
     */
    private static JsonObject pendingOrder(Call call, JsonObject member, String type, double amount, String subject) {
        String orderNo = call.str("OrderNO");
        String channel = call.str("Channel");
        if (orderNo == null || !call.store.billNos.contains(orderNo)) {
            call.fail("订单号无效");
            return null;
        }
        JsonObject old = call.store.payments.get(orderNo);
        if (old != null && Store.num(old, "MemID") != Store.num(member, "ID")) {
            call.fail("订单号已被使用");
            return null;
        }
        if (!"alipay".equals(channel) && !"wx".equals(channel)) {
            call.fail("不支持的支付方式");
            return null;
        }
        long created = System.currentTimeMillis() / 1000;
        JsonObject charge = new JsonObject();
        charge.addProperty("id", "ch_" + orderNo);
        charge.addProperty("object", "charge");
        charge.addProperty("created", created);
        charge.addProperty("livemode", false);
        charge.addProperty("paid", false);
        charge.addProperty("channel", channel);
        charge.addProperty("order_no", orderNo);
        charge.addProperty("amount", Math.round(amount * 100));
        charge.addProperty("currency", "cny");
        charge.addProperty("subject", subject);
        charge.addProperty("body", subject);
        charge.addProperty("time_expire", created + 3600);

        JsonObject order = new JsonObject();
        order.addProperty("OrderNO", orderNo);
        order.addProperty("Type", type);
        order.addProperty("MemID", Store.num(member, "ID"));
        order.addProperty("Amount", amount);
        order.addProperty("Channel", channel);
        order.addProperty("State", "pending");
        order.addProperty("CreateTime", Store.now());
        order.add("Charge", charge);
        call.store.payments.put(orderNo, order);
        return order;
    }

    /** The member's coupons in the State asked for (N bought, U used, D cancelled). */
    private static void memberCouponList(Call call) {
        JsonObject member = call.member();
        if (member == null) {
            return;
        }
        List<JsonObject> result = new ArrayList<JsonObject>();
        for (JsonObject o : Store.newestFirst(call.store.memberCoupons)) {
            JsonObject coupon = Store.find(call.store.coupons, "ID", Store.num(o, "CouponID"));
            if (Store.num(o, "MemID") != Store.num(member, "ID") || coupon == null
                    || call.has("State") && !call.str("State").equals(Store.text(o, "State"))
                    || call.has("BusinessID") && Store.num(coupon, "BusinessID") != call.num("BusinessID")) {
                continue;
            }
            JsonObject out = Store.pick(o, "OrderNO", "MemID", "CouponID", "BuyCount", "Amount", "PaymentMethod",
                    "State", "CustomTime", "ValidityDateStart", "ValidityDateEnd");
            out.addProperty("CouponCode", Store.text(coupon, "Code"));
            out.addProperty("CateID", Store.num(coupon, "CategoryID"));
            out.addProperty("CouponName", Store.text(coupon, "Name"));
            out.add("CouponImg", coupon.get("ShowImg"));
            out.add("BusinessID", coupon.get("BusinessID"));
            result.add(out);
        }
        call.ok("", Store.array(Store.page(result, call)));
    }

    private static void memberAccountList(Call call) {
        JsonObject member = call.member();
        if (member == null) {
            return;
        }
        List<JsonObject> result = new ArrayList<JsonObject>();
        for (JsonObject record : Store.newestFirst(call.store.accountRecords)) {
            if (Store.num(record, "MemID") == Store.num(member, "ID")) {
                result.add(Store.pick(record, "SerialNo", "DetailName", "Amount", "PaymentMethod", "Operate",
                        "Description", "Notes", "PayAccount", "PayAccountName", "ValidityDateS", "ValidityDateE"));
            }
        }
        call.ok("", Store.array(Store.page(result, call)));
    }

    /** data is true when the member has a recharge (Operate 1) record. */
    private static void checkMemIsRecharged(Call call) {
        JsonObject member = call.member();
        if (member == null) {
            return;
        }
        call.ok("", new JsonPrimitive(call.store.recharged(Store.num(member, "ID"))));
    }

    private static void memberProjectOrderList(Call call) {
        JsonObject member = call.member();
        if (member == null) {
            return;
        }
        List<JsonObject> result = new ArrayList<JsonObject>();
        for (JsonObject o : Store.newestFirst(call.store.projectOrders)) {
            if (Store.num(o, "MemID") == Store.num(member, "ID")) {
                result.add(call.store.projectOrder(o));
            }
        }
        call.ok("", Store.array(Store.page(result, call)));
    }
}
