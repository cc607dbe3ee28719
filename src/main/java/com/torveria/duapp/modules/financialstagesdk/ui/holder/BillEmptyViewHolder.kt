/*
 * Wraps a caller-supplied view as a list row, with no binding logic.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BillEmptyViewHolder(val emptyView: View) : RecyclerView.ViewHolder(emptyView)
