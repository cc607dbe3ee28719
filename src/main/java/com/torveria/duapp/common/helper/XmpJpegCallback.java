/*
 * Writes an XMP payload into a JPEG's APP1 segment and reads the file back to confirm it, and also
 * handles a consumer callback, a refresh dismissal and the result of an identity check. For
 * writing, an existing XMP segment is replaced; otherwise the markers are walked to choose where a
 * new segment goes. Every failed check logs an error and returns false, while I/O errors propagate
 * to the caller.
 */
package com.torveria.duapp.common.helper;

import android.content.Intent;
import android.os.BaseBundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;

import app.callbacks.ShowCallback;
import common.function.ThrowingConsumer;
import app.log2.AppLogger;
import app.refresh2.RefreshContainer;
import app.applystatus.FinancialStageFacade;
import app.client.FinancialStageConfig;

import com.torveria.duapp.modules.depositv2.module.apply.DepositDesignatedTaskActivity;
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit;
import com.torveria.duapp.modules.financialstagesdk.api.config.BizIdentity;
import com.torveria.duapp.modules.financialstagesdk.ui.fragment.IdentityAuthFragment;
import com.torveria.duapp.modules.financialstagesdk.ui.fragment.RealNameUpdateCallback;
import com.torveria.media.exif.JpegXmpWriter;
import com.torveria.media.exif.XmpAtomicFileHelper;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Arrays;

import kotlin.jvm.functions.Function1;

/**
 * The single target field is cast to a different type by each entry point: a byte array for
 * writeSegment, a Function1 for accept, the activity for onDismiss (a pull to refresh) and the fragment for
 * onActivityResult. Calling an entry point whose type does not match the target throws
 * ClassCastException.
 */
public final class XmpJpegCallback implements ThrowingConsumer, ShowCallback, ActivityResultCallback<ActivityResult>, XmpAtomicFileHelper.SegmentWriter {
    public final Object target;

