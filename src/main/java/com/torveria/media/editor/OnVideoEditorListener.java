package com.torveria.media.editor;

/** Hears a template player; the native player calls back through it. */
public interface OnVideoEditorListener {
}
