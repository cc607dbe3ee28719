/*
 * Static lifecycle bodies for FsBaseBottomDialog, each called from the matching override with the
 * dialog passed as thisProxy. Each one takes a wall-clock timestamp before and after its work and
 * hands both to UIComponentDispatcher only when the runtime class's canonical name is exactly
 * FsBaseBottomDialog's. onCreate and onStart first run the FsDuDialogFragment$_boostWeave
 * counterpart and then apply the bottom style and window layout. onResume and onViewCreated
 * instead reach the superclass through static bridges on FsBaseBottomDialog, since code outside
 * that class cannot call super on it.
 */
package com.torveria.duapp.modules.financialstagesdk.dialog.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

import boost.UIComponentDispatcher;

import com.renralin.weaver.api.Scope;
import com.renralin.weaver.api.annotations.Insert;
import com.renralin.weaver.api.annotations.TargetClass;

class FsBaseBottomDialog$_boostWeave {

    @Insert(value = "onCreateView", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)

    @Keep
    public static View FragmentMethodWeaver_onCreateView(@NonNull FsBaseBottomDialog thisProxy,
                                                         @Nullable LayoutInflater inflater,
                                                         @Nullable ViewGroup container,
                                                         Bundle savedInstanceState) {
        // Timestamps come from System.currentTimeMillis, so the reported span is in wall-clock
        // milliseconds.
        long fragmentMethodStartTimestamp = System.currentTimeMillis();
        int defaultState = FsBaseBottomDialog.DEFAULT_STATE;
        // The dialog must already exist at this point, and the no-title feature is requested
        // before any content is set, as Android requires for window features.
        View root;
        //无标题
        thisProxy.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        thisProxy.getDialog().setCanceledOnTouchOutside(thisProxy.isCanceledOnTouchOutside());
        // A non-null binding wins, and attachToParent is false because the fragment manager
        // attaches the returned view itself.
        ViewBinding binding = thisProxy.onCreateViewBinding(inflater, container, false);
        if (binding != null) {
            binding.getRoot();
            root = binding.getRoot();
        } else if (thisProxy.getLayoutId() != -1) {
            // Reached only when no binding is given and getLayoutId was overridden to return
            // something other than -1.
            root = inflater.inflate(thisProxy.getLayoutId(), container, false);
        } else {
            // With both defaults left in place, a null binding and a layout id of -1, view
            // creation fails here.
            throw new RuntimeException("Please override onCreateViewBinding(LayoutInflater, ViewGroup, boolean) or getLayout()");
        }
        long fragmentMethodEndTimestamp = System.currentTimeMillis();
        // The check uses the runtime class, not the declared type, so whether it matches depends
        // on which concrete class was instantiated.
        if (thisProxy.getClass().getCanonicalName().equals("com.torveria.duapp.modules.financialstagesdk.dialog.base.FsBaseBottomDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentCreateView(thisProxy, fragmentMethodStartTimestamp, fragmentMethodEndTimestamp);
        }
        return root;
    }

    @Insert(value = "onCreate", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    public static void FragmentMethodWeaver_onCreate(FsBaseBottomDialog thisProxy, @Nullable Bundle savedInstanceState) {
        long fragmentMethodStartTimestamp = System.currentTimeMillis();
        int defaultState = FsBaseBottomDialog.DEFAULT_STATE;
        // The parent body runs before setStyle, and setStyle belongs in onCreate because
        // DialogFragment reads the style and theme when it builds the dialog later.
        FsDuDialogFragment$_boostWeave.FragmentMethodWeaver_onCreate(thisProxy, savedInstanceState);
        thisProxy.setStyle(DialogFragment.STYLE_NO_TITLE, 2131820915);
        long fragmentMethodEndTimestamp = System.currentTimeMillis();
        if (thisProxy.getClass().getCanonicalName().equals("com.torveria.duapp.modules.financialstagesdk.dialog.base.FsBaseBottomDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(thisProxy, fragmentMethodStartTimestamp, fragmentMethodEndTimestamp);
        }
    }

    @Insert(value = "onStart", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    public static void FragmentMethodWeaver_onStart(FsBaseBottomDialog thisProxy) {
        long fragmentMethodStartTimestamp = System.currentTimeMillis();
        int defaultState = FsBaseBottomDialog.DEFAULT_STATE;
        FsDuDialogFragment$_boostWeave.FragmentMethodWeaver_onStart(thisProxy);
        // Without a dialog there is no window to adjust, and only the timing report still runs.
        if (thisProxy.getDialog() != null) {
            Window window = thisProxy.getDialog().getWindow();
            WindowManager.LayoutParams windowParams = window.getAttributes();
            // 蒙层深浅
            windowParams.dimAmount = thisProxy.getDimAmount();
            windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            // For example, getDialogHeight returning 600 makes a 600-pixel window, while the
            // default -1, or 0, falls to WRAP_CONTENT.
            if (thisProxy.getDialogHeight() > 0) {
                windowParams.height = thisProxy.getDialogHeight();
            } else {
                windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            windowParams.gravity = Gravity.BOTTOM;
            // The edited attributes take effect only once they are written back with
            // setAttributes.
            window.setAttributes(windowParams);
        }
        long fragmentMethodEndTimestamp = System.currentTimeMillis();
        if (thisProxy.getClass().getCanonicalName().equals("com.torveria.duapp.modules.financialstagesdk.dialog.base.FsBaseBottomDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentStarted(thisProxy, fragmentMethodStartTimestamp, fragmentMethodEndTimestamp);
        }
    }

    public FsBaseBottomDialog$_boostWeave() {}

    @Insert(value = "onResume", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    public static void FragmentMethodWeaver_onResume(FsBaseBottomDialog thisProxy) {
        long fragmentMethodStartTimestamp = System.currentTimeMillis();
        // Goes through the static bridge to the private super$onResume, which runs the superclass
        // onResume.
        FsBaseBottomDialog.callSuperOnResume(thisProxy);
        long fragmentMethodEndTimestamp = System.currentTimeMillis();
        if (thisProxy.getClass().getCanonicalName().equals("com.torveria.duapp.modules.financialstagesdk.dialog.base.FsBaseBottomDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(thisProxy, fragmentMethodStartTimestamp, fragmentMethodEndTimestamp);
        }
    }

    @Insert(value = "onViewCreated", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    public static void FragmentMethodWeaver_onViewCreated(@NonNull FsBaseBottomDialog thisProxy,
                                                          @Nullable View view,
                                                          @Nullable Bundle savedInstanceState) {
        long fragmentMethodStartTimestamp = System.currentTimeMillis();
        // Same bridge pattern for onViewCreated, and the bottom dialog adds no work of its own
        // here.
        FsBaseBottomDialog.callSuperOnViewCreated(thisProxy, view, savedInstanceState);
        long fragmentMethodEndTimestamp = System.currentTimeMillis();
        if (thisProxy.getClass().getCanonicalName().equals("com.torveria.duapp.modules.financialstagesdk.dialog.base.FsBaseBottomDialog")) {
            UIComponentDispatcher.INSTANCE.onFragmentViewCreated(thisProxy, fragmentMethodStartTimestamp, fragmentMethodEndTimestamp);
        }
    }
}
