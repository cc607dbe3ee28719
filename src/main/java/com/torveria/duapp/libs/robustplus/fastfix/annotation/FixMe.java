package com.torveria.duapp.libs.robustplus.fastfix.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a hook that hot-fix patches replace: the type says what it fixes ({@link #Desc}) and where
 * that is written down ({@link #Document}).
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.FIELD})
public @interface FixMe {
    String Desc() default "";

    String Document() default "";
}
