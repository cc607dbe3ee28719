/*
 * Wraps five lifecycle callbacks of MerchantSelectServiceNewFragment with timing. Each static
 * method records the wall-clock time, runs the fragment's matching original method, records the
 * time again and passes both times to UIComponentDispatcher. The fragment's own overrides call
 * into these methods, and each original then calls the Fragment superclass. The measured span
 * therefore covers the superclass work and, for onViewCreated, the fragment's view binding. The
 * report is sent only when the runtime class's canonical name is exactly this fragment's, so a
 * subclass instance runs the original but is not reported.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renralin.weaver.api.Scope;
import com.renralin.weaver.api.annotations.Insert;
import com.renralin.weaver.api.annotations.TargetClass;

import boost.UIComponentDispatcher;

class MerchantSelectServiceNewFragment$_boostWeave {
    public MerchantSelectServiceNewFragment$_boostWeave() {}

    /**
     * Times onCreate; the span covers only the superclass onCreate, since the original does
     * nothing else.
     */
    @Insert(mayCreateSuper = true, value = "onCreate")
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    @Keep
    public static void FragmentMethodWeaver_onCreate(MerchantSelectServiceNewFragment thisObject, Bundle savedInstanceState) {
        // Times come from System.currentTimeMillis: wall-clock milliseconds, so a clock change
        // during the call can distort the span.
        long startTime = System.currentTimeMillis();
        MerchantSelectServiceNewFragment.originalOnCreate(thisObject, savedInstanceState);
        long endTime = System.currentTimeMillis();
        // getClass() gives the runtime type, not the declared one. The string literal must change
        // if the fragment class is renamed or moved.
        if (thisObject.getClass().getCanonicalName()
                .equals("com.torveria.duapp.modules.mall_seller.merchant.apply.fragment.MerchantSelectServiceNewFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(thisObject, startTime, endTime);
        }
    }

    /**
     * Times onCreateView and hands back the view that the superclass produced.
     */
    @Insert(mayCreateSuper = true, value = "onCreateView")
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    @Keep
    public static View FragmentMethodWeaver_onCreateView(@NonNull MerchantSelectServiceNewFragment thisObject, @Nullable LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        // The returned view is passed back unchanged; the wrapper only measures around it.
        View result = MerchantSelectServiceNewFragment.originalOnCreateView(thisObject, inflater, container, savedInstanceState);
        long endTime = System.currentTimeMillis();
        if (thisObject.getClass().getCanonicalName()
                .equals("com.torveria.duapp.modules.mall_seller.merchant.apply.fragment.MerchantSelectServiceNewFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentCreateView(thisObject, startTime, endTime);
        }
        return result;
    }

    /**
     * Times onStart, reporting through onFragmentStarted.
     */
    @Insert(mayCreateSuper = true, value = "onStart")
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    @Keep
    public static void FragmentMethodWeaver_onStart(MerchantSelectServiceNewFragment thisObject) {
        long startTime = System.currentTimeMillis();
        MerchantSelectServiceNewFragment.originalOnStart(thisObject);
        long endTime = System.currentTimeMillis();
        if (thisObject.getClass().getCanonicalName()
                .equals("com.torveria.duapp.modules.mall_seller.merchant.apply.fragment.MerchantSelectServiceNewFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentStarted(thisObject, startTime, endTime);
        }
    }

    /**
     * Times onViewCreated; here the original also binds views and click listeners before calling
     * the superclass, so that binding is inside the span.
     */
    @Insert(mayCreateSuper = true, value = "onViewCreated")
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    @Keep
    public static void FragmentMethodWeaver_onViewCreated(@NonNull MerchantSelectServiceNewFragment thisObject, @Nullable View view, Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        MerchantSelectServiceNewFragment.originalOnViewCreated(thisObject, view, savedInstanceState);
        long endTime = System.currentTimeMillis();
        if (thisObject.getClass().getCanonicalName()
                .equals("com.torveria.duapp.modules.mall_seller.merchant.apply.fragment.MerchantSelectServiceNewFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentViewCreated(thisObject, startTime, endTime);
        }
    }

    /**
     * Times onResume, reporting through onFragmentResumed.
     */
    @Insert(mayCreateSuper = true, value = "onResume")
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    @Keep
    public static void FragmentMethodWeaver_onResume(MerchantSelectServiceNewFragment thisObject) {
        long startTime = System.currentTimeMillis();
        MerchantSelectServiceNewFragment.originalOnResume(thisObject);
        long endTime = System.currentTimeMillis();
        if (thisObject.getClass().getCanonicalName()
                .equals("com.torveria.duapp.modules.mall_seller.merchant.apply.fragment.MerchantSelectServiceNewFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(thisObject, startTime, endTime);
        }
    }
}
