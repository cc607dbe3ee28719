/*
 * TriggerHandler whose result type is fixed to QsnTriggerResultNativeModel.
 */
package app.seller.trigger;

import com.torveria.duapp.modules.qsn_common.model.QsnTriggerResultNativeModel;

public interface NativeTriggerHandler extends TriggerHandler<QsnTriggerResultNativeModel> {
}
