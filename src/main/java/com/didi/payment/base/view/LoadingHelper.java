package com.didi.payment.base.view;

import android.app.Activity;
import android.view.View;

import com.didi.global.loading.Loading;
import com.didi.global.loading.LoadingRenderType;
import com.didi.global.loading.twelvejbqivxrq;

public class LoadingHelper {

    /**
     * A null view, or a view without a context, is ignored and no loading is shown.
     */
    public static void show(View view) {
        if (view == null || view.getContext() == null) {
            return;
        }
        Loading.twelvewrtxtw(view.getContext(), view).twelvewrtxtw();
    }

    /**
     * loadingId is passed through unchanged, together with the ANIMATION render type.
     */
    public static void show(View view, int loadingId) {
        if (view == null || view.getContext() == null) {
            return;
        }
        Loading.twelvewrtxtw(view.getContext(), LoadingRenderType.ANIMATION, view, loadingId).twelvewrtxtw();
    }

    public static void show(View view, boolean cover) {
        if (view == null || view.getContext() == null) {
            return;
        }
        Loading.twelvewrtxtw(view.getContext(), LoadingRenderType.ANIMATION, view, cover).twelvewrtxtw();
    }

    /**
     * A null listener aborts the call rather than showing loading without one.
     */
    public static void show(View view, twelvejbqivxrq listener) {

        if (view == null || view.getContext() == null || listener == null) {
            return;
        }
        Loading.twelvewrtxtw(view.getContext(), view, listener).twelvewrtxtw();
    }

    /**
     * An unknown ViewId makes findViewById return null, which the view overload then ignores.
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

    public static void show(Activity activity, int ViewId, twelvejbqivxrq listener) {

        if (activity == null) {
            return;
        }
        show(activity.findViewById(ViewId), listener);
    }

    public static void dismiss() {
        Loading.twelvespmozuqpn();
    }

    public static void dismiss(View view) {
        Loading.twelvespmozuqpn(view);
    }

}
