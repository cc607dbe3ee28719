/*
 * Wraps the dialog's lifecycle calls in timing. Each hook takes a wall-clock timestamp, runs the
 * dialog's base lifecycle through its companion methods, takes a second timestamp, and passes both
 * to UIComponentDispatcher. The annotations name the Fragment method each hook is inserted into
 * and widen the target to all subclasses, and @Keep stops shrinking from removing the hooks.
 * Reporting is gated on the runtime class name, so only exact UserServiceInfoDialog instances are
 * reported. The resume hook differs because it calls reportOnResume, which also sends tracking.
 */
package com.torveria.duapp.modules.du_mall_common.order.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

// Each hook runs the lifecycle call and reports how long it took for this dialog class
@Insert(mayCreateSuper = true, value = "onCreate")
@TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
@Keep
fun FragmentMethodWeaver_onCreate(dialog: UserServiceInfoDialog, bundle: Bundle?) {
    // currentTimeMillis is wall-clock time, and both raw timestamps are passed on rather than a
    // computed duration.
    val startTimeMillis = System.currentTimeMillis()
    UserServiceInfoDialog.performOnCreate(dialog, bundle)
    val endTimeMillis = System.currentTimeMillis()
    // This needs an exact canonical-name match: a subclass, or a class with no canonical name,
    // still runs but is not reported.
    if (dialog.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_common.order.dialog.UserServiceInfoDialog") {
        UIComponentDispatcher.INSTANCE.onFragmentCreated(
            dialog,
            startTimeMillis,
            endTimeMillis
        )
    }
}

@Insert(mayCreateSuper = true, value = "onCreateView")
@TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
@Keep
fun FragmentMethodWeaver_onCreateView(
    dialog: UserServiceInfoDialog,
    layoutInflater: LayoutInflater,
    viewGroup: ViewGroup?,
    bundle: Bundle?
): View? {
    val startTimeMillis = System.currentTimeMillis()
    // The view is returned whether or not the timing is reported.
    val view = UserServiceInfoDialog.performOnCreateView(dialog, layoutInflater, viewGroup, bundle)
    val endTimeMillis = System.currentTimeMillis()
    if (dialog.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_common.order.dialog.UserServiceInfoDialog") {
        UIComponentDispatcher.INSTANCE.onFragmentCreateView(
            dialog,
            startTimeMillis,
            endTimeMillis
        )
    }
    return view
}

@Insert(mayCreateSuper = true, value = "onViewCreated")
@TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
@Keep
fun FragmentMethodWeaver_onViewCreated(
    dialog: UserServiceInfoDialog,
    view: View,
    bundle: Bundle?
) {
    val startTimeMillis = System.currentTimeMillis()
    UserServiceInfoDialog.performOnViewCreated(dialog, view, bundle)
    val endTimeMillis = System.currentTimeMillis()
    if (dialog.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_common.order.dialog.UserServiceInfoDialog") {
        UIComponentDispatcher.INSTANCE.onFragmentViewCreated(
            dialog,
            startTimeMillis,
            endTimeMillis
        )
    }
}

@Insert(mayCreateSuper = true, value = "onStart")
@TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
@Keep
fun FragmentMethodWeaver_onStart(dialog: UserServiceInfoDialog) {
    val startTimeMillis = System.currentTimeMillis()
    // The timed span covers only the base onStart call.
    UserServiceInfoDialog.performOnStart(dialog)
    val endTimeMillis = System.currentTimeMillis()
    if (dialog.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_common.order.dialog.UserServiceInfoDialog") {
        UIComponentDispatcher.INSTANCE.onFragmentStarted(dialog, startTimeMillis, endTimeMillis)
    }
}

@Insert(mayCreateSuper = true, value = "onResume")
@TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
@Keep
fun FragmentMethodWeaver_onResume(dialog: UserServiceInfoDialog) {
    val startTimeMillis = System.currentTimeMillis()
    // Here the timed span also covers the pageview tracking in reportOnResume, not just
    // super.onResume.
    UserServiceInfoDialog.reportOnResume(dialog)
    val endTimeMillis = System.currentTimeMillis()
    if (dialog.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_common.order.dialog.UserServiceInfoDialog") {
        UIComponentDispatcher.INSTANCE.onFragmentResumed(
            dialog,
            startTimeMillis,
            endTimeMillis
        )
    }
}
