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
       * The icon comes before the message here, unlike the field order. messageText and titleText
       * are both TextView, so a swap compiles silently.
       */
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
    }
