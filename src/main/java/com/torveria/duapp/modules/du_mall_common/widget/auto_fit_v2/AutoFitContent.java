/*
 * Defines content that exposes non-null text and can be cleared. It also provides one shared
 * instance, Companion.empty, whose text is an empty string and whose clear does nothing.
 */
package com.torveria.duapp.modules.du_mall_common.widget.auto_fit_v2;

import org.jetbrains.annotations.NotNull;

public interface AutoFitContent {
    void clear();

    @NotNull
    String getText();

    public static final class Companion {
        /**
         * The field is static and final, so every reader of empty gets the same EmptyHolder
         * object.
         */
        @NotNull
        public static final EmptyHolder empty = new EmptyHolder();

        /* Content that holds no text and does nothing when cleared. */
        public static final class EmptyHolder implements AutoFitContent {
            @Override
            @NotNull
            public final String getText() {
                return "";
            }

            @Override
            public final void clear() {
            }
        }
    }
}
