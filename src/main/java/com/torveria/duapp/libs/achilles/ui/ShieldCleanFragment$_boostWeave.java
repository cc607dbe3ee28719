/*
 * Static timing wrappers for ShieldCleanFragment's lifecycle steps. Each wrapper reads the wall
 * clock before and after the real work and, only when the instance's canonical class name is
 * exactly ShieldCleanFragment, hands both readings to the UIComponentDispatcher singleton. The
 * dispatcher method is fixed per step: create goes to onFragmentAttached, view creation to
 * onFragmentResumed, view-created to onFragmentDetached, resume to onFragmentCreated and start to
 * onFragmentPaused, so the dispatcher receives these names rather than the lifecycle step names.
 */
package com.torveria.duapp.libs.achilles.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import boost.UIComponentDispatcher;

import com.melnetec.seller.R;
import com.renralin.weaver.api.Scope;
import com.renralin.weaver.api.annotations.Insert;
import com.renralin.weaver.api.annotations.TargetClass;

class ShieldCleanFragment$_boostWeave {
    /**
     * The timed span holds only super.onCreate, reached through performCreate.
     */
    @Keep
    @Insert(value = "onCreate", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    public static void FragmentMethodWeaver_onCreate(ShieldCleanFragment fragment, Bundle savedInstanceState) {
        long t1 = System.currentTimeMillis();
        ShieldCleanFragment.performCreate(fragment, savedInstanceState);
        long t2 = System.currentTimeMillis();
        String className = fragment.getClass().getCanonicalName();

        if (className.equals("com.torveria.duapp.libs.achilles.ui.ShieldCleanFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentAttached(fragment, t1, t2);
        }
    }

    /**
     * This wrapper does the work itself instead of calling a perform method: it inflates the clean
     * shield layout without attaching it to container, because the fragment manager adds the
     * returned view. The timed span covers just that inflation.
     */
    @Keep
    @Insert(value = "onCreateView", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    public static View FragmentMethodWeaver_onCreateView(@NonNull ShieldCleanFragment fragment, @Nullable LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View result = null;
        long t1 = System.currentTimeMillis();
        int mode = ShieldCleanFragment.defaultMode;
        result = inflater.inflate(R.layout.achilles_fragment_shield_clean, container, false);
        long t2 = System.currentTimeMillis();
        String className = fragment.getClass().getCanonicalName();

        if (className.equals("com.torveria.duapp.libs.achilles.ui.ShieldCleanFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(fragment, t1, t2);
        }
        return result;
    }

    /**
     * The span covers super.onViewCreated and the hand-off of the attach check and the created
     * notification to the main-thread queue and the executor; only that hand-off is timed, not the
     * listener work.
     */
    @Keep
    @Insert(value = "onViewCreated", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    public static void FragmentMethodWeaver_onViewCreated(@NonNull ShieldCleanFragment fragment, @Nullable View view, Bundle savedInstanceState) {
        long t1 = System.currentTimeMillis();
        ShieldCleanFragment.performViewCreated(fragment, view, savedInstanceState);
        long t2 = System.currentTimeMillis();
        String className = fragment.getClass().getCanonicalName();

        if (className.equals("com.torveria.duapp.libs.achilles.ui.ShieldCleanFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentDetached(fragment, t1, t2);
        }
    }

    /**
     * ShieldCleanFragment.onResume calls this before its analytics tracking call, so tracking time
     * falls outside t1 to t2.
     */
    @Keep
    @Insert(value = "onResume", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    public static void FragmentMethodWeaver_onResume(ShieldCleanFragment fragment) {
        long t1 = System.currentTimeMillis();
        ShieldCleanFragment.performResume(fragment);
        long t2 = System.currentTimeMillis();
        String className = fragment.getClass().getCanonicalName();

        if (className.equals("com.torveria.duapp.libs.achilles.ui.ShieldCleanFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(fragment, t1, t2);
        }
    }

    /**
     * Times super.onStart through performStart.
     */
    @Keep
    @Insert(value = "onStart", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    public static void FragmentMethodWeaver_onStart(ShieldCleanFragment fragment) {
        long t1 = System.currentTimeMillis();
        ShieldCleanFragment.performStart(fragment);
        long t2 = System.currentTimeMillis();
        String className = fragment.getClass().getCanonicalName();

        if (className.equals("com.torveria.duapp.libs.achilles.ui.ShieldCleanFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentPaused(fragment, t1, t2);
        }
    }
}
