package com.dk.mp.zjhy;

/**
 * Wrapper class for the resource indices.
 */
public final class R {

	/** The string resources. */
	public static final class string {

		/** The sch scenery_ location. */
		public static final int schScenery_location = 2131296912;

		/** The sch scenery_ info. */
		public static final int schScenery_info = 2131296911;

		/** The sch scenery_ choose. */
		public static final int schScenery_choose = 2131296910;

		/** The sch scenery_ nomore. */
		public static final int schScenery_nomore = 2131296909;

		/** The sch scenery_ inputing. */
		public static final int schScenery_inputing = 2131296908;

		/** The sch scenery_ updateing. */
		public static final int schScenery_updateing = 2131296907;

		/** The sch scenery. */
		public static final int schScenery = 2131296906;

		/** The schinfo_noDesc. */
		public static final int schinfo_noDesc = 2131296905;

		/** The schinfo_depart. */
		public static final int schinfo_depart = 2131296904;

		/** The schinfo_history. */
		public static final int schinfo_history = 2131296903;

		/** The schinfo_desc. */
		public static final int schinfo_desc = 2131296902;

		/** The schinfo. */
		public static final int schinfo = 2131296901;

		/** The yellowpage_querynull. */
		public static final int yellowpage_querynull = 2131296915;

		/** The yellowpage_query. */
		public static final int yellowpage_query = 2131296914;

		/** The yellowpage. */
		public static final int yellowpage = 2131296913;

		/** The welstats_answer_cannt. */
		public static final int welstats_answer_cannt = 2131296965;

		/** The welstats_answer_content. */
		public static final int welstats_answer_content = 2131296964;

		/** The welstats_answer_right. */
		public static final int welstats_answer_right = 2131296962;

		/** The welstats_answer_title. */
		public static final int welstats_answer_title = 2131296961;

		/** The welstats_answer. */
		public static final int welstats_answer = 2131296963;

		/** The welstats_ask_content. */
		public static final int welstats_ask_content = 2131296960;

		/** The welstats_ask_title. */
		public static final int welstats_ask_title = 2131296957;

		/** The welstats_ask_new. */
		public static final int welstats_ask_new = 2131296958;

		/** The welstats_ask. */
		public static final int welstats_ask = 2131296959;

		/** The welstats_city. */
		public static final int welstats_city = 2131296954;

		/** The welstats_nodata. */
		public static final int welstats_nodata = 2131296956;

		/** The welstats_xyxz. */
		public static final int welstats_xyxz = 2131296955;

		/** The welstats_registe_person. */
		public static final int welstats_registe_person = 2131296953;

		/** The welstats_registe_train. */
		public static final int welstats_registe_train = 2131296952;

		/** The welstats_registe_time. */
		public static final int welstats_registe_time = 2131296951;

		/** The welstats_registe_address. */
		public static final int welstats_registe_address = 2131296950;

		/** The welstats_registe. */
		public static final int welstats_registe = 2131296949;

		/** The welstats_name. */
		public static final int welstats_name = 2131296948;

		/** The welstats_banlilv. */
		public static final int welstats_banlilv = 2131296947;

		/** The welstats_yibanli. */
		public static final int welstats_yibanli = 2131296946;

		/** The welstats_yingbanli. */
		public static final int welstats_yingbanli = 2131296945;

		/** The welstats_huanjie. */
		public static final int welstats_huanjie = 2131296944;

		/** The welstats_weibaodaolv. */
		public static final int welstats_weibaodaolv = 2131296943;

		/** The welstats_baodaolv. */
		public static final int welstats_baodaolv = 2131296942;

		/** The welstats_weidao. */
		public static final int welstats_weidao = 2131296941;

		/** The welstats_shidao. */
		public static final int welstats_shidao = 2131296940;

		/** The welstats_yingdao. */
		public static final int welstats_yingdao = 2131296939;

		/** The welstats_yuanxi. */
		public static final int welstats_yuanxi = 2131296938;

		/** The welstats_shengyuandi. */
		public static final int welstats_shengyuandi = 2131296937;

