/*
 * Declares the contract for an audio recording service and the value types around it. A caller
 * starts a session through one of the two start methods, then reaches the running parts through
 * the getters for session, controller, config, event reporter, permission guard and serving
 * callback, and finishes with release. AudioRecordConfig is filled either from JSON via Gson on a
 * worker thread or from fixed defaults, and three of its time getters scale the stored value by
 * 1000. PositionInfo is only made through its Builder, which needs an active region before build.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;

import com.didi.sdk.business.api.serving.callback.ServingCallback;
import com.didichuxing.foundation.module.annotation.ModuleAnnotation;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;

/**
 * 服务接口
 */
@ModuleAnnotation
public interface RecordServiceProvider {

    /**
     * Twenty int constants, each equal to the number in its name, from STATUS_1 = 1 up to
     * STATUS_20 = 20.
     */
    interface ResultCodes {
        int STATUS_1 = 1;
        int STATUS_2 = 2;
        int STATUS_3 = 3;
        int STATUS_4 = 4;
        int STATUS_5 = 5;
        int STATUS_6 = 6;
        int STATUS_7 = 7;
        int STATUS_8 = 8;
        int STATUS_9 = 9;
        int STATUS_10 = 10;
        int STATUS_11 = 11;
        int STATUS_12 = 12;
        int STATUS_13 = 13;
        int STATUS_14 = 14;
        int STATUS_15 = 15;
        int STATUS_16 = 16;
        int STATUS_17 = 17;
        int STATUS_18 = 18;
        int STATUS_19 = 19;
        int STATUS_20 = 20;

        /**
         * Values repeat under different names and mix String and int types: "1" alone appears
         * under eleven String names, and VALUE_D is the int 1. So a match against one constant
         * does not tell which name produced it, and an int constant never equals a String one
         * through equals.
         */
        interface ResultStrings {
            String VALUE_A = "5";
            String VALUE_B = "6";
            String VALUE_C = "1";
            int VALUE_D = 1;
            int VALUE_E = 2;
            int VALUE_F = 3;
            int VALUE_G = 4;
            int VALUE_H = 0;
            int VALUE_I = 1;
            int VALUE_J = 2;
            int VALUE_K = 3;
            int VALUE_L = 4;
            int VALUE_M = 5;
            int VALUE_N = 6;
            int VALUE_O = 7;
            String VALUE_16 = "1";
            String VALUE_17 = "2";
            String VALUE_18 = "0";
            String VALUE_19 = "0";
            String VALUE_20 = "1";
            String VALUE_21 = "5";
            String VALUE_22 = "8";
            String VALUE_23 = "10";
            String VALUE_24 = "4";
            String VALUE_25 = "11";
            String VALUE_26 = "3";
            String VALUE_27 = "2";
            String VALUE_28 = "4";
            String VALUE_29 = "2";
            String VALUE_30 = "1";
            String VALUE_31 = "3";
            String VALUE_32 = "3";
            String VALUE_33 = "2";
            String VALUE_34 = "1";
            String VALUE_35 = "0";
            String VALUE_36 = "4";
            String VALUE_37 = "1";
            String VALUE_38 = "0";
            String VALUE_39 = "4";
            String VALUE_40 = "1";
            int VALUE_41 = 1;
            String VALUE_42 = "2";
            String VALUE_43 = "6";
            String VALUE_44 = "2";
            String VALUE_45 = "1";
            String VALUE_46 = "3";
            String VALUE_47 = "0";
            String VALUE_48 = "1";
            String VALUE_49 = "1";
            String VALUE_50 = "7";
            String VALUE_51 = "1";
            int VALUE_52 = -1;
            String VALUE_53 = "5";
            String VALUE_54 = "3";
            String VALUE_55 = "1";
            String VALUE_56 = "0";
            String VALUE_57 = "0";
            String VALUE_58 = "2";
            String VALUE_59 = "3";
            String VALUE_60 = "9";
            String VALUE_61 = "1";
            String VALUE_62 = "4";
            String VALUE_63 = "2";
            String VALUE_64 = "6";
            String VALUE_65 = "7";

        }
    }


    /**
     * Two kinds of listener are kept here: StateListener for start, stop, pause and resume
     * transitions, and ErrorCodeCallback for integer error codes. The add and remove calls come in
     * pairs per kind, and clearListeners is the one call that drops both kinds at once.
     */
    interface RecordController {
        /**
         * 启动录音
         */
        void startRecording();

