package app.ui;

import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melnetec.seller.R;

import io.noties.markwon.ext.tables.TableRowSpan;

/**
 * On detach, clears the invalidator of every TableRowSpan in the text, then removes itself and the scheduler
 * tag, so it fires only once per registration.
 */
public final class TableDetachListener implements View.OnAttachStateChangeListener {

    public final TextView textView;

    public TableDetachListener(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {

        final CharSequence text = textView.getText();
        final Object[] spans;
        // Empty or non-Spanned text holds no spans, so nothing is cleared.
        if (TextUtils.isEmpty(text)
                || !(text instanceof Spanned)) {
            spans = null;
        } else {
            spans = ((Spanned) text).getSpans(0, text.length(), TableRowSpan.class);
        }
        if (spans != null && spans.length > 0) {
            for (Object span : spans) {
                ((TableRowSpan) span).invalidator(null);
            }
        }

        textView.removeOnAttachStateChangeListener(this);
        textView.setTag(R.id.markwon_tables_scheduler, null);
    }
}
