/*
 * Shows the picker's chosen images one per page in a ViewPager, with a close control, a per-page
 * check toggle and a complete control. Lifecycle overrides hand off to the weave class, which
 * calls the static Internal methods. Those methods reach Fragment's implementations through
 * private super$ bridges, since super cannot be used from a static method. onViewCreatedInternal
 * binds views, reads the tapped item, wires the listeners, observes the activity-scoped model and
 * fills the adapter. The listeners read adapter.items at the pager's position.
 */
package com.torveria.duapp.modules.imagepicker.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.melnetec.seller.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.torveria.duapp.modules.imagepicker.ImageItem;
import com.torveria.duapp.modules.imagepicker.ImagePickerActivity;
import com.torveria.duapp.modules.imagepicker.adapter.ImagePickerPreviewAdapter;
import com.torveria.duapp.modules.imagepicker.helper.SelectionSpec;
import com.torveria.duapp.modules.imagepicker.model.ImagePickerModel;
import app.imagepicker.util.ImagePickerHelper;

import java.util.ArrayList;

public class ImagePickerPreViewFragment extends Fragment {

    /**
     * Position compared against the tapped item's index; only position 0 has its check state set
     * during setup.
     */
    public static final int DEFAULT_INDEX = 0;

    // UI
    public ViewPager viewPager;
    public ImageView closeView;
    public TextView completeView;
    public Group topGroup;
    public TextView checkView;
    public View checkClickView;
    public Group bottomGroup;

    // Data
    public int maxCount;
    /**
     * Item the preview opened on, read from the "imageItem" argument; null when no arguments were
     * given.
     */
    public ImageItem imageItem;
    /**
     * Its items list is read by the check and complete listeners at the pager's current position.
     */
    public ImagePickerPreviewAdapter adapter;

    public ImagePickerPreViewFragment() {
    }

    public static void onCreateInternal(ImagePickerPreViewFragment fragment, Bundle savedInstanceState) {
        fragment.super$onCreate(savedInstanceState);
    }

    public static void onViewCreatedInternal(ImagePickerPreViewFragment fragment, View rootView, Bundle savedInstanceState) {
        fragment.super$onViewCreated(rootView, savedInstanceState);

        fragment.viewPager = rootView.findViewById(R.id.viewPager);
        fragment.closeView = rootView.findViewById(R.id.ivClose);
        fragment.completeView = rootView.findViewById(R.id.tvComplete);
        fragment.topGroup = rootView.findViewById(R.id.groupTop);
        fragment.checkView = rootView.findViewById(R.id.tvCheck);
        fragment.checkClickView = rootView.findViewById(R.id.viewClickCheck);
        fragment.bottomGroup = rootView.findViewById(R.id.groupBottom);
        // Without arguments imageItem stays null, and indexOf then searches the list for null.
        if (fragment.getArguments() != null) {
            fragment.imageItem = fragment.getArguments().getParcelable("imageItem");
        }
        fragment.maxCount = SelectionSpec.getInstance().maxImageCount;

        fragment.closeView.setOnClickListener(new ImagePickerPreViewFragment$1(fragment));
        fragment.checkClickView.setOnClickListener(new ImagePickerPreViewFragment$2(fragment));
        fragment.completeView.setOnClickListener(new ImagePickerPreViewFragment$3(fragment));

        fragment.viewPager.addOnPageChangeListener(new PagerChangeListener(fragment));

        // With no activity, neither the model observer nor the adapter is set up.
        if (fragment.getActivity() == null) {
            return;
        }
        // A provider scoped to the activity returns the same model to every component that asks
        // with that activity, so count changes made elsewhere reach this observer.
        ImagePickerModel imagePickerModel = new ViewModelProvider(fragment.getActivity()).get(ImagePickerModel.class);
        // Observing with the view lifecycle owner stops updates once the view is destroyed, so a
        // recreated view does not stack observers.
        imagePickerModel.count.observe(fragment.getViewLifecycleOwner(), new SelectedCountObserver(fragment));
        fragment.adapter = new ImagePickerPreviewAdapter();
        fragment.adapter.barsVisible = true;
        // An empty list keeps the adapter usable when the host is not an ImagePickerActivity.
        fragment.adapter.items = new ArrayList<>();
        fragment.adapter.listener = new SelectionCallback(fragment);
        fragment.viewPager.setAdapter(fragment.adapter);

        if (fragment.getActivity() instanceof ImagePickerActivity) {
            // A copy of the activity's selection. Later changes to selectedImages do not change the
            // pages shown.
            ArrayList<ImageItem> items = new ArrayList<>(((ImagePickerActivity) fragment.getActivity()).selectedImages);
            fragment.adapter.items = items;
            fragment.adapter.notifyDataSetChanged();

            // indexOf matches by equals, so the argument item need only equal an entry, not be the
            // same object.
            int index = items.indexOf(fragment.imageItem);
            // Only when the item is on page 0 is the check state set here, from whether
            // ImagePickerHelper holds the item.
            if (index == DEFAULT_INDEX) {
                if (ImagePickerHelper.containsImage(fragment.getContext(), fragment.imageItem)) {
                    fragment.checkView.setSelected(true);
                } else {
                    fragment.checkView.setSelected(false);
                }
            }
            // Jumps straight to the item's page without a scroll animation.
            fragment.viewPager.setCurrentItem(index, false);
        }
    }

    public static void onStartInternal(ImagePickerPreViewFragment fragment) {
        fragment.super$onStart();
    }

    public static void onResumeInternal(ImagePickerPreViewFragment fragment) {
        fragment.super$onResume();
    }

    /**
     * Detaching the adapter lets the pager drop its pages when the view goes away while the
     * fragment object lives on.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (viewPager != null) {
            viewPager.setAdapter(null);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        ImagePickerPreViewFragment$_boostWeave.FragmentMethodWeaver_onCreate(this, bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        return ImagePickerPreViewFragment$_boostWeave.FragmentMethodWeaver_onCreateView(this, inflater, group, bundle);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    /**
     * The weave step runs the base onResume first; the resume tracking follows.
     */
    @Override
    @SensorsDataInstrumented
    public void onResume() {
        ImagePickerPreViewFragment$_boostWeave.FragmentMethodWeaver_onResume(this);
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public final void onStart() {
        ImagePickerPreViewFragment$_boostWeave.FragmentMethodWeaver_onStart(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle bundle) {
        ImagePickerPreViewFragment$_boostWeave.FragmentMethodWeaver_onViewCreated(this, view, bundle);
        FragmentTrackHelper.onFragmentViewCreated(this, view, bundle);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * These private bridges give the static Internal methods a way to reach Fragment's own
     * implementations.
     */
    private void super$onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    private void super$onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    private void super$onStart() {
        super.onStart();
    }

    private void super$onResume() {
        super.onResume();
    }
}
