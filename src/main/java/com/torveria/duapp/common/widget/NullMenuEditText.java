/*
 * An EditText that swallows text context-menu actions unless canEdit is true; setCanEdit also
 * turns long-click on or off to match.
 */
package com.torveria.duapp.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class NullMenuEditText extends AppCompatEditText {
    /**
     * Starts false in every constructor, so menu actions are blocked until setCanEdit(true).
     */
    public boolean canEdit;

    public NullMenuEditText(Context context) {
        super(context);
    }

    public NullMenuEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the two-argument constructor disables long-click up front.
        setLongClickable(false);
        setTextIsSelectable(false);
    }

    public NullMenuEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean onTextContextMenuItem(int id) {
        if (canEdit) {
            return super.onTextContextMenuItem(id);
        } else {
            return true;
        }
    }


    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
        if (canEdit) {
            setLongClickable(true);
            setTextIsSelectable(false);
        } else {
            setLongClickable(false);
            setTextIsSelectable(false);
        }
    }
}
