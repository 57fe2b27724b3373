/*
 * Wraps CountDownTimer so callers supply behavior through a CallBack instead of subclassing it;
 * while no callback is set, ticks and the finish are dropped.
 */
package com.hk.evteza.utils;

import android.os.CountDownTimer;

/**
 * 倒计时，每次计时和结束时通知CallBack
 */
public class TimerCountCallBack extends CountDownTimer {
    private CallBack callBack;

    public TimerCountCallBack(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    /**
     * The callback can be set or replaced while the timer runs; the next tick uses the new one.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (callBack != null) {
            callBack.callBackOnTick(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if (callBack != null) {
            callBack.callBackOnFinish();
        }
    }

    public interface CallBack {
        void callBackOnTick(long millisUntilFinished);

        void callBackOnFinish();
    }
}
