package com.dk.mp.apps.xg;

public final class R {
	public static final class string {
		/** 个人信息界面-用户名
		 */
		public static final int user_name=2131296483;

		/**
		 * 查询不到本地和服务器数据的提示语，netResultTip
		 */
		public static final int nodata=2131296635;

		/**
		 * 网络异常提示
		 */
		public static final int net_no = 2131296377;

		/**
		 * 服务器异常提示
		 */
		public static final int server_error = 2131296654;

		/**
		 * 数据异常提示
		 */
		public static final int data_fail = 2131296678;

		/** xlistview
		 */
		public static final int xlistview_header_hint_normal = 2131296649;

		/**
		 * 需要认证用户种类
		 */
		public static final int you_are_group = 2131296532;

		/**
		 * 正在加载
		 */
		public static final int xlistview_header_hint_loading = 2131296651;
		/**
		 * 放开刷新
		 */
		public static final int xlistview_header_hint_ready = 2131296650;
		public static final int xlistview_footer_hint_normal = 2131296652;
		/**
		 * 加载更多
		 */
		public static final int xlistview_footer_hint_ready = 2131296653;
		public static final int net_no2 = 2131296676;
		/**
		 * 默认服务器地址
		 */
		public static final int rootUrl = 2131296677;
		/**
		 * 用户详细信息
		 */
		public static final int userinfo = 2131296679;
		/**
		 * 用户详细信息-昵称
		 */
		public static final int userinfo_nick = 2131296681;
		//userinfo_email
		public static final int userinfo_email = 2131296682;

		//userinfo_tel
		public static final int userinfo_tel = 2131296683;
		//userinfo_birthday
		public static final int userinfo_birthday = 2131296684;
		//userinfo_qq
		public static final int userinfo_qq = 2131296685;
		/** 扬声器
		 */
		public static final int yangshengqi = 2131296446;
		/** 音频通讯
		 */
		public static final int voice = 2131296443;
		/** 视频
		 */
		public static final int video = 2131296421;
		/**电话求助
		 * */
		public static final int voice_call = 2131296423;
		/*
		 * 修改信息的上传路径
		 * */
		public static final int uploadUrlXg = 2131296723;

		/*
		 *     *WhatsApp
		 *     */
						//是否显示WhatsApp
							public static final int whatsapp_showword = 2131296369;
						//WhatsApp无客户端
							public static final int whatsapp_no_client = 2131296370;
						//WhatsApp分享文字内容
							public static final int whatsapp_content = 2131296371;
							public static final int whatsapp_no_content = 2131296372;
							
							
								/*
			 *     *有道云笔记
			 *     */
						//是否显示有道云笔记
							public static final int ynote_showword = 2131296373;
						//有道云笔记无客户端
							public static final int ynote_no_client = 2131296374;
						//有道云笔记分享文字内容
							public static final int ynote_content = 2131296375;
							public static final int ynote_no_content = 2131296376;
		public static final int wx_appId = 2131296363;
		public static final int wx_appSecret = 2131296364;

	}
	public static final class style {
		public static final int AppBaseTheme=2131165250;
		public static final int AppTheme=2131165205;
		/** popwindow动画样式
		 */
		public static final int popwin_anim_style =2131165204;
		public static final int ic_shared_txt =2131165203;

		/** 带圆角的充斥屏幕的对话框
		 */
		public static final int notitleDialog =2131165187;
		public static final int Dialog_Fullscreen = 2131165188;
		public static final int Notitle_Fullscreen = 2131165189;
		public static final int lan_DialogWindowAnim =2131165185;
		public static final int snapshotDialogWindowAnim =2131165186;
		public static final int pickTheme = 2131165248;
		/** 对话框
		 */
		public static final int dialog = 2131165249;
		public static final int AnimFade = 2131165209;
		public static final int AnimFade2=2131165210;
		public static final int AnimBottom =2131165211;
		public static final int AnimTop=2131165212;
		public static final int AnimTop2 =2131165213;
		public static final int AnimHead =2131165214;
		public static final int Anim_style =2131165215;
		public static final int Anim_style2=2131165216;
		public static final int horizontal_slide =2131165217;
		public static final int nornal_style =2131165218;
		public static final int HeadScale =2131165223;
		public static final int MyDialog =2131165238;
		public static final int MyDialogStyle =2131165219;
		public static final int MyDialogStyleBottom =2131165221;
		public static final int MyDialogStyleTop =2131165222;
		public static final int MyAlertDialog =2131165220;
		public static final int ProgressBar= 2131165246;
		public static final int but_back=2131165236;
		public static final int but_backs =2131165227;
		public static final int menulist =2131165229;
		public static final int setting_userinfo_tip =2131165228;
		public static final int setting_userinfo_txt =2131165230;
		public static final int setting_userinfo_title =2131165231;
		public static final int wheel_title = 2131165232;
		public static final int marquee = 2131165233;
		public static final int but_dialog = 2131165235;
		
