package com.torveria.duapp.libs.duapm2.support;

/** Whether the app's process has a visible activity (FOREGROUND) or none (BACKGROUND). */
public enum ApplicationProcessState {
    FOREGROUND,
    BACKGROUND;

    public boolean isForeGround() {
        return this == FOREGROUND;
    }

    public boolean isBackGround() {
        return this == BACKGROUND;
    }
}
