/*
 * Per-request plan options. routeIndex starts at -1 until a caller assigns an index.
 */
package com.didi.hawiinav.plan;

public class PlanOption {
   public int routeIndex = -1;
}
