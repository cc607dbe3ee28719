/*
 * Turns four string fields into a configured dialog fragment. appKey, path and params go into a
 * nested bundle under "initParams", and the JSON in config chooses the dialog class and fills the
 * fragment's arguments with layout keys. When showType is 1, the result is a HawkBottomH5Dialog
 * with height and toolbar settings; any toolbar value the config leaves unset falls back to a
 * query parameter of path. Otherwise useBaseDialog and bottomSheet choose among three other
 * classes, and only the two non-base ones get height limits. Any exception returns a plain
 * HawkBottomDialog that carries only initParams.
 */
package com.ixmenix.hawk;

import android.net.Uri;
import android.os.Bundle;

import com.torveria.duapp.libs.du_hawk.HawkBottomH5Dialog;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class HawkDialogBuilder {
    /**
     * When true and showType is not 1, build returns a HawkBaseDialog and skips the min, max,
     * fixed, peek and auto-fit keys.
     */
    public boolean useBaseDialog;
    @NotNull
    public String path = "";
    @NotNull
    public String params = "";
    @NotNull
    public String config = "";
    @NotNull
    public String appKey = "";

    /**
     * Each call creates a new dialog and a new arguments bundle, and writes every key into that
     * bundle.
     */
    @NotNull
    public final HawkBaseDialog build() {
        HawkBaseDialog dialog;
        // Shared payload, stored under initParams by both the normal path and the exception
        // fallback.
        Bundle bundle = new Bundle();
        bundle.putString("appKey", this.appKey);
        bundle.putString("path", this.path);
        bundle.putString("params", this.params);
        try {
            JSONObject json = new JSONObject(this.config);
            // Missing keys read as 0 or false, so a config of {} gives showType 0, no radius and
            // no height, while heightRate defaults to 0.8 and enableDim to true.
            int showType = json.optInt("showType");
            boolean bottomSheet = json.optBoolean("bottomSheet");
            boolean autoFit = json.optBoolean("autoFit");
            int minHeight = json.optInt("minHeight");
            int maxHeight = json.optInt("maxHeight");
            int height = json.optInt("height");
            int topRadius = json.optInt("topRadius");
            double heightRate = json.optDouble("heightRate", 0.8d);
            boolean enableDim = json.optBoolean("enableDim", true);
            // showType 1 takes priority over useBaseDialog; otherwise, with useBaseDialog false,
            // {"bottomSheet":true} gives HawkBottomSheetDialog and {} gives HawkBottomDialog.
            if (showType == 1) {
                dialog = new HawkBottomH5Dialog();
            } else if (!this.useBaseDialog) {
                if (bottomSheet) {
                    dialog = new HawkBottomSheetDialog();
                } else {
                    dialog = new HawkBottomDialog();
                }
            } else {
                dialog = new HawkBaseDialog();
            }
            // This fresh bundle replaces any arguments the new instance had, and every later put
            // writes into it.
            dialog.setArguments(new Bundle());
            Bundle initArgs = dialog.getArguments();
            if (initArgs != null) {
                initArgs.putBundle("initParams", bundle);
            }
            // Both top corners share one radius; a value of 0 or below writes neither key.
            if (topRadius > 0) {
                Bundle topLeftArgs = dialog.getArguments();
                if (topLeftArgs != null) {
                    topLeftArgs.putInt("top_left_radius", topRadius);
                }
                Bundle topRightArgs = dialog.getArguments();
                if (topRightArgs != null) {
                    topRightArgs.putInt("top_right_radius", topRadius);
                }
            }
            // bottom_sheet and dim are written for every class, including the H5 and base dialogs.
            Bundle bottomSheetArgs = dialog.getArguments();
            if (bottomSheetArgs != null) {
                bottomSheetArgs.putBoolean("bottom_sheet", bottomSheet);
            }
            Bundle dimArgs = dialog.getArguments();
            if (dimArgs != null) {
                dimArgs.putBoolean("dim", enableDim);
            }
            // The H5 branch returns early, so min_height, max_height and auto_fit are never set
            // for it.
            if (showType == 1) {
                // -1 for numbers and "" for text mark a value the config left out, which lets the
                // URL query supply it.
                int back = json.optInt("back", -1);
                int logo = json.optInt("logo", -1);
                int close = json.optInt("close", -1);
                String title = json.optString("title", "");
                String titleGravity = json.optString("titleGravity", "");
                int navControl = json.optInt("navControl", -1);
                // A missing query parameter becomes "", which toIntOrNull turns into null, so the
                // default value below is used.
                Uri uri = Uri.parse(this.path);
                String backParam = uri.getQueryParameter("back");
                if (backParam == null) {
                    backParam = "";
                }
                String logoParam = uri.getQueryParameter("logo");
                if (logoParam == null) {
                    logoParam = "";
                }
                String closeParam = uri.getQueryParameter("close");
                if (closeParam == null) {
                    closeParam = "";
                }
                String titleParam = uri.getQueryParameter("title");
                if (titleParam == null) {
                    titleParam = "";
                }
                String titleGravityParam = uri.getQueryParameter("titleGravity");
                if (titleGravityParam == null) {
                    titleGravityParam = "";
                }
                String navControlParam = uri.getQueryParameter("navControl");
                if (navControlParam == null) {
                    navControlParam = "";
                }
                // A positive height fixes the H5 dialog's height; otherwise only the ratio is
                // passed, 0.8 unless the config sets one.
                if (height > 0) {
                    Bundle fixedHeightArgs = dialog.getArguments();
                    if (fixedHeightArgs != null) {
                        fixedHeightArgs.putInt("fixed_height", height);
                    }
                } else {
                    Bundle heightRateArgs = dialog.getArguments();
                    if (heightRateArgs != null) {
                        heightRateArgs.putDouble("heightRate", heightRate);
                    }
                }
                // Values from the config win; the page URL's query is the fallback
                Bundle backArgs = dialog.getArguments();
                if (backArgs != null) {
                    // For example, if the config has no back and path carries back=1, then back is
                    // 1; if the query value is missing or not a number, back becomes 0, while
                    // logo, close and navControl fall back to 1.
                    if (back == -1) {
                        Integer backOrNull = StringsKt.toIntOrNull(backParam);
                        if (backOrNull != null) {
                            back = backOrNull.intValue();
                        } else {
                            back = 0;
                        }
                    }
                    backArgs.putInt("back", back);
                }
                Bundle logoArgs = dialog.getArguments();
                if (logoArgs != null) {
                    if (logo == -1) {
                        Integer logoOrNull = StringsKt.toIntOrNull(logoParam);
                        if (logoOrNull != null) {
                            logo = logoOrNull.intValue();
                        } else {
                            logo = 1;
                        }
                    }
                    logoArgs.putInt("logo", logo);
                }
                Bundle closeArgs = dialog.getArguments();
                if (closeArgs != null) {
                    if (close == -1) {
                        Integer closeOrNull = StringsKt.toIntOrNull(closeParam);
                        if (closeOrNull != null) {
                            close = closeOrNull.intValue();
                        } else {
                            close = 1;
                        }
                    }
                    closeArgs.putInt("close", close);
                }
                Bundle titleArgs = dialog.getArguments();
                if (titleArgs != null) {
                    // An empty or missing title in the config lets the query's title through; if
                    // both are empty, "" is stored.
                    if (title != null && title.length() != 0) {
                        titleParam = title;
                    }
                    titleArgs.putString("title", titleParam);
                }
                Bundle titleGravityArgs = dialog.getArguments();
                if (titleGravityArgs != null) {
                    if (titleGravity != null && titleGravity.length() != 0) {
                        titleGravityParam = titleGravity;
                    }
                    titleGravityArgs.putString("titleGravity", titleGravityParam);
                }
                Bundle navControlArgs = dialog.getArguments();
                if (navControlArgs != null) {
                    if (navControl == -1) {
                        Integer navControlOrNull = StringsKt.toIntOrNull(navControlParam);
                        if (navControlOrNull != null) {
                            navControl = navControlOrNull.intValue();
                        } else {
                            navControl = 1;
                        }
                    }
                    navControlArgs.putInt("navControl", navControl);
                }
                Bundle loadUrlArgs = dialog.getArguments();
                if (loadUrlArgs != null) {
                    // The full path, query included, is passed on as the URL to load.
                    loadUrlArgs.putString("loadUrl", this.path);
                }
                return dialog;
            }
            // Size keys apply only to HawkBottomDialog and HawkBottomSheetDialog; a base dialog
            // gets only initParams, the radii, bottom_sheet and dim.
            if (!this.useBaseDialog) {
                if (maxHeight > 0) {
                    Bundle maxHeightArgs = dialog.getArguments();
                    if (maxHeightArgs != null) {
                        maxHeightArgs.putInt("max_height", maxHeight);
                    }
                }
                if (minHeight > 0) {
                    Bundle minHeightArgs = dialog.getArguments();
                    if (minHeightArgs != null) {
                        minHeightArgs.putInt("min_height", minHeight);
                    }
                }
                // Without autoFit, a positive height becomes fixed_height. With autoFit it becomes
                // peek_height, but only for bottom sheets. For example, height 400 with autoFit
                // true and bottomSheet false writes neither key.
                if (height > 0 && !autoFit) {
                    Bundle fixedHeightArgs = dialog.getArguments();
                    if (fixedHeightArgs != null) {
                        fixedHeightArgs.putInt("fixed_height", height);
                    }
                } else if (height > 0 && bottomSheet) {
                    Bundle peekHeightArgs = dialog.getArguments();
                    if (peekHeightArgs != null) {
                        peekHeightArgs.putInt("peek_height", height);
                    }
                }
                Bundle autoFitArgs = dialog.getArguments();
                if (autoFitArgs != null) {
                    autoFitArgs.putBoolean("auto_fit", autoFit);
                }
            }
            return dialog;
        } catch (Exception e) {
            HawkBottomDialog fallback = new HawkBottomDialog();
            fallback.setArguments(new Bundle());
            Bundle fallbackArgs = fallback.getArguments();
            if (fallbackArgs != null) {
                fallbackArgs.putBundle("initParams", bundle);
            }
            return fallback;
        }
    }
}
