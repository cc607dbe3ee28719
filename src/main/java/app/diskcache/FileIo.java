/*
 * Implements FileStorage over RandomAccessFile channels: write replaces a file's whole content and
 * forces it to the device, and read returns the whole file as one array.
 */
package app.diskcache;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * File reader/writer for cache files. This implementation uses {@link RandomAccessFile}.
 */
public final
class FileIo
  implements FileStorage
{
  @Override
  public final
  void write(@NonNull File file, byte[] bytes) throws IOException
  {
    RandomAccessFile raf=null;

    FileChannel channel=null;

    try
    {
      // A null array is written as an empty file.
      byte[] data=bytes != null ? bytes : new byte[0];
      raf = new RandomAccessFile(file, "rw");
      channel = raf.getChannel();
      channel.write(ByteBuffer.wrap(data));
      // Truncating drops any tail left from older, longer content, because opening in "rw" mode
      // does not empty an existing file.
      channel.truncate(data.length);
      channel.force(true);
    }
    finally
    {
      // Closing in finally releases the handle even when the write throws.
      CacheUtils.closeQuietly(raf);
      CacheUtils.closeQuietly(channel);
    }
  }

  @Override
  public final
  byte[] read(@NonNull File file) throws IOException
  {
    RandomAccessFile raf = null;
    FileChannel channel = null;

    byte[] data;
    try
    {
      raf = new RandomAccessFile(file, "r");
      channel = raf.getChannel();
      ByteBuffer bb = ByteBuffer.allocate((int)channel.size());
      channel.read(bb);
      data = bb.array();
    }
    finally
    {
      CacheUtils.closeQuietly(raf);
      CacheUtils.closeQuietly(channel);
    }
    return data;
  }
}
