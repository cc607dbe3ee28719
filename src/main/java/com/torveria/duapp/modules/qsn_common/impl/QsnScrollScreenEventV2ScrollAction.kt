/*
 * V2 scroll callback taking a RecyclerView and two integers; every argument is ignored and nothing
 * happens.
 */
package com.torveria.duapp.modules.qsn_common.impl

import androidx.recyclerview.widget.RecyclerView

internal class QsnScrollScreenEventV2ScrollAction : (RecyclerView, Int, Int) -> Unit {

    override fun invoke(p: RecyclerView, p1: Int, p2: Int) {
    }
}
