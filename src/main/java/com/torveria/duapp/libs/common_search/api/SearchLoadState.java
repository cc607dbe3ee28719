/*
 * Models search load states; Finish is a stateless state whose instances all compare equal, share
 * one constant hash code and print a fixed text with every flag false.
 */
package com.torveria.duapp.libs.common_search.api;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class SearchLoadState {

    public static final class Finish extends SearchLoadState {

        @Override
        public final boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            // Any Finish equals any other, since the class has no fields to compare.
            if (!(obj instanceof Finish)) {
                return false;
            }
            ((Finish) obj).getClass();
            return true;
        }

        @Override
        public final int hashCode() {
            return 38079808;
        }

        @Override
        @NotNull
        public final String toString() {
            return "Finish(isSuccess=false, hasCache=false, isRefresh=false, hasMoreData=false)";
        }
    }
}
