package com.torveria.media.editor;

/** Hears the editor's undo stack: whether undo and redo are possible, and each step taken. */
public interface OnUndoRedoListener {
    void onStateChanged(boolean canUndo, boolean canRedo);

    void onUndo(int type, String path);

    void onRedo(int type, String path);
}
