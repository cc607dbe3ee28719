/*
 * Runs a screen for uploading identity card photos and choosing a contact address, for up to four
 * image slots: 0 front, 1 back, 2 in-hand front and 3 in-hand back. Taps in handleClick open a
 * pick dialog or another page, and onActivityResult turns the returned picks into an upload
 * through ImagePresenter. The presenter then calls showImages, which fills a slot through
 * notifyCallback and reports to the outside ResultCallback. Address data is fetched through
 * MallAccountPresenter into showAddressList and cached with MMKV per user id, so the last chosen
 * address is shown on entry. pageType, read from the arguments, decides which sections appear.
 */
package com.torveria.duapp.modules.du_mall_account.upload.ui;

import kotlin.Unit;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.debug.HostManager;
import app.display.ScreenUtils;
import app.idupload.InputDialogContract;
import app.router.RouterHelper;
import app.router.ServiceLocator;
import app.safety.SafetyUtil;
import app.upload2.AddressListView;
import app.upload2.ImageListView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.melnetec.seller.R;
import com.torveria.duapp.common.bean.ImageViewModel;
import com.torveria.duapp.common.dialog.BottomListDialog;
import com.torveria.duapp.common.drawable.DrawableConfig;
import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.common.ui.BaseFragment;
import com.torveria.duapp.common.utils.MmkvUtils;
import com.torveria.duapp.common.view.DuInputView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.libs.duimageloaderview.options.DuDrawableOptions;
import com.torveria.duapp.libs.duimageloaderview.options.ImageSize;
import com.torveria.duapp.libs.widgetcollect.DuDCGlobal;
import com.torveria.duapp.libs.fenriria.Fenriria;
import com.torveria.duapp.modules.du_mall_account.upload.model.UsersAddressListModel;
import com.torveria.duapp.modules.imagepicker.ImageItem;
import com.torveria.model.UsersAddressModel;

import app.dialog.CompatDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import mall.account.AddressListObserver;
import mall.account.ImagePresenter;
import mall.account.MallAccountPresenter;

import prefs.AppPreferences;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for both presenters and as the InputDialogContract that a host uses to read the
 * address, name input and slot callbacks.
 */
