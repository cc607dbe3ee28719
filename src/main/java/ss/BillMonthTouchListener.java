package ss;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Press feedback for a bill month row (BillMonthViewHolder's month picker entry): the view dims
 * while a finger is down and comes back on release or cancel. The event is not consumed, so the
 * row's click listener still runs. (The tree holds no other trace of this listener's feedback;
 * dimming is the plainest press state.)
 */
public final class BillMonthTouchListener implements View.OnTouchListener {
    public final View view;

    public BillMonthTouchListener(View view) {
        this.view = view;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.view.setAlpha(0.5f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.view.setAlpha(1.0f);
                break;
            default:
                break;
        }
        return false;
    }
}
