/*
 * Declares an ArrayList<String> subclass that adds no members or behavior.
 */
package com.torveria.duapp.libs.du_mall_trace_library.class_loader_cost_time;

import java.util.ArrayList;

class ClassLoadStatistic$1 extends ArrayList<String> {
}
