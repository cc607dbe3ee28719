// Stand-in for the build-time code weaver's API (not served by the registry). In a woven build
// the weaver rewrites this call into a call of the original method; here nothing is woven, so
// there is no original to reach. Written from its callers.
package com.renralin.weaver.api;

public final class Weaver {
    private Weaver() {
    }

    public static Object callOriginMethod() {
        return null;
    }
}