    public XmpJpegCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public boolean writeSegment(File file) throws Exception {
        int headerLength = JpegXmpWriter.XMP_HEADER.length;
        byte[] payload = (byte[]) this.target;
        // The APP1 length field is 16 bits and counts its own 2 bytes, the XMP header and the
        // payload, so with a header of H bytes at most 65533 - H payload bytes fit.
        int segmentLength = headerLength + payload.length + 2;
        if (segmentLength > 65535) {
            AppLogger.error(new StringBuilder("JpegXmpWriter XMP APP1 segment too large: segLen=").append(segmentLength).append(" payloadBytes=")
                    .append(payload.length).append(" maxPayloadBytes=").append(JpegXmpWriter.xmpPayloadLimit)
                    .toString());
            return false;
        }
        try (RandomAccessFile output = new RandomAccessFile(file, "rw")) {
            if (!JpegXmpWriter.isJpeg(output)) {
                AppLogger.warn("JpegXmpWriter not a JPEG file: " + file.getName());
                return false;
            }
            JpegXmpWriter.XmpLocation segment = JpegXmpWriter.findXmpSegment(output);
            if (segment == null) {
                long fileLength = output.length();
                // Walk the markers after SOI to find the end of the last APP1 segment or the start of scan
                long position = 2L;
                Long lastApp1End = null;
                Long scanStart;
                while (true) {
                    // Four bytes are needed to read a marker and its length.
                    if (4L + position <= fileLength) {
                        output.seek(position);
                        if ((output.read() & 0xff) == 255) {
                            int marker = output.read() & 0xff;
                            // 217 is EOI and 218 is SOS: reaching EOI ends the walk with no scan
                            // start, while SOS marks where the image data begins.
                            if (marker != 217) {
                                if (marker == 218) {
                                    scanStart = position;
                                    break;
                                }
                                // Markers without a length field
                                if (marker == 1 || marker >= 208 && marker <= 215) {
                                    position += 2L;
                                    continue;
                                }
                                // The big-endian length counts its own two bytes but not the
                                // marker.
                                int length = (output.read() & 0xff) << 8 | output.read() & 0xff;
                                if (length - 2 >= 0) {
                                    // A segment at 20 with length 100 ends at 20 + 2 + 100 = 122;
                                    // one that would run past the end of the file stops the walk.
                                    long end = position + 2L + length;
                                    if (end <= fileLength) {
                                        // 225 is APP1; only the last one seen is kept, so a new
                                        // segment goes after every APP1 met before the walk stops.
                                        if (marker == 225) {
                                            lastApp1End = end;
                                        }
                                        length += 2;
                                        position += (long) length;
                                        continue;
                                    }
                                }
                            }
                        }
                    }
                    // A short file, a missing 0xFF, EOI or a bad length leaves no scan start, but
                    // any APP1 end already found is kept.
                    scanStart = null;
                    break;
                }
                // The insert point prefers the end of the last APP1, then the start of the scan,
                // then the end of the file.
                long insertOffset = fileLength;
                if (lastApp1End != null) {
                    insertOffset = lastApp1End;
                } else if (scanStart != null) {
                    insertOffset = scanStart;
                }
                JpegXmpWriter.writeNewSegment(output, insertOffset, payload);
            } else {
                JpegXmpWriter.replaceSegment(output, segment, payload);
            }
        }
        try (RandomAccessFile input = new RandomAccessFile(file, "r")) {
            if (!JpegXmpWriter.isJpeg(input)) {
                AppLogger.error("JpegXmpWriter validation failed: invalid JPEG header after write");
                return false;
            }
            JpegXmpWriter.XmpLocation written = JpegXmpWriter.findXmpSegment(input);
            if (written == null) {
                AppLogger.error("JpegXmpWriter validation failed: XMP APP1 not found after write");
                return false;
            }
            // Size is checked first, so a mismatch is reported without reading the bytes.
            if (written.xmpLength != payload.length) {
                AppLogger.error("JpegXmpWriter validation failed: XMP payload size mismatch expected=" + payload.length
                        + " actual=" + written.xmpLength);
                return false;
            }
            input.seek(written.xmpStart);
            byte[] actual = new byte[written.xmpLength];
            input.readFully(actual);
            if (!Arrays.equals(actual, payload)) {
                AppLogger.error("JpegXmpWriter validation failed: XMP payload content mismatch");
                return false;
            }
        }
        return true;
    }

    @Override
    public void accept(Object obj) {
        ((Function1) this.target).invoke(obj);
    }

    /**
     * As a refresh callback the target must be DepositDesignatedTaskActivity; the list restarts
     * from page 1.
     */
    @Override
    public void onDismiss(RefreshContainer refreshContainer) {
        DepositDesignatedTaskActivity activity = (DepositDesignatedTaskActivity) this.target;
        activity.page = 1;
        activity.requestList(1, true);
    }

    @Override
    public void onActivityResult(ActivityResult activityResult) {
        // -1 is Activity.RESULT_OK; a missing intent, extras or "certifyId" ends the call silently
        // with no update.
        if (activityResult.getResultCode() == -1) {
            Intent data = activityResult.getData();
            if (data != null) {
                BaseBundle extras = data.getExtras();
                if (extras != null) {
                    String string = extras.getString("certifyId");
                    if (string != null) {
                        // The fragment may be detached by now; then getActivity is null and
                        // nothing is sent.
                        FragmentActivity activity = ((IdentityAuthFragment) this.target).getActivity();
                        if (activity != null) {
                            FinancialStageFacade financialStageFacade2 = FinancialStageFacade.INSTANCE;
                            FinancialStageConfig financialStageConfig = FinancialStageKit.config;
                            String bizName = null;
                            // FinancialStageKit.config must be set; a missing business identity or
                            // name is sent as an empty string.
                            BizIdentity bizIdentity = financialStageConfig.bizIdentity;
                            if (bizIdentity != null) {
                                bizName = bizIdentity.getBizName();
                            }
                            financialStageFacade2.updateRealName(bizName == null ? "" : bizName, string,
                                    new RealNameUpdateCallback(activity));
                        }
                    }
                }
            }
        }
    }
}
