/*
 * Contract for a view that offers a SmartRefreshLayout, its root layout and a refresh footer.
 */
package app.refresh2;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 可刷新视图
 */
public interface RefreshContainer {

    /**
     * 获取刷新布局
     */
    SmartRefreshLayout getRefreshLayout();

    /**
     * Must not return null.
     */
    @NonNull
    ViewGroup getLayout();

    /**
     * Returns null when the view has no footer.
     */
    @Nullable
    RefreshFooter getRefreshFooter();
}
