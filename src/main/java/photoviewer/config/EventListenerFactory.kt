package photoviewer.config

import com.torveria.duapp.photoviewer.api.config.DefaultEventListenerImpl
import com.torveria.duapp.photoviewer.api.config.SourceType
import com.torveria.duapp.photoviewer.api.config.interfaces.IEventListener

/**
 * Creates the photo pages' event listener for a source type, from the listener classes that the
 * app registers in [config] at start (MainInitTask). A source type with no registered listener
 * gets the default one.
 */
object EventListenerFactory {

    lateinit var config: EventListenerConfig

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun create(sourceType: SourceType): IEventListener<SourceType> {
        val listenerClass = if (this::config.isInitialized) config.listenerMap[sourceType.javaClass] else null
        if (listenerClass != null) {
            val constructor = listenerClass.declaredConstructors.firstOrNull { it.parameterTypes.size == 1 }
            if (constructor != null) {
                constructor.isAccessible = true
                return constructor.newInstance(sourceType) as IEventListener<SourceType>
            }
        }
        return DefaultEventListenerImpl(SourceType.Default) as IEventListener<SourceType>
    }
}
