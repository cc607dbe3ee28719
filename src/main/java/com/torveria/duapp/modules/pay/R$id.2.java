package com.torveria.duapp.modules.pay;

/**
 * Holds the integer IDs that layouts assign to views in this module, which code passes to
 * findViewById and similar lookups. Every value must match the ID in the packaged resource table.
 * A value that drifts makes lookups return a different view or null, not fail at build time. The
 * class is final and has a private constructor, so it only carries constants.
 */
public final class R$id {
    /**
     * These fields have constant initializers, so javac copies the numbers straight into every
     * class that reads them. Changing a value here does not reach callers that were already
     * compiled until they are rebuilt too. Each value packs package, type and entry as 0xPPTTEEEE.
     * Here 2131296384 is 0x7F090080: package 0x7F, type 0x09, entry 0x0080. Every ID in this class
     * shares the 0x7F09 prefix, so only the low 16 bits tell them apart.
     */
    public static final int addBankCardHeaderNewView = 2131296384;
    public static final int addBankCardHeaderView = 2131296385;
    public static final int addBankCardViewNew = 2131296386;
    /**
     * IDs rise with the names in sorted order, but they are not contiguous. agreementView jumps
     * from 0x7F090082 to 0x7F090090. Code must never compute one ID from another by adding an
     * offset.
     */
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
    /**
     * clTop and cl_top below are separate IDs with different values. A view declared with one is
     * never found by looking up the other. The same holds for dividerBottom/divider_bottom,
     * ivClose/iv_close, recycleView/recyclerView and tvTitle/tv_title.
     */
    public static final int clTop = 2131296932;
    public static final int cl_credit_card_account = 2131296943;
    public static final int cl_installment_root = 2131296945;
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
     * divider_1 to divider_3 happen to be consecutive, 0x7F0904F5 to 0x7F0904F7. Nothing
     * guarantees that, so index into them by name, not by arithmetic.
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
    public static final int group_large_payment_help = 2131297559;
    public static final int group_time_limit_all = 2131297560;
    public static final int group_time_limit_hour = 2131297561;
    public static final int group_time_limit_time = 2131297562;
    public static final int iconRightTakePhoto = 2131297671;
    public static final int ifArrow = 2131297686;
    public static final int ifQALargePaymentHelp = 2131297691;
    public static final int iftvArrow = 2131297697;
    public static final int iftvCheckbox = 2131297698;
    public static final int iftvClose = 2131297699;
    public static final int img = 2131297729;
    public static final int imgAddBankCard = 2131297733;
    public static final int imgArrow = 2131297739;
    public static final int imgBankEmpty = 2131297748;
    public static final int imgBankIcon = 2131297749;
    public static final int imgClose = 2131297759;
    public static final int imgCustomOrderArrow = 2131297766;
    public static final int imgEnter = 2131297767;
    public static final int imgIcon = 2131297774;
    public static final int imgLeft = 2131297777;
    public static final int imgMove = 2131297780;
    public static final int imgPayCustomerService = 2131297784;
    public static final int imgQuickPayInfoArrow = 2131297790;
    public static final int imgTopHit = 2131297803;
    public static final int img_polling = 2131297816;
    public static final int include = 2131297824;
    public static final int installmentSkeletonView = 2131297854;
    public static final int installmentView = 2131297856;
    public static final int itemCheckBox = 2131297880;
    public static final int itemIcon = 2131297895;
    public static final int itemLoading = 2131297901;
    public static final int itemSubTitle = 2131297931;
    public static final int itemSummary = 2131297932;
    public static final int itemTitle = 2131297936;
    public static final int ivCheck = 2131297982;
    /**
     * Distinct from iv_close further down, which has its own value; both can exist in the same
     * layout tree.
     */
    public static final int ivClose = 2131297986;
    public static final int ivDot = 2131298005;
    public static final int ivFinanceInstallmentGuide = 2131298020;
    public static final int ivLogo = 2131298048;
    public static final int ivPayIcon = 2131298069;
    public static final int ivPayMethod = 2131298070;
    public static final int ivPayMethodLogo = 2131298071;
    public static final int iv_close = 2131298184;
    public static final int iv_status = 2131298229;
    public static final int layoutContent = 2131298298;
    public static final int layoutPayInfo = 2131298323;
    public static final int layoutPayInfoEasy = 2131298324;
    public static final int layoutPayNewTopHit = 2131298325;
    public static final int layout_bank_card_new_style_normal_cashier_include = 2131298342;
    public static final int layout_bank_card_new_style_normal_fl_include = 2131298343;
    public static final int layout_bank_card_new_style_normal_include = 2131298344;
    public static final int leftDeCoin = 2131298375;
    /**
     * The jump from leftDeCoin (0x7F091047) to this entry (0x7F0913DE) is partly filled by the IDs
     * set in the static block. Those continue the same sorted order, starting at
     * layout_cc_credit_card_instalment_normal_include (0x7F09104C).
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
    public static final int wrap_content = 2131301378;
    public static final int wrap_reverse = 2131301379;
    public static final int year = 2131301381;
    /**
     * Last and highest ID in the class, 2131301383 = 0x7F091407. Every ID here lies between
     * 0x7F090080 and this value.
     */
    public static final int zero_corner_chip = 2131301383;