        /**
         * 停止录音
         */
        void stopRecording();

        /**
         * 是否在录音中
         */
        boolean isActive();

        /**
         * 添加录音状态监听器
         */
        void addListener(StateListener listener);

        /**
         * 添加错误监听器
         */
        void addErrorListener(ErrorCodeCallback errorListener);

        /**
         * 移除状态监听器
         */
        void removeListener(StateListener listener);

        /**
         * 移除错误监听器
         */
        void removeErrorListener(ErrorCodeCallback errorListener);

        /**
         * 移除全部监听器
         */
        void clearListeners();
    }

    /**
     * 错误码回调
     */
    interface ErrorCodeCallback {
        void onError(int errorCode);
    }

    /**
     * 启动成功的回调监听
     */
    interface SuccessCallback {
        /**
         * Hands back the provider itself, so the callback can go straight on to getSession or
         * getController once start(SuccessCallback) succeeds.
         */
        void onSuccess(RecordServiceProvider controller);
    }

    /**
     * 录音服务状态监听器
     */
    interface StateListener {
        /**
         * 状态 - 开始
         */
        void onStart();

        /**
         * 状态 - 停止
         */
        void onStop();

        /**
         * 状态 - 暂停
         */
        void onPause();

        /**
         * 状态 - 恢复
         */
        void onResume();
    }

    class AudioRecordConfig {
        public static final int PROLONGED_TIME_LIMIT = 30 * 60;
        public static final int SHORT_SEGMENT_LENGTH = 3 * 60;
        public static final int LONG_SEGMENT_LENGTH = 10 * 60;
        public static final int DEFAULT_RETRY_COUNT = 5;
        public static final int DEFAULT_TIMEOUT_MS = 1000;

        private static final int DEFAULT_EXPIRED_DAY = 5;
        private static final int DEFAULT_SEGMENT_LENGTH = 30;
        private static final int DEFAULT_PERMISSION_TIMEOUT = 14;

        @SerializedName("upload_url")
        private String mUploadUrl;

        @SerializedName("max_retry")
        private int mMaxUploadRetry;

        @SerializedName("max_save_day")
        private int mAudioExpiredDay;

        @SerializedName("auto_split_length")
        private int mAudioSegmentLen;

        // 司乘分段时间
        @SerializedName("guard_travel_split_length")
        private int mGuardTravelTimeSplit;

        // 敏感词上传URL
        @SerializedName("sensitive_words_upload_url")
        private String mSensitiveWordsUploadUrl;

        /**
         * Stored raw from "microphone_no_response_time". A JSON value of 20 comes back as 20000
         * from the getter, and any stored value above 2147483 overflows int once multiplied.
         */
        @SerializedName("microphone_no_response_time")
        private int mGrantPermisTimeout;

        @SerializedName("prolonged_duration")
        private int mProlongedRecordTime;

        /**
         * Read from a separate "prolonged_duration2" key. It is scaled by 1000 in its getter just
         * like the first prolonged duration.
         */
        @SerializedName("prolonged_duration2")
        private int mProlongedRecordTime2;

        /**
         * Parsed by Gson from a nested JSON object. When the key is absent, or when the config
         * comes from createDefault, this stays null.
         */
        @SerializedName("microphone_block")
        private MicrophoneBlock mMicrophoneBlock;

        /**
         * No field has an initializer, so any key missing from the JSON leaves its field at 0 or
         * null when Gson builds the object.
         */
        public AudioRecordConfig() {
        }

        /**
         * 采用Gson进行Json to Object，不可在主线程调用
         */
        public static AudioRecordConfig fromJson2(String jsonStr) throws NullPointerException, JsonParseException {
            // On the main thread both loopers are the same object and the call fails at once. A
            // worker thread without a Looper gets null from myLooper, so it passes this check.
            // IllegalStateException is unchecked, which is why it is absent from the throws
            // clause.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                throw new IllegalStateException("Failed to create AudioRecordConfig instance, shouldn't be invoke in main-thread.");
            }
            AudioRecordConfig obj = null;
            // TextUtils.isEmpty is true for both null and "", so callers catching
            // NullPointerException handle both inputs the same way.
            if (TextUtils.isEmpty(jsonStr)) {
                throw new NullPointerException("Failed to create AudioRecordConfig instance, because of empty jsonStr.");
            }
            // Malformed JSON raises JsonSyntaxException. That is a subclass of JsonParseException,
            // so it is caught here, logged with its stack trace, and rethrown to the caller
            // unchanged.
            try {
                obj = new Gson().fromJson(jsonStr, AudioRecordConfig.class);
            } catch (JsonParseException e) {
                Log.w("AudioRecordConfig", "Failed to parse AudioRecordConfig.", e);
                throw e;
            }
            return obj;
        }

