package app.upload2;

import android.content.Context;

import com.torveria.duapp.common.bean.ImageViewModel;

import java.util.List;

import mvp.BaseView;

/**
 * View contract that receives the image models to show as a list.
 */
public interface ImageListView extends BaseView {
    void showImages(List<ImageViewModel> list);

    /** The screen's context (the fragment's), which the presenter's uploads run with. */
    Context getContext();
}