    static {
        // These assignments run once, when the class is first initialized, before any code can
        // read the fields. Their values follow the same 0x7F09 prefix and name ordering as the
        // declarations above.
        layout_cc_credit_card_instalment_normal_include = 2131298348;
        layout_cc_pay_amount_include = 2131298349;
        layout_cc_pay_count_down_include = 2131298350;
        layout_pay_amount = 2131298362;
        layout_pay_cash_amount_include = 2131298363;
        layout_pay_dialog_title_include = 2131298364;
        line = 2131298387;
        linePayMethod = 2131298405;
        llAgreement = 2131298464;
        llAgreementRoot = 2131298465;
        llBiometricAgreement = 2131298474;
        llFinanceInstallmentGuide = 2131298514;
        llInstallmentContainer = 2131298523;
        llInstallmentItemSingle = 2131298524;
        llQuickPayAgreementRoot = 2131298560;
        llStagesParent = 2131298588;
        llTerms = 2131298600;
        llTermsContent = 2131298601;
        ll_pay_items = 2131298642;
        ll_select_pay = 2131298645;
        ll_toolbar = 2131298652;
        loadingContent = 2131298659;
        menuRight = 2131298729;
        method_dufq_item = 2131298744;
        method_huabei_fenqi_item = 2131298745;
        money_identifier = 2131298755;
        noticeView = 2131298824;
        pay = 2131298870;
        payProtocol = 2131298875;
        placeholderLayout = 2131298911;
        prePayItemView = 2131298924;
        price = 2131298927;
        proxyStatusBar = 2131298973;
        ptv_bank_card = 2131298974;
        ptv_credit_card = 2131298975;
        qpRecyclerView = 2131299002;
        recommendBankWebFrameLayout = 2131299027;
        // recycleView and recyclerView are different IDs, 0x7F0917F9 and 0x7F09180A. Layouts must
        // use the exact spelling that the lookup expects.
        recycleView = 2131299033;
        recyclerView = 2131299050;
        rl_bottom_bar = 2131299125;
        rvBankCardList = 2131299168;
        rvContent = 2131299170;
        rvSelectBankCard = 2131299194;
        sbBiometricAgreement = 2131299227;
        sbBiometricAgreementText = 2131299228;
        sclDialogContent = 2131299235;
        sllTopSafeTips = 2131299385;
        smartLayout = 2131299395;
        ssvContent = 2131299436;
        svContent = 2131299473;
        tagSpace = 2131299510;
        tagView = 2131299512;
        tagViewInstallmentSingle = 2131299513;
        tag_left = 2131299527;
        tag_left_alert = 2131299528;
        title = 2131299590;
        toolbar = 2131299614;
        topLine = 2131299635;
        transNoticeView = 2131299657;
        tvAdd = 2131299677;
        tvAddBankCard = 2131299678;
        tvAddCard = 2131299679;
        tvAgree = 2131299693;
        tvAgreeAgreement = 2131299694;
        tvAgreement = 2131299697;
        tvAliPay = 2131299703;
        tvAmount = 2131299715;
        tvAmountYuan = 2131299721;
        tvBankCard = 2131299755;
        tvBankCardNum = 2131299758;
        tvBankCardType = 2131299762;
        tvBankName = 2131299763;
        tvBankNum = 2131299764;
        tvBankTip = 2131299766;
        tvBase = 2131299770;
        tvBaseFeeTitle = 2131299771;
        tvBaseFeeValue = 2131299772;
        tvBaseTitle = 2131299773;
        tvCancel = 2131299831;
        tvCapital = 2131299835;
        tvCapitalTitle = 2131299836;
        tvCardCount = 2131299837;
        tvCardName = 2131299838;
        tvCardType = 2131299840;
        tvChange = 2131299846;
        tvCheckBoxLeftText = 2131299861;
        tvClose = 2131299868;
        tvCloseTitle = 2131299871;
        tvConfirm = 2131299889;
        tvConfirmPay = 2131299891;
        tvConfirmPayTag = 2131299892;
        tvContent = 2131299896;
        tvCost = 2131299905;
        tvCostTitle = 2131299906;
        tvCountDownTime = 2131299913;
        tvCustomFirstSubTitle = 2131299938;
        tvCustomFirstTitle = 2131299939;
        tvCustomOrderRight = 2131299940;
        tvCustomOrderSubTitle = 2131299941;
        tvCustomOrderTitle = 2131299942;
        tvDefaultPayHint = 2131299957;
        tvDefaultPayTitle = 2131299958;
        tvDialogTitle = 2131299985;
        tvDiscountFirstSubTitle = 2131299991;
        tvDiscountFirstTitle = 2131299992;
        tvEdit = 2131300007;
        tvEditCount = 2131300009;
        tvEnsure = 2131300015;
        tvExpand = 2131300029;
        tvExplanation = 2131300033;
        tvFee = 2131300057;
        tvFeeDesc = 2131300058;
        tvFeeTitle = 2131300060;
        tvHint = 2131300114;
        tvInstallmentItemSingle = 2131300144;
        tvInstallmentItemSingleFee = 2131300145;
        tvInterest = 2131300164;
        tvMainTitle = 2131300210;
        tvMayi = 2131300220;
        tvName = 2131300250;
        tvNext = 2131300263;
        tvNotice = 2131300275;
        tvNoticeArrow = 2131300276;
        tvOrderDetail = 2131300302;
        tvOrderDetailTitle = 2131300303;
        tvPayCloseAgreement = 2131300337;
        tvPayCloseSubTitle = 2131300338;
        tvPayDetailTitle = 2131300339;
        tvPayLimitSubTitle = 2131300343;
        tvPayLimitTitle = 2131300344;
        tvPayLimitValue = 2131300345;
        tvPayMethod = 2131300346;
        tvPayMethodName = 2131300347;
        tvPayMethodTitle = 2131300348;
        tvPeriods = 2131300360;
        tvProtocol = 2131300443;
        tvQuickPayAgreement = 2131300460;
        tvQuickPayInfoRight = 2131300461;
        tvQuickPayInfoSubTitle = 2131300462;
        tvQuickPayInfoTitle = 2131300463;
        tvRate = 2131300467;
        tvRateTitle = 2131300469;
        tvRatio = 2131300470;
        tvRatioTitle = 2131300471;
        tvRealPayAmount = 2131300477;
        tvReason = 2131300480;
        tvRepayDesc = 2131300523;
        tvRepaymentAmount = 2131300548;
        tvRepaymentAmountTitle = 2131300550;
        tvRight = 2131300565;
        tvRightContent = 2131300567;
        tvSetTransactionPassword = 2131300655;
        tvShowContent = 2131300664;
        tvSubTitle = 2131300722;
        tvTag = 2131300736;
        tvTerm = 2131300753;
        // tvTitle (0x7F0919E6) and tv_title (0x7F091A9B) are unrelated IDs despite the similar
        // names.
        tvTitle = 2131300774;
        tvTopHit = 2131300798;
        tvTopSafeTips = 2131300802;
        tvTotalAmount = 2131300807;
        tvTotalServiceFeeTitle = 2131300816;
        tvTotalServiceFeeValue = 2131300817;
        tvUnSign = 2131300831;
        tvUnSignDesc = 2131300832;
        tvUse = 2131300838;
        tvYearRatioTitle = 2131300871;
        tvYearRatioValue = 2131300872;
        tv_1 = 2131300874;
        tv_account = 2131300876;
        tv_count_down_tips = 2131300917;
        tv_count_title = 2131300918;
        tv_empty_sub_title = 2131300943;
        tv_empty_title = 2131300944;
        tv_hint_set_transaction_password = 2131300968;
        tv_large_payment_help = 2131300985;
        tv_mall = 2131300990;
        tv_pay_confirm = 2131301018;
        tv_pay_confirm_pre = 2131301019;
        tv_pay_count = 2131301020;
        tv_result_msg = 2131301071;
        tv_select_pay_method = 2131301080;
        tv_submit = 2131301108;
        tv_time_limit = 2131301123;
        tv_time_limit_divider_1 = 2131301124;
        tv_time_limit_divider_2 = 2131301125;
        tv_time_limit_hour = 2131301126;
        tv_time_limit_minute = 2131301127;
        tv_time_limit_second = 2131301128;
        tv_title = 2131301131;
        tv_unbind = 2131301143;
        tv_verify_desc = 2131301153;
        tv_view_order = 2131301154;
        tvmMainSubTitle = 2131301157;
        viewAddBankCard = 2131301219;
        viewCenterLine = 2131301224;
        viewOk = 2131301247;
        viewTopLine = 2131301277;
        view_divider = 2131301288;
        view_divider_bottom = 2131301289;
        view_place_holder_end = 2131301300;
    }

    /**
     * Blocks instantiation; all members are static.
     */
    private R$id() {}
}
