// Stand-in for React Native (its engine is not served by the registry in a usable version): a
// plain replacement with the members the project calls, written from its callers. No JavaScript
// engine runs behind it.
package com.facebook.react.devsupport;

/** An error thrown by the JavaScript side, with its stack. */
public class JSException extends Exception {
    private final String stack;

    public JSException(String message, String stack) {
        super(message);
        this.stack = stack;
    }

    public JSException(String message, String stack, Throwable cause) {
        super(message, cause);
        this.stack = stack;
    }

    public String getStack() {
        return stack;
    }
}
