/*
 * Identifies the device ROM by reading system properties through the getprop shell command,
 * caching the answer in static fields, and drives the overlay-permission flow on API 23 and above.
 * requestOverlayPermission shows a confirmation dialog; on confirm it opens the system overlay
 * settings for this package and parks the caller's Callback in pendingCallback. onActivityResult
 * fires and clears that callback once the host Activity forwards its result. On cancel the flow
 * can fall back to a notification-settings dialog, capped by a persisted counter. Once computed,
 * the ROM result stays fixed for the life of the process.
 */
package com.peltelin.driver.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.didi.sdk.business.api.AppInfoManager;
import com.didi.sdk.business.api.DialogServiceManager;
import com.didi.sdk.business.api.DialogServiceProvider;
import com.didi.sdk.business.api.DriverInfoManager;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.peltelin.driver.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

/**
 * ROM 工具类：提供常见 ROM 识别与浮窗/通知栏权限申请逻辑。
 */
public final class RomUtil {

    private static final String TAG = "RomUtil";
    private static final int BUFFER_SIZE = 1024;
    public static final int REQUEST_CODE_OVERLAY = 0x110;
    /**
     * Upper bound on how often the notification guide dialog may appear, counted across launches
     * through notificationPrefs.
     */
    private static final int MAX_PERMISSION_REQUEST_COUNT = 3;
    private static final String NOTIFICATION_DIALOG_KEY = "notification_dialog";
    private static final String KEY_REQUEST_PERMISSION_COUNT = "requestPermissionCount";

    /**
     * Holds the callback between confirming the overlay dialog and onActivityResult; null when
     * nothing is pending.
     */
    public static Callback pendingCallback;
    /**
     * Loaded on first use in handleNotificationPermission and reused afterwards.
     */
    private static PrefsHelper.PrefsEditor notificationPrefs;

    /**
     * Cached detection result; null until the first isRom call, after which detection never runs
     * again.
     */
    private static String romName;
    /**
     * The value that decided detection: the matching property, Build.DISPLAY for ROM_FLYME, or
     * "unknown" when falling back to the manufacturer.
     */
    private static String lastPropValue;

    // ROM prop 常量
    private static final String PROP_MIUI_VERSION_CODE = "ro.miui.ui.version.code";
    private static final String PROP_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    private static final String PROP_MIUI_REAL_BLUR = "ro.miui.has_real_blur";
    private static final String PROP_MIUI_HANDY_MODE = "ro.miui.has_handy_mode_sf";
    private static final String PROP_EMUI_API_LEVEL = "ro.build.hw_emui_api_level";
    private static final String PROP_EMUI_VERSION = "ro.build.version.emui";
    private static final String PROP_BUILD_DISPLAY_ID = "ro.build.display.id";
    private static final String PROP_FLYME_PUBLISHED = "ro.flyme.published";
    private static final String PROP_FLYME_PUBLISHED_ALT = "ro.flyme.published";
    private static final String PROP_FLYME_ICON_USE = "persist.sys.use.flyme.icon";
    private static final String PROP_FLYME_SETUP_WIZARD = "ro.meizu.setupwizard.flyme";
    private static final String PROP_FLYME_SETUP_WIZARD_ALT = "ro.meizu.setupwizard.flyme";
    private static final String PROP_OPPO_ROM_VERSION = "ro.build.version.opporom";
    private static final String PROP_VIVO_ROM_VERSION = "ro.vivo.rom.version";
    private static final String PROP_VIVO_OS_NAME = "ro.vivo.os.name";
    private static final String PROP_VIVO_OS_VERSION = "ro.vivo.os.version";
    private static final String PROP_VIVO_OS_VERSION_ALT = "ro.vivo.os.version";
    private static final String PROP_SMARTISAN_VERSION = "ro.smartisan.version";
    private static final String PROP_LENOVO_LVP_VERSION = "ro.lenovo.lvp.version";
    private static final String PROP_GIONEE_VERSION = "ro.gn.sv.version";

    public static final String ROM_MIUI = "MIUI";
    public static final String ROM_EMUI = "EMUI";
    public static final String ROM_FLYME = "FLYME";
    public static final String ROM_OPPO = "OPPO";
    public static final String ROM_LENOVO = "LENOVO";
    public static final String ROM_QIKU = "QIKU";
    public static final String ROM_VIVO = "VIVO";
    public static final String ROM_SAMSUNG = "SAMSUNG";
    public static final String ROM_SMARTISAN = "SMARTISAN";

    private RomUtil() {
        // no instance
    }

    public static boolean isEmui() {
        return isRom(ROM_EMUI);
    }

    public static boolean isMiui() {
        return isRom(ROM_MIUI);
    }

    public static boolean isVivo() {
        return isRom(ROM_VIVO);
    }

    public static boolean isOppo() {
        return isRom(ROM_OPPO);
    }

    public static boolean isFlyme() {
        return isRom(ROM_FLYME);
    }

