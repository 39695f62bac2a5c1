/*
 * Wrappers around the Loading library that show a loading indicator on a View, or on a view found
 * by id in an Activity, and dismiss it. Each show method returns without doing anything when the
 * activity, the view or the view's context is null. Because of this, an id that findViewById
 * cannot resolve makes the call do nothing.
 */
package com.didi.payment.base.view;

import android.app.Activity;
import android.view.View;

import com.didi.global.loading.Loading;
import com.didi.global.loading.LoadingRenderType;
import com.didi.global.loading.OnDismissListener;

public class LoadingHelper {

    public static void show(View view) {
        if (view == null || view.getContext() == null) {
            return;
        }
        Loading.make(view.getContext(), view).show();
    }

    /**
     * Passes loadingId to Loading.make together with the ANIMATION render type.
     */
    public static void show(View view, int loadingId) {
        if (view == null || view.getContext() == null) {
            return;
        }
        Loading.make(view.getContext(), LoadingRenderType.ANIMATION, view, loadingId).show();
    }

    /**
     * The cover flag goes to Loading.make with the ANIMATION render type.
     */
    public static void show(View view, boolean cover) {
        if (view == null || view.getContext() == null) {
            return;
        }
        Loading.make(view.getContext(), LoadingRenderType.ANIMATION, view, cover).show();
    }

    /**
     * Also returns when listener is null, so no indicator is shown unless a dismiss listener is
     * given.
     */
    public static void show(View view, OnDismissListener listener) {

        if (view == null || view.getContext() == null || listener == null) {
            return;
        }
        Loading.make(view.getContext(), view, listener).show();
    }

    /**
     * The looked-up view may be null; the View overload then returns without showing anything.
     */
    public static void show(Activity activity, int ViewId) {

        if (activity == null) {
            return;
        }
        show(activity.findViewById(ViewId));
    }

    public static void show(Activity activity, int ViewId, int loadingId) {
        if (activity == null) {
            return;
        }
        show(activity.findViewById(ViewId), loadingId);
    }

    public static void show(Activity activity, int ViewId, boolean cover) {
        if (activity == null) {
            return;
        }
        show(activity.findViewById(ViewId), cover);
    }

    public static void show(Activity activity, int ViewId, OnDismissListener listener) {

        if (activity == null) {
            return;
        }
        show(activity.findViewById(ViewId), listener);
    }

    /**
     * Closes the indicator through Loading.dismiss() without naming a view; dismiss(View) targets
     * one view and has no null check.
     */
    public static void dismiss() {
        Loading.dismiss();
    }

    public static void dismiss(View view) {
        Loading.dismiss(view);
    }

}
