// Stand-in for the Ping++ payment screen: takes no money and answers at once, "cancel" unless a
// test has set another answer.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PaymentActivity extends Activity {

    static final String EXTRA_CHARGE = "charge";

    /**
     * The answer every payment gets: unpaid. Only tests set it (to "success" or "fail"); the app
     * never does.
     */
    public static String result = "cancel";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        data.putExtra("pay_result", result);
        data.putExtra("error_msg", "success".equals(result) ? "" : "no payment channel: nothing was charged");
        // 回传收到的charge
        data.putExtra("extra_msg", getIntent().getStringExtra(EXTRA_CHARGE));
        setResult(RESULT_OK, data);
        finish();
    }
}
