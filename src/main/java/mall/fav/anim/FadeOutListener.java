/*
 * Restores a RecyclerView item after its fade-out animation.
 */
package mall.fav.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class FadeOutListener extends AnimatorListenerAdapter {

    @NotNull
    public final RecyclerView.ViewHolder holder;

    public FadeOutListener(@NotNull RecyclerView.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    @SuppressLint({"DuAnimationCallbackDetector"})
    public void onAnimationEnd(@NotNull Animator animator) {
        // Removes this listener from the item view's property animator, so a later animation on
        // the recycled view does not call it again.
        this.holder.itemView.animate().setListener(null);

        // Puts the alpha back to 1 after the fade to 0, so the item is not invisible when the
        // holder is reused.
        this.holder.itemView.setAlpha(1.0F);

    }

    @Override
    public void onAnimationCancel(@NotNull Animator animator) {
        // A cancelled fade also restores full opacity.
        this.holder.itemView.setAlpha(1.0F);
    }

    @Override
    public void onAnimationStart(@NotNull Animator animator) {
    }
}
