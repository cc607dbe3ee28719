/*
 * A session with two callbacks: start and onClose.
 */
package app.tracking3;

public interface Session {
    void start();

    void onClose();
}
