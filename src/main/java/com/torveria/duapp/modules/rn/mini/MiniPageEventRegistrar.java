/*
 * Registers two event handlers on the module registry, navigateTo to a NavigationToHandler and
 * sendEventToPageOpener to a MiniEventHandler, creating fresh instances on each register call.
 */
package com.torveria.duapp.modules.rn.mini;

import com.torveria.duapp.modules.rn.modules.event.EventModuleRegistrar;
import com.torveria.duapp.modules.rn.modules.event.EventModuleRegistry;

import org.jetbrains.annotations.NotNull;

public final class MiniPageEventRegistrar implements EventModuleRegistrar {
    @Override
    public final void register(@NotNull EventModuleRegistry registry) {
        registry.registerEventHandler("navigateTo", new NavigationToHandler());
        registry.registerEventHandler("sendEventToPageOpener", new MiniEventHandler());
    }
}
