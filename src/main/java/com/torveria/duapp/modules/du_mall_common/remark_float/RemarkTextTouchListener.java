/*
 * Lets the remark text field scroll its own content inside the dialog by stopping its parent from
 * intercepting touches while the text has more lines than it can show.
 */
package com.torveria.duapp.modules.du_mall_common.remark_float;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.melnetec.seller.R;
import com.torveria.duapp.modules.du_mall_common.databinding.DialogRemarkFloatLayerBinding;

public final class RemarkTextTouchListener implements View.OnTouchListener {
    public final RemarkFloatLayerDialog dialog;

    public RemarkTextTouchListener(RemarkFloatLayerDialog remarkFloatLayerDialog) {
        this.dialog = remarkFloatLayerDialog;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.etRemarkText) {
            DialogRemarkFloatLayerBinding dialogRemarkFloatLayerBinding = this.dialog.binding;
            TextView remarkText = dialogRemarkFloatLayerBinding.etRemarkText;
            // Only keep the touch for scrolling when the text overflows its visible lines
            if (remarkText.getLineCount() > remarkText.getMaxLines()) {
                // Without this request the parent could take over the move events, and the field
                // would not get them to scroll.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // Action 1 is ACTION_UP, so lifting the finger hands interception back to the
                // parent.
                if (event.getAction() == 1) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        // Returning false leaves the event to the field's own touch handling.
        return false;
    }
}
