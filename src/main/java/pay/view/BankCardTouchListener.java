/*
 * Touch listener for a bank card row that passes its view holder to the holder's listener when a
 * finger goes down.
 */
package pay.view;

import android.view.MotionEvent;
import android.view.View;

import com.torveria.duapp.modules.pay.adapter.QpBankCardAdapter;

public final class BankCardTouchListener implements View.OnTouchListener {

    public final QpBankCardAdapter.QpBankCardViewHolder viewHolder;

    public BankCardTouchListener(QpBankCardAdapter.QpBankCardViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            viewHolder.listener.invoke(viewHolder);
        }
        // Returning false leaves the touch unconsumed, so the view's own handling still runs.
        return false;
    }
}
