/*
 * A picker dialog with up to three linked wheels. OptionsPickerBuilder.build creates the picker
 * and inflates either a standard top bar, whose tagged buttons route to onClick, or a graduate
 * layout, whose buttons go to ApplyResultStudentGraduateView listeners. It then creates the
 * WheelOptions that holds the three WheelViews and their styling. setPickerData must come after
 * build, since it writes into optionsConfig; it loads the item lists, and syncWheels moves the
 * wheels to selectedOption1 and selectedOption2. On submit, the current wheel indexes are clamped
 * and the first two are reported to OnOptionsSelectListener; either top-bar button then dismisses
 * the dialog.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.pickerview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.resource.ResourceStrings;

import com.melnetec.seller.R;
import com.google.android.gms.internal.mlkit_common.mb_2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.torveria.duapp.modules.financialstagesdk.ui.view.app_result.ApplyResultStudentGraduateView;
import com.torveria.duapp.modules.financialstagesdk.ui.view.app_result.GraduateViewHolder;
import com.torveria.duapp.modules.financialstagesdk.ui.view.pickerview.lib.WheelView;

import java.util.ArrayList;
import java.util.List;

import basepicker.OptionsPicker;
import basepicker.WheelOptions;
import picker.wheel.ListWheelAdapter;
import wheellistener.FinishedPageCallback;

public class FsOptionsPickerView<T> extends OptionsPicker implements View.OnClickListener {

    /**
     * Row indexes that syncWheels applies to the first two wheels; build resets both to 0.
     */
    public int selectedOption1;
    public int selectedOption2;
    /**
     * Stays null until build assigns it, and every wheel operation goes through it.
     */
    public WheelOptions<T> optionsConfig;
    /**
     * Receives the submitted indexes; when it is null, submitting only dismisses the dialog.
     */
    public OnOptionsSelectListener optionsListener;
    public Button submitButton;
    public Button cancelButton;
    public TextView titleView;
    public RelativeLayout topBar;

    public FsOptionsPickerView(Context context) {
        super(context);
    }

    /**
     * 当手动设置数据源的时候 调用
     */
    public final void setPickerData(ArrayList options2Items, List options1Items) {
        optionsConfig.items1 = options1Items;
        optionsConfig.items2 = options2Items;
        optionsConfig.items3 = null;

        ListWheelAdapter firstAdapter = new ListWheelAdapter(options1Items);
        optionsConfig.wheel1.setAdapter(firstAdapter);
        optionsConfig.wheel1.setCurrentItem(0);

        //初始化2级
        if (optionsConfig.items2 != null) {
            // The second wheel first shows the options of first-level row 0, so a non-null
            // options2Items needs at least one entry.
            optionsConfig.wheel2.setAdapter(new ListWheelAdapter((List<T>) optionsConfig.items2.get(0)));
        }
        // wheel1 was just set to 0, so this also puts wheel2 at row 0.
        optionsConfig.wheel2.setCurrentItem(optionsConfig.wheel1.getCurrentItem());

        //初始化3级
        if (optionsConfig.items3 != null) {
            optionsConfig.wheel3.setAdapter(new ListWheelAdapter((List<T>) optionsConfig.items3.get(0).get(0)));
        }
        optionsConfig.wheel3.setCurrentItem(optionsConfig.wheel3.getCurrentItem());

        // 设置是否联动
        optionsConfig.wheel1.setIsOptions(true);
        optionsConfig.wheel2.setIsOptions(true);
        optionsConfig.wheel3.setIsOptions(true);

        // Each wheel is visible only when its level has data. With items3 cleared, wheel3 is
        // always GONE after this call.
        if (optionsConfig.items2 == null) {
            optionsConfig.wheel2.setVisibility(View.GONE);
        } else {
            optionsConfig.wheel2.setVisibility(View.VISIBLE);
        }

        if (optionsConfig.items3 == null) {
            optionsConfig.wheel3.setVisibility(View.GONE);
        } else {
            optionsConfig.wheel3.setVisibility(View.VISIBLE);
        }

        // The FinishedPageCallback over optionsConfig is attached to wheel1 only when second-level
        // data exists and linkage is on, which build always enables.
        FinishedPageCallback wheelListener = new FinishedPageCallback(optionsConfig);
        mb_2 listenerAdapter = new mb_2();
        listenerAdapter.a = optionsConfig;
        // The mb_2 instance, wired to this config, becomes the config's itemSelectedListener
        // whether or not linkage applies.
        optionsConfig.itemSelectedListener = listenerAdapter;
        if (options2Items != null && optionsConfig.linkage) {
            optionsConfig.wheel1.setOnItemSelectedListener(wheelListener);
        }
        // Runs last, so a selection set before the data arrived is applied to the new adapters.
        syncWheels();
    }

    /**
     * With linkage on, this reloads wheel2 from items2.get(option1) and wheel3 from
     * items3.get(option1).get(option2), then moves the wheels. For example, selectedOption1 = 2
     * and selectedOption2 = 1 load items2.get(2) and leave the wheels at rows 2, 1 and 0. option1
     * must be below items2.size(), or get throws.
     */
    public final void syncWheels() {
        // Before build runs, optionsConfig is null and this call does nothing.
        if (optionsConfig != null) {
            int option1 = selectedOption1;
            int option2 = selectedOption2;

            if (optionsConfig.linkage) {
                //联级
                if (optionsConfig.items2 != null) {

                    optionsConfig.wheel2.setAdapter(new ListWheelAdapter(optionsConfig.items2.get(option1)));
                    optionsConfig.wheel2.setCurrentItem(option2);

                }
                if (optionsConfig.items3 != null) {
                    optionsConfig.wheel3.setAdapter(new ListWheelAdapter(optionsConfig.items3.get(option1).get(option2)));
                    optionsConfig.wheel3.setCurrentItem(0);
                }
            }
            optionsConfig.wheel1.setCurrentItem(option1);
            optionsConfig.wheel2.setCurrentItem(option2);
            // The third wheel always returns to its first row, whatever it showed before.
            optionsConfig.wheel3.setCurrentItem(0);
        }
    }

    public final void setSelectedOption1(int selectedOption1) {
        // selectedOption2 is left as it was and is applied to the second-level list of the new
        // first-level row.
        this.selectedOption1 = selectedOption1;
        syncWheels();
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        // build tags the standard buttons "submit" and "cancel". A view with no tag here would
        // fail with a NullPointerException at equals.
        String tag = (String) v.getTag();
        if (tag.equals("submit")) {
            submitSelection();
        }
        // Submitting runs before dismiss, so the listener reads the wheel positions while the
        // dialog is still open.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Reads the three current rows and replaces any index that is out of range for its level with
     * 0. For example, wheel1 at 1 with items2.get(1) of size 3 and wheel2 at 5 gives 5 > 2, so
     * option 0 is used and (1, 0) is reported.
     */
    public final void submitSelection() {
        OnOptionsSelectListener tempListener = optionsListener;
        if (tempListener != null) {
            WheelOptions<T> config = optionsConfig;
            int[] optionsCurrentItems = new int[3];
            optionsCurrentItems[0] = config.wheel1.getCurrentItem();
            // With no second-level data, wheel2's raw position is taken without any range check.
            if (config.items2 != null && config.items2.size() > 0) {
                // 当前项超出该级数据范围时取第一项
                optionsCurrentItems[1] = config.wheel2.getCurrentItem() > config.items2.get(optionsCurrentItems[0]).size() - 1 ? 0 : config.wheel2.getCurrentItem();
            } else {
                optionsCurrentItems[1] = config.wheel2.getCurrentItem();
            }
            if (config.items3 != null && config.items3.size() > 0) {
                // 当前项超出该级数据范围时取第一项
                optionsCurrentItems[2] = config.wheel3.getCurrentItem() > config.items3.get(optionsCurrentItems[0]).get(optionsCurrentItems[1]).size() - 1 ? 0 : config.wheel3.getCurrentItem();
            } else {
                optionsCurrentItems[2] = config.wheel3.getCurrentItem();
            }
            // Only the first two indexes reach the listener.
            tempListener.onOptionsSelect(optionsCurrentItems[0], optionsCurrentItems[1]);
        }
    }

    /**
     * Collects settings that build copies into a new picker. A zero colour means the picker's own
     * default is kept.
     */
    final static public class OptionsPickerBuilder {
        public final OnOptionsSelectListener optionsListener;
        /**
         * The inflated layout must contain every id that build looks up, including optionspicker
         * with wheels options1 to options3.
         */
        public int layoutId = 2131493472;

        public int submitColor;
        public int cancelColor;
        /**
         * The title view's text colour; 0 keeps the picker's own.
         */
        public int titleColor;
        public int backgroundColor;
        public int topBarColor;
        /**
         * Applied to both the submit and the cancel button.
         */
        public int submitTextSize = 17;
        public int titleTextSize = 18;
        public int wheelTextSize = 18;
        /**
         * When non-empty, this becomes the submit button's text; otherwise a string resource is
         * used.
         */
        public String title;
        /**
         * Decides whether touches on the outer container reach picker.outsideTouchListener.
         */
        public boolean cancelable = true;
        public int textColorCenter;
        public int textColorOut;
        public int dividerColor;
        /**
         * Overrides the 1.6 multiplier that build sets first on the new WheelOptions.
         */
        public float lineSpacing = 1.6f;
        public Typeface typeface;
        public final Context context;
        /**
         * When non-null, build takes the graduate layout branch instead of the standard top bar.
         */
        public GraduateViewHolder graduatePicker;

        public OptionsPickerBuilder(Context context, OnOptionsSelectListener optionsListener) {
            this.context = context;
            this.optionsListener = optionsListener;
        }

        /**
         * Settings are copied into locals, the picker's views are initialised, and the layout is
         * inflated into contentContainer. The WheelOptions is created last, so optionsConfig
         * exists only once build returns.
         */
        public final <T> FsOptionsPickerView<T> build() {
            FsOptionsPickerView<T> picker = new FsOptionsPickerView<>(context);
            picker.optionsListener = this.optionsListener;
            String title = this.title;
            int submitColor = this.submitColor;
            int cancelColor = this.cancelColor;
            int backgroundColor = this.backgroundColor;
            int topBarColor = this.topBarColor;
            int submitTextSize = this.submitTextSize;
            int titleTextSize = this.titleTextSize;
            int wheelTextSize = this.wheelTextSize;
            boolean cancelable = this.cancelable;
            Typeface typeface = this.typeface;
            picker.selectedOption1 = 0;
            picker.selectedOption2 = 0;
            int textColorCenter = this.textColorCenter;
            int textColorOut = this.textColorOut;
            int dividerColor = this.dividerColor;
            float lineSpacing = this.lineSpacing;
            GraduateViewHolder graduatePicker = this.graduatePicker;
            int layoutId = this.layoutId;

            picker.decorView = null;
            picker.initViews();

            // Enter and exit animations are chosen by picker.gravity: the bottom gravity gets the
            // slide resources, and other gravities get -1.
            int enterAnim = (picker.gravity != Gravity.BOTTOM) ? -1 : 2130772042;
            picker.inAnim = AnimationUtils.loadAnimation(picker.context, enterAnim);
            int exitAnim = (picker.gravity != Gravity.BOTTOM) ? -1 : 2130772043;
            picker.outAnim = AnimationUtils.loadAnimation(picker.context, exitAnim);

            //界面赋值
            if (graduatePicker == null) {
                LayoutInflater.from(context).inflate(layoutId, picker.contentContainer);
                picker.titleView = (TextView) picker.contentContainer.findViewById(R.id.tvTitle);
                picker.topBar = (RelativeLayout) picker.contentContainer.findViewById(R.id.rv_topbar);
                picker.submitButton = (Button) picker.contentContainer.findViewById(R.id.btnSubmit);
                picker.cancelButton = (Button) picker.contentContainer.findViewById(R.id.btnCancel);
                // These tags are the exact strings onClick compares against.
                picker.submitButton.setTag("submit");
                picker.cancelButton.setTag("cancel");
                picker.submitButton.setOnClickListener(picker);
                picker.cancelButton.setOnClickListener(picker);
                picker.submitButton.setText(TextUtils.isEmpty(title) ? context.getResources().getString(2131757236) : title);
                // The value being checked is null, so the cancel button always shows the string
                // resource.
                picker.cancelButton.setText(TextUtils.isEmpty(null) ? context.getResources().getString(2131757232) : null);
                picker.titleView.setText(TextUtils.isEmpty(null) ? "" : null);
                picker.submitButton.setTextColor(submitColor == 0 ? picker.buttonTextColor : submitColor);
                picker.cancelButton.setTextColor(cancelColor == 0 ? picker.buttonTextColor : cancelColor);
                picker.titleView.setTextColor(titleColor == 0 ? picker.titleTextColor : titleColor);
                // A zero topBarColor falls back to the picker's own topBarColor, applied as a
                // background tint.
                picker.topBar.setBackgroundTintList(ColorStateList.valueOf(topBarColor == 0 ? picker.topBarColor : topBarColor));
                picker.submitButton.setTextSize(submitTextSize);
                picker.cancelButton.setTextSize(submitTextSize);
                picker.titleView.setTextSize(titleTextSize);
                picker.titleView.setText(null);
            } else {
                // In this branch, the buttons go to the graduate view's listeners, not to this
                // picker's onClick, so submitSelection and dismiss are not triggered by them.
                View rootView = LayoutInflater.from(context).inflate(layoutId, picker.contentContainer);
                ApplyResultStudentGraduateView graduateResult = graduatePicker.view;
                if (rootView != null) {
                    Button btnCancel = rootView.findViewById(R.id.btnPickerCancel);
                    if (btnCancel != null) {
                        btnCancel.setOnClickListener(new ApplyResultStudentGraduateView.GraduateYearClickListener(graduateResult, btnCancel));
                    }
                }

                if (rootView != null) {
                    Button btnSubmit = rootView.findViewById(R.id.btnPickerSubmit);
                    if (btnSubmit != null) {
                        btnSubmit.setText(ResourceStrings.getString(2131757236));
                        btnSubmit.setOnClickListener(new ApplyResultStudentGraduateView.GraduateMonthClickListener(graduateResult, btnSubmit));
                    }
                }

                // Each lookup is null-guarded, so a layout lacking a button or title just skips
                // that step.
                TextView tvPickerTitle = rootView != null ? rootView.findViewById(R.id.tvPickerTitle) : null;
                if (tvPickerTitle != null) {
                    tvPickerTitle.setText(ResourceStrings.getString(2131755547));
                }
            }

            //选项器赋值
            LinearLayout optionsPicker = picker.contentContainer.findViewById(R.id.optionspicker);
            // A zero backgroundColor keeps the picker's own background colour.
            optionsPicker.setBackgroundColor(backgroundColor == 0 ? picker.backgroundColor : backgroundColor);
            WheelOptions optionPickerView = new WheelOptions<>();
            optionPickerView.lineSpacingMultiplier = 1.6F;
            // Linkage is always on, which turns on the cascading reloads in syncWheels and
            // setPickerData.
            optionPickerView.linkage = true;
            optionPickerView.wheel1 = (WheelView) optionsPicker.findViewById(R.id.options1);
            optionPickerView.wheel2 = (WheelView) optionsPicker.findViewById(R.id.options2);
            optionPickerView.wheel3 = (WheelView) optionsPicker.findViewById(R.id.options3);
            picker.optionsConfig = optionPickerView;
            optionPickerView.wheel1.setTextSize((float) wheelTextSize);
            optionPickerView.wheel2.setTextSize((float) wheelTextSize);
            optionPickerView.wheel3.setTextSize((float) wheelTextSize);
            optionPickerView.wheel1.setCyclic(false);
            optionPickerView.wheel2.setCyclic(false);
            optionPickerView.wheel3.setCyclic(false);
            optionPickerView.wheel1.setTypeface(typeface);
            optionPickerView.wheel2.setTypeface(typeface);
            optionPickerView.wheel3.setTypeface(typeface);
            View pickerRoot = picker.rootView;
            if (pickerRoot != null) {
                // Only runs when picker.rootView is non-null. When cancelable is false, any
                // existing outside-touch listener is removed.
                View viewOutMost = pickerRoot.findViewById(R.id.outmost_container);
                if (cancelable) {
                    viewOutMost.setOnTouchListener(picker.outsideTouchListener);
                } else {
                    viewOutMost.setOnTouchListener(null);
                }
            }

            TextView toTitle = picker.titleView;
            if (toTitle != null) {
                toTitle.setText(null);
            }
            // Zero values for the divider and text colours leave each WheelView's own defaults in
            // place.
            if (dividerColor != 0) {
                optionPickerView.dividerColor = dividerColor;
                optionPickerView.wheel1.setDividerColor(optionPickerView.dividerColor);
                optionPickerView.wheel2.setDividerColor(optionPickerView.dividerColor);
                optionPickerView.wheel3.setDividerColor(optionPickerView.dividerColor);
            }
            // The divider type is set to null on all three wheels.
            optionPickerView.dividerType = null;
            optionPickerView.wheel1.setDividerType(null);
            optionPickerView.wheel2.setDividerType(optionPickerView.dividerType);
            optionPickerView.wheel3.setDividerType(optionPickerView.dividerType);
            optionPickerView.lineSpacingMultiplier = lineSpacing;
            optionPickerView.wheel1.setLineSpacingMultiplier(optionPickerView.lineSpacingMultiplier);
            optionPickerView.wheel2.setLineSpacingMultiplier(optionPickerView.lineSpacingMultiplier);
            optionPickerView.wheel3.setLineSpacingMultiplier(optionPickerView.lineSpacingMultiplier);

            int textColorOutTemp = textColorOut;
            if (textColorOutTemp != 0) {
                optionPickerView.textColorOut = textColorOutTemp;
                optionPickerView.wheel1.setTextColorOut(optionPickerView.textColorOut);
                optionPickerView.wheel2.setTextColorOut(optionPickerView.textColorOut);
                optionPickerView.wheel3.setTextColorOut(optionPickerView.textColorOut);
            }
            int textColorCenterTemp = textColorCenter;
            if (textColorCenterTemp != 0) {
                optionPickerView.textColorCenter = textColorCenterTemp;
                optionPickerView.wheel1.setTextColorCenter(optionPickerView.textColorCenter);
                optionPickerView.wheel2.setTextColorCenter(optionPickerView.textColorCenter);
                optionPickerView.wheel3.setTextColorCenter(optionPickerView.textColorCenter);
            }
            // All three wheels draw their label centred.
            optionPickerView.wheel1.isCenterLabel = true;
            optionPickerView.wheel2.isCenterLabel = true;
            optionPickerView.wheel3.isCenterLabel = true;
            return picker;
        }

    }

    public interface OnOptionsSelectListener {
        /**
         * Receives the first- and second-level row indexes after they have been clamped into
         * range.
         */
        void onOptionsSelect(int option1, int option2);
    }
}
