/*
 * Shared string constants for error categories, where the value of each constant is the same as
 * its own name.
 */
package com.didi.payment.base.tracker;

public interface ErrorCodes {

    String CONTEXT_INVALID_ERROR = "CONTEXT_INVALID_ERROR";

    String PARAMS_ERROR = "PARAMS_ERROR";

    String THIRD_PART_PAY_ERROR = "THIRD_PART_PAY_ERROR";


    String RESPONSE_DATA_ERROR = "RESPONSE_DATA_ERROR";

    String CATCHED_EXCEPTION = "CATCHED_EXCEPTION";

    String RESPONSE_STATUS_ERROR = "RESPONSE_STATUS_ERROR";

    String NETWORK_ERROR = "NETWORK_ERROR";

}
