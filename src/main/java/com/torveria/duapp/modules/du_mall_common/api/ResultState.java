/*
 * Models the state of a data load as a small set of subtypes: a shared Loading instance, Normal,
 * and Finish, which carries four flags about the outcome. Finish compares by value, so two
 * instances with the same four flags are equal and hash alike.
 */
package com.torveria.duapp.modules.du_mall_common.api;

import com.melnetec.seller.common.annotations.IsNotNetModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @description：状态模型
 */
public abstract class ResultState {
    public ResultState() {
    }

    /**
     * 开始加载数据
     */
    public static final class Loading extends ResultState {
        /**
         * Loading carries no data, so this one shared instance can stand for every loading state.
         */
        @NotNull
        public static final Loading INSTANCE = new Loading();
    }

    /**
     * Idle again after a loading that has no outcome to report (the map library loaded).
     */
    public static final class Normal extends ResultState {
    }

    /**
     * 完成
     */
    @IsNotNetModel
    public static final class Finish extends ResultState {
        public final boolean isSuccess;
        public final boolean hasCache;
        public final boolean isRefresh;
        public final boolean hasMoreData;

        /**
         * hasCache is always false; the mask bits 4 and 8 reset isRefresh and hasMoreData to false.
         */
        public Finish(boolean isSuccess, int mask, boolean isRefresh, boolean hasMoreData) {
            // For example, mask 12 with isRefresh and hasMoreData both true gives
            // Finish(isSuccess, false, false, false), because 12 & 4 and 12 & 8 are both non-zero;
            // mask 0 keeps both flags as passed, and other mask bits have no effect.
            this(isSuccess, false, (mask & 4) != 0 ? false : isRefresh, (mask & 8) != 0 ? false : hasMoreData);
        }

        /** A finish with no cache, no refresh and no more data. */
        public Finish(boolean isSuccess) {
            this(isSuccess, false, false, false);
        }

        public Finish(boolean isSuccess, boolean hasCache, boolean isRefresh, boolean hasMoreData) {
            this.isSuccess = isSuccess;
            this.hasCache = hasCache;
            this.isRefresh = isRefresh;
            this.hasMoreData = hasMoreData;
        }

        @Override // java.lang.Object
        public final boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Finish)) {
                return false;
            }
            Finish finish = (Finish) obj;
            // Equality needs all four flags to match; the instanceof check above already turned
            // away null and any object that is not a Finish.
            if (this.isSuccess != finish.isSuccess) {
                return false;
            }
            if (this.hasCache != finish.hasCache) {
                return false;
            }
            if (this.isRefresh != finish.isRefresh) {
                return false;
            }
            return this.hasMoreData == finish.hasMoreData;
        }

        public final int hashCode() {
            // Each flag adds 1231 when true or 1237 when false, folded with the factor 31 in field
            // order, which is Boolean.hashCode's scheme. The same four fields are used as in
            // equals, so equal instances always get equal hashes.
            return ((((((this.isSuccess ? 1231 : 1237) * 31) + (this.hasCache ? 1231 : 1237)) * 31) + (this.isRefresh ? 1231 : 1237)) * 31) + (this.hasMoreData ? 1231 : 1237);
        }

        @NotNull
        public final String toString() {
            StringBuilder builder = new StringBuilder("Finish(isSuccess=");
            builder.append(this.isSuccess);
            builder.append(", hasCache=");
            builder.append(this.hasCache);
            builder.append(", isRefresh=");
            builder.append(this.isRefresh);
            builder.append(", hasMoreData=");
            return builder.append(this.hasMoreData).append(")").toString();
        }
    }
}
