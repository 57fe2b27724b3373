/*
 * Gives every screen a shared frame: a white FrameLayout root that holds an optional toolbar sized
 * for a translucent status bar, with the subclass content placed below it by a top margin,
 * directly or inside a ScrollView. onCreate builds the root and the toolbar, then each
 * setContentView override swaps the content through initContentView and adds a default TitleView
 * if no title was set first. The class also keeps a static list of created activities, forwards
 * activity and permission results to one listener each, reports page start and end to
 * MobclickAgent, and drives a single progress dialog through the legacy showDialog API.
 */
package com.hk.evteza.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.tordarex.core.loader.net.BaseNetLoder;
import com.hk.evteza.R;
import com.hk.evteza.application.BaseApplication;
import com.hk.evteza.dialog.ProgressDialog;
import com.hk.evteza.utils.ContextUtil;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.hk.evteza.views.TitleView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {

    private boolean isInitToolBar;
    private boolean isInitTitle;
    /**
     * Set once by onCreate as the window's content; the toolbar, the content view and any scroll
     * view all live inside it.
     */
    private FrameLayout mRoot;
    private ScrollView mScrollView;
    private View mContentView;
    private Toolbar mToolBar;
    /**
     * Fixed at creation; when false mToolBar stays null, so the title methods must not be called.
     */
    private boolean isContainTitle;
    private static final int PROGRESS_DIALOG_ID = 1;

    private String progressDialogMessage = null;
    private boolean isDialogShow = false;

    public static float density;

    /**
     * One theme attribute, read at index 0 in initContentView to decide whether content may run
     * under the toolbar.
     */
    private static int[] ATTRS = {
            R.attr.windowActionBarOverlay,
    };

    protected void setupWindowFlags() {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is attached, so this runs before
        // super.onCreate and before the root view is set.
        setupWindowFlags();
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, true);

        // Turns off MobclickAgent's automatic activity tracking, so the onPageStart and onPageEnd
        // calls in onResume and onPause are what mark each page.
        MobclickAgent.openActivityDurationTrack(false);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
    }

    protected void onCreate(Bundle savedInstanceState, boolean isContainTitle) {
        // Registered here and removed in onDestroy, so the stack holds activities that have been
        // created but not yet destroyed.
        ActivityStackControlUtil.add(BaseActivity.this);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        mRoot = new FrameLayout(this);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mRoot.setLayoutParams(params);
        mRoot.setBackgroundColor(getResources().getColor(R.color.white));

        // The translucent status flag is only set from KitKat on, which is why getStatusBarHeight
        // returns 0 below that version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            tintManager.setStatusBarTintColor(getResources().getColor(R.color.transparent));
        }

        //判断activity是否需要titleview
        this.isContainTitle = isContainTitle;
        if (isContainTitle) {
            // 需要标题
            initToolBar();
        }

        // Calls the superclass directly because this class's own setContentView overrides would
        // treat mRoot as subclass content.
        super.setContentView(mRoot);
    }

    /**
     * Needs a titled activity whose content is already set. GONE pulls the content to the top; any
     * other value, INVISIBLE included, sets the top margin to getTitleViewHeight() alone, without
     * adding the status bar height.
     */
    public void setTitleVisibility(int visibility) {
        mToolBar.setVisibility(visibility);
        if (View.GONE == visibility) {
            if (mScrollView != null) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mScrollView.getLayoutParams();
                lp.topMargin = 0;
                mScrollView.setLayoutParams(lp);
            } else {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mContentView.getLayoutParams();
                lp.topMargin = 0;
                mContentView.setLayoutParams(lp);
            }
        } else {
            int toolBarSize = getTitleViewHeight();
            if (mScrollView != null) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mScrollView
                        .getLayoutParams();
                lp.topMargin = toolBarSize;
                mScrollView.setLayoutParams(lp);
            } else {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mContentView
                        .getLayoutParams();
                lp.topMargin = toolBarSize;
                mContentView.setLayoutParams(lp);
            }
        }
    }

    /**
     * 设置自定义标题
     */
    public void setTitleView(int layoutResID) {
        // Replacing every child keeps getTitleView's first-child lookup pointing at the new title.
        mToolBar.removeAllViews();//清除toolBar所有子控件
        View view = LayoutInflater.from(this).inflate(layoutResID, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        );
        mToolBar.addView(view, params);

        // Marks the title as set so setContentView skips the default TitleView; call this before
        // setContentView to keep it.
        isInitTitle = true;
    }

    public void setTitleView(View view) {
        mToolBar.removeAllViews();//清除toolBar所有子控件
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        );
        mToolBar.addView(view, params);

        isInitTitle = true;
    }

    public View getTitleView() {
        // Returns null while the toolbar has no child.
        return mToolBar.getChildAt(0);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Content set earlier is dropped before the new view is added, so repeated calls never
        // stack content views.
        mRoot.removeView(mContentView);
        if (isContainTitle && !isInitTitle) {
            setTitleView(new TitleView(this));//添加默认标题
        }
        View view = LayoutInflater.from(this).inflate(layoutResID, null);
        initContentView(view, null, false);
    }

    public void setContentView(int layoutResID, boolean isScrollView) {
        mRoot.removeView(mContentView);
        if (isContainTitle && !isInitTitle) {
            setTitleView(new TitleView(this));//添加默认标题
        }
        View view = LayoutInflater.from(this).inflate(layoutResID, null);
        initContentView(view, null, isScrollView);
    }

    @Override
    public void setContentView(View view) {
        mRoot.removeView(mContentView);
        if (isContainTitle && !isInitTitle) {
            setTitleView(new TitleView(this));//添加默认标题
        }
        initContentView(view, null, false);
    }

    public void setContentView(View view, boolean isScrollView) {
        mRoot.removeView(mContentView);
        if (isContainTitle && !isInitTitle) {
            setTitleView(new TitleView(this));//添加默认标题
        }
        initContentView(view, null, isScrollView);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        mRoot.removeView(mContentView);
        if (isContainTitle && !isInitTitle) {
            setTitleView(new TitleView(this));//添加默认标题
        }
        // The cast needs FrameLayout.LayoutParams; any other LayoutParams type throws
        // ClassCastException here.
        initContentView(view, (FrameLayout.LayoutParams) params, false);
    }

    private void initContentView(View view, FrameLayout.LayoutParams params, boolean isScrollView) {
        // A scroll view from an earlier call still holds the old content, so it goes as well.
        if (mScrollView != null) {
            mRoot.removeView(mScrollView);
            mScrollView = null;
        }
        this.mContentView = view;
        if (params == null) {
            params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
        }
        // If the theme sets windowActionBarOverlay, the margin is 0 and content is drawn under the
        // toolbar; otherwise it starts below it.
        TypedArray a = this.getTheme().obtainStyledAttributes(ATTRS);
        boolean overly = a.getBoolean(0, false);
        //设置内容view的顶部边距
        int top = isContainTitle ? getTitleViewHeight() + getStatusBarHeight() : 0;
        a.recycle();
        params.topMargin = overly ? 0 : top;

        // In scroll mode the margin goes on the ScrollView and the content fills it; fillViewport
        // stretches short content to the visible height.
        if (isScrollView) {
            mScrollView = new ScrollView(this);
            mRoot.addView(mScrollView, params);
            mScrollView.setVerticalFadingEdgeEnabled(false);
            mScrollView.setFillViewport(true);
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            mScrollView.addView(mContentView, lp);
        } else {
            mRoot.addView(mContentView, params);
        }
        // Binding runs after the content is attached so the new views can be found, and it repeats
        // on every content change.
        ButterKnife.bind(this);
    }

    private static int statusBarHeight = 0;

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight() {
        // Cached after the first successful lookup; if the system dimension is missing the value
        // stays 0 and the lookup repeats on each call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (statusBarHeight != 0) {
                return statusBarHeight;
            } else {
                Resources resource = BaseApplication.getInstance().getResources();
                int resourceId = resource.getIdentifier("status_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    statusBarHeight = resource.getDimensionPixelSize(resourceId);
                }
                return statusBarHeight;
            }
        } else {
            return 0;
        }
    }

    private static int titleViewHeight = 0;

    public static int getTitleViewHeight() {
        // A cached 0 means not loaded yet; the dimension is converted to pixels and truncated to
        // int.
        if (titleViewHeight != 0) {
            return titleViewHeight;
        } else {
            Resources resources = BaseApplication.getInstance().getResources();
            titleViewHeight = (int) resources.getDimension(R.dimen.actionBarSize);
            return titleViewHeight;
        }
    }

    private void initToolBar() {
        if (!isInitToolBar) {
            mToolBar = new Toolbar(this);
            mToolBar.setContentInsetsRelative(0, 0);
            mToolBar.setContentInsetsAbsolute(0, 0);
            // The toolbar is as tall as the title plus the status bar, and its top padding equals
            // the status bar height, so its children sit below the translucent status bar.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    getTitleViewHeight() + getStatusBarHeight());
            mToolBar.setPadding(0, getStatusBarHeight(), 0, 0);
            mToolBar.setLayoutParams(params);
            mToolBar.setBackgroundColor(getResources().getColor(R.color.pink));
            // Index 0 puts the toolbar first in the FrameLayout, so content added later is drawn
            // above it where they overlap.
            mRoot.addView(mToolBar, 0);
            setSupportActionBar(mToolBar);
            // Title, logo and home are hidden so only the views added by setTitleView appear in
            // the bar.
            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            // The subclass hook runs before isInitToolBar is set, so a second initToolBar call
            // cannot repeat it.
            onCreateCustomToolBar(mToolBar);
            isInitToolBar = true;
        }
    }

    /**
     * 自定义toolbar，子类可重写该方法
     */
    public void onCreateCustomToolBar(Toolbar toolbar) {
        toolbar.setContentInsetsRelative(0, 0);
    }

    /**
     * 栈管理工具类
     */
    public static class ActivityStackControlUtil {

        /**
         * Static, so the list outlives each activity; entries are compared by reference.
         */
        private static List<Activity> activityList = new ArrayList<Activity>();

        /**
         * 获取程序中activity的数量
         */
        public static int getCounter() {
            return activityList.size();
        }

        public static void remove(Activity activity) {
            activityList.remove(activity);
        }

        public static void add(Activity activity) {
            activityList.add(activity);
        }

        /**
         * 退出整个程序
         */
        public static void finishProgram() {
            // finish() only requests closing, so the entries leave the list later, when each
            // activity's onDestroy calls remove.
            for (Activity activity : activityList) {
                if (null != activity) {
                    activity.finish();
                }
            }
            // System.gc() is only a hint to the runtime.
            System.gc();
        }

        /**
         * 退出指定之外的其他activity
         */
        public static void finishAllActivityWithout(Activity withoutActivity) {
            // Walking backward keeps remove(i) from shifting entries not yet visited; the later
            // remove in onDestroy then finds nothing and changes nothing.
            for (int i = activityList.size() - 1; i >= 0; i--) {
                if (withoutActivity != activityList.get(i)) {
                    activityList.get(i).finish();
                    activityList.remove(i);
                }
            }
        }
    }


    public interface OnActivityResultListener {
        public void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    /**
     * Holds one listener; setting a new one replaces the old.
     */
    protected OnActivityResultListener onActivityResultListener;

    public void setOnActivityResultListener(
            OnActivityResultListener onActivityResultListener) {
        this.onActivityResultListener = onActivityResultListener;
    }

    public interface onRequestPermissionsResultListener {
        void onRequestPermissionsResult(int requestCode,
                                        String[] permissions,
                                        int[] grantResults);
    }

    protected onRequestPermissionsResultListener onRequestPermissionsResultListener;

    public void setOnRequestPermissionsResultListener(
            onRequestPermissionsResultListener onRequestPermissionsResultListener) {
        this.onRequestPermissionsResultListener = onRequestPermissionsResultListener;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result reaches the listener after the superclass has handled it.
        if (onActivityResultListener != null) {
            onActivityResultListener.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Passing 0 clears the window animation style for this window once the activity comes back
        // from stopped.
        getWindow().setWindowAnimations(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pages are named by the concrete subclass's simple class name.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseActivity.ActivityStackControlUtil.remove(this);
        // The activity itself is handed to BaseNetLoder.cancle as it is destroyed.
        BaseNetLoder.cancle(this);
    }

    public void displayToast(String show) {
        // Null messages are ignored rather than shown.
        if (show != null) {
            ContextUtil.displayByselfToast(this, show, Toast.LENGTH_SHORT);
        }
    }

    public void displayDebugToast(String show) {
    }

    @Override
    public Dialog onCreateDialog(int id) {
        // Only PROGRESS_DIALOG_ID builds a dialog; any other id returns null.
        ProgressDialog dialog = null;
        switch (id) {
            case PROGRESS_DIALOG_ID:
                dialog = new ProgressDialog(this);
                // Not cancelable, so the back key cannot close it; dismissProgressDialog is the
                // way out.
                dialog.setCancelable(false);
                dialog.setContent(progressDialogMessage);
                break;

            default:
                break;
        }
        return dialog;
    }

    public void showProgressDialog(String message) {

        // showDialog只会在第一次Dialog未显示时调用onCreateDialog方法
        // 而不会每次都调用onCreateDialog
        progressDialogMessage = message;
        // Because removeDialog runs on dismissal, the next call here rebuilds the dialog with the
        // new message: show("A"), dismiss, show("B") displays B, but show("A") then show("B")
        // without a dismiss keeps showing A.
        showDialog(PROGRESS_DIALOG_ID);
        isDialogShow = true;
    }

    public void dismissProgressDialog() {
        // The flag skips the dismiss when this class never showed the dialog; any exception from
        // the dialog calls is ignored so the flag still resets.
        if (isDialogShow) {
            try {
                dismissDialog(PROGRESS_DIALOG_ID);
                // Removing the dialog discards it, forcing onCreateDialog to build it again and
                // read the current message.
                removeDialog(PROGRESS_DIALOG_ID);
            } catch (Exception e) {
                // Do nothing
            }
            isDialogShow = false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if(onRequestPermissionsResultListener!=null){
            onRequestPermissionsResultListener.onRequestPermissionsResult(requestCode,permissions,grantResults);
        }
    }

    /**
     * Scales by the static density and truncates: with density 2.5, an input of 15 gives 37.
     * density is never assigned in this class and starts at 0, so results are 0 until it is set.
     */
    public static int getDensity_int(int mun){
        return (int) (mun*BaseActivity.density);
    }
}
