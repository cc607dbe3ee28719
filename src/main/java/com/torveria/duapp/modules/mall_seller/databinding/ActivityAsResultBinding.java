/*
 * Binds the activity_as_result layout, whose root is a LinearLayout. bind first resolves three
 * views that it passes to the constructor, then fills three further public fields on the finished
 * object, checking each one for null. All six lookups must succeed before a binding is returned,
 * so a caller never receives a partly filled instance. inflate creates the tree and optionally
 * attaches it before delegating to bind.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;

public final class ActivityAsResultBinding implements ViewBinding {

      @NonNull
      public final TextView messageText;

      @NonNull
      public final IconFontTextView iconText;

      @NonNull
      public final TextView titleText;

      @NonNull
      public final LinearLayout rootLayout;
    /**
     * Unlike the final fields above, this field and the next two are assigned by bind after
     * construction; an instance built directly through the constructor leaves them null.
     */
    @androidx.annotation.NonNull
    public com.torveria.duapp.common.widget.font.IconFontTextView icClose;
    @androidx.annotation.NonNull
    public android.widget.TextView tvResultMsg;
    @androidx.annotation.NonNull
    public android.widget.TextView tvVerifyDesc;

      public ActivityAsResultBinding(@NonNull LinearLayout rootLayout, @NonNull IconFontTextView iconText, @NonNull TextView messageText, @NonNull TextView titleText) {
            this.rootLayout = rootLayout;
            this.messageText = messageText;
            this.iconText = iconText;
            this.titleText = titleText;
      }

      @Override
      @NonNull
      public View getRoot() {
            return rootLayout;
      }
    

    @androidx.annotation.NonNull
    public static ActivityAsResultBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Delegates with no parent, producing a detached tree.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityAsResultBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only shapes layout parameters; a true attachToParent
        // with a null parent fails at addView.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.activity_as_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityAsResultBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Each lookup is kept as a plain View and cast when the constructor is called, so a type
        // mismatch surfaces as ClassCastException at construction rather than here.
        android.view.View iconTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconText);
        if (iconTextView == null) throw new NullPointerException("Missing required view with ID: iconText");
        android.view.View messageTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.messageText);
        if (messageTextView == null) throw new NullPointerException("Missing required view with ID: messageText");
        android.view.View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleTextView == null) throw new NullPointerException("Missing required view with ID: titleText");
        ActivityAsResultBinding binding = new ActivityAsResultBinding((android.widget.LinearLayout) rootView, (com.torveria.duapp.common.widget.font.IconFontTextView) iconTextView, (android.widget.TextView) messageTextView, (android.widget.TextView) titleTextView);
        // These assignments rely on the generic return type of findChildViewById for the cast; a
        // missing id throws before the binding leaves this method.
        binding.icClose = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.icClose);
        if (binding.icClose == null) throw new NullPointerException("Missing required view with ID: icClose");
        binding.tvResultMsg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvResultMsg);
        if (binding.tvResultMsg == null) throw new NullPointerException("Missing required view with ID: tvResultMsg");
        binding.tvVerifyDesc = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvVerifyDesc);
        if (binding.tvVerifyDesc == null) throw new NullPointerException("Missing required view with ID: tvVerifyDesc");
        return binding;
    }
}
