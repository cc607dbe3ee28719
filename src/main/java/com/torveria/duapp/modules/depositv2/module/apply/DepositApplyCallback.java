/*
 * One object that plays three unrelated callback roles, where the target and type fixed at
 * construction decide which role applies. As an ActionCallback it treats target as a
 * DepositDesignatedTaskActivity and requests the next page. As an ActivityResultCallback it
 * branches on type to either finish the identity-auth fragment's activity or record that the
 * cashier's trade password is now set. As a SegmentWriter it treats target as XMP bytes, writes
 * them into a file and then re-reads the file to verify them. Every method casts target without
 * checking, so a caller must pair each role with the matching target or get a ClassCastException.
 */
package com.torveria.duapp.modules.depositv2.module.apply;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.common.utils.livebus.PageEventBus;
import com.torveria.duapp.modules.du_mall_common.model.pay.CashierModel;
import com.torveria.duapp.modules.financialstagesdk.ui.fragment.IdentityAuthFragment;
import com.torveria.duapp.modules.pay.ccv2.callback.CashierSubmitPayViewCallback;
import com.torveria.duapp.modules.pay.ccv2.event.CashierSubmitPayType;
import com.torveria.media.exif.HeifXmpWriter;
import com.torveria.media.exif.XmpAtomicFileHelper;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;

import app.callbacks.ActionCallback;
import events.CashierPayResultEvent;
import app.log2.AppLogger;
import app.refresh2.RefreshContainer;

public final class DepositApplyCallback implements ActionCallback, ActivityResultCallback, XmpAtomicFileHelper.SegmentWriter {

    /**
     * type is read only in onActivityResult, where 1 selects the identity-auth branch and any
     * other value selects the cashier branch.
     */
    public final int type;
    /**
     * Depending on the role, target holds an activity, a fragment, a cashier view callback or a
     * byte array.
     */
    public final Object target;

    public DepositApplyCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onShow(RefreshContainer refreshContainer) {
        // The shared page counter is raised before the request so that requestList receives the
        // next page number, and DepositDesignatedTaskListCallback later overwrites it with the
        // pageNum the server returns.
        DepositDesignatedTaskActivity depositDesignatedTaskActivity = (DepositDesignatedTaskActivity) this.target;
        depositDesignatedTaskActivity.page++;
        depositDesignatedTaskActivity.requestList(depositDesignatedTaskActivity.page, false);
    }

    @Override
    public void onActivityResult(Object obj) {
        Object target = this.target;
        switch (this.type) {
            case 1:
                // -1 is Activity.RESULT_OK, and any other result code leaves everything unchanged.
                if (((ActivityResult) obj).getResultCode() == -1) {
                    Activity activity = ((IdentityAuthFragment) target).getActivity();
                    if (activity != null) {
                        // The AOP hook runs before finish and is given the fragment class name and
                        // a lambda name as strings.
                        ActivityAop.onPreFinish(activity,
                                "com.torveria.duapp.modules.financialstagesdk.ui.fragment.IdentityAuthFragment",
                                "registerActivityResult$lambda$1");
                        activity.finish();
                        return;
                    }
                    return;
                }
                return;
            default:
                if (((ActivityResult) obj).getResultCode() == -1) {
                    AppLogger.info("CashierTrackLog: 交易密码设置成功");
                    CashierSubmitPayViewCallback cashierSubmitPayViewCallback = (CashierSubmitPayViewCallback) target;
                    // This clears the view model's password-setup flag, marks the cached
                    // CashierModel as having a password if one is loaded, and then posts a
                    // submit-button CashierPayResultEvent to the page bus of the view's activity.
                    cashierSubmitPayViewCallback.getViewModel().needTradePasswordSetup = false;
                    CashierModel value = cashierSubmitPayViewCallback.getViewModel().cashierModelLiveData.getValue();
                    if (value != null) {
                        value.setHasTradePassword();
                    }
                    PageEventBus.getInstanceFromOwner(cashierSubmitPayViewCallback.getActivity()).post(new CashierPayResultEvent(CashierSubmitPayType.CASHIER_SUBMIT_BOTTON.getValue()));
                    return;
                }
                return;
        }
    }

    @Override // com.torveria.media.exif.XmpAtomicFileHelper.SegmentWriter
    public boolean writeSegment(File file) throws IOException {
        byte[] xmpData = (byte[]) this.target;
        try (RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw")) {
            // findXmpBox yields a start and end offset for an existing XMP box, or null, and the
            // write follows one of three paths depending on that result.
            int[] boxRange = HeifXmpWriter.findXmpBox(randomAccessFile);
            if (boxRange == null) {
                // With no existing box, the data is appended at the end of the file.
                randomAccessFile.seek(randomAccessFile.length());
                randomAccessFile.write(xmpData);
            } else {
                int boxSize = boxRange[1] - boxRange[0];
                // A box of equal size is overwritten in place and the file length stays the same.
                if (boxSize == xmpData.length) {
                    randomAccessFile.seek(boxRange[0]);
                    randomAccessFile.write(xmpData);
                } else {
                    // Keep the bytes after the old box, write the new box in its place and append them again
                    int length = (int) (randomAccessFile.length() - boxRange[1]);
                    byte[] tail = new byte[length];
                    if (length > 0) {
                        randomAccessFile.seek(boxRange[1]);
                        randomAccessFile.readFully(tail);
                    }
                    // For example, with a box at 100..150 in a 400-byte file and 80 new bytes, the
                    // 250-byte tail is read from offset 150, the length is set to 100+80+250=430,
                    // the data is written at 100 and the tail at 180.
                    randomAccessFile.setLength((long) boxRange[0] + xmpData.length + length);
                    randomAccessFile.seek(boxRange[0]);
                    randomAccessFile.write(xmpData);
                    if (length > 0) {
                        randomAccessFile.write(tail);
                    }
                }
            }
        }
        // Verification reopens the file read-only and reports failure through the return value
        // rather than throwing, although IOExceptions still propagate.
        boolean valid = true;
        try (RandomAccessFile verifyFile = new RandomAccessFile(file, "r")) {
            int[] writtenRange = HeifXmpWriter.findXmpBox(verifyFile);
            if (writtenRange == null) {
                AppLogger.error("HeifXmpWriter validation failed: XMP box not found after write");
                valid = false;
            } else {
                int actualSize = writtenRange[1] - writtenRange[0];
                if (actualSize != xmpData.length) {
                    AppLogger.error("HeifXmpWriter validation failed: XMP box size mismatch expected=" + xmpData.length + " actual=" + actualSize);
                    valid = false;
                } else {
                    // Content is compared only after the size matches, because the buffer is
                    // allocated from the found box size.
                    verifyFile.seek(writtenRange[0]);
                    byte[] written = new byte[actualSize];
                    verifyFile.readFully(written);
                    if (!Arrays.equals(written, xmpData)) {
                        AppLogger.error("HeifXmpWriter validation failed: XMP box content mismatch");
                        valid = false;
                    }
                }
            }
        }
        return valid;
    }
}
