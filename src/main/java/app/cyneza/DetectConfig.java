package app.cyneza;

import android.os.Handler;
import android.os.Looper;

/**
 * 检测配置
 */
public final class DetectConfig {

    /** 是否启用检测 */
    public static boolean enabled = false;

    /** 超时时间，ms */
    public static long timeoutMillis = 10000;

    static {
        // 创建主线程 Handler
        new Handler(Looper.getMainLooper());
    }
}
