package com.torveria.duapp.libs.statemanager

import android.app.Activity
import android.view.ViewGroup

/** Finds where an activity's state views go: over its content view. */
class ActivityStateHelper(private val activity: Activity) {
    fun container(): ViewGroup = activity.findViewById(android.R.id.content)
}