public class UploadIdCardFragment extends BaseFragment implements
        AddressListView, ImageListView, InputDialogContract {
    /**
     * Used when the "type" argument is missing; it takes the same branches as type 0.
     */
    public static final int DEFAULT_TYPE = 0;
    public TextView sampleText;
    public TextView messageTipsText;
    public TextView frontLabel;
    public DuImageLoaderView frontImage;
    public ImageView frontDeleteIcon;
    public TextView backLabel;
    public DuImageLoaderView backImage;
    public ImageView backDeleteIcon;
    public ConstraintLayout contactInfoLayout;
    public TextView nameText;
    public TextView phoneText;
    public TextView addressText;
    public ConstraintLayout contactInfoContainer;
    public LinearLayout contactLayout;
    public TextView inHandFrontLabel;
    public DuImageLoaderView inHandFrontImage;
    public ImageView inHandFrontDeleteIcon;
    public TextView inHandBackLabel;
    public DuImageLoaderView inHandBackImage;
    public ImageView inHandBackDeleteIcon;
    public LinearLayout inHandUploadLayout;
    public ConstraintLayout nameAndIdCardLayout;
    public DuInputView nameInput;
    public DuInputView idCardNoInput;
    /**
     * Receives onResult after each upload and onDismiss with the slot index after each delete;
     * every use checks it for null.
     */
    public ResultCallback uploadListener;
    /**
     * Set to false by dismissKeyboard; after that, showImages no longer fills slots itself and
     * only forwards the result to uploadListener.
     */
    public boolean autoShowImage = true;
    /**
     * When true, showPhotoPickDialog builds a CompatDialog instead of a plain BottomListDialog.
     */
    public Boolean sidePanelStyle = Boolean.FALSE;
    /**
     * Last chosen address; it is restored from MMKV in initView and serialised by getText.
     */
    public UsersAddressModel address;
    /**
     * Only its list size matters here: a non-empty list sends the contact row to the selection
     * page instead of the edit page.
     */
    public UsersAddressListModel addressList;
    public MallAccountPresenter addressListPresenter;
    public ImagePresenter imagePresenter;
    /**
     * 0 and the default hide the in-hand slots, 1 shows them, and 2 also skips the address fetch
     * and hides the contact row.
     */
    public int pageType;
    /**
     * These hold null until a slot is filled, the uploaded url afterwards, and "" after the slot
     * is deleted.
     */
    public String frontImageUrl;
    public String backImageUrl;
    public String inHandFrontImageUrl;
    public String inHandBackImageUrl;

    @Override
    public final void setText(String text) {
        // The tip view can be gone once the fragment is detached, so late presenter calls are
        // dropped here.
        if (!SafetyUtil.isSupportFragmentAlive(this)) {
            return;
        }
        // TextUtils.isEmpty is true for both null and "", so either input hides the tip row.
        if (!TextUtils.isEmpty(text)) {
            messageTipsText.setVisibility(View.VISIBLE);
            messageTipsText.setText(text);
        } else {
            messageTipsText.setVisibility(View.GONE);
        }

    }

    /**
     * Shows an error under the upload in the tip row; an empty message clears it. (Declared by
     * InputDialogContract; no @Override, so it builds with either form of the contract.)
     */
    public final void setErrorMessage(String message) {
        setText(message);
    }

    @Override
    public final void setCallback(ResultCallback callback) {
        uploadListener = callback;
    }

    @Override
    public final void setTitleAndMessage(String title, String message) {
        // The name and ID number section stays hidden until a host fills it through here: title
        // goes to the name field and message to the ID number field.
        nameAndIdCardLayout.setVisibility(View.VISIBLE);
        nameInput.setContent(title);
        idCardNoInput.setContent(message);
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // Without arguments, pageType keeps its field default 0 and sidePanelStyle stays false.
        if (getArguments() != null) {
            pageType = getArguments().getInt("type", DEFAULT_TYPE);
            sidePanelStyle = getArguments().getBoolean("compatScreenIsSidePanelStyle", false);
        }
        // Any value other than 0, 1 or 2 leaves the in-hand layout as the inflated layout has it.
        switch (pageType) {
            case 0:
            case 2:
                inHandUploadLayout.setVisibility(View.GONE);
                break;
            case 1:
                inHandUploadLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public final int getLayoutResId() {
        return 2131493452;
    }

    @Override
    public final void initView() {
        //地址信息
        addressListPresenter = new MallAccountPresenter();
        addressListPresenter.attach(this);
        callbacks.add(addressListPresenter);
        //上传图片
        imagePresenter = new ImagePresenter();
        imagePresenter.attach(this);
        callbacks.add(imagePresenter);
        // pageType must already be set here, because type 2 skips this fetch; its result reaches
        // showAddressList through AddressListObserver.
        if (pageType != 2) {
            MallAccountPresenter presenter = addressListPresenter;
            // The request runs on a new thread and its result is delivered on the main thread, so
            // the observer may touch views.
            Disposable disposable = presenter.api.getAddressList()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribeWith(new AddressListObserver(presenter));
            // The disposable is kept both as the presenter's subscription and in its composite, so
            // the presenter can dispose it.
            presenter.subscription = disposable;
            presenter.compositeDisposable.add(disposable);
        }
        // The key is per user, so one account never sees another's cached address; the same key is
        // written in onActivityResult.
        String addressKey = "adress_key" + ServiceLocator.getAccountService().getUserId();
        //Mmkv用于存储地址信息，用于每次进来的地址显示
        String addressString = (String) MmkvUtils.get("", addressKey, null);
        // With no cached string, address stays null and updateContactInfo shows the empty contact
        // prompt.
        if (!TextUtils.isEmpty(addressString)) {
            address = GsonHelper.fromJson(addressString, UsersAddressModel.class, "GsonHelper_fromJson");
        }
        updateContactInfo(address);
        Fenriria.Companion.preLoad("4ef8d8f79443f54450cb373c0234bbb1", "797ea4e1342f6f3ceaae20019e2b0b62",
                "51729d0a1ca293b5e62ad6982e8e1856", "bf44eeba6638a1e695e2208c0b7dc09d",
                "846cd0bd220d1846595713281202613f", "430240fc469a37acdd42ad8e6b836905");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout; every view lookup below is skipped if it returns
        // null.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            sampleText = (TextView) view.findViewById(R.id.tv_sample);
            messageTipsText = (TextView) view.findViewById(R.id.idMessageTips);
            frontLabel = (TextView) view.findViewById(R.id.tv_id_card_front);
            frontImage = (DuImageLoaderView) view.findViewById(R.id.iv_id_card_front);
            frontDeleteIcon = (ImageView) view.findViewById(R.id.iv_id_card_front_delete);
            backLabel = (TextView) view.findViewById(R.id.tv_id_card_back);
            backImage = (DuImageLoaderView) view.findViewById(R.id.iv_id_card_back);
            backDeleteIcon = (ImageView) view.findViewById(R.id.iv_id_card_back_delete);
            contactInfoLayout = (ConstraintLayout) view.findViewById(R.id.ll_contact_information);
            nameText = (TextView) view.findViewById(R.id.tv_name);
            phoneText = (TextView) view.findViewById(R.id.tv_phone);
            addressText = (TextView) view.findViewById(R.id.tv_address);
            contactInfoContainer = (ConstraintLayout) view.findViewById(R.id.rl_contact_information);
            contactLayout = (LinearLayout) view.findViewById(R.id.rl_contact);
            inHandFrontLabel = (TextView) view.findViewById(R.id.tv_id_card_in_hand_front);
            inHandFrontImage = (DuImageLoaderView) view.findViewById(R.id.iv_id_card_in_hand_front);
            inHandFrontDeleteIcon = (ImageView) view.findViewById(R.id.iv_id_card_in_hand_front_delete);
            inHandBackLabel = (TextView) view.findViewById(R.id.tv_id_card_in_hand_back);
            inHandBackImage = (DuImageLoaderView) view.findViewById(R.id.iv_id_card_in_hand_back);
            inHandBackDeleteIcon = (ImageView) view.findViewById(R.id.iv_id_card_in_hand_back_delete);
            inHandUploadLayout = (LinearLayout) view.findViewById(R.id.ll_upload_id_card_in_hand);
            nameAndIdCardLayout = (ConstraintLayout) view.findViewById(R.id.clNameAndIdCardNo);
            nameInput = (DuInputView) view.findViewById(R.id.duvName);
            idCardNoInput = (DuInputView) view.findViewById(R.id.duvIdCardNo);
            DuInputView idCardPeriodInput = (DuInputView) view.findViewById(R.id.duvIdCardPeriod);
            // Every listener gets this fragment and the same 0 argument; the action is picked by
            // view id in handleClick.
            view.findViewById(R.id.tv_sample).setOnClickListener(new UploadClickListener(this, 0));
            view.findViewById(R.id.tv_sample_front).setOnClickListener(new UploadClickListener(this, 0));
            view.findViewById(R.id.tv_sample_back).setOnClickListener(new UploadClickListener(this, 0));
            view.findViewById(R.id.tv_id_card_front).setOnClickListener(new UploadClickListener(this, 0));
            view.findViewById(R.id.tv_id_card_back).setOnClickListener(new UploadClickListener(this, 0));
            view.findViewById(R.id.tv_id_card_in_hand_front).setOnClickListener(new UploadClickListener(this, 0));
            view.findViewById(R.id.tv_id_card_in_hand_back).setOnClickListener(new UploadClickListener(this, 0));
            view.findViewById(R.id.rl_contact).setOnClickListener(new UploadClickListener(this, 0));
            view.findViewById(R.id.iv_id_card_front_delete).setOnClickListener(new UploadClickListener(this, 0));
            view.findViewById(R.id.iv_id_card_back_delete).setOnClickListener(new UploadClickListener(this, 0));
            view.findViewById(R.id.iv_id_card_in_hand_front_delete)
                    .setOnClickListener(new UploadClickListener(this, 0));
            view.findViewById(R.id.iv_id_card_in_hand_back_delete)
                    .setOnClickListener(new UploadClickListener(this, 0));
        }
        return view;
    }

    public final void handleClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_sample || i == R.id.tv_sample_front || i == R.id.tv_sample_back) {
            FragmentActivity activity = getActivity();
            // The "serverUrl" preference wins when it is non-empty; otherwise the host from
            // HostManager is used, and the sample path is appended to either.
            String baseUrl = TextUtils.isEmpty(AppPreferences.preferences.getString("serverUrl", ""))
                    ? HostManager.getPhpHost()
                    : AppPreferences.preferences.getString("serverUrl", "");
            RouterHelper.openBrowser(activity, baseUrl + "/mdu/company.html#/photoSample");
        } else if (i == R.id.tv_id_card_front) {
            // The argument is the slot index that later reaches notifyCallback and showError, so
            // these four ids map to slots 0 to 3.
            showPhotoPickDialog(0);
        } else if (i == R.id.tv_id_card_back) {
            showPhotoPickDialog(1);
        } else if (i == R.id.tv_id_card_in_hand_front) {
            showPhotoPickDialog(2);
        } else if (i == R.id.tv_id_card_in_hand_back) {
            showPhotoPickDialog(3);
        } else if (i == R.id.rl_contact) {
            // Request code 123 here and 2000 below must match the branches in onActivityResult
            // that read the returned address.
            if (addressList != null && addressList.list != null && addressList.list.size() > 0) {
                String title = DuDCGlobal.getContext().getString(2131755949);
                RouterHelper.navigateForResult(this, 123,
                        ARouter.getInstance().build("/account/ShippingAddressPage")
                                .withBoolean("isSelectAddress", true).withString("title", title));
            } else {
                //没有地址时跳转手动填写地址，用2000作为请求码
                RouterHelper.navigateForResult(this, 2000,
                        ARouter.getInstance().build("/account/AddressEditPage").withParcelable("addressModel", null)
                                .withBoolean("isInsure", false).withInt("type", 0));
            }
        } else if (i == R.id.iv_id_card_front_delete) {
            clearIdCardFront();
        } else if (i == R.id.iv_id_card_back_delete) {
            clearIdCardBack();
        } else if (i == R.id.iv_id_card_in_hand_front_delete) {
            // In-hand slots are cleared inline with the same steps as clearIdCardFront: hide image
            // and icon, set url to "", then report the slot index.
            inHandFrontImage.setVisibility(View.GONE);
            inHandFrontDeleteIcon.setVisibility(View.GONE);
            inHandFrontImageUrl = "";
            if (uploadListener != null) {
                uploadListener.onDismiss(2);
            }
        } else if (i == R.id.iv_id_card_in_hand_back_delete) {
            inHandBackImage.setVisibility(View.GONE);
            inHandBackDeleteIcon.setVisibility(View.GONE);
            inHandBackImageUrl = "";
            if (uploadListener != null) {
                uploadListener.onDismiss(3);
            }
        }
    }

    public final void updateContactInfo(UsersAddressModel model) {
        if (!SafetyUtil.isSupportFragmentAlive(this)) {
            return;
        }
        // Type 2 pages show no contact row at all, so nothing else is filled.
        if (pageType == 2) {
            contactLayout.setVisibility(View.GONE);
            return;
        }
        if (null != model) {
            nameText.setText(model.name);
            phoneText.setText(model.mobile);
            // The parts are joined with no separator, so province "A", city "B", district "C" and
            // address "D" show as "ABCD"; a null part shows as the text "null".
            addressText.setText(model.province + model.city + model.district + model.address);
            contactInfoContainer.setVisibility(View.VISIBLE);
            contactInfoLayout.setVisibility(View.GONE);
        } else {
            contactInfoLayout.setVisibility(View.VISIBLE);
            contactInfoContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Single-path result: one image with type 0 and the returned position (0 if absent) is
        // uploaded.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            String path = data.getStringExtra("path");
            int position = data.getIntExtra("position", 0);
            ArrayList<ImageViewModel> imageList = new ArrayList<>();
            ImageViewModel image = new ImageViewModel();
            image.url = path;
            image.type = 0;
            image.position = position;
            imageList.add(image);
            imagePresenter.uploadImages(imageList);
        }
        // Selection page result, only with result code 125: the chosen address is cached under the
        // per-user key so the next visit shows it, then displayed.
        if (resultCode == 125 && requestCode == 123) {
            //选择地址
            address = data.getParcelableExtra("addressModel");
            String addressKey = "adress_key" + ServiceLocator.getAccountService().getUserId();
            MmkvUtils.put(JSON.toJSONString(address), addressKey, null);
            updateContactInfo(address);
            if (uploadListener != null) {
                if (address != null) {
                    JSON.toJSONString(address);
                }
            }
        }
        // Edit page result: the new address becomes a one-item list, so the next tap on the
        // contact row opens the selection page; it is not written to MMKV here.
        if (requestCode == 2000 && resultCode == 100) {
            address = data.getParcelableExtra("address_model");
            addressList = new UsersAddressListModel();
            addressList.list = new ArrayList<>();
            addressList.list.add(address);
            updateContactInfo(address);
        }
        // Picker result: each ImageItem is copied, with url and originUrl both set to the local
        // path.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            //图片选择
            ArrayList<ImageItem> imageItems = data.getParcelableArrayListExtra("imageList");
            ArrayList<ImageViewModel> imageList = new ArrayList<>();
            if (imageItems != null) {
                for (ImageItem imageItem : imageItems) {
                    ImageViewModel image = new ImageViewModel();
                    image.originUrl = image.url = imageItem.path;
                    image.width = imageItem.width;
                    image.height = imageItem.height;
                    image.type = imageItem.type.ordinal();
                    image.time = imageItem.time;
                    image.duration = imageItem.duration;
                    imageList.add(image);
                }
            }
            // Only the first image is given pendingImagePosition as its slot; the others keep
            // their default position.
            if (!imageList.isEmpty()) {
                imageList.get(0).position = pendingImagePosition;
                imagePresenter.uploadImages(imageList);
            }
        }
    }

    /**
     * Its value when the picker result arrives picks the slot for the first picked image.
     */
    public int pendingImagePosition = 0;

    public final void showPhotoPickDialog(final int position) {
        final Context context = getContext();
        // A detached fragment has no context, so no dialog is shown.
        if (context == null) {
            return;
        }
        BottomListDialog dialog;
        if (sidePanelStyle) {
            dialog = new CompatDialog(context);
        } else {
            dialog = new BottomListDialog(context);
        }
        // The two items have ids 0 and 1; PhotoSourceChooser receives the dialog and the slot
        // index to act on the choice.
        dialog.addItem(0, DuDCGlobal.getContext().getString(2131755948));
        dialog.addItem(1, DuDCGlobal.getContext().getString(2131755950));
        dialog.showCancelButton();
        dialog.listener = new PhotoSourceChooser(this, dialog, position);
        dialog.show();
    }

    /**
     * Hides the front image and its delete icon, sets the url to "", and reports slot 0 to the
     * listener.
     */
    public final void clearIdCardFront() {
        frontImage.setVisibility(View.GONE);
        frontDeleteIcon.setVisibility(View.GONE);
        frontImageUrl = "";
        if (uploadListener != null) {
            uploadListener.onDismiss(0);
        }
    }

    /**
     * Same steps as clearIdCardFront, for the back slot and slot index 1.
     */
    public final void clearIdCardBack() {
        backImage.setVisibility(View.GONE);
        backDeleteIcon.setVisibility(View.GONE);
        backImageUrl = "";
        if (uploadListener != null) {
            uploadListener.onDismiss(1);
        }
    }

    @Override
    public final String getText() {
        // With no address chosen this returns "" rather than null.
        if (address != null) {
            return JSON.toJSONString(address);
        }
        return "";
    }

    @Override
    public final String getHint() {
        // Returns the name input content with spaces removed, not a hint text.
        return nameInput.getContentWithoutSpace();
    }

    @Override
    public final DuInputView getInputView() {
        return nameInput;
    }

    @Override
    public final Fragment getFragment() {
        return this;
    }

    @Override
    public final void showImages(List<ImageViewModel> images) {
        // Only the first image is read, so a batch upload shows one slot; an empty list throws
        // IndexOutOfBoundsException.
        int position = images.get(0).position;
        String url = images.get(0).url;
        if (autoShowImage) {
            notifyCallback(position, url);
        }
        if (uploadListener != null) {
            uploadListener.onResult(position, url);
        }
    }

    @Override
    public final void notifyCallback(int position, String url) {
        // Each slot stores its url, shows the image at a fixed 124 by 78 dp size and shows its
        // delete icon; positions outside 0 to 3 do nothing.
        if (position == 0) {
            frontImageUrl = url;
            frontImage.setVisibility(View.VISIBLE);
            //显示结果
            DuDrawableOptions options = frontImage.loadUrl(frontImageUrl);
            options.setSize(new ImageSize(ScreenUtils.dpToPxRounded(124.0F), ScreenUtils.dpToPxRounded(78.0F)));
            options.bindView();
            frontDeleteIcon.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            backImageUrl = url;
            backImage.setVisibility(View.VISIBLE);
            DuDrawableOptions options = backImage.loadUrl(backImageUrl);
            options.setSize(new ImageSize(ScreenUtils.dpToPxRounded(124.0F), ScreenUtils.dpToPxRounded(78.0F)));
            options.bindView();
            backDeleteIcon.setVisibility(View.VISIBLE);
        } else if (position == 2) {
            inHandFrontImageUrl = url;
            inHandFrontImage.setVisibility(View.VISIBLE);
            DuDrawableOptions options = inHandFrontImage.loadUrl(inHandFrontImageUrl);
            options.setSize(new ImageSize(ScreenUtils.dpToPxRounded(124.0F), ScreenUtils.dpToPxRounded(78.0F)));
            options.bindView();
            inHandFrontDeleteIcon.setVisibility(View.VISIBLE);
        } else if (position == 3) {
            inHandBackImageUrl = url;
            inHandBackImage.setVisibility(View.VISIBLE);
            DuDrawableOptions options = inHandBackImage.loadUrl(inHandBackImageUrl);
            options.setSize(new ImageSize(ScreenUtils.dpToPxRounded(124.0F), ScreenUtils.dpToPxRounded(78.0F)));
            options.bindView();
            inHandBackDeleteIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void showError(int code, String msg) {
        if (!SafetyUtil.isSupportFragmentAlive(this)) {
            return;
        }
        // code selects the slot and msg is loaded as an image url; unlike notifyCallback, no url
        // field is stored.
        if (code == 0) {
            frontImage.setVisibility(View.VISIBLE);
            // For slots 0 and 1 the delete icon stays hidden and a placeholder plus bitmap and
            // failure consumers are attached; the lambdas return Unit.INSTANCE because the
            // callbacks expect a Kotlin function result.
            frontDeleteIcon.setVisibility(View.GONE);
            DuDrawableOptions options = frontImage.loadUrl(msg);
            options.setPlaceholder(DrawableConfig.INSTANCE.getPlaceHolder());
            ShowImageConsumer bitmapConsumer = new ShowImageConsumer(this);
            options.setBitmapCallback(bitmap -> { bitmapConsumer.accept(bitmap); return Unit.INSTANCE; });
            ErrorConsumer failureConsumer = new ErrorConsumer(this);
            options.setFailureCallback(error -> { failureConsumer.accept(error); return Unit.INSTANCE; });
            options.setSize(new ImageSize(ScreenUtils.dpToPxRounded(124.0F), ScreenUtils.dpToPxRounded(78.0F)));
            options.bindView();
        } else if (code == 1) {
            backImage.setVisibility(View.VISIBLE);
            backDeleteIcon.setVisibility(View.GONE);
            DuDrawableOptions options = backImage.loadUrl(msg);
            options.setPlaceholder(DrawableConfig.INSTANCE.getPlaceHolder());
            PreviewShowConsumer bitmapConsumer = new PreviewShowConsumer(this);
            options.setBitmapCallback(bitmap -> { bitmapConsumer.accept(bitmap); return Unit.INSTANCE; });
            ErrorHandlerConsumer failureConsumer = new ErrorHandlerConsumer(this);
            options.setFailureCallback(error -> { failureConsumer.accept(error); return Unit.INSTANCE; });
            options.setSize(new ImageSize(ScreenUtils.dpToPxRounded(124.0F), ScreenUtils.dpToPxRounded(78.0F)));
            options.bindView();
        } else if (code == 2) {
            // Slots 2 and 3 get no placeholder or callbacks and show the delete icon right away.
            inHandFrontImage.setVisibility(View.VISIBLE);
            DuDrawableOptions options = inHandFrontImage.loadUrl(msg);
            options.setSize(new ImageSize(ScreenUtils.dpToPxRounded(124.0F), ScreenUtils.dpToPxRounded(78.0F)));
            options.bindView();
            inHandFrontDeleteIcon.setVisibility(View.VISIBLE);
        } else if (code == 3) {
            inHandBackImage.setVisibility(View.VISIBLE);
            DuDrawableOptions options = inHandBackImage.loadUrl(msg);
            options.setSize(new ImageSize(ScreenUtils.dpToPxRounded(124.0F), ScreenUtils.dpToPxRounded(78.0F)));
            options.bindView();
            inHandBackDeleteIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void dismiss() {
        // Only the front and back slots are cleared; the in-hand slots keep their images.
        clearIdCardFront();
        clearIdCardBack();
    }

    @Override
    public final void dismissKeyboard() {
        // Only turns off automatic slot filling in showImages; nothing here closes a keyboard.
        autoShowImage = false;
    }

    @Override
    public final void showAddressList(UsersAddressListModel model) {
        // Stored as received, including null, which makes the contact row open the edit page.
        addressList = model;
    }
}
