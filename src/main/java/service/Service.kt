package service

import app.socket.SocketService
import connection.ConnectionService

/**
 * The IM client's service: its connection state and its socket, under the one key that
 * ClientInitializer.getService() stores it by.
 */
interface Service : ConnectionService, SocketService
