/*
 * Hosts the crash shield screen: on create it inflates the shield layout and picks one of two
 * fragments from the integer CRASH_TYPE intent extra. Its lifecycle overrides are final, and the
 * static perform methods reach AppCompatActivity through private super$ bridges, since a static
 * method cannot call super directly.
 */
package com.torveria.duapp.libs.achilles.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.melnetec.seller.R;

public class ShieldActivity extends AppCompatActivity {

    public static void performCreate(ShieldActivity activity, Bundle savedInstanceState) {
        activity.super$onCreate(savedInstanceState);
        activity.setContentView(R.layout.achilles_activity_shield);
        // A missing extra reads as 0, which selects ShieldProFragment; any other value, such as 1,
        // selects ShieldCleanFragment.
        int type = activity.getIntent().getIntExtra("CRASH_TYPE", 0);
        Fragment fragment;
        if (type == 0) {
            fragment = new ShieldProFragment();
        } else {
            fragment = new ShieldCleanFragment();
        }
        // On recreation the fragment manager restores the fragment already in the container, so a
        // new one is committed only on first creation; commitNow attaches it before this method
        // returns.
        if (savedInstanceState == null) {
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment)
                    .commitNow();
        }
    }

    public static void performStart(ShieldActivity activity) {
        activity.super$onStart();
    }

    public static void performResume(ShieldActivity activity) {
        activity.super$onResume();
    }

    // Lifecycle callbacks go through the timing wrappers in ShieldActivity$_boostWeave
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ShieldActivity$_boostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState);
    }

    @Override
    public final void onResume() {
        ShieldActivity$_boostWeave.ActivityMethodWeaver_onResume(this);
    }

    @Override
    public final void onStart() {
        ShieldActivity$_boostWeave.ActivityMethodWeaver_onStart(this);
    }

    /**
     * These bridges are the only route from the static perform methods to AppCompatActivity's own
     * implementations.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void super$onStart() {
        super.onStart();
    }

    private void super$onResume() {
        super.onResume();
    }
}
