package com.talrozo.libs;

/**
 * Resource IDs of this library, one nested holder class per resource type.
 */
public final class R {

    /**
     * Holds the integer IDs of this library's custom XML attributes. R$styleable's int arrays repeat
     * these same values, so the two classes must stay in step. For example, R$styleable.FormField
     * holds 2130903735 at index 0, which is ff_fieldText here.
     */
    public static final class attr {
        /**
         * Each constant is an attribute resource ID, not a value. It is only meaningful when passed
         * through the Android resource system, such as in a TypedArray lookup; the number itself
         * carries no size or color.
         */
        public static final int addImageRes = 2130903079;
        public static final int bottomLine = 2130903423;
        public static final int delImageMargin = 2130903640;
        public static final int delImageRes = 2130903641;
        /**
         * The ff_ attributes back R$styleable.FormField. Their IDs run in an unbroken ascending range,
         * 2130903735 to 2130903747, in the same order as the FormField index constants 0 to 12.
         */
        public static final int ff_fieldText = 2130903735;
        public static final int ff_fieldTextBold = 2130903736;
        public static final int ff_fieldTextColor = 2130903737;
        public static final int ff_fieldTextSize = 2130903738;
        public static final int ff_hint = 2130903739;
        public static final int ff_hintColor = 2130903740;
        public static final int ff_inputMaxLength = 2130903741;
        public static final int ff_inputMaxLines = 2130903742;
        public static final int ff_inputText = 2130903743;
        public static final int ff_inputTextColor = 2130903744;
        public static final int ff_inputTextSize = 2130903745;
        public static final int ff_required = 2130903746;
        public static final int ff_requiredColor = 2130903747;
        public static final int hSpace = 2130903813;
        public static final int iconHeight = 2130903838;
        public static final int iconNormal = 2130903839;
        public static final int iconSelected = 2130903841;
        public static final int iconWidth = 2130903846;
        public static final int imageRadius = 2130903853;
        public static final int itemMarginTop = 2130903877;
        public static final int itemPadding = 2130903880;
        public static final int itemText = 2130903894;
        public static final int itemTextBold = 2130903898;
        public static final int itemTextSize = 2130903900;
        public static final int leftImagePadding = 2130903996;
        public static final int leftImageSrc = 2130903997;
        public static final int leftText = 2130903998;
        public static final int leftTextColor = 2130903999;
        public static final int leftTextDrawable = 2130904000;
        public static final int leftTextDrawableSize = 2130904001;
        public static final int leftTextSize = 2130904002;
        public static final int lottieJson = 2130904030;
        public static final int maxImages = 2130904092;
        /**
         * MarqueeLayout (ml_) and MarqueeTextView (mtv_) take similar option names. They are still
         * distinct attributes with distinct IDs, so a layout must use the prefix of the view it
         * configures.
         */
        public static final int ml_duration = 2130904111;
        public static final int ml_enableFadeEdge = 2130904112;
        public static final int ml_loop = 2130904113;
        public static final int ml_scrollDelay = 2130904114;
        public static final int ml_speed = 2130904115;
        public static final int msgTextBg = 2130904151;
        public static final int msgTextColor = 2130904152;
        public static final int msgTextSize = 2130904153;
        public static final int mtv_duration = 2130904154;
        public static final int mtv_enableFadeEdge = 2130904155;
        public static final int mtv_letterSpacing = 2130904156;
        public static final int mtv_loop = 2130904157;
        public static final int mtv_maxDuration = 2130904158;
        public static final int mtv_maxWidth = 2130904159;
        public static final int mtv_scrollDelay = 2130904160;
        public static final int mtv_speed = 2130904161;
        public static final int mtv_text = 2130904162;
        public static final int mtv_textAlign = 2130904163;
        public static final int mtv_textBold = 2130904164;
        public static final int mtv_textColor = 2130904165;
        public static final int mtv_textSize = 2130904166;
        public static final int mtv_typefacePath = 2130904167;
        /**
         * The nel_ attributes fill R$styleable.NumberEditLayout in this exact order. nel_hint,
         * 2130904175, sits at index 0, and nel_numberTopSpace, 2130904185, sits at index 10.
         */
        public static final int nel_hint = 2130904175;
        public static final int nel_hintColor = 2130904176;
        public static final int nel_inputBgColor = 2130904177;
        public static final int nel_inputCorner = 2130904178;
        public static final int nel_inputPadding = 2130904179;
        public static final int nel_inputTextColor = 2130904180;
        public static final int nel_inputTextSize = 2130904181;
        public static final int nel_maxTextNumber = 2130904182;
        public static final int nel_numberTextColor = 2130904183;
        public static final int nel_numberTextSize = 2130904184;
        public static final int nel_numberTopSpace = 2130904185;
        public static final int notifyPointBg = 2130904190;
        public static final int openTouchBg = 2130904200;
        public static final int rightImage2Padding = 2130904269;
        public static final int rightImage2Src = 2130904270;
        public static final int rightImage3Padding = 2130904271;
        public static final int rightImage3Src = 2130904272;
        public static final int rightImagePadding = 2130904273;
        public static final int rightImageSrc = 2130904274;
        public static final int rightText = 2130904275;
        public static final int rightTextBold = 2130904276;
        public static final int rightTextColor = 2130904277;
        public static final int rightTextSize = 2130904278;
        /**
         * The riv_ prefix is shared by RoundImageView and RatioImageView. riv_expandWidth,
         * riv_limitHeight, riv_limitWidth and riv_ratio belong only to RatioImageView's array; the
         * rest belong only to RoundImageView's.
         */
        public static final int riv_border_color = 2130904280;
        public static final int riv_border_width = 2130904281;
        public static final int riv_bottom_left_radius = 2130904282;
        public static final int riv_bottom_right_radius = 2130904283;
        public static final int riv_corner_radius = 2130904284;
        public static final int riv_expandWidth = 2130904289;
        public static final int riv_inner_border_color = 2130904290;
        public static final int riv_inner_border_width = 2130904291;
        public static final int riv_is_circle = 2130904292;
        public static final int riv_is_cover_src = 2130904293;
        public static final int riv_limitHeight = 2130904294;
        public static final int riv_limitWidth = 2130904295;
        public static final int riv_mask_color = 2130904296;
        public static final int riv_ratio = 2130904299;
        public static final int riv_top_left_radius = 2130904303;
        public static final int riv_top_right_radius = 2130904304;
        /**
         * The set_, sfl_, siv_, sll_, srl_ and stv_ groups repeat names like corner, solid and stroke.
         * Each group is a separate attribute set, so setting sfl_corner has no effect on a view that
         * reads sll_corner.
         */
        public static final int set_bottomLineColor = 2130904323;
        public static final int set_corner = 2130904324;
        public static final int set_drawableHeight = 2130904325;
        public static final int set_drawableSize = 2130904326;
        public static final int set_drawableWidth = 2130904327;
        public static final int set_enableRipple = 2130904328;
        public static final int set_gradientCenterColor = 2130904329;
        public static final int set_gradientEndColor = 2130904330;
        public static final int set_gradientOrientation = 2130904331;
        public static final int set_gradientStartColor = 2130904332;
        public static final int set_lineSize = 2130904333;
        public static final int set_rippleColor = 2130904334;
        public static final int set_solid = 2130904335;
        public static final int set_stroke = 2130904336;
        public static final int set_strokeWidth = 2130904337;
        public static final int set_topLineColor = 2130904338;
        public static final int set_typefacePath = 2130904339;
        public static final int sfl_background = 2130904341;
        public static final int sfl_bottomLeftCorner = 2130904342;
        public static final int sfl_bottomLineColor = 2130904343;
        public static final int sfl_bottomRightCorner = 2130904344;
        public static final int sfl_corner = 2130904345;
        public static final int sfl_enableRipple = 2130904346;
        public static final int sfl_gradientCenterColor = 2130904347;
        public static final int sfl_gradientEndColor = 2130904348;
        public static final int sfl_gradientOrientation = 2130904349;
        public static final int sfl_gradientStartColor = 2130904350;
        public static final int sfl_lineSize = 2130904351;
        public static final int sfl_rippleColor = 2130904352;
        public static final int sfl_shadowColor = 2130904353;
        public static final int sfl_shadowSize = 2130904354;
        public static final int sfl_solid = 2130904355;
        public static final int sfl_stroke = 2130904356;
        public static final int sfl_strokeWidth = 2130904357;
        public static final int sfl_topLeftCorner = 2130904358;
        public static final int sfl_topLineColor = 2130904359;
        public static final int sfl_topRightCorner = 2130904360;
        public static final int siv_corner = 2130904382;
        public static final int siv_enableRipple = 2130904383;
        public static final int siv_gradientCenterColor = 2130904384;
        public static final int siv_gradientEndColor = 2130904385;
        public static final int siv_gradientOrientation = 2130904386;
        public static final int siv_gradientStartColor = 2130904387;
        public static final int siv_rippleColor = 2130904388;
        public static final int siv_solid = 2130904389;
        public static final int siv_stroke = 2130904390;
        public static final int siv_strokeWidth = 2130904391;
        /**
         * The sl_ prefix is split between two arrays. Clear, hint, search and text attributes go to
         * R$styleable.SearchLayout; center, left and right text and image attributes go to
         * R$styleable.SuperLayout.
         */
        public static final int sl_centerText = 2130904393;
        public static final int sl_centerTextBg = 2130904394;
        public static final int sl_centerTextBold = 2130904395;
        public static final int sl_centerTextColor = 2130904396;
        public static final int sl_centerTextSize = 2130904397;
        public static final int sl_clearIcon = 2130904398;
        public static final int sl_clearIconSize = 2130904399;
        public static final int sl_hint = 2130904400;
        public static final int sl_hintColor = 2130904401;
        public static final int sl_leftImageSize = 2130904402;
        public static final int sl_leftImageSrc = 2130904403;
        public static final int sl_leftSubText = 2130904404;
        public static final int sl_leftSubTextColor = 2130904405;
        public static final int sl_leftSubTextSize = 2130904406;
        public static final int sl_leftText = 2130904407;
        public static final int sl_leftTextBold = 2130904408;
        public static final int sl_leftTextColor = 2130904409;
        public static final int sl_leftTextMarginBottom = 2130904410;
        public static final int sl_leftTextMarginLeft = 2130904411;
        public static final int sl_leftTextMarginRight = 2130904412;
        public static final int sl_leftTextMarginTop = 2130904413;
        public static final int sl_leftTextSize = 2130904414;
        public static final int sl_rightImage2Height = 2130904415;
        public static final int sl_rightImage2MarginLeft = 2130904416;
        public static final int sl_rightImage2Src = 2130904417;
        public static final int sl_rightImage2Width = 2130904418;
        public static final int sl_rightImageMarginLeft = 2130904419;
        public static final int sl_rightImageSize = 2130904420;
        public static final int sl_rightImageSrc = 2130904421;
        public static final int sl_rightText = 2130904422;
        public static final int sl_rightTextBg = 2130904423;
        public static final int sl_rightTextBgColor = 2130904424;
        public static final int sl_rightTextBold = 2130904425;
        public static final int sl_rightTextColor = 2130904426;
        public static final int sl_rightTextHeight = 2130904427;
        public static final int sl_rightTextSize = 2130904428;
        public static final int sl_rightTextWidth = 2130904429;
        public static final int sl_searchIcon = 2130904430;
        public static final int sl_searchIconPosition = 2130904431;
        public static final int sl_searchIconSize = 2130904432;
        public static final int sl_searchIconSpace = 2130904433;
        public static final int sl_showClearIconWhenEmpty = 2130904434;
        public static final int sl_showSearchIcon = 2130904435;
        public static final int sl_textColor = 2130904436;
        public static final int sl_textSize = 2130904437;
        public static final int sll_background = 2130904439;
        public static final int sll_bottomLeftCorner = 2130904440;
        public static final int sll_bottomLineColor = 2130904441;
        public static final int sll_bottomRightCorner = 2130904442;
        public static final int sll_corner = 2130904443;
        public static final int sll_enableRipple = 2130904444;
        public static final int sll_gradientCenterColor = 2130904445;
        public static final int sll_gradientEndColor = 2130904446;
        public static final int sll_gradientOrientation = 2130904447;
        public static final int sll_gradientStartColor = 2130904448;
        public static final int sll_lineSize = 2130904449;
        public static final int sll_rippleColor = 2130904450;
        public static final int sll_shadowColor = 2130904451;
        public static final int sll_shadowSize = 2130904452;
        public static final int sll_solid = 2130904453;
        public static final int sll_stroke = 2130904454;
        public static final int sll_strokeWidth = 2130904455;
        public static final int sll_topLeftCorner = 2130904456;
        public static final int sll_topLineColor = 2130904457;
        public static final int sll_topRightCorner = 2130904458;
        /**
         * smoothScroll is the only entry in R$styleable.BottomBarLayout, so its index there is always
         * 0.
         */
        public static final int smoothScroll = 2130904459;
        public static final int spanCount = 2130904463;
        public static final int srl_background = 2130904537;
        public static final int srl_bottomLeftCorner = 2130904538;
        public static final int srl_bottomLineColor = 2130904539;
        public static final int srl_bottomRightCorner = 2130904540;
        public static final int srl_corner = 2130904541;
        public static final int srl_enableRipple = 2130904542;
        public static final int srl_gradientCenterColor = 2130904543;
        public static final int srl_gradientEndColor = 2130904544;
        public static final int srl_gradientOrientation = 2130904545;
        public static final int srl_gradientStartColor = 2130904546;
        public static final int srl_lineSize = 2130904547;
        public static final int srl_rippleColor = 2130904548;
        public static final int srl_shadowColor = 2130904549;
        public static final int srl_shadowSize = 2130904550;
        public static final int srl_solid = 2130904551;
        public static final int srl_stroke = 2130904552;
        public static final int srl_strokeWidth = 2130904553;
        public static final int srl_topLeftCorner = 2130904554;
        public static final int srl_topLineColor = 2130904555;
        public static final int srl_topRightCorner = 2130904556;
        public static final int stv_background = 2130904577;
        public static final int stv_bottomLeftCorner = 2130904578;
        public static final int stv_bottomLineColor = 2130904579;
        public static final int stv_bottomRightCorner = 2130904580;
        public static final int stv_corner = 2130904581;
        public static final int stv_drawableHeight = 2130904582;
        public static final int stv_drawableSize = 2130904583;
        public static final int stv_drawableWidth = 2130904584;
        public static final int stv_enableRipple = 2130904585;
        public static final int stv_gradientCenterColor = 2130904586;
        public static final int stv_gradientEndColor = 2130904587;
        public static final int stv_gradientOrientation = 2130904588;
        public static final int stv_gradientStartColor = 2130904589;
        public static final int stv_lineSize = 2130904590;
        public static final int stv_rippleColor = 2130904591;
        public static final int stv_shadowColor = 2130904592;
        public static final int stv_shadowSize = 2130904593;
        public static final int stv_solid = 2130904594;
        public static final int stv_stroke = 2130904595;
        public static final int stv_strokeWidth = 2130904596;
        public static final int stv_topLeftCorner = 2130904597;
        public static final int stv_topLineColor = 2130904598;
        public static final int stv_topRightCorner = 2130904599;
        public static final int stv_typefacePath = 2130904600;
        /**
         * The tb_ attributes fill R$styleable.TabBar. tb_iconHeight, 2130904650, is at index 0, and
         * tb_typefacePath, 2130904667, is at index 17.
         */
        public static final int tb_iconHeight = 2130904650;
        public static final int tb_iconPosition = 2130904651;
        public static final int tb_iconSize = 2130904652;
        public static final int tb_iconSpace = 2130904653;
        public static final int tb_iconWidth = 2130904654;
        public static final int tb_isSelectBold = 2130904655;
        public static final int tb_normalBgColor = 2130904656;
        public static final int tb_normalColor = 2130904657;
        public static final int tb_normalTextSize = 2130904658;
        public static final int tb_selectTextSize = 2130904659;
        public static final int tb_selectedBgColor = 2130904660;
        public static final int tb_selectedColor = 2130904661;
        public static final int tb_tabHeight = 2130904662;
        public static final int tb_tabPadding = 2130904663;
        public static final int tb_tabSpace = 2130904664;
        public static final int tb_tabWidthEqual = 2130904665;
        public static final int tb_textSize = 2130904666;
        public static final int tb_typefacePath = 2130904667;
        public static final int textColorNormal = 2130904715;
        public static final int textColorSelected = 2130904717;
        public static final int title = 2130904759;
        public static final int titleAlignLeft = 2130904760;
        public static final int titleBold = 2130904761;
        public static final int titleColor = 2130904764;
        public static final int titleSize = 2130904773;
        public static final int touchDrawable = 2130904788;
        public static final int unreadTextBg = 2130904825;
        public static final int unreadTextColor = 2130904826;
        public static final int unreadTextSize = 2130904827;
        public static final int unreadThreshold = 2130904828;
        public static final int vSpace = 2130904832;
        /**
         * The vcb_ and vci_ IDs are contiguous, 2130904834 to 2130904847. They are nonetheless split
         * between VerifyCodeButton, indices 0 to 4, and VerifyCodeInput, indices 0 to 8.
         */
        public static final int vcb_alphaWhenCountDown = 2130904834;
        public static final int vcb_countDownText = 2130904835;
        public static final int vcb_defText = 2130904836;
        public static final int vcb_resendDuration = 2130904837;
        public static final int vcb_resendText = 2130904838;
        public static final int vci_corner = 2130904839;
        public static final int vci_count = 2130904840;
        public static final int vci_focusBorder = 2130904841;
        public static final int vci_observerClipboard = 2130904842;
        public static final int vci_size = 2130904843;
        public static final int vci_solid = 2130904844;
        public static final int vci_space = 2130904845;
        public static final int vci_textColor = 2130904846;
        public static final int vci_textSize = 2130904847;

