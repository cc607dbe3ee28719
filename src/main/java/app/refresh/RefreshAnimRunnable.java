/*
 * Runs a ValueAnimator from c to ratio times i0, feeding each value to x0.b, then calls
 * setStateRefreshing when it ends. It does nothing unless z0 is Refreshing; the animator is kept
 * in K0, and both listeners stop acting once K0 is null, which lets other code stop the run by
 * clearing K0 before cancelling.
 */
package app.refresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.torveria.duapp.libs.smartlayout.DuSmartLayout;

import interpolator.SpinnerInterpolator;

public final class RefreshAnimRunnable implements Runnable {
    
    public final SmartRefreshLayout layout;
    public final float ratio;
    public final int duration;
    /**
     * Always false in this class; negated into the setStateRefreshing argument.
     */
    public final boolean silent;
    
    public RefreshAnimRunnable(DuSmartLayout layout, float ratio, int duration) {
        this.layout = layout;
        this.ratio = ratio;
        this.duration = duration;
        this.silent = false;
    }
    
    @Override
    public void run() {
        if (layout.z0 != RefreshState.Refreshing) {
            return;
        }
        if (layout.K0 != null) {
            layout.K0.cancel();
        }
        layout.k = layout.getMeasuredWidth() / 2f;
        layout.x0.d(RefreshState.PullDownToRefresh);
        // Example: i0 = 200 and ratio = 1.5 give a target of 300; the product is truncated to int.
        layout.K0 = ValueAnimator.ofInt(layout.c, (int) (layout.i0 * ratio));
        layout.K0.setDuration(duration);
        layout.K0.setInterpolator(new SpinnerInterpolator(0));
        // 添加更新监听
        layout.K0.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (layout.K0 != null) {
                    int value = (Integer) animation.getAnimatedValue();
                    layout.x0.b(value, true);
                }
            }
        });
        
        layout.K0.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (layout.K0 != null) {
                    layout.K0 = null;
                    // Because silent is always false, setStateRefreshing below always receives
                    // true.
                    if (layout.y0 != RefreshState.ReleaseToRefresh) {
                        layout.x0.d(RefreshState.ReleaseToRefresh);
                    }
                    // 触发刷新方法
                    layout.setStateRefreshing(!silent);
                }
            }
        });
        layout.K0.start();
    }
}
