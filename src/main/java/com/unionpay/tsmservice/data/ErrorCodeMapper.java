/*
 * Holds return codes as public string constants and converts codes from two sources into one
 * output scheme. mapThirdPartyCode and mapResultCode are independent static functions with no
 * shared state: each checks for empty input, maps a fixed set of known codes to fixed outputs, and
 * otherwise prefixes the raw code with a digit, "2" for third-party codes and "1" for result
 * codes, so unmapped codes from the two sources stay apart. Each returns an empty string, not
 * null, for exactly one input: "000000" or "0000" respectively.
 */
package com.unionpay.tsmservice.data;

import android.text.TextUtils;

/**
 * @des 返回码常量及转换类
 */
public class ErrorCodeMapper {

    /**
     * Values are strings rather than numbers so leading zeros survive: CODE_0045 is "0045", which
     * would not equal "45". The declarations follow no numeric order, and of this block only
     * CODE_0045 is read by mapResultCode.
     */
    public static final String CODE_10061 = "10061";
    public static final String CODE_10060 = "10060";
    public static final String CODE_0056 = "0056";
    public static final String CODE_10055 = "10055";
    public static final String CODE_10059 = "10059";
    public static final String CODE_0055 = "0055";
    public static final String CODE_0054 = "0054";
    public static final String CODE_10058 = "10058";
    public static final String CODE_10057 = "10057";
    public static final String CODE_0053 = "0053";
    public static final String CODE_0033 = "0033";
    public static final String CODE_0050 = "0050";
    public static final String CODE_0051 = "0051";
    public static final String CODE_0052 = "0052";
    public static final String CODE_0049 = "0049";
    public static final String CODE_0047 = "0047";
    public static final String CODE_0046 = "0046";
    public static final String CODE_0048 = "0048";
    public static final String CODE_0032 = "0032";
    public static final String CODE_0028 = "0028";
    public static final String CODE_0029 = "0029";
    public static final String CODE_0030 = "0030";
    public static final String CODE_0034 = "0034";
    public static final String CODE_0026 = "0026";
    public static final String CODE_0027 = "0027";
    public static final String CODE_0035 = "0035";
    public static final String CODE_0025 = "0025";
    public static final String CODE_0045 = "0045";
    public static final String CODE_10056 = "10056";
    public static final String CODE_10054 = "10054";
    public static final String CODE_10053 = "10053";
    public static final String CODE_0036 = "0036";
    public static final String CODE_0024 = "0024";
    public static final String CODE_0023 = "0023";
    public static final String CODE_0040 = "0040";
    public static final String CODE_0041 = "0041";
    public static final String CODE_0031 = "0031";
    public static final String CODE_0042 = "0042";
    public static final String CODE_0043 = "0043";
    public static final String CODE_0044 = "0044";
    public static final String CODE_0022 = "0022";
    public static final String CODE_0021 = "0021";
    public static final String CODE_0020 = "0020";
    public static final String CODE_0019 = "0019";
    public static final String CODE_0017 = "0017";
    public static final String CODE_0016 = "0016";
    public static final String CODE_0015 = "0015";
    public static final String CODE_0012 = "0012";
    public static final String CODE_0013 = "0013";
    public static final String CODE_0014 = "0014";
    public static final String CODE_0018 = "0018";
    /**
     * The ALT_ constants repeat the values of CODE_10000 to CODE_10004; since mapping compares
     * with equals, a code taken from either name reaches the same branch, for example
     * ALT_CODE_10001 yields "00001".
     */
    public static final String ALT_CODE_10000 = "10000";
    public static final String ALT_CODE_10003 = "10003";
    public static final String ALT_CODE_10004 = "10004";
    public static final String CODE_1003 = "1003";
    public static final String ALT_CODE_10001 = "10001";
    public static final String ALT_CODE_10002 = "10002";

