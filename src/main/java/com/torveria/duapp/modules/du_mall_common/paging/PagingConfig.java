/*
 * Immutable paging settings with value equality: page size, a threshold, a retry limit for empty
 * pages and an auto load-more flag. Only pageSize can vary, because the constructor always fixes
 * the others at 3, 5 and true.
 */
package com.torveria.duapp.modules.du_mall_common.paging;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PagingConfig {
    public final int pageSize;
    public final int threshold;
    public final int maxEmptyRetryCount;
    public final boolean enableAutoLoadMore;

    public PagingConfig() {
        // 15 has its low bit set, so the two-argument constructor ignores the 0 and uses pageSize
        // 20.
        this(0, 15);
    }

    @Override
    public int hashCode() {
        // Folds the four fields with multiplier 31 and uses 1231 or 1237 for true or false, as
        // Boolean.hashCode does. The defaults give ((20*31+3)*31+5)*31+1231 = 600089.
        int i = ((this.pageSize * 31) + this.threshold) * 31;
        int i2 = this.maxEmptyRetryCount;
        boolean z = this.enableAutoLoadMore;
        return ((i + i2) * 31) + (z ? 1231 : 1237);
    }

    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder("PagingConfig(pageSize=");
        builder.append(this.pageSize);
        builder.append(", threshold=");
        builder.append(this.threshold);
        builder.append(", maxEmptyRetryCount=");
        builder.append(this.maxEmptyRetryCount);
        builder.append(", enableAutoLoadMore=");
        return builder.append(this.enableAutoLoadMore).append(")").toString();
    }

    public PagingConfig(int i, int i2) {
        // The low bit of i2 picks the default: PagingConfig(0, 15) gives 20, while
        // PagingConfig(50, 0) gives 50.
        this.pageSize = (i2 & 1) != 0 ? 20 : i;
        this.threshold = 3;
        this.maxEmptyRetryCount = 5;
        this.enableAutoLoadMore = true;
    }

    /**
     * Compares the same four fields that hashCode uses, so equal configs hash equally.
     */
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PagingConfig)) {
            return false;
        }
        PagingConfig pagingConfig = (PagingConfig) obj;
        if (this.pageSize != pagingConfig.pageSize) {
            return false;
        }
        if (this.threshold != pagingConfig.threshold) {
            return false;
        }
        if (this.maxEmptyRetryCount != pagingConfig.maxEmptyRetryCount) {
            return false;
        }
        return this.enableAutoLoadMore == pagingConfig.enableAutoLoadMore;
    }
}
