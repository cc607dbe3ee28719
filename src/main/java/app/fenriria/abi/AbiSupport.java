/*
 * Decides whether native code should use a 64-bit ABI. A value stored through the shared
 * FenririaState adapter takes precedence, and the device's ABI list is the fallback.
 */
package app.fenriria.abi;

import android.os.Build;

import com.torveria.duapp.libs.fenriria.adapter.SpAdapter;

import app.reflect.Logger2;

import java.util.Arrays;

import kotlin.text.StringsKt;

import fenriria.FenririaState;

public final class AbiSupport {
   /**
    * A stored non-zero fenriria_crash_bit wins: 64 means 64-bit, any other value means not. Otherwise
    * the supported ABIs are checked.
    */
   public static final boolean use64BitAbi() {
      SpAdapter spAdapter = FenririaState.spAdapter;
      Object defaultBit = 0;
      // When no adapter is set, the default 0 is used, so the decision falls through to the ABI
      // list.
      int crashBitVersion = ((Number)(spAdapter != null ? spAdapter.get("fenriria_crash_bit", defaultBit) : defaultBit)).intValue();
      if (crashBitVersion == 0) {
         String abis = Arrays.toString(Build.SUPPORTED_ABIS);
         // Arrays.toString joins the ABIs, for example as "[arm64-v8a, armeabi-v7a]". A
         // case-sensitive substring match on any of the four 64-bit names returns true.
         return StringsKt.contains(abis, "arm64-v8a", false) || StringsKt.contains(abis, "x86_64", false) || StringsKt.contains(abis, "mips64", false) || StringsKt.contains(abis, "aarch64", false);
      } else {
         Logger2.info("using force " + crashBitVersion + " ABI version");
         return crashBitVersion == 64;
      }
   }
}
