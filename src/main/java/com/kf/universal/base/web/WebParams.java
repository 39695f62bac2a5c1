package com.kf.universal.base.web;

import java.util.HashMap;

/**
 * The parameters handed to a web page of the universal pay flow.
 */
public class WebParams extends HashMap<String, Object> {
}
