package com.torveria.duapp.common.widget.font;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.torveria.duapp.common.protocol.ProtocolLinkClickListener;

/**
 * TextView built from pieces of coloured text; a piece with a link listener opens its link when
 * tapped.
 */
public class MultiTextView extends AppCompatTextView {

    /** What a tapped piece of text opens. */
    public interface LinkClickListener {
    }

    public MultiTextView(Context context) {
        super(context);
    }

    public MultiTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Appends text in the colour; with a listener the text is a link. */
    public void appendColoredText(int color, @Nullable LinkClickListener listener, @Nullable String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        SpannableString piece = new SpannableString(text);
        if (listener instanceof ProtocolLinkClickListener) {
            piece.setSpan(new LinkSpan(color, (ProtocolLinkClickListener) listener, ((ProtocolLinkClickListener) listener).url),
                    0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            setMovementMethod(LinkMovementMethod.getInstance());
            setHighlightColor(0);
        } else {
            piece.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        append(piece);
    }
}
