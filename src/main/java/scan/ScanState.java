package scan;

import org.jetbrains.annotations.NotNull;

public final class ScanState {
    
    @NotNull
    public String content = "";
    public int singleScanCount;
    public int multiScanCount;
    public int tabSwitchCount;
    public int closePageType;
    public int aiNotifyCancelCount;
    
    @NotNull
    public String defaultScanTab = "";
    @NotNull
    public String finalScanTab = "";
    /**
     * Fixed when the object is created, so a session starts at construction.
     */
    public final long startTime = System.currentTimeMillis();
    /**
     * -1 until an operation type is recorded.
     */
    public int scanOperationType = -1;
    
}
