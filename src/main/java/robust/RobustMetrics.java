package robust;

/**
 * When and how the app's own ("dw") OkHttp client for patch fetches came up: OkHttpCoreTask stamps
 * the task start, the init start and end (ms) and the init state (1 = built) as it publishes the
 * client to NetworkUtil.
 */
public final class RobustMetrics {
    public static volatile long taskStartInitTimeMillis;
    public static volatile long initStartTimeMillis;
    public static volatile long initEndTimeMillis;
    public static volatile int initState;
}
