/*
 * Supplies a map of string parameters without needing a Context.
 */
package com.kf.universal.base.params.provider;

import java.util.HashMap;

public interface StringParamsProvider {

    HashMap<String, String> getStringParams();
}
