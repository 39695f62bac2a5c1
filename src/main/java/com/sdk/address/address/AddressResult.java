package com.sdk.address.address;

/** The outcome of an address check, as a code (1 = ok). */
public class AddressResult {
    public final int code;

    public AddressResult(int code) {
        this.code = code;
    }
}
