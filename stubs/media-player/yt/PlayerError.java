// Stand-in for the media SDK's detailed player error (its package yt; the maker's SDK: not in the
// tree, not served). code is the player's error code, message its detail (a number for decoder errors).
package yt;

public class PlayerError {
    public final int code;
    public final String message;

    public PlayerError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "PlayerError{code=" + code + ", message=" + message + '}';
    }
}
