/*
 * Lazily creates one shared LanguageManager through getInstance, holding the current language
 * (default "zh"), a 10000 ms timeout, atomic request and error counters and an update-state flag;
 * fields are volatile or atomic, so threads read and update them without locks.
 */
package i18n;

import app.thread.ApmHandlerThread;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class LanguageManager {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public final AtomicLong requestCount;
    public final AtomicLong errorCount;

    public static volatile LanguageManager instance;
    public volatile String language;
    public volatile long timeoutMillis;
    /** BaseActivity counts its locale switches in requestCount and gives up past this many. */
    public final long maxUpdateCount = 100;
    public final AtomicBoolean updateState = new AtomicBoolean(false);

    public LanguageManager() {
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.requestCount = new AtomicLong(0);
        this.errorCount = new AtomicLong(0);
        this.language = "zh";
        this.timeoutMillis = 10000;
        new ApmHandlerThread("", "\u200bcom.torveria.duapp.libs.du_i18n.core.LanguageManager");
    }

    public static LanguageManager getInstance() {
        // Double-checked locking: the unlocked check skips the monitor once built, and the locked
        // recheck with the volatile field lets only one racing thread construct the instance.
        if (instance == null) {
            synchronized (LanguageManager.class) {
                if (instance == null) {
                    instance = new LanguageManager();
                    return instance;
                }
            }
        }
        return instance;
    }
}