        /**
         * 创建一个默认的{@link AudioRecordConfig}
         */
        public static AudioRecordConfig createDefault() {
            AudioRecordConfig config = new AudioRecordConfig();
            // Segment length 30, expired days 5, guard travel split 30, retry count 5, permission
            // timeout 180 (180000 ms from its getter) and prolonged time 600 (600000 ms). The
            // second prolonged time and the microphone block stay 0 and null.
            config.setAudioSegmentLen(DEFAULT_SEGMENT_LENGTH);
            config.setAudioExpiredDay(DEFAULT_EXPIRED_DAY);
            // Reuses DEFAULT_SEGMENT_LENGTH, so the two split lengths start out equal.
            config.setGuardTravelTimeSplit(DEFAULT_SEGMENT_LENGTH);
            config.setMaxUploadRetry(DEFAULT_RETRY_COUNT);
            config.setGrantPermisTimeout(SHORT_SEGMENT_LENGTH);
            config.setProlongedRecordTime(LONG_SEGMENT_LENGTH);
            config.setUploadUrl(null);
            config.setSensitiveWordsUploadUrl(null);
            return config;
        }

        public String getUploadUrl() {
            return mUploadUrl;
        }

        public void setUploadUrl(String uploadUrl) {
            this.mUploadUrl = uploadUrl;
        }

        public int getMaxUploadRetry() {
            return mMaxUploadRetry;
        }

        public void setMaxUploadRetry(int maxUploadRetry) {
            this.mMaxUploadRetry = maxUploadRetry;
        }

        public int getAudioExpiredDay() {
            return mAudioExpiredDay;
        }

        public void setAudioExpiredDay(int audioExpiredDay) {
            this.mAudioExpiredDay = audioExpiredDay;
        }

        public int getAudioSegmentLen() {
            return mAudioSegmentLen;
        }

        public void setAudioSegmentLen(int audioSegmentLen) {
            this.mAudioSegmentLen = audioSegmentLen;
        }

        public void setGuardTravelTimeSplit(int timeLen) {
            mGuardTravelTimeSplit = timeLen;
        }

        public int getGuardTravelTimeSplit() {
            return mGuardTravelTimeSplit;
        }

        public String getSensitiveWordsUploadUrl() {
            return mSensitiveWordsUploadUrl;
        }

        public void setSensitiveWordsUploadUrl(String sensitiveWordsUploadUrl) {
            this.mSensitiveWordsUploadUrl = sensitiveWordsUploadUrl;
        }

        /**
         * The getter scales but the setter does not, so the pair is not symmetric. After
         * setGrantPermisTimeout(180) this returns 180000. Feeding that result back through the
         * setter would then make this return 180000000.
         */
        public int getGrantPermisTimeout() {
            return mGrantPermisTimeout * 1000;
        }

        public void setGrantPermisTimeout(int grantPermisTimeout) {
            this.mGrantPermisTimeout = grantPermisTimeout;
        }

        /**
         * Scaled the same way as the permission timeout: the default of 600 from createDefault
         * comes back as 600000.
         */
        public int getProlongedRecordTime() {
            return mProlongedRecordTime * 1000;
        }

        public void setProlongedRecordTime(int prolongedRecordTime) {
            this.mProlongedRecordTime = prolongedRecordTime;
        }

        /**
         * Scaled the same way as the first prolonged duration. It returns 0 when the key was
         * missing, since the field then stays 0.
         */
        public int getProlongedRecordTime2() {
            return mProlongedRecordTime2 * 1000;
        }

        public void setProlongedRecordTime2(int prolongedRecordTime2) {
            this.mProlongedRecordTime2 = prolongedRecordTime2;
        }

        public MicrophoneBlock getMicrophoneBlock() {
            return mMicrophoneBlock;
        }

