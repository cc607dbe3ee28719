package fenriria;

import android.content.Context;

import com.torveria.duapp.libs.duhook.dexmaker.DexMakerUtils;
import com.torveria.duapp.libs.fenriria.model.FenririaEntry;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Once the config is ready, loads the entries of ids: they are restored from the stored config
 * and handed to the download group, which downloads the missing ones and installs them. Ids the
 * config does not hold end the load with a config error.
 */
public final class FenririaLoadCallback implements FenririaConfigLoader.LoadCallback {
    public final String[] ids;
    public final FenririaLoadListener listener;
    public final WeakReference<Context> contextRef;
    public final boolean showProgress;

    public FenririaLoadCallback(String[] ids, FenririaLoadListener listener,
                                WeakReference<Context> contextRef, boolean showProgress) {
        this.ids = ids;
        this.listener = listener;
        this.contextRef = contextRef;
        this.showProgress = showProgress;
    }

    @Override
    public void onSuccess() {
        ArrayList<FenririaEntry> entries = FenririaBootstrap.restoreEntries(ids);
        if (entries == null) {
            if (listener != null) {
                listener.onConfigError("no config of " + Arrays.toString(ids));
            }
            return;
        }
        DexMakerUtils.dispatchResult(listener, entries);
    }
}
