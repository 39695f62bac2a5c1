package com.sdk.poibase.model;

/** The common part of the POI server's answers. */
public class HttpResultBase {
}
