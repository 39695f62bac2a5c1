/*
 * Shared constants for the tracking library: preference key fragments, storage names, file and
 * provider names, numeric code groups and configuration keys. Nested interfaces group related
 * values so callers refer to them as, for example, Limits.maxItems.
 */
package com.didichuxing.tracklib.core;

public class SecurityTrackerConstants {

    public static final String driverInfoKey = "SP_DRIVER_INFO";
    public static final String driverNameKey = "SP_DRIVER_NAME";

    /**
     * DriverInfo appends these to the driver id before turning them into preference keys, so each
     * driver id gets its own saved country and coordinate.
     */
    public static final String driverCountryKey = "SP_KEY_DRIVER_COUNTRY";
    public static final String driverCoordinateKey = "SP_KEY_DRIVER_COORDINATE";

    public static final String eventPhoneKey = "SP_EVENT_PHONE";
    public static final String eventBackgroundKey = "SP_EVENT_BACKGROUND";

    public static final String warnDataKey = "SP_KEY_WARN_DATA";
    public static final String warnDataVersionKey = "SP_KEY_WARN_DATA_VERSION";
    public static final String lastWarnCityKey = "SP_KEY_LAST_WARN_WARNING_CITY";
    public static final String callRecordKey = "SP_CALL_RECORD";
    /**
     * Held as the string "-1", so it matches only string values, not the int -1.
     */
    public static final String noValue = "-1";
    /**
     * Begins and ends with a slash, so it can sit between a base path and a file name such as
     * GUID_FILE without adding separators.
     */
    public static final String securityTrackerDir = "/security_tracker/";
    public static final String GUID_FILE = "device_id.txt";
    public static final String DEVICE_ID_COLUMN = "COLUMN_DEVICE_ID";
    public static final String UTF8 = "UTF-8";
    public static final String DEVICE_ID_PROVIDER = ".provider.securitytracker.deviceid";
    public static final String DEVICE_ID = "device_id";
    /**
     * A literal string, so it changes only when this constant is edited.
     */
    public static final String VERSION = "CJ-1.0.0";

    public interface StoreNames {
        public static final String databaseName = "security_tracker_database";
        public static final String requestsName = "security_tracker_requests";
    }

    public interface MmkvStore {
        public static final String mmkvName = "security_tracker_mmkv";
    }

    /**
     * General limits: ten items, a 5000 ms timeout and three retries, as the names state.
     */
    public interface Limits {
        public static final int maxItems = 10;
        public static final int timeoutMillis = 5000;
        public static final int retryCount = 3;
    }

    public interface Thresholds {
        public static final int negativeLarge = -200;
        public static final int negativeSmall = -100;
        public static final int zero = 0;
        public static final int positiveSmall = 100;
        public static final int positiveLarge = 200;
    }

    /**
     * These code groups hold plain integer constants whose values are spelled out in their names;
     * several groups repeat the same values, so a value alone does not tell which group it came
     * from.
     */
    public interface Codes {
        public static final int value0 = 0;
        public static final int value1 = 1;
        public static final int value2 = 2;
        public static final int value3 = 3;
        public static final int value4 = 4;
        public static final int value9 = 9;
    }

    public interface SignCodes {
        public static final int valueMinus1 = -1;
        public static final int value1 = 1;
        public static final int value2 = 2;
        public static final int value3 = 3;
        public static final int value4 = 4;
    }

    public interface StateCodes {
        public static final int value0 = 0;
        public static final int value1 = 1;
        public static final int value2 = 2;
        public static final int value3 = 3;
        public static final int value4 = 4;
        public static final int valueMinus1 = -1;
        public static final int valueMinus2 = -2;
    }

    public interface TripleCodes {
        public static final int value1 = 1;
        public static final int value2 = 2;
        public static final int value3 = 3;
    }

    public interface IndexCodes {
        public static final int value0 = 0;
        public static final int value1 = 1;
        public static final int value2 = 2;
        public static final int value3 = 3;
        public static final int value4 = 4;
        public static final int value5 = 5;
    }

    public interface PairCodes {
        public static final int value1 = 1;
        public static final int value2 = 2;
    }

    public interface AltPairCodes {
        public static final int value1 = 1;
        public static final int value2 = 2;
    }

    /**
     * DriverInfo.applyContext checks bizType259 together with the hitchhiking app source to choose
     * the "C" driver key prefix.
     */
    public interface HitchhikingBizType {
        public static final int bizType259 = 259;
    }

    /**
     * Config Keys
     */
    public interface ConfigKeys {
        /**
         * String keys naming configuration entries; the int constants below share this interface
         * but are values, not keys.
         */
        public static final String tracksOpenExemptDistractionKey = "tracks_open_exempt_distraction";
        public static final String tracksOpenConfigGulfAndroidKey = "tracks_open_config_gulf_android";
        public static final String tracksOpenConfigMapAndroidKey = "tracks_open_config_map_android";
        public static final String tracksSensorModelConfigKey = "tracks_sensor_model_config";
        public static final String tracksBizConfigAndroidKey = "tracks_biz_config_android";
        public static final String enableNetworkCacheKey = "enable_network_cache";
        public static final String tracksConfigLimitMapKey = "tracks_config_limit_map";
        public static final String omegaLimitCommonKey = "omega_limit_common";
        public static final String omegaLimitHeartBeatKey = "omega_limit_heart_beat";

        /**
         * enableFlagOne, enableFlagOneAlt, enableFlagOneB and enableFlagOneC all equal 1, so a
         * comparison against any of them matches the same value.
         */
        public static final int enableFlagOne = 1;
        public static final int enableFlagOneAlt = 1;
        public static final int enableFlagTwo = 2;
        public static final int enableFlagOneB = 1;
        public static final int enableFlagOneC = 1;

        /**
         * Powers of two from 8 to 512, with cacheLimit32 and cacheLimit32Alt both 32 and
         * cacheLimit1024 declared separately below.
         */
        public static final int cacheLimit512 = 512;
        public static final int cacheLimit256 = 256;
        public static final int cacheLimit128 = 128;
        public static final int cacheLimit64 = 64;
        public static final int cacheLimit32 = 32;
        public static final int cacheLimit32Alt = 32;
        public static final int cacheLimit16 = 16;
        public static final int cacheLimit8 = 8;
        /**
         * Another configuration key string, declared among the int constants.
         */
        public static final String enableLogKey = "enable_log";

        public static final int levelFour = 4;
        public static final int cacheLimit1024 = 1024;
    }
}
