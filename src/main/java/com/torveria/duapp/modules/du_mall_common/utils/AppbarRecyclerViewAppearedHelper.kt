/*
 * RecyclerView helper subclass that only forwards its view to RecyclerViewAppearHelper.
 */
package com.torveria.duapp.modules.du_mall_common.utils

import androidx.recyclerview.widget.RecyclerView

class AppbarRecyclerViewAppearedHelper(view: RecyclerView) : RecyclerViewAppearHelper(view)
