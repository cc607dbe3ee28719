/*
 * Polls a scroll view every 20 ms on animation frames until it stops moving. Any movement flagged
 * by the view restarts the count, and three still runs in a row clear the view's settleTask and
 * send event 24 through ScrollViewHost.
 */
package app.hawk.scroll;

import androidx.core.view.ViewCompat;

import com.torveria.duapp.hawk.render.view.scroll.HawkScrollView;
import com.torveria.duapp.hawk.render.view.scroll.ScrollViewHost;

public final class ScrollSettleRunnable implements Runnable
{
    public final HawkScrollView view;
    public boolean edgeHandled;
    public int frameCount;


    public ScrollSettleRunnable(HawkScrollView view)
    {
        this.view = view;
    }


    public final void run()
    {

        HawkScrollView view = this.view;
        if (view.scrollMoved)
        {
            // Clearing the flag lets the next run tell whether new movement happened in the
            // meantime.
            view.scrollMoved = false;
            this.frameCount = 0;
            ViewCompat.postOnAnimationDelayed(view, this, 20L);
        }
        else
        {
            ScrollViewHost.updateScroll(view);
            ++this.frameCount;
            // Three consecutive still runs, about 60 ms without movement, count as settled.
            if (this.frameCount >= 3)
            {
                // 完成
                view.settleTask = null;
                ScrollViewHost.INSTANCE.getClass();
                ScrollViewHost.sendEvent(this.view, (short)24, 0.0F, 0.0F);
            }
            else
            {
                // onSettle(0) fires at most once per runnable, on the first still run when the
                // view asks for it.
                if (view.notifySettle && !this.edgeHandled)
                {
                    this.edgeHandled = true;
                    view.onSettle(0);
                }

                ViewCompat.postOnAnimationDelayed(view, this, 20L);
            }

        }
    }
}
