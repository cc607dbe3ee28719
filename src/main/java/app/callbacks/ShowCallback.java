/*
 * Adds nothing to RefreshListener, so implementers receive only its callbacks.
 */
package app.callbacks;

import listeners.RefreshListener;

public interface ShowCallback extends RefreshListener {
}
