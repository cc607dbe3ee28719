package app.log;

/**
 * The customer-service option's toast helper (OctopusOption.toastHelper); the chat kit sets an
 * empty one (customerservice.EmptyTaskHookInstance).
 */
public interface TaskHook {
}