		/** The welstats_zhuanye. */
		public static final int welstats_zhuanye = 2131296936;

		/** The thirtyword. */
		public static final int thirtyword = 2131296935;

		/** The tenword. */
		public static final int tenword = 2131296934;

		/** The welstats_gexueyuanyinxintongji. */
		public static final int welstats_gexueyuanyinxintongji = 2131296933;

		/** The welstats_baodaohuanjie. */
		public static final int welstats_baodaohuanjie = 2131296932;

		/** The welstats_weidaoxinsheng. */
		public static final int welstats_weidaoxinsheng = 2131296931;

		/** The welstats_title. */
		public static final int welstats_title = 2131296930;

		/** The welstats_link. */
		public static final int welstats_link = 2131296966;

		/** The weixin_AppSecret. */
		public static final int weixin_AppSecret = 2131296729;

		/** The weixin_AppID. */
		public static final int weixin_AppID = 2131296728;

		/** The upgrade_download. */
		public static final int upgrade_download = 2131296891;

		/** The upgrade_faildownload. */
		public static final int upgrade_faildownload = 2131296890;

		/** The upgrade_redownload. */
		public static final int upgrade_redownload = 2131296889;

		/** The upgrade_force. */
		public static final int upgrade_force = 2131296888;

		/** The upgrade_new. */
		public static final int upgrade_new = 2131296887;

		/** The upgrade. */
		public static final int upgrade = 2131296886;

		/** The setting_feedback_submit. */
		public static final int setting_feedback_submit = 2131296885;

		/** The setting_userinfo_qq. */
		public static final int setting_userinfo_qq = 2131296884;

		/** The setting_userinfo_birthday. */
		public static final int setting_userinfo_birthday = 2131296883;

		/** The setting_userinfo_tel. */
		public static final int setting_userinfo_tel = 2131296882;

		/** The setting_userinfo_email. */
		public static final int setting_userinfo_email = 2131296881;

		/** The setting_userinfo_nick. */
		public static final int setting_userinfo_nick = 2131296880;

		/** The setting_getUser_fail. */
		public static final int setting_getUser_fail = 2131296879;

		/** The setting_loginout_error. */
		public static final int setting_loginout_error = 2131296878;

		/** The setting_version_new. */
		public static final int setting_version_new = 2131296876;

		/** The setting_clean_ok. */
		public static final int setting_clean_ok = 2131296877;

		/** The setting_push_close. */
		public static final int setting_push_close = 2131296875;

		/** The setting_push_open. */
		public static final int setting_push_open = 2131296874;

		/** The setting_loginout. */
		public static final int setting_loginout = 2131296873;

		/** The setting_about. */
		public static final int setting_about = 2131296872;

		/** The setting_push. */
		public static final int setting_push = 2131296871;

		/** The setting_clean. */
		public static final int setting_clean = 2131296870;

		/** The setting_version. */
		public static final int setting_version = 2131296869;

		/** The setting_feedback. */
		public static final int setting_feedback = 2131296868;

		/** The setting_apptj. */
		public static final int setting_apptj = 2131296867;

		/** The setting_applock. */
		public static final int setting_applock = 2131296866;

		/** The setting_app. */
		public static final int setting_app = 2131296865;

		/** The setting_userinfo. */
		public static final int setting_userinfo = 2131296864;

		/** The setting_feedback_hint. */
		public static final int setting_feedback_hint = 2131296732;
		
		/** The splash_home. */
		public static final int splash_home = 2131296861;

		/** The splash_app. */
		public static final int splash_app = 2131296860;

		/** The splash_complete. */
		public static final int splash_complete = 2131296862;

		/** The splash_initing. */
		public static final int splash_initing = 2131296863;

		/** The splash_checkVersion. */
		public static final int splash_checkVersion = 2131296858;

		/** The splash_login. */
		public static final int splash_login = 2131296859;

		/** The shortcat_fail. */
		public static final int shortcat_fail = 2131296819;

		/** The shortcat_success. */
		public static final int shortcat_success = 2131296818;

		/** The shortcat_content. */
		public static final int shortcat_content = 2131296817;

