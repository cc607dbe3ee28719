package com.torveria.duapp.modules.pay;

/**
 * Generated view id constants for the pay module.
 */
public final class R$id {
    /**
     * The values are compile-time constants, so javac copies each number into every class that
     * reads it. Changing a value here has no effect on classes already compiled against the old
     * number until they are rebuilt too. Because they are constants, they can also serve as switch
     * case labels. Dropping final or the constant initializer would break any such switch.
     */
    public static final int iconRightTakePhoto;
    public static final int iconClose=2131297645;
    /**
     * Order in this file says nothing about numeric order. iconClose (2131297645) is listed before
     * iconCamera (2131297640), yet its value is 5 higher. Code must not assume that a later field
     * has a larger id or that neighbouring names are one apart.
     */
    public static final int iconCamera=2131297640;
    public static final int iconEnter=2131297649;
    public static final int iconPrice95=2131297664;
    public static final int iconSearch=2131297672;
    public static final int iconTitle=2131297677;
    public static final int icon_group=2131297682;
    public static final int icon_only=2131297683;
    public static final int idMessageTips=2131297685;
    /**
     * ifArrow and if_arrow are separate constants with separate ids. A view declared under one
     * name is not found by looking up the other.
     */
    public static final int ifArrow;
    public static final int ifInfo=2131297690;
    public static final int ifQALargePaymentHelp;
    public static final int ifRoom=2131297692;
    /**
     * A distinct id from ifArrow above. Keep each layout and each lookup on the same spelling.
     */
    public static final int if_arrow=2131297693;
    public static final int if_tv=2131297695;
    public static final int iftView=2131297696;
    public static final int iftvArrow;
    public static final int iftvCheckbox;
    public static final int iftvClose;
    public static final int iftvCurrentYear=2131297700;
    public static final int iftvReceiveFailedHint=2131297702;
    public static final int iftvSummaryArrow=2131297704;
    public static final int ifvTip=2131297707;
    public static final int ifvUploadClose=2131297708;
    public static final int imIcon=2131297709;
    /**
     * image (2131297710) and image1 (2131297711) are different views that happen to sit one apart.
     * Adding 1 to one id does not reliably give another, since the gaps elsewhere vary.
     */
    public static final int image=2131297710;
    public static final int image1=2131297711;
    public static final int imageBrand=2131297713;
    public static final int imageContent=2131297714;
    public static final int imageContentContainer=2131297715;
    public static final int imageTitle=2131297720;
    public static final int imageView2=2131297723;
    public static final int image_like_screen_shot=2131297724;
    public static final int image_picker_fake_status_bar_view=2131297725;
    public static final int image_picker_translucent_view=2131297726;
    public static final int image_evnelor_close=2131297727;
    public static final int image_evnelor_view=2131297728;
    public static final int img;
    public static final int imgAccountManageArrow=2131297731;
    public static final int imgAddBankCard;
    public static final int imgAliPay=2131297734;
    public static final int imgAlipayDeductManageArrow=2131297737;
    public static final int imgArrow;
    public static final int imgArrowDown=2131297740;
    public static final int imgArrowSupportBanks=2131297741;
    public static final int imgAutoStageArrow=2131297743;
    public static final int imgAvatar=2131297744;
    public static final int imgBack=2131297745;
    public static final int imgBank=2131297746;
    public static final int imgBankCardSettingArrow=2131297747;
    public static final int imgBankEmpty;
    public static final int imgBankIcon;
    public static final int imgBgTrans=2131297751;
    public static final int imgBidRisk=2131297752;
    public static final int imgBrand=2131297753;
    public static final int imgBrandCountDownTipFirst=2131297754;
    public static final int imgChannelTips=2131297755;
    public static final int imgCheck=2131297756;
    /**
     * imgClose, img_close, ivClose, iv_close and iconClose are five independent ids. Code written
     * for one layout's close button will not match a view that uses a different one of these
     * names.
     */
    public static final int imgClose;
    public static final int imgCloseBottom=2131297760;
    public static final int imgCloseCenter=2131297761;
    public static final int imgContent=2131297762;
    public static final int imgContractArrow=2131297763;
    public static final int imgCover=2131297764;
    public static final int imgCreditRetention=2131297765;
    public static final int imgCustomOrderArrow;
    public static final int imgEnter;
    public static final int imgFilter=2131297768;
    public static final int imgFlag=2131297769;
    public static final int imgFlagPre=2131297770;
    public static final int imgFullscreen=2131297771;
    public static final int imgGradient=2131297772;
    public static final int imgHelpArrow=2131297773;
    public static final int imgIcon;
    public static final int imgIdCardManageArrow=2131297775;
    public static final int imgLeft;
    public static final int imgMiddle=2131297779;
    public static final int imgMove;
    public static final int imgNewGoods=2131297781;
    public static final int imgNps=2131297783;
    public static final int imgPayCustomerService;
    public static final int imgPlay=2131297785;
    public static final int imgProduct=2131297786;
    public static final int imgQsnIcon=2131297788;
    public static final int imgQuickPayInfoArrow;
    public static final int imgRedPoint=2131297791;
    public static final int imgSavePic=2131297792;
    public static final int imgSettledCertificationArrow=2131297793;
    public static final int imgShareIcon=2131297794;
    public static final int imgSort=2131297795;
    public static final int imgTalentBrand=2131297800;
    public static final int imgTalentPhoto=2131297801;
    public static final int imgThumb=2131297802;
    public static final int imgTopHit;
    public static final int imgTopView=2131297804;
    public static final int imgUpgrade=2131297805;
    public static final int imgUpgradeRights=2131297806;
    public static final int imgVIcon=2131297807;
    public static final int imgVideoIcon=2131297809;
    public static final int imgView=2131297810;
    public static final int imgVolume=2131297811;
    public static final int img_arrow=2131297813;
    public static final int img_background=2131297814;
    /**
     * Distinct from imgClose. The underscore form is its own resource name, not an alias.
     */
    public static final int img_close=2131297815;
    public static final int img_polling;
    public static final int img_step_four=2131297817;
    public static final int img_step_one=2131297818;
    public static final int img_step_three=2131297819;
    public static final int img_toast=2131297820;
    public static final int img_toast_title=2131297821;
    public static final int immersion_navigation_bar_view=2131297822;
    public static final int incAmtDesc=2131297823;
    public static final int include;
    public static final int includeToolbar=2131297829;
    public static final int increase=2131297834;
    public static final int increaseView=2131297835;
    public static final int indicator=2131297836;
    /**
     * indicatorContainer and indicator_container below are two ids, not one. Using the wrong
     * spelling in a lookup yields no view rather than a compile error.
     */
    public static final int indicatorContainer=2131297837;
    /**
     * See indicatorContainer above; these two names do not share a value.
     */
    public static final int indicator_container=2131297838;
    public static final int infinite=2131297839;
    public static final int info=2131297840;
    public static final int inputTips=2131297848;
    public static final int inputView=2131297849;
    public static final int installmentAmount=2131297851;
    public static final int installmentList=2131297853;
    public static final int installmentSkeletonView;
    public static final int installmentView;
    public static final int interestSettlementAmount=2131297861;
    public static final int interestSettlementHint=2131297862;
    public static final int interestSettlementLayout=2131297863;
    public static final int introduction=2131297864;
    public static final int invalidate_transform=2131297865;
    public static final int invisible=2131297866;
    public static final int isInited=2131297867;
    public static final int italic=2131297868;
    public static final int itemAccount=2131297870;
    public static final int itemAction=2131297871;
    public static final int itemAddress=2131297872;
    public static final int itemAmount=2131297873;
    public static final int itemBottomLine=2131297876;
    public static final int itemBusinessHours=2131297877;
    public static final int itemCheckBox;
    public static final int itemContent=2131297882;
    public static final int itemCount=2131297883;
    public static final int itemCover=2131297885;
    public static final int itemDate=2131297886;
    public static final int itemDescription=2131297888;
    public static final int itemDiscount=2131297889;
    public static final int itemFee=2131297891;
    public static final int itemHeadColumns=2131297894;
    public static final int itemIcon;
    public static final int itemLabels=2131297900;
    public static final int itemLoading;
    public static final int itemLocalNotSupportText=2131297902;
    public static final int itemMarqueeContent=2131297903;
    public static final int itemOffTimeText=2131297906;
    public static final int itemOtherPriceText=2131297907;
    public static final int itemPhone=2131297908;
    public static final int itemPhoneCopy=2131297909;
    public static final int itemPrice=2131297910;
    public static final int itemProductTitle=2131297911;
    public static final int itemProtocol=2131297912;
    public static final int itemRowTabs=2131297922;
    public static final int itemScrollView=2131297923;
    public static final int itemSkuTriangle=2131297926;
    public static final int itemSoldNum=2131297927;
    public static final int itemSpace1=2131297928;
    public static final int itemSpace2=2131297929;
    public static final int itemSpecAndCount=2131297930;
    public static final int itemSubTitle;
    public static final int itemSummary;
    public static final int itemTag=2131297933;
    public static final int itemText=2131297934;
    public static final int itemTime=2131297935;
    public static final int itemTitle;
    public static final int itemTopLine=2131297941;
    public static final int itemView=2131297943;
    public static final int item_touch_helper_previous_elevation=2131297944;
    public static final int iv=2131297946;
    public static final int ivAddIcon=2131297948;
    /**
     * ivArrow, iv_arrow, imgArrow and img_arrow are separate ids. A lookup must use the exact name
     * that the layout in question declares.
     */
    public static final int ivArrow=2131297951;
    public static final int ivArrows=2131297954;
    public static final int ivAutoSwitch=2131297955;
    public static final int ivAvatar=2131297956;
    /**
     * ivBack and iv_back differ, and so do imgBack and imgBack-style variants elsewhere. Match the
     * exact spelling used by the layout.
     */
    public static final int ivBack=2131297957;
    public static final int ivBadge=2131297958;
    public static final int ivBankEnter=2131297959;
    public static final int ivBankIcon=2131297960;
    public static final int ivBanner=2131297961;
    public static final int ivBannerBg=2131297962;
    public static final int ivBg=2131297967;
    public static final int ivBgAutoSwitch=2131297968;
    public static final int ivBgBlue=2131297969;
    public static final int ivBgBottom=2131297970;
    public static final int ivBioPayTips=2131297971;
    public static final int ivBizIdentity=2131297972;
    public static final int ivBracketEnd=2131297974;
    public static final int ivBracketStart=2131297975;
    public static final int ivChannelArrow=2131297980;
    public static final int ivChannelIcon=2131297981;
    public static final int ivCheck;
    public static final int ivClearAmount=2131297985;
    /**
     * Separate from iv_close, imgClose and iconClose. Each needs its own lookup.
     */
    public static final int ivClose;
    public static final int ivCode=2131297987;
    public static final int ivContent=2131297988;
    public static final int ivCoupon=2131297991;
    public static final int ivCover=2131297992;
    public static final int ivCredentials=2131297993;
    public static final int ivCustomer=2131297994;
    public static final int ivCustomerService=2131297995;
    public static final int ivDialogClose=2131298002;
    public static final int ivDirectContact=2131298003;
    public static final int ivDot;
    public static final int ivDouYin=2131298006;
    public static final int ivDouYinAdv=2131298007;
    public static final int ivDwIcon=2131298009;
    public static final int ivEnter=2131298011;
    public static final int ivExpandArrow=2131298013;
    public static final int ivFace=2131298016;
    public static final int ivFav=2131298018;
    public static final int ivFinanceInstallmentGuide;
    public static final int ivGalleryGoto=2131298021;
    public static final int ivGalleryTip=2131298022;
    public static final int ivGps=2131298024;
    public static final int ivGuideRightHead=2131298027;
    public static final int ivHeaderImg=2131298028;
    public static final int ivIcePrice=2131298029;
    public static final int ivIcon=2131298030;
    public static final int ivImage=2131298035;
    public static final int ivImgGuide=2131298036;
    public static final int ivIndicator=2131298037;
    public static final int ivIndirectContact=2131298038;
    public static final int ivInstallmentStatus=2131298039;
    public static final int ivLightning=2131298045;
    public static final int ivLike=2131298046;
    public static final int ivLivePhotoFlag=2131298047;
    public static final int ivLogo;
    public static final int ivLongRecording=2131298049;
    public static final int ivManageArrow=2131298050;
    public static final int ivMarkIcon=2131298051;
    public static final int ivMarketing=2131298052;
    public static final int ivMobile=2131298059;
    public static final int ivMore=2131298060;
    public static final int ivMoreAction=2131298061;
    public static final int ivNav=2131298063;
    public static final int ivOk=2131298065;
    public static final int ivPayIcon;
    public static final int ivPayMethod;
    public static final int ivPayMethodLogo;
    public static final int ivPendant=2131298072;
    public static final int ivPickerClose=2131298076;
    public static final int ivPreview=2131298079;
    public static final int ivProduct=2131298080;
    public static final int ivProductExtend=2131298081;
    public static final int ivProductIcon=2131298082;
    public static final int ivProductIconStroke=2131298083;
    public static final int ivPublish=2131298088;
    public static final int ivQA=2131298089;
    public static final int ivQATip=2131298090;
    public static final int ivQq=2131298092;
    public static final int ivQrCode=2131298093;
    public static final int ivQuickPayArrow=2131298095;
    public static final int ivRemarkIcon=2131298099;
    public static final int ivRepayArrow=2131298100;
    public static final int ivRepayCouponNoCollection=2131298101;
    public static final int ivResult=2131298103;
    public static final int ivRight=2131298105;
    public static final int ivRightFinance=2131298107;
    public static final int ivRightIcon=2131298108;
    public static final int ivSave=2131298110;
    public static final int ivScreenShot=2131298113;
    public static final int ivScreenShotLogo=2131298114;
    public static final int ivSeeMore=2131298117;
    public static final int ivSelect=2131298118;
    public static final int ivSellerIcon=2131298120;
    public static final int ivSendBack=2131298121;
    public static final int ivShiTu=2131298123;
    public static final int ivShieldIcon=2131298124;
    public static final int ivSimilar=2131298125;
    public static final int ivSlogan=2131298126;
    public static final int ivSlotImage=2131298127;
    public static final int ivSlotType=2131298130;
    public static final int ivSmallLogo=2131298131;
    public static final int ivStatus=2131298132;
    public static final int ivSuccess=2131298135;
    public static final int ivTag=2131298136;
    public static final int ivThumbSelect=2131298138;
    public static final int ivTipIcon=2131298139;
    public static final int ivTips=2131298140;
    public static final int ivTitle=2131298141;
    public static final int ivTopAuraBackground=2131298143;
    public static final int ivTopAuraImage=2131298144;
    public static final int ivTopImage=2131298146;
    public static final int ivTopNono=2131298149;
    public static final int ivTopRightIcon=2131298150;
    public static final int ivTriangle=2131298153;
    public static final int ivTruck=2131298154;
    public static final int ivTrumpet=2131298155;
    public static final int ivType=2131298156;
    public static final int ivUnion=2131298157;
    public static final int ivVoiceSearchIcon=2131298161;
    public static final int ivWechat=2131298164;
    public static final int ivWechatArrow=2131298165;
    public static final int ivWechatShare=2131298166;
    public static final int ivWeiXin=2131298167;
    public static final int iv_address=2131298168;
    public static final int iv_address_send_back_arrow=2131298169;
    /**
     * Same view role as ivArrow by name, but a different id.
     */
    public static final int iv_arrow=2131298170;
    public static final int iv_arrow_bottom=2131298171;
    public static final int iv_arrow_left=2131298172;
    public static final int iv_arrow_right=2131298173;
    public static final int iv_arrow_top=2131298174;
    /**
     * Not interchangeable with ivBack.
     */
    public static final int iv_back=2131298175;
    public static final int iv_boy=2131298177;
    public static final int iv_brand_logo=2131298178;
    public static final int iv_brand_shadow=2131298179;
    public static final int iv_capture=2131298181;
    public static final int iv_clear=2131298182;
    /**
     * Each of the close-button ids resolves only views declared with that exact name.
     */
    public static final int iv_close;
    public static final int iv_cover=2131298186;
    public static final int iv_delete=2131298187;
    public static final int iv_deposit_address=2131298188;
    public static final int iv_empty=2131298190;
    public static final int iv_filter=2131298191;
    public static final int iv_flash=2131298192;
    public static final int iv_fullscreen=2131298195;
    public static final int iv_girl=2131298197;
    public static final int iv_guide=2131298198;
    public static final int iv_id_card_back=2131298200;
    public static final int iv_id_card_back_delete=2131298201;
    public static final int iv_id_card_border=2131298202;
    public static final int iv_id_card_front=2131298203;
    public static final int iv_id_card_front_delete=2131298204;
    public static final int iv_id_card_sample=2131298209;
    public static final int iv_image=2131298210;
    public static final int iv_image_del=2131298211;
    public static final int iv_light=2131298212;
    public static final int iv_location_pin=2131298214;
    public static final int iv_navigation=2131298216;
    public static final int iv_photo=2131298218;
    public static final int iv_picture=2131298219;
    public static final int iv_play=2131298220;
    public static final int iv_right=2131298223;
    public static final int iv_right_icon=2131298224;
    public static final int iv_selected=2131298226;
    public static final int iv_shortcut_preview=2131298228;
    public static final int iv_status;
    public static final int iv_task_info_background=2131298231;
    public static final int iv_title_icon=2131298232;
    public static final int iv_type=2131298233;
    public static final int iv_video_play=2131298234;
    public static final int keyBoardView=2131298237;
    public static final int keyboardSpace=2131298238;
    public static final int labeled=2131298243;
    public static final int labelled_by=2131298244;
    public static final int large=2131298245;
    public static final int largeLabel=2131298246;
    public static final int large_screen_guideline=2131298247;
    public static final int large_screen_leftView=2131298248;
    public static final int large_screen_ll_content=2131298249;
    public static final int large_screen_navigation_bar_view=2131298250;
    public static final int large_screen_navigation_height_live_data=2131298251;
    public static final int large_screen_statusBarView=2131298252;
    public static final int large_screen_status_bar_view=2131298253;
    public static final int last_click_time=2131298254;
    public static final int layBottom=2131298255;
    public static final int layBrandCountDownTip=2131298259;
    public static final int layChannelMain=2131298261;
    public static final int layChannelTips=2131298262;
    public static final int layContainer=2131298264;
    public static final int layContent=2131298265;
    public static final int layControlView=2131298266;
    public static final int layDefault=2131298267;
    public static final int layHeader=2131298268;
    public static final int layItemContainer=2131298270;
    public static final int layOriginPrice=2131298271;
    public static final int layPrice=2131298273;
    public static final int layRoot=2131298277;
    public static final int laySearch=2131298278;
    public static final int laySelected=2131298279;
    public static final int laySelectedMore=2131298280;
    public static final int laySummary=2131298282;
    public static final int laySwitch=2131298283;
    public static final int layTitleView=2131298284;
    public static final int layerBg=2131298287;
    public static final int layoutAction=2131298289;
    public static final int layoutBillDetails=2131298291;
    public static final int layoutBillTextColumn=2131298292;
    public static final int layoutCheckOne=2131298294;
    public static final int layoutCheckOpt3=2131298295;
    public static final int layoutConfirm=2131298297;
    /**
     * layoutContent and layout_content are separate ids. A lookup with one returns nothing for a
     * view declared with the other.
     */
    public static final int layoutContent;
    public static final int layoutCountDownRoot=2131298299;
    public static final int layoutDialogTitle=2131298302;
    public static final int layoutDiscount=2131298303;
    public static final int layoutFillInBlank=2131298304;
    public static final int layoutFinanceViewBindCardInputCardNo=2131298305;
    public static final int layoutFloatingPage=2131298306;
    public static final int layoutFsAdditionInfoContactsInfo=2131298307;
    public static final int layoutFsAdditionInfoPersonalInfo=2131298308;
    public static final int layoutFsAdditionQuickPayInfo=2131298309;
    public static final int layoutFsNewTopHit=2131298310;
    public static final int layoutFsSupplyInfoContactsInfo=2131298311;
    public static final int layoutFsSupplyInfoIdCardInfo=2131298312;
    public static final int layoutFsSupplyInfoPersonalInfo=2131298313;
    public static final int layoutFsTopHit=2131298314;
    public static final int layoutFullPage=2131298315;
    public static final int layoutHeader=2131298316;
    public static final int layoutInfo=2131298317;
    public static final int layoutInstallmentAmount=2131298318;
    public static final int layoutInstallmentResult=2131298319;
    public static final int layoutMainNumber=2131298321;
    public static final int layoutPayInfo;
    public static final int layoutPayInfoEasy;
    public static final int layoutPayNewTopHit;
    public static final int layoutPriceEnter=2131298327;
    public static final int layoutRepayButtons=2131298328;
    public static final int layoutRepayPrimaryWrap=2131298329;
    public static final int layoutRepayResult=2131298330;
    public static final int layoutRepaySecondaryWrap=2131298331;
    public static final int layoutSlotContainer=2131298333;
    public static final int layoutStartRepayment=2131298334;
    public static final int layoutStatus=2131298335;
    public static final int layoutSubmitButton=2131298336;
    public static final int layoutSummaryTextBlock=2131298337;
    public static final int layoutUserTopHit=2131298340;
    public static final int layout_bank_card=2131298341;
    public static final int layout_bank_card_new_style_normal_cashier_include;
    public static final int layout_bank_card_new_style_normal_fl_include;
    public static final int layout_bank_card_new_style_normal_include;
    public static final int layout_bank_card_normal=2131298345;
    public static final int layout_bottom=2131298347;
    public static final int layout_cc_credit_card_instalment_normal_include;
    public static final int layout_cc_pay_amount_include;
    public static final int layout_cc_pay_count_down_include;
    /**
     * See layoutContent; the camel-case and underscore forms do not share a value.
     */
    public static final int layout_content=2131298351;
    public static final int layout_credit_card_normal=2131298352;
    /**
     * Every value shown is a positive int below Integer.MAX_VALUE, so none of them equals
     * View.NO_ID (-1) or 0. A caller can therefore use either of those as a "no id" marker without
     * a clash with these fields.
     */
    public static final int layout_havemsg=2131298357;
}
