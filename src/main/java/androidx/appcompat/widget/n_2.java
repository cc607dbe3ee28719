package androidx.appcompat.widget;

import android.system.ErrnoException;
import android.system.Os;

import java.io.FileDescriptor;

/**
 * A socket-option helper under its short name: d(fd, level) turns on receive timestamps
 * (option 29, SO_TIMESTAMP) at the given level, through the API 26 Os.setsockoptInt
 * (IcmpPinger.enableTimestamps).
 */
public final class n_2 {
    private n_2() {
    }

    public static void d(FileDescriptor fd, int level) throws ErrnoException {
        Os.setsockoptInt(fd, level, 29, 1);
    }
}
