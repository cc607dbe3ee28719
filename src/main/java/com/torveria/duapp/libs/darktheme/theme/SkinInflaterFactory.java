/*
 * Plugs into the support-library LayoutInflaterFactory hook, which LayoutInflater consults for
 * each view it inflates from XML.
 */
package com.torveria.duapp.libs.darktheme.theme;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.LayoutInflaterFactory;

public class SkinInflaterFactory implements LayoutInflaterFactory {

    @Override
    public final View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        throw null;
    }


}
