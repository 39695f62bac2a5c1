package com.didi.hawiinav.core.model.car;

/** Navigation data the turn guide carries; the route engine fills it. */
public class StepInfo {
}
