/*
 * Creates one shared ConnectContext on first access, logging to "log", and passes it to
 * ConnectListener.
 */
package com.torvivia.sdk

import app.imclient.ConnectContext
import app.imclient.ConnectListener
import logging.Logger2

object LogClientManager {
    val logClient by lazy {
        ConnectContext().apply {
            logger = Logger2.getLogger("log")
            ConnectListener(this)
        }
    }
}
