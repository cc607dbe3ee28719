// Stand-in for the build-time code weaver's API (not served by the registry): inserts the weave
// method's body into the named method of the target class, creating a super-calling override
// where mayCreateSuper allows. Written from its callers.
package com.renralin.weaver.api.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface Insert {
    String value();

    boolean mayCreateSuper() default false;
}
