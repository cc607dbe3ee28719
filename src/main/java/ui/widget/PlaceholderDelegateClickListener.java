/*
 * Click listener that lets an optional filter consume a click first, otherwise forwards it to the
 * PlaceholderLayout's errorClickListener, and then reports the click to SensorsData.
 */
package ui.widget;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.widget.PlaceholderLayout;

import kotlin.jvm.functions.Function1;

public final class PlaceholderDelegateClickListener implements View.OnClickListener {

    public final Function1 filter;
    public final PlaceholderLayout layout;

    public PlaceholderDelegateClickListener(Function1 filter, PlaceholderLayout placeholderLayout) {
        this.filter = filter;
        this.layout = placeholderLayout;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = PlaceholderLayout.ZERO_VALUE;
        Function1 function = this.filter;
        // a null result from the filter counts as not handled
        if (!(function != null && Boolean.TRUE.equals(function.invoke(view)))) {
            // The listener is read at click time, so one set on the layout after this listener was
            // created is still used; a null listener leaves only the tracking call.
            View.OnClickListener onClickListener = this.layout.errorClickListener;
            if (onClickListener != null) {
                onClickListener.onClick(view);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
