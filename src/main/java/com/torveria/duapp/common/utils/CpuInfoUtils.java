/*
 * Gathers CPU and memory facts from sysfs, /proc/cpuinfo and ActivityManager, and folds them into
 * a device level of 0, 1 or 2. getDeviceLevel scores total memory. It scores the CPU either by
 * matching getHardwareName against KNOWN_SOC_NAMES or by the highest per-core maximum frequency
 * from getMaxCpuFreq, which sizes its loop with getCpuCoreCount. The numeric readers report their
 * handled failures as -1. The level is stored in the static cachedDeviceLevel after the first
 * call.
 */
package com.torveria.duapp.common.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Arrays;

/**
 * CPU/内存信息，用于评估设备等级
 */
public final class CpuInfoUtils {

    /**
     * 返回CPU最大频率，单位为kHz
     */
    public static int getMaxCpuFreq() {
        int result = -1;
        try {
            int maxFreq = -1;
            // getCpuCoreCount is re-evaluated on every iteration, so the sysfs files it reads are
            // reopened each time. A count of -1 skips the loop entirely, and any Exception inside
            // the scan leaves the result at -1.
            for (int i = 0; i < getCpuCoreCount(); i++) {
                String filename =
                        "/sys/devices/system/cpu/cpu" + i + "/cpufreq/cpuinfo_max_freq";
                File cpuInfoMaxFreqFile = new File(filename);
                if (cpuInfoMaxFreqFile.exists() && cpuInfoMaxFreqFile.canRead()) {
                    byte[] buffer = new byte[128];
                    FileInputStream stream = new FileInputStream(cpuInfoMaxFreqFile);
                    try {
                        stream.read(buffer);
                        int endIndex = 0;
                        //Trim the first number out of the byte buffer.
                        while (Character.isDigit(buffer[endIndex]) && endIndex < buffer.length) {
                            endIndex++;
                        }
                        // Only the leading digits are kept, so a buffer holding "1804800\n" gives
                        // 1804800. The largest value over all cores wins.
                        String str = new String(buffer, 0, endIndex);
                        Integer freqBound = Integer.parseInt(str);
                        if (freqBound > maxFreq) {
                            maxFreq = freqBound;
                        }
                    } catch (Error e) {

                    } finally {
                        stream.close();
                    }
                }
            }
            // This fallback runs when no per-core file was readable. It reads one block of up to
            // 1024 bytes from /proc/cpuinfo, compares the start of each line with a query text,
            // and on a match parses the number that follows on that line.
            if (maxFreq == -1) {
                FileInputStream stream = new FileInputStream("/proc/cpuinfo");
                try {
                    int freqBound = -1;
                    byte[] buffer = new byte[1024];
                    int length = stream.read(buffer);
                    search:
                    for (int i = 0; i < length; i++) {
                        if (buffer[i] == '\n' || i == 0) {
                            if (buffer[i] == '\n') i++;
                            for (int j = i; j < length; j++) {
                                int textIndex = j - i;
                                //Text doesn't match query at some point.
                                if (buffer[j] != "".charAt(textIndex)) {
                                    break;
                                }
                                //Text matches query here.
                                if (textIndex == 6) {
                                    freqBound = parseDigitsFrom(j, buffer);
                                    break search;
                                }
                            }
                        }
                    }
                    // The cpuinfo value is in MHz, so 1800 becomes 1800000 kHz. If nothing was
                    // found, -1 becomes -1000, which is not above maxFreq, so maxFreq stays -1.
                    freqBound *= 1000; //MHz -> kHz
                    if (freqBound > maxFreq) {
                        maxFreq = freqBound;
                    }
                } catch (IOException e) {
                    //Do nothing.
                } catch (NumberFormatException e) {

                } finally {
                    stream.close();
                }
            }
            result = maxFreq;
        } catch (Exception er) {

        }
        return result;
    }