		/** The shortcat_3rd. */
		public static final int shortcat_3rd = 2131296816;

		/** The shortcat. */
		public static final int shortcat = 2131296815;

		/** The tip. */
		public static final int tip = 2131296813;

		/** The schoolCode. */
		public static final int schoolCode = 2131296811;

		/** The search_ok. */
		public static final int search_ok = 2131296803;

		/** The schedule_no_data. */
		public static final int schedule_no_data = 2131296800;

		/** The schedule_remain_title. */
		public static final int schedule_remain_title = 2131296794;

		/** The schedule_place_isnull. */
		public static final int schedule_place_isnull = 2131296796;

		/** The schedule_content_isnull. */
		public static final int schedule_content_isnull = 2131296797;

		/** The schedule_title_isnull. */
		public static final int schedule_title_isnull = 2131296795;

		/** The schedule_remain_place. */
		public static final int schedule_remain_place = 2131296792;

		/** The starttime. */
		public static final int starttime = 2131296791;

		/** The schedule_remain_content. */
		public static final int schedule_remain_content = 2131296786;

		/** The schedule_setting_title. */
		public static final int schedule_setting_title = 2131296787;

		/** The schedule_title. */
		public static final int schedule_title = 2131296785;

		/** The schedule_month. */
		public static final int schedule_month = 2131296784;

		/** The schedule_week. */
		public static final int schedule_week = 2131296783;

		/** The schedule_today. */
		public static final int schedule_today = 2131296782;

		/** The schedule. */
		public static final int schedule = 2131296781;

		/** The tro_end_repair. */
		public static final int tro_end_repair = 2131296777;

		/** The tro_fedinfo. */
		public static final int tro_fedinfo = 2131296775;

		/** The tro_aree. */
		public static final int tro_aree = 2131296774;

		/** The tro_submit. */
		public static final int tro_submit = 2131296773;

		/** The tro_assign. */
		public static final int tro_assign = 2131296776;

		/** The tro_problemdescription_hint. */
		public static final int tro_problemdescription_hint = 2131296772;

		/** The tro_problemdescription. */
		public static final int tro_problemdescription = 2131296771;

		/** The tro_dev_hint. */
		public static final int tro_dev_hint = 2131296770;

		/** The tro_dev. */
		public static final int tro_dev = 2131296769;

		/** The tro_address_hint. */
		public static final int tro_address_hint = 2131296768;

		/** The tro_address. */
		public static final int tro_address = 2131296767;

		/** The troublshooting. */
		public static final int troublshooting = 2131296766;

		/** The scan_text. */
		public static final int scan_text = 2131296735;

		/** The tb_munion_tip_download_prefix. */
		public static final int tb_munion_tip_download_prefix = 2131296736;

		/** The umeng_common_icon. */
		public static final int umeng_common_icon = 2131296751;

		/** The umeng_common_silent_download_finish. */
		public static final int umeng_common_silent_download_finish = 2131296750;

		/** The umeng_common_patch_finish. */
		public static final int umeng_common_patch_finish = 2131296749;

		/** The umeng_common_download_finish. */
		public static final int umeng_common_download_finish = 2131296748;

		/** The umeng_common_download_failed. */
		public static final int umeng_common_download_failed = 2131296747;

		/** The umeng_common_network_break_alert. */
		public static final int umeng_common_network_break_alert = 2131296746;

		/** The umeng_common_start_patch_notification. */
		public static final int umeng_common_start_patch_notification = 2131296745;

		/** The umeng_common_start_download_notification. */
		public static final int umeng_common_start_download_notification = 2131296744;

		/** The umeng_common_pause_notification_prefix. */
		public static final int umeng_common_pause_notification_prefix = 2131296743;

		/** The umeng_common_download_notification_prefix. */
		public static final int umeng_common_download_notification_prefix = 2131296742;

		/** The umeng_common_action_cancel. */
		public static final int umeng_common_action_cancel = 2131296741;

		/** The umeng_common_action_continue. */
		public static final int umeng_common_action_continue = 2131296740;

		/** The umeng_common_action_pause. */
		public static final int umeng_common_action_pause = 2131296739;

