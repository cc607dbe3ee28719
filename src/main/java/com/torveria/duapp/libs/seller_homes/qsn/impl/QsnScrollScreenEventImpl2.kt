/*
 * Scroll callback taking a RecyclerView and two Int offsets; every call throws
 * NullPointerException.
 */
package com.torveria.duapp.libs.seller_homes.qsn.impl

import androidx.recyclerview.widget.RecyclerView

class QsnScrollScreenEventImpl2 : ((RecyclerView, Int, Int) -> Unit) {

    override fun invoke(view: RecyclerView, x: Int, y: Int) {
        throw NullPointerException()
    }
}
