package events;

/**
 * Event-bus event for a change of the user's account status (login or logout); subscribers
 * re-read the account themselves.
 */
public class AccountStatusEvent {
}
