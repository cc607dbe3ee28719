/*
 * One-argument callback that stores its String argument in the activity's loadUrl field and
 * returns null.
 */
package com.torveria.duapp.modules.web.ui;

import kotlin.jvm.functions.Function1;

public final class TitleSetter implements Function1 {
    public final BrowserActivity activity;

    public TitleSetter(BrowserActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final Object invoke(Object obj) {
        this.activity.loadUrl = (String) obj;
        return null;
    }
}
