/*
 * Binds the withdrawal-password update screen: two FsGridPasswordView fields, a complete text and
 * a ViewSwitcher under a RelativeLayout root. inflate creates the layout and then checks five
 * required ids in sequence inside a labelled block. Each failed check breaks out to one shared
 * throw that names the id being tried. The toolbar is among the required ids but is not kept in a
 * field. This inflate never attaches the view to parent; the caller adds it if needed.
 */
package com.torveria.duapp.modules.financialstagesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;
import com.torveria.duapp.modules.financialstagesdk.ui.view.gridpasswordview.FsGridPasswordView;

public final class ActivityFsUpdateWithdrawPwdBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final FsGridPasswordView pwdLayout;

    @NonNull
    public final FsGridPasswordView pwdConfirmLayout;

    @NonNull
    public final TextView completeText;

    @NonNull
    public final ViewSwitcher containerSwitcher;

    public ActivityFsUpdateWithdrawPwdBinding(@NonNull RelativeLayout rootLayout,
            @NonNull FsGridPasswordView pwdLayout, @NonNull FsGridPasswordView pwdConfirmLayout,
            @NonNull TextView completeText, @NonNull ViewSwitcher containerSwitcher) {
        this.rootLayout = rootLayout;
        this.pwdLayout = pwdLayout;
        this.pwdConfirmLayout = pwdConfirmLayout;
        this.completeText = completeText;
        this.containerSwitcher = containerSwitcher;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityFsUpdateWithdrawPwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // The layout is given as a literal resource id. attachToRoot false means parent only
        // supplies layout params.
        View rootView = inflater.inflate(2131492996, parent, false);
        // Holds the id currently being looked up, so the throw after the block can name it.
        int id;
        // Any break jumps past the return to the throw below. If, for example, pwd_layout_confirm
        // is absent, id still equals that value when control reaches getResourceName.
        missingId: {
            id = R.id.pwd_layout;
            FsGridPasswordView pwdLayout = ViewBindings.findChildViewById(rootView, id);
            if (pwdLayout == null) {
                break missingId;
            }

            id = R.id.pwd_layout_confirm;
            FsGridPasswordView pwdConfirmLayout = ViewBindings.findChildViewById(rootView, id);
            if (pwdConfirmLayout == null) {
                break missingId;
            }

            // The toolbar is looked up only so that inflate fails when the layout lacks it; the
            // binding does not expose it.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_complete;
            TextView completeText = ViewBindings.findChildViewById(rootView, id);
            if (completeText == null) {
                break missingId;
            }

            id = R.id.vs_container;
            ViewSwitcher containerSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (containerSwitcher == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed. The root cast requires the layout's top
            // element to be a RelativeLayout.
            return new ActivityFsUpdateWithdrawPwdBinding((RelativeLayout) rootView, pwdLayout, pwdConfirmLayout, completeText, containerSwitcher);
        }
        // Runs only after a break, with id set to the first missing view.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