		/** The umeng_common_info_interrupt. */
		public static final int umeng_common_info_interrupt = 2131296738;

		/** The umeng_common_action_info_exist. */
		public static final int umeng_common_action_info_exist = 2131296737;

		/** The server_failure. */
		public static final int server_failure = 2131296719;

		/** The umeng_key. */
		public static final int umeng_key = 2131296720;

		/** The uncaught exception exit tip. */
		public static final int uncaught_exception_exit_tip = 2131296697;

		/** The rootUrl. */
		public static final int rootUrl = 2131296677;

		public static final int uploadUrlXg = 2131296723;

		/** The userinfo. */
		public static final int userinfo = 2131296679;

		/** The userinfo_birthday. */
		public static final int userinfo_birthday = 2131296684;

		/** The userinfo_qq. */
		public static final int userinfo_qq = 2131296685;

		/** The userinfo_tel. */
		public static final int userinfo_tel = 2131296683;

		/** The userinfo_email. */
		public static final int userinfo_email = 2131296682;

		/** The userinfo_nick. */
		public static final int userinfo_nick = 2131296681;

		/** The showpsw. */
		public static final int showpsw = 2131296672;

		/** The strPswInputLabel. */
		public static final int strPswInputLabel = 2131296669;

		/** The strAccInputLabel. */
		public static final int strAccInputLabel = 2131296668;

		/** The searchLabel. */
		public static final int searchLabel = 2131296645;

		/** The str input psw hint. */
		public static final int strInputPswHint = 2131296667;

		/** The str input acc hint. */
		public static final int strInputAccHint = 2131296666;

		/** The searchMenu. */
		public static final int searchMenu = 2131296644;

		/** The searchHint. */
		public static final int searchHint = 2131296647;

		/** The shureExit. */
		public static final int shureExit = 2131296648;

		/** The tipnull. */
		public static final int tipnull = 2131296663;

		/** The share. */
		public static final int share = 2131296660;

		/** The share_null. */
		public static final int share_null = 2131296661;

		/** The share_net. */
		public static final int share_net = 2131296662;

		/** The register. */
		public static final int register = 2131296485;

		/** The remove_group_of. */
		public static final int remove_group_of = 2131296555;

		/** The reloading. */
		public static final int reloading = 2131296643;

		/** The spinner_tip. */
		public static final int spinner_tip = 2131296639;

		/** The reload. */
		public static final int reload = 2131296659;

		/** The query. */
		public static final int query = 2131296646;

		/** The search_new. */
		public static final int search_new = 2131296628;

		/** The xlistview_footer_hint_ready. */
		public static final int xlistview_footer_hint_ready = 2131296653;

		/** The xlistview_footer_hint_normal. */
		public static final int xlistview_footer_hint_normal = 2131296652;

		/** The xlistview_header_hint_loading. */
		public static final int xlistview_header_hint_loading = 2131296651;

		/** The xlistview_header_hint_ready. */
		public static final int xlistview_header_hint_ready = 2131296650;

		/** The xlistview_header_hint_normal. */
		public static final int xlistview_header_hint_normal = 2131296649;

		/** The server_fail. */
		public static final int server_fail = 2131296657;

		/** The save_fail. */
		public static final int save_fail = 2131296656;

		/** The save_ok. */
		public static final int save_ok = 2131296655;

		/** The server_error. */
		public static final int server_error = 2131296654;

		/** The the_current_network. */
		public static final int the_current_network = 2131296582;

		/** The receive_the_passthrough. */
		public static final int receive_the_passthrough = 2131296579;

		/** The send_the_request_is. */
		public static final int send_the_request_is = 2131296567;

		/** The temporary_does_not. */
		public static final int temporary_does_not = 2131296570;

		/** The sure_to_empty_this. */
		public static final int sure_to_empty_this = 2131296558;

		/** The unable_to_connect. */
		public static final int unable_to_connect = 2131296492;

		/** The the_current_group. */
		public static final int the_current_group = 2131296533;

		/** The send_failure_please. */
		public static final int send_failure_please = 2131296529;

