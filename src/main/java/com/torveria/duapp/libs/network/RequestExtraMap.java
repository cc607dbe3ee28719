package com.torveria.duapp.libs.network;

import java.util.HashMap;

/**
 * The extra values a request carries as its tag (Request.tag(RequestExtraMap.class)): the fetchers
 * and trackers that made or watch the call put their fields and metrics in it and read them back
 * when it ends.
 */
public class RequestExtraMap extends HashMap<String, Object> {
}
