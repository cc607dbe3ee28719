// Stand-in for the Sensors Analytics SDK (not served by the registry): thrown for a bad event key
// or property value. Written from its callers.
package com.sensorsdata.analytics.android.sdk.exceptions;

public class InvalidDataException extends Exception {
    public InvalidDataException(String message) {
        super(message);
    }
}
