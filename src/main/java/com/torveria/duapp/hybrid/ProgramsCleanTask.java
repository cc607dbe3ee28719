/*
 * Sometimes prunes the current program's offline directory, keeping only the entry named by the
 * program's package md5 and deleting all others. Whether a run prunes is random: a float from
 * `Random` is compared with the remote config value `clear_programs_history_range`, default 0.0.
 * For example, 0.3 prunes on about 30% of runs. Any Throwable is reported to `WidgetCollector`
 * under `clearProgramsHistoryFail`.
 */
package com.torveria.duapp.hybrid;

import android.util.Log;

import com.torveria.duapp.hybrid.cache.StorageManager;
import com.torveria.duapp.hybrid.cache.model.ProgramStorageModel;
import com.torveria.duapp.hybrid.request.ProgramsInfo;
import com.torveria.duapp.hybrid.utils.FileUtil;
import com.torveria.duapp.libs.widgetcollect.WidgetCollector;

import java.io.File;
import java.util.HashMap;
import java.util.Random;

public class ProgramsCleanTask implements Runnable {

    private StorageManager storageManager;
    private ProgramStorageModel model;

    public ProgramsCleanTask(StorageManager storageManager, ProgramStorageModel model) {
        this.storageManager = storageManager;
        this.model = model;
    }

    /**
     * Returns without deleting when the model, its current program, the program dir or the md5 is
     * missing.
     */
    private void clearProgramHistory(ProgramStorageModel model) {
        if (model == null){
            return;
        }
        ProgramsInfo.ItemProgram currentProgram = model.currentProgram;
        if (currentProgram == null) {
            return;
        }
        File programDir = HybridPathManager.require().getTargetOfflineProgramDir(currentProgram);
        if (!programDir.exists()) {
            return;
        }
        final String packageMd5 = currentProgram.getPackageMd5();
        if (packageMd5 == null)
            return;
        // 只保留当前md5对应的文件，其余均删除
        File[] deletedFiles = programDir.listFiles((dir, name) -> {
            return !packageMd5.equals(name);
        });
        if (deletedFiles == null)
            return;
        for (File file : deletedFiles) {
            FileUtil.delete(file);
        }

    }

    @Override
    public void run() {
        try {
            float clearProgramsHistoryRange = storageManager.getRemoteConfig("clear_programs_history_range", float.class, 0.0f);
            // `nextFloat` lies in [0, 1), so the default 0.0 never prunes and a value of 1.0 or
            // more always prunes.
            if (new Random().nextFloat() < clearProgramsHistoryRange){
                clearProgramHistory(model);
            }

        } catch (Throwable throwable) {
            HashMap<String, String> customValueHashMap = new HashMap<>();
            customValueHashMap.put("errorType", "clearProgramsHistoryFail");
            customValueHashMap.put("exception", Log.getStackTraceString(throwable));
            WidgetCollector.getInstance().report("hybridInfo", customValueHashMap);
        }
    }
}
