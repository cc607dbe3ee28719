/*
 * Method annotation kept at runtime whose propertyName has no default, so every use must supply
 * one.
 */
package com.torveria.duapp.hunter.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Property {
    String propertyName();
}
