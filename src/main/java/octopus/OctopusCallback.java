package octopus;

/**
 * The customer-service kit's callback slot (app.log.OctopusSettings.callback); the chat delegate
 * installs CSKfDelegateCallback, which adds nothing to it.
 */
public interface OctopusCallback {
}