		/** The sd_card_does_not_exist. */
		public static final int sd_card_does_not_exist = 2131296521;

		/** The unable_to_get_loaction. */
		public static final int unable_to_get_loaction = 2131296519;

		/** The tumblr_content. */
		public static final int tumblr_content = 2131296367;

		/** The text_delivered_msg. */
		public static final int text_delivered_msg = 2131296380;

		/** The text_ack_msg. */
		public static final int text_ack_msg = 2131296379;

		/** The resend. */
		public static final int resend = 2131296403;

		/** The voice. */
		public static final int voice = 2131296443;

		/** The voice_call. */
		public static final int voice_call = 2131296423;

		/** The send_successful. */
		public static final int send_successful = 2131296503;

		/** The recording_video. */
		public static final int recording_video = 2131296418;

		/** The user_card. */
		public static final int user_card = 2131296392;

		/** The whatsapp_no_client. */
		public static final int whatsapp_no_client = 2131296370;

		/** The qq_appKey. */
		public static final int qq_appKey = 2131296362;

		/** The wx_appSecret. */
		public static final int wx_appSecret = 2131296364;

		/** The ynote_showword. */
		public static final int ynote_showword = 2131296373;

		/** The whatsapp_content. */
		public static final int whatsapp_content = 2131296371;

		/** The ynote_no_client. */
		public static final int ynote_no_client = 2131296374;

		/** The wx_appId. */
		public static final int wx_appId = 2131296363;

		/** The whatsapp_no_content. */
		public static final int whatsapp_no_content = 2131296372;

		/** The ynote_content. */
		public static final int ynote_content = 2131296375;

		/** The setting. */
		public static final int setting = 2131296450;

		/** The user_name. */
		public static final int user_name = 2131296483;

		/** The whatsapp_showword. */
		public static final int whatsapp_showword = 2131296369;

		public static final int select_contacts = 2131296431;

		public static final int set = 2131296440;

		public static final int send_fail = 2131296395;

		public static final int save = 2131296382;

		public static final int release_to_cancel = 2131296394;

