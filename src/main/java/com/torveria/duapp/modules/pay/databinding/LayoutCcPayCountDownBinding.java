/*
 * Binds the countdown block: a ConstraintLayout with three constraint Groups and six TextViews for
 * the limit label, two dividers and the hour, minute and second values. bind walks the ids in a
 * fixed nested sequence and builds the binding only when all nine are found; otherwise it falls
 * through to a single throw. The constructor stores each view under its id-derived name and under
 * a second name. So timeLimitText, timeGroup, hourGroup, hourText, minuteText and secondText alias
 * tvLimitTime, gLimitTime, gLimitHour, tvLimitHour, tvLimitMinute and tvLimitSecond.
 */
package com.torveria.duapp.modules.pay.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torveria.duapp.modules.pay.R;

public final class LayoutCcPayCountDownBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final Group gLimitHour;
   @NonNull
   public final Group gLimitTime;
   @NonNull
   public final TextView tvLimitDivider1;
   @NonNull
   public final TextView tvLimitDivider2;
   @NonNull
   public final TextView tvLimitHour;
   @NonNull
   public final TextView tvLimitMinute;
   @NonNull
   public final TextView tvLimitSecond;
   /**
    * Filled from tv_time_limit, the first TextView checked, after all three groups.
    */
   @NonNull
   public final TextView tvLimitTime;
    /** Names the callers read: the same views as the fields above. */
    @NonNull
    public final TextView timeLimitText;
    @NonNull
    public final Group timeGroup;
    @NonNull
    public final Group hourGroup;
    @NonNull
    public final TextView hourText;
    @NonNull
    public final TextView minuteText;
    @NonNull
    public final TextView secondText;

   /**
    * Constructor order: hour group, time group, limit text, the two dividers, then hour, minute
    * and second. The dividers have no alias field.
    */
   public LayoutCcPayCountDownBinding(@NonNull ConstraintLayout rootView, @NonNull Group gLimitHour, @NonNull Group gLimitTime, @NonNull TextView tvLimitTime, @NonNull TextView tvLimitDivider1, @NonNull TextView tvLimitDivider2, @NonNull TextView tvLimitHour, @NonNull TextView tvLimitMinute, @NonNull TextView tvLimitSecond) {
      this.rootView = rootView;
      this.gLimitHour = gLimitHour;
      this.gLimitTime = gLimitTime;
      this.tvLimitTime = tvLimitTime;
      this.tvLimitDivider1 = tvLimitDivider1;
      this.tvLimitDivider2 = tvLimitDivider2;
      this.tvLimitHour = tvLimitHour;
      this.tvLimitMinute = tvLimitMinute;
      this.tvLimitSecond = tvLimitSecond;
        this.timeLimitText = tvLimitTime;
        this.timeGroup = gLimitTime;
        this.hourGroup = gLimitHour;
        this.hourText = tvLimitHour;
        this.minuteText = tvLimitMinute;
        this.secondText = tvLimitSecond;
   }

   @NonNull
   public static LayoutCcPayCountDownBinding bind(@NonNull View rootView) {
      // id is reassigned before every lookup, so at the throw it holds the first id that came back
      // null. For example, if all three groups and tv_time_limit exist but tv_time_limit_divider_1
      // does not, the message names tv_time_limit_divider_1.
      int id = R.id.group_time_limit_all;
      // group_time_limit_all is required but not stored in any field.
      Group groupTimeLimitAll = ViewBindings.findChildViewById(rootView, id);
      if (groupTimeLimitAll != null) {
         id = R.id.group_time_limit_hour;
         Group groupTimeLimitHour = ViewBindings.findChildViewById(rootView, id);
         if (groupTimeLimitHour != null) {
            id = R.id.group_time_limit_time;
            Group groupTimeLimitTime = ViewBindings.findChildViewById(rootView, id);
            if (groupTimeLimitTime != null) {
               // The cast happens only after the three groups are found, so a root that is not a
               // ConstraintLayout and is missing a group reports the missing id rather than a
               // ClassCastException.
               ConstraintLayout layout = (ConstraintLayout)rootView;
               id = R.id.tv_time_limit;
               TextView tvTimeLimit = ViewBindings.findChildViewById(rootView, id);
               if (tvTimeLimit != null) {
                  id = R.id.tv_time_limit_divider_1;
                  TextView tvTimeLimitDivider1 = ViewBindings.findChildViewById(rootView, id);
                  if (tvTimeLimitDivider1 != null) {
                     id = R.id.tv_time_limit_divider_2;
                     TextView tvTimeLimitDivider2 = ViewBindings.findChildViewById(rootView, id);
                     if (tvTimeLimitDivider2 != null) {
                        id = R.id.tv_time_limit_hour;
                        TextView tvTimeLimitHour = ViewBindings.findChildViewById(rootView, id);
                        if (tvTimeLimitHour != null) {
                           id = R.id.tv_time_limit_minute;
                           TextView tvTimeLimitMinute = ViewBindings.findChildViewById(rootView, id);
                           if (tvTimeLimitMinute != null) {
                              id = R.id.tv_time_limit_second;
                              TextView tvTimeLimitSecond = ViewBindings.findChildViewById(rootView, id);
                              if (tvTimeLimitSecond != null) {
                                 return new LayoutCcPayCountDownBinding(layout, groupTimeLimitHour, groupTimeLimitTime, tvTimeLimit, tvTimeLimitDivider1, tvTimeLimitDivider2, tvTimeLimitHour, tvTimeLimitMinute, tvTimeLimitSecond);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // getResourceName turns the id into its full package:type/entry name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
