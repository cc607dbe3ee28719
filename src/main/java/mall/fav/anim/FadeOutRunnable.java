/*
 * Fades each given view holder's item view to transparent, with a FadeOutListener per holder to
 * restore its alpha afterwards.
 */
package mall.fav.anim;

import androidx.recyclerview.widget.RecyclerView;

import com.torveria.duapp.modules.du_mall_common.animator.dynamic_card.MallFavAnimator;

import java.util.ArrayList;
import java.util.List;

public final class FadeOutRunnable implements Runnable {

    public final MallFavAnimator aniamtor;

    public final List<RecyclerView.ViewHolder> holders;

    public FadeOutRunnable(ArrayList<RecyclerView.ViewHolder> holders, MallFavAnimator aniamtor) {
        this.holders = holders;
        this.aniamtor = aniamtor;
    }

    @Override
    public final void run() {
        for (RecyclerView.ViewHolder holder : holders) {
            // Uses the MallFavAnimator's add duration as the fade length; every holder gets its
            // own animation, started at the same moment.
            holder.itemView.animate().alpha(0.0F).setDuration(aniamtor.getAddDuration())
                    .setListener(new FadeOutListener(holder)).start();
        }
    }
}