    /**
     * Reads only the first line of the file. When that line matches the pattern, the text from
     * index 2 onward is parsed and 1 is added. A missing or unreadable file returns -1, and a
     * parse failure prints the stack trace and also leaves -1.
     */
    public static int readIntFromFile(String path) {
        InputStream fStream = null;
        int result = -1;
        try {
            fStream = new FileInputStream(path);
            BufferedReader br0 = new BufferedReader(new InputStreamReader(fStream));
            String line = br0.readLine();
            br0.close();
            if (line != null) {
                try {
                    if (line.matches("")) {
                        String coreName = line.substring(2);
                        result = Integer.valueOf(coreName) + 1;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            return -1;
        } finally {
            try {
                if (fStream != null)
                    fStream.close();
            } catch (IOException e) {
            }
        }
        return result;
    }

    /**
     * CPU核心数
     */
    public static int getCpuCoreCount() {
        // Tries the possible CPU list first, then the present list. Only if both give -1 does it
        // count the cpuN directories accepted by CPU_DIR_FILTER.
        int result = -1;
        try {
            result = readIntFromFile("/sys/devices/system/cpu/possible");
            if (result == -1) {
                result = readIntFromFile("/sys/devices/system/cpu/present");
            }
            if (result == -1) {
                result = new File("/sys/devices/system/cpu/").listFiles(CPU_DIR_FILTER).length;
            }
        } catch (Error e) {
        }
        return result;

    }

    /**
     * Scans from startIndex to the end of the current line for the first run of ASCII digits and
     * parses it. Reaching a newline or the buffer end first returns -1. For example, the bytes
     * "\t: 1804\n" read from the tab yield 1804.
     */
    public static int parseDigitsFrom(int startIndex, byte[] buffer) {
        int endIndex;
        for (int index = startIndex; index < buffer.length; index++) {
            if (buffer[index] == '\n') {
                break;
            }
            if (Character.isDigit(buffer[index])) {
                for (endIndex = index + 1; endIndex < buffer.length &&
                        Character.isDigit(buffer[endIndex]); endIndex++) {
                    // Do nothing
                }
                // This String constructor takes a high byte of 0 and maps each byte to one char,
                // which is enough for ASCII digits.
                String str = new String(buffer, 0, index, endIndex - index);
                return Integer.parseInt(str);
            }
        }
        return -1;
    }

    /**
     * Integer.MIN_VALUE marks the level as not yet computed. After the first getDeviceLevel call,
     * the field holds 0, 1 or 2 for the rest of the process.
     */
    public static int cachedDeviceLevel = Integer.MIN_VALUE;
    /**
     * Hardware names that score the CPU as 2 without checking frequency. The name must match one
     * of these exactly, including case and spacing.
     */
    public static final String[] KNOWN_SOC_NAMES = new String[]{"Qualcomm Technologies, Inc SM8250",
            "Qualcomm Technologies, Inc SM8150",
            "Qualcomm Technologies, Inc SDM845",
            "Hisilicon Kirin980",
            "Hisilicon Kirin990",
            "Hisilicon Kirin985",
            "Hisilicon Kirin820",
            "vendor Kirin980",
            "vendor Kirin990",
            "vendor Kirin985",
            "vendor Kirin820",
            "Qualcomm Technologies, Inc SDM765 5G",
            "Qualcomm Technologies, Inc SDM765"};

    public static int getDeviceLevel(Context context) {
        if (cachedDeviceLevel != Integer.MIN_VALUE) {
            return cachedDeviceLevel;
        }
        // totalMem is in bytes. For example, 3758096384 / 1048576 = 3584 MB, which falls in the
        // 3001 to 4000 band and scores 2. A failed lookup returns -1, which divides to 0 and
        // scores 0.
        long memoryMb = getTotalMemory(context) / (1024 * 1024);

        int memoryScore;
        if (memoryMb <= 2000) {
            memoryScore = 0;
        } else if (memoryMb <= 3000) {
            memoryScore = 1;
        } else if (memoryMb <= 4000) {
            memoryScore = 2;
        } else if (memoryMb < 6000) {
            memoryScore = 3;
        } else {
            memoryScore = 4;
        }

        int cpuScore;
        String hardwareName = getHardwareName();
        if (Arrays.asList(KNOWN_SOC_NAMES).contains(hardwareName)) {
            cpuScore = 2;
        } else {
            // getMaxCpuFreq returns kHz, so dividing by 1000 gives MHz. For example, 2400000
            // becomes 2400 and scores 1, while a failed read of -1 becomes 0 and scores 0.
            int cpuMaxFreq = getMaxCpuFreq() / 1000;
            if (cpuMaxFreq <= 1600) {
                cpuScore = 0;
            } else if (cpuMaxFreq < 2600) {
                cpuScore = 1;
            } else {
                cpuScore = 2;
            }
        }

        int ret;
        // Memory of 3000 MB or less, or a CPU score of 0, forces level 0. Level 2 needs more than
        // 4000 MB and a CPU score of 2. With 8000 MB and a 2400 MHz CPU, the scores are 4 and 1,
        // which reach the else branch and give level 1.
        if (memoryScore == 0 || memoryScore == 1 || cpuScore == 0) {
            ret = 0;
        } else if (memoryScore == 2 && cpuScore >= 1) {
            ret = 1;
        } else if (memoryScore > 2 && cpuScore > 1) {
            ret = 2;
        } else {
            ret = 1;
        }
        cachedDeviceLevel = ret;
        return ret;
    }

    /**
     * Keeps only the last line of /proc/cpuinfo. If that line contains "Hardware", it is split and
     * its second part is returned. Otherwise, or on any read error, Build.HARDWARE is returned.
     */
    public static String getHardwareName() {
        Reader fr = null;
        String hardware = "";
        try {
            fr = new FileReader("/proc/cpuinfo");
            BufferedReader br = new BufferedReader(fr);
            String line = "";
            while ((line = br.readLine()) != null) {
                hardware = line;
            }
            if (hardware.contains("Hardware")) {
                hardware = hardware.split("", 2)[1];
            } else {
                hardware = Build.HARDWARE;
            }
        } catch (Exception e) {
            e.printStackTrace();
            hardware = Build.HARDWARE;
        } finally {
            try {
                if (fr != null) {
                    fr.close();
                }
            } catch (IOException e) {
            }
        }
        return hardware;
    }

    // Filter to only list the devices we care about
    public static final FileFilter CPU_DIR_FILTER = new FileFilter() {
        @Override
        public boolean accept(File pathname) {
            // Accepts "cpu" followed only by digits, such as cpu0 or cpu12, and also the bare name
            // "cpu". Names such as cpufreq or cpuidle are rejected.
            if (pathname.getName().startsWith("cpu")) {
                for (int i = 3; i < pathname.getName().length(); i++) {
                    if (!Character.isDigit(pathname.getName().charAt(i))) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
    };

    /**
     * Returns total RAM in bytes, or -1 for a null context or when the query raises an Error.
     */
    public static long getTotalMemory(Context context) {
        if (context == null) {
            return -1L;
        }
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

            // Get a MemoryInfo object for the device's current memory status.
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(memoryInfo);
            return memoryInfo.totalMem;
        } catch (Error e) {
            e.printStackTrace();
            return -1L;
        }
    }
}
