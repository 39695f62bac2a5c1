/*
 * Holds string constants in two nested groups: SwitchKeys, whose values start with "kf_" or
 * "fin_pay_", and ParamKeys, whose values are snake_case keys for event parameter maps. Tracker
 * reads five ParamKeys entries when it adds order fields to every event sent while pay params
 * exist.
 */
package com.kf.universal.base.tracking;

public class TrackingKeys {

    /**
     * Most values are the field name split into underscore-joined segments behind a prefix,
     * keeping inner camel case, for example bubblePrePayOkCk becomes kf_bubble_prePay_ok_ck; new
     * entries that follow this pattern can be found from either form.
     */
    public static class SwitchKeys {

        //收银台
        public static final String bubblePayWaySw = "kf_bubble_payWay_sw";
        /**
         * Entries come in families sharing a stem such as bubble_payWay and differ only in the
         * trailing segment, sw or ck, sometimes preceded by a target like ok, item or agree.
         */
        public static final String bubblePayWayOkCk = "kf_bubble_payWay_ok_ck";
        public static final String bubblePayWayItemCk = "kf_bubble_payWay_item_ck";

        public static final String bubblePrePaySw = "kf_bubble_prePay_sw";
        public static final String bubblePrePayOkCk = "kf_bubble_prePay_ok_ck";
        public static final String bubblePrePayItemCk = "kf_bubble_prePay_item_ck";
        public static final String bubblePrePayAgreeCk = "kf_bubble_prePay_agree_ck";

        public static final String endPriceExplainSw = "kf_end_price_explain_sw";
        public static final String endPriceExplainCk = "kf_end_price_explain_ck";

        public static final String endPriceQuestionsSw = "kf_end_price_questions_sw";
        public static final String endPriceQuestionsCk = "kf_end_price_questions_ck";

        /**
         * defaultChannel is the only entry in this group whose value ends without an sw or ck
         * segment.
         */
        public static final String defaultChannel = "kf_pay_default_channel";
        public static final String payWayCk = "kf_pay_payWay_ck";
        public static final String payItCk = "kf_pay_payIt_ck";
        public static final String payItSuccessSw = "kf_pay_payIt_success_sw";
        public static final String feeWarningSw = "kf_pay_feewarning_sw";
        public static final String feeWarningCk = "kf_pay_feewarning_ck";
        public static final String goodsTagSw = "kf_pay_goods_tag_sw";
        public static final String goodsIconCk = "kf_pay_goods_icon_ck";

        public static final String billSw = "kf_pay_bill_sw";
        public static final String pageBillCk = "kf_pay_page_bill_ck";
        public static final String pageBillRefundCk = "kf_pay_page_bill_refund_ck";

        public static final String economicCardSw = "kf_pay_economic_card_sw";
        public static final String economicCardButtonCk = "kf_pay_economic_card_button_ck";

        /**
         * The xzyf entries use the fin_pay_ prefix rather than kf_, so any search for values by
         * the kf_ prefix will not match them.
         */
        public static final String xzyfCashierSw = "fin_pay_xzyf_cashier_sw";

        public static final String xzyfCashierContractSw = "fin_pay_xzyf_cashier_contract_sw";
        public static final String xzyfCashierContractCk = "fin_pay_xzyf_cashier_contract_ck";

        /**
         * The value holds cashier_policy_selectbox while the field name leaves out cashier, so
         * this value cannot be rebuilt from the name alone.
         */
        public static final String xzyfPolicySelectboxCk = "fin_pay_xzyf_cashier_policy_selectbox_ck";

        //月结
        public static final String bubblePrePayMonthPaySw = "kf_bubble_prePay_monthPay_sw";
    }

    /**
     * Tracker.trackEvent writes businessId, orderId, orderStatus, carLevel and source itself
     * whenever pay params exist, so a value a caller stores under one of those five keys is
     * overwritten before the event is sent.
     */
    public static class ParamKeys {

        public static final String businessId = "business_id";
        public static final String orderId = "order_id";
        public static final String isFullScreen = "is_full_screen";
        /**
         * The value is carlevel with no underscore, unlike the other multi-word keys here, so
         * anything reading event data must match that exact spelling.
         */
        public static final String carLevel = "carlevel";
        public static final String source = "source";
        public static final String orderStatus = "order_status";
        public static final String payType = "pay_type";
        public static final String payChannel = "pay_channel";
        public static final String status = "status";
        public static final String defaultCheckbox = "default_checkbox";
        public static final String realnameStatus = "realname_status";
        public static final String realnameName = "realname_name";
        public static final String billStatus = "bill_status";
        public static final String title = "title";
        public static final String type = "type";
        public static final String payModel = "pay_model";

        /**
         * Renaming any value here changes the key under which data is sent, so readers of earlier
         * events would no longer find it under the new name.
         */
        public static final String scene = "scene";
        public static final String contractName = "contract_name";
        public static final String authorizationStatus = "authorization_status";

        public static final String skuId = "sku_id";

        public static final String cashShowStatus = "cash_show_status";
        public static final String skuType = "sku_type";
        public static final String detailId = "detail_id";

        public static final String feeTipType = "fee_tip_type";
    }
}
