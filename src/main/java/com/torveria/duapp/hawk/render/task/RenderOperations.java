/*
 * Declares the render entry points: mounting a text layout, running a batch read from a
 * ByteBuffer, mounting a list item with its holder and an offset and count into the buffer, and a
 * flush call. Call order and threading are left to implementations.
 */
package com.torveria.duapp.hawk.render.task;

import com.torveria.duapp.hawk.jni.HWListItemHolder;
import com.torveria.duapp.hawk.render.view.text.TextLayout;

import java.nio.ByteBuffer;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

/**
 * 渲染操作接口
 */
public interface RenderOperations {
    /** 挂载文本视图 */
    void mountText(@NotNull TextLayout textLayout, int surfaceId, int containerId, int viewId, int dataIndex, int updateMode);

    /** 执行批量指令 */
    void executeBatch(@NotNull ByteBuffer data, int surfaceId, long id, @NotNull HashMap<String, String> traceData);

    void mountItem(int surfaceId, int tag, int itemType, int instructionOffset, @NotNull HWListItemHolder itemHolder, int instructionCount, long id, @NotNull ByteBuffer data);

    /** 刷新操作 */
    void flush();
}
