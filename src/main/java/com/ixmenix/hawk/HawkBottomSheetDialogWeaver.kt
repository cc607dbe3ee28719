/*
 * Times HawkBottomSheetDialog's lifecycle callbacks. Each function reads the wall-clock time, runs
 * the next step of the chain, reads the time again and passes both times to UIComponentDispatcher.
 * onCreate, onCreateView and onStart continue into HawkBottomDialogWeaver, while onResume and
 * onViewCreated go back into HawkBottomSheetDialog's companion. The annotations name the Fragment
 * method each function targets, and @Keep stops code shrinking from removing them.
 */
package com.ixmenix.hawk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal object HawkBottomSheetDialogWeaver {

    @Insert(value = "onCreate", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    @JvmStatic
    public fun FragmentMethodWeaver_onCreate(_this: HawkBottomSheetDialog, savedInstanceState: Bundle?) {
        // The timestamps bracket only the chained call. The dispatcher is notified only when the
        // runtime class's canonical name equals this exact class, so subclasses run the same chain
        // without being reported. Anonymous subclasses have a null canonical name, which also
        // compares unequal.
        val startTs = System.currentTimeMillis()
        val weavedClsName = "com.ixmenix.hawk.HawkBottomSheetDialog"
        val superCallCls = _this.javaClass
        HawkBottomDialogWeaver.FragmentMethodWeaver_onCreate(_this, savedInstanceState)
        val endTs = System.currentTimeMillis()
        if (superCallCls.canonicalName.equals(weavedClsName)) {
            UIComponentDispatcher.INSTANCE.onFragmentAttached(_this, startTs, endTs)
        }
    }

    @Insert(value = "onCreateView", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    @JvmStatic
    public fun FragmentMethodWeaver_onCreateView(_this: HawkBottomSheetDialog, inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns the chained view unchanged; timing and reporting do not touch it.
        val startTs = System.currentTimeMillis()
        val weavedClsName = "com.ixmenix.hawk.HawkBottomSheetDialog"
        val superCallCls = _this.javaClass
        val result = HawkBottomDialogWeaver.FragmentMethodWeaver_onCreateView(_this, inflater, container, savedInstanceState)
        val endTs = System.currentTimeMillis()
        if (superCallCls.canonicalName.equals(weavedClsName)) {
            UIComponentDispatcher.INSTANCE.onFragmentResumed(_this, startTs, endTs)
        }
        return result
    }

    /**
     * Same timing pattern, reported through a different dispatcher callback.
     */
    @Insert(value = "onStart", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    @JvmStatic
    public fun FragmentMethodWeaver_onStart(_this: HawkBottomSheetDialog) {
        val startTs = System.currentTimeMillis()
        val weavedClsName = "com.ixmenix.hawk.HawkBottomSheetDialog"
        val superCallCls = _this.javaClass
        HawkBottomDialogWeaver.FragmentMethodWeaver_onStart(_this)
        val endTs = System.currentTimeMillis()
        if (superCallCls.canonicalName.equals(weavedClsName)) {
            UIComponentDispatcher.INSTANCE.onFragmentPaused(_this, startTs, endTs)
        }
    }

    @Insert(value = "onResume", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    @JvmStatic
    public fun FragmentMethodWeaver_onResume(_this: HawkBottomSheetDialog) {
        val startTs = System.currentTimeMillis()
        val weavedClsName = "com.ixmenix.hawk.HawkBottomSheetDialog"
        val superCallCls = _this.javaClass
        // Reaches the real onResume through performResume and resumeBase.
        HawkBottomSheetDialog.performResume(_this)
        val endTs = System.currentTimeMillis()
        if (superCallCls.canonicalName.equals(weavedClsName)) {
            UIComponentDispatcher.INSTANCE.onFragmentCreated(_this, startTs, endTs)
        }
    }

    @Insert(value = "onViewCreated", mayCreateSuper = true)
    @TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
    @Keep
    @JvmStatic
    public fun FragmentMethodWeaver_onViewCreated(_this: HawkBottomSheetDialog, view: View, savedInstanceState: Bundle?) {
        val startTs = System.currentTimeMillis()
        val weavedClsName = "com.ixmenix.hawk.HawkBottomSheetDialog"
        val superCallCls = _this.javaClass
        // The measured span covers the base onViewCreated and the behavior checks, but not the
        // posted peek-height work, which runs later.
        HawkBottomSheetDialog.setupBottomSheet(_this, view, savedInstanceState)
        val endTs = System.currentTimeMillis()
        if (superCallCls.canonicalName.equals(weavedClsName)) {
            UIComponentDispatcher.INSTANCE.onFragmentDetached(_this, startTs, endTs)
        }
    }

}
