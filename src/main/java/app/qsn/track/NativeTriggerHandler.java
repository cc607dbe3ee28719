package app.qsn.track;

import com.torveria.duapp.modules.qsn_common.model.QsnTriggerResultNativeModel;

/**
 * 支持 Native 平台的触发器
 */
public interface NativeTriggerHandler extends TriggerHandler<QsnTriggerResultNativeModel> {

}
