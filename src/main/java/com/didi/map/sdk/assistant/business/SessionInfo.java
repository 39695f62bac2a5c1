package com.didi.map.sdk.assistant.business;

/** The current assistant session: the product it serves and the text heard. */
public class SessionInfo {
    private static final SessionInfo INSTANCE = new SessionInfo();
    private volatile int productId;
    private volatile String text;

    public static SessionInfo getInstance() {
        return INSTANCE;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
