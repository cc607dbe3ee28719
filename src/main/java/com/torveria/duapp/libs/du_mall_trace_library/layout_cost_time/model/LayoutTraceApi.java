/*
 * Pairs a name string with a desc string and compares them by value: equals and hashCode both use
 * both fields through null-safe Objects helpers, so equal pairs act as the same hash key.
 */
package com.torveria.duapp.libs.du_mall_trace_library.layout_cost_time.model;

import java.util.Objects;

public class LayoutTraceApi {
    public String name;
    public String desc;

    public LayoutTraceApi(String name, String desc) {
        this.name = name;
        this.desc = desc;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LayoutTraceApi traceApi = (LayoutTraceApi) o;
        return Objects.equals(name, traceApi.name) && Objects.equals(desc, traceApi.desc);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, desc);
    }

    public boolean match(String name, String desc) {
        // Checks against two loose strings without building an instance; two nulls match.
        return Objects.equals(this.name, name) && Objects.equals(this.desc, desc);
    }
}
