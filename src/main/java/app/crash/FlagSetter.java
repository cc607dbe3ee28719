/*
 * Copies the app's active state into owner.playerListenerHolder.active, setting it true on
 * onActive and false on onInactive.
 */
package app.crash;

import status.AppStatusListener;

public final class FlagSetter implements AppStatusListener {
    public final AppStatusManager owner;

    public FlagSetter(AppStatusManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onActive() {
        this.owner.playerListenerHolder.active = true;
    }

    @Override
    public final void onInactive() {
        this.owner.playerListenerHolder.active = false;
    }
}
