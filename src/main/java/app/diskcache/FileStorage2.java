package app.diskcache;

import androidx.annotation.NonNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.Charset;

/**
 * @see FileStorage
 */
public final class FileStorage2 implements FileStorage {

    /**
     * Decodes data with Charsets2.UTF8 and encodes it back with the same charset, so byte
     * sequences that are invalid in that charset are stored as replacement characters. Null data
     * writes an empty file.
     */
    @Override
    public void write(@NonNull File file, byte[] data) throws IOException {
        Reader reader = null;
        Writer writer = null;
        try {
            Charset charset = Charsets2.UTF8;
            reader = new InputStreamReader(
                new ByteArrayInputStream(data != null ? data : new byte[0]),
                charset);

            writer = new OutputStreamWriter(
                new FileOutputStream(file), charset);

            char[] buffer = new char[1024];
            for (int size; (size = reader.read(buffer)) != -1; ) {
                writer.write(buffer, 0, size);
            }
            writer.close();
        }
        finally {
            // The writer is closed in the try block, so its flush and close errors reach the
            // caller; closing it here again only releases it when an earlier step failed.
            CacheUtils.closeQuietly(writer);
            CacheUtils.closeQuietly(reader);
        }
    }

    /**
     * Reads the file through the same decode and encode round trip that write uses.
     */
    @Override
    public byte[] read(@NonNull File file) throws IOException {
        FileInputStream input = new FileInputStream(file);
        ByteArrayOutputStream output = new ByteArrayOutputStream();

        Reader reader = null;
        Writer writer = null;
        try {
            Charset charset = Charsets2.UTF8;
            reader = new InputStreamReader(input, charset);
            writer = new OutputStreamWriter(output, charset);

            char[] buffer = new char[1024];
            for (int size; (size = reader.read(buffer)) != -1; ) {
                writer.write(buffer, 0, size);
            }
            // OutputStreamWriter keeps encoded bytes in its own buffer, so without this flush
            // toByteArray could miss the tail.
            writer.flush();
            return output.toByteArray();
        }
        finally {
            CacheUtils.closeQuietly(reader);
            CacheUtils.closeQuietly(writer);
        }
    }
}
