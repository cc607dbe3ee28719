/*
 * Contract for turning a path string into a JSON object.
 */
package com.torveria.duapp.libs.robustplus.core;

import org.json.JSONObject;

public interface IFinallyPathGetter {
    JSONObject getFinallyPath(String path);
}
