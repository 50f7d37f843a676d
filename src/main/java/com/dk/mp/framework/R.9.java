package com.dk.mp.framework;

public final class R {
	
	public static final class xml {
		/** 搜索浏览器配置类*/
		public static final int searchable = 0x7f050000;
	}
	
	public static final class styleable {
		/** 头像视图类*/
		public static final int[] CircleImageView = { 0x7f010058, 0x7f010059 };
		public static final int CircleImageView_border_color = 1;
		public static final int CircleImageView_border_width = 0;
		
		/** 进度条视图类*/
		public static final int[] CircularProgressBar = { 0x7f010050, 0x7f010051, 0x7f010052, 0x7f010053, 0x7f010054, 0x7f010055, 0x7f010056, 0x7f010057 };
		public static final int CircularProgressBar_cpbStyle = 0;
		public static final int CircularProgressBar_cpb_color = 1;
		public static final int CircularProgressBar_cpb_colors = 2;
		public static final int CircularProgressBar_cpb_rotation_speed = 7;
		public static final int CircularProgressBar_cpb_stroke_width = 3;
		public static final int CircularProgressBar_cpb_sweep_speed = 6;
		public static final int CircularProgressBar_cpb_max_sweep_angle = 5;
		public static final int CircularProgressBar_cpb_min_sweep_angle = 4;
		
		/** 表情文本属性*/
		public static final int[] Emojicon = { 0x7f010000, 0x7f010001, 0x7f010002};
		public static final int Emojicon_emojiconSize = 0;
		public static final int Emojicon_emojiconTextLength = 2;
		public static final int Emojicon_emojiconTextStart = 1;
		/** 九宫格解锁视图属性*/
		public static final int[] LockPatternView = { 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d};
		public static final int LockPatternView_aspect = 0;
		public static final int LockPatternView_line = 1;
		public static final int LockPatternView_btnNormal = 2;
		public static final int LockPatternView_btnTouched = 3;
		public static final int LockPatternView_circleNormal = 4;
		public static final int LockPatternView_circleGreen = 5;
		public static final int LockPatternView_circleRed = 6;
		public static final int LockPatternView_arrowGreenUp = 7;
		public static final int LockPatternView_arrowRedUp = 8;
		/** 圆角图片属性*/
		public static final int[] RoundAngleImageView = { 0x7f010003, 0x7f010004};
		public static final int RoundAngleImageView_roundWidth = 0;
		public static final int RoundAngleImageView_roundHeight = 1;
		
