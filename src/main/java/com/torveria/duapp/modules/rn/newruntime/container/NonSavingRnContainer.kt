/*
 * A FrameLayout whose overridden dispatchSaveInstanceState does nothing, so its children's view
 * state is never saved.
 */
package com.torveria.duapp.modules.rn.newruntime.container

import android.content.Context
import android.os.Parcelable
import android.util.SparseArray
import android.widget.FrameLayout

internal class NonSavingRnContainer(context: Context) : FrameLayout(context) {
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) = Unit
}
