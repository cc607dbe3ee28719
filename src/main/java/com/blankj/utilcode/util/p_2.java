package com.blankj.utilcode.util;

import android.app.Application;

public final class p_2 {
    public static Application a() {
        return Utils.getApp();
    }
}
