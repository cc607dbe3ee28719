/*
 * Decodes a MaxiCode symbol only when the PURE_BARCODE hint is present: it samples a 33-row by
 * 30-column grid inside the rectangle from bits.d, packs the dark modules into 144 six-bit
 * codewords through the l4.a_2.a table, and passes codeword ranges to decoder.a. The low four bits
 * of codeword 0 select the mode; modes 2 and 3 add a postcode, country and service, modes 4 and 5
 * give only the message, and any other mode throws FormatException.
 */
package app.maxicode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.a_2;
import com.google.zxing.d_2;
import com.google.zxing.e;
import com.google.zxing.f_2;

import g4.b_2;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Map;

import l4.c_2;

/**
 * Reads MaxiCode symbols from pure barcode images.
 */
public
final class MaxiCodeReader implements d_2
{
	public final
	c_2 decoder = new c_2();

	@Override
	public final
	e a(a_2 image , Map<DecodeHintType, ?> hints) throws NotFoundException, ChecksumException, FormatException
	{
		if(hints == null || !hints.containsKey(DecodeHintType.PURE_BARCODE))
			// Only pure barcodes are supported.
			throw NotFoundException.getNotFoundInstance();

		b_2 bits = image.a();

		/*
			Use the enclosing rectangle to sample
			the centre of every module.
		 */
		int t[] = bits.d();
		// With no rectangle there is nothing to sample, so the image counts as not found.
		if(t == null)
			throw NotFoundException.getNotFoundInstance();

		int x         = t[0];
		int y         = t[1];
		int w         = t[2];
		int h         = t[3];
		int rowWidth  = 33;
		int colWidth  = 30;
		int values[]  = new int[rowWidth];

		for(int i = 0; i < rowWidth; ++i)
		{
			// Centre of row i: with h = 330 each row is 10 pixels, so row 0 samples y + 5 and row
			// 1 samples y + 15.
			int align = (i * h + (h / 2)) / rowWidth + y;

			// With w = 300 each column is 10 pixels: column 0 samples x + 5 in even rows and x +
			// 10 in odd rows, and odd column 29 would reach x + 300, so it is clamped to x + 299.
			for(int n = 0; n < colWidth; ++n)
			{
				// Odd rows are shifted by half a module.
				int align2 = Math.min(((i & 0x01) * w / 2 + n * w + (w / 2)) / colWidth, w - 1) + x;

				if(bits.b(align2, align))
					// Set the bit of column -n- in row -i-
					values[i] |= 1 << n;
			}
		}

		c_2                       decoder = this.decoder;
		// 144 six-bit codewords hold 864 module bits.
		byte[] codewords = new byte[144];

		// Map every dark module onto its codeword bit.
		for(int i = 0; i < rowWidth; ++i)
		{
			int[] row = l4.a_2.a[i];
			for(int n = 0; n < colWidth; ++n)
			{
				int bit = row[n];
				// A negative table entry marks a module with no codeword bit; otherwise bit 0 sets
				// mask 0x20 of codeword 0 and bit 7 sets mask 0x10 of codeword 1, since the shift
				// is 5 - bit % 6.
				if(bit >= 0 && (values[i] >>> n & 1) != 0)
					codewords[bit / 6] |= (byte)(1 << 5 - bit % 6);
			}
		}

		// The arguments span indices 0 to 19 (10 plus 10), and the mode is read from codeword 0
		// only after this call.
		decoder.a(codewords, 0, 10, 10, 0);
		byte[]                demodulated;
		// A codeword 0 of 0x23 gives mode 3; modes 0, 1 and 6 to 15 reach the default branch.
		int                   mode            = codewords[0] & 0x0F;

		// The error correction of the remaining codewords depends on the mode.
		switch(mode)
		{
			// Standard error correction
			case 2:
			case 3:
			case 4:
			{
				// 84 plus 40 covers the 124 codewords from index 20 to 143, and 10 plus 84 gives
				// the 94-byte array.
				decoder.a(codewords, 20, 84, 40, 1);
				decoder.a(codewords, 20, 84, 40, 2);
				demodulated = new byte[94];
				break;
			}

			// Enhanced error correction
			case 5:
			{
				// 68 plus 56 also covers indices 20 to 143, and 10 plus 68 gives 78 bytes.
				decoder.a(codewords, 20, 68, 56, 1);
				decoder.a(codewords, 20, 68, 56, 2);
				demodulated = new byte[78];
				break;
			}

			// Unsupported mode
			default:
				throw FormatException.getFormatInstance();
		}

		System.arraycopy(codewords, 0, demodulated, 0, 10);
		// Codewords 10 to 19 are left out; for mode 4, demodulated holds codewords 0 to 9 and then
		// 20 to 103.
		System.arraycopy(codewords, 20, demodulated, 10, demodulated.length - 10);
		StringBuilder returnStringBuilder = new StringBuilder(144);

		String postcode       = null;
		String country        = null;
		String service        = null;

		switch(mode)
		{
			// Structured Carrier Message with numeric or alphanumeric postcode
			case 2:
			case 3:
			{
				if(mode == 2)
				{
					int code = l4.b_2.a(demodulated, new byte[] {33, 34, 35, 36, 25, 26, 27, 28, 29, 30, 19, 20,
							21, 22, 23, 24, 13, 14, 15, 16, 17, 18, 7, 8, 9, 10, 11, 12, 1, 2});
					// The code gets as many zero-padded digits as the second call returns, so 1234
					// with length 5 prints 01234; a length over 10 makes substring throw
					// StringIndexOutOfBoundsException.
					postcode = new DecimalFormat("0000000000".substring(0,
							l4.b_2.a(demodulated, new byte[] {39, 40, 41, 42, 31, 32}))).format(code);
				}
				/*
					Each 6-bit value is an index into
					the first character set.
				*/
				else
				{
					postcode        = new String(new char[] {
							l4.b_2.a[0].charAt(l4.b_2.a(demodulated, new byte[] {39, 40, 41, 42, 31, 32})),
							l4.b_2.a[0].charAt(l4.b_2.a(demodulated, new byte[] {33, 34, 35, 36, 25, 26})),
							l4.b_2.a[0].charAt(l4.b_2.a(demodulated, new byte[] {27, 28, 29, 30, 19, 20})),
							l4.b_2.a[0].charAt(l4.b_2.a(demodulated, new byte[] {21, 22, 23, 24, 13, 14})),
							l4.b_2.a[0].charAt(l4.b_2.a(demodulated, new byte[] {15, 16, 17, 18, 7, 8})),
							l4.b_2.a[0].charAt(l4.b_2.a(demodulated, new byte[] {9, 10, 11, 12, 1, 2})),
					});
				}

				// The "000" pattern prints at least three digits, so 5 becomes 005, and values of
				// 1000 or more print in full.
				NumberFormat format              = new DecimalFormat("000");
				country         = format.format(l4.b_2.a(demodulated,
						new byte[] {53, 54, 43, 44, 45, 46, 47, 48, 37, 38}));
				service         = format.format(l4.b_2.a(demodulated,
						new byte[] {55, 56, 57, 58, 59, 60, 49, 50, 51, 52}));

				// Start 10 plus count 84 reaches the end of the 94 bytes; the header check below
				// matches seven characters, and index 9 lies two characters past them.
				returnStringBuilder.append(l4.b_2.b(demodulated, 10, 84));

				// The postcode, country and service go after the message header, if there is one.
				if(returnStringBuilder.toString().startsWith("[)>\u001e01\u001d"))
					returnStringBuilder.insert(9, postcode + "\u001d" + country + "\u001d" + service + "\u001d");
				else
					returnStringBuilder.insert(0, postcode + "\u001d" + country + "\u001d" + service + "\u001d");
				break;
			}

			case 4:
			{
				// 1 plus 93 reaches the end of the 94 bytes, skipping only codeword 0, whose low
				// bits hold the mode.
				returnStringBuilder.append(l4.b_2.b(demodulated, 1, 93));
				break;
			}

			case 5:
			{
				// 1 plus 77 matches the 78-byte enhanced array.
				returnStringBuilder.append(l4.b_2.b(demodulated, 1, 77));
				break;
			}
		}

		String returnString2      = returnStringBuilder.toString();
		// Mode 4 gives the level "4".
		String ecLevel            = String.valueOf(mode);

		e result = new e(returnString2,
										   demodulated,
										   EMPTY_POINTS,
										   BarcodeFormat.MAXICODE);

		if(ecLevel != null)
			result.b(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);

		return result;
	}

	@Override
	public final
	void reset() {}

	/**
	 * One zero-length array shared by all results, since no result points are reported.
	 */
	public final static f_2[] EMPTY_POINTS
			= new f_2[0];
}
