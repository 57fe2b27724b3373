/*
 * Screen where a signed-in user types feedback and sends it with the title bar's right-hand
 * button. onCreate sets the layout and then configures the title so that right-hand clicks come to
 * this activity. onTitleRightClick checks for an account, validates the text and posts an
 * OpinionBody through OpinionNetUtil. The screen finishes once the server accepts it.
 */
package com.hk.evteza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.hk.evteza.R;
import com.hk.evteza.entity.AccountEntity;
import com.hk.evteza.manager.AccountManager;
import com.hk.evteza.net.OnLoadCompleteListener;
import com.hk.evteza.net.OpinionNetUtil;
import com.hk.evteza.net.entity.OpinionBody;
import com.hk.evteza.utils.ContextUtil;
import com.hk.evteza.utils.Utils;
import com.hk.evteza.views.TitleView;

public class FeedbackActivity extends BaseActivity implements TitleView.OnRightClickListener{

    /**
     * Plain start with no extras, because the screen needs no input from its caller.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }

    @Bind(R.id.feedback_content_edt)
    EditText edtContent;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        //initial ui
        initTitle((TitleView) getTitleView());
        initContent();
    }

    private void initTitle(TitleView titleView) {
        titleView.setTitle("意见反馈");
        titleView.setRightText("提交");
        titleView.setOnRightClickListener(this);
    }
    
    private void initContent() {
    }



    @Override
    public void onTitleRightClick(final View v){
        final AccountEntity accout = AccountManager.getAccountEntity();
        // Without a stored account there is no member ID to send, so the user is prompted to log
        // in and nothing is submitted.
        if(accout == null){
            ContextUtil.loginRemind(this);
        }
        else{
            final String content = edtContent.getText().toString();
            if(Utils.isEmpty(content)){
                displayToast("请输入意见反馈");
            }
            else{
                // The button stays disabled while the request is in flight, so repeat taps cannot
                // post the same feedback twice; both callbacks re-enable it.
                v.setEnabled(false);
                OpinionBody body = new OpinionBody();
                body.setMemID(accout.getID());
                body.setContent(content);
                OpinionNetUtil.addOpinion(this, body, new OnLoadCompleteListener<String>() {
                    @Override
                    public void onSuccess(String msg) {
                        v.setEnabled(true);
                        displayToast(msg);
                        finish();
                    }

                    @Override
                    public void onError(Object tag, int responseCode, String errorMessage) {
                        v.setEnabled(true);
                        displayToast(errorMessage);
                    }
                });
            }
        }
    }
}
