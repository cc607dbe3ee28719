/*
 * Reads figures about the current process from the Linux /proc file system, using its own process
 * id to build each path. One method counts the entries under the task directory, one per thread.
 * The other scans the status file for the VmSize line and converts its kilobyte figure to bytes.
 * Both return a fallback value (0 or -1) instead of throwing.
 */
package com.torveria.duapp.libs.duhook;

import android.os.Process;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.regex.Pattern;

import logging.Logger2;

public final class ProcessStats {
    /**
     * Strips everything but ASCII digits, so a lower-cased line such as "vmsize:   123 kb"
     * collapses to "123".
     */
    public static final Pattern nonDigitPattern = Pattern.compile("[^0-9]");

    public static int countThreads() {
        String path = "/proc/" + Process.myPid() + "/task";
        File[] threads = new File(path).listFiles();
        // listFiles returns null when the directory cannot be listed, and that case is reported as
        // zero threads.
        if (threads != null) {
            return threads.length;
        }
        return 0;
    }

    // VmSize of the current process in bytes, -1 if it could not be read
    public static long getVmSize() {
        long total = -1;
        try {
            String path = "/proc/" + Process.myPid() + "/status";
            FileInputStream fileInputStream = new FileInputStream(path);
            BufferedReader bufferedReader = new BufferedReader(
                new InputStreamReader(fileInputStream));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                String lowerCaseLine = line.toLowerCase();
                if (lowerCaseLine.contains("vmsize")) {
                    lowerCaseLine = nonDigitPattern.matcher(lowerCaseLine).replaceAll("").trim();
                    // The status file gives kilobytes, so 2048 becomes 2097152 bytes; multiplying
                    // by 1024L widens to long before the product can overflow int.
                    total = Integer.parseInt(lowerCaseLine) * 1024L;
                    break;
                }
            }
            fileInputStream.close();
            bufferedReader.close();
        } catch (Exception ex) {
            Logger2.warn("read current status failed.");
        }
        return total;
    }

}
