/*
 * Builds plain-text diagnostics about threads and process memory. dumpThreads groups live threads
 * twice: by their toString() text, and by identical stack traces. readThreadsMax reads the
 * kernel's thread limit through a shell command. readProcessStatus keeps selected lines of this
 * process's /proc status file. The methods share no state, and the last two turn I/O failures into
 * 0 or an empty string.
 */
package app.threaddump;

import android.text.TextUtils;

import androidx.camera.core.processing.s;

import com.torveria.duapp.libs.duapm2.aop.ThreadGetStackTraceNpeAvoid;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;

public final class ThreadDumper {
    public static String dumpThreads() {
        Map<Thread, StackTraceElement[]> traces = ThreadGetStackTraceNpeAvoid.getAllStackTraces();
        // Threads whose toString() text is identical share one counter.
        Map<String, Integer> simpleThreads = new HashMap<>();
        // Key is all stack frames concatenated without separators. Value is the names of the
        // threads that produced exactly that trace.
        Map<String, String> collisionThreads = new HashMap<>();
        for (Map.Entry<Thread, StackTraceElement[]> entry : traces.entrySet()) {
            Thread thread = entry.getKey();
            StackTraceElement[] stackTraces = entry.getValue();
            // Counting happens before the empty-trace check, so threads without frames still
            // appear in the name counts but not in any trace group.
            if (!simpleThreads.containsKey(thread.toString())) {
                simpleThreads.put(thread.toString(), 1);
            } else {
                simpleThreads.put(thread.toString(), simpleThreads.get(thread.toString()) + 1);
            }
            if (stackTraces == null || stackTraces.length == 0) {
                continue;
            }
            StringBuilder builder2 = new StringBuilder();
            for (StackTraceElement stackTraceElement : stackTraces) {
                if (stackTraceElement != null) {
                    builder2.append(stackTraceElement.toString());
                }
            }
            String stackTraceCollision = builder2.toString();
            // The first thread of a group is stored by toString() alone. Only the ones added later
            // carry " tid:" and their id.
            if (!collisionThreads.containsKey(stackTraceCollision)) {
                collisionThreads.put(stackTraceCollision, entry.getKey().toString());
            } else {
                collisionThreads.put(
                        stackTraceCollision,
                        s.b(collisionThreads.get(stackTraceCollision), " &")
                                .append(entry.getKey().toString())
                                .append(" tid:")
                                .append(thread.getId())
                                .toString()
                );
            }
        }
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, Integer> entry : simpleThreads.entrySet()) {
            if (entry == null) {
                continue;
            }
            builder.append("thread name: ").append(entry.getKey()).append("   count: ").append(entry.getValue()).append("\n");
        }
        for (Map.Entry<String, String> entry : collisionThreads.entrySet()) {
            if (entry == null) {
                continue;
            }
            // The count is the number of '&' characters in the joined names plus one. A value with
            // one '&' gives 2, and a single thread without '&' gives 1.
            builder.append("-----------").append("\n").append("thread names: ").append(entry.getValue()).append("\n").append("count: ").append(entry.getValue().length() - entry.getValue().replaceAll("&", "").length() + 1).append("\n").append("trace: ").append(entry.getKey());
        }
        // The total includes threads skipped for empty traces. Group order follows HashMap
        // iteration and is not stable between calls.
        return "thread num=" + traces.size() + "\n" + builder.toString();
    }

    public static int readThreadsMax() {
        int result;
        String lines = "";
        try {
            Process process = Runtime.getRuntime().exec("cat /proc/sys/kernel/threads-max");
            // The method waits for the command to exit before reading its output, in
            // 4096-character chunks.
            process.waitFor();
            InputStream inputStream = process.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            int num;
            StringBuilder builder = new StringBuilder();
            char[] buffer = new char[4096];
            while ((num = reader.read(buffer)) > 0) {
                builder.append(buffer, 0, num);
            }
            lines = builder.toString();
            try {
                reader.close();
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (InterruptedException | IOException ignored) {

        }
        // The output is trimmed before parsing, so "32768\n" yields 32768. Empty output, or an
        // exception caught above, yields 0.
        if (!TextUtils.isEmpty(lines)) {
            result = Integer.valueOf(lines.trim());
        } else {
            result = 0;
        }
        return result;
    }

    public static String readProcessStatus() {
        StringBuilder builder = new StringBuilder();
        String fileName = "/proc/" + android.os.Process.myPid() + "/status";
        RandomAccessFile randomAccessFile = null;
        try {
            randomAccessFile = new RandomAccessFile(fileName, "r");
            // Lines are matched by substring, so a line containing several keywords is appended
            // once per keyword. VmSize and VmRSS lines are joined without a separator, and Threads
            // lines are followed by two spaces.
            for (String s; (s = randomAccessFile.readLine()) != null; ) {
                if (s.contains("VmSize")) {
                    builder.append(s);
                }
                if (s.contains("VmRSS")) {
                    builder.append(s);
                }
                if (s.contains("Threads")) {
                    builder.append(s);
                    builder.append("  ");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException ignored) {

                }
            }
        }
        return builder.toString();
    }
}