		public static final int title_txt = 2131165234;
		public static final int login_title_txt = 2131165247;
		public static final int translucentDialog = 2131165239;//透明消息对话框显示效果
		public static final int txt = 2131165240;
		public static final int cancel_button = 2131165242;
		public static final int edittext_style = 2131165244;
		public static final int ok_button = 2131165243;
		public static final int txt_button = 2131165241;
		public static final int txt_tip = 2131165245;
		public static final int mylist = 2131165237;
		public static final int progressDialog = 2131165226;//类似于微信的进度菊花转圈对话

   /** 分享相关*/
   	// umeng
		public static final int umeng_socialize_popup_dialog_anim = 2131165193;
		public static final int umeng_socialize_popup_dialog = 2131165194;
		public static final int umeng_socialize_dialog_animations = 2131165195;
		public static final int umeng_socialize_dialog_anim_fade = 2131165196;
		public static final int umeng_socialize_shareboard_animation = 2131165197;
		public static final int Theme_UMDialog= 2131165198;
		public static final int Theme_UMDefault= 2131165199;
		public static final int umeng_socialize_divider= 2131165200;
		public static final int umeng_socialize_list_item= 2131165201;
		public static final int umeng_socialize_edit_padding= 2131165202;
		public static final int scrshot_dlg_style =2131165184;
		public static final int chat_text_name_style =2131165207;
		public static final int chat_text_date_style =2131165208;
		public static final int chat_content_date_style =2131165206;
		public static final int umeng_socialize_action_bar_itemlayout =2131165190;
		public static final int umeng_socialize_action_bar_item_im =2131165191;
		public static final int umeng_socialize_action_bar_item_tv =2131165192;
		public static final int bottom_line_edit_text_style = 2131165225;

		public static final int devide_line_eee = 2131165224;
	}
	public static final class xml {
		public static final int searchable=2131034112;
	}

	public static final class styleable {
		/**
		 * Emojicon
		 **/
		public static final int[] Emojicon = {
			2130771968, 2130771969, 2130771970
			};
			public static final int Emojicon_emojiconSize = 0;
			public static final int Emojicon_emojiconTextStart = 1;
			public static final int Emojicon_emojiconTextLength = 2;

		public static final int[] LockPatternView = {
			2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981
			};
			public static final int LockPatternView_aspect = 0;
			public static final int LockPatternView_line = 1;
			public static final int LockPatternView_btnNormal = 2;
			public static final int LockPatternView_btnTouched = 3;
			public static final int LockPatternView_circleNormal = 4;
			public static final int LockPatternView_circleGreen = 5;
			public static final int LockPatternView_circleRed = 6;
			public static final int LockPatternView_arrowGreenUp = 7;
			public static final int LockPatternView_arrowRedUp = 8;
			
			
			 public static final int[] RoundAngleImageView = {
	                2130771971, 2130771972
	            };
	            public static final int RoundAngleImageView_roundWidth = 0;
	            public static final int RoundAngleImageView_roundHeight = 1;
		 
			public static final int[] FlowIndicator = {
			2130771982, 2130771983, 2130771984, 2130771985, 2130771986, 2130771987
			};
			public static final int FlowIndicator_count = 0;
			public static final int FlowIndicator_space = 1;
			public static final int FlowIndicator_point_size = 2;
			public static final int FlowIndicator_point_seleted_color = 3;
			public static final int FlowIndicator_point_normal_color = 4;
			public static final int FlowIndicator_point_radius = 5;
			 /**
       * 滑动菜单
       **/
       public static final int[] SlidingMenu = {
			2130771992, 2130771993, 2130771994, 2130771995, 2130771996, 2130771997, 2130771998, 2130771999, 2130772000, 2130772001, 2130772002, 2130772003, 2130772004, 2130772005
		};
			public static final int SlidingMenu_modee = 0;
			public static final int SlidingMenu_viewAbove = 1;
			public static final int SlidingMenu_viewBehind = 2;
			public static final int SlidingMenu_behindOffset = 3;
			public static final int SlidingMenu_behindWidth = 4;
			public static final int SlidingMenu_behindScrollScale = 5;
			public static final int SlidingMenu_touchModeAbove = 6;
			public static final int SlidingMenu_touchModeBehind = 7;
			public static final int SlidingMenu_shadowDrawable = 8;
			public static final int SlidingMenu_shadowWidth = 9;
			public static final int SlidingMenu_fadeEnabled = 10;
			public static final int SlidingMenu_fadeDegree = 11;
			public static final int SlidingMenu_selectorEnabled = 12;
			public static final int SlidingMenu_selectorDrawable = 13;
		/**圆角图片
		 */
         public static final int[] roundedimageview = {
        	2130772016, 2130772017, 2130772018
		};
			public static final int roundedimageview_border_thickness = 0;
			public static final int roundedimageview_border_inside_color = 1;
			public static final int roundedimageview_border_outside_color = 2;
			
			
				/**
         * 下拉刷新
         */
        public static final int[] PullToRefresh = {
        	2130771988, 
        	2130771989, 
        	2130771990,
        	2130771991
        };
			public static final int PullToRefresh_adapterViewBackground = 0;
			public static final int PullToRefresh_headerBackground = 1;
			public static final int PullToRefresh_headerTextColor = 2;
			public static final int PullToRefresh_mode = 3;
		/**
         * tab中带动画的
         */
         public static final int[] ViewPagerIndicator = {
        	2130772006, 2130772007, 2130772008, 2130772009, 2130772010, 2130772011
		};
			public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
			public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
			public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
			public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 3;
			public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 4;
			public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;
			/**
		      * 动画显示自定义view
		      */
	 public static final int[] CircularProgressBar = {
		2130772048, 2130772049, 2130772050, 2130772051, 2130772052, 2130772053, 2130772054, 2130772055
	};
		public static final int CircularProgressBar_cpbStyle = 0;
		public static final int CircularProgressBar_cpb_color = 1;
		public static final int CircularProgressBar_cpb_colors = 2;
		public static final int CircularProgressBar_cpb_stroke_width = 3;
		public static final int CircularProgressBar_cpb_min_sweep_angle = 4;
		public static final int CircularProgressBar_cpb_max_sweep_angle = 5;
		public static final int CircularProgressBar_cpb_sweep_speed = 6;
		public static final int CircularProgressBar_cpb_rotation_speed = 7;
		
