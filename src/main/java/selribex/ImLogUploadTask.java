/*
 * Sends one log at once through the repository, with an ImLogUploadListener that falls back to the
 * local table on failure. log must be set before run.
 */
package selribex;

import app.widget.log.LogRepository;

import com.torveria.duapp.libs.widgetcollect.DuDCGlobal;
import com.torveria.duapp.libs.widgetcollect.sls.model.Log;

/**
 * 实时上报
 */
public final class ImLogUploadTask implements Runnable {

    public Log log;

    @Override
    public final void run() {

        LogRepository repository = DuDCGlobal.getRepository();
        ImLogUploadListener listener = new ImLogUploadListener(this, repository);
        repository.postImmediately(log, listener);
    }
}
