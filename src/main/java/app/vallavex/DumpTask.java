package app.vallavex;

import com.torveria.duapp.libs.duapm2.leaktrace.common.KHeapFile;

import java.util.ArrayList;

/**
 * What a heap analysis reports back to the leak task that asked for it: progress messages, then
 * either the leak trace found in the dumped heap or a failure.
 */
public interface DumpTask {
    void onProgress(String message);

    void onAnalysisSuccess(KHeapFile hprofFile, String leakTrace, long heapAnalyzeCost,
                           ArrayList<String> existClasses, boolean enableShark);

    void onAnalysisFailure(int errorCode, String errorMessage);
}
