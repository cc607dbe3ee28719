/*
 * Filename filter that accepts an entry only when Attribute.isAttributeFile returns true for its
 * name.
 */
package com.torveria.duapp.libs.robustplus.helper;

import com.torveria.duapp.libs.robustplus.model.Attribute;

import java.io.File;
import java.io.FilenameFilter;

public final class AttributeFileFilter implements FilenameFilter {

    @Override
    public final boolean accept(File dir, String name) {
        return Attribute.isAttributeFile(name);
    }
}
