/*
 * Holds two process-wide static strings: processName starts empty and emptyValue starts null.
 */
package app.memory;

public final class DeviceInfo {
    public static String emptyValue;
    public static String processName = "";
}