        /**
         * The private constructor keeps this constants-only holder from being instantiated.
         */
        private attr() {
        }
    }

    /**
     * Holds color resource IDs. Use them through the resource system to get the actual color values.
     */
    public static final class color {
        public static final int bbl_999999 = 2131034152;
        public static final int bbl_ff0000 = 2131034153;
        public static final int c_fb = 2131034163;
        public static final int white = 2131034812;

        /**
         * The private constructor prevents instances; only the static fields are used.
         */
        private color() {
        }
    }

    /**
     * Holds drawable resource IDs for this library's backgrounds and shapes.
     */
    public static final class drawable {
        public static final int mf_toast_bg = 2131165401;
        public static final int shape_msg = 2131165492;
        public static final int shape_notify_point = 2131165493;
        public static final int shape_unread = 2131165494;

        /**
         * The private constructor prevents instances of this constants holder.
         */
        private drawable() {
        }
    }

    /**
     * Holds view and enum-value IDs. Code that looks up a view by one of these IDs needs a layout that
     * declares the matching ID.
     */
    public static final class id {
        /**
         * These eight direction names share the naming of gradientOrientation values. As IDs they are
         * plain integers, unrelated to the index an orientation attribute stores.
         */
        public static final int BL_TR = 2131230721;
        public static final int BOTTOM_TOP = 2131230724;
        public static final int BR_TL = 2131230725;
        public static final int LEFT_RIGHT = 2131230734;
        public static final int RIGHT_LEFT = 2131230738;
        public static final int TL_BR = 2131230745;
        public static final int TOP_BOTTOM = 2131230746;
        public static final int TR_BL = 2131230749;
        public static final int bottom = 2131230850;
        public static final int center = 2131230888;
        public static final int close = 2131230911;
        public static final int emptyStatusTextView = 2131230983;
        public static final int image = 2131231060;
        public static final int ivLeftImage = 2131231109;
        public static final int ivNoData = 2131231115;
        public static final int ivRightImage = 2131231120;
        public static final int ivRightImage2 = 2131231121;
        public static final int ivRightImage3 = 2131231122;
        public static final int iv_icon = 2131231128;
        public static final int left = 2131231151;
        public static final int lottieView = 2131231212;
        public static final int right = 2131231403;
        public static final int tvLeftText = 2131231597;
        public static final int tvMsg = 2131231602;
        public static final int tvRightText = 2131231615;
        public static final int tvTitle = 2131231622;
        /**
         * The order of these fields does not follow their numeric values; top has a smaller ID than
         * tvLeftText. Never rely on field order to infer an ID.
         */
        public static final int top = 2131231555;
        public static final int tv_msg = 2131231637;
        public static final int tv_point = 2131231639;
        public static final int tv_text = 2131231642;
        public static final int tv_unred_num = 2131231645;
        public static final int webViewParent = 2131231683;

