package app.refresh2;

import androidx.annotation.RestrictTo;

/**
 * 刷新底部
 */
public interface RefreshFooter {
    /**
     * 设置没有更多数据
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean setNoMoreData(boolean noMoreData);

}
