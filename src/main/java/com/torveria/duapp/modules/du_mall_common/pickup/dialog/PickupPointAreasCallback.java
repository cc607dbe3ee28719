/*
 * Handles a successful load of the province, city and area tree for the pickup-point dialog. It
 * sorts the provinces, stores them in the shared PickupAreaSorter, and fills in the dialog's
 * selection and area views. When the dialog has no selected area code yet, the selection is seeded
 * from the selected flags in the tree as received. The shown province is then put on the third
 * area item and written into the pending code. Its children are handed to the sorter and then to
 * the dialog's selectCity step.
 */
package com.torveria.duapp.modules.du_mall_common.pickup.dialog;

import app.mall.pickup.PickupAreaSorter;
import app.safety.SafetyCheckable;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.du_mall_common.databinding.DialogPickupPointViewBinding;
import com.torveria.duapp.modules.du_mall_common.pickup.model.PickupPointAreaCodeModel;
import com.torveria.duapp.modules.du_mall_common.pickup.model.PickupPointAreaInfoModel;
import com.torveria.duapp.modules.du_mall_common.pickup.view.PickupPointAreaItemView;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class PickupPointAreasCallback extends ToastErrorCallback<List<PickupPointAreaInfoModel>> {
    /**
     * Dialog whose selection fields, binding and selectCity step this callback updates; it is also
     * the safety-check target passed to the base callback.
     */
    public final PickupPointSelectDialog dialog;

    public PickupPointAreasCallback(PickupPointSelectDialog dialog) {
        // The cast means the dialog must implement SafetyCheckable; otherwise constructing this
        // callback throws ClassCastException.
        super((SafetyCheckable) dialog);
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess(List<PickupPointAreaInfoModel> list) {
        // Base handling runs first; a null list then leaves the dialog untouched, with no
        // provinces stored and the content layout not shown.
        super.onSuccess(list);
        if (list != null) {
            // The sorted result is what gets stored as the province list and shown below, while
            // the seeding search that follows walks the list in the order it arrived.
            List<PickupPointAreaInfoModel> sortAreas = PickupAreaSorter.INSTANCE.sortAreas(list);
            PickupAreaSorter.INSTANCE.setProvinceList(sortAreas);
            PickupPointSelectDialog pickupPointSelectDialog = this.dialog;
            PickupPointAreaCodeModel pickupPointAreaCodeModel = pickupPointSelectDialog.selectedAreaCode;
            if (pickupPointAreaCodeModel == null) {
                // No selection yet: take the province, city and area flagged as selected in the returned tree
                Iterator it = list.iterator();
                Object next;
                // Each of the three searches keeps the first element whose selected flag is set,
                // or null when none is; a null province skips the city search and a null city
                // skips the area search, leaving their codes and names null.
                while (true) {
                    if (it.hasNext()) {
                        next = it.next();
                        if (((PickupPointAreaInfoModel) next).getSelected()) {
                            break;
                        }
                    } else {
                        next = null;
                        break;
                    }
                }
                PickupPointAreaInfoModel provinceModel = (PickupPointAreaInfoModel) next;
                List<PickupPointAreaInfoModel> children;
                PickupPointAreaInfoModel cityModel;
                if (provinceModel != null && (children = provinceModel.getChildren()) != null) {
                    Iterator it2 = children.iterator();
                    Object next2;
                    while (true) {
                        if (it2.hasNext()) {
                            next2 = it2.next();
                            if (((PickupPointAreaInfoModel) next2).getSelected()) {
                                break;
                            }
                        } else {
                            next2 = null;
                            break;
                        }
                    }
                    cityModel = (PickupPointAreaInfoModel) next2;
                } else {
                    cityModel = null;
                }
                List<PickupPointAreaInfoModel> children2;
                PickupPointAreaInfoModel areaModel;
                if (cityModel != null && (children2 = cityModel.getChildren()) != null) {
                    Iterator it3 = children2.iterator();
                    Object next3;
                    while (true) {
                        if (it3.hasNext()) {
                            next3 = it3.next();
                            if (((PickupPointAreaInfoModel) next3).getSelected()) {
                                break;
                            }
                        } else {
                            next3 = null;
                            break;
                        }
                    }
                    areaModel = (PickupPointAreaInfoModel) next3;
                } else {
                    areaModel = null;
                }
                PickupPointAreaCodeModel pickupPointAreaCodeModel2 = new PickupPointAreaCodeModel();
                pickupPointAreaCodeModel2.setProvinceCode(provinceModel != null ? provinceModel.getCode() : null);
                pickupPointAreaCodeModel2.setProvinceName(provinceModel != null ? provinceModel.getName() : null);
                pickupPointAreaCodeModel2.setCityCode(cityModel != null ? cityModel.getCode() : null);
                pickupPointAreaCodeModel2.setCityName(cityModel != null ? cityModel.getName() : null);
                pickupPointAreaCodeModel2.setAreaCode(areaModel != null ? areaModel.getCode() : null);
                pickupPointAreaCodeModel2.setAreaName(areaModel != null ? areaModel.getName() : null);
                // Both fields get the same object, so the province code and name written into
                // pendingAreaCode further down also land in selectedAreaCode.
                pickupPointSelectDialog.pendingAreaCode = pickupPointAreaCodeModel2;
                pickupPointSelectDialog.selectedAreaCode = pickupPointAreaCodeModel2;
            }
            Collection collection = (Collection) sortAreas;
            // An empty sorted list skips the province view entirely, but the content layout below
            // is still shown.
            if (collection != null && !collection.isEmpty()) {
                DialogPickupPointViewBinding dialogPickupPointViewBinding = pickupPointSelectDialog.binding;
                dialogPickupPointViewBinding.listContainer.setVisibility(0);
                Iterator it4 = sortAreas.iterator();
                Object next4;
                while (true) {
                    if (it4.hasNext()) {
                        next4 = it4.next();
                        if (((PickupPointAreaInfoModel) next4).getSelected()) {
                            break;
                        }
                    } else {
                        next4 = null;
                        break;
                    }
                }
                PickupPointAreaInfoModel selectedProvince = (PickupPointAreaInfoModel) next4;
                if (selectedProvince == null) {
                    // With no flagged province the first sorted one is taken, and the next step
                    // flags it so the tree marks it as selected from then on.
                    selectedProvince = sortAreas.get(0);
                }
                selectedProvince.setSelected(true);
                DialogPickupPointViewBinding dialogPickupPointViewBinding2 = pickupPointSelectDialog.binding;
                PickupPointAreaItemView pickupPointAreaItemView = dialogPickupPointViewBinding2.thirdAreaItemView;
                pickupPointAreaItemView.setLabel(selectedProvince.getName());
                // The province item is clickable only when there is more than one province to
                // choose from; a single-province list shows it disabled.
                pickupPointAreaItemView.setEnable(sortAreas.size() > 1);
                // This overwrites the seeded province with the one shown, which differs from the
                // seed when the fallback picked the first sorted entry.
                pickupPointSelectDialog.pendingAreaCode.setProvinceCode(selectedProvince.getCode());
                pickupPointSelectDialog.pendingAreaCode.setProvinceName(selectedProvince.getName());
                String keyword = PickupAreaSorter.INSTANCE.getCurrentKeyword();
                // The sorter's city list is set before selectCity runs, and both receive the
                // chosen province's children, which may be null.
                PickupAreaSorter.INSTANCE.setCityList(selectedProvince.getChildren());
                pickupPointSelectDialog.selectCity(selectedProvince.getChildren());
            }
            DialogPickupPointViewBinding dialogPickupPointViewBinding3 = pickupPointSelectDialog.binding;
            // Shown for any non-null list, after the list container handling above.
            dialogPickupPointViewBinding3.contentLayout.setVisibility(0);
        }
    }
}