		public static final int recoding_fail = 2131296430;
		public static final int tumblr_no_content = 2131296368;
		public static final int registration_failed_without_permission = 2131296599;
		public static final int save_new_nickname = 2131296453;
		public static final int schoolName = 2131296808;
		public static final int search = 2131296458;
		public static final int search_header = 2131296428;
		public static final int session = 2131296448;
		public static final int shake = 2131296444;
		public static final int tumblr_no_client = 2131296366;
		public static final int tumblr_showword = 2131296365;
		public static final int umeng_example_home_btn_plus = 2131296353;
		public static final int umeng_socialize_back = 2131296308;
		public static final int umeng_socialize_cancel_btn_str = 2131296356;
		public static final int umeng_socialize_comment = 2131296306;
		public static final int umeng_socialize_comment_detail = 2131296307;
		public static final int umeng_socialize_content_hint = 2131296355;
		public static final int umeng_socialize_friends = 2131296310;
		public static final int umeng_socialize_img_des = 2131296358;
		public static final int umeng_socialize_laiwang_default_content = 2131296290;
		public static final int umeng_socialize_login = 2131296321;
		public static final int umeng_socialize_login_qq = 2131296320;
		public static final int umeng_socialize_msg_hor = 2131296316;
		public static final int umeng_socialize_msg_min = 2131296315;
		public static final int umeng_socialize_msg_sec = 2131296314;
		public static final int umeng_socialize_near_At = 2131296309;
		public static final int umeng_socialize_network_break_alert = 2131296305;
		public static final int umeng_socialize_send = 2131296311;
		public static final int umeng_socialize_send_btn_str = 2131296357;
		public static final int umeng_socialize_share = 2131296359;
		public static final int umeng_socialize_share_content = 2131296319;
		public static final int umeng_socialize_text_add_custom_platform = 2131296352;
		public static final int umeng_socialize_text_authorize = 2131296323;
		public static final int umeng_socialize_text_choose_account = 2131296322;
		public static final int umeng_socialize_text_comment_hint = 2131296327;
		public static final int umeng_socialize_text_douban_key = 2131296349;
		public static final int umeng_socialize_text_friend_list = 2131296328;
		public static final int umeng_socialize_text_laiwang_dynamic_key = 2131296289;
		public static final int umeng_socialize_text_laiwang_key = 2131296288;
		public static final int umeng_socialize_text_loading_message = 2131296343;
		public static final int umeng_socialize_text_login_fail = 2131296326;
		public static final int umeng_socialize_text_qq_key = 2131296346;
		public static final int umeng_socialize_text_qq_zone_key = 2131296347;
		public static final int umeng_socialize_text_renren_key = 2131296348;
		public static final int umeng_socialize_text_sina_key = 2131296345;
		public static final int umeng_socialize_text_tencent_key = 2131296344;
		public static final int umeng_socialize_text_tencent_no_connection = 2131296330;
		public static final int umeng_socialize_text_tencent_no_install = 2131296333;
		public static final int umeng_socialize_text_tencent_oauth_login_fail = 2131296331;
		public static final int umeng_socialize_text_tencent_version_no_match = 2131296332;
		public static final int umeng_socialize_text_ucenter = 2131296325;
		public static final int umeng_socialize_text_unauthorize = 2131296324;
		public static final int umeng_socialize_text_visitor = 2131296329;
		public static final int umeng_socialize_text_waitting = 2131296334;
		public static final int umeng_socialize_text_waitting_message = 2131296342;
		public static final int umeng_socialize_text_waitting_qq = 2131296339;
		public static final int umeng_socialize_text_waitting_qzone = 2131296340;
		public static final int umeng_socialize_text_waitting_redirect = 2131296341;
		public static final int umeng_socialize_text_waitting_share = 2131296354;
		public static final int umeng_socialize_text_waitting_weixin = 2131296335;
		public static final int umeng_socialize_text_waitting_weixin_circle = 2131296336;
		public static final int umeng_socialize_text_waitting_yixin = 2131296337;
		public static final int umeng_socialize_text_waitting_yixin_circle = 2131296338;
		public static final int umeng_socialize_text_weixin_circle_key = 2131296351;
		public static final int umeng_socialize_text_weixin_key = 2131296350;
		public static final int umeng_socialize_tip_blacklist = 2131296312;
		public static final int umeng_socialize_tip_loginfailed = 2131296313;
		public static final int umeng_socialize_ucenter_login_title_guide = 2131296317;
		public static final int umeng_socialize_ucenter_login_title_platform = 2131296318;
		public static final int video = 2131296421;
		public static final int yangshengqi = 2131296446;
		public static final int you_are_group = 2131296532;
	}

	/** The style resources. */
	public static final class style {

		/** The bottom_line_edit_text_style. */
		public static final int bottom_line_edit_text_style = 2131165225;

		/** The AnimBottom. */
		public static final int AnimBottom = 2131165211;

		/** The AnimTop2. */
		public static final int AnimTop2 = 2131165213;

		/** The AnimTop. */
		public static final int AnimTop = 2131165212;

		/** The AppBaseTheme. */
		public static final int AppBaseTheme = 2131165250;

