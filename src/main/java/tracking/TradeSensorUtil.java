package tracking;

import android.util.ArrayMap;

import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker;

/**
 * Trade sensor events sent from the cashier's pay method rows.
 */
public final class TradeSensorUtil {
    private TradeSensorUtil() {
    }

    /**
     * The pay click of an installment period: the same trade_order_pay_click event (page 400002,
     * block 4528) that the cashier's pay button sends, with the period's fields under the keys
     * that the period row's exposure (CashierInstallmentItemViewV2) sends them with.
     */
    public static void trackTradeOrderPayClick(String contentTitle, String skuId, String orderId,
            int paymentMethod, String spuId, String orderType, String jwType, String fqNum,
            String sourceCode, String contentLabel, String mlireferfrom) {
        ArrayMap<String, Object> params = new ArrayMap<>(11);
        params.put("content_title", contentTitle);
        params.put("sku_id", skuId);
        params.put("order_id", orderId);
        params.put("payment_method", paymentMethod);
        params.put("spu_id", spuId);
        params.put("pay_page_type", orderType);
        params.put("finance_entrance", jwType);
        params.put("installment_num", fqNum);
        params.put("source_code", sourceCode);
        params.put("market_copy", contentLabel);
        params.put("cashier_type_detail", mlireferfrom);
        SensorTracker.track("trade_order_pay_click", "400002", "4528", params);
    }
}
