/*
 * Writes a byte array over the start of a file through a read-write memory map and reports success
 * as a boolean. The channel is closed before the file by closeFinally, which keeps the first
 * failure and attaches any close failure to it as suppressed.
 */
package app.device;

import androidx.annotation.NonNull;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public final class FileUtils {

    public static boolean writeBytes(@NonNull String filePath, @NonNull byte[] bytes) {


        try {
            RandomAccessFile raf = new RandomAccessFile(filePath, "rw");
            Throwable rafError = (Throwable) null;
            try {
                FileChannel channel = raf.getChannel();
                Throwable channelError = (Throwable) null;
                try {

                    // Mapping past the end grows the file to bytes.length, but an existing longer
                    // file keeps its bytes beyond that length; force then flushes the mapped
                    // writes to storage.
                    MappedByteBuffer buffer = channel.map(FileChannel.MapMode.READ_WRITE, 0, bytes.length);
                    buffer.put(bytes);
                    buffer.force();
                } catch (Throwable writeFailure) {
                    channelError = writeFailure;
                    throw writeFailure;
                } finally {
                    closeFinally(channel, channelError);
                }
            } catch (Throwable channelFailure) {
                rafError = channelFailure;
                throw channelFailure;
            } finally {
                closeFinally(raf, rafError);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }


        return true;
    }

    private static void closeFinally(Closeable closeable, Throwable ex) throws IOException {
        if (closeable != null) {
            if (ex == null) {
                closeable.close();
            } else {
                try {
                    closeable.close();
                } catch (Throwable closeError) {
                    ex.addSuppressed(closeError);
                }
            }
        }

    }

}
