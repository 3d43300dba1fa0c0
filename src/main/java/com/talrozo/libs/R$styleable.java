package com.talrozo.libs;

/**
 * Each int[] here lists the attribute IDs for one custom view. The matching Name_attr constants
 * are positions in that array, and so in the TypedArray it produces.
 */
public final class R$styleable {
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
    private R$styleable() {
    }
}
