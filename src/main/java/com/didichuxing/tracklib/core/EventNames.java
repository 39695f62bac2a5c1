/*
 * Gathers string names of events and operations, such as journey start and end, heartbeats, risk,
 * collision and driver-info reports, and rule or warning-data lookups. The values are grouped by
 * prefixes such as pf.dss, dss.xuanwu.b, lj.dss.d and kop.
 */
package com.didichuxing.tracklib.core;

/**
 * Fields in an interface are implicitly public, static and final, so callers read them as
 * EventNames.eventHeartbeat without any instance.
 */
public interface EventNames {
    public static final String eventReportDrivingRisk   = "pf.dss.reportDrivingRisk"; //风险事件上报接口
    public static final String eventDistractionExempt   = "pf.dss.distractionExempt";
    public static final String eventUploadRiskInfo      = "pf.dss.uploadRiskInfo";
    public static final String eventReportBumpAlert     = "dss.xuanwu.b.reportBumpAlert";
    public static final String eventStartJourney        = "pf.dss.startJourney";
    public static final String eventEndDistraction      = "pf.dss.endDistraction";
    public static final String eventReportRiskBehavior  = "pf.dss.reportRiskBehavior";
    public static final String eventHeartbeatWithImu    = "pf.dss.heartbeatWithIMU";
    public static final String eventReportCollision     = "pf.dss.reportCollision";
    public static final String eventStartDistraction    = "pf.dss.startDistraction";
    public static final String eventHeartbeat           = "pf.dss.heatbeat";
    public static final String eventKopTime             = "kop.time";
    public static final String eventGetDrivingWarnData  = "dss.xuanwu.b.getDrivingWarnDataByLocation";
    public static final String eventRideSafeCall        = "lj.dss.d.rideSafeCall";
    public static final String eventReportSuddenInfo    = "pf.dss.reportSuddenInfo";
    public static final String eventRideSafePoints      = "lj.dss.d.rideSafePoints";
    public static final String eventEndJourney          = "pf.dss.endJourney";
    public static final String eventReportDriverInfo    = "pf.dss.reportDriverInfo";
    public static final String eventGetRuleInfo         = "pf.dss.getRuleInfo";         //规则
}
