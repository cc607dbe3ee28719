// Stand-in for the build-time code weaver's API (not served by the registry): the switchable
// group a weave class belongs to. Written from its callers.
package com.renralin.weaver.api.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Group {
    String value();
}
