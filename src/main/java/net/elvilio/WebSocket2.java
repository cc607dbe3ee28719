package net.elvilio;

/**
 * A web socket connection as its listeners see it (the IM core's WebSocketConnection is one).
 */
public interface WebSocket2 {
}
