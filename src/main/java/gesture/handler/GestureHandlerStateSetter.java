/*
 * Callback contract that sets a state value on a gesture handler chosen by tag.
 */
package gesture.handler;

public interface GestureHandlerStateSetter {
    void setGestureHandlerState(int handlerTag, int state);
}
