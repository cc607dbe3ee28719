// Stand-in for the build-time code weaver's API (not served by the registry): which classes a
// @TargetClass names. Written from its callers.
package com.renralin.weaver.api;

public enum Scope {
    /** The named class only. */
    SELF,
    /** The named class and every class below it. */
    ALL,
    /** Every class below the named class, not the class itself. */
    ALL_CHILDREN
}
