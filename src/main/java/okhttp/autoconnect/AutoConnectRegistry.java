package okhttp.autoconnect;

import java.util.ArrayList;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Static state shared by the managers: the list that AutoConnectCanceler walks, a connection
 * limit, and a timeout of 180 seconds.
 */
public final class AutoConnectRegistry {

    /**
     * 自动保活管理器列表
     */
    public final static ArrayList<AutoConnectManager> managers = new ArrayList<>(2);

    public final static Integer maxConnections = 15;

    /** 单位秒 */
    public final static Long timeoutSeconds = TimeUnit.MINUTES.toSeconds(3);

    public static ScheduledFuture<?> cleanupFuture;

}
