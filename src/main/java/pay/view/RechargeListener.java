/*
 * Callback for a recharge choice: the selected coin amount, or a cancel.
 */
package pay.view;

public interface RechargeListener {
    void onSelected(long duCoin);

    void onCancel();
}
