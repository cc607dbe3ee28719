package scan;

import org.jetbrains.annotations.NotNull;

public final class ScanState {
    
    @NotNull
    public String resultCode = "";
    public int singleCodeCount;
    public int multiCodeCount;
    public int switchCount;
    public int resultState;
    public int aiNotifyCancelCount;
    
    @NotNull
    public String initialType = "";
    @NotNull
    public String lastType = "";
    /**
     * Fixed when the object is created, so a session starts at construction.
     */
    public final long startTime = System.currentTimeMillis();
    /**
     * -1 until an operation type is recorded.
     */
    public int resultSource = -1;
    /**
     * How the scan page was left: 1 by the back key, 0 while it is open.
     */
    public int exitAction;
    
}
