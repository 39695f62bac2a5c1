/*
 * A mutable holder that pairs a request type with its PlanOption. routeParam starts null, and tag
 * starts as an empty string rather than null.
 */
package com.didi.hawiinav.plan;

import com.didi.navi.outer.json.RoutePlanParam;

public class PlanRequest {
    public int type;

    public PlanOption option;

    public RoutePlanParam routeParam;

    public String tag = "";

    public PlanRequest(int type, PlanOption option) {
        this.type = type;
        this.option = option;
    }
}
