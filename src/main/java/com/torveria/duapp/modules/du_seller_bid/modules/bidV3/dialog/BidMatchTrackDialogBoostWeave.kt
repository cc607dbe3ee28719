/*
 * Wraps five lifecycle callbacks of BidMatchTrackDialog with timing. Each function records the
 * wall-clock time, runs the superclass path through the dialog's bridge (or through trackExposure
 * for onResume), records the time again and passes both stamps to UIComponentDispatcher. A report
 * is sent only when the runtime class's canonical name is exactly BidMatchTrackDialog. The
 * annotations name the Fragment method each function is inserted into and apply to all Fragment
 * subclasses. @Keep stops code shrinking from removing the functions.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

@Insert(mayCreateSuper = true, value = "onResume")
@TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
@Keep
fun BidMatchTrackDialog.FragmentMethodWeaver_onResume() {
    val beforeWeaveTime = System.currentTimeMillis()
    // For resume the wrapped work is trackExposure, so the measured span covers super.onResume
    // plus the exposure event.
    trackExposure()
    val afterWeaveTime = System.currentTimeMillis()
    // A subclass has a different canonical name, and a local or anonymous class has none (null),
    // so both fail this test and nothing is reported.
    val isCurrentPageAop =
        javaClass.canonicalName == "com.torveria.duapp.modules.du_seller_bid.modules.bidV3.dialog.BidMatchTrackDialog"
    if (isCurrentPageAop) {
        // The gap between the stamps is the time spent in the wrapped call; for example, 1000 and
        // 1012 give 12 ms.
        UIComponentDispatcher.INSTANCE.onFragmentResumed(this, beforeWeaveTime, afterWeaveTime)
    }
}

@Insert(mayCreateSuper = true, value = "onCreate")
@TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
@Keep
fun BidMatchTrackDialog.FragmentMethodWeaver_onCreate(savedInstanceState: Bundle?) {
    val beforeWeaveTime = System.currentTimeMillis()
    // This is the only route to the superclass onCreate, because the dialog's onCreate override
    // delegates to this function.
    callOnCreate(savedInstanceState)
    val afterWeaveTime = System.currentTimeMillis()
    val isCurrentPageAop =
        this@FragmentMethodWeaver_onCreate.javaClass.canonicalName == "com.torveria.duapp.modules.du_seller_bid.modules.bidV3.dialog.BidMatchTrackDialog"
    if (isCurrentPageAop) {
        UIComponentDispatcher.INSTANCE.onFragmentCreated(this, beforeWeaveTime, afterWeaveTime)
    }
}

@Insert(mayCreateSuper = true, value = "onStart")
@TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
@Keep
fun BidMatchTrackDialog.FragmentMethodWeaver_onStart() {
    val beforeWeaveTime = System.currentTimeMillis()
    callOnStart()
    val afterWeaveTime = System.currentTimeMillis()
    val isCurrentPageAop =
        this@FragmentMethodWeaver_onStart.javaClass.canonicalName == "com.torveria.duapp.modules.du_seller_bid.modules.bidV3.dialog.BidMatchTrackDialog"
    if (isCurrentPageAop) {
        UIComponentDispatcher.INSTANCE.onFragmentStarted(this, beforeWeaveTime, afterWeaveTime)
    }
}

@Insert(mayCreateSuper = true, value = "onCreateView")
@TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
@Keep
fun BidMatchTrackDialog.FragmentMethodWeaver_onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
): View? {
    val beforeWeaveTime = System.currentTimeMillis()
    // The superclass view is held and returned after the report, without being changed by this
    // function.
    val result = callOnCreateView(inflater, container, savedInstanceState)
    val afterWeaveTime = System.currentTimeMillis()
    val isCurrentPageAop =
        this@FragmentMethodWeaver_onCreateView.javaClass.canonicalName == "com.torveria.duapp.modules.du_seller_bid.modules.bidV3.dialog.BidMatchTrackDialog"
    if (isCurrentPageAop) {
        UIComponentDispatcher.INSTANCE.onFragmentCreateView(this, beforeWeaveTime, afterWeaveTime)
    }
    return result
}

@Insert(mayCreateSuper = true, value = "onViewCreated")
@TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
@Keep
fun BidMatchTrackDialog.FragmentMethodWeaver_onViewCreated(
    view: View,
    savedInstanceState: Bundle?
) {
    val beforeWeaveTime = System.currentTimeMillis()
    // As in the other wrappers, the stamps surround only the superclass call and not the report.
    callOnViewCreated(view, savedInstanceState)
    val afterWeaveTime = System.currentTimeMillis()
    val isCurrentPageAop =
        this@FragmentMethodWeaver_onViewCreated.javaClass.canonicalName == "com.torveria.duapp.modules.du_seller_bid.modules.bidV3.dialog.BidMatchTrackDialog"
    if (isCurrentPageAop) {
        UIComponentDispatcher.INSTANCE.onFragmentViewCreated(this, beforeWeaveTime, afterWeaveTime)
    }
}
