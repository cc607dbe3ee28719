/*
 * Walks a cursor row by row when subscribed, feeding each row into ImageDataSource.loadCursor and
 * posting message 17 to the data source's handler to signal loaded rows. It posts once when index
 * 201 is reached and once more at the end if rows were loaded after the last post. The loop stops
 * as soon as the cursor is null or closed, the data source is flagged destroyed, or rows run out.
 * Exceptions in the loop are caught and reported rather than passed on, so a failure there still
 * ends with one placeholder value and completion on the emitter.
 */
package com.torveria.duapp.modules.imagepicker;

import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import androidx.annotation.NonNull;

import app.log2.AppLogger;

import com.torveria.duapp.libs.bpm.BM;

import java.util.HashMap;

import maps.MapFactory;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class CursorDataLoader implements ObservableOnSubscribe<Object> {
    public final ImageDataSource dataSource;
    public final Cursor cursor;

    @Override
    public final void subscribe(@NonNull ObservableEmitter<Object> emitter) throws Exception {
        Uri filesUri = ImageDataSource.FILES_URI;
        ImageDataSource imageDataSource = this.dataSource;
        AppLogger.info("ImageDataSource loadDataToMemory");
        Cursor cursor = this.cursor;
        // 是否还有未通知的数据
        boolean needParseData = false;
        try {
            if (!(cursor != null && !cursor.isClosed())) {
                AppLogger.error("ImageDataSource loadDataToMemory cursor not enable");
            }
            int index = 0;
            while (true) {
                // The null and closed checks come first, so getCount is never called on a missing
                // cursor; a null cursor logs the error above and goes straight to emitting.
                if (!(cursor != null && !cursor.isClosed()) || imageDataSource.destroyed || index >= cursor.getCount()) {
                    break;
                }
                if (imageDataSource.destroyed) {
                    needParseData = false;
                    break;
                }
                if (!cursor.moveToPosition(index)) {
                    break;
                }

                imageDataSource.loadCursor(cursor);

                if (imageDataSource.destroyed) {
                    break;
                }
                // 加载到第 201 条时先通知一次
                final int maxLoadCursorFile = 201;
                // Index 201 is the 202nd row. Posting here clears the pending flag, so with
                // exactly 202 rows no second post follows. With 450 rows, the rows at 202 to 449
                // set the flag again and the block after the loop posts once more.
                if (index == maxLoadCursorFile) {
                    needParseData = false;
                    AppLogger.info("ImageDataSource loadDataToMemory sendMessage index");
                    Handler handler = imageDataSource.handler;
                    handler.sendMessage(handler.obtainMessage(17));
                } else {
                    needParseData = true;
                }
                ++index;
            }
        } catch (Exception e) {
            // Any exception in the loop is reported under image_picker_error_query with its
            // message; rows loaded before the failure can still get the trailing post below.
            HashMap map = MapFactory.create("type", "图片库查crash");
            String message = e.getMessage();
            map.put("error", message);
            BM.community().report("image_picker_error_query", map);
        }
        // With 10 rows no mid-loop post happens, so this is the only one; nothing is posted once
        // the data source is destroyed.
        if (!imageDataSource.destroyed && needParseData) {
            AppLogger.info("ImageDataSource loadDataToMemory sendMessage remaining Data");
            Handler handler = imageDataSource.handler;
            handler.sendMessage(handler.obtainMessage(17));
        }

        emitter.onNext(new Object());
        emitter.onComplete();
    }

    public CursorDataLoader(ImageDataSource dataSource, Cursor cursor) {
        this.dataSource = dataSource;
        this.cursor = cursor;
    }

}
