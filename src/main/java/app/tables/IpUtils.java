/*
 * Turns dotted IPv4 strings into unsigned 32-bit values and tests them against the IpRangeTable
 * tables; malformed input yields false, not an exception.
 */
package app.tables;

public final class IpUtils {
    public static int cacheSeconds = 60;
    public static int hitCount;

    public static long ipToLong(byte[] bArr) {
        // Packs the bytes big-endian after masking sign bits, so {1,2,3,4} gives 16909060; the
        // final mask keeps a first byte of 200 from going negative.
        return ((bArr[3] & 255) | ((bArr[0] & 255) << 24) | ((bArr[1] & 255) << 16) | ((bArr[2] & 255) << 8)) & 0xffffffffL;
    }

    public static boolean isInRange(String str) {
        byte[] bArr = null;
        long[] sortedList1 = IpRangeTable.starts;
        long[] sortedList2 = IpRangeTable.ends;
        try {
            // Limit 5 keeps trailing empty parts, so "1.2.3.4." gives five parts and is rejected;
            // null or non-numeric input falls into the catch.
            String[] parts = str.split("\\.", 5);
            if (parts.length == 4) {
                byte[] bArr2 = new byte[4];
                for (int i = 0; i < 4; i++) {
                    int part = Integer.parseInt(parts[i]);
                    if (part < 0 || part > 255) {
                        return false;
                    }
                    bArr2[i] = (byte) part;
                }
                bArr = bArr2;
            }
        } catch (Exception ignored) {
        }
        if (bArr != null) {
            try {
                long ipToLong = ipToLong(bArr);
                // Picks the highest index whose start is at most the address and checks its end,
                // which relies on starts ascending; an address below every start gives false.
                for (int i = 8667; i >= 0; i--) {
                    if (ipToLong >= sortedList1[i]) {
                        return ipToLong <= sortedList2[i];
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return false;
    }
}
