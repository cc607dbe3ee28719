/*
 * Times each CropFragment lifecycle step and reports it: every static method reads the wall clock,
 * runs the fragment's real work for that step, reads the clock again, and passes the fragment and
 * both timestamps to a UIComponentDispatcher.INSTANCE method. The steps covered are
 * super.onCreate, view setup, layout inflation, super.onStart, and the resume exposure report.
 * CropFragment's overridden callbacks call into these methods, which call back into CropFragment's
 * static helpers. The chain runs override, then weave method, then helper, then super.
 */
package com.torveria.duapp.modules.imagepicker.fragment;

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

class CropFragment$_boostWeave {
    public CropFragment$_boostWeave() {
    }

    @Insert(mayCreateSuper = true, value = "onCreate")
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    @Keep
    public static void FragmentMethodWeaver_onCreate(CropFragment _this, Bundle p0) {
        // The two timestamps bracket only the wrapped call, so the reported span covers
        // super.onCreate and nothing the dispatcher does afterwards.
        long curTime = System.currentTimeMillis();
        CropFragment.invokeOnCreate(_this, p0);
        long afterCurTime = System.currentTimeMillis();
        // Matching the exact canonical name means a subclass of CropFragment still runs the
        // wrapped work but sends no dispatcher report.
        if (_this.getClass().getCanonicalName().equals("com.torveria.duapp.modules.imagepicker.fragment.CropFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentAttached(_this,curTime,afterCurTime);
        }
    }

    @Insert(mayCreateSuper = true, value = "onViewCreated")
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    @Keep
    public static void FragmentMethodWeaver_onViewCreated(@NonNull CropFragment _this, @Nullable View p0, Bundle p1) {
        long curTime = System.currentTimeMillis();
        // setupViews runs super.onViewCreated, binds the views and starts the image request, so
        // all of that falls inside the measured span.
        CropFragment.setupViews(_this, p0, p1);
        long afterCurTime = System.currentTimeMillis();
        if (_this.getClass().getCanonicalName().equals("com.torveria.duapp.modules.imagepicker.fragment.CropFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentDetached(_this,curTime,afterCurTime);
        }
    }

    @Insert(mayCreateSuper = true, value = "onStart")
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    @Keep
    public static void FragmentMethodWeaver_onStart(CropFragment _this) {
        long curTime = System.currentTimeMillis();
        CropFragment.invokeOnStart(_this);
        long afterCurTime = System.currentTimeMillis();
        if (_this.getClass().getCanonicalName().equals("com.torveria.duapp.modules.imagepicker.fragment.CropFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentPaused(_this,curTime,afterCurTime);
        }
    }

    @Insert(mayCreateSuper = true, value = "onCreateView")
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    @Keep
    public static View FragmentMethodWeaver_onCreateView(@NonNull CropFragment _this, @Nullable LayoutInflater p0, @Nullable ViewGroup p1, Bundle p2) {
        long curTime = System.currentTimeMillis();
        int defaultValue = CropFragment.DEFAULT_VALUE;
        // attachToRoot is false because a Fragment's container adds the returned view itself;
        // attaching here would add it twice.
        View  ret =  p0.inflate(R.layout.fragment_image_crop, p1, false);
        long afterCurTime = System.currentTimeMillis();
        if (_this.getClass().getCanonicalName().equals("com.torveria.duapp.modules.imagepicker.fragment.CropFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(_this,curTime,afterCurTime);
        }
        return ret;
    }

    @Insert(mayCreateSuper = true, value = "onResume")
    @TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
    @Keep
    public static void FragmentMethodWeaver_onResume(CropFragment _this) {
        long curTime = System.currentTimeMillis();
        // reportPageExposure runs super.onResume before building and sending the exposure event,
        // so both are timed together.
        CropFragment.reportPageExposure(_this);
        long afterCurTime = System.currentTimeMillis();
        if (_this.getClass().getCanonicalName().equals("com.torveria.duapp.modules.imagepicker.fragment.CropFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(_this,curTime,afterCurTime);
        }
    }
}
