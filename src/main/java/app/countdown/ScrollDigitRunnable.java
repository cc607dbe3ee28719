/*
 * Animates a number counting up on a RandomScrollDigitFontText: each run shows the next value and,
 * after delay ms, posts a fresh runnable for the following step until the target is reached.
 */
package app.countdown;

import android.widget.TextView;

import com.torveria.duapp.modules.du_mall_account.wallet.widget.RandomScrollDigitFontText;
import com.torveria.duapp.modules.du_mall_common.utils.ViewTouchUtils;

import kotlin.ranges.RangesKt;

public final class ScrollDigitRunnable implements Runnable {
  public final RandomScrollDigitFontText view;
  public final long step;
  public final long currentValue;
  public final Long targetValue;
  public final long delay;
  public final int version;

  public ScrollDigitRunnable(int version, RandomScrollDigitFontText view, long currentValue, Long targetValue, long step, long delay) {
    this.version = version;
    this.view = view;
    this.currentValue = currentValue;
    this.targetValue = targetValue;
    this.step = step;
    this.delay = delay;
  }

  @Override
  public final void run() {
    RandomScrollDigitFontText digitText = this.view;
    // A version that differs from the view's detachCount, or a detached view, ends the chain, so
    // ticks posted before a detach stop.
    if (this.version == digitText.detachCount && digitText.isAttachedToWindow()) {
      Long target = this.targetValue;
      long targetLong = target;
      long current = this.currentValue;
      if (current < targetLong) {
        // Example: current 10, step 10 and target 25 show 20 and schedule 20; that run shows 25
        // and stops, since 25 is not below the target.
        long coerceAtMost = RangesKt.coerceAtMost(current + this.step, targetLong);
        this.view.setText(String.valueOf(coerceAtMost), TextView.BufferType.NORMAL);
        long delayMs = this.delay;

        if (coerceAtMost < target) {
          RandomScrollDigitFontText nextView = this.view;
          ViewTouchUtils.postDelayedSafely(nextView, new ScrollDigitRunnable(this.version, nextView, coerceAtMost, target, this.step, delayMs), delayMs);
        }
      }
    }
  }
}
