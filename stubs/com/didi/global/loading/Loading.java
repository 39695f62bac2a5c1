// Stand-in for the maker's loading widget (com.didi.global.loading), which no registry serves. Only the
// members the app calls, under the names it calls them: a handle per view that puts a spinner over the view.
package com.didi.global.loading;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

public class Loading {

    private static final List<Loading> shown = new ArrayList<>();

    private final ViewGroup host;
    private final ProgressBar spinner;
    private final OnDismissListener listener;

    private Loading(Context context, View view, OnDismissListener listener) {
        this.host = view instanceof ViewGroup ? (ViewGroup) view : (ViewGroup) view.getRootView();
        this.spinner = new ProgressBar(context);
        this.listener = listener;
    }

    public static Loading make(Context context, View view) {
        return new Loading(context, view, null);
    }

    public static Loading make(Context context, LoadingRenderType type, View view, int loadingId) {
        return new Loading(context, view, null);
    }

    public static Loading make(Context context, LoadingRenderType type, View view, boolean cover) {
        return new Loading(context, view, null);
    }

    public static Loading make(Context context, View view, OnDismissListener listener) {
        return new Loading(context, view, listener);
    }

    /** Shows the spinner over the host view. */
    public void show() {
        host.addView(spinner);
        shown.add(this);
    }

    public boolean isShowing() {
        return shown.contains(this);
    }

    private void hide() {
        host.removeView(spinner);
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /** Dismisses every loading shown. */
    public static void dismiss() {
        for (Loading l : new ArrayList<>(shown)) {
            shown.remove(l);
            l.hide();
        }
    }

    /** Dismisses the loading shown on this view. */
    public static void dismiss(View view) {
        for (Loading l : new ArrayList<>(shown)) {
            if (l.host == view || l.host == (view == null ? null : view.getRootView())) {
                shown.remove(l);
                l.hide();
            }
        }
    }
}
