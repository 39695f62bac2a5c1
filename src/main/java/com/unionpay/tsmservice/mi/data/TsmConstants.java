/*
 * Gathers shared string keys, fixed string values and integer codes into one holder that cannot be
 * instantiated; every field is public static final, and nothing in the class reads or changes
 * them. Most String fields hold short key words, while the rest hold fixed values such as labels,
 * status words, dotted version strings and single-digit flags. Several names share one value, so
 * code that compares by value cannot tell those names apart. Only UTF_8_CHARSET is computed when
 * the class initializes; every other field is a literal.
 */
package com.unionpay.tsmservice.mi.data;

import java.nio.charset.Charset;

public class TsmConstants
{
    /**
     * The private constructor stops instantiation, so the class serves only as a namespace that
     * other code reaches through static references such as TsmConstants.titleKey.
     */
    private TsmConstants()
    {
    }

    /**
     * Every field with a literal initializer is a compile-time constant that javac copies into
     * each class using it, so a changed value here takes effect in those classes only after they
     * are recompiled.
     */
    public static final String startYKey = "startY";
    public static final String startXKey = "startX";
    public static final String isDefaultPositionKey = "isDefaultPosition";
    public static final String titleKey = "title";
    public static final String isAudioKey = "isAudio";
    public static final String isVibrateKey = "isVibrate";
    public static final String enableOKBtnKey = "enableOKBtn";
    public static final String doneRightKey = "doneRight";
    public static final String secureWidthKey = "secureWidth";
    public static final String secureHeightKey = "secureHeight";
    public static final String titleDrawablePaddingKey = "titleDrawablePadding";
    public static final String titleColorKey = "titleColor";
    public static final String titleSizeKey = "titleSize";
    public static final String numberKeyColorKey = "numberKeyColor";
    public static final String titleFontKey = "titleFont";
    public static final String enableLightStatusBarKey = "enableLightStatusBar";
    public static final String enableDismissOnOutsideTouchKey = "enableDismissOnOutsideTouch";
    public static final String enableDismissOnConfirmClickKey = "enableDismissOnConfirmClick";
    public static final String keyboardBgBitmapKey = "keyboardBgBitmap";
    public static final String titleBgBitmapKey = "titleBgBitmap";
    public static final String titleIconBitmapKey = "titleIconBitmap";
    public static final String titleDropBitmapKey = "titleDropBitmap";
    public static final String doneForeBitmapKey = "doneForeBitmap";
    public static final String doneBgBitmapKey = "doneBgBitmap";
    public static final String delForeBitmapKey = "delForeBitmap";
    /**
     * sessionKey's text equals its own field name, while most neighbours drop the Key suffix, as
     * startYKey holds "startY"; a lookup matches only the string, never the field name.
     */
    public static final String sessionKey = "sessionKey";
    public static final String mpanKey = "mpan";
    public static final String cardTypeKey = "cardType";
    public static final String opStatusKey = "opStatus";
    public static final String quotaKey = "quota";
    public static final String callCenterNumberKey = "callCenterNumber";
    public static final String emailKey = "email";
    public static final String websiteKey = "website";
    public static final String lastDigitsKey = "lastDigits";
    public static final String mpanStatusKey = "mpanStatus";
    public static final String mpanIdKey = "mpanId";
    public static final String apkIconKey = "apkIcon";
    public static final String apkNameKey = "apkName";
    public static final String apkPackageNameKey = "apkPackageName";
    public static final String apkDownloadUrlKey = "apkDownloadUrl";
    public static final String apkSignKey = "apkSign";
    public static final String cardCapabilityKey = "cardCapability";
    public static final String tokenIdKey = "tokenId";
    public static final String tagKey = "tag";
    public static final String vendorPayNameKey = "vendorPayName";
    public static final String vendorPayAliasTypeKey = "vendorPayAliasType";
    public static final String vendorPayStatusKey = "vendorPayStatus";
    public static final String cardNumberKey = "cardNumber";
    public static final String cardNumberFromVendorKey = "cardNumberFromVendor";
    public static final String accountStatusKey = "accountStatus";
    public static final String unsupportedDescKey = "unsupportedDesc";
    public static final String guideTypeKey = "guideType";
    public static final String nfcStatusKey = "nfcStatus";
    public static final String getCardInfoChannelsKey = "getCardInfoChannels";
    public static final String vendorPayStatusForBankAppKey = "vendorPayStatusForBankApp";
    public static final String delBgBitmapKey = "delBgBitmap";
    public static final String numBgBitmapKey = "numBgBitmap";
    public static final String numForeBitmapsKey = "numForeBitmaps";
    public static final String keyboardBgColorKey = "keyboardBgColor";
    public static final String titleBgColorKey = "titleBgColor";
    public static final String doneBgColorKey = "doneBgColor";
    public static final String delBgColorKey = "delBgColor";
    public static final String numBgColorKey = "numBgColor";
    public static final String keyboardBgNinePatchKey = "keyboardBgNinePatch";
    public static final String delBgNinePatchKey = "delBgNinePatch";
    public static final String doneBgNinePatchKey = "doneBgNinePatch";
    public static final String numBgNinePatchKey = "numBgNinePatch";
    public static final String titleBgNinePatchKey = "titleBgNinePatch";
    public static final String seIdKey = "seId";
    /**
     * These two values and keyboardKey begin with an underscore, unlike the other keys, and the
     * underscore is part of the text any lookup must match.
     */
    public static final String cardListStatusKey = "_cardListStatus";
    public static final String cardListStatusNewKey = "_cardListStatusNew";
    public static final String encryptDataKey = "encryptData";
    public static final String appAidKey = "appAid";
    public static final String isQRCardKey = "isQRCard";
    public static final String appVersionKey = "appVersion";
    public static final String appNameKey = "appName";
    public static final String appIconKey = "appIcon";
    public static final String issuerNameKey = "issuerName";
    public static final String keyboardKey = "_keyboard";
    /**
     * Fixed label texts rather than lookup keys; a change here alters the literal wherever it has
     * been inlined.
     */
    public static final String okLabel = "OK";
    public static final String delLabel = "Del";
    /**
     * Status values are two-character strings, so equals matches "01" but not "1" or the int 1;
     * successStatusValue and verifyStatusValue further down hold the same "01".
     */
    public static final String successStatusValue = "01";
    public static final String statusValue00 = "00";
    /**
     * Small ints named for their value, like the lengthX, countX, zeroValue and typeX fields
     * below; only the number is inlined, so their names and positions have no effect at run time.
     */
    public static final int oneIndex = 1;
    public static final int twoIndex = 2;
    public static final int lengthTwenty = 20;
    public static final int threeIndex = 3;
    public static final String interfaceIdKey = "interfaceId";
    public static final String transIdKey = "transId";
    public static final String transTypeKey = "transType";
    public static final String transDateKey = "transDate";
    public static final String amountKey = "amount";
    public static final String orderNoKey = "orderNo";
    public static final String messageIdKey = "messageId";
    public static final String messageDateKey = "messageDate";
    public static final String expirationDateKey = "expirationDate";
    public static final String messagePriorityKey = "messagePriority";
    public static final String windowSizeKey = "windowSize";
    public static final String contentKey = "content";
    public static final String tokenKey = "token";
    public static final String queryIdKey = "queryId";
    public static final String labelKey = "label";
    public static final String valueKey = "value";
    public static final int zeroIndex = 0;
    public static final String availableKey = "available";
    public static final String relValueKey = "rel_value";
    public static final String discountValueKey = "discount_value";
    public static final String promotionIdKey = "promotionId";
    public static final String paramsKey = "params";
    public static final String callbackKey = "callback";
    public static final String otpExpirationDateKey = "otpExpirationDate";
    public static final String userNameKey = "userName";
    public static final String merchantIdKey = "merchantId";
    public static final String loginStatusKey = "loginStatus";
    public static final String passwordForPayStatusKey = "passwordForPayStatus";
    public static final String payWithNFCStatusKey = "payWithNFCStatus";
    public static final String orderNumberKey = "orderNumber";
    public static final String merchantNameKey = "merchantName";
    /**
     * merchantIdForOrderKey holds the same "merchantId" as merchantIdKey, so in a String-keyed map
     * or Bundle both names address one entry, and a put through either replaces the value stored
     * through the other.
     */
    public static final String merchantIdForOrderKey = "merchantId";
    public static final String orderAmountKey = "orderAmount";
    public static final String discountAmountKey = "discountAmount";
    public static final String payAmountKey = "payAmount";
    public static final String signedDataKey = "signedData";
    public static final String signKeyIndexKey = "signKeyIndex";
    public static final String currencyCodeKey = "currencyCode";
    public static final String macKey = "mac";
    public static final String macKeyIndexKey = "macKeyIndex";
    public static final String iccDataKey = "iccData";
    public static final String verifyMethodKey = "verifyMethod";
    public static final String extraInfoKey = "extraInfo";
    public static final String secretKeyKey = "secretKey";
    public static final String supportCardAttrKey = "supportCardAttr";
    public static final String issuerIdKey = "issuerId";
    public static final String cardStatusKey = "cardStatus";
    public static final String dpanKey = "dpan";
    public static final String fpanKey = "fpan";
    /**
     * Codes 1000 to 1004 and 2000 to 2002 are spread through the class under several names.
     * oneZeroCode, oneZeroCodeAlt and codeBase1000 all equal 1000.
     */
    public static final int codeBase2000 = 2000;
    public static final String deviceTypeKey = "deviceType";
    public static final String infoKey = "info";
    public static final String cardInfoKey = "cardInfo";
    public static final String isStartInForegroundKey = "isStartInForeground";
    public static final int zeroIndexAlt = 0;
    public static final int oneIndexAlt = 1;
    public static final int twoIndexAlt = 2;
    /**
     * The value includes its leading dot, so appending it to a base name such as "name" gives
     * "name.jar" with no extra dot needed.
     */
    public static final String jarExtension = ".jar";
    public static final String xiaomiVendor = "Xiaomi";
    public static final int codeBase2001 = 2001;
    /**
     * minusOneCode and minusOneCodeAlt below hold this same -1.
     */
    public static final int noResultCode = -1;
    public static final String startActivityAction = "startActivity";
    public static final int oneIndexBase = 1;
    public static final String activityPathKey = "activityPath";
    public static final String activityPackageNameKey = "activityPackageName";
    public static final String startActivityFlagKey = "startActivityFlag";
    /**
     * Each dotted part has two digits, so plain String.compareTo orders these numerically:
     * "01.00.19" sorts before "01.00.31" because '1' < '3' at the first differing character; a
     * one-digit part such as "01.00.9" would sort after "01.00.19" and break that order.
     */
    public static final String versionCode0102 = "01.00.02";
    public static final String versionCode0119 = "01.00.19";
    public static final String versionCode0131 = "01.00.31";
    public static final String versionCode0138 = "01.00.38";
    public static final String simNoKey = "simNo";
    public static final String simNo2Key = "simNo2";
    public static final String rootFlagKey = "rootFlag";
    /**
     * The flags are the single-digit strings "0" and "1", each under two names; equals needs the
     * String form, so a char '1' or an int 1 never matches.
     */
    public static final String flagOffString = "0";
    public static final String flagOnString = "1";
    public static final String flagOnStringAlt = "1";
    public static final String flagOffStringAlt = "0";
    /**
     * The trailing underscore separates the prefix from whatever is appended, e.g.
     * "passwordKeyBoard_" + "1" gives "passwordKeyBoard_1".
     */
    public static final String passwordKeyBoardPrefix = "passwordKeyBoard_";
    public static final int codeBase1000 = 1000;
    public static final int codeBase1001 = 1001;
    public static final int sizeLimit245 = 245;
    public static final int countThree = 3;
    /**
     * lengthTwelve and lengthTwelveAlt further down both hold 12, as do other Alt pairs with their
     * base names, so either name yields the same int.
     */
    public static final int lengthTwelve = 12;
    public static final int lengthSix = 6;
    public static final String callbackFlag = "callbackFlag";
    public static final String miuiTsmClientPackage = "com.miui.tsmclient";
    public static final int countThreeAlt = 3;
    public static final int lengthTen = 10;
    /**
     * A fixed run of '0' characters; substring(0, n) of it yields n zeros only while n does not
     * exceed its length, and past that substring throws StringIndexOutOfBoundsException.
     */
    public static final String zeroPaddingString = "0000000000000000000000";
    public static final String rsaEncryptSeIdKey = "rsaEncryptSeId";
    public static final String sm2EncryptSeIdKey = "sm2EncryptSeId";
    public static final String versionCode0140 = "01.00.40";
    /**
     * An int, unlike the dotted version strings above, so it compares numerically with no
     * digit-width rule.
     */
    public static final int versionCode47 = 47;
    /**
     * Fixed status words rather than keys; equals is case-sensitive, so a received value must
     * match each literal character for character, capitals included.
     */
    public static final String accountNormal = "accountNormal";
    public static final String accountAbnormalNeedGuide = "accountAbnormalNeedGuide";
    public static final String accountAbnormalOtherReason = "accountAbnormalOtherReason";
    public static final String guideTypeNone = "guideTypeNone";
    public static final String guideTypeUnionPay = "guideTypeUnionPay";
    public static final String guideTypeVendorPay = "guideTypeVendorPay";
    public static final String nfcWithSE = "nfcWithSE";
    public static final String nfcWithoutSE = "nfcWithoutSE";
    public static final String noNfc = "noNfc";
    public static final String loggedIn = "loggedIn";
    public static final String notLoggedIn = "notLoggedIn";
    public static final String setupComplete = "setupComplete";
    public static final String setupIncomplete = "setupInComplete";
    public static final String enabled = "enabled";
    public static final String disabled = "disabled";
    /**
     * The stateX, modeX and typeX ints are plain numbers from 0 to 4, and nothing here ties a
     * value to its group, so once stored as an int, modeOne and typeOne, both 1, cannot be told
     * apart.
     */
    public static final int stateOne = 1;
    public static final int stateTwo = 2;
    public static final int modeZero = 0;
    public static final int modeOne = 1;
    public static final int modeTwo = 2;
    public static final int modeThree = 3;
    public static final int modeFour = 4;
    /**
     * Upper-case card-type words; a comparison with equals rather than equalsIgnoreCase does not
     * match "credit".
     */
    public static final String creditType = "CREDIT";
    public static final String debitType = "DEBIT";
    public static final String progressCallbackFlag = "progressCallbackFlag";
    public static final String innerInterfaceFlag = "innerInterfaceFlag";
    public static final String signatureKey = "signature";
    public static final String packageNameKey = "packageName";
    public static final String jarVersionCodeKey = "jarVersionCode";
    /**
     * These fields drop the Key suffix but still hold key strings equal to their own names, as
     * width holds "width" and row holds "row".
     */
    public static final String width = "width";
    public static final String height = "height";
    public static final String titleHeight = "titleHeight";
    public static final String row = "row";
    public static final String col = "col";
    public static final String outPaddingLeft = "outPaddingLeft";
    public static final String outPaddingTop = "outPaddingTop";
    public static final String outPaddingRight = "outPaddingRight";
    public static final String outPaddingBottom = "outPaddingBottom";
    /**
     * Equal case labels do not compile, so a switch over these codes can name only one constant
     * per value, for example oneZeroCode or codeBase1000 but not both; 111 and -2 to -8 each have
     * a single name.
     */
    public static final int oneZeroCode = 1000;
    public static final int lengthFifteen = 15;
    public static final int zeroCode = 0;
    public static final String verifyMsg = "verifyMsg";
    public static final int lengthEighteen = 18;
    public static final int lengthEleven = 11;
    public static final String errorDesc = "errorDesc";
    public static final int code111 = 111;
    public static final int minusFiveCode = -5;
    /**
     * interfaceIdAltKey, phoneNumberAltKey and resultAltKey repeat the strings of interfaceIdKey,
     * phoneNumberKey and resultKey, so each pair reads and writes the same map entry.
     */
    public static final String interfaceIdAltKey = "interfaceId";
    public static final int countThreeBase = 3;
    public static final String hostPackageNameKey = "hostPackageName";
    public static final String hostHashKey = "hostHash";
    public static final int lengthEight = 8;
    public static final int minusSixCode = -6;
    public static final int oneThreeCode = 1003;
    /**
     * Charset names are case-insensitive and every Java platform must support UTF-8, so
     * forName("utf-8") returns the UTF-8 charset; unlike the literal fields, this one is set
     * during class initialization and read from here at run time, not inlined.
     */
    public static final Charset UTF_8_CHARSET = Charset.forName("utf-8");
    public static final int lengthFourteen = 14;
    public static final int oneFourCode = 1004;
    public static final String phoneNumberKey = "phoneNumber";
    public static final int minusEightCode = -8;
    public static final int lengthTenAlt = 10;
    public static final int minusTwoCode = -2;
    public static final int countFour = 4;
    public static final int oneOneCode = 1001;
    public static final String srcPackageNameKey = "srcPackageName";
    public static final String phoneNumberAltKey = "phoneNumber";
    public static final String resultKey = "result";
    public static final String resultAltKey = "result";
    public static final int minusThreeCode = -3;
    public static final String verifyStatusKey = "verifyStatus";
    public static final int lengthSixteen = 16;
    public static final int minusOneCode = -1;
    public static final int minusSevenCode = -7;
    public static final int lengthThirteen = 13;
    public static final int countFive = 5;
    public static final int lengthNine = 9;
    public static final int zeroValue = 0;
    public static final int countSix = 6;
    public static final int minusOneCodeAlt = -1;
    public static final int minusFourCode = -4;
    public static final int oneTwoCode = 1002;
    public static final int oneValue = 1;
    public static final int lengthSeventeen = 17;
    public static final int twoValue = 2;
    public static final int lengthTwelveAlt = 12;
    public static final int twoTwoCode = 2002;
    public static final String errorCode = "errorCode";
    public static final String innerPaddingLeft = "innerPaddingLeft";
    public static final String innerPaddingTop = "innerPaadingTop";
    public static final String innerPaddingRight = "innerPaddingRight";
    public static final String innerPaddingBottom = "innerPaddingBottom";
    public static final String confirmBtnWidth = "confirmBtnWidth";
    public static final String confirmBtnHeight = "confirmBtnHeight";
    public static final String confirmBtnOutPaddingRight = "confirmBtnOutPaddingRight";
    public static final String numSizeKey = "numSize";
    public static final int lengthSeven = 7;
    public static final int lengthNineteen = 19;
    public static final int oneZeroCodeAlt = 1000;
    public static final String walletPhoneNoKey = "walletPhoneNo";
    public static final String simNumKey = "simNum";
    public static final String sessionIdKey = "sessionId";
    public static final String sceneKey = "scene";
    public static final String actionTypeKey = "actionType";
    public static final int typeZero = 0;
    public static final int typeOne = 1;
    public static final int typeTwo = 2;
    public static final String verifyStatusValue = "01";
    public static final String userRealNameKey = "userRealName";
    public static final String userIdCardKey = "userIDCard";

}