    /**
     * CODE_1 and CODE_2 are the prefixes that mapResultCode and mapThirdPartyCode put in front of
     * any code they do not recognise.
     */
    public static final String CODE_0 = "0";
    public static final String CODE_1 = "1";
    public static final String CODE_2 = "2";
    public static final String CODE_3 = "3";
    public static final String CODE_4 = "4";

    /**
     * CODE_0000 is the only input for which mapResultCode returns an empty string.
     */
    public static final String CODE_0000 = "0000";
    public static final String CODE_0001 = "0001";
    public static final String CODE_0002 = "0002";
    public static final String CODE_0003 = "0003";
    public static final String CODE_0004 = "0004";
    public static final String CODE_0005 = "0005";
    public static final String CODE_10030 = "10030";
    public static final String CODE_10025 = "10025";

    /**
     * Most of this block is matched by mapResultCode, but CODE_10000, CODE_10002 and CODE_10003
     * have no branch and fall through to the prefixed default, so CODE_10002 becomes "110002".
     */
    public static final String CODE_10010 = "10010";
    public static final String CODE_10047 = "10047";
    public static final String CODE_10028 = "10028";
    public static final String CODE_10021 = "10021";
    public static final String CODE_10039 = "10039";
    public static final String CODE_10035 = "10035";
    public static final String CODE_10005 = "10005";
    public static final String CODE_10040 = "10040";
    public static final String CODE_10013 = "10013";
    public static final String CODE_10049 = "10049";
    public static final String CODE_10052 = "10052";
    public static final String CODE_10018 = "10018";
    public static final String CODE_10006 = "10006";
    public static final String CODE_10004 = "10004";
    public static final String CODE_10033 = "10033";
    public static final String CODE_10042 = "10042";
    public static final String CODE_10024 = "10024";
    public static final String CODE_10029 = "10029";
    public static final String CODE_10034 = "10034";
    public static final String CODE_10043 = "10043";
    public static final String CODE_10009 = "10009";
    public static final String CODE_10020 = "10020";
    public static final String CODE_10002 = "10002";
    public static final String CODE_10014 = "10014";
    public static final String CODE_10031 = "10031";
    public static final String CODE_10037 = "10037";
    public static final String CODE_10003 = "10003";
    public static final String CODE_10048 = "10048";
    public static final String CODE_10026 = "10026";
    public static final String CODE_10001 = "10001";
    public static final String CODE_10008 = "10008";
    public static final String CODE_10017 = "10017";
    public static final String CODE_10023 = "10023";
    public static final String CODE_10041 = "10041";
    public static final String CODE_10015 = "10015";
    public static final String CODE_10036 = "10036";
    public static final String CODE_10019 = "10019";
    public static final String CODE_10000 = "10000";
    public static final String CODE_10016 = "10016";
    public static final String CODE_10007 = "10007";
    public static final String CODE_10044 = "10044";
    public static final String CODE_10050 = "10050";
    public static final String CODE_10032 = "10032";
    public static final String CODE_10011 = "10011";
    public static final String CODE_10027 = "10027";
    public static final String CODE_10012 = "10012";
    public static final String CODE_10022 = "10022";
    public static final String CODE_10038 = "10038";

    public static final String CODE_0006 = "0006";
    public static final String CODE_0007 = "0007";
    public static final String CODE_0008 = "0008";
    public static final String CODE_0009 = "0009";
    public static final String CODE_0010 = "0010";
    public static final String CODE_0011 = "0011";

    /**
     * 第三方返回码转换
     */
    public static String mapThirdPartyCode(String code) {
        // TextUtils.isEmpty is true for both null and a zero-length string, so either gives
        // "20000"; without this check a null would reach the default concatenation and become
        // "2null".
        if (TextUtils.isEmpty(code)) {
            return "20000";
        }
        // Comparisons here ignore case, so "third_party_sdk_0001" maps exactly like the upper-case
        // form.
        if ("000000".equalsIgnoreCase(code)) {
            return "";
        }
        if ("THIRD_PARTY_SDK_0001".equalsIgnoreCase(code)) {
            return "20001";
        }
        if ("THIRD_PARTY_SDK_0002".equalsIgnoreCase(code)) {
            return "20044";
        }
        if ("THIRD_PARTY_SDK_0003".equalsIgnoreCase(code)) {
            return "20045";
        }
        // Any other code, including a whitespace-only one, is prefixed with "2": "1234" becomes
        // "21234", and "0001" gives "20001", the same output as THIRD_PARTY_SDK_0001.
        return CODE_2 + code;
    }

