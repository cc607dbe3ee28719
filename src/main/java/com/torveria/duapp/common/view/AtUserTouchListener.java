/*
 * Runs on every touch of an AtUserEditText: each AtBean in its atBeans list has isCanDelete
 * cleared. Any bean that still carries a background span has that span and its foreground span
 * replaced by one plain foreground span. The cursor is then made visible.
 */
package com.torveria.duapp.common.view;

import android.graphics.Color;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;

import com.torveria.duapp.common.bean.AtBean;

public final class AtUserTouchListener implements View.OnTouchListener {
    public final AtUserEditText editText;
    public AtUserTouchListener(AtUserEditText editText) {
        this.editText = editText;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        AtUserEditText atEditText = editText;
        if (!atEditText.atBeans.isEmpty() && atEditText.getText() != null) {
            for (int i = 0; i < atEditText.atBeans.size(); i++) {
                AtBean atBean = (AtBean) atEditText.atBeans.get(i);
                atBean.isCanDelete = false;
                if (atBean.backgroundColorSpan != null) {
                    atEditText.getText().removeSpan(atBean.foregroundColorSpan);
                    atEditText.getText().removeSpan(atBean.backgroundColorSpan);
                    atBean.foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#0D8D8D"));
                    // Using end + 1 makes the span include the character at end.
                    // INCLUSIVE_INCLUSIVE lets the span grow with text typed at either edge.
                    atEditText.getText().setSpan(atBean.foregroundColorSpan, atBean.start, atBean.end + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
        }
        atEditText.setCursorVisible(true);
        // Returning false leaves the event unconsumed, so the edit text still runs its own touch
        // handling.
        return false;
    }
}
