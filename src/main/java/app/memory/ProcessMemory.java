/*
 * Reads the current process's virtual memory size from the Linux /proc status file and returns it
 * in megabytes.
 */
package app.memory;

import android.text.TextUtils;

import java.io.IOException;
import java.io.RandomAccessFile;

public final class ProcessMemory {
    // 读取 /proc/self/status 获取进程使用内存
    public static float readVmSizeMb() {
        float vmSize = 0.0F;
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile("/proc/self/status", "r");
            String s;
            while ((s = raf.readLine()) != null) {
                // Matches a line such as "VmSize:   123456 kB". Splitting on whitespace puts the
                // number at index 1, and a later matching line would overwrite an earlier one.
                if (!TextUtils.isEmpty(s) && s.startsWith("VmSize") && s.contains("kB")) {
                    String[] res = s.split("\\s+");
                    if (res.length > 1) {
                        vmSize = Long.parseLong(res[1]);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException ignored) {
                }
            }
        }
        // The status file reports kB, so dividing by 1024 gives MB; for example 2097152 kB becomes
        // 2048.0. If the file can't be read or has no VmSize line, the result is 0.
        return vmSize / 1024.0F;
    }
}
