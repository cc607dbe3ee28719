/*
 * Gson TypeToken subclass that captures List<String> as a generic type.
 */
package com.torveria.duapp.libs.du_mall_trace_library.class_loader_cost_time;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ClassLoadStatistic$2$1 extends TypeToken<List<String>> {
}
