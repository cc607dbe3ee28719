/*
 * Adds timing around the activity lifecycle. Each of the three functions is tied to onCreate,
 * onResume or onStart of AppCompatActivity children, runs the activity's matching invoke method,
 * and reads wall-clock milliseconds just before and just after it. The start and end times go to
 * UIComponentDispatcher.INSTANCE only when the runtime class is exactly MallCashExtractActivity.
 * Only the onCreate hook touches the dispatcher's enabled flag.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import android.os.Bundle
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass
import androidx.annotation.Keep

internal class MallCashExtractActivityBoostWeave{
	companion object{
		@JvmStatic
		@Insert(
			value = "onCreate",
			mayCreateSuper = true,
		)
		@TargetClass(
			value = "androidx.appcompat.app.AppCompatActivity",
			scope = Scope.ALL_CHILDREN,
		)
		@Keep
		fun ActivityMethodWeaver_onCreate(
			thiz: MallCashExtractActivity,
			savedInstanceState: Bundle?,
		) {
			// The flag is set here and never cleared; once it is true, later calls skip the write.
			if (!UIComponentDispatcher.enabled) {
				UIComponentDispatcher.enabled = true
			}
			val start = System.currentTimeMillis()
			MallCashExtractActivity.`invokeOnCreate`(thiz, savedInstanceState)
			val end = System.currentTimeMillis()
			// A subclass has a different canonical name, so its timings are measured but not
			// reported. An anonymous class has a null canonical name and is skipped too.
			if (thiz.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_account.ui.MallCashExtractActivity") {
				UIComponentDispatcher.INSTANCE.onActivityCreated(thiz, start, end)
			}
		}
		@JvmStatic
		@Insert(
			value = "onResume",
			mayCreateSuper = true,
		)
		@TargetClass(
			value = "androidx.appcompat.app.AppCompatActivity",
			scope = Scope.ALL_CHILDREN,
		)
		@Keep
		fun ActivityMethodWeaver_onResume(
			thiz: MallCashExtractActivity,
		) {
			val start = System.currentTimeMillis()
			MallCashExtractActivity.`invokeOnResume`(thiz)
			val end = System.currentTimeMillis()
			if (thiz.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_account.ui.MallCashExtractActivity") {
				UIComponentDispatcher.INSTANCE.onActivityResumed(thiz, start, end)
			}
		}
		@JvmStatic
		@Insert(
			value = "onStart",
			mayCreateSuper = true,
		)
		@TargetClass(
			value = "androidx.appcompat.app.AppCompatActivity",
			scope = Scope.ALL_CHILDREN,
		)
		@Keep
		fun ActivityMethodWeaver_onStart(
			thiz: MallCashExtractActivity,
		) {
			val start = System.currentTimeMillis()
			MallCashExtractActivity.`invokeOnStart`(thiz)
			val end = System.currentTimeMillis()
			if (thiz.javaClass.canonicalName == "com.torveria.duapp.modules.du_mall_account.ui.MallCashExtractActivity") {
				UIComponentDispatcher.INSTANCE.onActivityStarted(thiz, start, end)
			}
		}
	}
}
