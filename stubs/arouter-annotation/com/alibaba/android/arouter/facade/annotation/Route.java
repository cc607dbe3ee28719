// Stand-in for arouter-annotation 1.0.6's @Route (com.alibaba:arouter-annotation, served), with its
// members plus extPath: the paths that open the annotated page (path may then be left out). 26 pages name only extPath,
// which the served 1.0.6 lacks; the route tables in com.alibaba.android.arouter.routes already map
// those paths, so nothing reads extPath at run time (class retention, as the served one).
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.CLASS)
public @interface Route {
    String path() default "";

    String group() default "";

    String name() default "";

    int extras() default Integer.MIN_VALUE;

    int priority() default -1;

    String[] extPath() default {};
}
