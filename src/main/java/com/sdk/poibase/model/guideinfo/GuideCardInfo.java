package com.sdk.poibase.model.guideinfo;

/** The guide card of a place's guide info. */
public class GuideCardInfo {
}
