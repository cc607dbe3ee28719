/*
 * Owns a native monitor through a handle: the constructor creates it, and release destroys it and
 * zeroes the handle.
 */
package tcking.peldalio.com.dupoizonplayer;

public class NativeCpuMonitor {
  public long nativeHandle = 0;

  private static native long nativeCreate();

  private static native void nativeDestroy(long handle);

  private static native void nativeRefreshThreadCache(long handle);

  private static native void nativeGetCpuInfo(long handle, float[] outBuffer);

  public NativeCpuMonitor() {
    nativeHandle = nativeCreate();
  }

  public final void release() {
    // Zero means released, so a second release does nothing.
    if (nativeHandle != 0) {
      nativeDestroy(nativeHandle);
      nativeHandle = 0;
    }
  }

  public static final class NativeSnapshot {
  }
}
