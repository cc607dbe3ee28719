/*
 * Wraps five lifecycle callbacks of GoodsFlowPackedButtonDialog with wall-clock timing. Each
 * function records the time, runs the dialog's Fragment implementation through the matching
 * invokeSuper helper, records the time again, and passes the dialog and both timestamps to
 * UIComponentDispatcher. The Insert and TargetClass annotations name the Fragment method each
 * function stands in for, across Fragment and all its subclasses. Reporting happens only when the
 * runtime class is exactly this dialog.
 */
package com.torveria.duapp.modules.du_mall_common.seller.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass

internal class GoodsFlowPackedButtonDialog_boostWeave {
	companion object {

		@Insert(value = "onCreate", mayCreateSuper = true)
		@TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
		@Keep
		@JvmStatic
		fun FragmentMethodWeaver_onCreate(dialog: GoodsFlowPackedButtonDialog, bundle: Bundle?) {
			// System.currentTimeMillis is wall-clock time, so a clock change during the call skews
			// the span. For example, 1000 and 1012 mean 12 ms spent in the super call.
			var startTime = System.currentTimeMillis();
			GoodsFlowPackedButtonDialog.invokeSuperOnCreate(dialog, bundle)
			var endTime = System.currentTimeMillis();
			// A subclass of the dialog has a different canonical name, so it still runs the super
			// call but reports nothing. An anonymous class has a null canonical name and also
			// fails the check.
			if (dialog.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_common.seller.dialog.GoodsFlowPackedButtonDialog") {
				UIComponentDispatcher.INSTANCE.onFragmentAttached(dialog, startTime, endTime);
			}
		}

		@Insert(value = "onCreateView", mayCreateSuper = true)
		@TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
		@Keep
		@JvmStatic
		fun FragmentMethodWeaver_onCreateView(dialog: GoodsFlowPackedButtonDialog, layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
			var startTime = System.currentTimeMillis();
			// The view from the Fragment implementation is returned unchanged, so timing does not
			// alter what onCreateView yields.
			var view = GoodsFlowPackedButtonDialog.invokeSuperOnCreateView(dialog, layoutInflater, viewGroup, bundle)
			var endTime = System.currentTimeMillis();
			if (dialog.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_common.seller.dialog.GoodsFlowPackedButtonDialog") {
				UIComponentDispatcher.INSTANCE.onFragmentResumed(dialog, startTime, endTime);
			}
			return view
		}

		@Insert(value = "onResume", mayCreateSuper = true)
		@TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
		@Keep
		@JvmStatic
		fun FragmentMethodWeaver_onResume(dialog: GoodsFlowPackedButtonDialog) {
			var startTime = System.currentTimeMillis();
			// The dispatcher is called only after the super call returns, so the reported span
			// covers the full onResume work.
			GoodsFlowPackedButtonDialog.invokeSuperOnResume(dialog)
			var endTime = System.currentTimeMillis();
			if (dialog.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_common.seller.dialog.GoodsFlowPackedButtonDialog") {
				UIComponentDispatcher.INSTANCE.onFragmentCreated(dialog, startTime, endTime);
			}
		}

		@Insert(value = "onStart", mayCreateSuper = true)
		@TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
		@Keep
		@JvmStatic
		fun FragmentMethodWeaver_onStart(dialog: GoodsFlowPackedButtonDialog) {
			var startTime = System.currentTimeMillis();
			// Same timing pattern as the other callbacks, with both timestamps taken around the
			// super call.
			GoodsFlowPackedButtonDialog.invokeSuperOnStart(dialog)
			var endTime = System.currentTimeMillis();
			if (dialog.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_common.seller.dialog.GoodsFlowPackedButtonDialog") {
				UIComponentDispatcher.INSTANCE.onFragmentPaused(dialog, startTime, endTime);
			}
		}

		@Insert(value = "onViewCreated", mayCreateSuper = true)
		@TargetClass(value = "androidx.fragment.app.Fragment", scope = Scope.ALL_CHILDREN)
		@Keep
		@JvmStatic
		fun FragmentMethodWeaver_onViewCreated(dialog: GoodsFlowPackedButtonDialog, view: View, bundle: Bundle?) {
			var startTime = System.currentTimeMillis();
			// onViewCreated has no result, so nothing is returned after the report.
			GoodsFlowPackedButtonDialog.invokeSuperOnViewCreated(dialog, view, bundle)
			var endTime = System.currentTimeMillis();
			if (dialog.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_common.seller.dialog.GoodsFlowPackedButtonDialog") {
				UIComponentDispatcher.INSTANCE.onFragmentDetached(dialog, startTime, endTime);
			}
		}

	}

}
