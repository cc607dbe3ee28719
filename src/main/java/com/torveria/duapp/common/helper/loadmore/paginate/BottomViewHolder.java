package com.torveria.duapp.common.helper.loadmore.paginate;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The holder of a paginated list's bottom (load-more) row; the wrapped adapter never binds it.
 */
public class BottomViewHolder extends RecyclerView.ViewHolder {
    public BottomViewHolder(View itemView) {
        super(itemView);
    }
}
