package app.log;

/**
 * The customer-service option's agent factory (OctopusOption.agentFactory); the chat kit sets an
 * empty one (customerservice.EmptyHookInstance).
 */
public interface HookInstance {
}
