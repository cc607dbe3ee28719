package events;

/**
 * The sign-in state changed: isLogin is true after a sign-in and false after a sign-out; the home
 * screen rebuilds its tabs for it.
 */
public final class ShowDialogEvent {
    public final boolean isLogin;

    public ShowDialogEvent(boolean isLogin) {
        this.isLogin = isLogin;
    }
}
