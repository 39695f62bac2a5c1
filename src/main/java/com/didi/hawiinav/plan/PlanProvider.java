/*
 * The contract for a source of route plan data. It reports a status, builds a request string from
 * a DriverRouteParamReq, and returns raw plan bytes or throws NavigationPlanException.
 */
package com.didi.hawiinav.plan;

import com.didi.hawiinav.outer.plan.NavigationPlanException;
import com.didi.navi.outer.json.DriverRouteParamReq;

public interface PlanProvider {

    int STATUS_NONE = 0;

    int STATUS_OK = 1;

    int getStatus();

    String buildRequest(boolean refresh, int mode, DriverRouteParamReq request) throws Error;

    byte[] getPlanData() throws NavigationPlanException;
}
