/*
 * Models a refresh as either the single Loading object or a Finish value carrying four flags;
 * Finish compares and hashes by those flags, so two separately built results with the same outcome
 * are equal.
 */
package com.torveria.duapp.libs.seller_homes.common.api;

import com.melnetec.seller.common.annotations.IsNotNetModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 刷新状态
 */
public abstract class RefreshState2 {

    /**
     * 加载中
     */
    public static final class Loading extends RefreshState2 {
        /**
         * One shared instance; Loading has no fields, so there is nothing to tell two uses apart.
         */
        @NotNull
        public static final Loading INSTANCE = new Loading();
    }

    /**
     * 完成
     */
    @IsNotNetModel
    public static final class Finish extends RefreshState2 {

        public final boolean isSuccess;
        public final boolean hasCache;
        public final boolean isRefresh;

        public Finish(boolean isSuccess, boolean hasCache, boolean isRefresh, boolean hasMoreData) {
            this.isSuccess = isSuccess;
            this.hasCache = hasCache;
            this.isRefresh = isRefresh;
            this.hasMoreData = hasMoreData;
        }

        public final boolean hasMoreData;

        @Override
        public final int hashCode() {
            // 1231 and 1237 are the hashes Boolean uses for true and false; with all four flags
            // true the result is ((1231*31+1231)*31+1231)*31+1231 = 37895104. It uses the same
            // fields as equals, so equal values hash alike.
            return (((isSuccess ? 1231 : 1237) * 31 + (hasCache ? 1231 : 1237)) * 31 + (isRefresh ? 1231 : 1237)) * 31
                    + (hasMoreData ? 1231 : 1237);
        }

        @NotNull
        @Override
        public final String toString() {
            return "Finish(isSuccess=" + this.isSuccess + ", hasCache=" + this.hasCache + ", isRefresh=" + this.isRefresh + ", hasMoreData=" + this.hasMoreData + ")";
        }


        @Override
        public final boolean equals(@Nullable Object other) {
            if (this == other) return true;
            // Null and any other RefreshState2, Loading included, fail this check.
            if (!(other instanceof Finish)) return false;
            Finish finish = (Finish) other;

            if (isSuccess != finish.isSuccess) return false;
            if (hasCache != finish.hasCache) return false;
            if (isRefresh != finish.isRefresh) return false;
            if (hasMoreData != finish.hasMoreData) return false;

            return true;
        }


    }
}
