package com.torveria.duapp.modules.share;

import android.content.Context;

public final class ShareGlobals {
    public static int defaultFlag;
    public static boolean enabled = true;
    /**
     * Used for dp conversion and clipboard access, so it must be set before either runs.
     */
    public static Context appContext;
    /** The WeChat mini program build that shares open (0 release, 1 test, 2 preview). */
    public static int miniProgramType;
}
