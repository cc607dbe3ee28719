/*
 * TriggerHandler whose result type is fixed to QsnTriggerResultH5Model.
 */
package app.seller.trigger;

import com.torveria.duapp.modules.qsn_common.model.QsnTriggerResultH5Model;

public interface H5TriggerHandler extends TriggerHandler<QsnTriggerResultH5Model> {
}
