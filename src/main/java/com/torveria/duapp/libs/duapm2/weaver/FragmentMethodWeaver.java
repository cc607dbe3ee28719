/*
 * Defines bodies that the weaver inserts into five lifecycle methods of androidx Fragment and its
 * subclasses, grouped under duApm. Each body records a start and an end time in milliseconds. When
 * the fragment's canonical class name equals the join-point string, it passes the fragment and
 * both times to a UIComponentDispatcher callback. None of these bodies sets
 * UIComponentDispatcher.enabled, so unlike ActivityMethodWeaver they rely on it being switched on
 * elsewhere. Where the end time is taken differs per method, which changes what the interval
 * spans.
 */
package com.torveria.duapp.libs.duapm2.weaver;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.renralin.weaver.api.Scope;
import com.renralin.weaver.api.annotations.Group;
import com.renralin.weaver.api.annotations.Insert;
import com.renralin.weaver.api.annotations.TargetClass;
import com.renralin.weaver.api.annotations.Weave;

import app.constants.Constants;
import app.constants.FieldStub;
import app.constants.FlagConstants;
import boost.UIComponentDispatcher;

/**
 * Code inserted into fragment lifecycle methods to report their start and end times.
 */
@Weave
@Group("duApm")
public class FragmentMethodWeaver extends FieldStub {

    @Keep
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Insert(value = "onCreate", mayCreateSuper = true)
    public void onCreate(Bundle savedInstanceState) {
        // Here both timestamps come before the fragment is obtained, so the interval covers only
        // the constant read between them.
        long startTime = System.currentTimeMillis();
        int carrot = Constants.DEFAULT_VALUE;
        long endTime = System.currentTimeMillis();
        int flag = FlagConstants.DEFAULT_VALUE;
        Fragment fragment = (Fragment) new Object();

        // An exact string match is required. Fragments of any other class are timed but not
        // reported.
        if (fragment.getClass().getCanonicalName().equals("$ClassNameOfJoinPoint$")) {
            UIComponentDispatcher.INSTANCE.onFragmentAttached(fragment, startTime, endTime);
        }

    }

    /**
     * This is the only inserted body with a result. The view obtained below is returned to the
     * caller unchanged.
     */
    @Keep
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Insert(value = "onCreateView", mayCreateSuper = true)
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        int carrot = Constants.DEFAULT_VALUE;
        View view = (View) new Object();
        int carrot1 = FlagConstants.DEFAULT_VALUE;
        Fragment fragment = (Fragment) new Object();
        // endTime is read after both the view and the fragment are obtained, so the interval spans
        // those steps. For example, a start of 500 and an end of 512 give 12 ms.
        long endTime = System.currentTimeMillis();
        if (fragment.getClass().getCanonicalName().equals("$ClassNameOfJoinPoint$")) {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(fragment, startTime, endTime);
        }
        // Returning the captured view keeps onCreateView's result intact for the caller.
        return view;
    }


    @Keep
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Insert(value = "onResume", mayCreateSuper = true)
    public void onResume() {
        // endTime comes after the fragment is obtained, as in onCreateView, rather than before it
        // as in onCreate.
        long startTime = System.currentTimeMillis();
        int carrot = Constants.DEFAULT_VALUE;
        int carrot1 = FlagConstants.DEFAULT_VALUE;
        Fragment fragment = (Fragment) new Object();
        long endTime = System.currentTimeMillis();
        if (fragment.getClass().getCanonicalName().equals("$ClassNameOfJoinPoint$")) {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(fragment, startTime, endTime);
        }

    }

    @Keep
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Insert(value = "onStart", mayCreateSuper = true)
    public void onStart() {
        // The timing order matches onCreate: both times are taken before the fragment.
        long startTime = System.currentTimeMillis();
        int carrot = Constants.DEFAULT_VALUE;
        long endTime = System.currentTimeMillis();
        int flag = FlagConstants.DEFAULT_VALUE;
        Fragment fragment = (Fragment) new Object();
        if (fragment.getClass().getCanonicalName().equals("$ClassNameOfJoinPoint$")) {
            UIComponentDispatcher.INSTANCE.onFragmentPaused(fragment, startTime, endTime);
        }
    }

    @Keep
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Insert(value = "onViewCreated", mayCreateSuper = true)
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The view and bundle parameters keep the signature identical to Fragment.onViewCreated,
        // which the insertion needs to match. endTime again follows the fragment step.
        long startTime = System.currentTimeMillis();
        int carrot = Constants.DEFAULT_VALUE;
        int flag = FlagConstants.DEFAULT_VALUE;
        Fragment fragment = (Fragment) new Object();
        long endTime = System.currentTimeMillis();
        if (fragment.getClass().getCanonicalName().equals("$ClassNameOfJoinPoint$")) {
            UIComponentDispatcher.INSTANCE.onFragmentDetached(fragment, startTime, endTime);
        }
    }

}
