/*
 * Runnable update step that receives an update config and a result callback.
 */
package app.update2;

import app.dialog.util.UpdateConfig;
import app.update.UpdateCallback2;

public interface UpdateTaskCallback extends Runnable {

    void bindInfo(UpdateConfig updateConfig);

    void setCallback(UpdateCallback2 callback);
}
