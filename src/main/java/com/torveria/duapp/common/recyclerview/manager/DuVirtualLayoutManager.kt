package com.torveria.duapp.common.recyclerview.manager

import android.content.Context
import com.alibaba.android.vlayout.VirtualLayoutManager

/**
 * The layout manager of the Du list pages: lays out a DuDelegateAdapter's sections with their
 * layout helpers.
 */
open class DuVirtualLayoutManager(context: Context) : VirtualLayoutManager(context)
