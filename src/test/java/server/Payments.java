/*
 * Marks a pending order in the running server's Store as paid and adds what the order bought: an
 * account record for a recharge, or a member coupon for anything else. All work holds the store's
 * monitor, the same one Sms.code takes, so these changes do not interleave with other code that
 * locks the store. Both kinds get validity from today to one year later, formatted as yyyy-MM-dd.
 */
package server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Test code alone: pays a pending order on the running stub server, as the payment service would
 * once a charge succeeds. The app and the Ping++ stand-in never pay.
 */
public final class Payments {

    private Payments() {
    }

    /**
     * Marks the order paid and gives the member what was paid for: a recharge (account record,
     * Operate 1) or the bought coupon (State N).
     */
    public static void pay(String billNo) {
        Store store = StubServer.running;
        synchronized (store) {
            JsonObject order = store.payments.get(billNo);
            // An unknown bill or one already paid fails the test, so paying the same bill twice
            // throws.
            if (order == null || !"pending".equals(Store.text(order, "State"))) {
                throw new AssertionError("no pending order " + billNo);
            }
            order.addProperty("State", "paid");
            JsonObject member = Store.find(store.members, "ID", Store.num(order, "MemID"));
            String channel = Store.text(order, "Channel");
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            // end is now plus one calendar year; the record and the coupon both take today as
            // their start.
            Calendar end = Calendar.getInstance();
            end.add(Calendar.YEAR, 1);
            if ("recharge".equals(Store.text(order, "Type"))) {
                JsonObject record = new JsonObject();
                record.addProperty("MemID", Store.num(member, "ID"));
                record.addProperty("SerialNo", Store.text(order, "OrderNO"));
                record.addProperty("DetailName", "会员充值");
                // Store.money formats the recharge amount, while a coupon copies the Amount
                // element as it is.
                record.addProperty("Amount", Store.money(order.get("Amount").getAsDouble()));
                // "alipay" gives 1; every other channel, including null, gives 2.
                record.addProperty("PaymentMethod", "alipay".equals(channel) ? 1 : 2);
                record.addProperty("Operate", 1);
                record.addProperty("Description", "alipay".equals(channel) ? "支付宝充值" : "微信充值");
                record.addProperty("Notes", "");
                record.addProperty("PayAccount", Store.text(member, "MobilePhone"));
                record.addProperty("PayAccountName", Store.text(member, "Name"));
                record.addProperty("ValidityDateS", day.format(Calendar.getInstance().getTime()));
                record.addProperty("ValidityDateE", day.format(end.getTime()));
                store.accountRecords.add(record);
            } else {
                JsonObject coupon = new JsonObject();
                // For coupons the order number becomes a long, so a non-numeric OrderNO throws
                // NumberFormatException.
                coupon.addProperty("OrderNO", Long.parseLong(Store.text(order, "OrderNO")));
                coupon.addProperty("MemID", Store.num(member, "ID"));
                coupon.addProperty("CouponID", Store.num(order, "CouponID"));
                coupon.addProperty("BuyCount", 1);
                coupon.add("Amount", order.get("Amount"));
                // The coupon keeps the channel name as text, unlike the number on a recharge
                // record.
                coupon.addProperty("PaymentMethod", channel);
                coupon.addProperty("State", "N");
                coupon.addProperty("CustomTime", Store.now());
                coupon.addProperty("ValidityDateStart", day.format(Calendar.getInstance().getTime()));
                coupon.addProperty("ValidityDateEnd", day.format(end.getTime()));
                store.memberCoupons.add(coupon);
            }
        }
    }
}
