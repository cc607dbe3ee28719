package network;

/**
 * Posted on the event bus each time the connectivity changes (see NetworkChangeListener); it
 * carries nothing, and subscribers read the current network themselves.
 */
public class NetworkChangeEvent {
}
