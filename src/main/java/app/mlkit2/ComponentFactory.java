package app.mlkit2;

import com.google.mlkit.common.sdkinternal.j_2;

import components.DependencyContainer;
import components.InstanceFactory;

/**
 * Builds a new instance on every call; the container is never consulted.
 */
public final class ComponentFactory implements InstanceFactory {
    @Override
    public final Object create(DependencyContainer container) {
        return new j_2();
    }
}
