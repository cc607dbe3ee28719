/*
 * Wraps five lifecycle callbacks of QsnDetailH5Dialog with wall-clock timing and reports the start
 * and end times to UIComponentDispatcher. onCreate, onCreateView and onStart delegate to
 * QsnDetailBaseDialogWeaver, while onResume and onViewCreated go through the dialog's companion
 * helpers, which call the superclass method. Each method records a start time, runs its delegate,
 * records an end time and returns the delegate's result unchanged.
 */
package com.torveria.duapp.libs.seller_homes.qsn.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal class QsnDetailH5Dialog_boostWeave {
companion object {
@JvmStatic
@Insert(mayCreateSuper = true, value = "onCreate")
@TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
@Keep
fun FragmentMethodWeaver_onCreate(`this`: QsnDetailH5Dialog,
bundle: Bundle?): Unit {
val 开销_开始毫秒_FragmentWeaver = System.currentTimeMillis()
var ret : Unit
// The runtime class is checked, so a subclass is still timed but reports nothing. For an anonymous
// or local class getCanonicalName returns null, which also fails the comparison.
val cls = `this`.javaClass
ret = QsnDetailBaseDialogWeaver.FragmentMethodWeaver_onCreate(`this`, bundle)
val 开销_结束毫秒_FragmentWeaver = System.currentTimeMillis()
if ("com.torveria.duapp.libs.seller_homes.qsn.ui.QsnDetailH5Dialog" == cls.getCanonicalName()) {
// Both timestamps are passed, so the dispatcher receives the window rather than a duration.
UIComponentDispatcher.INSTANCE.onFragmentCreated(`this`, 开销_开始毫秒_FragmentWeaver, 开销_结束毫秒_FragmentWeaver)
}
return ret
}

@JvmStatic
@Insert(mayCreateSuper = true, value = "onCreateView")
@TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
@Keep
fun FragmentMethodWeaver_onCreateView(`this`: QsnDetailH5Dialog,
inflater: LayoutInflater?,
container: ViewGroup?,
bundle: Bundle?): View? {
val 开销_开始毫秒_FragmentWeaver = System.currentTimeMillis()
var ret : View?
val cls = `this`.javaClass
// The view from the delegate is returned as is, including null.
ret = QsnDetailBaseDialogWeaver.FragmentMethodWeaver_onCreateView(`this`, inflater, container, bundle)
val 开销_结束毫秒_FragmentWeaver = System.currentTimeMillis()
if ("com.torveria.duapp.libs.seller_homes.qsn.ui.QsnDetailH5Dialog" == cls.getCanonicalName()) {
UIComponentDispatcher.INSTANCE.onFragmentCreateView(`this`, 开销_开始毫秒_FragmentWeaver, 开销_结束毫秒_FragmentWeaver)
}
return ret
}

@JvmStatic
@Insert(mayCreateSuper = true, value = "onStart")
@TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
@Keep
fun FragmentMethodWeaver_onStart(`this`: QsnDetailH5Dialog): Unit {
val 开销_开始毫秒_FragmentWeaver = System.currentTimeMillis()
var ret : Unit
val cls = `this`.javaClass
ret = QsnDetailBaseDialogWeaver.FragmentMethodWeaver_onStart(`this`)
val 开销_结束毫秒_FragmentWeaver = System.currentTimeMillis()
if ("com.torveria.duapp.libs.seller_homes.qsn.ui.QsnDetailH5Dialog" == cls.getCanonicalName()) {
UIComponentDispatcher.INSTANCE.onFragmentStarted(`this`, 开销_开始毫秒_FragmentWeaver, 开销_结束毫秒_FragmentWeaver)
}
return ret
}

@JvmStatic
@Insert(mayCreateSuper = true, value = "onResume")
@TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
@Keep
fun FragmentMethodWeaver_onResume(`this`: QsnDetailH5Dialog): Unit {
val 开销_开始毫秒_FragmentWeaver = System.currentTimeMillis()
var ret : Unit
val cls = `this`.javaClass
// Unlike the first three methods, this reaches the superclass onResume through the companion
// helper rather than a base-dialog weaver method.
ret = QsnDetailH5Dialog.callSuperOnResume(`this`)
val 开销_结束毫秒_FragmentWeaver = System.currentTimeMillis()
if ("com.torveria.duapp.libs.seller_homes.qsn.ui.QsnDetailH5Dialog" == cls.getCanonicalName()) {
UIComponentDispatcher.INSTANCE.onFragmentResumed(`this`, 开销_开始毫秒_FragmentWeaver, 开销_结束毫秒_FragmentWeaver)
}
return ret
}

@JvmStatic
@Insert(mayCreateSuper = true, value = "onViewCreated")
@TargetClass(scope = Scope.ALL_CHILDREN, value = "androidx.fragment.app.Fragment")
@Keep
fun FragmentMethodWeaver_onViewCreated(`this`: QsnDetailH5Dialog,
view: View,
bundle: Bundle?): Unit {
val 开销_开始毫秒_FragmentWeaver = System.currentTimeMillis()
var ret : Unit
val cls = `this`.javaClass
ret = QsnDetailH5Dialog.callSuperOnViewCreated(`this`, view, bundle)
// The end time is taken after the super call returns, so the window covers all of its work.
val 开销_结束毫秒_FragmentWeaver = System.currentTimeMillis()
if ("com.torveria.duapp.libs.seller_homes.qsn.ui.QsnDetailH5Dialog" == cls.getCanonicalName()) {
UIComponentDispatcher.INSTANCE.onFragmentViewCreated(`this`, 开销_开始毫秒_FragmentWeaver, 开销_结束毫秒_FragmentWeaver)
}
return ret
}

}
}
