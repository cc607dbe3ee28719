package com.torveria.duapp.libs.duapm2.task;

import com.torveria.duapp.libs.duapm2.info.SampleInfo;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/** Module "io": the bytes the process read and wrote since the last interval (/proc/self/io). */
public final class IoTask extends PeriodicApmTask<SampleInfo> {
    public long lastReadBytes = -1;
    public long lastWriteBytes = -1;

    @Override
    public String getTaskName() {
        return "io";
    }

    @Override
    public long getIntervalMs() {
        return config.getSampleInterval(60000L);
    }

    @Override
    public void onTick() {
        long read = -1;
        long write = -1;
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/io"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("read_bytes:")) {
                    read = Long.parseLong(line.substring(11).trim());
                } else if (line.startsWith("write_bytes:")) {
                    write = Long.parseLong(line.substring(12).trim());
                }
            }
        } catch (IOException | NumberFormatException e) {
            return;
        }
        // The first sample only sets the baseline.
        if (lastReadBytes >= 0 && read >= 0 && write >= 0) {
            reportEvent(new SampleInfo(getTaskName())
                    .put("readBytes", read - lastReadBytes)
                    .put("writeBytes", write - lastWriteBytes));
        }
        lastReadBytes = read;
        lastWriteBytes = write;
    }
}
