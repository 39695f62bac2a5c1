/*
 * Shows a toast whose length depends on the message. More than 20 characters gives a long toast,
 * otherwise a short one, and the same rule applies to the normal and alert styles.
 */
package com.didi.payment.base.view;

import android.content.Context;

import com.didi.sdk.util.ToastHelper;

public class ToastUtils {

    /**
     * msg is a string resource id, resolved through the context before the length check.
     */
    public static void showToast(Context context, int msg) {
        showToast(context, context.getString(msg));
    }

    public static void showToast(Context context, String msg) {
        // msg must not be null, because length() is called on it directly. A message of exactly 20
        // characters still gets the short toast.
        if (msg.length() > 20) {
            ToastHelper.showLongToast(context, msg);
        } else {
            ToastHelper.showShortToast(context, msg);
        }
    }

    public static void showAlertToast(Context context, int msg) {
        showAlertToast(context, context.getString(msg));
    }

    /**
     * Uses the same 20-character cutoff as showToast, but calls the alert-style ToastHelper
     * methods.
     */
    public static void showAlertToast(Context context, String msg) {
        if (msg.length() > 20) {
            ToastHelper.showLongAlertToast(context, msg);
        } else {
            ToastHelper.showShortAlertToast(context, msg);
        }
    }

}
