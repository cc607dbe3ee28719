/*
 * Parcelable task-center entry whose mutable isFromCache flag decides whether network-data
 * handling runs.
 */
package com.torveria.duapp.modules.du_mall_account.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Description: 任务中心 model
 */
@Parcelize
data class TaskCenterInfo(
	val icon: String? = null,
	val url: String? = null,
	val extInfo: TaskCenterInfoExtInfo? = null,
	var isFromCache: Boolean = false,
) : Parcelable {
	/**
	 * Runs block only when isFromCache is false at call time, so copies flagged as cached skip it.
	 */
	fun interceptNetData(block: () -> Unit) {
		if (isFromCache) return
		block()
	}
}
