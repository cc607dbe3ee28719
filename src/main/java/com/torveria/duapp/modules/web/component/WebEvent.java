/*
 * Base type for web events; its only nested subtype, Empty, exposes one shared instance.
 */
package com.torveria.duapp.modules.web.component;

import org.jetbrains.annotations.NotNull;

public abstract class WebEvent {
    /**
     * 空事件占位符
     */
    public static final class Empty extends WebEvent {
        @NotNull
        public static final Empty EMPTY = new Empty();
    }
}
