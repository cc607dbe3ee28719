package app.mini;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.torveria.duapp.modules.rn.models.MiniOption;
import com.torveria.duapp.modules.rn.widgets.DefaultMiniLoadingView;

import mini.loading.MiniLoadStateView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 小程序加载状态提示UI
 */
public interface MiniLoadingViewFactory<T extends View & MiniLoadStateView> {
    /** The loading view for a mini page, shown over it until the page renders. */
    @NotNull
    DefaultMiniLoadingView createLoadingView(@NotNull Context context, @NotNull ViewGroup rootView, @NotNull MiniOption miniOption);
}
