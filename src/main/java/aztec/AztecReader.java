/*
 * Decodes an Aztec symbol from a bitmap's black matrix by running the detector and the decoder up
 * to twice. The first pass uses detect(false), and detect(true) runs only if that pass produced no
 * decoder result. The points of whichever pass succeeded go to an optional result point callback
 * from the hints. They are then packed with the decoded text, raw bytes and optional byte segments
 * and error correction level into a Result.
 */
package aztec;

import barcode.DecoderResult;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.aztec.decoder.Decoder;

import detector.AztecDetector;

import java.util.List;
import java.util.Map;

public final class AztecReader implements Reader {
    @Override
    public final void reset() {
    }

    @Override
    public final Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException, FormatException {
        // The first pass's exceptions are kept so that, if the second pass also fails, they are
        // thrown in preference to the second pass's own exception.
        NotFoundException notFoundExceptionReader = null;
        FormatException formatExceptionReader = null;
        DecoderResult decoderResult = null;
        ResultPoint[] points = null;
        AztecDetector detector = new AztecDetector(image.getBlackMatrix());
        try {
            AztecDetectionResult detectorResult = detector.detect(false);
            points = detectorResult.points;
            decoderResult = new Decoder().decode(detectorResult);
        } catch (NotFoundException e) {
            notFoundExceptionReader = e;
        } catch (FormatException e) {
            formatExceptionReader = e;
        }
        // retry with the mirrored detection when the first pass failed
        if (decoderResult == null) {
            try {
                AztecDetectionResult detectorResult = detector.detect(true);
                points = detectorResult.points;
                decoderResult = new Decoder().decode(detectorResult);
            } catch (NotFoundException | FormatException e) {
                // On a double failure the first pass's NotFoundException wins, then its
                // FormatException, and only when the first pass threw neither is the exception
                // from this pass rethrown.
                if (notFoundExceptionReader != null) {
                    throw notFoundExceptionReader;
                }
                if (formatExceptionReader != null) {
                    throw formatExceptionReader;
                }
                throw e;
            }
        }
        if (hints != null) {
            ResultPointCallback rpcb = (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
            if (rpcb != null) {
                // Each point is handed to the callback in array order; with null hints or no
                // callback entry this step is skipped.
                for (ResultPoint point : points) {
                    rpcb.a(point);
                }
            }
        }
        // The last argument is the result's timestamp, passed as 0.
        Result result = new Result(decoderResult.text,
                decoderResult.rawBytes,
                points,
                BarcodeFormat.AZTEC, 0);
        List<byte[]> byteSegments = decoderResult.byteSegments;
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.ecLevel;
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }
}