        public void setMicrophoneBlock(MicrophoneBlock microphoneBlock) {
            this.mMicrophoneBlock = microphoneBlock;
        }

        @Override
        public String toString() {
            // Prints the stored, unscaled values. For example, mGrantPermisTimeout shows 180 here
            // while its getter returns 180000.
            return "AudioRecordConfig{" +
                    "mUploadUrl='" + mUploadUrl + '\'' +
                    ", mMaxUploadRetry=" + mMaxUploadRetry +
                    ", mAudioExpiredDay=" + mAudioExpiredDay +
                    ", mAudioSegmentLen=" + mAudioSegmentLen +
                    ", mSensitiveWordsUploadUrl=" + mSensitiveWordsUploadUrl +
                    ", mGrantPermisTimeout=" + mGrantPermisTimeout +
                    ", mProlongedRecordTime=" + mProlongedRecordTime +
                    ", mMicrophoneBlock=" + mMicrophoneBlock +
                    '}';
        }

        /**
         * Holds the "microphone_block" JSON object: two strings, an int array and an int flag,
         * filled by Gson or the setters. It implements Serializable, so it can travel through Java
         * serialization.
         */
        public static class MicrophoneBlock implements Serializable {

            @SerializedName("text")
            private String mText;

            @SerializedName("tts")
            private String mTts;

            @SerializedName("time_arr")
            private int[] mTimeArr;

            @SerializedName("flag")
            private int mFlag;

            public MicrophoneBlock() {
            }


            public String getText() {
                return mText;
            }

            public void setText(String text) {
                this.mText = text;
            }

            public String getTts() {
                return mTts;
            }

            public void setTts(String tts) {
                this.mTts = tts;
            }

            /**
             * Returns the stored array itself rather than a copy, so writes into it by a caller
             * change this block. After Gson parsing it is null when "time_arr" is absent.
             */
            public int[] getTimeArr() {
                return mTimeArr;
            }

            public void setTimeArr(int[] timeArr) {
                this.mTimeArr = timeArr;
            }

            public int getFlag() {
                return mFlag;
            }

            public void setFlag(int flag) {
                this.mFlag = flag;
            }

