/*
 * Holds an ImageUrlBuilder together with a map from SourceType subclasses to IEventListener
 * classes. The constructor stores both references as given, so later changes to the caller's map
 * show through listenerMap.
 */
package photoviewer.config;


import com.torveria.duapp.common.base.delegate.tasks.optimize.arch.ImageUrlBuilder;
import com.torveria.duapp.photoviewer.api.config.SourceType;
import com.torveria.duapp.photoviewer.api.config.interfaces.IEventListener;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class EventListenerConfig {

    @NotNull
    public final ImageUrlBuilder delegate;
    @NotNull
    public final Map<Class<? extends SourceType>, Class<? extends IEventListener<SourceType>>> listenerMap;

    public EventListenerConfig(@NotNull ImageUrlBuilder delegate,
                               @NotNull Map<Class<? extends SourceType>, Class<? extends IEventListener<SourceType>>> listenerMap) {
        this.delegate = delegate;
        this.listenerMap = listenerMap;
    }

}
