/*
 * Adapter data observer that overrides onChanged with an empty body; the other change callbacks
 * keep RecyclerView's base behaviour.
 */
package com.torveria.duapp.common.exposure

import androidx.recyclerview.widget.RecyclerView

internal class DataObservableValueObserver : RecyclerView.AdapterDataObserver() {


    override fun onChanged() {

    }

}
