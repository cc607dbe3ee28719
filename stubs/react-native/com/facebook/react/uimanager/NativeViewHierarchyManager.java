// Stand-in for React Native (its engine is not served by the registry in a usable version): a
// plain replacement with the members the project calls, written from its callers. No JavaScript
// engine runs behind it.
package com.facebook.react.uimanager;

import android.app.Activity;
import android.view.View;

/** Finds the native views of a React instance by their tags (the views' ids). */
public class NativeViewHierarchyManager {
    private final Activity activity;

    public NativeViewHierarchyManager(Activity activity) {
        this.activity = activity;
    }

    /** The view whose tag is given; throws when the instance shows no such view. */
    public View resolveView(int tag) {
        View view = activity == null ? null : activity.getWindow().getDecorView().findViewById(tag);
        if (view == null) {
            throw new IllegalStateException("Trying to resolve view with tag " + tag + " which doesn't exist");
        }
        return view;
    }
}
