/*
 * Image-load state shared process-wide through static fields. The block list is copy-on-write, so
 * threads can iterate it while others add entries, and lastLoadTime is volatile, so each write is
 * seen by every thread.
 */
package app.cyneza;

import android.os.Handler;
import android.os.Looper;

import com.torveria.duapp.common.model.ImageBlockDetail;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ImageLoadRegistry {

    /** 图片加载详情列表 */
    public static final CopyOnWriteArrayList<ImageBlockDetail> imageBlocks =
            new CopyOnWriteArrayList<>();

    /** 最后一次图片加载时间，-1 表示未记录 */
    public static volatile long lastLoadTime = -1;

    /** 是否开启图片加载记录 */
    public static boolean collecting = false;

    /** 间隔毫秒数 */
    public static long intervalMillis = 3000;

    static {
        // 创建主线程 Handler
        new Handler(Looper.getMainLooper());
    }
}
