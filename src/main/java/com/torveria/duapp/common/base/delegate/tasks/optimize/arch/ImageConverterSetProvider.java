package com.torveria.duapp.common.base.delegate.tasks.optimize.arch;

import androidx.collection.ArraySet;

import com.torveria.duapp.common.converter.AliYunConverter;
import com.torveria.duapp.common.converter.ByteYunImageUrlConverter;
import com.torveria.duapp.common.converter.QiNiuImageUrlConverter;
import com.torveria.duapp.libs.duimageloaderview.options.DuImageOptions;

/**
 * The image loader's URL converters for the app's image CDNs (DuImageInitTask hands it to the
 * loader, which adds them to ImageUrlConverter.converters): each sizes the URLs of its own domains.
 */
public final class ImageConverterSetProvider implements DuImageOptions.ArraySetProvider {
    @Override
    public ArraySet provide() {
        ArraySet set = new ArraySet();
        set.add(new AliYunConverter());
        set.add(new QiNiuImageUrlConverter());
        set.add(new ByteYunImageUrlConverter());
        return set;
    }
}
