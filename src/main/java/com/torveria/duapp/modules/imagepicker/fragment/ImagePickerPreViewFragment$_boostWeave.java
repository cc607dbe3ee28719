/*
 * Holds the lifecycle bodies that the fragment's overrides hand off to. Each static method except
 * the view one reads the clock, runs the fragment's static internal step, reads the clock again
 * and passes both times to UIComponentDispatcher. The view method times the layout inflation
 * instead. Reporting happens only when the runtime class's canonical name is exactly
 * ImagePickerPreViewFragment, so subclass instances run the same steps but are not reported.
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

class ImagePickerPreViewFragment$_boostWeave {
    /**
     * All work here is static; instances carry no state.
     */
    public ImagePickerPreViewFragment$_boostWeave() {
    }

    @Insert(mayCreateSuper = true, value = "onCreate")
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    public static void FragmentMethodWeaver_onCreate(ImagePickerPreViewFragment imagePickerPreViewFragment, Bundle bundle) {
        // The start time is read before delegation so the reported span covers the whole base
        // onCreate.
        long currentTimeMillis = System.currentTimeMillis();
        ImagePickerPreViewFragment.onCreateInternal(imagePickerPreViewFragment, bundle);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (imagePickerPreViewFragment.getClass().getCanonicalName().equals("com.torveria.duapp.modules.imagepicker.fragment.ImagePickerPreViewFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentAttached(imagePickerPreViewFragment, currentTimeMillis, currentTimeMillis2);
        }
    }

    /**
     * Inflates the layout itself, without attaching it to the container, so the inflation time is
     * what gets reported; no base onCreateView is called.
     */
    @Insert(mayCreateSuper = true, value = "onCreateView")
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    public static View FragmentMethodWeaver_onCreateView(@NonNull ImagePickerPreViewFragment imagePickerPreViewFragment, @Nullable LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, Bundle bundle) {
        long currentTimeMillis = System.currentTimeMillis();
        View view = layoutInflater.inflate(2131493485, viewGroup, false);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (imagePickerPreViewFragment.getClass().getCanonicalName().equals("com.torveria.duapp.modules.imagepicker.fragment.ImagePickerPreViewFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(imagePickerPreViewFragment, currentTimeMillis, currentTimeMillis2);
        }
        return view;
    }

    /**
     * Times the whole of onViewCreatedInternal, including view lookup, listener wiring and adapter
     * setup.
     */
    @Insert(mayCreateSuper = true, value = "onViewCreated")
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    public static void FragmentMethodWeaver_onViewCreated(@NonNull ImagePickerPreViewFragment imagePickerPreViewFragment, @Nullable View view, Bundle bundle) {
        long currentTimeMillis = System.currentTimeMillis();
        ImagePickerPreViewFragment.onViewCreatedInternal(imagePickerPreViewFragment, view, bundle);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (imagePickerPreViewFragment.getClass().getCanonicalName().equals("com.torveria.duapp.modules.imagepicker.fragment.ImagePickerPreViewFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentDetached(imagePickerPreViewFragment, currentTimeMillis, currentTimeMillis2);
        }
    }

    /**
     * Times the base onStart reached through onStartInternal.
     */
    @Insert(mayCreateSuper = true, value = "onStart")
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    public static void FragmentMethodWeaver_onStart(ImagePickerPreViewFragment imagePickerPreViewFragment) {
        long currentTimeMillis = System.currentTimeMillis();
        ImagePickerPreViewFragment.onStartInternal(imagePickerPreViewFragment);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (imagePickerPreViewFragment.getClass().getCanonicalName().equals("com.torveria.duapp.modules.imagepicker.fragment.ImagePickerPreViewFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentPaused(imagePickerPreViewFragment, currentTimeMillis, currentTimeMillis2);
        }
    }

    /**
     * Times the base onResume; the fragment's own onResume sends its analytics call only after
     * this returns.
     */
    @Insert(mayCreateSuper = true, value = "onResume")
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    public static void FragmentMethodWeaver_onResume(ImagePickerPreViewFragment imagePickerPreViewFragment) {
        long currentTimeMillis = System.currentTimeMillis();
        ImagePickerPreViewFragment.onResumeInternal(imagePickerPreViewFragment);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (imagePickerPreViewFragment.getClass().getCanonicalName().equals("com.torveria.duapp.modules.imagepicker.fragment.ImagePickerPreViewFragment")) {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(imagePickerPreViewFragment, currentTimeMillis, currentTimeMillis2);
        }
    }
}
