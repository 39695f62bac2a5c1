package com.didi.hawiinav.outer.plan;

/** A route plan that could not be had. */
public class NavigationPlanException extends Exception {
}
