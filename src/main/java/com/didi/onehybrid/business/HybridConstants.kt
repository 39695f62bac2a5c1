/*
 * Shared string keys, error codes, numeric limits and a metrics script template for the hybrid
 * business layer.
 */
package com.didi.onehybrid.business

const val FUSION_URL_SENSITIVE_PARAM_KEY = "fusion_url_sensitive_param"
const val TECH_SENSITIVE_PARAM_MONITOR_KEY = "tech_sensitive_param_monitor"
const val DEBUG_MONITOR_ENABLE_KEY = "webview_debug_monitor_enable"
const val FUSION_CACHE_DIR_NAME = "fusioncache"

const val WEB_ASSEMBLER_NAME = "webAssembler"
const val WEB_DELEGATE_NAME = "webDelegate"
const val WHITE_CHECKER_NAME = "whiteChecker"

/**
 * Format template with eight %s placeholders, filled in order. The load time is unquoted, so it
 * goes in as a raw JavaScript expression, and the other seven are wrapped in single quotes as
 * strings. The result is a javascript: URL that sets window.FKMetrics.
 */
const val FK_METRICS_SCRIPT = "javascript:(function () { \n" +
        "                             window.FKMetrics={}; \n" +
        "                              window.FKMetrics.webviewLoadTime = %s;\n" +
        "                               window.FKMetrics.behavior_id='%s'; \n" +
        "                               window.FKMetrics.launch_state='%s'; \n" +
        "                               window.FKMetrics.net_state='%s'; \n" +
        "                               window.FKMetrics.brand='%s'; \n" +
        "                               window.FKMetrics.async_load='%s'; \n" +
        "                               window.FKMetrics.login_state='%s'; \n" +
        "                               window.FKMetrics.prior_start_web='%s'; \n" +
        "                              })();"

const val PATH_KEY = "path"
const val PARAM_NAME = "param"
const val PARAM_KEY = "param_key"
const val PARAM_VALUE_KEY = "param_value"
/**
 * ENABLED_FLAG is the String "1" while VALUE_ONE is the Int 1, so one cannot be compared directly
 * against the other.
 */
const val ENABLED_FLAG = "1"
const val VALUE_ONE = 1

/**
 * Error and success codes are Strings, not Ints, so they must be compared as text.
 */
const val ERROR_CODE_INVALID_ARGUMENTS = "400"
const val ERROR_CODE_NO_INTERFACE = "401"
const val ERROR_CODE_NO_MODULE = "402"
const val ERROR_CODE_CALLBACK = "403"
const val SUCCESS_CODE = "0"

const val BUILD_NUMBER = 202206
const val USER_AGENT_PREFIX = "FusionKit/2.0.0"

const val MONITOR_EVENT_ID = 10023

const val SOURCE_TYPE_TWO = 2

const val SOURCE_TYPE_THREE = 3

const val SOURCE_TYPE_FOUR = 4

const val FUSION_OFFLINE_EVENT_NAME = "fusion_offline_event"
const val FUSION_OFFLINE_EVENT_TYPE_KEY = "fusion_offline_event_type"
const val TECH_FUSION_WEB_PERFORMANCE_EVENT = "tech_fusion_web_performace"

const val FUSION_SOURCE_KEY = "fusion_source"

const val STATE_ZERO = 0

const val STATE_ONE = 1

const val LEVEL_ONE = 1

const val LEVEL_TWO = 2

const val OFFLINE_KEY = "offline"

const val FROM_KEY = "from"

const val NET_KEY = "net"

const val CACHE_KEY = "cache"

/**
 * Sample rates as fractions: 0f samples nothing and 0.1f samples one in ten.
 */
const val SAMPLE_RATE_NONE = 0f
const val SAMPLE_RATE_LOW = 0.1f

const val CODE_ELEVEN = 11

const val MAX_RETRY_COUNT = 5

// cors
const val CORS_ALLOW_ORIGIN_HEADER = "Access-Control-Allow-Origin"

// 150M
const val MAX_DISK_CACHE_SIZE = 1024 * 1024 * 150L
