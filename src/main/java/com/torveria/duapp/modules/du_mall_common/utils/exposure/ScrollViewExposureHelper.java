/*
 * Tracks exposure for a fixed list of views inside a scroll container, using each view's list
 * index as its item. The scroll-state listener is registered once, in the constructor, and calls
 * setEnabled(false) whenever the state becomes IDLE.
 */
package com.torveria.duapp.modules.du_mall_common.utils.exposure;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.torveria.duapp.modules.du_mall_common.widget.scrollview.ScrollListenerHolder;
import com.torveria.duapp.modules.du_mall_common.widget.scrollview.ScrollState;
import com.torveria.duapp.modules.du_mall_common.widget.scrollview.ScrollStateAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ScrollViewExposureHelper extends BaseIntExposureHelper {

    @NotNull
    public final ScrollListenerHolder scrollView;

    @NotNull
    public final List<View> views;

    public ScrollViewExposureHelper(@NotNull LifecycleOwner lifecycleOwner, @NotNull ScrollListenerHolder scrollListenerHolder,
                                    @NotNull List<View> list) {
        // No tracking key is given, so the base constructor skips setting one.
        super(lifecycleOwner, null);
        this.scrollView = scrollListenerHolder;
        this.views = list;
        Function2<ScrollState, ScrollState, Unit> onScrollIdle = (oldState, newState) -> {
            if (newState == ScrollState.IDLE) {
                setEnabled(false);
            }
            return Unit.INSTANCE;
        };
        scrollListenerHolder.addScrollListener(new ScrollStateAdapter(onScrollIdle));
    }

    @Override
    @NotNull
    public final View getChildAt(int i2) {
        // List.get throws IndexOutOfBoundsException for any index outside 0 to size minus one.
        return this.views.get(i2);
    }

    @Override
    public final int getChildCount() {
        return this.views.size();
    }

    @Override
    @NotNull
    public final View getParent() {
        // Requires the holder to be a ViewGroup whose first child is also a ViewGroup, otherwise a
        // ClassCastException is thrown; with no children the result is null.
        return (ViewGroup) ((ViewGroup) this.scrollView).getChildAt(0);
    }
}
