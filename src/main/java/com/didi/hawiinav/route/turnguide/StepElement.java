package com.didi.hawiinav.route.turnguide;

/** A step of a route guide, known by its key: two steps with the same key are the same step. */
public class StepElement {
    public String key;

    @Override
    public boolean equals(Object o) {
        return o instanceof StepElement && java.util.Objects.equals(key, ((StepElement) o).key);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(key);
    }
}