            @Override
            public String toString() {
                // Arrays.toString prints the array's elements, or "null" when no array is set.
                return "MicrophoneBlock{" +
                        "mText=" + mText +
                        ", mTts=" + mTts +
                        ", mTitmeArr=" + Arrays.toString(mTimeArr) +
                        ", mFlag=" + mFlag +
                        '}';
            }
        }
    }

    /**
     * 录音权限请求
     */
    interface PermissionGuard {
        /**
         * The constructor is private, so a PositionInfo is only made through Builder.build().
         * MODE_DEFAULT (-1) is the mode setPosition applies. A Builder that never receives a
         * position keeps mode 0, which matches neither constant.
         */
        final class PositionInfo {
            public static final int MODE_NONE = -2;
            public static final int MODE_DEFAULT = -1;

            /**
             * SOURCE retention means this annotation is gone after compilation. It only marks the
             * int accepted by setGravity.
             */
            @Retention(RetentionPolicy.SOURCE)
            public @interface GravityFlag {
            }

            private final int mGravity;

            private final int mX;

            private final int mY;

            private int mMode;

            private final Rect mActiveRegion;

            public int getGravity() {
                return mGravity;
            }

            public int getX() {
                return mX;
            }

            public int getY() {
                return mY;
            }

            public int getMode() {
                return mMode;
            }

            public Rect getActiveRegion() {
                return mActiveRegion;
            }

            @Override
            public String toString() {
                return "LocationProvider{" +
                        "mGravity=" + mGravity +
                        ", mX=" + mX +
                        ", mY=" + mY +
                        ", mMode=" + mMode +
                        ", mActiveRegion=" + mActiveRegion +
                        '}';
            }

            private PositionInfo(int gravity, int x, int y, int mode, Rect region) {
                mGravity = gravity;
                mX = x;
                mY = y;
                mMode = mode;
                mActiveRegion = region;
            }

            /**
             * Starts with gravity BOTTOM | END and x, y and mode all 0. The active region stays
             * null until setActiveRegion or reset is called.
             */
            public static class Builder {
                private static final Rect DEFAULT_REGION;
                private int gravity = Gravity.BOTTOM | Gravity.END;
                private int x;
                private int y;
                private int mode;
                private Rect activeRegion;

                static {
                    // Runs once when Builder is first loaded. It captures the system display size
                    // at that moment as a rectangle from (0, 0) to (widthPixels, heightPixels).
                    DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
                    DEFAULT_REGION = new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
                }

                /**
                 * 指定权限弹窗位置
                 *
                 * @param gravity {@linkplain Gravity#TOP}, {@linkplain Gravity#BOTTOM} etc.
                 */
                @Deprecated
                public Builder setGravity(@GravityFlag int gravity) {
                    this.gravity = gravity;
                    return this;
                }

                public Builder setPosition(int x, int y) {
                    // Same as setPositionWithMode with MODE_DEFAULT, so calling it also overwrites
                    // any mode set earlier.
                    setPositionWithMode(x, y, MODE_DEFAULT);
                    return this;
                }

                public Builder setPositionWithMode(int x, int y, int mode) {
                    this.x = x;
                    this.y = y;
                    this.mode = mode;
                    return this;
                }

                public Builder setActiveRegion(Rect region) {
                    this.activeRegion = region;
                    return this;
                }

                /**
                 * Only restores the active region; gravity, x, y and mode keep their current
                 * values. Every builder that calls this shares the single static DEFAULT_REGION
                 * instance. Through getActiveRegion, a change to that Rect would affect all later
                 * builds.
                 */
                public Builder reset() {
                    setActiveRegion(DEFAULT_REGION);
                    return this;
                }

                /**
                 * 创建位置信息
                 */
                public PositionInfo build() {
                    // Call setActiveRegion or reset before this. The assert only fires when
                    // assertions are enabled; otherwise a null region is passed into the
                    // PositionInfo.
                    assert activeRegion != null;
                    return new PositionInfo(gravity, x, y, mode, activeRegion);
                }

            }
        }

        /**
         * 请求录音权限，并指定弹窗位置
         *
         * @param activity 上下文对象
         * @param position 弹窗位置信息
         */
        void requestPermission(Activity activity, PositionInfo position);

        /**
         * 请求录音权限
         *
         * @param activity 上下文
         */
        void requestPermission(Activity activity);

        /**
         * @param activity 上下文
         */
        void onPermissionGranted(Activity activity);
    }

    /**
     * 事件上报器
     */
    interface EventReporter {
        /**
         * Each overload adds one more String after the int event type, from a start/end flag to a
         * call status to extras.
         */
        void report(int type);

        void report(int type, String startOrEndFlag);

        void report(int type, String startOrEndFlag, String callStatus);

        void report(int type, String startOrEndFlag, String callStatus, String extras);
    }

    /**
     * 录音会话
     */
    abstract class RecordSession {
        /**
         * Set only by the one-argument constructor. With the no-argument constructor it stays
         * null, and getCallback returns null until a subclass assigns it.
         */
        protected ResultCodes.ResultStrings callback;

        public ResultCodes.ResultStrings getCallback() {
            return callback;
        }

        /**
         * Subclasses supply both the state queries and the begin, pause, resume and end
         * transitions. The base class keeps no state of its own beyond the callback field.
         */
        public abstract boolean isStarted();

        public abstract boolean isPaused();

        public abstract void begin();

        public abstract void pause();

        public abstract void resume();

        public abstract void end();

        public RecordSession() {
        }

        public RecordSession(ResultCodes.ResultStrings callback) {
            this.callback = callback;
        }
    }

    /**
     * Returns the current session and controller. The controller is where StateListener and
     * ErrorCodeCallback instances are attached.
     */
    RecordSession getSession();

    RecordController getController();

    /**
     * 释放录音服务
     */
    void release();

    /**
     * 开启录音的Session
     */
    void start(Activity activity, String orderId);

    /**
     * 开启录音的Session，存在回调
     */
    void start(SuccessCallback callback);

    /**
     * 录音状态
     */
    boolean isRecording();

    /**
     * 获取录音配置信息
     */
    AudioRecordConfig getConfig();

    /**
     * 返回事件上报器
     */
    EventReporter getEventReporter();

    /**
     * 获取录音权限请求器
     */
    PermissionGuard getPermissionGuard();

    /**
     * Adds no methods of its own, so any implementation is also a StateListener and can be passed
     * to addListener.
     */
    interface ExtendedStateListener extends StateListener {
    }

    /**
     * 获取服务回调
     */
    ServingCallback getServingCallback();
}
