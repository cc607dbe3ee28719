/*
 * Clickable text span drawn without an underline; a click only reports the view to the auto-track
 * helper. Both methods are final, so subclasses cannot change either.
 */
package ui.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.jetbrains.annotations.NotNull;

/** 去掉下划线的 span */
public abstract class NoUnderlineSpan extends ClickableSpan {
    @Override
    @SensorsDataInstrumented
    public final void onClick(@NotNull View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public final void updateDrawState(@NotNull TextPaint ds) {
        super.updateDrawState(ds);
        // Must come after super, which turns the underline on.
        ds.setUnderlineText(false);
    }
}
