package com.torveria.duapp.modules.pay.exception;

/**
 * A pay could not be started from the pay params the server sent; the raw params stay in the
 * message for the log.
 */
public class PayFailedException extends RuntimeException {

    public PayFailedException(String payParams, Throwable cause) {
        super("pay params: " + payParams, cause);
    }
}
