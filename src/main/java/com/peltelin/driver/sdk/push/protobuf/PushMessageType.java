/*
 * Defines the push message kinds as a Wire ProtoEnum, each constant carrying a fixed integer that
 * getValue reports as its protobuf wire value. Class initialization builds every constant through
 * the constructor and then runs the static block, and each step writes an error-level log entry.
 */
package com.peltelin.driver.sdk.push.protobuf;

import android.util.Log;

import com.squareup.wire.ProtoEnum;

public enum PushMessageType implements ProtoEnum {
    /**
     * Constants are not in numeric order (26 and 27 follow 38), so the protobuf number comes from
     * getValue, never from ordinal().
     */
    kPushMessageTypeDriverOrderCancelledReq(6),
    kPushMessageTypeDriverMsgPayReq(19),
    kPushMessageTypeCommonMsgReq(23),
    kPushMessageTypeUnifyReq(33),
    kPushMessageTypeRegisterResultReq(38),
    kPushMessageTypeOspreyOrderStriveSuccReq(26),
    kPushMessageTypeOspreyOrderStriveFailReq(27),
    kPushMessageTypeOrderRealtimeFeeReqV2(131),
    kPushMessageTypeDriverNewOrderComingReq(1537),
    kPushMessageTypeHHCommonNoticeReq(5121),
    kPushMessageTypeHHMarketingMsgReq(41);

    /**
     * Fixed per constant at construction.
     */
    private final int value;

    private PushMessageType(int value) {
        this.value = value;
        // Runs once for each of the eleven constants during class initialization.
        Log.e("1c0e89c1-a671-497f-aee4-040e6d16c503", "5d73b83f-0d44-4605-b3f5-59581a39e2cf0bcd5e92-93e5-4c47-8c2c-574a32ae24f771eb0829-64b7-4200-a8f9-d7f86b59706d97466aef-56dd-4c04-9149-af2a0c5b21b1327933f1-bf5a-4596-ba6a-a1a4180b7d2a091b2876-5cd2-4393-a189-cb6c0df910c6281d8e23-0780-4d79-ab8c-9ccca6eefa00436c137f-cd2e-4efd-893e-fc45cdc8f861fc6993c3-0113-4f35-ab13-228a5a13e24c36a33e20-374e-42a4-824e-5f636b63fef0");
    }

    @Override
    public int getValue() {
        int value = this.value;
        // Logs on every call; the returned number is unaffected.
        Log.e("a97d4848-c822-48db-8cc4-04ba76d2d600", "411a0ab5-ad3f-4fc8-80f4-cadd7b034c7c5c6af6ca-6251-4b37-9276-e8ff04301aaa3184500b-a470-4ba8-bf21-4cb306d5bff66b10bf2b-15b8-4196-b830-1f10813dfa6c47556ec1-f1ed-41c6-8cbc-ff0bd6babc859adace1c-3434-4c2a-9dac-6d7da330926f0172438a-fdac-4645-a8af-2cdd93fdc38da1fb956c-da8a-4158-9d9e-342384098560f4e0c973-da73-4359-8193-6c31da74e48d1f658194-d0b1-4a44-a818-0dd11c66aec9");
        return value;
    }

    static {
        // Runs once, after all eleven constructor calls, since enum constants initialize first.
        Log.e("743144a2-be4d-45e3-8740-269902b80a50", "84b2e930-53a2-4273-925e-ef938467631302d3fef1-4d89-4357-85fb-020b258d9cacb127344e-351c-43c2-b4e1-c21776c2efd1382e4cb3-2eb0-4cda-a483-0e077ecb623d9ab384ab-56f3-4905-84c3-e43704f6ac294120ca9e-0623-400e-bd3e-9a9fb9ffaa97183cdcfc-8e64-465a-be5b-2e4f74a30d4c508c1150-5386-4cbf-88a9-c74317f7f83e1e33fee1-967d-45fc-980b-4d709b0b85cab783d484-38a4-4648-86b7-40277f0c3080");
    }
}
