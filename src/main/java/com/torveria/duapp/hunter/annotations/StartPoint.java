/*
 * Type annotation that is kept in class files but is not visible through reflection at runtime;
 * its path generation type defaults to ALL.
 */
package com.torveria.duapp.hunter.annotations;

import com.torveria.duapp.hunter.GeneratePathType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ ElementType.TYPE })
public @interface StartPoint {
    GeneratePathType type() default GeneratePathType.ALL;
}
