/*
 * Hashes a string with MD5 and returns the digest as lowercase hex.
 */
package hashing;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Util {
	public static String md5Hex(String data) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			// getBytes uses the platform default charset, so non-ASCII input may hash differently
			// across platforms.
			byte[] digestBytes = digest.digest(data.getBytes());
			StringBuffer buffer = new StringBuffer();
			byte[] dataLength = digestBytes;
			int length = digestBytes.length;
			for (int i = 0; i < length; ++i) {
				byte aData = dataLength[i];
				// %02x prints a negative byte as its unsigned value, so -1 becomes ff and each
				// byte gives two digits, 32 in all.
				String result = String.format("%02x", aData);
				buffer.append(result);
			}

			return buffer.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
