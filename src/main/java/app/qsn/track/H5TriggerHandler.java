package app.qsn.track;

import com.torveria.duapp.modules.qsn_common.model.QsnTriggerResultH5Model;

/**
 * 支持 Web 平台的触发器
 */
public interface H5TriggerHandler extends TriggerHandler<QsnTriggerResultH5Model> {

}
