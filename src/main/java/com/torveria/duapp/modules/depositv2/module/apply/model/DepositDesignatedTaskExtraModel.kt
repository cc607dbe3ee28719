/*
 * Holds a nullable title and task-limit text as a mutable, parcelable value that can be passed
 * between Android components.
 */
package com.torveria.duapp.modules.depositv2.module.apply.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
public final data class DepositDesignatedTaskExtraModel(var title: String?, var taskLimitText: TaskLimitTextModel?) : Parcelable {
    /**
     * Concatenation prints a null field as the word null.
     */
    override fun toString(): String {
        return "DepositDesignatedTaskExtraModel(title=" + this.title + ", taskLimitText=" + this.taskLimitText + ")"
    }
}