		/** The AppTheme. */
		public static final int AppTheme = 2131165205;
		public static final int Anim_style2 = 2131165216;
		public static final int Anim_style = 2131165215;
		public static final int AnimFade = 2131165209;
		public static final int AnimFade2 = 2131165210;
		public static final int AnimHead = 2131165214;
		public static final int Dialog_Fullscreen = 2131165188;
		public static final int FullBleedTheme = 2131165286;
		public static final int HeadScale = 2131165223;
		public static final int MyAlertDialog = 2131165220;
		public static final int MyDialog = 2131165238;
		public static final int MyDialogStyle = 2131165219;
		public static final int MyDialogStyleBottom = 2131165221;
		public static final int MyDialogStyleTop = 2131165222;
		public static final int Notitle_Fullscreen = 2131165189;
		public static final int ProgressBar = 2131165246;
		public static final int Theme_UMDefault = 2131165199;
		public static final int Theme_UMDialog = 2131165198;
		public static final int black_14 = 2131165255;
		public static final int black_16 = 2131165254;
		public static final int black_18 = 2131165257;
		public static final int but_back = 2131165236;
		public static final int but_backs = 2131165227;
		public static final int but_dialog = 2131165235;
		public static final int but_right = 2131165280;
		public static final int cancel_button = 2131165242;
		public static final int chat_content_date_style = 2131165206;
		public static final int chat_text_date_style = 2131165208;
		public static final int chat_text_name_style = 2131165207;
		public static final int detail_title = 2131165278;
		public static final int detail_value = 2131165279;
		public static final int devide_line_eee = 2131165224;
		public static final int dialog = 2131165249;
		public static final int edittext_style = 2131165244;
		public static final int function_txt = 2131165269;
		public static final int gray_12 = 2131165261;
		public static final int gray_14 = 2131165263;
		public static final int gray_16 = 2131165262;
		public static final int green_16 = 2131165258;
		public static final int green_20 = 2131165259;
		public static final int horizontal_slide = 2131165217;
		public static final int ic_shared_txt = 2131165203;
		public static final int lan_DialogWindowAnim = 2131165185;
		public static final int layout_item_txt = 2131165270;
		public static final int login_title_txt = 2131165247;
		public static final int main_item_imageview = 2131165284;
		public static final int main_item_layout = 2131165283;
		public static final int main_item_textview = 2131165285;
		public static final int main_tab_bottom = 2131165282;
		public static final int marquee = 2131165233;
		public static final int menu_item = 2131165266;
		public static final int menulist = 2131165229;
		public static final int mylist = 2131165237;
		public static final int new_more_txt = 2131165268;
		public static final int new_txt = 2131165267;
		public static final int nornal_style = 2131165218;
		public static final int notitleDialog = 2131165187;
		public static final int ok_button = 2131165243;
		public static final int pickTheme = 2131165248;
		public static final int popwin_anim_style = 2131165204;
		public static final int progressDialog = 2131165226;
		public static final int query_chengji = 2131165265;
		public static final int recommend_content_14 = 2131165272;
		public static final int recommend_title_16 = 2131165273;
		public static final int recommend_txt_14 = 2131165271;
		public static final int repair_MyDialog = 2131165253;
		public static final int repair_dialog = 2131165252;
		public static final int roat_text_10 = 2131165274;
		public static final int scrshot_dlg_style = 2131165184;
		public static final int setting_feedback_submit = 2131165281;
		public static final int setting_feedback_txt = 2131165251;
		public static final int setting_txt = 2131165264;
		public static final int setting_userinfo_tip = 2131165228;
		public static final int setting_userinfo_title = 2131165231;
		public static final int setting_userinfo_txt = 2131165230;
		public static final int snapshotDialogWindowAnim = 2131165186;
		public static final int title_txt = 2131165234;
		public static final int translucentDialog = 2131165239;
		public static final int txt = 2131165240;
		public static final int txt_button = 2131165241;
		public static final int txt_tip = 2131165245;
		public static final int umeng_socialize_action_bar_item_im = 2131165191;
		public static final int umeng_socialize_action_bar_item_tv = 2131165192;
		public static final int umeng_socialize_action_bar_itemlayout = 2131165190;
		public static final int umeng_socialize_dialog_anim_fade = 2131165196;
		public static final int umeng_socialize_dialog_animations = 2131165195;
		public static final int umeng_socialize_divider = 2131165200;
		public static final int umeng_socialize_edit_padding = 2131165202;
		public static final int umeng_socialize_list_item = 2131165201;
		public static final int umeng_socialize_popup_dialog = 2131165194;
		public static final int umeng_socialize_popup_dialog_anim = 2131165193;
		public static final int umeng_socialize_shareboard_animation = 2131165197;
		public static final int weekName = 2131165277;
		public static final int week_day = 2131165260;
		public static final int welcome_white_20 = 2131165276;
		public static final int wheel_title = 2131165232;
		public static final int white_16 = 2131165256;
		public static final int white_25 = 2131165275;

	}

}
