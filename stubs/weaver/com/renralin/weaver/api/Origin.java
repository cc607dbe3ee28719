// Stand-in for the build-time code weaver's API (not served by the registry). In a woven build
// the weaver rewrites these calls into calls of the original method; here nothing is woven, so
// the woven methods never run from their targets and these calls have no original to reach.
// Written from its callers.
package com.renralin.weaver.api;

public final class Origin {
    private Origin() {
    }

    public static Object call() {
        return null;
    }

    public static void callVoid() {
    }
}
