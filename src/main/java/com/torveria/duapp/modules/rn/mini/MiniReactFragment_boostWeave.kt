/*
 * Runs each routed Fragment lifecycle step of MiniReactFragment and times it with wall-clock start
 * and end marks. UIComponentDispatcher receives the timings only when the runtime class is exactly
 * MiniReactFragment, so subclasses run the same steps without being reported. onCreate, onStart,
 * onResume and onViewCreated only call the matching companion perform method. onCreateView does
 * the real work: it builds the launch bundle, asks the delegate for the ReactRootView, starts the
 * render timeout task and picks the view returned for the current environment.
 */
package com.torveria.duapp.modules.rn.mini

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import com.melnetec.seller.R
import com.facebook.react.bridge.UiThreadUtil
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass
import com.torveria.duapp.common.utils.compatscreen.CompatScreenClickListener
import com.torveria.duapp.modules.rn.MiniApi
import com.torveria.duapp.modules.rn.MiniConstants
import com.torveria.duapp.modules.rn.utils.MiniReporter
import boost.UIComponentDispatcher
import kotlin.jvm.internal.Intrinsics

internal object MiniReactFragment_boostWeave {
    @JvmStatic
    @Insert(
        mayCreateSuper = true,
        value = "onCreateView"
    )
    @TargetClass(
        scope = Scope.ALL_CHILDREN,
        value = "androidx.fragment.app.Fragment"
    )
    @Keep
    fun FragmentMethodWeaver_onCreateView(
        @NonNull fragment: MiniReactFragment,
        @Nullable inflater: LayoutInflater?,
        @Nullable container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reads launchOptions and delegate, so onAttach and performOnCreate must already have run.
        val start = System.currentTimeMillis()
        val miniKey = fragment.launchOptions.miniKey
        // The same params bundle is stored under both "params" and "launchParams".
        val miniBundle = Bundle().also {
            it.putString("miniId", miniKey.miniId)
            it.putString("page", fragment.launchOptions.page)
            it.putString("miniUUID", fragment.launchOptions.rnSessionID)
            it.putBundle("params", fragment.launchOptions.params)
            it.putBundle("launchParams", fragment.launchOptions.params)
            it.putString("bundleVersion", miniKey.version)
            it.putString("miniVersion", miniKey.miniVersion)
            it.putString("routerURL", fragment.launchOptions.routerURL)
            // entryTime is added only once onAttach has recorded an attach time; for
            // NewMiniReactFragment attachTimeMillis stays 0, so it is left out.
            if (fragment.attachTimeMillis > 0L) {
                it.putString("entryTime", fragment.attachTimeMillis.toString())
            }
        }
        val nativeBundle = Bundle().also {
            // A develop launch reports "develop"; any other launch reports
            // MiniApi.environmentName.
            it.putString(
                "mode", if (fragment.launchOptions.isDevelop) {
                    "develop"
                } else {
                    MiniApi.environmentName
                }
            )
            it.putString("SDKVersion", MiniConstants.sdkVersion.toString())
        }
        // The root view receives the nested nativeInfo and miniInfo bundles and the openWay value
        // as a string.
        val combinedBundle = Bundle().also {
            it.putBundle("nativeInfo", nativeBundle)
            it.putBundle("miniInfo", miniBundle)
            it.putString(
                "openWay",
                fragment.launchOptions.openWay.value.toString()
            )
        }
        MiniReporter.report(
            5, fragment.launchOptions, "rn_bridge_launch",
            "rn_is_view" to "true",
            "rn_launch_status" to "create"
        )

        // A null delegate yields a null root view; the timeout polling then never starts.
        fragment.rootView = fragment.delegate?.createRootView(
            fragment.hostActivity, combinedBundle, fragment
        )
        if (fragment.rootView != null) {
            UiThreadUtil.runOnUiThread(fragment.renderTimeoutTask)
        }
        // A develop launch wraps the root view in the debug layout with the settings view and the
        // DEBUG button. The "debug" environment uses the same layout with only the DEBUG button.
        // Any other case returns the root view itself, which may be null.
        val root = if (fragment.launchOptions.isDevelop) {
            // Both debug branches throw if the inflater is null.
            val rootView = inflater!!.inflate(
                R.layout.rn_view_debug,
                container, false
            ) as ViewGroup
            fragment.rootView?.let { rootView.addView(it) }
            // The settings view is added after the root view, so it is drawn above it.
            val sttingView = LayoutInflater.from(rootView.context).inflate(
                R.layout.rn_view_setting,
                rootView, false
            )
            rootView.addView(sttingView)
            rootView.findViewById<View>(R.id.btn_setting)?.setOnClickListener(MiniOptionClickListener(fragment, 0))
            rootView.findViewById<View>(R.id.btn_setting_extend)
                ?.setOnClickListener(CompatScreenClickListener(1, fragment, sttingView))
            fragment.inflateDebugInfoView(rootView, combinedBundle)
            rootView
        } else if (Intrinsics.areEqual(MiniApi.environmentName, "debug")) {
            val rootView = inflater!!.inflate(
                R.layout.rn_view_debug,
                container, false
            ) as ViewGroup
            fragment.rootView?.let { rootView.addView(it) }
            fragment.inflateDebugInfoView(rootView, combinedBundle)
            rootView
        } else {
            fragment.rootView
        }
        val end = System.currentTimeMillis()
        // The exact-name check excludes subclasses, whose canonical names differ; the same check
        // guards each method below.
        if (fragment.javaClass.canonicalName == "com.torveria.duapp.modules.rn.mini.MiniReactFragment") {
            UIComponentDispatcher.INSTANCE.onFragmentCreateView(fragment, start, end)
        }
        return root
    }

