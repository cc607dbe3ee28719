/*
 * Timing wrappers for the agreement fragment's lifecycle callbacks. Each fragment override calls
 * the matching static method here. That method reads the wall clock, runs the fragment's own
 * static run method and reads the clock again. Only when the runtime class is exactly
 * MerchantAgreementNewFragment does it hand both timestamps to UIComponentDispatcher. The run
 * methods do the real work, so every lifecycle step happens whether or not it is reported, and the
 * class keeps no state of its own.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import boost.UIComponentDispatcher;

import com.renralin.weaver.api.Scope;
import com.renralin.weaver.api.annotations.Insert;
import com.renralin.weaver.api.annotations.TargetClass;

class MerchantAgreementNewFragment$_boostWeave {
    public MerchantAgreementNewFragment$_boostWeave() {
    }

    /**
     * Returns the view built by runOnCreateView unchanged; the dispatcher only receives the start
     * and end times around that call.
     */
    @Insert(mayCreateSuper = true, value = "onCreateView")
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    public static View FragmentMethodWeaver_onCreateView(@NonNull MerchantAgreementNewFragment fragment, @Nullable LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, Bundle bundle) {
        // The timestamps bracket only the run call. An inflate that starts at 1000 ms and returns
        // at 1035 ms is reported as 1000 and 1035, and the name check below is not counted.
        long currentTimeMillis = System.currentTimeMillis();
        View view = MerchantAgreementNewFragment.runOnCreateView(fragment, layoutInflater, viewGroup, bundle);
        long currentTimeMillis2 = System.currentTimeMillis();
        // The check compares the exact canonical name, so an instance of a subclass is timed but
        // not reported.
        String canonicalName = fragment.getClass().getCanonicalName();
        if (canonicalName.equals("com.torveria.duapp.modules.mall_seller.merchant.apply.fragment.MerchantAgreementNewFragment")) {
            UIComponentDispatcher dispatcher = UIComponentDispatcher.INSTANCE;
            dispatcher.onFragmentCreateView(fragment, currentTimeMillis, currentTimeMillis2);
        }
        return view;
    }

    /**
     * Same pattern for onViewCreated. runOnViewCreated binds the views and builds the web
     * controller, so that cost falls inside this span.
     */
    @Insert(mayCreateSuper = true, value = "onViewCreated")
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    public static void FragmentMethodWeaver_onViewCreated(@NonNull MerchantAgreementNewFragment fragment, @Nullable View view, Bundle bundle) {
        long currentTimeMillis = System.currentTimeMillis();
        MerchantAgreementNewFragment.runOnViewCreated(fragment, view, bundle);
        long currentTimeMillis2 = System.currentTimeMillis();
        String canonicalName = fragment.getClass().getCanonicalName();
        if (canonicalName.equals("com.torveria.duapp.modules.mall_seller.merchant.apply.fragment.MerchantAgreementNewFragment")) {
            UIComponentDispatcher dispatcher = UIComponentDispatcher.INSTANCE;
            dispatcher.onFragmentViewCreated(fragment, currentTimeMillis, currentTimeMillis2);
        }
    }

    /**
     * Same pattern for onCreate, whose run method only forwards to the superclass.
     */
    @Insert(mayCreateSuper = true, value = "onCreate")
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    public static void FragmentMethodWeaver_onCreate(MerchantAgreementNewFragment fragment, Bundle bundle) {
        long currentTimeMillis = System.currentTimeMillis();
        MerchantAgreementNewFragment.runOnCreate(fragment, bundle);
        long currentTimeMillis2 = System.currentTimeMillis();
        String canonicalName = fragment.getClass().getCanonicalName();
        if (canonicalName.equals("com.torveria.duapp.modules.mall_seller.merchant.apply.fragment.MerchantAgreementNewFragment")) {
            UIComponentDispatcher dispatcher = UIComponentDispatcher.INSTANCE;
            dispatcher.onFragmentCreated(fragment, currentTimeMillis, currentTimeMillis2);
        }
    }

    /**
     * Same pattern for onResume; the span covers resuming the web controller as well as the
     * superclass.
     */
    @Insert(mayCreateSuper = true, value = "onResume")
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    public static void FragmentMethodWeaver_onResume(MerchantAgreementNewFragment fragment) {
        long currentTimeMillis = System.currentTimeMillis();
        MerchantAgreementNewFragment.runOnResume(fragment);
        long currentTimeMillis2 = System.currentTimeMillis();
        String canonicalName = fragment.getClass().getCanonicalName();
        if (canonicalName.equals("com.torveria.duapp.modules.mall_seller.merchant.apply.fragment.MerchantAgreementNewFragment")) {
            UIComponentDispatcher dispatcher = UIComponentDispatcher.INSTANCE;
            dispatcher.onFragmentResumed(fragment, currentTimeMillis, currentTimeMillis2);
        }
    }

    /**
     * Same pattern for onStart, whose run method also only reaches the superclass.
     */
    @Insert(mayCreateSuper = true, value = "onStart")
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    public static void FragmentMethodWeaver_onStart(MerchantAgreementNewFragment fragment) {
        long currentTimeMillis = System.currentTimeMillis();
        MerchantAgreementNewFragment.runOnStart(fragment);
        long currentTimeMillis2 = System.currentTimeMillis();
        String canonicalName = fragment.getClass().getCanonicalName();
        if (canonicalName.equals("com.torveria.duapp.modules.mall_seller.merchant.apply.fragment.MerchantAgreementNewFragment")) {
            UIComponentDispatcher dispatcher = UIComponentDispatcher.INSTANCE;
            dispatcher.onFragmentStarted(fragment, currentTimeMillis, currentTimeMillis2);
        }
    }
}
