package com.didi.unifylogin.base.net.pojo.response;

/** Stand-in for the maker's sign-in SDK (not served by any registry): a server response the login view contracts name. */
public class GetVerifyTypesResponse {
    public static class Data {
    }
}
