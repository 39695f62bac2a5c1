/*
 * Static helpers that build AlertDialogFragment instances and show them on a FragmentManager under
 * the tag "NormalDialog", or "RetryDialog" for the retry prompt. The overloads that take a Context
 * and a FragmentManager do the building. The FragmentActivity overloads pass
 * getSupportFragmentManager. The Fragment overloads pass getContext and getChildFragmentManager,
 * so their dialogs belong to that fragment's child manager. Button labels fall back to resource
 * strings, and each click listener dismisses the dialog first, then calls the callback if one was
 * given.
 */
package com.didi.payment.base.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.didi.payment.base.R;
import com.didi.sdk.view.dialog.AlertController;
import com.didi.sdk.view.dialog.AlertDialogFragment;

public class DialogHelper {

    /**
     * Notice with one button and no click listener. The label is pay_base_i_know when the icon is
     * WHITECORRECT, and pay_base_confirm for any other icon, including null.
     */
    public static void showDialog(Context context, final FragmentManager fragmentManager, final String content, final AlertController.IconType icon) {
        new AlertDialogFragment.Builder(context)
                .setIcon(icon)
                .setMessage(content)
                .twelveehftxv()
                .setPositiveButton(icon == AlertController.IconType.WHITECORRECT ?
                        R.string.pay_base_i_know : R.string.pay_base_confirm)
                .create()
                .show(fragmentManager, "NormalDialog");
    }


    /**
     * Delegates with a null button, so the label comes from the fallback rule below, which depends
     * on whether callback is null.
     */
    public static void showDialog(Context context, final FragmentManager fragmentManager, final String content, final SimpleCallback callback) {
        showDialog(context, fragmentManager, content, null, callback);
    }

    /**
     * Label rule: a non-empty button is used as given. Otherwise no callback gives pay_base_i_know
     * and a callback gives pay_base_confirm. For example, a null button with a callback shows
     * pay_base_confirm.
     */
    public static void showDialog(Context context, final FragmentManager fragmentManager, final String content, String button, final SimpleCallback callback) {
        String confirm = button;
        if (TextUtils.isEmpty(button)) {
            if (callback == null) {
                confirm = context.getResources().getString(R.string.pay_base_i_know);
            } else {
                confirm = context.getResources().getString(R.string.pay_base_confirm);
            }
        }
        // The icon follows the same switch: WHITECORRECT when there is no callback, INFO when
        // there is one.
        new AlertDialogFragment.Builder(context)
                .setIcon(callback == null ? AlertController.IconType.WHITECORRECT : AlertController.IconType.INFO)
                .setMessage(content)
                .twelveehftxv()
                .setPositiveButton(confirm, new AlertDialogFragment.OnClickListener() {
                    @Override
                    public void onClick(AlertDialogFragment dialog, View v) {
                        // Dismiss is requested before onConfirm, so the callback runs after the
                        // dialog has started closing.
                        dialog.dismiss();
                        if (callback != null) {
                            callback.onConfirm();
                        }
                    }
                })
                .create()
                .show(fragmentManager, "NormalDialog");
    }

    /**
     * Uses the same label fallback as the overload above, but sets a title and no icon.
     */
    public static void showDialog(Context context, final FragmentManager fragmentManager, final String title, final String content, String button, final SimpleCallback callback) {
        String confirm = button;
        if (TextUtils.isEmpty(button)) {
            if (callback == null) {
                confirm = context.getResources().getString(R.string.pay_base_i_know);
            } else {
                confirm = context.getResources().getString(R.string.pay_base_confirm);
            }
        }
        new AlertDialogFragment.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .twelveehftxv()
                .setPositiveButton(confirm, new AlertDialogFragment.OnClickListener() {
                    @Override
                    public void onClick(AlertDialogFragment dialog, View v) {
                        dialog.dismiss();
                        if (callback != null) {
                            callback.onConfirm();
                        }
                    }
                })
                .create()
                .show(fragmentManager, "NormalDialog");
    }


    /**
     * Same as the titled overload, except that pairTitle is passed to twelvewrtxtw right after
     * setTitle.
     */
    public static void showDialog(Context context, final FragmentManager fragmentManager, final String title, final String content, String button, boolean pairTitle, final SimpleCallback callback) {
        String confirm = button;
        if (TextUtils.isEmpty(button)) {
            if (callback == null) {
                confirm = context.getResources().getString(R.string.pay_base_i_know);
            } else {
                confirm = context.getResources().getString(R.string.pay_base_confirm);
            }
        }
        new AlertDialogFragment.Builder(context)
                .setTitle(title).twelvewrtxtw(pairTitle)
                .setMessage(content)
                .twelveehftxv()
                .setPositiveButton(confirm, new AlertDialogFragment.OnClickListener() {
                    @Override
                    public void onClick(AlertDialogFragment dialog, View v) {
                        dialog.dismiss();
                        if (callback != null) {
                            callback.onConfirm();
                        }
                    }
                })
                .create()
                .show(fragmentManager, "NormalDialog");
    }

