/*
 * Times several Fragment lifecycle callbacks of V4ListenerFragment and reports them to
 * UIComponentDispatcher. Each static hook reads the wall clock, runs the base Fragment
 * implementation through a public V4ListenerFragment.callSuper helper, reads the clock again, and
 * passes the fragment and both readings to a dispatcher callback. The fragment's own overrides
 * call these hooks, so each hook must use the helper: calling the fragment's override instead
 * would loop back into the hook.
 */
package com.app.hubert.guide.lifecycle;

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

/**
 * Holds only stateless static hooks. Insert and TargetClass tie each hook to a Fragment method
 * name and that class's subclasses, and Keep preserves the hooks by name.
 */
class V4ListenerFragment$_boostWeave {

    public V4ListenerFragment$_boostWeave() {
    }

    //hook onCreate
    @Insert(value = "onCreate", mayCreateSuper = true)
    @Keep
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    public static void FragmentMethodWeaver_onCreate(V4ListenerFragment target, Bundle args) {
        // Wall-clock milliseconds. The gap to timeStampAfter is the time the base onCreate took;
        // for example, readings of 1000 and 1012 mean 12 ms.
        long timeStampBefore = System.currentTimeMillis();
        // If the base call throws, the exception passes through and nothing is reported.
        V4ListenerFragment.callSuperOnCreate(target, args);
        long timeStampAfter = System.currentTimeMillis();
        // The canonical name must equal this exact class, so an instance of a named subclass still
        // runs the base call but is not reported.
        if(target.getClass().getCanonicalName().equals("com.app.hubert.guide.lifecycle.V4ListenerFragment")){
            UIComponentDispatcher.INSTANCE.onFragmentAttached(target,timeStampBefore,timeStampAfter);
        }
    }

    @Insert(value = "onCreateView", mayCreateSuper = true)
    @Keep
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    public static android.view.View FragmentMethodWeaver_onCreateView(@NonNull V4ListenerFragment target, @Nullable LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        long timeStampBefore = System.currentTimeMillis();
        // The hook only measures around the base onCreateView and returns its view unchanged.
        View view = V4ListenerFragment.callSuperOnCreateView(target, inflater, container, savedInstanceState);
        long timeStampAfter = System.currentTimeMillis();
        if(target.getClass().getCanonicalName().equals("com.app.hubert.guide.lifecycle.V4ListenerFragment")){
            UIComponentDispatcher.INSTANCE.onFragmentResumed(target,timeStampBefore,timeStampAfter);
        }
        return view;
    }

    @Insert(value = "onResume", mayCreateSuper = true)
    @Keep
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    public static void FragmentMethodWeaver_onResume(V4ListenerFragment target) {
        long timeStampBefore = System.currentTimeMillis();
        V4ListenerFragment.callSuperOnResume(target);
        long timeStampAfter = System.currentTimeMillis();
        if(target.getClass().getCanonicalName().equals("com.app.hubert.guide.lifecycle.V4ListenerFragment")){
            UIComponentDispatcher.INSTANCE.onFragmentCreated(target,timeStampBefore,timeStampAfter);
        }
    }

    @Insert(value = "onStart", mayCreateSuper = true)
    @Keep
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    public static void FragmentMethodWeaver_onStart(V4ListenerFragment target) {
        // The report is sent only after the base onStart returns, so the dispatcher always gets a
        // completed interval.
        long timeStampBefore = System.currentTimeMillis();
        V4ListenerFragment.callSuperOnStart(target);
        long timeStampAfter = System.currentTimeMillis();
        if(target.getClass().getCanonicalName().equals("com.app.hubert.guide.lifecycle.V4ListenerFragment")){
            UIComponentDispatcher.INSTANCE.onFragmentPaused(target,timeStampBefore,timeStampAfter);
        }
    }

    @Insert(value = "onViewCreated", mayCreateSuper = true)
    @Keep
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    public static void FragmentMethodWeaver_onViewCreated(@NonNull V4ListenerFragment target, @Nullable View view, Bundle savedInstanceState){
        long timeStampBefore = System.currentTimeMillis();
        // Runs the base onViewCreated with the same view and bundle the fragment received.
        V4ListenerFragment.callSuperOnViewCreated(target, view, savedInstanceState);
        long timeStampAfter = System.currentTimeMillis();
        if(target.getClass().getCanonicalName().equals("com.app.hubert.guide.lifecycle.V4ListenerFragment")){
            UIComponentDispatcher.INSTANCE.onFragmentDetached(target,timeStampBefore,timeStampAfter);
        }
    }
}