    /**
     * 返回码转换
     */
    public static String mapResultCode(String code) {
        // Null or empty input yields "00000"; this test has to come first, because the default
        // concatenation would otherwise turn null into "1null". Matching below uses equals, so
        // case and surrounding spaces matter.
        if (TextUtils.isEmpty(code)) {
            return "00000";
        } else if (CODE_0000.equals(code)) {
            return "";
        } else if (CODE_10001.equals(code)) {
            // Outputs keep a five-character form with leading zeros, and the table is many-to-one:
            // CODE_10001, CODE_10004, CODE_10010 and CODE_10016 all yield "00001".
            return "00001";
        } else if (CODE_10017.equals(code)) {
            return "00004";
        } else if (CODE_10019.equals(code)) {
            return "00005";
        } else if (CODE_10022.equals(code)) {
            return "00006";
        } else if (CODE_10023.equals(code)) {
            return "00007";
        } else if (CODE_10018.equals(code)) {
            return "00008";
        } else if (CODE_10024.equals(code)) {
            return "00009";
        } else if (CODE_10021.equals(code)) {
            return "00010";
        } else if (CODE_10020.equals(code)) {
            return "00011";
        } else if (CODE_10028.equals(code)) {
            return "00012";
        } else if (CODE_10004.equals(code)) {
            // Its place in the chain does not matter, since every branch tests a distinct value
            // and at most one can match.
            return "00001";
        } else if (CODE_10010.equals(code)) {
            return "00001";
        } else if (CODE_10016.equals(code)) {
            return "00001";
        } else if (CODE_10027.equals(code)) {
            return "00033";
        } else if (CODE_10029.equals(code)) {
            return "00023";
        } else if (CODE_10030.equals(code)) {
            return "00024";
        } else if (CODE_10031.equals(code)) {
            return "00035";
        } else if (CODE_10032.equals(code)) {
            return "00025";
        } else if (CODE_10033.equals(code)) {
            return "00034";
        } else if (CODE_10034.equals(code)) {
            return "00029";
        } else if (CODE_10035.equals(code)) {
            return "00030";
        } else if (CODE_10036.equals(code)) {
            return "00032";
        } else if (CODE_10037.equals(code)) {
            return "00026";
        } else if (CODE_10038.equals(code)) {
            return "00027";
        } else if (CODE_10039.equals(code)) {
            return "00028";
        } else if (CODE_10040.equals(code)) {
            return "00036";
        } else if (CODE_10042.equals(code)) {
            return "00054";
        } else if (CODE_0045.equals(code)) {
            // CODE_0045 is the only four-digit source code in the table: "0045" maps to "00046",
            // while "45" falls to the default and becomes "145".
            return "00046";
        } else if (CODE_10052.equals(code)) {
            return "00053";
        } else if (CODE_10048.equals(code)) {
            return "00048";
        } else if ("10046".equals(code)) {
            // "10046" here and "10051" below are compared as literals because the class declares
            // no constant for either value.
            return "00049";
        } else if (CODE_10047.equals(code)) {
            return "00047";
        } else if (CODE_10049.equals(code)) {
            return "00051";
        } else if (CODE_10050.equals(code)) {
            return "00052";
        } else if ("10051".equals(code)) {
            return "00050";
        } else {
            // Unmatched codes get a "1" prefix with no length or format check, so "9999" becomes
            // "19999" and "ABC" becomes "1ABC".
            return CODE_1 + code;
        }
    }
}
