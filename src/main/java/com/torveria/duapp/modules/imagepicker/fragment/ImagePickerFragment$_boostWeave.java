/*
 * Wraps each lifecycle step of ImagePickerFragment so that its work is timed. Every method reads
 * the wall-clock time before and after running the fragment's static helper, then passes both
 * times to UIComponentDispatcher. The fragment's overrides call these methods, and the helpers
 * reach the base Fragment method through private bridges. Timing is reported only when the runtime
 * class's canonical name equals ImagePickerFragment's own name, so a subclass runs the work
 * without reporting. @Keep stops code shrinking from removing these methods.
 */
package com.torveria.duapp.modules.imagepicker.fragment;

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

class ImagePickerFragment$_boostWeave {

    @Insert(value = "onViewCreated", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    public static void FragmentMethodWeaver_onViewCreated(@NonNull ImagePickerFragment thisObj, @Nullable View view, Bundle savedInstanceState){

        long _startMillSeconds = System.currentTimeMillis();
        // initViews calls the base onViewCreated first. The measured span therefore covers that
        // call, view binding, listener setup and the start of the first image load.
        ImagePickerFragment.initViews(thisObj, view, savedInstanceState);
        long _endMillSeconds = System.currentTimeMillis();
        String canonicalName = thisObj.getClass().getCanonicalName();

        // The exact-name check means a subclass instance skips the dispatcher call, although the
        // work above has already run.
        if(canonicalName.equals("com.torveria.duapp.modules.imagepicker.fragment.ImagePickerFragment")){
            UIComponentDispatcher.INSTANCE.onFragmentDetached(thisObj, _startMillSeconds, _endMillSeconds);
        }
    }

    @Insert(value = "onResume", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    public static void FragmentMethodWeaver_onResume(ImagePickerFragment thisObj){
        long _startMillSeconds = System.currentTimeMillis();
        // The span covers the base onResume plus the two analytics events sent on resume.
        ImagePickerFragment.reportResumeExposure(thisObj);
        long _endMillSeconds = System.currentTimeMillis();
        String canonicalName = thisObj.getClass().getCanonicalName();
        if(canonicalName.equals("com.torveria.duapp.modules.imagepicker.fragment.ImagePickerFragment")){
            UIComponentDispatcher.INSTANCE.onFragmentCreated(thisObj, _startMillSeconds, _endMillSeconds);
        }
    }

    @Insert(value = "onStart", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    public static void FragmentMethodWeaver_onStart(ImagePickerFragment thisObj){
        long _startMillSeconds = System.currentTimeMillis();
        // Only the base onStart runs here, so the span measures that call alone.
        ImagePickerFragment.runOnStart(thisObj);
        long _endMillSeconds = System.currentTimeMillis();
        String canonicalName = thisObj.getClass().getCanonicalName();
        if(canonicalName.equals("com.torveria.duapp.modules.imagepicker.fragment.ImagePickerFragment")){
            UIComponentDispatcher.INSTANCE.onFragmentPaused(thisObj, _startMillSeconds, _endMillSeconds);
        }
    }

    @Insert(value = "onCreate", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    public static void FragmentMethodWeaver_onCreate(ImagePickerFragment thisObj, Bundle savedInstanceState) {
        long _startMillSeconds = System.currentTimeMillis();
        // Only the base onCreate runs here, so the span measures that call alone.
        ImagePickerFragment.runOnCreate(thisObj, savedInstanceState);
        long _endMillSeconds = System.currentTimeMillis();
        String canonicalName = thisObj.getClass().getCanonicalName();
        if(canonicalName.equals("com.torveria.duapp.modules.imagepicker.fragment.ImagePickerFragment")){
            UIComponentDispatcher.INSTANCE.onFragmentAttached(thisObj, _startMillSeconds, _endMillSeconds);
        }
    }

    @Insert(value = "onCreateView", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    public static View FragmentMethodWeaver_onCreateView(@NonNull ImagePickerFragment thisObj, @Nullable LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        long _startMillSeconds = System.currentTimeMillis();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. The timing covers inflation only.
        View resultView = inflater.inflate(2131493484, container, false);
        long _endMillSeconds = System.currentTimeMillis();
        String canonicalName = thisObj.getClass().getCanonicalName();
        if(canonicalName.equals("com.torveria.duapp.modules.imagepicker.fragment.ImagePickerFragment")){
            UIComponentDispatcher.INSTANCE.onFragmentResumed(thisObj, _startMillSeconds, _endMillSeconds);
        }
        return resultView;
    }
}
