package com.torveria.duapp.modules.share;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetec.seller.R;
import com.torveria.duapp.libs.seller_rn.dubridge.ShareChannelListener;
import com.torveria.duapp.modules.share.adapter.ShareIconAdapter;
import com.torveria.duapp.modules.share.constance.SHARE_MEDIA;
import com.torveria.duapp.modules.share.entity.ShareLauncher;

import java.util.ArrayList;
import java.util.List;

import app.log2.AppLogger;
import app.share.callback.ShareCallback;

/**
 * Bottom share panel: an optional content layout (getLayoutRes()) above a titled row of share
 * icons. The icons come from the "shareIconList" argument followed by extraIcons; a tap goes to
 * ShareChannelListener, which asks interceptShare (the itemFilter) first and else shares
 * shareParams through shareTo. Subclasses supply the content and may lay the row out themselves.
 */
public class ShareDialog extends DialogFragment {
    /** The bottom panel that slides out on close (ShowDialogAnimRunnable). */
    public View contentView;
    /** The container above the panel that holds the subclass's content layout. */
    public ViewGroup extraContainer;
    public final List<ShareIconBean> extraIcons = new ArrayList<>();
    @Nullable
    public ShareParams shareParams;
    @Nullable
    public ShareItemFilter itemFilter;
    @Nullable
    public ShareCallback shareCallback;
    @Nullable
    public String title;
    /** Runs when the dialog is dismissed, after the dialog itself closed. */
    @Nullable
    public DialogInterface.OnDismissListener dismissAction;
    @Nullable
    public ShareLauncher shareLauncher;

    /** The layout shown above the share row; 0 shows none. */
    public int getLayoutRes() {
        return 0;
    }

    @Nullable
    public ShareItemFilter getItemListener() {
        return itemFilter;
    }

    public void setItemListener(@Nullable ShareItemFilter itemListener) {
        this.itemFilter = itemListener;
    }

    @Nullable
    public ShareCallback getShareListener() {
        return shareCallback;
    }

    public void setShareListener(@Nullable ShareCallback shareListener) {
        this.shareCallback = shareListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.du_share_dialog_common_share, container, false);
        contentView = root.findViewById(R.id.btnContent);
        extraContainer = root.findViewById(R.id.shareContent);
        int layoutRes = getLayoutRes();
        if (layoutRes != 0) {
            inflater.inflate(layoutRes, extraContainer, true);
        }
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView titleView = view.findViewById(R.id.tvShareTitle);
        if (title != null) {
            titleView.setText(title);
        }
        ArrayList<ShareIconBean> icons = new ArrayList<>();
        Bundle arguments = getArguments();
        if (arguments != null) {
            ArrayList<ShareIconBean> given = arguments.getParcelableArrayList("shareIconList");
            if (given != null) {
                icons.addAll(given);
            }
        }
        icons.addAll(extraIcons);
        initRecyclerview(icons, view.findViewById(R.id.recyclerView1));
        view.findViewById(R.id.recyclerView2).setVisibility(View.GONE);
        view.findViewById(R.id.tvClose).setOnClickListener(v -> new ShowDialogAnimRunnable(this).run());
    }

    /** Lays out the share row; by default through setupShareIcons. */
    public void initRecyclerview(@NonNull List<ShareIconBean> list, @NonNull RecyclerView recyclerview) {
        setupShareIcons(list, recyclerview);
    }

    /** One horizontal row of icons whose taps go to ShareChannelListener; an empty list hides it. */
    public void setupShareIcons(@NonNull List<ShareIconBean> iconBeanList, @NonNull RecyclerView recyclerView) {
        if (iconBeanList.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        ShareIconAdapter adapter = new ShareIconAdapter(iconBeanList);
        adapter.setListener(new ShareChannelListener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.gravity = Gravity.BOTTOM;
            window.setAttributes(attributes);
        }
    }

    /** True when the item filter handles the tapped item itself, so the default action is skipped. */
    public boolean interceptShare(int flag) {
        return itemFilter != null && itemFilter.isItemVisible(flag);
    }

    /** Shares shareParams to the platform; with no params or no activity the dialog just closes. */
    public void shareTo(SHARE_MEDIA media) {
        FragmentActivity activity = getActivity();
        if (activity == null || shareParams == null) {
            dismissAllowingStateLoss();
            return;
        }
        try {
            shareLauncher = ShareRequestBuilder.build(media, activity, shareParams, shareCallback);
        } catch (Exception e) {
            AppLogger.errorWithThrowable("分享报错", e);
        }
    }

    public void showDialog(@NonNull FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissAction != null) {
            dismissAction.onDismiss(dialog);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (shareLauncher != null) {
            shareLauncher.callback = null;
        }
    }
}