    /**
     * The "360" check can only match through the manufacturer fallback, where romName is
     * Build.MANUFACTURER in upper case.
     */
    public static boolean isQikuOr360() {
        return isRom(ROM_QIKU) || isRom("360");
    }

    public static boolean isSmartisan() {
        return isRom(ROM_SMARTISAN);
    }

    public static String getRomName() {
        if (romName == null) {
            // Passing an empty name only forces detection; the boolean result is discarded.
            isRom("");
        }
        return romName;
    }

    public static String getLastPropValue() {
        if (lastPropValue == null) {
            isRom("");
        }
        return lastPropValue;
    }

    /**
     * The comparison is exact and case-sensitive, so callers must pass the upper-case ROM_
     * constants; the parameter shadows the static field, which is why the field is written as
     * RomUtil.romName.
     */
    public static boolean isRom(String romName) {
        if (RomUtil.romName != null) {
            return RomUtil.romName.equals(romName);
        }

        // Probes run in this order and the first non-empty property wins, so a device exposing
        // several is classified by the earliest. Each probe starts a process, and lastPropValue is
        // overwritten on every attempt.
        if (!TextUtils.isEmpty(lastPropValue = getProp(PROP_MIUI_VERSION_NAME))) {
            RomUtil.romName = ROM_MIUI;
        } else if (!TextUtils.isEmpty(lastPropValue = getProp(PROP_EMUI_VERSION))) {
            RomUtil.romName = ROM_EMUI;
        } else if (!TextUtils.isEmpty(lastPropValue = getProp(PROP_OPPO_ROM_VERSION))) {
            RomUtil.romName = ROM_OPPO;
        } else if (!TextUtils.isEmpty(lastPropValue = getProp(PROP_VIVO_OS_VERSION))) {
            RomUtil.romName = ROM_VIVO;
        } else if (!TextUtils.isEmpty(lastPropValue = getProp(PROP_SMARTISAN_VERSION))) {
            RomUtil.romName = ROM_SMARTISAN;
        } else {
            // When no property matched, Build.DISPLAY is upper-cased and searched for the
            // ROM_FLYME text.
            lastPropValue = Build.DISPLAY;
            if (lastPropValue.toUpperCase().contains(ROM_FLYME)) {
                RomUtil.romName = ROM_FLYME;
            } else {
                lastPropValue = "unknown";
                // Any other device is named after its upper-cased manufacturer, so romName can
                // hold values outside the ROM_ constants.
                RomUtil.romName = Build.MANUFACTURER.toUpperCase();
            }
        }
        return RomUtil.romName.equals(romName);
    }

