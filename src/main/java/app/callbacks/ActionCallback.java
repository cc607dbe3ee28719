/*
 * Adds nothing to PageStateListener, so implementers receive only its callbacks.
 */
package app.callbacks;

import listeners.PageStateListener;

public interface ActionCallback extends PageStateListener {
}
