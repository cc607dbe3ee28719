/*
 * Annotation for fields and methods, readable through reflection at runtime, that carries an
 * alias, a filter class name and group tags, all optional with empty defaults.
 */
package com.torveria.duapp.hunter.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface Mark {

    String alias() default "";

    String filterClassName() default "";

    String[] groupTag() default {};
}