    /**
     * Runs getprop and returns only the first output line; an IOException is logged and yields
     * null, which isRom treats like an empty value.
     */
    public static String getProp(String property) {
        BufferedReader reader = null;
        try {
            Process process = Runtime.getRuntime().exec("getprop " + property);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), BUFFER_SIZE);
            String line = reader.readLine();
            reader.close();
            return line;
        } catch (IOException ex) {
            Log.e(TAG, "Unable to read prop " + property, ex);
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Before API 23 overlay permission is granted at install time, so this reports true.
     */
    public static boolean canDrawOverlays(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        return true;
    }

    public static void requestOverlayPermission(final Context context, String reason, boolean showNotificationDialogOnFailure,
                                                final Callback callback) {
        // Below API 23 no dialog is shown and the callback is never invoked.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        long driverId = DriverInfoManager.getInstance().getDriverId();
        String cancelKey = "operation";
        // The tracking parameters of the two buttons differ only in "operation": 2 for cancel, 1
        // for confirm.
        HashMap<String, Object> cancelExtra = new HashMap<>();
        cancelExtra.put(cancelKey, 2);
        cancelExtra.put("driver_id", driverId);

        HashMap<String, Object> confirmExtra = new HashMap<>();
        confirmExtra.put(cancelKey, 1);
        confirmExtra.put("driver_id", driverId);

        final DialogServiceProvider.DialogInfo info = new DialogServiceProvider.DialogInfo.Builder()
                .setTitle(reason)
                .setStyle(1)
                .setShowTrackEvent(new DialogServiceProvider.DialogInfo.TrackEvent(
                        "gulf_d_x_xuanfuchuangshouquan_tanchuang_sw"))
                .addButton(new DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder()
                        .setType(2)
                        .setText(context.getString(R.string.cancel_txt))
                        .setClickTrackEvent(new DialogServiceProvider.DialogInfo.TrackEvent(
                                "gulf_d_x_xuanfuchuangshouquan_tanchuang_ck").setParams(cancelExtra)).build())
                .addButton(new DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder()
                        .setType(1)
                        .setText(context.getString(R.string.hh_main_go_to_settings_page))
                        .setHighlighted(true)
                        .setClickTrackEvent(new DialogServiceProvider.DialogInfo.TrackEvent(
                                "gulf_d_x_xuanfuchuangshouquan_tanchuang_ck").setParams(confirmExtra)).build())
                .build();

        DialogServiceManager.getInstance()
                .showDialog(context, info, new DialogServiceProvider.ActionCallback<BaseNetResponse>() {
                    @Override
                    public void onPositive(String actionKey, final BaseNetResponse response, String extra) {
                        // The context must be an Activity, because it is cast for
                        // startActivityForResult; the result comes back with REQUEST_CODE_OVERLAY
                        // and that Activity must forward it to onActivityResult.
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                        intent.setData(Uri.parse("package:" + context.getPackageName()));
                        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_OVERLAY);
                        // Each confirm replaces the previous callback, so only one is pending at a
                        // time. It is cleared once onResult runs.
                        pendingCallback = callback;
                    }

                    @Override
                    public void onNegative(String actionKey, BaseNetResponse response, String extra) {
                        // Cancelling never stores or calls the callback; the notification guide
                        // follows only when the caller asked for it.
                        if (showNotificationDialogOnFailure) {
                            handleNotificationPermission(context);
                        }
                    }
                });
    }

    private static void handleNotificationPermission(final Context context) {
        boolean hasAccess = NotificationUtil.isNotificationEnabled(context);
        // Nothing is shown when notifications are already enabled or the guide is switched off.
        if (hasAccess || NotificationUtil.shouldSkipNotificationGuide()) {
            return;
        }

        if (notificationPrefs == null) {
            notificationPrefs = PrefsHelper.PrefsEditor.get(NOTIFICATION_DIALOG_KEY);
        }

        // The count is read, bumped and written before the dialog appears, whatever the user then
        // picks: stored values 0, 1 and 2 each show the dialog and write 1, 2 and 3, and at 3 the
        // method returns for good.
        int requestCount = notificationPrefs.getInt(KEY_REQUEST_PERMISSION_COUNT, 0);
        int nextCount = requestCount + 1;
        if (requestCount >= MAX_PERMISSION_REQUEST_COUNT) {
            return;
        }

        notificationPrefs.putInt(KEY_REQUEST_PERMISSION_COUNT, nextCount);
        Log.e("jdoe", "-- jdoe, handleNotificationAndTtsForQ: 222");

        DialogServiceProvider.DialogInfo info = new DialogServiceProvider.DialogInfo.Builder()
                .setTitle(context.getString(R.string.hh_main_main_dialog_title,
                        AppInfoManager.getInstance().getAppName()))
                .setContent(context.getString(R.string.hh_main_main_dialog_content))
                .addButton(new DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder()
                        .setText(context.getString(R.string.hh_main_main_dialog_next_time))
                        .setKey(context.getString(R.string.hh_main_main_dialog_next_time))
                        .setType(2)
                        .setHighlighted(false)
                        .build())
                .addButton(new DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder()
                        .setText(context.getString(R.string.hh_main_main_dialog_open))
                        .setKey(context.getString(R.string.hh_main_main_dialog_open))
                        .setType(1)
                        .setHighlighted(true)
                        .build())
                .build();

        DialogServiceManager.getInstance().showDialogWithListener(context, info, new DialogServiceProvider.ClickListener() {
            @Override
            public void onClick(int which, int index, String text) {
                // The clicked button is recognised by its label text, so this must use the same
                // string resource as the open button; any other button only closes the dialog.
                if (context.getString(R.string.hh_main_main_dialog_open).equals(text)) {
                    Intent intent = new Intent();
                    // Opens this app's notification settings screen; these Settings constants
                    // exist from API 26.
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getApplicationContext().getPackageName());
                    context.startActivity(intent);
                }
            }
        });
    }

    private static double getEmuiVersion() {
        try {
            String emuiVersion = readProp(PROP_EMUI_VERSION);
            // Takes the text after the first underscore, e.g. "X_9.1" gives 9.1; without an
            // underscore indexOf returns -1, so the whole string is parsed.
            String subVersion = emuiVersion.substring(emuiVersion.indexOf("_") + 1);
            return Double.parseDouble(subVersion);
        } catch (Exception e) {
            e.printStackTrace();
            return 4.0d;
        }
    }

    /**
     * Same getprop read as getProp, but an IOException returns null without logging.
     */
    private static String readProp(String propName) {
        BufferedReader reader = null;
        try {
            Process process = Runtime.getRuntime().exec("getprop " + propName);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), BUFFER_SIZE);
            String line = reader.readLine();
            reader.close();
            return line;
        } catch (IOException ex) {
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        // resultCode and data are ignored, so the callback must check canDrawOverlays itself;
        // clearing it afterwards stops a second result with the same code from firing it again.
        if (requestCode == REQUEST_CODE_OVERLAY && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && pendingCallback != null) {
            pendingCallback.onResult();
            pendingCallback = null;
        }
    }

    /**
     * 权限检测回调.
     */
    public interface Callback {
        /**
         * Reports only that the user came back from the overlay settings screen, not whether
         * permission was granted.
         */
        void onResult();
    }
}
