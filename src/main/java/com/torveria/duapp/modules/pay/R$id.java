/*
 * Keeps the pay module's view identifiers as plain int constants, one public static final field
 * per name, with no methods and no state beyond those numbers. Callers read the fields statically.
 * The private constructor blocks instances from outside the class, and final blocks subclasses.
 * Each field is set from a literal, which makes it a constant variable: a class compiled against
 * it copies the number into its own code instead of reading it from here at run time. The fields
 * fall into three runs: a long first run, a second run with spaces around each equals sign, and a
 * third run after the existing note.
 */
package com.torveria.duapp.modules.pay;

/**
 * Generated view id constants for the pay module.
 */
public final class R$id {
    /**
     * Users of these fields hold their own copy of each number, so changing a value here does not
     * reach classes built earlier against the old one. Rebuild this class and every class that
     * uses it together, or the two sides will disagree about which view a name points to. The
     * final modifier also means any assignment to a field fails to compile.
     */
    public static final int iconRightTakePhoto=2131297671;
    public static final int iconClose=2131297645;
    public static final int iconCamera=2131297640;
    public static final int iconEnter=2131297649;
    public static final int iconPrice95=2131297664;
    public static final int iconSearch=2131297672;
    public static final int iconTitle=2131297677;
    public static final int icon_group=2131297682;
    public static final int icon_only=2131297683;
    public static final int idMessageTips=2131297685;
    /**
     * ifArrow (2131297686) and if_arrow a few lines down (2131297693) are separate fields with
     * separate values. Writing one spelling where the other was meant still compiles, but it
     * selects a different id.
     */
    public static final int ifArrow=2131297686;
    public static final int ifInfo=2131297690;
    public static final int ifQALargePaymentHelp=2131297691;
    public static final int ifRoom=2131297692;
    public static final int if_arrow=2131297693;
    public static final int if_tv=2131297695;
    public static final int iftView=2131297696;
    public static final int iftvArrow=2131297697;
    public static final int iftvCheckbox=2131297698;
    public static final int iftvClose=2131297699;
    public static final int iftvCurrentYear=2131297700;
    public static final int iftvReceiveFailedHint=2131297702;
    public static final int iftvSummaryArrow=2131297704;
    public static final int ifvTip=2131297707;
    public static final int ifvUploadClose=2131297708;
    public static final int imIcon=2131297709;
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
    public static final int img=2131297729;
    public static final int imgAccountManageArrow=2131297731;
    public static final int imgAddBankCard=2131297733;
    public static final int imgAliPay=2131297734;
    public static final int imgAlipayDeductManageArrow=2131297737;
    /**
     * imgArrow (2131297739), img_arrow (2131297813), ivArrow (2131297951) and iv_arrow
     * (2131298170) are four distinct numbers. A lookup must use the exact spelling that matches
     * the view it wants, because no field here aliases another.
     */
    public static final int imgArrow=2131297739;
    public static final int imgArrowDown=2131297740;
    public static final int imgArrowSupportBanks=2131297741;
    public static final int imgAutoStageArrow=2131297743;
    public static final int imgAvatar=2131297744;
    public static final int imgBack=2131297745;
    public static final int imgBank=2131297746;
    public static final int imgBankCardSettingArrow=2131297747;
    public static final int imgBankEmpty=2131297748;
    public static final int imgBankIcon=2131297749;
    public static final int imgBgTrans=2131297751;
    public static final int imgBidRisk=2131297752;
    public static final int imgBrand=2131297753;
    public static final int imgBrandCountDownTipFirst=2131297754;
    public static final int imgChannelTips=2131297755;
    public static final int imgCheck=2131297756;
    /**
     * The close-style names carry unrelated numbers: imgClose 2131297759, img_close 2131297815,
     * ivClose 2131297986, iv_close 2131298184, iconClose 2131297645, iftvClose 2131297699,
     * btnClose 2131296662 and tvClose 2131299868. Pick the one that matches the intended view, not
     * just any name containing close.
     */
    public static final int imgClose=2131297759;
    public static final int imgCloseBottom=2131297760;
    public static final int imgCloseCenter=2131297761;
    public static final int imgContent=2131297762;
    public static final int imgContractArrow=2131297763;
    public static final int imgCover=2131297764;
    public static final int imgCreditRetention=2131297765;
    public static final int imgCustomOrderArrow=2131297766;
    public static final int imgEnter=2131297767;
    public static final int imgFilter=2131297768;
    public static final int imgFlag=2131297769;
    public static final int imgFlagPre=2131297770;
    public static final int imgFullscreen=2131297771;
    public static final int imgGradient=2131297772;
    public static final int imgHelpArrow=2131297773;
    public static final int imgIcon=2131297774;
    public static final int imgIdCardManageArrow=2131297775;
    public static final int imgLeft=2131297777;
    public static final int imgMiddle=2131297779;
    public static final int imgMove=2131297780;
    public static final int imgNewGoods=2131297781;
    public static final int imgNps=2131297783;
    public static final int imgPayCustomerService=2131297784;
    public static final int imgPlay=2131297785;
    public static final int imgProduct=2131297786;
    public static final int imgQsnIcon=2131297788;
    public static final int imgQuickPayInfoArrow=2131297790;
    public static final int imgRedPoint=2131297791;
    public static final int imgSavePic=2131297792;
    public static final int imgSettledCertificationArrow=2131297793;
    public static final int imgShareIcon=2131297794;
    public static final int imgSort=2131297795;
    public static final int imgTalentBrand=2131297800;
    public static final int imgTalentPhoto=2131297801;
    public static final int imgThumb=2131297802;
    public static final int imgTopHit=2131297803;
    public static final int imgTopView=2131297804;
    public static final int imgUpgrade=2131297805;
    public static final int imgUpgradeRights=2131297806;
    public static final int imgVIcon=2131297807;
    public static final int imgVideoIcon=2131297809;
    public static final int imgView=2131297810;
    public static final int imgVolume=2131297811;
    public static final int img_arrow=2131297813;
    public static final int img_background=2131297814;
    public static final int img_close=2131297815;
    public static final int img_polling=2131297816;
    public static final int img_step_four=2131297817;
    public static final int img_step_one=2131297818;
    public static final int img_step_three=2131297819;
    public static final int img_toast=2131297820;
    public static final int img_toast_title=2131297821;
    public static final int immersion_navigation_bar_view=2131297822;
    public static final int incAmtDesc=2131297823;
    public static final int include=2131297824;
    public static final int includeToolbar=2131297829;
    public static final int increase=2131297834;
    public static final int increaseView=2131297835;
    public static final int indicator=2131297836;
    /**
     * indicatorContainer (2131297837) and indicator_container (2131297838) differ by one. Mixing
     * up camel case and underscores therefore gives a neighbouring id, not a compile error.
     */
    public static final int indicatorContainer=2131297837;
    public static final int indicator_container=2131297838;
    public static final int infinite=2131297839;
    public static final int info=2131297840;
    public static final int inputTips=2131297848;
    public static final int inputView=2131297849;
    public static final int installmentAmount=2131297851;
    public static final int installmentList=2131297853;
    public static final int installmentSkeletonView=2131297854;
    public static final int installmentView=2131297856;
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
    public static final int itemCheckBox=2131297880;
    public static final int itemContent=2131297882;
    public static final int itemCount=2131297883;
    public static final int itemCover=2131297885;
    public static final int itemDate=2131297886;
    public static final int itemDescription=2131297888;
    public static final int itemDiscount=2131297889;
    public static final int itemFee=2131297891;
    public static final int itemHeadColumns=2131297894;
    public static final int itemIcon=2131297895;
    public static final int itemLabels=2131297900;
    public static final int itemLoading=2131297901;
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
    public static final int itemSubTitle=2131297931;
    public static final int itemSummary=2131297932;
    public static final int itemTag=2131297933;
    public static final int itemText=2131297934;
    public static final int itemTime=2131297935;
    public static final int itemTitle=2131297936;
    public static final int itemTopLine=2131297941;
    public static final int itemView=2131297943;
    public static final int item_touch_helper_previous_elevation=2131297944;
    public static final int iv=2131297946;
    public static final int ivAddIcon=2131297948;
    public static final int ivArrow=2131297951;
    public static final int ivArrows=2131297954;
    public static final int ivAutoSwitch=2131297955;
    public static final int ivAvatar=2131297956;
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
    public static final int ivCheck=2131297982;
    public static final int ivClearAmount=2131297985;
    public static final int ivClose=2131297986;
    public static final int ivCode=2131297987;
    public static final int ivContent=2131297988;
    public static final int ivCoupon=2131297991;
    public static final int ivCover=2131297992;
    public static final int ivCredentials=2131297993;
    public static final int ivCustomer=2131297994;
    public static final int ivCustomerService=2131297995;
    public static final int ivDialogClose=2131298002;
    public static final int ivDirectContact=2131298003;
    public static final int ivDot=2131298005;
    public static final int ivDouYin=2131298006;
    public static final int ivDouYinAdv=2131298007;
    public static final int ivDwIcon=2131298009;
    public static final int ivEnter=2131298011;
    public static final int ivExpandArrow=2131298013;
    public static final int ivFace=2131298016;
    public static final int ivFav=2131298018;
    public static final int ivFinanceInstallmentGuide=2131298020;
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
    public static final int ivLogo=2131298048;
    public static final int ivLongRecording=2131298049;
    public static final int ivManageArrow=2131298050;
    public static final int ivMarkIcon=2131298051;
    public static final int ivMarketing=2131298052;
    public static final int ivMobile=2131298059;
    public static final int ivMore=2131298060;
    public static final int ivMoreAction=2131298061;
    public static final int ivNav=2131298063;
    public static final int ivOk=2131298065;
    public static final int ivPayIcon=2131298069;
    public static final int ivPayMethod=2131298070;
    public static final int ivPayMethodLogo=2131298071;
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
    public static final int iv_arrow=2131298170;
    public static final int iv_arrow_bottom=2131298171;
    public static final int iv_arrow_left=2131298172;
    public static final int iv_arrow_right=2131298173;
    public static final int iv_arrow_top=2131298174;
    public static final int iv_back=2131298175;
    public static final int iv_boy=2131298177;
    public static final int iv_brand_logo=2131298178;
    public static final int iv_brand_shadow=2131298179;
    public static final int iv_capture=2131298181;
    public static final int iv_clear=2131298182;
    public static final int iv_close=2131298184;
    public static final int iv_cover=2131298186;
    public static final int iv_delete=2131298187;
    public static final int iv_deposit_address=2131298188;
    public static final int iv_empty=2131298190;
    public static final int iv_filter=2131298191;
    public static final int iv_flash=2131298192;
    public static final int iv_fullscreen=2131298195;
    public static final int iv_girl=2131298197;
    public static final int iv_guide=2131298198;
    /**
     * iv_id_card_back through iv_id_card_front_delete run from 2131298200 to 2131298204 without
     * gaps. iv_id_card_sample then jumps to 2131298209. Do not reach one field from another by
     * arithmetic: 2131298200 + 3 happens to equal iv_id_card_front here, but nothing in this class
     * promises such offsets hold.
     */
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
    public static final int iv_status=2131298229;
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
    /**
     * large_screen_statusBarView (2131298252) and large_screen_status_bar_view (2131298253) are
     * two fields one apart. Code that means one of them must name it exactly.
     */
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
    public static final int layoutContent=2131298298;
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
    public static final int layoutPayInfo=2131298323;
    public static final int layoutPayInfoEasy=2131298324;
    public static final int layoutPayNewTopHit=2131298325;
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
    public static final int layout_bank_card_new_style_normal_cashier_include=2131298342;
    public static final int layout_bank_card_new_style_normal_fl_include=2131298343;
    public static final int layout_bank_card_new_style_normal_include=2131298344;
    public static final int layout_bank_card_normal=2131298345;
    public static final int layout_bottom=2131298347;
    public static final int layout_cc_credit_card_instalment_normal_include=2131298348;
    public static final int layout_cc_pay_amount_include=2131298349;
    public static final int layout_cc_pay_count_down_include=2131298350;
    public static final int layout_content=2131298351;
    public static final int layout_credit_card_normal=2131298352;
    /**
     * Every value in the first run falls between 2131297640 (iconCamera) and 2131298357
     * (layout_havemsg). The run does not ascend at its very start, though: iconRightTakePhoto
     * (2131297671) comes before iconClose (2131297645).
     */
    public static final int layout_havemsg=2131298357;
    /**
     * From here on, each declaration's value is larger than the one before it. The numbers climb
     * from 2131296384 here to 2131301383 at zero_corner_chip, so this second run reaches both
     * below and above the first run's span.
     */
    public static final int addBankCardHeaderNewView = 2131296384;
    public static final int addBankCardHeaderView = 2131296385;
    public static final int addBankCardViewNew = 2131296386;
    public static final int agreementView = 2131296400;
    public static final int banner = 2131296488;
    public static final int bar = 2131296493;
    public static final int bottomBg = 2131296592;
    public static final int bottomLine = 2131296605;
    public static final int bottomTipsView = 2131296616;
    public static final int btnAddBankCard = 2131296648;
    public static final int btnClose = 2131296662;
    public static final int btnConfirmClose = 2131296666;
    public static final int btnContinueUse = 2131296669;
    /**
     * btn_cancel (2131296713) and tvCancel (2131299831) are unrelated numbers despite the shared
     * word, as are btn_sure here and tvEnsure further down.
     */
    public static final int btn_cancel = 2131296713;
    public static final int btn_sure = 2131296733;
    public static final int cardClickView = 2131296759;
    public static final int cardTagView = 2131296767;
    public static final int cashierTagView = 2131296771;
    public static final int cbAgreement = 2131296778;
    public static final int cbCustomFirstTitle = 2131296781;
    public static final int cbDiscountFirstTitle = 2131296783;
    public static final int cbQuickPay = 2131296786;
    public static final int checkbox = 2131296822;
    public static final int clAliPay = 2131296841;
    public static final int clBankCard = 2131296850;
    public static final int clBankInfo = 2131296852;
    public static final int clCustomFirstTitle = 2131296872;
    public static final int clDialogContainer = 2131296875;
    public static final int clDialogTitlebar = 2131296876;
    public static final int clDiscountFirstTitle = 2131296877;
    public static final int clEmptyBankCard = 2131296878;
    public static final int clRVParent = 2131296909;
    public static final int clTop = 2131296932;
    public static final int cl_credit_card_account = 2131296943;
    public static final int cl_installment_root = 2131296945;
    /**
     * clTop (2131296932) and cl_top (2131296948) are different fields. Both are int constants, so
     * one can be passed where the other was meant without any compile-time warning.
     */
    public static final int cl_top = 2131296948;
    public static final int clickViewExpand = 2131296958;
    public static final int closeDialog = 2131296963;
    public static final int countDownView = 2131297008;
    public static final int deCoinGrid = 2131297041;
    public static final int dialog_polling_pay_result_include = 2131297090;
    public static final int dilvBankIcon = 2131297097;
    public static final int divSupportBank = 2131297121;
    public static final int divider = 2131297124;
    public static final int dividerBottom = 2131297133;
    public static final int dividerCenter = 2131297134;
    /**
     * divider_1, divider_2 and divider_3 hold 2131297141 to 2131297143 in order, followed by
     * divider_bottom at 2131297144. dividerBottom, by contrast, is 2131297133, so the underscore
     * and camel-case forms are not interchangeable.
     */
    public static final int divider_1 = 2131297141;
    public static final int divider_2 = 2131297142;
    public static final int divider_3 = 2131297143;
    public static final int divider_bottom = 2131297144;
    public static final int divider_du = 2131297145;
    public static final int divider_pay_item_bottom = 2131297147;
    public static final int dotFirst = 2131297152;
    public static final int dotSecond = 2131297154;
    public static final int dotThird = 2131297155;
    public static final int duCash = 2131297159;
    public static final int duCoinRoot = 2131297160;
    public static final int du_input_view_bank_card = 2131297169;
    public static final int du_input_view_id_card = 2131297171;
    public static final int du_input_view_name = 2131297172;
    public static final int du_input_view_phone = 2131297173;
    public static final int du_pay_item_no_bank_card_cashier_include = 2131297179;
    public static final int du_pay_item_no_bank_card_fl_include = 2131297180;
    public static final int du_pay_item_no_bank_card_include = 2131297181;
    public static final int du_pay_item_no_credit_card_include = 2131297182;
    public static final int duvBankCardName = 2131297196;
    public static final int duvBankCardNo = 2131297197;
    public static final int duvCardNo = 2131297199;
    public static final int duvIdCard = 2131297200;
    public static final int duvMobile = 2131297204;
    public static final int duvPhoneNo = 2131297208;
    public static final int duvSecurityCode = 2131297210;
    public static final int duvUser = 2131297212;
    public static final int duvValidityPeriod = 2131297213;
    public static final int etBottomLine = 2131297254;
    public static final int etReason = 2131297273;
    public static final int flConfirmParent = 2131297370;
    public static final int flContent = 2131297372;
    public static final int flItemContent = 2131297384;
    public static final int flShowOtherPayType = 2131297400;
    public static final int flowLayout = 2131297441;
    public static final int frameLayout = 2131297455;
    public static final int freeText = 2131297460;
    public static final int ftAmount = 2131297467;
    public static final int glFirst = 2131297490;
    public static final int glVerticalFirst = 2131297492;
    public static final int glVerticalSecond = 2131297493;
    public static final int groupAgreement = 2131297509;
    public static final int groupInput = 2131297524;
    public static final int groupSetTransactionPassword = 2131297547;
    /**
     * group_large_payment_help (2131297559), ifQALargePaymentHelp (2131297691) and
     * tv_large_payment_help (2131300985) each keep their own number. Sharing words in a name does
     * not make them the same id.
     */
    public static final int group_large_payment_help = 2131297559;
    /**
     * The three group_time_limit fields take 2131297560 to 2131297562 in declaration order. Their
     * numbers are adjacent, but each is still an independent constant.
     */
    public static final int group_time_limit_all = 2131297560;
    public static final int group_time_limit_hour = 2131297561;
    public static final int group_time_limit_time = 2131297562;
    /**
     * leftDeCoin (2131298375) is larger than any value in the first run. The next line jumps to
     * 2131301342, which keeps the second run rising.
     */
    public static final int leftDeCoin = 2131298375;
    /**
     * The wbcf_ fields from wbcf_light_pyr_tv to wbcf_will_tip occupy 2131301342 to 2131301362
     * with no gaps, one per line.
     */
    public static final int wbcf_light_pyr_tv = 2131301342;
    public static final int wbcf_live_back = 2131301343;
    public static final int wbcf_live_preview_bottom = 2131301344;
    public static final int wbcf_live_preview_layout = 2131301345;
    public static final int wbcf_live_preview_mask = 2131301346;
    public static final int wbcf_live_tip_tv = 2131301347;
    public static final int wbcf_network_retry_tip = 2131301348;
    public static final int wbcf_permission_reason = 2131301349;
    public static final int wbcf_permission_tip = 2131301350;
    public static final int wbcf_permission_tip_rl = 2131301351;
    public static final int wbcf_root_view = 2131301352;
    public static final int wbcf_statusbar_view = 2131301353;
    public static final int wbcf_toast_height = 2131301354;
    public static final int wbcf_translucent_view = 2131301355;
    public static final int wbcf_will_answer_fail_tv = 2131301356;
    public static final int wbcf_will_answer_tip_bg = 2131301357;
    public static final int wbcf_will_network_tip = 2131301358;
    public static final int wbcf_will_nod_iv = 2131301359;
    public static final int wbcf_will_nod_tip_rl = 2131301360;
    public static final int wbcf_will_nod_tip_tv = 2131301361;
    public static final int wbcf_will_tip = 2131301362;
    /**
     * webFrameLayout (2131301365) and recommendBankWebFrameLayout (2131299027) name different ids.
     * webview (2131301368) is a third, separate field.
     */
    public static final int webFrameLayout = 2131301365;
    public static final int webp = 2131301367;
    public static final int webview = 2131301368;
    public static final int wechatCircleIcon = 2131301369;
    public static final int wechatIcon = 2131301370;
    public static final int wide = 2131301372;
    public static final int withText = 2131301373;
    public static final int withUnit = 2131301374;
    public static final int withUnitNoSpace = 2131301375;
    public static final int withinBounds = 2131301376;
    public static final int wrap = 2131301377;
    /**
     * wrap_content is an int field like every other member here. The shown code gives it no role
     * beyond holding 2131301378.
     */
    public static final int wrap_content = 2131301378;
    public static final int wrap_reverse = 2131301379;
    public static final int year = 2131301381;
    /**
     * zero_corner_chip (2131301383) is the largest value declared in this class. It ends the
     * second run.
     */
    public static final int zero_corner_chip = 2131301383;
    // These values follow the same 0x7F09 prefix and name ordering as the declarations above.
    public static final int layout_pay_amount = 2131298362;
    /**
     * layout_pay_amount just above (2131298362) is smaller than leftDeCoin (2131298375) from the
     * second run. The three runs therefore interleave numerically, and a field's position in the
     * file says nothing about how its value compares with fields in another run. Within this third
     * run, values again rise with each line.
     */
    public static final int layout_pay_cash_amount_include = 2131298363;
    public static final int layout_pay_dialog_title_include = 2131298364;
    /**
     * line (2131298387) and linePayMethod (2131298405) are separate ids. topLine, bottomLine,
     * itemTopLine and viewTopLine likewise each carry their own number.
     */
    public static final int line = 2131298387;
    public static final int linePayMethod = 2131298405;
    public static final int llAgreement = 2131298464;
    public static final int llAgreementRoot = 2131298465;
    public static final int llBiometricAgreement = 2131298474;
    public static final int llFinanceInstallmentGuide = 2131298514;
    public static final int llInstallmentContainer = 2131298523;
    public static final int llInstallmentItemSingle = 2131298524;
    public static final int llQuickPayAgreementRoot = 2131298560;
    public static final int llStagesParent = 2131298588;
    public static final int llTerms = 2131298600;
    public static final int llTermsContent = 2131298601;
    /**
     * ll_pay_items (2131298642) and ll_select_pay (2131298645) keep separate values even though
     * their names sit close together.
     */
    public static final int ll_pay_items = 2131298642;
    public static final int ll_select_pay = 2131298645;
    public static final int ll_toolbar = 2131298652;
    public static final int loadingContent = 2131298659;
    public static final int menuRight = 2131298729;
    public static final int method_dufq_item = 2131298744;
    public static final int method_huabei_fenqi_item = 2131298745;
    public static final int money_identifier = 2131298755;
    public static final int noticeView = 2131298824;
    public static final int pay = 2131298870;
    public static final int payProtocol = 2131298875;
    public static final int placeholderLayout = 2131298911;
    public static final int prePayItemView = 2131298924;
    public static final int price = 2131298927;
    public static final int proxyStatusBar = 2131298973;
    /**
     * ptv_bank_card (2131298974) and ptv_credit_card (2131298975) are adjacent numbers. Each is
     * still its own constant.
     */
    public static final int ptv_bank_card = 2131298974;
    public static final int ptv_credit_card = 2131298975;
    public static final int qpRecyclerView = 2131299002;
    public static final int recommendBankWebFrameLayout = 2131299027;
    /**
     * recycleView (2131299033) and recyclerView (2131299050) differ only by two letters but hold
     * different values. Choosing the wrong spelling compiles and refers to another id.
     */
    public static final int recycleView = 2131299033;
    public static final int recyclerView = 2131299050;
    public static final int rl_bottom_bar = 2131299125;
    public static final int rvBankCardList = 2131299168;
    public static final int rvContent = 2131299170;
    public static final int rvSelectBankCard = 2131299194;
    public static final int sbBiometricAgreement = 2131299227;
    public static final int sbBiometricAgreementText = 2131299228;
    public static final int sclDialogContent = 2131299235;
    public static final int sllTopSafeTips = 2131299385;
    public static final int smartLayout = 2131299395;
    public static final int ssvContent = 2131299436;
    public static final int svContent = 2131299473;
    public static final int tagSpace = 2131299510;
    public static final int tagView = 2131299512;
    public static final int tagViewInstallmentSingle = 2131299513;
    public static final int tag_left = 2131299527;
    public static final int tag_left_alert = 2131299528;
    /**
     * title (2131299590), tvTitle (2131300774) and tv_title (2131301131) are three distinct
     * fields, so a plain title lookup is not the same as either prefixed form.
     */
    public static final int title = 2131299590;
    public static final int toolbar = 2131299614;
    public static final int topLine = 2131299635;
    public static final int transNoticeView = 2131299657;
    public static final int tvAdd = 2131299677;
    public static final int tvAddBankCard = 2131299678;
    public static final int tvAddCard = 2131299679;
    public static final int tvAgree = 2131299693;
    public static final int tvAgreeAgreement = 2131299694;
    public static final int tvAgreement = 2131299697;
    public static final int tvAliPay = 2131299703;
    public static final int tvAmount = 2131299715;
    public static final int tvAmountYuan = 2131299721;
    public static final int tvBankCard = 2131299755;
    public static final int tvBankCardNum = 2131299758;
    public static final int tvBankCardType = 2131299762;
    public static final int tvBankName = 2131299763;
    public static final int tvBankNum = 2131299764;
    public static final int tvBankTip = 2131299766;
    public static final int tvBase = 2131299770;
    public static final int tvBaseFeeTitle = 2131299771;
    public static final int tvBaseFeeValue = 2131299772;
    public static final int tvBaseTitle = 2131299773;
    public static final int tvCancel = 2131299831;
    public static final int tvCapital = 2131299835;
    public static final int tvCapitalTitle = 2131299836;
    public static final int tvCardCount = 2131299837;
    public static final int tvCardName = 2131299838;
    public static final int tvCardType = 2131299840;
    public static final int tvChange = 2131299846;
    public static final int tvCheckBoxLeftText = 2131299861;
    public static final int tvClose = 2131299868;
    public static final int tvCloseTitle = 2131299871;
    /**
     * tvConfirm (2131299889), tvConfirmPay (2131299891) and tv_pay_confirm (2131301018) hold
     * different numbers. Only the exact name used by the matching view resolves to it.
     */
    public static final int tvConfirm = 2131299889;
    public static final int tvConfirmPay = 2131299891;
    public static final int tvConfirmPayTag = 2131299892;
    public static final int tvContent = 2131299896;
    public static final int tvCost = 2131299905;
    public static final int tvCostTitle = 2131299906;
    public static final int tvCountDownTime = 2131299913;
    public static final int tvCustomFirstSubTitle = 2131299938;
    public static final int tvCustomFirstTitle = 2131299939;
    public static final int tvCustomOrderRight = 2131299940;
    public static final int tvCustomOrderSubTitle = 2131299941;
    public static final int tvCustomOrderTitle = 2131299942;
    public static final int tvDefaultPayHint = 2131299957;
    public static final int tvDefaultPayTitle = 2131299958;
    public static final int tvDialogTitle = 2131299985;
    public static final int tvDiscountFirstSubTitle = 2131299991;
    public static final int tvDiscountFirstTitle = 2131299992;
    public static final int tvEdit = 2131300007;
    public static final int tvEditCount = 2131300009;
    public static final int tvEnsure = 2131300015;
    public static final int tvExpand = 2131300029;
    public static final int tvExplanation = 2131300033;
    public static final int tvFee = 2131300057;
    public static final int tvFeeDesc = 2131300058;
    public static final int tvFeeTitle = 2131300060;
    public static final int tvHint = 2131300114;
    public static final int tvInstallmentItemSingle = 2131300144;
    public static final int tvInstallmentItemSingleFee = 2131300145;
    public static final int tvInterest = 2131300164;
    public static final int tvMainTitle = 2131300210;
    public static final int tvMayi = 2131300220;
    public static final int tvName = 2131300250;
    public static final int tvNext = 2131300263;
    public static final int tvNotice = 2131300275;
    public static final int tvNoticeArrow = 2131300276;
    public static final int tvOrderDetail = 2131300302;
    public static final int tvOrderDetailTitle = 2131300303;
    public static final int tvPayCloseAgreement = 2131300337;
    public static final int tvPayCloseSubTitle = 2131300338;
    public static final int tvPayDetailTitle = 2131300339;
    public static final int tvPayLimitSubTitle = 2131300343;
    public static final int tvPayLimitTitle = 2131300344;
    public static final int tvPayLimitValue = 2131300345;
    public static final int tvPayMethod = 2131300346;
    public static final int tvPayMethodName = 2131300347;
    public static final int tvPayMethodTitle = 2131300348;
    public static final int tvPeriods = 2131300360;
    public static final int tvProtocol = 2131300443;
    public static final int tvQuickPayAgreement = 2131300460;
    public static final int tvQuickPayInfoRight = 2131300461;
    public static final int tvQuickPayInfoSubTitle = 2131300462;
    public static final int tvQuickPayInfoTitle = 2131300463;
    public static final int tvRate = 2131300467;
    public static final int tvRateTitle = 2131300469;
    public static final int tvRatio = 2131300470;
    public static final int tvRatioTitle = 2131300471;
    public static final int tvRealPayAmount = 2131300477;
    public static final int tvReason = 2131300480;
    public static final int tvRepayDesc = 2131300523;
    public static final int tvRepaymentAmount = 2131300548;
    public static final int tvRepaymentAmountTitle = 2131300550;
    public static final int tvRight = 2131300565;
    public static final int tvRightContent = 2131300567;
    public static final int tvSetTransactionPassword = 2131300655;
    public static final int tvShowContent = 2131300664;
    public static final int tvSubTitle = 2131300722;
    public static final int tvTag = 2131300736;
    public static final int tvTerm = 2131300753;
    /**
     * Because these are constant variables, they can serve directly as switch case labels. A
     * switch with cases for tvTitle (2131300774) and tv_title (2131301131) compiles and sends them
     * to different branches. A switch using two fields as labels compiles only if their values
     * differ.
     */
    public static final int tvTitle = 2131300774;
    public static final int tvTopHit = 2131300798;
    public static final int tvTopSafeTips = 2131300802;
    public static final int tvTotalAmount = 2131300807;
    public static final int tvTotalServiceFeeTitle = 2131300816;
    public static final int tvTotalServiceFeeValue = 2131300817;
    public static final int tvUnSign = 2131300831;
    public static final int tvUnSignDesc = 2131300832;
    public static final int tvUse = 2131300838;
    public static final int tvYearRatioTitle = 2131300871;
    public static final int tvYearRatioValue = 2131300872;
    public static final int tv_1 = 2131300874;
    public static final int tv_account = 2131300876;
    public static final int tv_count_down_tips = 2131300917;
    public static final int tv_count_title = 2131300918;
    public static final int tv_empty_sub_title = 2131300943;
    public static final int tv_empty_title = 2131300944;
    public static final int tv_hint_set_transaction_password = 2131300968;
    public static final int tv_large_payment_help = 2131300985;
    public static final int tv_mall = 2131300990;
    /**
     * tv_pay_confirm (2131301018), tv_pay_confirm_pre (2131301019) and tv_pay_count (2131301020)
     * are consecutive in value, as they are in the file.
     */
    public static final int tv_pay_confirm = 2131301018;
    public static final int tv_pay_confirm_pre = 2131301019;
    public static final int tv_pay_count = 2131301020;
    public static final int tv_result_msg = 2131301071;
    public static final int tv_select_pay_method = 2131301080;
    public static final int tv_submit = 2131301108;
    /**
     * tv_time_limit through tv_time_limit_second take 2131301123 to 2131301128 in declaration
     * order, one per line. As elsewhere, use each by name rather than by offset from
     * tv_time_limit.
     */
    public static final int tv_time_limit = 2131301123;
    public static final int tv_time_limit_divider_1 = 2131301124;
    public static final int tv_time_limit_divider_2 = 2131301125;
    public static final int tv_time_limit_hour = 2131301126;
    public static final int tv_time_limit_minute = 2131301127;
    public static final int tv_time_limit_second = 2131301128;
    public static final int tv_title = 2131301131;
    public static final int tv_unbind = 2131301143;
    public static final int tv_verify_desc = 2131301153;
    public static final int tv_view_order = 2131301154;
    public static final int tvmMainSubTitle = 2131301157;
    public static final int viewAddBankCard = 2131301219;
    public static final int viewCenterLine = 2131301224;
    public static final int viewOk = 2131301247;
    public static final int viewTopLine = 2131301277;
    /**
     * view_divider (2131301288) and view_divider_bottom (2131301289) are distinct from divider
     * (2131297124) and divider_bottom (2131297144) in the second run.
     */
    public static final int view_divider = 2131301288;
    public static final int view_divider_bottom = 2131301289;
    /**
     * view_place_holder_end (2131301300) closes the third run with that run's largest value. It is
     * still below zero_corner_chip, the largest value overall.
     */
    public static final int view_place_holder_end = 2131301300;

    /**
     * Private constructor: nothing outside this class can create an instance, and nothing inside
     * calls it, so the fields are only ever read statically through the class name.
     */
    private R$id() {}
}
