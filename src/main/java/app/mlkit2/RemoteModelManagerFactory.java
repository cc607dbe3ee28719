package app.mlkit2;

import com.google.mlkit.common.model.RemoteModelManager;

import components.ComponentLookup;
import components.InstanceFactory;

import java.util.Set;

/**
 * Builds ML Kit's RemoteModelManager from the model-manager registrations that the container holds.
 * (Moved out of app.imclient.ConcurrentUtils, into which it had been folded.)
 */
public final class RemoteModelManagerFactory implements InstanceFactory {
    @Override
    public Object create(ComponentLookup container) {
        Set set = container.setOf(RemoteModelManager.RemoteModelManagerRegistration.class);
        return new RemoteModelManager(set);
    }
}
