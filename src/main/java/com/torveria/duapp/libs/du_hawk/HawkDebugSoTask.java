/*
 * Extracts a debug library archive once and leaves a marker file so later runs skip the work. The
 * archive path is the first element of $list, the marker is that path with the first entry's md5
 * appended, and the output goes to the path plus "Folder".
 */
package com.torveria.duapp.libs.du_hawk;

import action.AppLogBridge;

import app.zennoria.FileUtils;

import com.torveria.duapp.common.utils.MmkvUtils;
import com.torveria.duapp.libs.fenriria.model.FenririaEntry;

import java.io.File;
import java.util.List;

public final class HawkDebugSoTask implements Runnable {
    public final List $list;
    public final List $ossList;

    public HawkDebugSoTask(List list, List list2) {
        this.$list = list;
        this.$ossList = list2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        List list = this.$list;
        List list2 = this.$ossList;
        try {
            String str = String.valueOf(list.get(0));
            File file = new File(str + ((FenririaEntry) list2.get(0)).getMd5());
            String strConcat = str.concat("Folder");
            boolean zExists = file.exists();
            // An existing marker means the archive was already extracted, so nothing else runs.
            if (!zExists) {
                int i = 0;
                // try the unzip up to three times
                while (!zExists && i < 3) {
                    zExists = FileUtils.safeUnZipFile(str, strConcat);
                    i++;
                }
                // The folder path is stored and the marker created only after a successful unzip,
                // so three failed attempts leave both untouched and the next run tries again.
                if (zExists) {
                    MmkvUtils.put(strConcat, "hawk_debug_so_path", null);
                    file.createNewFile();
                }
            }
        } catch (Throwable th) {
            // Empty lists also end up here, because get(0) throws.
            AppLogBridge.logInfo("Hawk", "Fenriria onEnd hawk onError, throwable: " + th);
        }
    }
}
