package com.blankj.utilcode.util;

public final class m_2 {
    public static int a() {
        return ScreenUtils.getScreenHeight();
    }

    public static int b() {
        return ScreenUtils.getScreenWidth();
    }
}
