// Stand-in for the build-time code weaver's API (not served by the registry): replaces calls of
// the target class's method (named targetMethodName, or as the weave method) with calls of the
// weave method. Written from its callers.
package com.renralin.weaver.api.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface ReplaceInvoke {
    boolean isStatic() default false;

    String targetMethodName() default "";
}
