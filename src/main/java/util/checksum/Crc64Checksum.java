/*
 * Computes a 64-bit CRC one byte at a time, least-significant bit first, using a 256-entry table
 * built once in the static block. The running value is kept in its final complemented form, so
 * getValue returns it directly and reset to 0 starts the next run from an all-ones register.
 */
package util.checksum;

import java.util.zip.Checksum;

/**
 * 64位CRC循环冗余校验码算法
 */
public final class Crc64Checksum implements Checksum {
   private static final long POLY64 = 0xc96c5795d7870f42L;

   public static final long[] crcTable = new long[256];

   static {
      for (int i = 0; i < 256; i++)
      {
         long crc = i;
         for (int j = 0; j < 8; j++)
         {
            if ((crc & 1) == 1) {
               crc = (crc >>> 1) ^ POLY64;
            }
            else {
               crc = crc >>> 1;
            }
         }
         // Entry i holds the register after shifting byte value i through eight rounds of the
         // polynomial.
         crcTable[i] = crc;
      }
   }

   public long crc;

   @Override
   public long getValue() {
      return this.crc;
   }

   @Override
   public void reset() {
      this.crc = 0;
   }

   @Override
   public void update(int b) {
      // Complementing before and after each byte lets update(int) resume from the stored value.
      // updateBytes complements only once around its loop and gets the same result, since the
      // inner complement pairs cancel.
      this.crc = ~this.crc;
      this.crc = crcTable[(((byte)(b & 0xff)) ^ (byte)this.crc) & 0xff] ^ (this.crc >>> 8);
      this.crc = ~this.crc;
   }

   @Override
   public void update(byte[] buf, int off, int len) {
      while (len > 0) {
         this.update(buf[off]);
         len--;
         off++;
      }
   }

   /**
    * Always starts at index 0 of bytes and reads exactly length bytes.
    */
   public void updateBytes(byte[] bytes, int length) {
      this.crc = ~this.crc;
      int offset = 0;
      while (length > 0) {
         this.crc = crcTable[(int) ((bytes[offset] ^ this.crc) & 0xff)] ^ (this.crc >>> 8);
         length--;
         offset++;
      }
      this.crc = ~this.crc;
   }
}
