// Stand-in for Meituan's Robust hot-fix runtime (not served by the registry): the members the project calls.
package com.meituan.robust.utils;

import com.meituan.robust.register.IPatchErrorCallback;

/** The callback that PatchProxy tells of a patched method's error. */
public final class RobustErrorRegister {
    public static IPatchErrorCallback patchErrorCallback;

    private RobustErrorRegister() {
    }
}
