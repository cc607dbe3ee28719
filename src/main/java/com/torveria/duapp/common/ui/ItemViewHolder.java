/*
 * Holds up to three views for a row: title, subtitle and content, each of which may be null.
 */
package com.torveria.duapp.common.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

@Deprecated
public final class ItemViewHolder {
    @Nullable
    public TextView titleView;
    @Nullable
    public TextView subtitleView;
    @Nullable
    public View contentView;
}
