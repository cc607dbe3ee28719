// Stand-in for react-native-screens (stubs/): the search view's back-press handler; c tells whether
// the callback b is registered with the activity's back-press dispatcher.
package com.swmansion.rnscreens;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

public final class a_2 {
    public final OnBackPressedCallback b;
    public boolean c;
    /** The activity whose back-press dispatcher takes b (the search view's context). */
    public ComponentActivity activity;

    public a_2(OnBackPressedCallback callback) {
        this.b = callback;
    }

    /** Registers b once, when the search opens. */
    public void a() {
        if (!c && activity != null) {
            activity.getOnBackPressedDispatcher().addCallback(b);
            c = true;
        }
    }
}
