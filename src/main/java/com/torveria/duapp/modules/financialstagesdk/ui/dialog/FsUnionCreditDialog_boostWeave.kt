/*
 * Wraps five Fragment lifecycle steps of FsUnionCreditDialog with timing. Each function records
 * currentTimeMillis before and after calling back into the dialog (callOn* or reportOnResume),
 * then passes both timestamps to UIComponentDispatcher. The annotations target the named method on
 * Fragment and all its subclasses with mayCreateSuper, and @Keep stops code shrinkers from
 * removing or renaming them. The dispatcher is reached only when the runtime class's canonical
 * name exactly matches FsUnionCreditDialog.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.dialog

import androidx.annotation.Keep
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass
import boost.UIComponentDispatcher

@TargetClass(
    value="androidx.fragment.app.Fragment",
    scope=Scope.ALL_CHILDREN
)
@Insert(
    value="onCreate",
    mayCreateSuper=true
)
@Keep
fun com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsUnionCreditDialog.`FragmentMethodWeaver_onCreate`(
    bundle: android.os.Bundle?
) {
    // Wall-clock milliseconds, unlike the elapsedRealtime clock used by the dialog's click
    // debounce.
    val startTimestamp:Long = java.lang.System.currentTimeMillis()
callOnCreate(bundle); val endTimestamp:Long = java.lang.System.currentTimeMillis()
// Exact name match: a subclass has a different canonical name and skips the report, and an
// anonymous class has a null one and skips it too.
if(javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsUnionCreditDialog") {UIComponentDispatcher.INSTANCE.onFragmentAttached(this, startTimestamp, endTimestamp)}
}

@TargetClass(
    value="androidx.fragment.app.Fragment",
    scope=Scope.ALL_CHILDREN
)
@Insert(
    value="onCreateView",
    mayCreateSuper=true
)
@Keep
fun com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsUnionCreditDialog.`FragmentMethodWeaver_onCreateView`(
    inflater: android.view.LayoutInflater,
    container: android.view.ViewGroup?,
    savedInstanceState: android.os.Bundle?
): android.view.View? {
    val startTimestamp:Long = java.lang.System.currentTimeMillis()
// The superclass's view is returned unchanged once timing is recorded.
val view:android.view.View? = callOnCreateView(inflater, container, savedInstanceState); val endTimestamp:Long = java.lang.System.currentTimeMillis()
if(javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsUnionCreditDialog") {UIComponentDispatcher.INSTANCE.onFragmentResumed(this, startTimestamp, endTimestamp)}
return view
}

@TargetClass(
    value="androidx.fragment.app.Fragment",
    scope=Scope.ALL_CHILDREN
)
@Insert(
    value="onResume",
    mayCreateSuper=true
)
@Keep
fun com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsUnionCreditDialog.`FragmentMethodWeaver_onResume`(
) {
    val startTimestamp:Long = java.lang.System.currentTimeMillis()
// reportOnResume includes both super.onResume and the page-view tracking, so the measured span
// covers the analytics call as well.
reportOnResume(); val endTimestamp:Long = java.lang.System.currentTimeMillis()
if(javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsUnionCreditDialog") {UIComponentDispatcher.INSTANCE.onFragmentCreated(this, startTimestamp, endTimestamp)}
}

@TargetClass(
    value="androidx.fragment.app.Fragment",
    scope=Scope.ALL_CHILDREN
)
@Insert(
    value="onStart",
    mayCreateSuper=true
)
@Keep
fun com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsUnionCreditDialog.`FragmentMethodWeaver_onStart`(
) {
    val startTimestamp:Long = java.lang.System.currentTimeMillis()
// The end timestamp is taken only after super.onStart has returned.
callOnStart(); val endTimestamp:Long = java.lang.System.currentTimeMillis()
if(javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsUnionCreditDialog") {UIComponentDispatcher.INSTANCE.onFragmentPaused(this, startTimestamp, endTimestamp)}
}

@TargetClass(
    value="androidx.fragment.app.Fragment",
    scope=Scope.ALL_CHILDREN
)
@Insert(
    value="onViewCreated",
    mayCreateSuper=true
)
@Keep
fun com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsUnionCreditDialog.`FragmentMethodWeaver_onViewCreated`(
    view: android.view.View,
    savedInstanceState: android.os.Bundle?
) {
    val startTimestamp:Long = java.lang.System.currentTimeMillis()
// The dispatcher call follows super.onViewCreated, so the timing covers only the superclass work.
callOnViewCreated(view, savedInstanceState); val endTimestamp:Long = java.lang.System.currentTimeMillis()
if(javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsUnionCreditDialog") {UIComponentDispatcher.INSTANCE.onFragmentDetached(this, startTimestamp, endTimestamp)}
}
