/*
 * Single-method callback interface; each implementer defines what dismissDialog does.
 */
package com.hk.evteza.dialog;

/**
 * dialog关闭监听
 */
public interface IDialogDismiss {

    void dismissDialog();
}
