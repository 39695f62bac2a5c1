/*
 * Validates an address request and decides whether traffic reporting should be shown.
 * checkAddressParam returns a result code for the first missing piece. The two traffic checks
 * apply the same four conditions to AddressParam and to PoiSelectParam. Both read the process-wide
 * language from LocaleHolder, so their answers can change when the locale changes.
 */
package com.sdk.address.util;

import com.didi.sdk.map.locale.LocaleHolder;
import com.sdk.address.address.AddressResult;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.PoiSelectParam;

import java.util.Arrays;
import java.util.List;

public class AddressParamUtils {

    /**
     * Product ids are stored as strings, and param.productid is turned into a string with
     * String.valueOf before lookup. For example, productid 310 becomes "310" and is excluded.
     * Arrays.asList gives a fixed-size list, so add or remove throws.
     */
    public static final List<String> EXCLUDED_PRODUCT_IDS = Arrays.asList("362", "310", "272");

    /**
     * Checks run in order and the first failure wins: null param gives 2, null current address
     * gives 5, null target gives 8, and otherwise 1. If both addresses are null the result is 5.
     */
    public static AddressResult checkAddressParam(AddressParam param) {
        if (param == null) {
            return new AddressResult(2);
        }

        if (param.currentAddress == null) {
            return new AddressResult(5);
        }

        if (param.targetAddress == null) {
            return new AddressResult(8);
        }

        return new AddressResult(1);
    }

    /**
     * 判断是否需要路况播报
     */
    public static boolean isTrafficReportEnabled(AddressParam param) {
        // param must be non-null. Any one failing condition turns reporting off: display flag off,
        // global request, excluded product, or a non-zh-CN language.
        if (!param.isDisplayTrafficReport) {
            return false;
        }
        if (param.isGlobalRequest) {
            return false;
        }

        if (EXCLUDED_PRODUCT_IDS.contains(String.valueOf(param.productid))) {
            return false;
        }

        if (!LocaleHolder.getInstance().getLanguageCode().equals(AddressConstants.LOCALE_ZH_CN)) {
            return false;
        }

        return true;
    }

    /**
     * 判断是否需要路况播报
     */
    public static boolean isSelectTrafficReportEnabled(PoiSelectParam param) {
        // Same rules as isTrafficReportEnabled, but for PoiSelectParam. Keep the two methods in
        // step.
        if (!param.isDisplayTrafficReport) {
            return false;
        }
        if (param.isGlobalRequest) {
            return false;
        }

        if (EXCLUDED_PRODUCT_IDS.contains(String.valueOf(param.productid))) {
            return false;
        }

        if (!LocaleHolder.getInstance().getLanguageCode().equals(AddressConstants.LOCALE_ZH_CN)) {
            return false;
        }

        return true;
    }
}
