/*
 * Click listener that offers each click to an optional filter function and then reports the click
 * to the SensorsData auto-track helper.
 */
package ui.widget;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.widget.PlaceholderLayout;

import kotlin.jvm.functions.Function1;

public final class PlaceholderClickListener implements View.OnClickListener {

    public final Function1 filter;
    public final PlaceholderLayout layout;
    public final View view;

    public PlaceholderClickListener(Function1 filter, PlaceholderLayout placeholderLayout, View view) {
        this.filter = filter;
        this.layout = placeholderLayout;
        this.view = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = PlaceholderLayout.ZERO_VALUE;
        Function1 function = this.filter;
        // a null result from the filter counts as not handled
        if (!(function != null && Boolean.TRUE.equals(function.invoke(view)))) {
            this.layout.getClass();
        }
        // Tracking runs after the filter step whether or not the filter returned true, so every
        // click is reported.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