        /**
         * The private constructor prevents instances of this constants holder.
         */
        private id() {
        }
    }

    /**
     * Holds layout resource IDs. Inflating one yields the views whose IDs appear in R$id.
     */
    public static final class layout {
        public static final int item_bottom_bar = 2131427436;
        public static final int mf_activity_web = 2131427472;
        public static final int mf_adapter_image_uploader = 2131427473;
        public static final int mf_titlebar = 2131427474;
        public static final int state_empty_layout = 2131427546;
        public static final int wx_progress_dialog = 2131427573;

        /**
         * The private constructor prevents instances of this constants holder.
         */
        private layout() {
        }
    }

    /**
     * Holds mipmap image resource IDs. ImageUploader's addImageRes and delImageRes attributes can
     * point at images like mf_ic_add_image and mf_ic_image_del.
     */
    public static final class mipmap {
        public static final int img_zwhy = 2131558401;
        public static final int mf_ic_add_image = 2131558402;
        public static final int mf_ic_image_del = 2131558403;
        public static final int mr_tx = 2131558404;

        /**
         * The private constructor prevents instances of this constants holder.
         */
        private mipmap() {
        }
    }

    /**
     * Each int[] here lists the attribute IDs for one custom view. The matching Name_attr constants
     * are positions in that array, and so in the TypedArray it produces.
     */
    public static final class styleable {
        /**
         * An index constant must equal the position of its attribute in the array.
         * BottomBarItem_lottieJson is 9, and element 9 of BottomBarItem is 2130904030, which is
         * R$attr.lottieJson. Reordering either side makes reads return another attribute's value.
         */
        public static final int BottomBarItem_iconHeight = 0;
        public static final int BottomBarItem_iconNormal = 1;
        public static final int BottomBarItem_iconSelected = 2;
        public static final int BottomBarItem_iconWidth = 3;
        public static final int BottomBarItem_itemMarginTop = 4;
        public static final int BottomBarItem_itemPadding = 5;
        public static final int BottomBarItem_itemText = 6;
        public static final int BottomBarItem_itemTextBold = 7;
        public static final int BottomBarItem_itemTextSize = 8;
        public static final int BottomBarItem_lottieJson = 9;
        public static final int BottomBarItem_msgTextBg = 10;
        public static final int BottomBarItem_msgTextColor = 11;
        public static final int BottomBarItem_msgTextSize = 12;
        public static final int BottomBarItem_notifyPointBg = 13;
        public static final int BottomBarItem_openTouchBg = 14;
        public static final int BottomBarItem_textColorNormal = 15;
        public static final int BottomBarItem_textColorSelected = 16;
        public static final int BottomBarItem_touchDrawable = 17;
        public static final int BottomBarItem_unreadTextBg = 18;
        public static final int BottomBarItem_unreadTextColor = 19;
        public static final int BottomBarItem_unreadTextSize = 20;
        public static final int BottomBarItem_unreadThreshold = 21;
        /**
         * The values are in ascending order, as the framework expects for styleable arrays. The array
         * has 22 entries, matching indices 0 to 21; an index of 22 or more would be out of range.
         */
        public static final int[] BottomBarItem = {2130903838, 2130903839, 2130903841, 2130903846, 2130903877, 2130903880, 2130903894, 2130903898, 2130903900, 2130904030, 2130904151, 2130904152, 2130904153, 2130904190, 2130904200, 2130904715, 2130904717, 2130904788, 2130904825, 2130904826, 2130904827, 2130904828};
        public static final int BottomBarLayout_smoothScroll = 0;
        /**
         * This array has a single element, so BottomBarLayout_smoothScroll is 0.
         */
        public static final int[] BottomBarLayout = {2130904459};
        public static final int FormField_ff_fieldText = 0;
        public static final int FormField_ff_fieldTextBold = 1;
        public static final int FormField_ff_fieldTextColor = 2;
        public static final int FormField_ff_fieldTextSize = 3;
        public static final int FormField_ff_hint = 4;
        public static final int FormField_ff_hintColor = 5;
        public static final int FormField_ff_inputMaxLength = 6;
        public static final int FormField_ff_inputMaxLines = 7;
        public static final int FormField_ff_inputText = 8;
        public static final int FormField_ff_inputTextColor = 9;
        public static final int FormField_ff_inputTextSize = 10;
        public static final int FormField_ff_required = 11;
        public static final int FormField_ff_requiredColor = 12;
        /**
         * The 13 entries match FormField indices 0 to 12.
         */
        public static final int[] FormField = {2130903735, 2130903736, 2130903737, 2130903738, 2130903739, 2130903740, 2130903741, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746, 2130903747};
        public static final int ImageUploader_addImageRes = 0;
        public static final int ImageUploader_delImageMargin = 1;
        public static final int ImageUploader_delImageRes = 2;
        public static final int ImageUploader_hSpace = 3;
        public static final int ImageUploader_imageRadius = 4;
        public static final int ImageUploader_maxImages = 5;
        public static final int ImageUploader_spanCount = 6;
        public static final int ImageUploader_vSpace = 7;
        /**
         * The 8 entries match ImageUploader indices 0 to 7. hSpace and vSpace are not adjacent in
         * R$attr, but here they sit at positions 3 and 7 because the array is ordered by ID.
         */
        public static final int[] ImageUploader = {2130903079, 2130903640, 2130903641, 2130903813, 2130903853, 2130904092, 2130904463, 2130904832};
        public static final int MarqueeLayout_ml_duration = 0;
        public static final int MarqueeLayout_ml_enableFadeEdge = 1;
        public static final int MarqueeLayout_ml_loop = 2;
        public static final int MarqueeLayout_ml_scrollDelay = 3;
        public static final int MarqueeLayout_ml_speed = 4;
        /**
         * The 5 entries match MarqueeLayout indices 0 to 4.
         */
        public static final int[] MarqueeLayout = {2130904111, 2130904112, 2130904113, 2130904114, 2130904115};
        public static final int MarqueeTextView_mtv_duration = 0;
        public static final int MarqueeTextView_mtv_enableFadeEdge = 1;
        public static final int MarqueeTextView_mtv_letterSpacing = 2;
        public static final int MarqueeTextView_mtv_loop = 3;
        public static final int MarqueeTextView_mtv_maxDuration = 4;
        public static final int MarqueeTextView_mtv_maxWidth = 5;
        public static final int MarqueeTextView_mtv_scrollDelay = 6;
        public static final int MarqueeTextView_mtv_speed = 7;
        public static final int MarqueeTextView_mtv_text = 8;
        public static final int MarqueeTextView_mtv_textAlign = 9;
        public static final int MarqueeTextView_mtv_textBold = 10;
        public static final int MarqueeTextView_mtv_textColor = 11;
        public static final int MarqueeTextView_mtv_textSize = 12;
        public static final int MarqueeTextView_mtv_typefacePath = 13;
        /**
         * The 14 entries match MarqueeTextView indices 0 to 13.
         */
        public static final int[] MarqueeTextView = {2130904154, 2130904155, 2130904156, 2130904157, 2130904158, 2130904159, 2130904160, 2130904161, 2130904162, 2130904163, 2130904164, 2130904165, 2130904166, 2130904167};
        public static final int NumberEditLayout_nel_hint = 0;
        public static final int NumberEditLayout_nel_hintColor = 1;
        public static final int NumberEditLayout_nel_inputBgColor = 2;
        public static final int NumberEditLayout_nel_inputCorner = 3;
        public static final int NumberEditLayout_nel_inputPadding = 4;
        public static final int NumberEditLayout_nel_inputTextColor = 5;
        public static final int NumberEditLayout_nel_inputTextSize = 6;
        public static final int NumberEditLayout_nel_maxTextNumber = 7;
        public static final int NumberEditLayout_nel_numberTextColor = 8;
        public static final int NumberEditLayout_nel_numberTextSize = 9;
        public static final int NumberEditLayout_nel_numberTopSpace = 10;
        /**
         * The 11 entries match NumberEditLayout indices 0 to 10.
         */
        public static final int[] NumberEditLayout = {2130904175, 2130904176, 2130904177, 2130904178, 2130904179, 2130904180, 2130904181, 2130904182, 2130904183, 2130904184, 2130904185};
        /**
         * These indices use the riv_ prefix like RoundImageView, but they index only this 4-entry
         * array. Passing one to a RoundImageView TypedArray would read an unrelated attribute.
         */
        public static final int RatioImageView_riv_expandWidth = 0;
        public static final int RatioImageView_riv_limitHeight = 1;
        public static final int RatioImageView_riv_limitWidth = 2;
        public static final int RatioImageView_riv_ratio = 3;
        /**
         * Entry 0 here is 2130904289 (riv_expandWidth) and entry 3 is 2130904299 (riv_ratio). Only
         * attributes declared for this view appear, so the array skips the RoundImageView IDs in
         * between.
         */
        public static final int[] RatioImageView = {2130904289, 2130904294, 2130904295, 2130904299};
        public static final int RoundImageView_riv_border_color = 0;
        public static final int RoundImageView_riv_border_width = 1;
        public static final int RoundImageView_riv_bottom_left_radius = 2;
        public static final int RoundImageView_riv_bottom_right_radius = 3;
        public static final int RoundImageView_riv_corner_radius = 4;
        public static final int RoundImageView_riv_inner_border_color = 5;
        public static final int RoundImageView_riv_inner_border_width = 6;
        public static final int RoundImageView_riv_is_circle = 7;
        public static final int RoundImageView_riv_is_cover_src = 8;
        public static final int RoundImageView_riv_mask_color = 9;
        public static final int RoundImageView_riv_top_left_radius = 10;
        public static final int RoundImageView_riv_top_right_radius = 11;
        /**
         * The 12 entries match indices 0 to 11. The IDs jump from 2130904284 to 2130904290 because
         * RatioImageView's riv_expandWidth lies between them.
         */
        public static final int[] RoundImageView = {2130904280, 2130904281, 2130904282, 2130904283, 2130904284, 2130904290, 2130904291, 2130904292, 2130904293, 2130904296, 2130904303, 2130904304};
        /**
         * This is the search-box part of the sl_ attributes. These indices apply only to the
         * SearchLayout array, not to SuperLayout.
         */
        public static final int SearchLayout_sl_clearIcon = 0;
        public static final int SearchLayout_sl_clearIconSize = 1;
        public static final int SearchLayout_sl_hint = 2;
        public static final int SearchLayout_sl_hintColor = 3;
        public static final int SearchLayout_sl_searchIcon = 4;
        public static final int SearchLayout_sl_searchIconPosition = 5;
        public static final int SearchLayout_sl_searchIconSize = 6;
        public static final int SearchLayout_sl_searchIconSpace = 7;
        public static final int SearchLayout_sl_showClearIconWhenEmpty = 8;
        public static final int SearchLayout_sl_showSearchIcon = 9;
        public static final int SearchLayout_sl_textColor = 10;
        public static final int SearchLayout_sl_textSize = 11;
        /**
         * The 12 entries, 2130904398 to 2130904437 with a gap, match SearchLayout indices 0 to 11.
         */
        public static final int[] SearchLayout = {2130904398, 2130904399, 2130904400, 2130904401, 2130904430, 2130904431, 2130904432, 2130904433, 2130904434, 2130904435, 2130904436, 2130904437};
        public static final int ShapeEditText_set_bottomLineColor = 0;
        public static final int ShapeEditText_set_corner = 1;
        public static final int ShapeEditText_set_drawableHeight = 2;
        public static final int ShapeEditText_set_drawableSize = 3;
        public static final int ShapeEditText_set_drawableWidth = 4;
        public static final int ShapeEditText_set_enableRipple = 5;
        public static final int ShapeEditText_set_gradientCenterColor = 6;
        public static final int ShapeEditText_set_gradientEndColor = 7;
        public static final int ShapeEditText_set_gradientOrientation = 8;
        public static final int ShapeEditText_set_gradientStartColor = 9;
        public static final int ShapeEditText_set_lineSize = 10;
        public static final int ShapeEditText_set_rippleColor = 11;
        public static final int ShapeEditText_set_solid = 12;
        public static final int ShapeEditText_set_stroke = 13;
        public static final int ShapeEditText_set_strokeWidth = 14;
        public static final int ShapeEditText_set_topLineColor = 15;
        public static final int ShapeEditText_set_typefacePath = 16;
        /**
         * The 17 entries match ShapeEditText indices 0 to 16. Unlike the other shape sets, this one
         * has no background, shadow or per-corner attributes.
         */
        public static final int[] ShapeEditText = {2130904323, 2130904324, 2130904325, 2130904326, 2130904327, 2130904328, 2130904329, 2130904330, 2130904331, 2130904332, 2130904333, 2130904334, 2130904335, 2130904336, 2130904337, 2130904338, 2130904339};
        public static final int ShapeFrameLayout_sfl_background = 0;
        public static final int ShapeFrameLayout_sfl_bottomLeftCorner = 1;
        public static final int ShapeFrameLayout_sfl_bottomLineColor = 2;
        public static final int ShapeFrameLayout_sfl_bottomRightCorner = 3;
        public static final int ShapeFrameLayout_sfl_corner = 4;
        public static final int ShapeFrameLayout_sfl_enableRipple = 5;
        public static final int ShapeFrameLayout_sfl_gradientCenterColor = 6;
        public static final int ShapeFrameLayout_sfl_gradientEndColor = 7;
        public static final int ShapeFrameLayout_sfl_gradientOrientation = 8;
        public static final int ShapeFrameLayout_sfl_gradientStartColor = 9;
        public static final int ShapeFrameLayout_sfl_lineSize = 10;
        public static final int ShapeFrameLayout_sfl_rippleColor = 11;
        public static final int ShapeFrameLayout_sfl_shadowColor = 12;
        public static final int ShapeFrameLayout_sfl_shadowSize = 13;
        public static final int ShapeFrameLayout_sfl_solid = 14;
        public static final int ShapeFrameLayout_sfl_stroke = 15;
        public static final int ShapeFrameLayout_sfl_strokeWidth = 16;
        public static final int ShapeFrameLayout_sfl_topLeftCorner = 17;
        public static final int ShapeFrameLayout_sfl_topLineColor = 18;
        public static final int ShapeFrameLayout_sfl_topRightCorner = 19;
        /**
         * The 20 entries match indices 0 to 19. ShapeLinearLayout and ShapeRelativeLayout use the same
         * layout of indices, so index 14 is solid in all three.
         */
        public static final int[] ShapeFrameLayout = {2130904341, 2130904342, 2130904343, 2130904344, 2130904345, 2130904346, 2130904347, 2130904348, 2130904349, 2130904350, 2130904351, 2130904352, 2130904353, 2130904354, 2130904355, 2130904356, 2130904357, 2130904358, 2130904359, 2130904360};
        public static final int ShapeImageView_siv_corner = 0;
        public static final int ShapeImageView_siv_enableRipple = 1;
        public static final int ShapeImageView_siv_gradientCenterColor = 2;
        public static final int ShapeImageView_siv_gradientEndColor = 3;
        public static final int ShapeImageView_siv_gradientOrientation = 4;
        public static final int ShapeImageView_siv_gradientStartColor = 5;
        public static final int ShapeImageView_siv_rippleColor = 6;
        public static final int ShapeImageView_siv_solid = 7;
        public static final int ShapeImageView_siv_stroke = 8;
        public static final int ShapeImageView_siv_strokeWidth = 9;
        /**
         * The 10 entries match ShapeImageView indices 0 to 9. This set has no line, shadow or
         * background attributes.
         */
        public static final int[] ShapeImageView = {2130904382, 2130904383, 2130904384, 2130904385, 2130904386, 2130904387, 2130904388, 2130904389, 2130904390, 2130904391};
        public static final int ShapeLinearLayout_sll_background = 0;
        public static final int ShapeLinearLayout_sll_bottomLeftCorner = 1;
        public static final int ShapeLinearLayout_sll_bottomLineColor = 2;
        public static final int ShapeLinearLayout_sll_bottomRightCorner = 3;
        public static final int ShapeLinearLayout_sll_corner = 4;
        public static final int ShapeLinearLayout_sll_enableRipple = 5;
        public static final int ShapeLinearLayout_sll_gradientCenterColor = 6;
        public static final int ShapeLinearLayout_sll_gradientEndColor = 7;
        public static final int ShapeLinearLayout_sll_gradientOrientation = 8;
        public static final int ShapeLinearLayout_sll_gradientStartColor = 9;
        public static final int ShapeLinearLayout_sll_lineSize = 10;
        public static final int ShapeLinearLayout_sll_rippleColor = 11;
        public static final int ShapeLinearLayout_sll_shadowColor = 12;
        public static final int ShapeLinearLayout_sll_shadowSize = 13;
        public static final int ShapeLinearLayout_sll_solid = 14;
        public static final int ShapeLinearLayout_sll_stroke = 15;
        public static final int ShapeLinearLayout_sll_strokeWidth = 16;
        public static final int ShapeLinearLayout_sll_topLeftCorner = 17;
        public static final int ShapeLinearLayout_sll_topLineColor = 18;
        public static final int ShapeLinearLayout_sll_topRightCorner = 19;
        /**
         * The 20 entries match ShapeLinearLayout indices 0 to 19.
         */
        public static final int[] ShapeLinearLayout = {2130904439, 2130904440, 2130904441, 2130904442, 2130904443, 2130904444, 2130904445, 2130904446, 2130904447, 2130904448, 2130904449, 2130904450, 2130904451, 2130904452, 2130904453, 2130904454, 2130904455, 2130904456, 2130904457, 2130904458};
        public static final int ShapeRelativeLayout_srl_background = 0;
        public static final int ShapeRelativeLayout_srl_bottomLeftCorner = 1;
        public static final int ShapeRelativeLayout_srl_bottomLineColor = 2;
        public static final int ShapeRelativeLayout_srl_bottomRightCorner = 3;
        public static final int ShapeRelativeLayout_srl_corner = 4;
        public static final int ShapeRelativeLayout_srl_enableRipple = 5;
        public static final int ShapeRelativeLayout_srl_gradientCenterColor = 6;
        public static final int ShapeRelativeLayout_srl_gradientEndColor = 7;
        public static final int ShapeRelativeLayout_srl_gradientOrientation = 8;
        public static final int ShapeRelativeLayout_srl_gradientStartColor = 9;
        public static final int ShapeRelativeLayout_srl_lineSize = 10;
        public static final int ShapeRelativeLayout_srl_rippleColor = 11;
        public static final int ShapeRelativeLayout_srl_shadowColor = 12;
        public static final int ShapeRelativeLayout_srl_shadowSize = 13;
        public static final int ShapeRelativeLayout_srl_solid = 14;
        public static final int ShapeRelativeLayout_srl_stroke = 15;
        public static final int ShapeRelativeLayout_srl_strokeWidth = 16;
        public static final int ShapeRelativeLayout_srl_topLeftCorner = 17;
        public static final int ShapeRelativeLayout_srl_topLineColor = 18;
        public static final int ShapeRelativeLayout_srl_topRightCorner = 19;
        /**
         * The 20 entries match ShapeRelativeLayout indices 0 to 19.
         */
        public static final int[] ShapeRelativeLayout = {2130904537, 2130904538, 2130904539, 2130904540, 2130904541, 2130904542, 2130904543, 2130904544, 2130904545, 2130904546, 2130904547, 2130904548, 2130904549, 2130904550, 2130904551, 2130904552, 2130904553, 2130904554, 2130904555, 2130904556};
        /**
         * The extra drawable-size attributes shift later indices. stv_enableRipple is 8 here but 5 in
         * the frame, linear and relative layout sets, so these indices must not be mixed across views.
         */
        public static final int ShapeTextView_stv_background = 0;
        public static final int ShapeTextView_stv_bottomLeftCorner = 1;
        public static final int ShapeTextView_stv_bottomLineColor = 2;
        public static final int ShapeTextView_stv_bottomRightCorner = 3;
        public static final int ShapeTextView_stv_corner = 4;
        public static final int ShapeTextView_stv_drawableHeight = 5;
        public static final int ShapeTextView_stv_drawableSize = 6;
        public static final int ShapeTextView_stv_drawableWidth = 7;
        public static final int ShapeTextView_stv_enableRipple = 8;
        public static final int ShapeTextView_stv_gradientCenterColor = 9;
        public static final int ShapeTextView_stv_gradientEndColor = 10;
        public static final int ShapeTextView_stv_gradientOrientation = 11;
        public static final int ShapeTextView_stv_gradientStartColor = 12;
        public static final int ShapeTextView_stv_lineSize = 13;
        public static final int ShapeTextView_stv_rippleColor = 14;
        public static final int ShapeTextView_stv_shadowColor = 15;
        public static final int ShapeTextView_stv_shadowSize = 16;
        public static final int ShapeTextView_stv_solid = 17;
        public static final int ShapeTextView_stv_stroke = 18;
        public static final int ShapeTextView_stv_strokeWidth = 19;
        public static final int ShapeTextView_stv_topLeftCorner = 20;
        public static final int ShapeTextView_stv_topLineColor = 21;
        public static final int ShapeTextView_stv_topRightCorner = 22;
        public static final int ShapeTextView_stv_typefacePath = 23;
        /**
         * The 24 entries match ShapeTextView indices 0 to 23.
         */
        public static final int[] ShapeTextView = {2130904577, 2130904578, 2130904579, 2130904580, 2130904581, 2130904582, 2130904583, 2130904584, 2130904585, 2130904586, 2130904587, 2130904588, 2130904589, 2130904590, 2130904591, 2130904592, 2130904593, 2130904594, 2130904595, 2130904596, 2130904597, 2130904598, 2130904599, 2130904600};
        /**
         * This is the row-layout part of the sl_ attributes. It is separate from SearchLayout, even
         * though both use the sl_ prefix.
         */
        public static final int SuperLayout_sl_centerText = 0;
        public static final int SuperLayout_sl_centerTextBg = 1;
        public static final int SuperLayout_sl_centerTextBold = 2;
        public static final int SuperLayout_sl_centerTextColor = 3;
        public static final int SuperLayout_sl_centerTextSize = 4;
        public static final int SuperLayout_sl_leftImageSize = 5;
        public static final int SuperLayout_sl_leftImageSrc = 6;
        public static final int SuperLayout_sl_leftSubText = 7;
        public static final int SuperLayout_sl_leftSubTextColor = 8;
        public static final int SuperLayout_sl_leftSubTextSize = 9;
        public static final int SuperLayout_sl_leftText = 10;
        public static final int SuperLayout_sl_leftTextBold = 11;
        public static final int SuperLayout_sl_leftTextColor = 12;
        public static final int SuperLayout_sl_leftTextMarginBottom = 13;
        public static final int SuperLayout_sl_leftTextMarginLeft = 14;
        public static final int SuperLayout_sl_leftTextMarginRight = 15;
        public static final int SuperLayout_sl_leftTextMarginTop = 16;
        public static final int SuperLayout_sl_leftTextSize = 17;
        public static final int SuperLayout_sl_rightImage2Height = 18;
        public static final int SuperLayout_sl_rightImage2MarginLeft = 19;
        public static final int SuperLayout_sl_rightImage2Src = 20;
        public static final int SuperLayout_sl_rightImage2Width = 21;
        public static final int SuperLayout_sl_rightImageMarginLeft = 22;
        public static final int SuperLayout_sl_rightImageSize = 23;
        public static final int SuperLayout_sl_rightImageSrc = 24;
        public static final int SuperLayout_sl_rightText = 25;
        public static final int SuperLayout_sl_rightTextBg = 26;
        public static final int SuperLayout_sl_rightTextBgColor = 27;
        public static final int SuperLayout_sl_rightTextBold = 28;
        public static final int SuperLayout_sl_rightTextColor = 29;
        public static final int SuperLayout_sl_rightTextHeight = 30;
        public static final int SuperLayout_sl_rightTextSize = 31;
        public static final int SuperLayout_sl_rightTextWidth = 32;
        /**
         * The 33 entries match SuperLayout indices 0 to 32. The IDs skip 2130904398 to 2130904401,
         * which belong to SearchLayout.
         */
        public static final int[] SuperLayout = {2130904393, 2130904394, 2130904395, 2130904396, 2130904397, 2130904402, 2130904403, 2130904404, 2130904405, 2130904406, 2130904407, 2130904408, 2130904409, 2130904410, 2130904411, 2130904412, 2130904413, 2130904414, 2130904415, 2130904416, 2130904417, 2130904418, 2130904419, 2130904420, 2130904421, 2130904422, 2130904423, 2130904424, 2130904425, 2130904426, 2130904427, 2130904428, 2130904429};
        public static final int TabBar_tb_iconHeight = 0;
        public static final int TabBar_tb_iconPosition = 1;
        public static final int TabBar_tb_iconSize = 2;
        public static final int TabBar_tb_iconSpace = 3;
        public static final int TabBar_tb_iconWidth = 4;
        public static final int TabBar_tb_isSelectBold = 5;
        public static final int TabBar_tb_normalBgColor = 6;
        public static final int TabBar_tb_normalColor = 7;
        public static final int TabBar_tb_normalTextSize = 8;
        public static final int TabBar_tb_selectTextSize = 9;
        public static final int TabBar_tb_selectedBgColor = 10;
        public static final int TabBar_tb_selectedColor = 11;
        public static final int TabBar_tb_tabHeight = 12;
        public static final int TabBar_tb_tabPadding = 13;
        public static final int TabBar_tb_tabSpace = 14;
        public static final int TabBar_tb_tabWidthEqual = 15;
        public static final int TabBar_tb_textSize = 16;
        public static final int TabBar_tb_typefacePath = 17;
        /**
         * The 18 entries match TabBar indices 0 to 17.
         */
        public static final int[] TabBar = {2130904650, 2130904651, 2130904652, 2130904653, 2130904654, 2130904655, 2130904656, 2130904657, 2130904658, 2130904659, 2130904660, 2130904661, 2130904662, 2130904663, 2130904664, 2130904665, 2130904666, 2130904667};
        /**
         * bottomLine has the lowest ID in this set, so it takes index 0. Its position is set by ID
         * order, not by grouping with related names.
         */
        public static final int TitleBar_bottomLine = 0;
        public static final int TitleBar_leftImagePadding = 1;
        public static final int TitleBar_leftImageSrc = 2;
        public static final int TitleBar_leftText = 3;
        public static final int TitleBar_leftTextColor = 4;
        public static final int TitleBar_leftTextDrawable = 5;
        public static final int TitleBar_leftTextDrawableSize = 6;
        public static final int TitleBar_leftTextSize = 7;
        public static final int TitleBar_rightImage2Padding = 8;
        public static final int TitleBar_rightImage2Src = 9;
        public static final int TitleBar_rightImage3Padding = 10;
        public static final int TitleBar_rightImage3Src = 11;
        public static final int TitleBar_rightImagePadding = 12;
        public static final int TitleBar_rightImageSrc = 13;
        public static final int TitleBar_rightText = 14;
        public static final int TitleBar_rightTextBold = 15;
        public static final int TitleBar_rightTextColor = 16;
        public static final int TitleBar_rightTextSize = 17;
        public static final int TitleBar_title = 18;
        public static final int TitleBar_titleAlignLeft = 19;
        public static final int TitleBar_titleBold = 20;
        public static final int TitleBar_titleColor = 21;
        public static final int TitleBar_titleSize = 22;
        /**
         * The 23 entries match TitleBar indices 0 to 22.
         */
        public static final int[] TitleBar = {2130903423, 2130903996, 2130903997, 2130903998, 2130903999, 2130904000, 2130904001, 2130904002, 2130904269, 2130904270, 2130904271, 2130904272, 2130904273, 2130904274, 2130904275, 2130904276, 2130904277, 2130904278, 2130904759, 2130904760, 2130904761, 2130904764, 2130904773};
        public static final int VerifyCodeButton_vcb_alphaWhenCountDown = 0;
        public static final int VerifyCodeButton_vcb_countDownText = 1;
        public static final int VerifyCodeButton_vcb_defText = 2;
        public static final int VerifyCodeButton_vcb_resendDuration = 3;
        public static final int VerifyCodeButton_vcb_resendText = 4;
        /**
         * The 5 entries match VerifyCodeButton indices 0 to 4.
         */
        public static final int[] VerifyCodeButton = {2130904834, 2130904835, 2130904836, 2130904837, 2130904838};
        public static final int VerifyCodeInput_vci_corner = 0;
        public static final int VerifyCodeInput_vci_count = 1;
        public static final int VerifyCodeInput_vci_focusBorder = 2;
        public static final int VerifyCodeInput_vci_observerClipboard = 3;
        public static final int VerifyCodeInput_vci_size = 4;
        public static final int VerifyCodeInput_vci_solid = 5;
        public static final int VerifyCodeInput_vci_space = 6;
        public static final int VerifyCodeInput_vci_textColor = 7;
        public static final int VerifyCodeInput_vci_textSize = 8;
        /**
         * The 9 entries match VerifyCodeInput indices 0 to 8.
         */
        public static final int[] VerifyCodeInput = {2130904839, 2130904840, 2130904841, 2130904842, 2130904843, 2130904844, 2130904845, 2130904846, 2130904847};

        /**
         * The private constructor prevents instances of this constants holder.
         */
        private styleable() {
        }
    }

    private R() {
    }
}
