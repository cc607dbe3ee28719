package viewer

import com.torveria.duapp.photoviewer.api.config.DefaultEventListenerImpl
import com.torveria.duapp.photoviewer.api.config.SourceType
import com.torveria.duapp.photoviewer.api.config.interfaces.IEventListener
import photoviewer.config.EventListenerConfig

/**
 * Makes the photo viewer's event listener for a page's source type: the listener class that the
 * start (MainInitTask) maps to that type in [config], built with the source type; the default
 * listener when the type has no mapping.
 */
object EventListenerFactory {

    lateinit var config: EventListenerConfig

    @Suppress("UNCHECKED_CAST")
    fun create(sourceType: SourceType): IEventListener<SourceType> {
        val listenerClass = if (this::config.isInitialized) config.listenerMap[sourceType.javaClass] else null
        val constructor = listenerClass?.declaredConstructors?.firstOrNull {
            it.parameterTypes.size == 1 && it.parameterTypes[0].isInstance(sourceType)
        }
        if (constructor != null) {
            constructor.isAccessible = true
            return constructor.newInstance(sourceType) as IEventListener<SourceType>
        }
        return DefaultEventListenerImpl(SourceType.Default) as IEventListener<SourceType>
    }
}
