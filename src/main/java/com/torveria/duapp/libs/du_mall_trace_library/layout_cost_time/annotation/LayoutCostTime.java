package com.torveria.duapp.libs.du_mall_trace_library.layout_cost_time.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记需要统计布局耗时的类
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface LayoutCostTime {
}
