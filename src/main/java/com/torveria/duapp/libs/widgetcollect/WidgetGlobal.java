package com.torveria.duapp.libs.widgetcollect;

import android.app.Application;

/**
 * The application that the data collector and the libraries beside it work for, set at start.
 */
public final class WidgetGlobal {

    public static volatile Application application;

    private WidgetGlobal() {
    }
}
