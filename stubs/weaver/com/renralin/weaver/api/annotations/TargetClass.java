// Stand-in for the build-time code weaver's API (not served by the registry): the class (and,
// by scope, its subclasses) whose method a weave method applies to. Written from its callers.
package com.renralin.weaver.api.annotations;

import com.renralin.weaver.api.Scope;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface TargetClass {
    String value();

    Scope scope() default Scope.SELF;
}