    @JvmStatic
    @Insert(
        mayCreateSuper = true,
        value = "onCreate"
    )
    @TargetClass(
        scope = Scope.ALL_CHILDREN,
        value = "androidx.fragment.app.Fragment"
    )
    @Keep
    fun FragmentMethodWeaver_onCreate(
        fragment: MiniReactFragment,
        savedInstanceState: Bundle?
    ) {
        val start = System.currentTimeMillis()
        MiniReactFragment.performOnCreate(fragment, savedInstanceState)
        val end = System.currentTimeMillis()
        if (fragment.javaClass.canonicalName == "com.torveria.duapp.modules.rn.mini.MiniReactFragment") {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(fragment, start, end)
        }
    }

    @JvmStatic
    @Insert(
        mayCreateSuper = true,
        value = "onStart"
    )
    @TargetClass(
        scope = Scope.ALL_CHILDREN,
        value = "androidx.fragment.app.Fragment"
    )
    @Keep
    fun FragmentMethodWeaver_onStart(
        fragment: MiniReactFragment
    ) {
        val start = System.currentTimeMillis()
        MiniReactFragment.performOnStart(fragment)
        val end = System.currentTimeMillis()
        if (fragment.javaClass.canonicalName == "com.torveria.duapp.modules.rn.mini.MiniReactFragment") {
            UIComponentDispatcher.INSTANCE.onFragmentStarted(fragment, start, end)
        }
    }

    @JvmStatic
    @Insert(
        mayCreateSuper = true,
        value = "onResume"
    )
    @TargetClass(
        scope = Scope.ALL_CHILDREN,
        value = "androidx.fragment.app.Fragment"
    )
    @Keep
    fun FragmentMethodWeaver_onResume(
        fragment: MiniReactFragment
    ) {
        val start = System.currentTimeMillis()
        MiniReactFragment.performOnResume(fragment)
        val end = System.currentTimeMillis()
        if (fragment.javaClass.canonicalName == "com.torveria.duapp.modules.rn.mini.MiniReactFragment") {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(fragment, start, end)
        }
    }
    @JvmStatic
    @Insert(
        mayCreateSuper = true,
        value = "onViewCreated"
    )
    @TargetClass(
        scope = Scope.ALL_CHILDREN,
        value = "androidx.fragment.app.Fragment"
    )
    @Keep
    fun FragmentMethodWeaver_onViewCreated(
        @NonNull fragment: MiniReactFragment,
        view: View,
        savedInstanceState: Bundle?
    ) {
        val start = System.currentTimeMillis()
        MiniReactFragment.performOnViewCreated(fragment, view, savedInstanceState)
        val end = System.currentTimeMillis()
        if (fragment.javaClass.canonicalName == "com.torveria.duapp.modules.rn.mini.MiniReactFragment") {
            UIComponentDispatcher.INSTANCE.onFragmentViewCreated(fragment, start, end)
        }
    }
}
