package app.seller.trigger;

import com.torveria.duapp.libs.seller_homes.qsn.model.QsnTriggerResultNativeModel;

/**
 * Handler for trigger results carrying a native model.
 */
public interface NativeTriggerHandler extends TriggerHandler<QsnTriggerResultNativeModel> {
}