    public static final int[] PullScrollView = {
			2130772019, 2130772020, 2130772021
		};
			public static final int PullScrollView_header = 0;
			public static final int PullScrollView_headerHeight = 1;
			public static final int PullScrollView_headerVisibleHeight = 2;
			
			public static final int[] stl_SmartTabLayout = {
		        2130772022, 2130772023, 2130772024, 2130772025, 2130772026, 2130772027, 2130772028, 2130772029, 2130772030, 2130772031, 2130772032, 2130772033, 2130772034, 2130772035, 2130772036, 2130772037, 2130772038, 2130772039, 2130772040, 2130772041, 2130772042, 2130772043, 2130772044, 2130772045, 2130772046, 2130772047
		    };
		    public static final int stl_SmartTabLayout_stl_indicatorAlwaysInCenter = 0x00000000;
		    public static final int stl_SmartTabLayout_stl_indicatorWithoutPadding = 0x00000001;
		    public static final int stl_SmartTabLayout_stl_indicatorInFront = 0x00000002;
		    public static final int stl_SmartTabLayout_stl_indicatorInterpolation = 0x00000003;
		    public static final int stl_SmartTabLayout_stl_indicatorGravity = 0x00000004;
		    public static final int stl_SmartTabLayout_stl_indicatorColor = 0x00000005;
		    public static final int stl_SmartTabLayout_stl_indicatorColors = 0x00000006;
		    public static final int stl_SmartTabLayout_stl_indicatorThickness = 0x00000007;
		    public static final int stl_SmartTabLayout_stl_indicatorCornerRadius = 0x00000008;
		    public static final int stl_SmartTabLayout_stl_overlineColor = 0x00000009;
		    public static final int stl_SmartTabLayout_stl_overlineThickness = 0x0000000a;
		    public static final int stl_SmartTabLayout_stl_underlineColor = 0x0000000b;
		    public static final int stl_SmartTabLayout_stl_underlineThickness = 0x0000000c;
		    public static final int stl_SmartTabLayout_stl_dividerColor = 0x0000000d;
		    public static final int stl_SmartTabLayout_stl_dividerColors = 0x0000000e;
		    public static final int stl_SmartTabLayout_stl_dividerThickness = 0x0000000f;
		    public static final int stl_SmartTabLayout_stl_defaultTabBackground = 0x00000010;
		    public static final int stl_SmartTabLayout_stl_defaultTabTextAllCaps = 0x00000011;
		    public static final int stl_SmartTabLayout_stl_defaultTabTextColor = 0x00000012;
		    public static final int stl_SmartTabLayout_stl_defaultTabTextSize = 0x00000013;
		    public static final int stl_SmartTabLayout_stl_defaultTabTextHorizontalPadding = 0x00000014;
		    public static final int stl_SmartTabLayout_stl_defaultTabTextMinWidth = 0x00000015;
		    public static final int stl_SmartTabLayout_stl_customTabTextLayoutId = 0x00000016;
		    public static final int stl_SmartTabLayout_stl_customTabTextViewId = 0x00000017;
		    public static final int stl_SmartTabLayout_stl_distributeEvenly = 0x00000018;
		    public static final int stl_SmartTabLayout_stl_clickable = 0x00000019;
		}
}
