/*
 * A two-step contract: onAction runs a cashier action, and postPayEvent posts a PayEvent.
 */
package app.payment;

public interface CcActionCallback {
    void postPayEvent();

    void onAction();
}
