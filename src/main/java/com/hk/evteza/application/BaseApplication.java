/*
 * Application entry point that publishes itself as a static singleton, starts the Baidu map SDK on
 * the main thread, and moves preference-file and share-platform setup to a background task. isInit
 * becomes true only after that task finishes, so code that uses Preference or the share config
 * should check isInit() first. curArea and curLoc are process-wide holders for the current area
 * and location.
 */
package com.hk.evteza.application;

import android.app.Application;
import android.os.StrictMode;
import android.util.Log;

import com.baidu.mapapi.SDKInitializer;
import com.tordarex.core.file.Preference;
import com.tordarex.core.loader.AsynExec;
import com.tordarex.core.util.TLog;
import com.hk.evteza.entity.AreaEntity;
import com.hk.evteza.entity.LocationEntity;
import com.umeng.socialize.PlatformConfig;

import java.io.File;
import com.hk.evteza.utils.XMLName;

public class BaseApplication extends Application {

    /**
     * volatile, so the main thread sees the background task's write without locking.
     */
    private volatile boolean isInit = false;
    private static BaseApplication instance = null;
    private AreaEntity curArea;
    private LocationEntity curLoc;

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    public boolean isInit() {
        return isInit;
    }

    private void init() {
        // Set first, so getInstance() works for code that runs during the rest of startup; before
        // onCreate it returns null.
        instance = this;
        TLog.setLevel(Log.ERROR);

        // 初始化百度地图SDK
        SDKInitializer.initialize(this);

        // 耗时的初始化放到后台线程执行
        new AsynExec() {

            @Override
            public Object doInBackground() {
                initTimeConsumingWork();
                // Set last, only after both setup steps have returned.
                isInit = true;
                return null;
            }
        }.execute();
    }

    private void initTimeConsumingWork() {
        // Points Preference at a config file inside the app's private files directory.
        Preference.Init(new File(getFilesDir(), XMLName.XML_CONFIG));

        // 友盟分享
        setUMShareConfig();
    }

    /**
     * 设置友盟分享的配置
     */
    private void setUMShareConfig() {
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }

    private void startStrictMode() {
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectCustomSlowCalls()
                .detectDiskReads()
                .detectDiskWrites()
                .detectNetwork()
                .penaltyLog()
                .build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects()
                .detectLeakedClosableObjects()
                .penaltyLog()
                .build());
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public AreaEntity getCurArea() {
        return curArea;
    }

    /**
     * A plain field with no synchronization, unlike isInit.
     */
    public void setCurArea(AreaEntity curArea) {
        this.curArea = curArea;
    }

    public LocationEntity getCurLoc() {
        return curLoc;
    }

    public void setCurLoc(LocationEntity curLoc) {
        this.curLoc = curLoc;
    }
}
