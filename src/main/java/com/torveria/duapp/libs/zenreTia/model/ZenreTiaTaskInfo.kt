/*
 * Identifies a task by id, model name and model id; Parcelize generates its Parcelable code and
 * Keep stops shrinking from removing it.
 */
package com.torveria.duapp.libs.zenreTia.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class ZenreTiaTaskInfo(
    /**
     * 任务id
     */
    val taskId: String,
    /**
     * 模型名
     */
    val modelName: String,
    /**
     * 组件id
     */
    val modelId: String
) : Parcelable
