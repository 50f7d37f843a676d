package com.dk.mp.zjhy;

public final class R {

  public static final class styleable {
		/** Attributes that can be used with a CircleImageView. */
		public static final int[] CircleImageView = {
			0x7f010058, 0x7f010059
		};
		public static final int CircleImageView_border_color = 1;
		public static final int CircleImageView_border_width = 0;
		/** Attributes that can be used with a CircularProgressBar. */
		public static final int[] CircularProgressBar = {
			0x7f010050, 0x7f010051, 0x7f010052, 0x7f010053,
			0x7f010054, 0x7f010055, 0x7f010056, 0x7f010057
		};
		public static final int CircularProgressBar_cpbStyle = 0;
		public static final int CircularProgressBar_cpb_color = 1;
		public static final int CircularProgressBar_cpb_colors = 2;
		public static final int CircularProgressBar_cpb_max_sweep_angle = 5;
		public static final int CircularProgressBar_cpb_min_sweep_angle = 4;
		public static final int CircularProgressBar_cpb_rotation_speed = 7;
		public static final int CircularProgressBar_cpb_stroke_width = 3;
		public static final int CircularProgressBar_cpb_sweep_speed = 6;
		/** Attributes that can be used with an Emojicon. */
		public static final int[] Emojicon = {
			0x7f010000, 0x7f010001, 0x7f010002
		};
		public static final int Emojicon_emojiconSize = 0;
		public static final int Emojicon_emojiconTextLength = 2;
		public static final int Emojicon_emojiconTextStart = 1;
		/** Attributes that can be used with a FlowIndicator. */
		public static final int[] FlowIndicator = {
			0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011,
			0x7f010012, 0x7f010013
		};
		public static final int FlowIndicator_count = 0;
		public static final int FlowIndicator_point_normal_color = 4;
		public static final int FlowIndicator_point_radius = 5;
		public static final int FlowIndicator_point_seleted_color = 3;
		public static final int FlowIndicator_point_size = 2;
		public static final int FlowIndicator_space = 1;
		/** Attributes that can be used with a LockPatternView. */
		public static final int[] LockPatternView = {
			0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008,
			0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c,
			0x7f01000d
		};
		public static final int LockPatternView_arrowGreenUp = 7;
		public static final int LockPatternView_arrowRedUp = 8;
		public static final int LockPatternView_aspect = 0;
		public static final int LockPatternView_btnNormal = 2;
		public static final int LockPatternView_btnTouched = 3;
		public static final int LockPatternView_circleGreen = 5;
		public static final int LockPatternView_circleNormal = 4;
		public static final int LockPatternView_circleRed = 6;
		public static final int LockPatternView_line = 1;
		/** Attributes that can be used with a PullScrollView. */
		public static final int[] PullScrollView = {
			0x7f010033, 0x7f010034, 0x7f010035
		};
		public static final int PullScrollView_header = 0;
		public static final int PullScrollView_headerHeight = 1;
		public static final int PullScrollView_headerVisibleHeight = 2;
		/** Attributes that can be used with a PullToRefresh. */
		public static final int[] PullToRefresh = {
			0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017
		};
		public static final int PullToRefresh_adapterViewBackground = 0;
		public static final int PullToRefresh_headerBackground = 1;
		public static final int PullToRefresh_headerTextColor = 2;
		public static final int PullToRefresh_mode = 3;
		/** Attributes that can be used with a RoundAngleImageView.
		   @see #RoundAngleImageView_roundHeight
		   @see #RoundAngleImageView_roundWidth
		 */
		public static final int[] RoundAngleImageView = {
			0x7f010003, 0x7f010004
		};
		public static final int RoundAngleImageView_roundHeight = 1;
		public static final int RoundAngleImageView_roundWidth = 0;
		/** Attributes that can be used with a SlidingMenu.
		   @see #SlidingMenu_behindOffset
		   @see #SlidingMenu_behindScrollScale
		   @see #SlidingMenu_behindWidth
		   @see #SlidingMenu_fadeDegree
		   @see #SlidingMenu_fadeEnabled
		   @see #SlidingMenu_modee
		   @see #SlidingMenu_selectorDrawable
		   @see #SlidingMenu_selectorEnabled
		   @see #SlidingMenu_shadowDrawable
		   @see #SlidingMenu_shadowWidth
		   @see #SlidingMenu_touchModeAbove
		   @see #SlidingMenu_touchModeBehind
		   @see #SlidingMenu_viewAbove
		   @see #SlidingMenu_viewBehind
		 */
		public static final int[] SlidingMenu = {
			0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b,
			0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f,
			0x7f010020, 0x7f010021, 0x7f010022, 0x7f010023,
			0x7f010024, 0x7f010025
		};
		public static final int SlidingMenu_behindOffset = 3;
		public static final int SlidingMenu_behindScrollScale = 5;
		public static final int SlidingMenu_behindWidth = 4;
		public static final int SlidingMenu_fadeDegree = 11;
		public static final int SlidingMenu_fadeEnabled = 10;
		public static final int SlidingMenu_modee = 0;
		public static final int SlidingMenu_selectorDrawable = 13;
		public static final int SlidingMenu_selectorEnabled = 12;
		public static final int SlidingMenu_shadowDrawable = 8;
		public static final int SlidingMenu_shadowWidth = 9;
		public static final int SlidingMenu_touchModeAbove = 6;
		public static final int SlidingMenu_touchModeBehind = 7;
		public static final int SlidingMenu_viewAbove = 1;
		public static final int SlidingMenu_viewBehind = 2;
		/** Attributes that can be used with a ViewPagerIndicator.
		   @see #ViewPagerIndicator_vpiCirclePageIndicatorStyle
		   @see #ViewPagerIndicator_vpiIconPageIndicatorStyle
		   @see #ViewPagerIndicator_vpiLinePageIndicatorStyle
		   @see #ViewPagerIndicator_vpiTabPageIndicatorStyle
		   @see #ViewPagerIndicator_vpiTitlePageIndicatorStyle
		   @see #ViewPagerIndicator_vpiUnderlinePageIndicatorStyle
		 */
		public static final int[] ViewPagerIndicator = {
			0x7f010026, 0x7f010027, 0x7f010028, 0x7f010029,
			0x7f01002a, 0x7f01002b
		};
		public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
		public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
		public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
		public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 4;
		public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 3;
		public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;
		/** Attributes that can be used with a stl_SmartTabLayout.
		   @see #stl_SmartTabLayout_stl_clickable
		   @see #stl_SmartTabLayout_stl_customTabTextLayoutId
		   @see #stl_SmartTabLayout_stl_customTabTextViewId
		   @see #stl_SmartTabLayout_stl_defaultTabBackground
		   @see #stl_SmartTabLayout_stl_defaultTabTextAllCaps
		   @see #stl_SmartTabLayout_stl_defaultTabTextColor
		   @see #stl_SmartTabLayout_stl_defaultTabTextHorizontalPadding
		   @see #stl_SmartTabLayout_stl_defaultTabTextMinWidth
		   @see #stl_SmartTabLayout_stl_defaultTabTextSize
		   @see #stl_SmartTabLayout_stl_distributeEvenly
		   @see #stl_SmartTabLayout_stl_dividerColor
		   @see #stl_SmartTabLayout_stl_dividerColors
		   @see #stl_SmartTabLayout_stl_dividerThickness
		   @see #stl_SmartTabLayout_stl_indicatorAlwaysInCenter
		   @see #stl_SmartTabLayout_stl_indicatorColor
		   @see #stl_SmartTabLayout_stl_indicatorColors
		   @see #stl_SmartTabLayout_stl_indicatorCornerRadius
		   @see #stl_SmartTabLayout_stl_indicatorGravity
		   @see #stl_SmartTabLayout_stl_indicatorInFront
		   @see #stl_SmartTabLayout_stl_indicatorInterpolation
		   @see #stl_SmartTabLayout_stl_indicatorThickness
		   @see #stl_SmartTabLayout_stl_indicatorWithoutPadding
		   @see #stl_SmartTabLayout_stl_overlineColor
		   @see #stl_SmartTabLayout_stl_overlineThickness
		   @see #stl_SmartTabLayout_stl_underlineColor
		   @see #stl_SmartTabLayout_stl_underlineThickness
		 */
		public static final int[] stl_SmartTabLayout = {
			0x7f010036, 0x7f010037, 0x7f010038, 0x7f010039,
			0x7f01003a, 0x7f01003b, 0x7f01003c, 0x7f01003d,
			0x7f01003e, 0x7f01003f, 0x7f010040, 0x7f010041,
			0x7f010042, 0x7f010043, 0x7f010044, 0x7f010045,
			0x7f010046, 0x7f010047, 0x7f010048, 0x7f010049,
			0x7f01004a, 0x7f01004b, 0x7f01004c, 0x7f01004d,
			0x7f01004e, 0x7f01004f
		};
		public static final int stl_SmartTabLayout_stl_clickable = 25;
		public static final int stl_SmartTabLayout_stl_customTabTextLayoutId = 22;
		public static final int stl_SmartTabLayout_stl_customTabTextViewId = 23;
		public static final int stl_SmartTabLayout_stl_defaultTabBackground = 16;
		public static final int stl_SmartTabLayout_stl_defaultTabTextAllCaps = 17;
		public static final int stl_SmartTabLayout_stl_defaultTabTextColor = 18;
		public static final int stl_SmartTabLayout_stl_defaultTabTextHorizontalPadding = 20;
		public static final int stl_SmartTabLayout_stl_defaultTabTextMinWidth = 21;
		public static final int stl_SmartTabLayout_stl_defaultTabTextSize = 19;
		public static final int stl_SmartTabLayout_stl_distributeEvenly = 24;
		public static final int stl_SmartTabLayout_stl_dividerColor = 13;
		public static final int stl_SmartTabLayout_stl_dividerColors = 14;
		public static final int stl_SmartTabLayout_stl_dividerThickness = 15;
		public static final int stl_SmartTabLayout_stl_indicatorAlwaysInCenter = 0;
		public static final int stl_SmartTabLayout_stl_indicatorColor = 5;
		public static final int stl_SmartTabLayout_stl_indicatorColors = 6;
		public static final int stl_SmartTabLayout_stl_indicatorCornerRadius = 8;
		public static final int stl_SmartTabLayout_stl_indicatorGravity = 4;
		public static final int stl_SmartTabLayout_stl_indicatorInFront = 2;
		public static final int stl_SmartTabLayout_stl_indicatorInterpolation = 3;
		public static final int stl_SmartTabLayout_stl_indicatorThickness = 7;
		public static final int stl_SmartTabLayout_stl_indicatorWithoutPadding = 1;
		public static final int stl_SmartTabLayout_stl_overlineColor = 9;
		public static final int stl_SmartTabLayout_stl_overlineThickness = 10;
		public static final int stl_SmartTabLayout_stl_underlineColor = 11;
		public static final int stl_SmartTabLayout_stl_underlineThickness = 12;
		/** Attributes that can be used with a roundedimageview.
		   @see #roundedimageview_border_inside_color
		   @see #roundedimageview_border_outside_color
		   @see #roundedimageview_border_thickness
		 */
		public static final int[] roundedimageview = {
			0x7f010030, 0x7f010031, 0x7f010032
		};
		public static final int roundedimageview_border_inside_color = 1;
		public static final int roundedimageview_border_outside_color = 2;
		public static final int roundedimageview_border_thickness = 0;
	};

  public static final class xml {
		public static final int searchable = 0x7f050000;
	};
};
