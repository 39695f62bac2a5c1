// Stand-in for the maker's toast helper (com.didi.sdk.util.ToastHelper), which no registry serves: the four
// calls the app makes, as plain Android toasts (short and long; the alert pair looks the same here).
package com.didi.sdk.util;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {

    public static void showShortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void showShortAlertToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongAlertToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
