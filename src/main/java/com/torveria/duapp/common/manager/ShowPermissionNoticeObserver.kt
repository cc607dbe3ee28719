/*
 * Reacts to an activity's lifecycle events: a pause is recorded in the shared
 * ExposureStates.lastEvent, and only a resume that follows a recorded pause tears down the notice.
 */
package com.torveria.duapp.common.manager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

/**
 * 页面从后台返回时关闭提示弹窗、取消任务并移除自身
 */
class ShowPermissionNoticeObserver(
    private val dialogRef: Ref.ObjectRef<DialogFragment?>,
    private val job: Job,
    private val activity: AppCompatActivity
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                ExposureStates.lastEvent = Lifecycle.Event.ON_PAUSE
            }
            Lifecycle.Event.ON_RESUME -> {
                // A resume with no recorded pause before it is ignored.
                if (ExposureStates.lastEvent == Lifecycle.Event.ON_PAUSE){
                    ExposureStates.lastEvent = Lifecycle.Event.ON_RESUME
                    // The reference is null if the delayed job has not shown the dialog yet;
                    // cancelling the job then keeps it from appearing, and removing the observer
                    // ends further handling.
                    dialogRef.element?.dismiss()
                    job.cancel()
                    activity.lifecycle.removeObserver(this)
                }
            }
            else -> {

            }
        }
    }
}
