/*
 * Mutable holder for one integer status code, zero until assigned.
 */
package jalnenix;

public final class LogStatus {
    public int code;

    public LogStatus() {
    }

}