		/** 轮播指示视图样式变量*/
		public static final int[] FlowIndicator = { 0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013};
		public static final int FlowIndicator_count = 0;
		public static final int FlowIndicator_space = 1;
		public static final int FlowIndicator_point_size = 2;
		public static final int FlowIndicator_point_seleted_color = 3;
		public static final int FlowIndicator_point_normal_color = 4;
		public static final int FlowIndicator_point_radius = 5;
		/** 拉刷新样式变量*/
		public static final int[] PullToRefresh = { 0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017};
		public static final int PullToRefresh_adapterViewBackground = 0;
		/** 头布局属性*/
		public static final int PullToRefresh_headerBackground = 1;
		public static final int PullToRefresh_headerTextColor = 2;
		public static final int PullToRefresh_mode = 3;
		/** 下拉滚动视图属性*/
		public static final int[] PullScrollView = { 0x7f010033, 0x7f010034, 0x7f010035};
		public static final int PullScrollView_header = 0;
		public static final int PullScrollView_headerHeight = 1;
		public static final int PullScrollView_headerVisibleHeight = 2;
		/** 滑动菜单属性变量*/
		public static final int[] SlidingMenu = { 0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021, 0x7f010022, 0x7f010023, 0x7f010024, 0x7f010025};
		public static final int SlidingMenu_modee 				= 0;
		public static final int SlidingMenu_viewAbove 			= 1;
		public static final int SlidingMenu_viewBehind 			= 2;
		public static final int SlidingMenu_behindOffset 		= 3;
		public static final int SlidingMenu_behindWidth 		= 4;
		public static final int SlidingMenu_behindScrollScale 	= 5;
		public static final int SlidingMenu_touchModeAbove 		= 6;
		public static final int SlidingMenu_touchModeBehind 	= 7;
		public static final int SlidingMenu_shadowDrawable 		= 8;
		public static final int SlidingMenu_shadowWidth 		= 9;
		public static final int SlidingMenu_fadeEnabled 		= 10;
		public static final int SlidingMenu_fadeDegree 			= 11;
		public static final int SlidingMenu_selectorEnabled 	= 12;
		public static final int SlidingMenu_selectorDrawable 	= 13;
		/** 滑动方式选择器属性变量*/
		public static final int[] ViewPagerIndicator = { 0x7f010026, 0x7f010027, 0x7f010028, 0x7f010029, 0x7f01002a, 0x7f01002b};
		public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
		public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
		public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
		public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 4;
		public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 3;
		public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;
		/** 圆形边框图片属性*/
		public static final int[] roundedimageview = { 0x7f010030, 0x7f010031, 0x7f010032};
		public static final int roundedimageview_border_thickness = 0;
		public static final int roundedimageview_border_inside_color = 1;
		public static final int roundedimageview_border_outside_color = 2;
		/** 标签栏属性变量*/
		public static final int[] stl_SmartTabLayout = { 0x7f010036, 0x7f010037, 0x7f010038, 0x7f010039, 0x7f01003a, 0x7f01003b, 0x7f01003c, 0x7f01003d, 0x7f01003e, 0x7f01003f, 0x7f010040, 0x7f010041, 0x7f010042, 0x7f010043, 0x7f010044, 0x7f010045, 0x7f010046, 0x7f010047, 0x7f010048, 0x7f010049, 0x7f01004a, 0x7f01004b, 0x7f01004c, 0x7f01004d, 0x7f01004e, 0x7f01004f};
		public static final int stl_SmartTabLayout_stl_indicatorAlwaysInCenter = 0;
		public static final int stl_SmartTabLayout_stl_indicatorWithoutPadding = 1;
		public static final int stl_SmartTabLayout_stl_indicatorInFront = 2;
		public static final int stl_SmartTabLayout_stl_indicatorInterpolation = 3;
		public static final int stl_SmartTabLayout_stl_indicatorGravity = 4;
		public static final int stl_SmartTabLayout_stl_indicatorColor = 5;
		public static final int stl_SmartTabLayout_stl_indicatorColors = 6;
		public static final int stl_SmartTabLayout_stl_indicatorThickness = 7;
		public static final int stl_SmartTabLayout_stl_indicatorCornerRadius = 8;
		public static final int stl_SmartTabLayout_stl_overlineColor = 9;
		public static final int stl_SmartTabLayout_stl_overlineThickness = 10;
		public static final int stl_SmartTabLayout_stl_underlineColor = 11;
		public static final int stl_SmartTabLayout_stl_underlineThickness = 12;
		public static final int stl_SmartTabLayout_stl_dividerColor = 13;
		public static final int stl_SmartTabLayout_stl_dividerColors = 14;
		public static final int stl_SmartTabLayout_stl_dividerThickness = 15;
		public static final int stl_SmartTabLayout_stl_defaultTabBackground = 16;
		public static final int stl_SmartTabLayout_stl_defaultTabTextAllCaps = 17;
		public static final int stl_SmartTabLayout_stl_defaultTabTextColor = 18;
		public static final int stl_SmartTabLayout_stl_defaultTabTextSize = 19;
		public static final int stl_SmartTabLayout_stl_defaultTabTextHorizontalPadding = 20;
		public static final int stl_SmartTabLayout_stl_defaultTabTextMinWidth = 21;
		public static final int stl_SmartTabLayout_stl_customTabTextLayoutId = 22;
		public static final int stl_SmartTabLayout_stl_customTabTextViewId = 23;
		public static final int stl_SmartTabLayout_stl_distributeEvenly = 24;
		public static final int stl_SmartTabLayout_stl_clickable = 25;
	}
}
