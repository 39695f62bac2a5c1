// Stand-in for the maker's Apollo toggle SDK (not served by any registry): toggles answer from settings a run or test makes.
package com.didichuxing.apollo.sdk;

import java.util.HashMap;
import java.util.Map;

public class Experiment {
    private final String group;
    final ApolloMap params = new ApolloMap();

    Experiment(String group, Map<String, Object> params) {
        this.group = group == null ? "" : group;
        if (params != null) this.params.mParamMap = new HashMap<>(params);
    }

    /** The param's value in the default's number type; the default when the param is missing. */
    @SuppressWarnings("unchecked")
    public <T> T getParam(String key, T def) {
        Object v = params.mParamMap == null ? null : params.mParamMap.get(key);
        if (v == null) return def;
        if (v instanceof Number && def instanceof Number) {
            Number n = (Number) v;
            if (def instanceof Integer) return (T) Integer.valueOf(n.intValue());
            if (def instanceof Long) return (T) Long.valueOf(n.longValue());
            if (def instanceof Float) return (T) Float.valueOf(n.floatValue());
            if (def instanceof Double) return (T) Double.valueOf(n.doubleValue());
        }
        return (T) v;
    }

    public <T> T getValue(String key, T def) { return getParam(key, def); }

    public int getIntValue(String key, int def) { return getParam(key, def); }

    /** The experiment's group name. */
    public String getGroupName() { return group; }
}