    /**
     * Two-button dialog with fixed labels, pay_base_confirm and pay_base_cancel. The positive
     * button calls onConfirm and the negative button calls onCancel, each after dismissing. A null
     * callback turns both buttons into plain dismiss.
     */
    public static void showDialog(Context context, final FragmentManager fragmentManager, String content, final DialogCallback callback) {
        new AlertDialogFragment.Builder(context)
                .setIcon(AlertController.IconType.INFO)
                .setMessage(content)
                .twelveehftxv()
                .twelvewrtxtw(R.color.pay_base_orange)
                .setPositiveButton(R.string.pay_base_confirm, new AlertDialogFragment.OnClickListener() {
                    @Override
                    public void onClick(AlertDialogFragment dialog, View v) {
                        dialog.dismiss();
                        if (callback != null) {
                            callback.onConfirm();
                        }
                    }
                })
                .setNegativeButton(R.string.pay_base_cancel, new AlertDialogFragment.OnClickListener() {
                    @Override
                    public void onClick(AlertDialogFragment dialog, View v) {
                        dialog.dismiss();
                        if (callback != null) {
                            callback.onCancel();
                        }
                    }
                })
                .create()
                .show(fragmentManager, "NormalDialog");
    }

    /**
     * Uses the WHITECORRECT icon by default, which makes the button label pay_base_i_know.
     */
    public static void showDialog(FragmentActivity activity, String content) {
        showDialog(activity, content, AlertController.IconType.WHITECORRECT);
    }

    /**
     * Same default as the activity overload, but the dialog is attached to the fragment's child
     * manager.
     */
    public static void showDialog(Fragment fragment, String content) {
        showDialog(fragment, content, AlertController.IconType.WHITECORRECT);
    }

    public static void showDialog(FragmentActivity activity, String content, AlertController.IconType icon) {
        showDialog(activity, activity.getSupportFragmentManager(), content, icon);
    }

    /**
     * The fragment has to be attached so that getContext gives a context to the builder.
     */
    public static void showDialog(Fragment fragment, String content, AlertController.IconType icon) {
        showDialog(fragment.getContext(), fragment.getChildFragmentManager(), content, icon);
    }

    /**
     * Passes a null button so the default label is picked from the callback.
     */
    public static void showDialog(FragmentActivity activity, String content, SimpleCallback callback) {
        showDialog(activity, activity.getSupportFragmentManager(), content, null, callback);
    }

    public static void showDialog(FragmentActivity activity, String content, String button, SimpleCallback callback) {
        showDialog(activity, activity.getSupportFragmentManager(), content, button, callback);
    }

    /**
     * Goes through the titled builder, which shows no icon whether or not a callback is given.
     */
    public static void showDialog(FragmentActivity activity, String title, String content, String button, SimpleCallback callback) {
        showDialog(activity, activity.getSupportFragmentManager(), title, content, button, callback);
    }

    public static void showDialog(FragmentActivity activity, String title, String content, String button, boolean pairTitle, SimpleCallback callback) {
        showDialog(activity, activity.getSupportFragmentManager(), title, content, button, pairTitle, callback);
    }

    /**
     * Fragment version of the content-and-callback dialog, shown on the child fragment manager.
     */
    public static void showDialog(Fragment fragment, String content, SimpleCallback callback) {
        showDialog(fragment.getContext(), fragment.getChildFragmentManager(), content, null, callback);
    }

    public static void showDialog(FragmentActivity activity, String content, DialogCallback callback) {
        showDialog(activity, activity.getSupportFragmentManager(), content, callback);
    }

    /**
     * The confirm/cancel dialog on the fragment's child manager, using the fragment's context.
     */
    public static void showDialog(Fragment fragment, String content, DialogCallback callback) {
        showDialog(fragment.getContext(), fragment.getChildFragmentManager(), content, callback);
    }

    /**
     * Retry prompt. The positive button, labelled pay_base_retry, dismisses and then calls
     * onConfirm. The negative button, labelled pay_base_close, only dismisses and calls no
     * callback. The separate "RetryDialog" tag keeps it apart from "NormalDialog" in the
     * activity's support manager.
     */
    public static void showRetryDialog(FragmentActivity activity, String content, final SimpleCallback callback) {
        new AlertDialogFragment.Builder(activity)
                .setIcon(AlertController.IconType.INFO)
                .setMessage(content)
                .twelveehftxv()
                .twelvewrtxtw(R.color.pay_base_orange)
                .setPositiveButton(R.string.pay_base_retry, new AlertDialogFragment.OnClickListener() {
                    @Override
                    public void onClick(AlertDialogFragment dialog, View v) {
                        dialog.dismiss();
                        if (callback != null) {
                            callback.onConfirm();
                        }
                    }
                })
                .setNegativeButton(R.string.pay_base_close, new AlertDialogFragment.OnClickListener() {
                    @Override
                    public void onClick(AlertDialogFragment dialog, View v) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show(activity.getSupportFragmentManager(), "RetryDialog");
    }

    /**
     * Two-button callback for the confirm/cancel overloads; in this code, onCancel is called only
     * from the negative button's listener.
     */
    public interface DialogCallback {

        void onConfirm();

        void onCancel();
    }

    /**
     * One-button callback. Whether it is null also decides the default label, and in the
     * content-only builder it also decides the icon.
     */
    public interface SimpleCallback {

        void onConfirm();
    }
}
