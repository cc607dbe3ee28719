/*
 * A layout-inflation factory that replaces each AppCompat Toolbar tag with a DuToolbar built from
 * the same context and attributes. Every other tag goes to the activity's AppCompat delegate, so
 * those views still get AppCompat's own widget handling.
 */
package com.torveria.duapp.common.base.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.LayoutInflaterFactory;

import com.torveria.duapp.common.widget.dutoolbar.DuToolbar;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CoreLayoutInflaterFactory implements LayoutInflaterFactory {
    public final AppCompatActivity activity;

    public CoreLayoutInflaterFactory(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public View onCreateView(@Nullable View parent, @NotNull String name, @NotNull Context context, @NotNull AttributeSet attrs) {
        // Only this exact fully qualified name matches. A layout that names a different Toolbar
        // class falls through to the delegate unchanged.
        if ("androidx.appcompat.widget.Toolbar".equals(name)) {
            return new DuToolbar(context, attrs);
        }
        return activity.getDelegate().createView(parent, name, context, attrs);
    }
}
