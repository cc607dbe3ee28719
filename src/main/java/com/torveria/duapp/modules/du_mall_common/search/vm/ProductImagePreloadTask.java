/*
 * Preloads two batches of product images for a UniversalSRViewModel: the first list at the small
 * image size and the second at the large size. Each batch gets its own DuRequestOptions, which is
 * bound to the view model as lifecycle owner; load() is called only after the URLs and the size
 * are set.
 */
package com.torveria.duapp.modules.du_mall_common.search.vm;

import com.torveria.duapp.libs.duimageloaderview.options.DuRequestOptions;
import com.torveria.duapp.modules.du_mall_common.utils.product.BaseMallProductItemView;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.Nullable;

public final class ProductImagePreloadTask implements Runnable {
    @Nullable
    public final List<String> firstImages;
    public final UniversalSRViewModel viewModel;
    @Nullable
    public final List<String> secondImages;

    public ProductImagePreloadTask(@Nullable ArrayList<String> firstImages, UniversalSRViewModel viewModel, @Nullable ArrayList<String> secondImages) {
        this.firstImages = firstImages;
        this.viewModel = viewModel;
        this.secondImages = secondImages;
    }

    @Override
    public final void run() {
        DuRequestOptions firstOptions = new DuRequestOptions();
        List<String> firstImages = this.firstImages;
        // A null list leaves that request with no URLs, and filterNotNull drops null entries
        // inside a list, so only real strings reach the loader.
        if (firstImages != null) {
            firstOptions.getUrls().addAll(CollectionsKt.filterNotNull(firstImages));
        }
        firstOptions.size = BaseMallProductItemView.smallImageOptions;
        UniversalSRViewModel viewModel = this.viewModel;
        firstOptions.setLifecycleOwner(viewModel);
        firstOptions.load();
        // The second batch uses a separate options object, so its large size never mixes with the
        // small size set on the first batch.
        DuRequestOptions secondOptions = new DuRequestOptions();
        List<String> secondImages = this.secondImages;
        if (secondImages != null) {
            secondOptions.getUrls().addAll(CollectionsKt.filterNotNull(secondImages));
        }
        secondOptions.size = BaseMallProductItemView.largeImageOptions;
        // Both requests share the same view model as lifecycle owner.
        secondOptions.setLifecycleOwner(viewModel);
        secondOptions.load();
    }
}
