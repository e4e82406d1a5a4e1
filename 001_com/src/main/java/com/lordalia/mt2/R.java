package com.lordalia.mt2;

public final class R {
    public static final class styleable {
        public static final int CircleImageView_civ_border_color = 1;
        public static final int CircleImageView_civ_border_overlay = 2;
        public static final int CircleImageView_civ_border_width = 0;
        public static final int CircleImageView_civ_fill_color = 3;
        public static final int[] CircleImageView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003
        };
    };
    public static final class style {
        public static final int CY_DialogTheme = 2131230737;
        public static final int CommonDilaogStyle = 2131230746;
        public static final int Dialog = 2131230736;
        public static final int login_dialog = 2131230747;
        public static final int MyDialogStyle = 2131230741;
        public static final int Theme_quicklogin = 2131230742;
        public static final int Transparent = 2131230738;
        public static final int applicationTheme = 2131230739;
        public static final int myAutoCompleteStyle = 2131230740;
        public static final int myDialogTheme = 2131230734;
        public static final int xy_dialog = 2131230735;
        public static final int Widget = 2131230723;
        public static final int bsj_CustomDialog = 2131230720;
        public static final int bsj_MyDialogStyle = 2131230724;
        public static final int bsj_RechargeCenterDialog = 2131230721;
        public static final int bsj_other_pay_butom = 2131230727;
        public static final int bsj_progress_download_app = 2131230722;
        public static final int bsj_recharge_window_middle_rl_checkbox = 2131230729;
        public static final int bsj_recharge_window_middle_rl_left_text = 2131230728;
        public static final int bsj_recharge_window_middle_rl_righttext = 2131230730;
        public static final int bsj_regist_window_leftImage = 2131230731;
        public static final int bsj_web_link_imageButon = 2131230726;
        public static final int bsj_web_link_linarLayout = 2131230725;
        public static final int AppBaseTheme = 2131230732;
        public static final int AppTheme = 2131230733;
        public static final int ql_CheckboxTheme = 2131230743;
        public static final int ql_HoloButtonStyle = 2131230744;
        public static final int ql_dialog = 2131230745;
    };
    public static final class string {
        public static final int CS_no_send_sms_permission = 2131165387;
        public static final int QQ = 2131165243;
        public static final int UnionPay = 2131165244;
        public static final int action_settings = 2131165256;
        public static final int alipay = 2131165241;
        public static final int alipay_rebate_center = 2131165225;
        public static final int app_name = 2131165245;
        public static final int asf = 2131165259;
        public static final int bn_alipay_pay_name = 2131165248;
        public static final int bn_baidu_name = 2131165253;
        public static final int bn_dotpay_name = 2131165249;
        public static final int bn_qqpay_name = 2131165254;
        public static final int bn_rechargpay_name = 2131165250;
        public static final int bn_upmp_pay_name = 2131165247;
        public static final int bn_wechatpg_name = 2131165251;
        public static final int bn_wechatwap_name = 2131165252;
        public static final int bsj_btn_yes = 2131165204;
        public static final int bsj_diglog_ok_cancel_exit_game = 2131165205;
        public static final int bsj_diglog_ok_cancel_forum = 2131165206;
        public static final int bsj_diglog_ok_cancel_gift = 2131165208;
        public static final int bsj_diglog_ok_cancel_notify = 2131165209;
        public static final int bsj_diglog_ok_cancel_now_exit = 2131165210;
        public static final int bsj_diglog_ok_cancel_play_angin = 2131165211;
        public static final int bsj_diglog_ok_cancel_raiders = 2131165207;
        public static final int bsj_floatwin_float_window_big_balance = 2131165212;
        public static final int bsj_floatwin_float_window_big_loading = 2131165214;
        public static final int bsj_floatwin_float_window_big_score = 2131165213;
        public static final int bsj_login_choose_window_choose_login_account = 2131165215;
        public static final int bsj_modifypwd_window_completed = 2131165217;
        public static final int bsj_modifypwd_window_modifypwd = 2131165216;
        public static final int bsj_s_entergame = 2131165186;
        public static final int bsj_s_enterregist = 2131165187;
        public static final int bsj_s_entersuccess = 2131165188;
        public static final int bsj_s_loading = 2131165189;
        public static final int bsj_s_mobilenum = 2131165190;
        public static final int bsj_s_password = 2131165191;
        public static final int bsj_s_pay_alipay = 2131165192;
        public static final int bsj_s_pay_wx = 2131165193;
        public static final int bsj_s_rmb100 = 2131165194;
        public static final int bsj_sdk_version = 2131165195;
        public static final int bsj_soft_update_cancel = 2131165203;
        public static final int bsj_soft_update_checking = 2131165198;
        public static final int bsj_soft_update_info = 2131165199;
        public static final int bsj_soft_update_later = 2131165201;
        public static final int bsj_soft_update_no = 2131165196;
        public static final int bsj_soft_update_title = 2131165197;
        public static final int bsj_soft_update_updatebtn = 2131165200;
        public static final int bsj_soft_updating = 2131165202;
        public static final int bsj_use_balance = 2131165185;
        public static final int bsj_use_first_card = 2131165184;
        public static final int btn_name = 2131165246;
        public static final int cancle = 2131165237;
        public static final int complete = 2131165235;
        public static final int forget_password = 2131165221;
        public static final int hello_world = 2131165257;
        public static final int order_amount = 2131165226;
        public static final int order_amount_explain = 2131165228;
        public static final int pay = 2131165231;
        public static final int payment_mathod = 2131165239;
        public static final int please_check_the_rebatebao_account = 2131165230;
        public static final int please_input_password = 2131165224;
        public static final int please_input_tellphone = 2131165223;
        public static final int product_name = 2131165227;
        public static final int ql_aggreement_check = 2131165358;
        public static final int ql_btn_ok = 2131165389;
        public static final int ql_cacel = 2131165363;
        public static final int ql_check_no_sim = 2131165388;
        public static final int ql_dialog_title = 2131165390;
        public static final int ql_enter_game_btn_name = 2131165378;
        public static final int ql_enter_game_btn_name_reset_password = 2131165379;
        public static final int ql_enter_game_btn_name_resetting_password = 2131165382;
        public static final int ql_enter_game_btn_name_set_password = 2131165381;
        public static final int ql_enter_game_btn_name_setting_password = 2131165383;
        public static final int ql_hwid_policy = 2131165367;
        public static final int ql_hwid_terms = 2131165366;
        public static final int ql_loading = 2131165362;
        public static final int ql_network_not_available = 2131165371;
        public static final int ql_newuser_enter_without_setpassword_error = 2131165386;
        public static final int ql_no_connection = 2131165369;
        public static final int ql_password_length_not_enough_error = 2131165376;
        public static final int ql_password_length_over_error = 2131165375;
        public static final int ql_password_length_wrong_char_input = 2131165377;
        public static final int ql_please_check_aggree = 2131165365;
        public static final int ql_policy_loading = 2131165368;
        public static final int ql_privacy_policy = 2131165360;
        public static final int ql_quick_login = 2131165356;
        public static final int ql_quick_login_hint = 2131165357;
        public static final int ql_reset_password_fail = 2131165385;
        public static final int ql_reset_password_hint_text = 2131165380;
        public static final int ql_retry = 2131165370;
        public static final int ql_retry_hint = 2131165364;
        public static final int ql_service_aggreement = 2131165359;
        public static final int ql_set_password_fail = 2131165384;
        public static final int ql_set_password_hint = 2131165372;
        public static final int ql_set_password_title = 2131165373;
        public static final int ql_set_password_title_registed = 2131165374;
        public static final int ql_switch_login = 2131165361;
        public static final int ql_title = 2131165355;
        public static final int real_pay = 2131165229;
        public static final int recharge_rebate_center = 2131165218;
        public static final int recharge_success = 2131165219;
        public static final int red_package = 2131165232;
        public static final int regist_account = 2131165234;
        public static final int send_red_package = 2131165220;
        public static final int send_verify_code = 2131165222;
        public static final int smssdk_error_desc_400 = 2131165261;
        public static final int smssdk_error_desc_401 = 2131165262;
        public static final int smssdk_error_desc_402 = 2131165263;
        public static final int smssdk_error_desc_403 = 2131165264;
        public static final int smssdk_error_desc_404 = 2131165265;
        public static final int smssdk_error_desc_405 = 2131165266;
        public static final int smssdk_error_desc_406 = 2131165267;
        public static final int smssdk_error_desc_407 = 2131165268;
        public static final int smssdk_error_desc_408 = 2131165269;
        public static final int smssdk_error_desc_418 = 2131165270;
        public static final int smssdk_error_desc_419 = 2131165271;
        public static final int smssdk_error_desc_450 = 2131165272;
        public static final int smssdk_error_desc_451 = 2131165273;
        public static final int smssdk_error_desc_452 = 2131165274;
        public static final int smssdk_error_desc_453 = 2131165275;
        public static final int smssdk_error_desc_454 = 2131165276;
        public static final int smssdk_error_desc_455 = 2131165277;
        public static final int smssdk_error_desc_456 = 2131165278;
        public static final int smssdk_error_desc_457 = 2131165279;
        public static final int smssdk_error_desc_458 = 2131165280;
        public static final int smssdk_error_desc_459 = 2131165281;
        public static final int smssdk_error_desc_460 = 2131165282;
        public static final int smssdk_error_desc_461 = 2131165283;
        public static final int smssdk_error_desc_462 = 2131165284;
        public static final int smssdk_error_desc_463 = 2131165285;
        public static final int smssdk_error_desc_464 = 2131165286;
        public static final int smssdk_error_desc_465 = 2131165287;
        public static final int smssdk_error_desc_466 = 2131165288;
        public static final int smssdk_error_desc_467 = 2131165289;
        public static final int smssdk_error_desc_468 = 2131165290;
        public static final int smssdk_error_desc_469 = 2131165291;
        public static final int smssdk_error_desc_470 = 2131165292;
        public static final int smssdk_error_desc_471 = 2131165293;
        public static final int smssdk_error_desc_472 = 2131165294;
        public static final int smssdk_error_desc_473 = 2131165295;
        public static final int smssdk_error_desc_474 = 2131165296;
        public static final int smssdk_error_desc_475 = 2131165297;
        public static final int smssdk_error_desc_476 = 2131165298;
        public static final int smssdk_error_desc_477 = 2131165299;
        public static final int smssdk_error_desc_478 = 2131165300;
        public static final int smssdk_error_desc_500 = 2131165301;
        public static final int smssdk_error_desc_600 = 2131165302;
        public static final int smssdk_error_desc_601 = 2131165303;
        public static final int smssdk_error_desc_602 = 2131165304;
        public static final int smssdk_error_desc_603 = 2131165305;
        public static final int smssdk_error_desc_604 = 2131165306;
        public static final int smssdk_error_desc_605 = 2131165307;
        public static final int smssdk_error_desc_server_busy = 2131165260;
        public static final int smssdk_error_detail_400 = 2131165308;
        public static final int smssdk_error_detail_401 = 2131165309;
        public static final int smssdk_error_detail_402 = 2131165310;
        public static final int smssdk_error_detail_403 = 2131165311;
        public static final int smssdk_error_detail_404 = 2131165312;
        public static final int smssdk_error_detail_405 = 2131165313;
        public static final int smssdk_error_detail_406 = 2131165314;
        public static final int smssdk_error_detail_407 = 2131165315;
        public static final int smssdk_error_detail_408 = 2131165316;
        public static final int smssdk_error_detail_418 = 2131165317;
        public static final int smssdk_error_detail_419 = 2131165318;
        public static final int smssdk_error_detail_450 = 2131165319;
        public static final int smssdk_error_detail_451 = 2131165320;
        public static final int smssdk_error_detail_452 = 2131165321;
        public static final int smssdk_error_detail_453 = 2131165322;
        public static final int smssdk_error_detail_454 = 2131165323;
        public static final int smssdk_error_detail_455 = 2131165324;
        public static final int smssdk_error_detail_456 = 2131165325;
        public static final int smssdk_error_detail_457 = 2131165326;
        public static final int smssdk_error_detail_458 = 2131165327;
        public static final int smssdk_error_detail_459 = 2131165328;
        public static final int smssdk_error_detail_460 = 2131165329;
        public static final int smssdk_error_detail_461 = 2131165330;
        public static final int smssdk_error_detail_462 = 2131165331;
        public static final int smssdk_error_detail_463 = 2131165332;
        public static final int smssdk_error_detail_464 = 2131165333;
        public static final int smssdk_error_detail_465 = 2131165334;
        public static final int smssdk_error_detail_466 = 2131165335;
        public static final int smssdk_error_detail_467 = 2131165336;
        public static final int smssdk_error_detail_468 = 2131165337;
        public static final int smssdk_error_detail_469 = 2131165338;
        public static final int smssdk_error_detail_470 = 2131165339;
        public static final int smssdk_error_detail_471 = 2131165340;
        public static final int smssdk_error_detail_472 = 2131165341;
        public static final int smssdk_error_detail_473 = 2131165342;
        public static final int smssdk_error_detail_474 = 2131165343;
        public static final int smssdk_error_detail_475 = 2131165344;
        public static final int smssdk_error_detail_476 = 2131165345;
        public static final int smssdk_error_detail_477 = 2131165346;
        public static final int smssdk_error_detail_478 = 2131165347;
        public static final int smssdk_error_detail_500 = 2131165348;
        public static final int smssdk_error_detail_600 = 2131165349;
        public static final int smssdk_error_detail_601 = 2131165350;
        public static final int smssdk_error_detail_602 = 2131165351;
        public static final int smssdk_error_detail_603 = 2131165352;
        public static final int smssdk_error_detail_604 = 2131165353;
        public static final int smssdk_error_detail_605 = 2131165354;
        public static final int software_update = 2131165236;
        public static final int sure_to_update = 2131165238;
        public static final int tips = 2131165258;
        public static final int us = 2131165255;
        public static final int voucher = 2131165233;
        public static final int weixin = 2131165242;
        public static final int xh_add_game_acct_fail = 2131165409;
        public static final int xh_create_sub = 2131165400;
        public static final int xh_creating_user = 2131165406;
        public static final int xh_day_before = 2131165414;
        public static final int xh_default_user = 2131165417;
        public static final int xh_edit_user = 2131165398;
        public static final int xh_game_acct_fail = 2131165408;
        public static final int xh_hour_before = 2131165413;
        public static final int xh_is_default_user = 2131165422;
        public static final int xh_is_loading = 2131165421;
        public static final int xh_login_success = 2131165423;
        public static final int xh_login_time_default = 2131165426;
        public static final int xh_logining = 2131165403;
        public static final int xh_minute_before = 2131165412;
        public static final int xh_modify_sub = 2131165401;
        public static final int xh_modifying_user = 2131165407;
        public static final int xh_month_before = 2131165415;
        public static final int xh_name_null_error = 2131165425;
        public static final int xh_no_default_user = 2131165404;
        public static final int xh_ok = 2131165405;
        public static final int xh_over_ten_user = 2131165419;
        public static final int xh_same_user = 2131165420;
        public static final int xh_second_before = 2131165411;
        public static final int xh_select_subaccount_login = 2131165427;
        public static final int xh_server_cer_error = 2131165424;
        public static final int xh_sub_account_limit = 2131165428;
        public static final int xh_switch = 2131165397;
        public static final int xh_switch_user = 2131165399;
        public static final int xh_update_game_acct_fail = 2131165410;
        public static final int xh_use_old_game_sub = 2131165402;
        public static final int xh_user_create = 2131165418;
        public static final int xh_year_before = 2131165416;
        public static final int xlistview_footer_hint_normal = 2131165395;
        public static final int xlistview_footer_hint_ready = 2131165396;
        public static final int xlistview_header_hint_loading = 2131165393;
        public static final int xlistview_header_hint_normal = 2131165391;
        public static final int xlistview_header_hint_ready = 2131165392;
        public static final int xlistview_header_last_time = 2131165394;
        public static final int zero_yuanbao = 2131165240;
    };
    public static final class menu {
        public static final int main = 2131361792;
    };
    public static final class layout {
        public static final int activitylib_login = 2130903052;
        public static final int activitylib_pay = 2130903053;
        public static final int bsj_cancel_button = 2130903054;
        public static final int bsj_dialog_ok_cancel = 2130903055;
        public static final int bsj_floatwin_float_window_big = 2130903056;
        public static final int bsj_floatwin_float_window_small = 2130903057;
        public static final int bsj_image_button = 2130903058;
        public static final int bsj_login_choose = 2130903059;
        public static final int bsj_login_choose_list_item = 2130903060;
        public static final int bsj_login_window = 2130903061;
        public static final int bsj_modifypwd_window = 2130903062;
        public static final int bsj_newlogin_window = 2130903063;
        public static final int bsj_notice_window = 2130903064;
        public static final int bsj_other_pay = 2130903065;
        public static final int bsj_pay_result_wait_window = 2130903066;
        public static final int bsj_pay_success_callback = 2130903067;
        public static final int bsj_pay_way_window = 2130903068;
        public static final int bsj_recharge_window = 2130903069;
        public static final int bsj_regist_window = 2130903070;
        public static final int bsj_softupdate_progress = 2130903071;
        public static final int bsj_softupdate_promt = 2130903072;
        public static final int bsj_success_button = 2130903073;
        public static final int bsj_titlebar = 2130903074;
        public static final int bsj_webview_window = 2130903075;
        public static final int cy_load_page_activity = 2130903076;
        public static final int ql_set_password = 2130903104;
        public static final int quick_login_launcher = 2130903105;
        public static final int activity_1 = 2130903040;
        public static final int activity_2 = 2130903041;
        public static final int activity_connection_sdk = 2130903042;
        public static final int activity_gift_info_sdk = 2130903043;
        public static final int activity_main = 2130903044;
        public static final int activity_message_info_sdk = 2130903045;
        public static final int activity_officical_website_sdk = 2130903046;
        public static final int activity_pay_h5 = 2130903047;
        public static final int activity_pay_record_sdk = 2130903048;
        public static final int activity_pay_weixin = 2130903049;
        public static final int activity_pay_zhifubao = 2130903050;
        public static final int activity_smallhao_sdk = 2130903051;
        public static final int dialog = 2130903077;
        public static final int dialog_normal = 2130903078;
        public static final int dialog_select_weixin_alipay_type = 2130903079;
        public static final int dialog_smollhao_activitysdk = 2130903080;
        public static final int dialogload = 2130903081;
        public static final int fragment_gift_sdk = 2130903082;
        public static final int fragment_msg_sdk = 2130903083;
        public static final int fragment_personcenter = 2130903084;
        public static final int item_float = 2130903085;
        public static final int item_foot_xioahao = 2130903086;
        public static final int item_gift_fragment_rl = 2130903087;
        public static final int item_main_title_rl = 2130903088;
        public static final int item_msg_fragment_sdk = 2130903089;
        public static final int item_pay_record_ll = 2130903090;
        public static final int item_small_userinfo_lv = 2130903091;
        public static final int item_voice = 2130903092;
        public static final int item_xiaohao_header = 2130903093;
        public static final int jpush_popwin_layout = 2130903094;
        public static final int jpush_webview_layout = 2130903095;
        public static final int lay_loading = 2130903096;
        public static final int lin = 2130903097;
        public static final int login_header = 2130903098;
        public static final int myview_personcenter_item_ll = 2130903099;
        public static final int myview_prepay_item = 2130903100;
        public static final int ql_my_alert_dialog = 2130903101;
        public static final int ql_privacy_policy = 2130903102;
        public static final int ql_privacy_policy_dialog = 2130903103;
        public static final int x7_change_xuanfu = 2130903106;
        public static final int x7_dialog_hint = 2130903107;
        public static final int x7_landoriten_dialog = 2130903108;
        public static final int x7_portorien_dialog = 2130903109;
        public static final int xh_create_modify_dialog = 2130903110;
        public static final int xh_item = 2130903111;
        public static final int xh_progress_dialog = 2130903112;
        public static final int xh_switch_edit_dialog = 2130903113;
        public static final int xlistview_footer = 2130903114;
        public static final int xlistview_header = 2130903115;
    };
    public static final class drawable {
        public static final int activity_login_delete = 0x7f020000;
        public static final int activity_login_normal = 0x7f020001;
        public static final int activity_login_select = 0x7f020002;
        public static final int activity_login_user = 0x7f020003;
        public static final int activity_loginpsd = 0x7f020004;
        public static final int activity_phonenumber = 0x7f020005;
        public static final int alipay_logo = 0x7f020006;
        public static final int alipay_logo_focus = 0x7f020007;
        public static final int ami_voice_0 = 0x7f020008;
        public static final int ami_voice_1 = 0x7f020009;
        public static final int ami_voice_2 = 0x7f02000a;
        public static final int anim_voice_not_run = 0x7f02000b;
        public static final int anim_voice_other = 0x7f02000c;
        public static final int app_icon = 0x7f02000d;
        public static final int app_icon_bsj = 0x7f02000e;
        public static final int app_icon_jg = 0x7f02000f;
        public static final int app_icon_lx = 0x7f020010;
        public static final int app_icon_mitv = 0x7f020011;
        public static final int app_icon_xq = 0x7f020012;
        public static final int app_icon_ym = 0x7f020013;
        public static final int back = 0x7f020014;
        public static final int back_area = 0x7f020015;
        public static final int back_voice = 0x7f020016;
        public static final int backgroud = 0x7f020017;
        public static final int bg = 0x7f020018;
        public static final int bg_ad_checkbox_focused = 0x7f020019;
        public static final int bg_ad_checkbox_normal = 0x7f02001a;
        public static final int bg_ad_checkbox_pressed = 0x7f02001b;
        public static final int bg_ad_dialog_focused = 0x7f02001c;
        public static final int bg_ad_dialog_normal = 0x7f02001d;
        public static final int bg_ad_dialog_pressed = 0x7f02001e;
        public static final int bg_dialog_advertisement = 0x7f02001f;
        public static final int bg_selector_ad_button = 0x7f020020;
        public static final int bg_server_name = 0x7f020021;
        public static final int bsj_btn_common_gray = 0x7f020022;
        public static final int bsj_btn_common_green_normal = 0x7f020023;
        public static final int bsj_btn_common_green_press = 0x7f020024;
        public static final int bsj_btn_common_green_selector = 0x7f020025;
        public static final int bsj_btn_common_orange_normal = 0x7f020026;
        public static final int bsj_btn_common_regist_press = 0x7f020027;
        public static final int bsj_btn_common_start_press = 0x7f020028;
        public static final int bsj_btn_common_yellow_normal = 0x7f020029;
        public static final int bsj_btn_common_yellow_press = 0x7f02002a;
        public static final int bsj_btn_common_yellow_selector = 0x7f02002b;
        public static final int bsj_btn_dialog_selector = 0x7f02002c;
        public static final int bsj_btn_dialog_selector_normal = 0x7f02002d;
        public static final int bsj_btn_dialog_selector_pressed = 0x7f02002e;
        public static final int bsj_btn_qq_selector = 0x7f02002f;
        public static final int bsj_btn_regist_success_press = 0x7f020030;
        public static final int bsj_btn_round_gray = 0x7f020031;
        public static final int bsj_btn_wx_selector = 0x7f020032;
        public static final int bsj_check_state = 0x7f020033;
        public static final int bsj_chk_recharge_center_selector = 0x7f020034;
        public static final int bsj_chk_rember_password_selector = 0x7f020035;
        public static final int bsj_choose = 0x7f020036;
        public static final int bsj_close = 0x7f020037;
        public static final int bsj_delete = 0x7f020038;
        public static final int bsj_dialog_close_forced = 0x7f020039;
        public static final int bsj_dialog_close_normal = 0x7f02003a;
        public static final int bsj_dialog_corner = 0x7f02003b;
        public static final int bsj_edit_close = 0x7f02003c;
        public static final int bsj_edit_pwd = 0x7f02003d;
        public static final int bsj_floatwin_bg_small = 0x7f02003e;
        public static final int bsj_floatwin_bg_small_left = 0x7f02003f;
        public static final int bsj_floatwin_bg_small_right = 0x7f020040;
        public static final int bsj_game = 0x7f020041;
        public static final int bsj_gg_120 = 0x7f020042;
        public static final int bsj_gl_120 = 0x7f020043;
        public static final int bsj_img_alipay = 0x7f020044;
        public static final int bsj_img_bank = 0x7f020045;
        public static final int bsj_img_phone_num = 0x7f020046;
        public static final int bsj_img_pwd = 0x7f020047;
        public static final int bsj_img_qq = 0x7f020048;
        public static final int bsj_img_vercode = 0x7f020049;
        public static final int bsj_img_wx = 0x7f02004a;
        public static final int bsj_lb_120 = 0x7f02004b;
        public static final int bsj_loading_icon = 0x7f02004c;
        public static final int bsj_login_back = 0x7f02004d;
        public static final int bsj_logo = 0x7f02004e;
        public static final int bsj_lt_120 = 0x7f02004f;
        public static final int bsj_new_close = 0x7f020050;
        public static final int bsj_pay_callback_success = 0x7f020051;
        public static final int bsj_progress_horizontal_download_app = 0x7f020052;
        public static final int bsj_progress_indeterminate_horizontal = 0x7f020053;
        public static final int bsj_pwd_title1 = 0x7f020054;
        public static final int bsj_pwd_title11 = 0x7f020055;
        public static final int bsj_pwd_title2 = 0x7f020056;
        public static final int bsj_pwd_title22 = 0x7f020057;
        public static final int bsj_qq_normal = 0x7f020058;
        public static final int bsj_qq_press = 0x7f020059;
        public static final int bsj_rember_checked = 0x7f02005a;
        public static final int bsj_rember_unchecked = 0x7f02005b;
        public static final int bsj_return_normal = 0x7f02005c;
        public static final int bsj_round_background_green = 0x7f02005d;
        public static final int bsj_round_background_top_red = 0x7f02005e;
        public static final int bsj_round_background_trans12 = 0x7f02005f;
        public static final int bsj_round_background_trans40 = 0x7f020060;
        public static final int bsj_round_background_trans80 = 0x7f020061;
        public static final int bsj_round_background_white = 0x7f020062;
        public static final int bsj_round_corner = 0x7f020063;
        public static final int bsj_shape_corner = 0x7f020064;
        public static final int bsj_shape_exit_dialog = 0x7f020065;
        public static final int bsj_shape_login_dialog = 0x7f020066;
        public static final int bsj_shape_login_dialog_body = 0x7f020067;
        public static final int bsj_shape_login_dialog_choose = 0x7f020068;
        public static final int bsj_shape_login_dialog_title = 0x7f020069;
        public static final int bsj_sms_tab_shape_corner = 0x7f02006a;
        public static final int bsj_trans = 0x7f02006b;
        public static final int bsj_unchoose = 0x7f02006c;
        public static final int bsj_ver_title1 = 0x7f02006d;
        public static final int bsj_ver_title11 = 0x7f02006e;
        public static final int bsj_ver_title2 = 0x7f02006f;
        public static final int bsj_ver_title22 = 0x7f020070;
        public static final int bsj_wx = 0x7f020071;
        public static final int bsj_wx_normal = 0x7f020072;
        public static final int bsj_wx_press = 0x7f020073;
        public static final int bsj_yjdl = 0x7f020074;
        public static final int bsj_zfb = 0x7f020075;
        public static final int click_white_gray_bg = 0x7f020076;
        public static final int common_loading = 0x7f020077;
        public static final int create_smallhao_white_bg = 0x7f020078;
        public static final int cy_icon_left = 0x7f020079;
        public static final int cy_icon_normal = 0x7f02007a;
        public static final int cy_icon_right = 0x7f02007b;
        public static final int def_qr = 0x7f02007c;
        public static final int dialog_btn_normal = 0x7f02007d;
        public static final int dialog_btn_pressed = 0x7f02007e;
        public static final int download = 0x7f02007f;
        public static final int dra_anim_loading = 0x7f020080;
        public static final int duigou_green = 0x7f020081;
        public static final int et_back = 0x7f020082;
        public static final int fload = 0x7f020083;
        public static final int float_ban_button = 0x7f020084;
        public static final int float_ban_left = 0x7f020085;
        public static final int float_ban_right = 0x7f020086;
        public static final int float_ban_top = 0x7f020087;
        public static final int float_dan = 0x7f020088;
        public static final int float_shi = 0x7f020089;
        public static final int focus_scale_bg = 0x7f02008a;
        public static final int green_radio_bg = 0x7f02008b;
        public static final int green_white_bg = 0x7f02008c;
        public static final int gx = 0x7f02008d;
        public static final int head = 0x7f02008e;
        public static final int helpcenter_qq_normal = 0x7f02008f;
        public static final int helpcenter_qq_select = 0x7f020090;
        public static final int helpcenter_telephone_normal = 0x7f020091;
        public static final int helpcenter_telephone_select = 0x7f020092;
        public static final int ic_launcher = 0x7f020093;
        public static final int ic_richpush_actionbar_back = 0x7f020094;
        public static final int ic_richpush_actionbar_divider = 0x7f020095;
        public static final int icon_alipay_qr = 0x7f020096;
        public static final int item_payrecord_bg = 0x7f020097;
        public static final int loading_big_01 = 0x7f020098;
        public static final int loading_big_02 = 0x7f020099;
        public static final int loading_big_03 = 0x7f02009a;
        public static final int loading_big_04 = 0x7f02009b;
        public static final int loading_big_05 = 0x7f02009c;
        public static final int loading_big_06 = 0x7f02009d;
        public static final int loading_big_07 = 0x7f02009e;
        public static final int loading_big_08 = 0x7f02009f;
        public static final int loading_shape = 0x7f0200a0;
        public static final int login_official_website_select = 0x7f0200a1;
        public static final int logo = 0x7f0200a2;
        public static final int main_gift_bg = 0x7f0200a3;
        public static final int main_gift_normal = 0x7f0200a4;
        public static final int main_gift_selete = 0x7f0200a5;
        public static final int main_msg_bg = 0x7f0200a6;
        public static final int main_msg_normal = 0x7f0200a7;
        public static final int main_msg_selete = 0x7f0200a8;
        public static final int main_pensoncenter_normal = 0x7f0200a9;
        public static final int main_pensoncenter_selete = 0x7f0200aa;
        public static final int main_personcernter_bg = 0x7f0200ab;
        public static final int mt_dq01 = 0x7f0200ac;
        public static final int mt_dq02 = 0x7f0200ad;
        public static final int mt_dq03 = 0x7f0200ae;
        public static final int mt_dq04 = 0x7f0200af;
        public static final int mt_dq05 = 0x7f0200b0;
        public static final int mt_dq06 = 0x7f0200b1;
        public static final int mt_dq07 = 0x7f0200b2;
        public static final int mt_dq08 = 0x7f0200b3;
        public static final int mt_dq09 = 0x7f0200b4;
        public static final int mt_dq10 = 0x7f0200b5;
        public static final int mt_dq11 = 0x7f0200b6;
        public static final int mt_dq12 = 0x7f0200b7;
        public static final int mtd_notification = 0x7f0200b8;
        public static final int pay_image_alipay = 0x7f0200b9;
        public static final int pay_image_wx = 0x7f0200ba;
        public static final int pay_image_yl = 0x7f0200bb;
        public static final int pay_sdk_tv_background = 0x7f0200bc;
        public static final int pay_sdk_tv_icon_payment_weixin = 0x7f0200bd;
        public static final int pay_sdk_tv_payment_weixin = 0x7f0200be;
        public static final int progressbar_indeterminate1 = 0x7f0200bf;
        public static final int progressbar_indeterminate2 = 0x7f0200c0;
        public static final int progressbar_indeterminate3 = 0x7f0200c1;
        public static final int qb_checked = 0x7f0200c2;
        public static final int qb_go = 0x7f0200c3;
        public static final int qb_hide_pwd = 0x7f0200c4;
        public static final int qb_loading = 0x7f0200c5;
        public static final int qb_logo = 0x7f0200c6;
        public static final int qb_show_pwd = 0x7f0200c7;
        public static final int qb_tip = 0x7f0200c8;
        public static final int qb_title_back = 0x7f0200c9;
        public static final int qb_title_back_down = 0x7f0200ca;
        public static final int qb_title_close = 0x7f0200cb;
        public static final int qb_title_close_down = 0x7f0200cc;
        public static final int qb_title_logo = 0x7f0200cd;
        public static final int qb_unchecked = 0x7f0200ce;
        public static final int ql_arrow_left_press = 0x7f0200cf;
        public static final int ql_bg_enter = 0x7f0200d0;
        public static final int ql_bg_enter_press = 0x7f0200d1;
        public static final int ql_btn_check_off_emui = 0x7f0200d2;
        public static final int ql_btn_check_off_holo = 0x7f0200d3;
        public static final int ql_btn_check_off_press_holo = 0x7f0200d4;
        public static final int ql_btn_check_off_pressed_emui = 0x7f0200d5;
        public static final int ql_btn_check_on_emui = 0x7f0200d6;
        public static final int ql_btn_check_on_holo = 0x7f0200d7;
        public static final int ql_btn_check_on_holo_press_light = 0x7f0200d8;
        public static final int ql_button_bg = 0x7f0200d9;
        public static final int ql_button_blue = 0x7f0200da;
        public static final int ql_button_blue_disable = 0x7f0200db;
        public static final int ql_button_blue_lang = 0x7f0200dc;
        public static final int ql_button_white = 0x7f0200dd;
        public static final int ql_checkbox_btn_selector = 0x7f0200de;
        public static final int ql_close = 0x7f0200df;
        public static final int ql_cs_popup_full_bright = 0x7f0200e0;
        public static final int ql_divider_horizontal_gray = 0x7f0200e1;
        public static final int ql_enter_game_account = 0x7f0200e2;
        public static final int ql_footer_selector = 0x7f0200e3;
        public static final int ql_huawei_logo = 0x7f0200e4;
        public static final int ql_ic_launcher = 0x7f0200e5;
        public static final int ql_loading = 0x7f0200e6;
        public static final int ql_loading_2 = 0x7f0200e7;
        public static final int ql_mobile = 0x7f0200e8;
        public static final int ql_password_button_bg = 0x7f0200e9;
        public static final int ql_pop_up_box = 0x7f0200ea;
        public static final int ql_quick_login_button = 0x7f0200eb;
        public static final int ql_right = 0x7f0200ec;
        public static final int ql_set_password_btn_nomal = 0x7f0200ed;
        public static final int ql_set_password_btn_pressed = 0x7f0200ee;
        public static final int ql_set_password_input_selector = 0x7f0200ef;
        public static final int ql_text_click_selector = 0x7f0200f0;
        public static final int ql_textfield_activated = 0x7f0200f1;
        public static final int ql_textfield_default = 0x7f0200f2;
        public static final int ql_textfield_default_emui = 0x7f0200f3;
        public static final int ql_textfield_default_emui_new = 0x7f0200f4;
        public static final int ql_textfield_default_press_emui = 0x7f0200f5;
        public static final int ql_textfield_disabled = 0x7f0200f6;
        public static final int ql_textfield_disabled_emui = 0x7f0200f7;
        public static final int ql_use_press = 0x7f0200f8;
        public static final int ql_use_press1 = 0x7f0200f9;
        public static final int richpush_btn_selector = 0x7f0200fa;
        public static final int rightjiantou = 0x7f0200fb;
        public static final int round = 0x7f0200fc;
        public static final int selector_help_qq = 0x7f0200fd;
        public static final int selector_help_telephone = 0x7f0200fe;
        public static final int shape = 0x7f0200ff;
        public static final int smallhao_alertdialog_bottom_bg = 0x7f020100;
        public static final int smallhao_alertdialog_top_bg = 0x7f020101;
        public static final int stv_pay_logo = 0x7f020102;
        public static final int stv_pay_qr_background = 0x7f020103;
        public static final int stv_pay_qr_goods_img_bg = 0x7f020104;
        public static final int stv_pay_qr_help_img = 0x7f020105;
        public static final int stv_pay_qr_help_wx = 0x7f020106;
        public static final int stv_pay_qr_help_zfb = 0x7f020107;
        public static final int stv_pay_qr_qrimage_bg = 0x7f020108;
        public static final int stv_pay_qr_qrimage_logo = 0x7f020109;
        public static final int stv_pay_select_paymode_background = 0x7f02010a;
        public static final int stv_pay_selector_wx = 0x7f02010b;
        public static final int stv_pay_selector_zfb = 0x7f02010c;
        public static final int stv_pay_wx_selected = 0x7f02010d;
        public static final int stv_pay_wx_unselected = 0x7f02010e;
        public static final int stv_pay_zfb_selected = 0x7f02010f;
        public static final int stv_pay_zfb_unselected = 0x7f020110;
        public static final int sync_anima_progress_1 = 0x7f020111;
        public static final int sync_anima_progress_10 = 0x7f020112;
        public static final int sync_anima_progress_11 = 0x7f020113;
        public static final int sync_anima_progress_12 = 0x7f020114;
        public static final int sync_anima_progress_2 = 0x7f020115;
        public static final int sync_anima_progress_3 = 0x7f020116;
        public static final int sync_anima_progress_4 = 0x7f020117;
        public static final int sync_anima_progress_5 = 0x7f020118;
        public static final int sync_anima_progress_6 = 0x7f020119;
        public static final int sync_anima_progress_7 = 0x7f02011a;
        public static final int sync_anima_progress_8 = 0x7f02011b;
        public static final int sync_anima_progress_9 = 0x7f02011c;
        public static final int tip = 0x7f02011d;
        public static final int ui_login_bg = 0x7f02011e;
        public static final int weixin_btn = 0x7f02011f;
        public static final int weixin_logo = 0x7f020120;
        public static final int weixin_logo_focus = 0x7f020121;
        public static final int white_green_kuang = 0x7f020122;
        public static final int white_yuanjiao_bj = 0x7f020123;
        public static final int wordcolor_bg = 0x7f020124;
        public static final int wordcolor_main_radio_bg = 0x7f020125;
        public static final int wordcolor_pay_bg = 0x7f020126;
        public static final int x7_change_xuan_norma = 0x7f020127;
        public static final int x7_change_xuan_selete = 0x7f020128;
        public static final int x7_change_xuanfu_cancell = 0x7f020129;
        public static final int x7_change_xuanfu_cb_bg = 0x7f02012a;
        public static final int x7_change_xuanfu_dialog_bg = 0x7f02012b;
        public static final int x7_change_xuanfu_ok = 0x7f02012c;
        public static final int x7_gonggao_cancell = 0x7f02012d;
        public static final int x7_gonggao_dialog = 0x7f02012e;
        public static final int x7_gonggao_dialog_bg = 0x7f02012f;
        public static final int x7_popu_green = 0x7f020130;
        public static final int x7_popu_white = 0x7f020131;
        public static final int xh_01 = 0x7f020132;
        public static final int xh_02 = 0x7f020133;
        public static final int xh_03 = 0x7f020134;
        public static final int xh_04 = 0x7f020135;
        public static final int xh_05 = 0x7f020136;
        public static final int xh_06 = 0x7f020137;
        public static final int xh_07 = 0x7f020138;
        public static final int xh_08 = 0x7f020139;
        public static final int xh_09 = 0x7f02013a;
        public static final int xh_10 = 0x7f02013b;
        public static final int xh_btn_default_normal_emui = 0x7f02013c;
        public static final int xh_btn_default_pressed_emui = 0x7f02013d;
        public static final int xh_btn_default_selected_emui = 0x7f02013e;
        public static final int xh_circle_medium = 0x7f02013f;
        public static final int xh_dialog_backgroud = 0x7f020140;
        public static final int xh_footer_selector = 0x7f020141;
        public static final int xh_ic_add = 0x7f020142;
        public static final int xh_ic_add_press = 0x7f020143;
        public static final int xh_ic_arrow_left = 0x7f020144;
        public static final int xh_ic_edit = 0x7f020145;
        public static final int xh_ic_loading = 0x7f020146;
        public static final int xh_ic_radio_button_off = 0x7f020147;
        public static final int xh_ic_radio_button_on = 0x7f020148;
        public static final int xh_item_click_selector = 0x7f020149;
        public static final int xh_radio_button_off = 0x7f02014a;
        public static final int xh_radio_button_on = 0x7f02014b;
        public static final int xh_s_btn_normal = 0x7f02014c;
        public static final int xh_s_btn_press = 0x7f02014d;
        public static final int xh_setting = 0x7f02014e;
        public static final int xh_setting_perss = 0x7f02014f;
        public static final int xh_switch_selector = 0x7f020150;
        public static final int xlistview_arrow = 0x7f020151;
        public static final int ysten_loading_in = 0x7f020152;
        public static final int ysten_loading_out = 0x7f020153;
        public static final int ysten_pay_background = 0x7f020154;
        public static final int ysten_progress = 0x7f020155;
        public static final int zhifubao = 0x7f020156;
        public static final int zhifubao_btn = 0x7f020157;
    }
    /*
     * Resource identifiers. The nested dimen holder contains the identifiers of the
     * fhd dimension resources.
     */
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f0600fb;
        public static final int activity_horizontal_width = 0x7f060100;
        public static final int activity_vertical_margin = 0x7f0600fc;
        public static final int big_height = 0x7f0600fe;
        public static final int bsj_dialog_ok_cancel_all_linearLayout_paddingButton = 0x7f06006f;
        public static final int bsj_dialog_ok_cancel_all_linearLayout_width = 0x7f060022;
        public static final int bsj_dialog_ok_cancel_bottom_marginLeft = 0x7f060076;
        public static final int bsj_dialog_ok_cancel_buttom_linearLayout_marginLeft = 0x7f060073;
        public static final int bsj_dialog_ok_cancel_buttom_linearLayout_marginRight = 0x7f060075;
        public static final int bsj_dialog_ok_cancel_buttom_linearLayout_marginTop = 0x7f060074;
        public static final int bsj_dialog_ok_cancel_exitgame_marginLeft = 0x7f06006e;
        public static final int bsj_dialog_ok_cancel_image_layoutTop = 0x7f060077;
        public static final int bsj_dialog_ok_cancel_middle_buttom_height = 0x7f060027;
        public static final int bsj_dialog_ok_cancel_middle_buttom_width = 0x7f060026;
        public static final int bsj_dialog_ok_cancel_middle_image_height = 0x7f060025;
        public static final int bsj_dialog_ok_cancel_middle_image_width = 0x7f060024;
        public static final int bsj_dialog_ok_cancel_middle_linearLayout_marginLeft = 0x7f060071;
        public static final int bsj_dialog_ok_cancel_middle_linearLayout_marginTop = 0x7f060070;
        public static final int bsj_dialog_ok_cancel_middle_text_marginTop = 0x7f060072;
        public static final int bsj_dialog_ok_cancel_top_linearLayout_height = 0x7f060023;
        public static final int bsj_exit_game_marginLeft = 0x7f06006a;
        public static final int bsj_exitgame_textSize = 0x7f06000a;
        public static final int bsj_floatwin_float_window_big_all_linearLayout_heigt = 0x7f060029;
        public static final int bsj_floatwin_float_window_big_all_linearLayout_width = 0x7f060028;
        public static final int bsj_floatwin_float_window_big_balance_marginLfet = 0x7f06007e;
        public static final int bsj_floatwin_float_window_big_balance_paddingTop = 0x7f060080;
        public static final int bsj_floatwin_float_window_big_balance_testSize = 0x7f06000d;
        /**
         * bsj pay
         * 通用
         * 8sp
         */
        public static final int bsj_textSize_common_8sp=0x7f060000;
        /**
         * 10
         */
        public static final int bsj_textSize_common_10sp=0x7f060001;
        /**
         * 12
         */
        public static final int bsj_textSize_common_12sp=0x7f060002;
        /**
         * 13.3
         */
        public static final int bsj_textSize_common_13_3sp=0x7f060003;
        /**
         * 14
         */
        public static final int bsj_textSize_common_14sp=0x7f060004;
        /**
         * 16
         */
        public static final int bsj_textSize_common_16sp=0x7f060005;
        /**
         * 18
         */
        public static final int bsj_textSize_common_18sp=0x7f060006;
        /**
         * 20
         */
        public static final int bsj_textSize_common_20sp=0x7f060007;
        /**
         * 22
         */
        public static final int bsj_textSize_common_22sp=0x7f060008;
        /**
         * 弹出退出
         */
        public static final int bsj_now_exit_textSize = 0x7f06000b;
        public static final int bsj_paly_angin_textSize = 0x7f06000c;
        public static final int bsj_loadingtext_textSize = 0x7f060009;
        /**
         *   登陆选择
         *   通用的button
         */
        public static final int bsj_login_choose_imagebuttom_textSize = 0x7f060010;
        /**
         * 文本
         */
        public static final int bsj_login_choose_window_choose_login_account_textSize = 0x7f06000f;


        /**
         * 修改密码界面
         */
        public static final int bsj_modifypwd_window_all_textSize = 0x7f060011;

        public static final int bsj_modifypwd_window_clealEidtText_textSize = 0x7f060012;
        /**
         * 发送红包
         */
        public static final int bsj_pay_success_callback_send_red_package_textSize = 0x7f060013;
        /**
         * 充值
         */
        public static final int bsj_recharge_window_top_text_1_textSize = 0x7f060014;

        /**
         * 注册
         */
        public static final int bsj_regist_window_all_textSize = 0x7f060015;

        /**
         * 软件更新cancle
         */
        public static final int bsj_softupdate_cancle_textSize = 0x7f060016;
        /**
         * 软件更新buttom
         */
        public static final int bsj_softupdate_buttom_textSize = 0x7f060017;
        /**
         * 软件更新 确认更新
         */
        public static final int bsj_softupdate_sure_to_update_textSize = 0x7f060018;
        /**
         * 软件更新提示 选项
         */
        public static final int bsj_softuupdate_promt_choice_one_text=0x7f060019;

        /**
         * 长和距离
         */
        public static final int bsj_width_common_1dp = 0x7f06001a;
        public static final int  bsj_heigth_common_1dp = 0x7f06001b;
        public static final int  bsj_width_common_300dp = 0x7f06001c;
        public static final int  bsj_heigth_common_300dp = 0x7f06001d;
        public static final int  bsj_width_common_330dp = 0x7f06001e;
        public static final int  bsj_heigth_common_330dp = 0x7f06001f;
        /**
         * 等待对话框
         */
        public static final int bsj_loading_width = 0x7f060020;
        public static final int bsj_loading_heigt = 0x7f060021;
        /**
         * 悬浮窗
         */
        public static final int bsj_floatwin_float_window_big_loading_marginLfet = 0x7f06007f;
        public static final int bsj_floatwin_float_window_big_loading_testSize = 0x7f06000e;
        public static final int bsj_floatwin_float_window_big_score_marginLfet = 0x7f06007d;
        public static final int bsj_floatwin_float_window_big_top_left_image_heigt = 0x7f06002c;
        public static final int bsj_floatwin_float_window_big_top_left_image_marginLeft = 0x7f060079;
        public static final int bsj_floatwin_float_window_big_top_left_image_marginTop = 0x7f06007a;
        public static final int bsj_floatwin_float_window_big_top_left_image_width = 0x7f06002b;
        public static final int bsj_floatwin_float_window_big_top_linearLayout_height = 0x7f06002a;
        public static final int bsj_floatwin_float_window_big_top_right_image_heigt = 0x7f06002e;
        public static final int bsj_floatwin_float_window_big_top_right_image_marginRight = 0x7f06007c;
        public static final int bsj_floatwin_float_window_big_top_right_image_marginTop = 0x7f06007b;
        public static final int bsj_floatwin_float_window_big_top_right_image_width = 0x7f06002d;
        public static final int bsj_floatwin_float_window_small_image_hight = 0x7f060030;
        public static final int bsj_floatwin_float_window_small_image_width = 0x7f06002f;
        /**
         * 登陆界面选择登陆账号
         */
        public static final int bsj_login_choose_close_buttom_width = 0x7f060031;
        public static final int bsj_login_choose_close_buttom_higth = 0x7f060032;
        public static final int bsj_login_choose_imageButtom__higth = 0x7f060033;

        /**
         * 登陆界面
         */
        public static final int bsj_login_title_size = 0x7f060078;
        public static final int bsj_login_window_ImageButton_marginButtom = 0x7f06008c;
        public static final int bsj_login_window_ImageButton_marginLeft = 0x7f06008a;
        public static final int bsj_login_window_ImageButton_marginRight = 0x7f06008b;
        public static final int bsj_login_window_ImageButton_marginTop = 0x7f06008d;
        public static final int bsj_login_window_radiogroup___paddingRight = 0x7f060089;
        public static final int bsj_login_window_radiogroup___paddingTop = 0x7f060088;
        public static final int bsj_login_window_radiogroup__paddingLeft = 0x7f060087;
        public static final int bsj_login_window_top_login_account_marginLeft = 0x7f060081;
        public static final int bsj_login_window_top_login_account_marginTop = 0x7f060082;
        public static final int bsj_login_window_top_relativeLayout__paddingBottom = 0x7f060086;
        public static final int bsj_login_window_top_relativeLayout__paddingLeft = 0x7f060083;
        public static final int bsj_login_window_top_relativeLayout__paddingRight = 0x7f060085;
        public static final int bsj_login_window_top_relativeLayout__paddingTop = 0x7f060084;

        /***
         * 修改密码界面
         */
        public static final int bsj_modifypwd_window_all_linearLayout_width = 0x7f060034;

        /***
         * 修改密码界面 顶部
         */
        public static final int bsj_modifypwd_window_top_imageButtom_linearLayout_width = 0x7f060035;
        public static final int bsj_modifypwd_window_top_imageButtom_linearLayout_height = 0x7f060036;
        /**
         * 中间 linearLayout
         */
        public static final int bsj_modifypwd_window_modifypwd_middle_linearLayout_1_height = 0x7f060037;
        public static final int bsj_modifypwd_window_modifypwd_middle_linearLayout_3_height = 0x7f060038;
        /**
         * 成功按钮
         */
        public static final int bsj_modifypwd_window_modifypwd_buttom_successButtom_height = 0x7f060039;

        public static final int bsj_newlogin_window_all_rl_width = 0x7f06003e;

        /**
         * 中间
         */
        public static final int bsj_newlogin_window_middle_ll_1_width = 0x7f06003f;
        public static final int bsj_newlogin_window_middle_ll_2_width = 0x7f060040;
        public static final int bsj_newlogin_window_middle_rl_2_width = 0x7f060041;

        /**
         * image
         */
        public static final int bsj_newlogin_window_middle_image_width = 0x7f060042;
        public static final int bsj_newlogin_window_middle_image__1_width = 0x7f060043;
        public static final int bsj_newlogin_window_middle_image__2_width = 0x7f060044;
        public static final int bsj_newlogin_window_middle_image__3_width = 0x7f060045;

        /**
         * edittext
         */
        public static final int bsj_newlogin_window_middle_editText_height = 0x7f060046;
        public static final int bsj_newlogin_window_middle_forgetpassword_width = 0x7f060047;

        /**
         * 底部ll
         */
        public static final int bsj_newllogin_window_buttom_ll_width = 0x7f060048;
        public static final int bsj_newllogin_window_buttom_image_height = 0x7f060049;
        /**
         * register .
         *
         * */
        public static final int bsj_regist_window_all_linearLayout_width = 0x7f06004f;

        public static final int bsj_regist_window_top_imageButtom_linearLayout_width = 0x7f060050;
        public static final int bsj_regist_window_top_imageButtom_linearLayout_height = 0x7f060051;

        /**
         * 中间
         */
        public static final int bsj_regist_window_middle_linearLayout_1_height = 0x7f060052;
        public static final int bsj_regist_window_middle_linearLayout_3_height = 0x7f060053;

        public static final int bsj_regist_window_buttom_successButtom_height = 0x7f060054;
        public static final int bsj_regist_window_middle_image_width = 0x7f060055;

        public static final int bsj_regist_window_middle_send_buttom_width = 0x7f060056;
        public static final int bsj_regist_window_middle_send_buttom_heigth = 0x7f060057;
        public static final int bsj_regist_window_middle_rl_height = 0x7f060058;
        public static final int bsj_regist_editText_width = 0x7f06005a;
        public static final int bsj_regist_editText_heigth = 0x7f060059;
        public static final int bsj_softupate_progress_cancle_text_width = 0x7f06005b;
        public static final int bsj_softupate_progress_cancle_text_heith = 0x7f06005c;
        public static final int bsj_softupate_progress_cancle_text_marginTop = 0x7f0600de;
        public static final int bsj_softupate_progress_buttom_ll_marginLeft = 0x7f0600e0;
        public static final int bsj_softupate_progress_buttom_ll_marginTop = 0x7f0600df;
        public static final int bsj_softupate_progress_buttom_text_sudu_marginLeft = 0x7f0600e1;
        public static final int bsj_softupdate_progress_all_ll_paddingButtom = 0x7f0600d8;
        public static final int bsj_softupdate_progress_progress_marginLeft = 0x7f0600db;
        public static final int bsj_softupdate_progress_progress_marginRight = 0x7f0600dc;
        public static final int bsj_softupdate_progress_progress_marginTop = 0x7f0600dd;
        public static final int bsj_softupdate_progress_text_title_marginLeft = 0x7f0600d9;
        public static final int bsj_softupdate_progress_text_title_marginTop = 0x7f0600da;
        /**
         * 软件更新
         */
        public static final int bsj_softupdate_promt_heigth = 0x7f06005d;
        public static final int bsj_softupdate_promt_buttom_ll_higth = 0x7f06005e;
        public static final int bsj_softupdate_promt__ll_paddingButom = 0x7f0600e2;
        public static final int bsj_softupdate_promt_all_ll_marginTop = 0x7f0600e4;
        public static final int bsj_softupdate_promt_all_ll_paddingButom = 0x7f0600e3;
        public static final int bsj_softupdate_promt_sure_to_update_marginLeft = 0x7f0600e5;
        public static final int bsj_softupdate_promt_sure_to_update_marginRight = 0x7f0600e6;
        public static final int bsj_softupdate_promt_text_marginRight = 0x7f0600e7;
        public static final int bsj_softupdate_promt_text_marginTop = 0x7f0600e8;
        /**
         * 充值
         */
        public static final int bsj_recharge_window_all_ll_width = 0x7f06004a;
        /**
         * 充值
         * top
         */
        public static final int bsj_recharge_window_top_ll_heigth = 0x7f06004b;
        public static final int bsj_recharge_window_top_text_1_heigth = 0x7f06004c;
        public static final int bsj_recharge_window_top_text_2_heigth = 0x7f06004d;
        /**
         * 充值 中间
         */

        public static final int bsj_recharge_window_middle_rl_1_heigth = 0x7f06004e;

        /**
         * 标题栏
         */
        public static final int bsj_titlebar_left_imageButtom_width = 0x7f06005f;
        public static final int bsj_titlebar_right_imageButtom_heith = 0x7f060060;
        public static final int bsj_titilebar_rl_heigth = 0x7f060061;

        /**
         * webview
         */
        public static final int bsj_webview_window_colse_width = 0x7f060062;
        public static final int bsj_webview_window_colse_heith = 0x7f060063;

        public static final int bsj_regist_window_middle_phonenumber_marginLeft = 0x7f0600d2;

        public static final int bsj_modifypwd_window_modifypwd_text_margin = 0x7f060094;
        public static final int bsj_modifypwd_window_top_imageButtom__marginTop = 0x7f060093;

        public static final int bsj_regist_window_top_imageButtom__marginTop = 0x7f0600d0;
        public static final int bsj_regist_window_modifypwd_text_margin = 0x7f0600d1;

        public static final int bsj_regist_window_middle_clearEdittext_marginRight = 0x7f0600d4;
        public static final int bsj_regist_window_middle_password_marginLeft = 0x7f0600d5;
        public static final int bsj_regist_window_middle_image_padding = 0x7f0600d6;


        public static final int bsj_regist_window_middle_clearEdittext_marginLeft = 0x7f0600d3;
        public static final int bsj_regist_window_buttom_successButtom_marginTop = 0x7f0600d7;

        /**
         *  整体的padding;
         */
        public static final int  bsj_modifypwd_window_all_linearLayout_paddingLeft= 0x7f06008e;
        public static final int  bsj_modifypwd_window_all_linearLayout_paddingRight= 0x7f06008f;
        public static final int  bsj_modifypwd_window_all_linearLayout_paddingButtom=0x7f060090;

        public static final int bsj_modifypwd_window_top_imageButtom_paddingTop=0x7f060092;
        public static final int  bsj_modifypwd_window_top_imageButtom_paddingButtom=0x7f060091;

        /**
         * 充值
         *
         * Top
         */
        public static final int bsj_recharge_window_top_text_1_marginLeft=0x7f0600b7;
        public static final int bsj_recharge_window_top_text_product_name_marginLeft=0x7f0600bd;
        public static final int bsj_recharge_window_top_text_product_name_paddingButtom=0x7f0600be;

        public static final int bsj_recharge_window_top_text_marginLeft=0x7f0600c0;
        public static final int bsj_recharge_window_top_text_accout_paddingButtom=0x7f0600c2;
        public static final int bsj_recharge_window_top_text_order_accout_paddingButtom=0x7f0600c1;

        public static final int bsj_recharge_window_top_text_order_accout_expalin__marginLeft=0x7f0600c3;
        public static final int bsj_recharge_window_top_text_order_accout_expalin__marginButtom=0x7f0600c4;
        public static final int bsj_recharge_window_top_text_discount__marginLeft=0x7f0600c5;
        public static final int bsj_recharge_window_top_text_discount__marginButtom=0x7f0600c6;
        public static final int bsj_recharge_window_top_text_discount__marginTop=0x7f0600c7;
        /**
         *   中间
         */
        public static final int bsj_recharge_window_middle_rl_1_marginLeft=0x7f0600bf;
        public static final int bsj_recharge_window_middle_rl_marginRight=0x7f0600c9;
        public static final int bsj_recharge_window_middle_rl_paddingRight=0x7f0600ca;
        public static final int bsj_recharge_window_middle_ll_marginLeft=0x7f0600c8;


        //充值
        public static final int bsj_recharge_window_top_image_padding=0x7f0600b8;
        public static final int bsj_recharge_window_top_gone_text_paddingTop=0x7f0600b9;
        public static final int bsj_recharge_window_top_gone_text_paddingButtom=0x7f0600ba;
        public static final int bsj_recharge_window_top_gone_text_paddingLeft=0x7f0600bb;
        public static final int bsj_recharge_window_top_gone_text_paddingRight=0x7f0600bc;



        //支付成功

        public static final int bsj_pay_success_callback_all_linearLayout_width=0x7f06003a;
        public static final int bsj_pay_success_callback_top__linearLayout_width=0x7f06003b;

        public static final int bsj_pay_success_callback_middle__image_width=0x7f06003c;
        public static final int bsj_pay_success_callback_middle__image_heigth=0x7f06003d;

        public static final int  bsj_pay_success_callback_top_title_marginTop=0x7f06009d;
        public static final int  bsj_pay_success_callback_top_title_marginLeft=0x7f06009e;
        public static final int  bsj_pay_success_callback_middle_image_marginTop=0x7f06009f;

        public static final int  bsj_pay_success_callback_middle_text_marginTop=0x7f0600a0;
        public static final int  bsj_pay_success_callback_bottom__linearLayout_padding=0x7f0600a1;
        public static final int  bsj_pay_success_callback_bottom__linearLayout_marginLeft=0x7f0600a2;

        public static final int  bsj_pay_success_callback_bottom__linearLayout__marginTop=0x7f0600a4;
        public static final int  bsj_pay_success_callback_bottom__linearLayout__marginRight=0x7f0600a3;
        public static final int  bsj_pay_success_callback_bottom__text__marginLeft=0x7f0600a5;

        public static final int  bsj_pay_success_callback_bottom_text_paddingLeft=0x7f0600a6;
        public static final int  bsj_pay_success_callback_bottom_text_paddingRight=0x7f0600a7;
        public static final int  bsj_pay_success_callback_bottom_text_paddingButtom=0x7f0600a8;

        public static final int  bsj_pay_success_callback_bottom_text_paddingTop=0x7f0600a9;
        public static final int  bsj_pay_success_callback_all_linearLayout_paddingLeft=0x7f06009a;
        public static final int  bsj_pay_success_callback_all_linearLayout_paddingRight=0x7f06009b;
        public static final int  bsj_pay_success_callback_all_linearLayout_paddingButtom=0x7f06009c;

        //Register
        public static final int  bsj_regist_window_all_linearLayout_paddingLeft=0x7f0600cb;
        public static final int  bsj_regist_window_all_linearLayout_paddingRight=0x7f0600cc;
        public static final int  bsj_regist_window_all_linearLayout_paddingButtom=0x7f0600cd;

        public static final int  bsj_regist_window_top_imageButtom_paddingTop=0x7f0600cf;
        public static final int  bsj_regist_window_top_imageButtom_paddingButtom=0x7f0600ce;

        /**
         * 支付方式选择
         */
        public static final int bsj_pay_way_window_top_image_colse_width=0x7f060065;
        public static final int bsj_pay_way_window_top_image_colse_heigth=0x7f060066;
        public static final int bsj_pay_way_window_top_rl_height=0x7f060064;
        public static final int bsj_pay_way_window_text_line_heigth=0x7f060067;
        public static final int bsj_pay_way_window_imageButtom_heigth=0x7f060068;

        public static final int  bsj_paytype_padding_vertical=0x7f06006b;
        public static final int  bsj_paytype_padding_land=0x7f06006c;
        public static final int  bsj_paytype_drawable_padding=0x7f06006d;

        public static final int  bsj_pay_way_window_top_title_text_marginLeft=0x7f0600e9;
        public static final int  bsj_pay_way_window_top_right_rl_paddingButtom=0x7f0600eb;

        public static final int  bsj_pay_way_window_top_right_rl__paddingTop=0x7f0600ea;

        public static final int  bsj_pay_way_window_top__right_rl_paddingRight=0x7f0600ed;
        public static final int  bsj_pay_way_window_top__right_rl_paddingLeft=0x7f0600ec;
        public static final int  bsj_pay_way_window_middle_rl_0_paddingRight=0x7f0600f1;
        public static final int  bsj_pay_way_window_middle_rl_0_paddingLeft=0x7f0600f0;

        public static final int  bsj_pay_way_window_middle_rl_0_paddingButtom=0x7f0600ef;
        public static final int  bsj_pay_way_window_middle_rl_0__paddingTop=0x7f0600ee;
        public static final int  bsj_pay_way_window_middle_rl_text_paddingLeft=0x7f0600f2;
        public static final int  bsj_pay_way_window_middle_radiogroup_marginButtom=0x7f0600f3;
        public static final int  bsj_pay_way_window_middle_rl__paddingTop=0x7f0600f4;
        public static final int  bsj_pay_way_window_middle_rl_paddingButtom=0x7f0600f5;
        public static final int  bsj_pay_way_window_middle_rl_paddingLeft=0x7f0600f6;
        public static final int  bsj_pay_way_window_middle_rl_paddingRight=0x7f0600f7;
        public static final int  bsj_pay_way_window_buttom_imageButton_marginLeft=0x7f0600f8;
        public static final int  bsj_pay_way_window_buttom_imageButton_marginRight=0x7f0600f9;
        public static final int  bsj_pay_way_window_buttom_imageButton_marginButtom=0x7f0600fa;

        public static final int bsj_loading_marginLeft=0x7f060069;

        public static final int bsj_modifypwd_window_middle_successButton_marginTop=0x7f060099;

        public static final int bsj_modifypwd_window_middle_phonenumber_marginLeft=0x7f060095;
        public static final int bsj_modifypwd_window_middle_clearEdittext_marginLeft=0x7f060096;
        public static final int bsj_modifypwd_window_middle_clearEdittext_marginRight=0x7f060097;
        public static final int bsj_modifypwd_window_middle_password_marginLeft=0x7f060098;

        //新登陆

        public static final int bsj_newlogin_window_all_linearLayout_paddingLeft=0x7f0600aa;
        public static final int bsj_newlogin_window_all_linearLayout_paddingRight=0x7f0600ab;
        public static final int bsj_newlogin_window_all_linearLayout_paddingButtom=0x7f0600ac;

        public static final int bsj_newlogin_window_middle_image_padding=0x7f0600ad;
        public static final int bsj_newlogin_window_middle_clearEditText_marginRight=0x7f0600ae;

        public static final int bsj_newlogin_window_middle_image_1_padding=0x7f0600af;

        public static final int bsj_newlogin_window_buttom_ll_marginTop=0x7f0600b0;
        public static final int bsj_newlogin_window_buttom_ll_marginButtom=0x7f0600b1;
        public static final int bsj_newlogin_window_buttom_imageButton_marginTop=0x7f0600b2;

        public static final int bsj_newlogin_window_buttom_imageButton_marginLeft=0x7f0600b3;
        public static final int bsj_newlogin_window_buttom_imageButton_marginRight=0x7f0600b4;



        public static final int  bsj_pay_other_all_ll_marginLeft=0x7f0600b5;
        public static final int  bsj_pay_other_all_ll_marginRight=0x7f0600b6;

        /**
         * fhd
         */
        public static final int fhd_0 = 0x7f0601c0;
        public static final int fhd_1 = 0x7f0601c1;
        public static final int fhd_10 = 0x7f0601ca;
        public static final int fhd_100 = 0x7f060224;
        public static final int fhd_1000 = 0x7f0605a8;
        public static final int fhd_1001 = 0x7f0605a9;
        public static final int fhd_1002 = 0x7f0605aa;
        public static final int fhd_1003 = 0x7f0605ab;
        public static final int fhd_1004 = 0x7f0605ac;
        public static final int fhd_1005 = 0x7f0605ad;
        public static final int fhd_1006 = 0x7f0605ae;
        public static final int fhd_1007 = 0x7f0605af;
        public static final int fhd_1008 = 0x7f0605b0;
        public static final int fhd_1009 = 0x7f0605b1;
        public static final int fhd_101 = 0x7f060225;
        public static final int fhd_1010 = 0x7f0605b2;
        public static final int fhd_1011 = 0x7f0605b3;
        public static final int fhd_1012 = 0x7f0605b4;
        public static final int fhd_1013 = 0x7f0605b5;
        public static final int fhd_1014 = 0x7f0605b6;
        public static final int fhd_1015 = 0x7f0605b7;
        public static final int fhd_1016 = 0x7f0605b8;
        public static final int fhd_1017 = 0x7f0605b9;
        public static final int fhd_1018 = 0x7f0605ba;
        public static final int fhd_1019 = 0x7f0605bb;
        public static final int fhd_102 = 0x7f060226;
        public static final int fhd_1020 = 0x7f0605bc;
        public static final int fhd_1021 = 0x7f0605bd;
        public static final int fhd_1022 = 0x7f0605be;
        public static final int fhd_1023 = 0x7f0605bf;
        public static final int fhd_1024 = 0x7f0605c0;
        public static final int fhd_1025 = 0x7f0605c1;
        public static final int fhd_1026 = 0x7f0605c2;
        public static final int fhd_1027 = 0x7f0605c3;
        public static final int fhd_1028 = 0x7f0605c4;
        public static final int fhd_1029 = 0x7f0605c5;
        public static final int fhd_103 = 0x7f060227;
        public static final int fhd_1030 = 0x7f0605c6;
        public static final int fhd_1031 = 0x7f0605c7;
        public static final int fhd_1032 = 0x7f0605c8;
        public static final int fhd_1033 = 0x7f0605c9;
        public static final int fhd_1034 = 0x7f0605ca;
        public static final int fhd_1035 = 0x7f0605cb;
        public static final int fhd_1036 = 0x7f0605cc;
        public static final int fhd_1037 = 0x7f0605cd;
        public static final int fhd_1038 = 0x7f0605ce;
        public static final int fhd_1039 = 0x7f0605cf;
        public static final int fhd_104 = 0x7f060228;
        public static final int fhd_5=0x7f0601c5;
        public static final int fhd_6=0x7f0601c6;
        public static final int fhd_7=0x7f0601c7;
        public static final int fhd_8=0x7f0601c8;
        public static final int fhd_50=0x7f0601f2;
        public static final int fhd_51=0x7f0601f3;
        public static final int fhd_52=0x7f0601f4;
        public static final int fhd_53=0x7f0601f5;
        public static final int fhd_54=0x7f0601f6;
        public static final int fhd_55=0x7f0601f7;
        public static final int fhd_56=0x7f0601f8;
        public static final int fhd_57=0x7f0601f9;
        public static final int fhd_58=0x7f0601fa;
        public static final int fhd_59=0x7f0601fb;
        public static final int fhd_60=0x7f0601fc;
        public static final int fhd_61=0x7f0601fd;
        public static final int fhd_62=0x7f0601fe;
        public static final int fhd_63=0x7f0601ff;
        public static final int fhd_64=0x7f060200;
        public static final int fhd_65=0x7f060201;
        public static final int fhd_66=0x7f060202;
        public static final int fhd_67=0x7f060203;
        public static final int fhd_68=0x7f060204;
        public static final int fhd_69=0x7f060205;
        public static final int fhd_70=0x7f060206;
        public static final int fhd_71=0x7f060207;
        public static final int fhd_72=0x7f060208;
        public static final int fhd_73=0x7f060209;
        public static final int fhd_74=0x7f06020a;
        public static final int fhd_75=0x7f06020b;
        public static final int fhd_76=0x7f06020c;
        public static final int fhd_77=0x7f06020d;
        public static final int fhd_78=0x7f06020e;
        public static final int fhd_79=0x7f06020f;
        public static final int fhd_80=0x7f060210;
        public static final int fhd_81=0x7f060211;
        public static final int fhd_82=0x7f060212;
        public static final int fhd_83=0x7f060213;
        public static final int fhd_84=0x7f060214;
        public static final int fhd_85=0x7f060215;
        public static final int fhd_86=0x7f060216;
        public static final int fhd_87=0x7f060217;
        public static final int fhd_88=0x7f060218;
        public static final int fhd_89=0x7f060219;
        public static final int fhd_490=0x7f0603aa;
        public static final int fhd_491=0x7f0603ab;
        public static final int fhd_492=0x7f0603ac;
        public static final int fhd_493=0x7f0603ad;
        public static final int fhd_494=0x7f0603ae;
        public static final int fhd_495=0x7f0603af;
        public static final int fhd_496=0x7f0603b0;
        public static final int fhd_497=0x7f0603b1;
        public static final int fhd_498=0x7f0603b2;
        public static final int fhd_499=0x7f0603b3;
        public static final int fhd_500=0x7f0603b4;
        public static final int fhd_501=0x7f0603b5;
        public static final int fhd_502=0x7f0603b6;
        public static final int fhd_503=0x7f0603b7;
        public static final int fhd_504=0x7f0603b8;
        public static final int fhd_505=0x7f0603b9;
        public static final int fhd_506=0x7f0603ba;
        public static final int fhd_507=0x7f0603bb;
        public static final int fhd_508=0x7f0603bc;
        public static final int fhd_509=0x7f0603bd;
        public static final int fhd_510=0x7f0603be;
        public static final int fhd_511=0x7f0603bf;
        public static final int fhd_512=0x7f0603c0;
        public static final int fhd_513=0x7f0603c1;
        public static final int fhd_514=0x7f0603c2;
        public static final int fhd_515=0x7f0603c3;
        public static final int fhd_516=0x7f0603c4;
        public static final int fhd_517=0x7f0603c5;
        public static final int fhd_518=0x7f0603c6;
        public static final int fhd_519=0x7f0603c7;
        public static final int fhd_520=0x7f0603c8;
        public static final int fhd_521=0x7f0603c9;
        public static final int fhd_522=0x7f0603ca;
        public static final int fhd_523=0x7f0603cb;
        public static final int fhd_524=0x7f0603cc;
        public static final int fhd_525=0x7f0603cd;
        public static final int fhd_526=0x7f0603ce;
        public static final int fhd_527=0x7f0603cf;
        public static final int fhd_528=0x7f0603d0;
        public static final int fhd_529=0x7f0603d1;
        public static final int fhd_530=0x7f0603d2;
        public static final int fhd_531=0x7f0603d3;
        public static final int fhd_532=0x7f0603d4;
        public static final int fhd_533=0x7f0603d5;
        public static final int fhd_534=0x7f0603d6;
        public static final int fhd_535=0x7f0603d7;
        public static final int fhd_536=0x7f0603d8;
        public static final int fhd_537=0x7f0603d9;
        public static final int fhd_538=0x7f0603da;
        public static final int fhd_539=0x7f0603db;
        public static final int fhd_540=0x7f0603dc;
        public static final int fhd_541=0x7f0603dd;
        public static final int fhd_542=0x7f0603de;
        public static final int fhd_543=0x7f0603df;
        public static final int fhd_544=0x7f0603e0;
        public static final int fhd_545=0x7f0603e1;
        public static final int fhd_546=0x7f0603e2;
        public static final int fhd_547=0x7f0603e3;
        public static final int fhd_548=0x7f0603e4;
        public static final int fhd_549=0x7f0603e5;
        public static final int fhd_550=0x7f0603e6;
        public static final int fhd_551=0x7f0603e7;
        public static final int fhd_552=0x7f0603e8;
        public static final int fhd_553=0x7f0603e9;
        public static final int fhd_554=0x7f0603ea;
        public static final int fhd_555=0x7f0603eb;
        public static final int fhd_556=0x7f0603ec;
        public static final int fhd_557=0x7f0603ed;
        public static final int fhd_558=0x7f0603ee;
        public static final int fhd_559=0x7f0603ef;
        public static final int fhd_560=0x7f0603f0;
        public static final int fhd_561=0x7f0603f1;
        public static final int fhd_562=0x7f0603f2;
        public static final int fhd_563=0x7f0603f3;
        public static final int fhd_564=0x7f0603f4;
        public static final int fhd_565=0x7f0603f5;
        public static final int fhd_566=0x7f0603f6;
        public static final int fhd_567=0x7f0603f7;
        public static final int fhd_568=0x7f0603f8;
        public static final int fhd_569=0x7f0603f9;
        public static final int fhd_570=0x7f0603fa;
        public static final int fhd_571=0x7f0603fb;
        public static final int fhd_572=0x7f0603fc;
        public static final int fhd_573=0x7f0603fd;
        public static final int fhd_574=0x7f0603fe;
        public static final int fhd_575=0x7f0603ff;
        public static final int fhd_576=0x7f060400;
        public static final int fhd_577=0x7f060401;
        public static final int fhd_578=0x7f060402;
        public static final int fhd_579=0x7f060403;
        public static final int fhd_580=0x7f060404;
        public static final int fhd_581=0x7f060405;
        public static final int fhd_582=0x7f060406;
        public static final int fhd_583=0x7f060407;
        public static final int fhd_584=0x7f060408;
        public static final int fhd_585=0x7f060409;
        public static final int fhd_586=0x7f06040a;
        public static final int fhd_587=0x7f06040b;
        public static final int fhd_588=0x7f06040c;
        public static final int fhd_589=0x7f06040d;
        public static final int fhd_590=0x7f06040e;
        public static final int fhd_591=0x7f06040f;
        public static final int fhd_592=0x7f060410;
        public static final int fhd_593=0x7f060411;
        public static final int fhd_594=0x7f060412;
        public static final int fhd_595=0x7f060413;
        public static final int fhd_596=0x7f060414;
        public static final int fhd_597=0x7f060415;
        public static final int fhd_598=0x7f060416;
        public static final int fhd_599=0x7f060417;
        public static final int fhd_600=0x7f060418;
        public static final int fhd_601=0x7f060419;
        public static final int fhd_602=0x7f06041a;
        public static final int fhd_603=0x7f06041b;
        public static final int fhd_604=0x7f06041c;
        public static final int fhd_605=0x7f06041d;
        public static final int fhd_606=0x7f06041e;
        public static final int fhd_607=0x7f06041f;
        public static final int fhd_608=0x7f060420;
        public static final int fhd_609=0x7f060421;
        public static final int fhd_610=0x7f060422;
        public static final int fhd_611=0x7f060423;
        public static final int fhd_612=0x7f060424;
        public static final int fhd_613=0x7f060425;
        public static final int fhd_614=0x7f060426;
        public static final int fhd_615=0x7f060427;
        public static final int fhd_616=0x7f060428;
        public static final int fhd_617=0x7f060429;
        public static final int fhd_618=0x7f06042a;
        public static final int fhd_619=0x7f06042b;
        public static final int fhd_620=0x7f06042c;
        public static final int fhd_621=0x7f06042d;
        public static final int fhd_622=0x7f06042e;
        public static final int fhd_623=0x7f06042f;
        public static final int fhd_624=0x7f060430;
        public static final int fhd_625=0x7f060431;
        public static final int fhd_626=0x7f060432;
        public static final int fhd_627=0x7f060433;
        public static final int fhd_628=0x7f060434;
        public static final int fhd_629=0x7f060435;
        public static final int fhd_630=0x7f060436;
        public static final int fhd_631=0x7f060437;
        public static final int fhd_632=0x7f060438;
        public static final int fhd_633=0x7f060439;
        public static final int fhd_634=0x7f06043a;
        public static final int fhd_635=0x7f06043b;
        public static final int fhd_636=0x7f06043c;
        public static final int fhd_637=0x7f06043d;
        public static final int fhd_638=0x7f06043e;
        public static final int fhd_639=0x7f06043f;
        public static final int fhd_640=0x7f060440;
        public static final int fhd_641=0x7f060441;
        public static final int fhd_642=0x7f060442;
        public static final int fhd_643=0x7f060443;
        public static final int fhd_644=0x7f060444;
        public static final int fhd_645=0x7f060445;
        public static final int fhd_646=0x7f060446;
        public static final int fhd_647=0x7f060447;
        public static final int fhd_648=0x7f060448;
        public static final int fhd_649=0x7f060449;
        public static final int fhd_650=0x7f06044a;
        public static final int fhd_651=0x7f06044b;
        public static final int fhd_652=0x7f06044c;
        public static final int fhd_653=0x7f06044d;
        public static final int fhd_654=0x7f06044e;
        public static final int fhd_655=0x7f06044f;
        public static final int fhd_656=0x7f060450;
        public static final int fhd_657=0x7f060451;
        public static final int fhd_658=0x7f060452;
        public static final int fhd_659=0x7f060453;
        public static final int fhd_660=0x7f060454;
        public static final int fhd_661=0x7f060455;
        public static final int fhd_662=0x7f060456;
        public static final int fhd_663=0x7f060457;
        public static final int fhd_664=0x7f060458;
        public static final int fhd_665=0x7f060459;
        public static final int fhd_666=0x7f06045a;
        public static final int fhd_667=0x7f06045b;
        public static final int fhd_668=0x7f06045c;
        public static final int fhd_669=0x7f06045d;
        public static final int fhd_670=0x7f06045e;
        public static final int fhd_671=0x7f06045f;
        public static final int fhd_672=0x7f060460;
        public static final int fhd_673=0x7f060461;
        public static final int fhd_674=0x7f060462;
        public static final int fhd_675=0x7f060463;
        public static final int fhd_676=0x7f060464;
        public static final int fhd_677=0x7f060465;
        public static final int fhd_678=0x7f060466;
        public static final int fhd_679=0x7f060467;
        public static final int fhd_680=0x7f060468;
        public static final int fhd_681=0x7f060469;
        public static final int fhd_682=0x7f06046a;
        public static final int fhd_683=0x7f06046b;
        public static final int fhd_684=0x7f06046c;
        public static final int fhd_685=0x7f06046d;
        public static final int fhd_686=0x7f06046e;
        public static final int fhd_687=0x7f06046f;
        public static final int fhd_688=0x7f060470;
        public static final int fhd_689=0x7f060471;
        public static final int fhd_690=0x7f060472;
        public static final int fhd_691=0x7f060473;
        public static final int fhd_692=0x7f060474;
        public static final int fhd_693=0x7f060475;
        public static final int fhd_694=0x7f060476;
        public static final int fhd_695=0x7f060477;
        public static final int fhd_696=0x7f060478;
        public static final int fhd_697=0x7f060479;
        public static final int fhd_698=0x7f06047a;
        public static final int fhd_699=0x7f06047b;
        public static final int fhd_700=0x7f06047c;
        public static final int fhd_701=0x7f06047d;
        public static final int fhd_702=0x7f06047e;
        public static final int fhd_703=0x7f06047f;
        public static final int fhd_704=0x7f060480;
        public static final int fhd_705=0x7f060481;
        public static final int fhd_706=0x7f060482;
        public static final int fhd_707=0x7f060483;
        public static final int fhd_708=0x7f060484;
        public static final int fhd_709=0x7f060485;
        public static final int fhd_710=0x7f060486;
        public static final int fhd_711=0x7f060487;
        public static final int fhd_712=0x7f060488;
        public static final int fhd_713=0x7f060489;
        public static final int fhd_714=0x7f06048a;
        public static final int fhd_715=0x7f06048b;
        public static final int fhd_716=0x7f06048c;
        public static final int fhd_717=0x7f06048d;
        public static final int fhd_718=0x7f06048e;
        public static final int fhd_719=0x7f06048f;
        public static final int fhd_720=0x7f060490;
        public static final int fhd_721=0x7f060491;
        public static final int fhd_722=0x7f060492;
        public static final int fhd_723=0x7f060493;
        public static final int fhd_724=0x7f060494;
        public static final int fhd_725=0x7f060495;
        public static final int fhd_726=0x7f060496;
        public static final int fhd_727=0x7f060497;
        public static final int fhd_728=0x7f060498;
        public static final int fhd_729=0x7f060499;
        public static final int fhd_730=0x7f06049a;
        public static final int fhd_731=0x7f06049b;
        public static final int fhd_732=0x7f06049c;
        public static final int fhd_733=0x7f06049d;
        public static final int fhd_734=0x7f06049e;
        public static final int fhd_735=0x7f06049f;
        public static final int fhd_736=0x7f0604a0;
        public static final int fhd_737=0x7f0604a1;
        public static final int fhd_738=0x7f0604a2;
        public static final int fhd_739=0x7f0604a3;
        public static final int fhd_740=0x7f0604a4;
        public static final int fhd_741=0x7f0604a5;
        public static final int fhd_742=0x7f0604a6;
        public static final int fhd_743=0x7f0604a7;
        public static final int fhd_744=0x7f0604a8;
        public static final int fhd_745=0x7f0604a9;
        public static final int fhd_746=0x7f0604aa;
        public static final int fhd_747=0x7f0604ab;
        public static final int fhd_748=0x7f0604ac;
        public static final int fhd_749=0x7f0604ad;
        public static final int fhd_750=0x7f0604ae;
        public static final int fhd_751=0x7f0604af;
        public static final int fhd_752=0x7f0604b0;
        public static final int fhd_753=0x7f0604b1;
        public static final int fhd_754=0x7f0604b2;
        public static final int fhd_755=0x7f0604b3;
        public static final int fhd_756=0x7f0604b4;
        public static final int fhd_757=0x7f0604b5;
        public static final int fhd_758=0x7f0604b6;
        public static final int fhd_759=0x7f0604b7;
        public static final int fhd_760=0x7f0604b8;
        public static final int fhd_761=0x7f0604b9;
        public static final int fhd_762=0x7f0604ba;
        public static final int fhd_763=0x7f0604bb;
        public static final int fhd_764=0x7f0604bc;
        public static final int fhd_765=0x7f0604bd;
        public static final int fhd_766=0x7f0604be;
        public static final int fhd_767=0x7f0604bf;
        public static final int fhd_768=0x7f0604c0;
        public static final int fhd_769=0x7f0604c1;
        public static final int fhd_770=0x7f0604c2;
        public static final int fhd_771=0x7f0604c3;
        public static final int fhd_772=0x7f0604c4;
        public static final int fhd_773=0x7f0604c5;
        public static final int fhd_774=0x7f0604c6;
        public static final int fhd_775=0x7f0604c7;
        public static final int fhd_776=0x7f0604c8;
        public static final int fhd_777=0x7f0604c9;
        public static final int fhd_778=0x7f0604ca;
        public static final int fhd_779=0x7f0604cb;
        public static final int fhd_780=0x7f0604cc;
        public static final int fhd_781=0x7f0604cd;
        public static final int fhd_782=0x7f0604ce;
        public static final int fhd_783=0x7f0604cf;
        public static final int fhd_784=0x7f0604d0;
        public static final int fhd_785=0x7f0604d1;
        public static final int fhd_786=0x7f0604d2;
        public static final int fhd_787=0x7f0604d3;
        public static final int fhd_788=0x7f0604d4;
        public static final int fhd_789=0x7f0604d5;
        public static final int fhd_790=0x7f0604d6;
        public static final int fhd_791=0x7f0604d7;
        public static final int fhd_792=0x7f0604d8;
        public static final int fhd_793=0x7f0604d9;
        public static final int fhd_794=0x7f0604da;
        public static final int fhd_795=0x7f0604db;
        public static final int fhd_796=0x7f0604dc;
        public static final int fhd_797=0x7f0604dd;
        public static final int fhd_798=0x7f0604de;
        public static final int fhd_799=0x7f0604df;
        public static final int fhd_800=0x7f0604e0;
        public static final int fhd_801=0x7f0604e1;
        public static final int fhd_802=0x7f0604e2;
        public static final int fhd_803=0x7f0604e3;
        public static final int fhd_804=0x7f0604e4;
        public static final int fhd_805=0x7f0604e5;
        public static final int fhd_806=0x7f0604e6;
        public static final int fhd_807=0x7f0604e7;
        public static final int fhd_808=0x7f0604e8;
        public static final int fhd_809=0x7f0604e9;
        public static final int fhd_810=0x7f0604ea;
        public static final int fhd_811=0x7f0604eb;
        public static final int fhd_812=0x7f0604ec;
        public static final int fhd_813=0x7f0604ed;
        public static final int fhd_814=0x7f0604ee;
        public static final int fhd_815=0x7f0604ef;
        public static final int fhd_816=0x7f0604f0;
        public static final int fhd_817=0x7f0604f1;
        public static final int fhd_818=0x7f0604f2;
        public static final int fhd_819=0x7f0604f3;
        public static final int fhd_820=0x7f0604f4;
        public static final int fhd_821=0x7f0604f5;
        public static final int fhd_822=0x7f0604f6;
        public static final int fhd_823=0x7f0604f7;
        public static final int fhd_824=0x7f0604f8;
        public static final int fhd_825=0x7f0604f9;
        public static final int fhd_826=0x7f0604fa;
        public static final int fhd_827=0x7f0604fb;
        public static final int fhd_828=0x7f0604fc;
        public static final int fhd_829=0x7f0604fd;
        public static final int fhd_830=0x7f0604fe;
        public static final int fhd_831=0x7f0604ff;
        public static final int fhd_832=0x7f060500;
        public static final int fhd_833=0x7f060501;
        public static final int fhd_834=0x7f060502;
        public static final int fhd_835=0x7f060503;
        public static final int fhd_836=0x7f060504;
        public static final int fhd_837=0x7f060505;
        public static final int fhd_838=0x7f060506;
        public static final int fhd_839=0x7f060507;
        public static final int fhd_840=0x7f060508;
        public static final int fhd_841=0x7f060509;
        public static final int fhd_842=0x7f06050a;
        public static final int fhd_843=0x7f06050b;
        public static final int fhd_844=0x7f06050c;
        public static final int fhd_845=0x7f06050d;
        public static final int fhd_846=0x7f06050e;
        public static final int fhd_847=0x7f06050f;
        public static final int fhd_848=0x7f060510;
        public static final int fhd_849=0x7f060511;
        public static final int fhd_850=0x7f060512;
        public static final int fhd_851=0x7f060513;
        public static final int fhd_852=0x7f060514;
        public static final int fhd_853=0x7f060515;
        public static final int fhd_854=0x7f060516;
        public static final int fhd_855=0x7f060517;
        public static final int fhd_856=0x7f060518;
        public static final int fhd_857=0x7f060519;
        public static final int fhd_858=0x7f06051a;
        public static final int fhd_859=0x7f06051b;
        public static final int fhd_860=0x7f06051c;
        public static final int fhd_861=0x7f06051d;
        public static final int fhd_862=0x7f06051e;
        public static final int fhd_863=0x7f06051f;
        public static final int fhd_864=0x7f060520;
        public static final int fhd_865=0x7f060521;
        public static final int fhd_866=0x7f060522;
        public static final int fhd_867=0x7f060523;
        public static final int fhd_868=0x7f060524;
        public static final int fhd_869=0x7f060525;
        public static final int fhd_870=0x7f060526;
        public static final int fhd_871=0x7f060527;
        public static final int fhd_872=0x7f060528;
        public static final int fhd_873=0x7f060529;
        public static final int fhd_874=0x7f06052a;
        public static final int fhd_875=0x7f06052b;
        public static final int fhd_876=0x7f06052c;
        public static final int fhd_877=0x7f06052d;
        public static final int fhd_878=0x7f06052e;
        public static final int fhd_879=0x7f06052f;
        public static final int fhd_880=0x7f060530;
        public static final int fhd_881=0x7f060531;
        public static final int fhd_882=0x7f060532;
        public static final int fhd_883=0x7f060533;
        public static final int fhd_884=0x7f060534;
        public static final int fhd_885=0x7f060535;
        public static final int fhd_886=0x7f060536;
        public static final int fhd_887=0x7f060537;
        public static final int fhd_888=0x7f060538;
        public static final int fhd_889=0x7f060539;
        public static final int fhd_890=0x7f06053a;
        public static final int fhd_891=0x7f06053b;
        public static final int fhd_892=0x7f06053c;
        public static final int fhd_893=0x7f06053d;
        public static final int fhd_894=0x7f06053e;
        public static final int fhd_895=0x7f06053f;
        public static final int fhd_896=0x7f060540;
        public static final int fhd_n1=0x7f060101;

        public static final int fhd_n10=0x7f06010a;

        public static final int fhd_n100=0x7f060164;

        public static final int fhd_n101=0x7f060165;

        public static final int fhd_n102=0x7f060166;

        public static final int fhd_n103=0x7f060167;

        public static final int fhd_n104=0x7f060168;

        public static final int fhd_n105=0x7f060169;

        public static final int fhd_n106=0x7f06016a;

        public static final int fhd_n107=0x7f06016b;

        public static final int fhd_n108=0x7f06016c;

        public static final int fhd_n109=0x7f06016d;

        public static final int fhd_n11=0x7f06010b;

        public static final int fhd_n110=0x7f06016e;

        public static final int fhd_n111=0x7f06016f;

        public static final int fhd_n112=0x7f060170;

        public static final int fhd_n113=0x7f060171;

        public static final int fhd_n114=0x7f060172;

        public static final int fhd_n115=0x7f060173;

        public static final int fhd_n116=0x7f060174;

        public static final int fhd_n117=0x7f060175;

        public static final int fhd_n118=0x7f060176;

        public static final int fhd_n119=0x7f060177;

        public static final int fhd_n12=0x7f06010c;

        public static final int fhd_n120=0x7f060178;

        public static final int fhd_n121=0x7f060179;

        public static final int fhd_n122=0x7f06017a;

        public static final int fhd_n123=0x7f06017b;

        public static final int fhd_n124=0x7f06017c;

        public static final int fhd_n125=0x7f06017d;

        public static final int fhd_n126=0x7f06017e;

        public static final int fhd_n127=0x7f06017f;

        public static final int fhd_n128=0x7f060180;

        public static final int fhd_n129=0x7f060181;

        public static final int fhd_n13=0x7f06010d;

        public static final int fhd_n130=0x7f060182;

        public static final int fhd_n131=0x7f060183;

        public static final int fhd_n132=0x7f060184;

        public static final int fhd_n133=0x7f060185;

        public static final int fhd_n134=0x7f060186;

        public static final int fhd_n135=0x7f060187;

        public static final int fhd_n136=0x7f060188;

        public static final int fhd_n137=0x7f060189;

        public static final int fhd_n138=0x7f06018a;

        public static final int fhd_n139=0x7f06018b;

        public static final int fhd_n14=0x7f06010e;

        public static final int fhd_n140=0x7f06018c;

        public static final int fhd_n141=0x7f06018d;

        public static final int fhd_n142=0x7f06018e;

        public static final int fhd_n143=0x7f06018f;

        public static final int fhd_n144=0x7f060190;

        public static final int fhd_n145=0x7f060191;

        public static final int fhd_n146=0x7f060192;

        public static final int fhd_n147=0x7f060193;

        public static final int fhd_n148=0x7f060194;

        public static final int fhd_n149=0x7f060195;

        public static final int fhd_n15=0x7f06010f;

        public static final int fhd_n150=0x7f060196;

        public static final int fhd_n151=0x7f060197;

        public static final int fhd_n152=0x7f060198;

        public static final int fhd_n153=0x7f060199;

        public static final int fhd_n154=0x7f06019a;

        public static final int fhd_n155=0x7f06019b;

        public static final int fhd_n156=0x7f06019c;

        public static final int fhd_n157=0x7f06019d;

        public static final int fhd_n158=0x7f06019e;

        public static final int fhd_n159=0x7f06019f;

        public static final int fhd_n16=0x7f060110;

        public static final int fhd_n160=0x7f0601a0;

        public static final int fhd_n161=0x7f0601a1;

        public static final int fhd_n162=0x7f0601a2;

        public static final int fhd_n163=0x7f0601a3;

        public static final int fhd_n164=0x7f0601a4;

        public static final int fhd_n165=0x7f0601a5;

        public static final int fhd_n166=0x7f0601a6;

        public static final int fhd_n167=0x7f0601a7;

        public static final int fhd_n168=0x7f0601a8;

        public static final int fhd_n169=0x7f0601a9;

        public static final int fhd_n17=0x7f060111;

        public static final int fhd_n170=0x7f0601aa;

        public static final int fhd_n171=0x7f0601ab;

        public static final int fhd_n172=0x7f0601ac;

        public static final int fhd_n173=0x7f0601ad;

        public static final int fhd_n174=0x7f0601ae;

        public static final int fhd_n175=0x7f0601af;

        public static final int fhd_n176=0x7f0601b0;

        public static final int fhd_n177=0x7f0601b1;

        public static final int fhd_n178=0x7f0601b2;

        public static final int fhd_n179=0x7f0601b3;

        public static final int fhd_n18=0x7f060112;

        public static final int fhd_n180=0x7f0601b4;

        public static final int fhd_n181=0x7f0601b5;

        public static final int fhd_n182=0x7f0601b6;

        public static final int fhd_n183=0x7f0601b7;

        public static final int fhd_n184=0x7f0601b8;

        public static final int fhd_n185=0x7f0601b9;

        public static final int fhd_n186=0x7f0601ba;

        public static final int fhd_n187=0x7f0601bb;

        public static final int fhd_n188=0x7f0601bc;

        public static final int fhd_n189=0x7f0601bd;

        public static final int fhd_n19=0x7f060113;

        public static final int fhd_n190=0x7f0601be;

        public static final int fhd_n191=0x7f0601bf;

        public static final int fhd_n2=0x7f060102;

        public static final int fhd_n20=0x7f060114;

        public static final int fhd_n21=0x7f060115;

        public static final int fhd_n22=0x7f060116;

        public static final int fhd_n23=0x7f060117;

        public static final int fhd_n24=0x7f060118;

        public static final int fhd_n25=0x7f060119;

        public static final int fhd_n26=0x7f06011a;

        public static final int fhd_n27=0x7f06011b;

        public static final int fhd_n28=0x7f06011c;

        public static final int fhd_n29=0x7f06011d;

        public static final int fhd_n3=0x7f060103;

        public static final int fhd_n30=0x7f06011e;

        public static final int fhd_n31=0x7f06011f;

        public static final int fhd_n32=0x7f060120;

        public static final int fhd_n33=0x7f060121;

        public static final int fhd_n34=0x7f060122;

        public static final int fhd_n35=0x7f060123;

        public static final int fhd_n36=0x7f060124;

        public static final int fhd_n37=0x7f060125;

        public static final int fhd_n38=0x7f060126;

        public static final int fhd_n39=0x7f060127;

        public static final int fhd_n4=0x7f060104;

        public static final int fhd_n40=0x7f060128;

        public static final int fhd_n41=0x7f060129;

        public static final int fhd_n42=0x7f06012a;

        public static final int fhd_n43=0x7f06012b;

        public static final int fhd_n44=0x7f06012c;

        public static final int fhd_n45=0x7f06012d;

        public static final int fhd_n46=0x7f06012e;

        public static final int fhd_n47=0x7f06012f;

        public static final int fhd_n48=0x7f060130;

        public static final int fhd_n49=0x7f060131;

        public static final int fhd_n5=0x7f060105;

        public static final int fhd_n50=0x7f060132;

        public static final int fhd_n51=0x7f060133;

        public static final int fhd_n52=0x7f060134;

        public static final int fhd_n53=0x7f060135;

        public static final int fhd_n54=0x7f060136;

        public static final int fhd_n55=0x7f060137;

        public static final int fhd_n56=0x7f060138;

        public static final int fhd_n57=0x7f060139;

        public static final int fhd_n58=0x7f06013a;

        public static final int fhd_n59=0x7f06013b;

        public static final int fhd_n6=0x7f060106;

        public static final int fhd_n60=0x7f06013c;

        public static final int fhd_n61=0x7f06013d;

        public static final int fhd_n62=0x7f06013e;

        public static final int fhd_n63=0x7f06013f;

        public static final int fhd_n64=0x7f060140;

        public static final int fhd_n65=0x7f060141;

        public static final int fhd_n66=0x7f060142;

        public static final int fhd_n67=0x7f060143;

        public static final int fhd_n68=0x7f060144;

        public static final int fhd_n69=0x7f060145;

        public static final int fhd_n7=0x7f060107;

        public static final int fhd_n70=0x7f060146;

        public static final int fhd_n71=0x7f060147;

        public static final int fhd_n72=0x7f060148;

        public static final int fhd_n73=0x7f060149;

        public static final int fhd_n74=0x7f06014a;

        public static final int fhd_n75=0x7f06014b;

        public static final int fhd_n76=0x7f06014c;

        public static final int fhd_n77=0x7f06014d;

        public static final int fhd_n78=0x7f06014e;

        public static final int fhd_n79=0x7f06014f;

        public static final int fhd_n8=0x7f060108;

        public static final int fhd_n80=0x7f060150;

        public static final int fhd_n81=0x7f060151;

        public static final int fhd_n82=0x7f060152;

        public static final int fhd_n83=0x7f060153;

        public static final int fhd_n84=0x7f060154;

        public static final int fhd_n85=0x7f060155;

        public static final int fhd_n86=0x7f060156;

        public static final int fhd_n87=0x7f060157;

        public static final int fhd_n88=0x7f060158;

        public static final int fhd_n89=0x7f060159;

        public static final int fhd_n9=0x7f060109;

        public static final int fhd_n90=0x7f06015a;

        public static final int fhd_n91=0x7f06015b;

        public static final int fhd_n92=0x7f06015c;

        public static final int fhd_n93=0x7f06015d;

        public static final int fhd_n94=0x7f06015e;

        public static final int fhd_n95=0x7f06015f;

        public static final int fhd_n96=0x7f060160;

        public static final int fhd_n97=0x7f060161;

        public static final int fhd_n98=0x7f060162;

        public static final int fhd_n99=0x7f060163;

        public static final int fhd_9=0x7f0601c9;

        public static final int fhd_90=0x7f06021a;

        public static final int fhd_91=0x7f06021b;

        public static final int fhd_92=0x7f06021c;

        public static final int fhd_93=0x7f06021d;

        public static final int fhd_94=0x7f06021e;

        public static final int fhd_95=0x7f06021f;

        public static final int fhd_96=0x7f060220;

        public static final int fhd_97=0x7f060221;

        public static final int fhd_98=0x7f060222;

        public static final int fhd_99=0x7f060223;

        public static final int fhd_897=0x7f060541;

        public static final int fhd_898=0x7f060542;

        public static final int fhd_899=0x7f060543;

        public static final int fhd_900=0x7f060544;

        public static final int fhd_901=0x7f060545;

        public static final int fhd_902=0x7f060546;

        public static final int fhd_903=0x7f060547;

        public static final int fhd_904=0x7f060548;

        public static final int fhd_905=0x7f060549;

        public static final int fhd_906=0x7f06054a;

        public static final int fhd_907=0x7f06054b;

        public static final int fhd_908=0x7f06054c;

        public static final int fhd_909=0x7f06054d;

        public static final int fhd_910=0x7f06054e;

        public static final int fhd_911=0x7f06054f;

        public static final int fhd_912=0x7f060550;

        public static final int fhd_913=0x7f060551;

        public static final int fhd_914=0x7f060552;

        public static final int fhd_915=0x7f060553;

        public static final int fhd_916=0x7f060554;

        public static final int fhd_917=0x7f060555;

        public static final int fhd_918=0x7f060556;

        public static final int fhd_919=0x7f060557;

        public static final int fhd_920=0x7f060558;

        public static final int fhd_921=0x7f060559;

        public static final int fhd_922=0x7f06055a;

        public static final int fhd_923=0x7f06055b;

        public static final int fhd_924=0x7f06055c;

        public static final int fhd_925=0x7f06055d;

        public static final int fhd_926=0x7f06055e;

        public static final int fhd_927=0x7f06055f;

        public static final int fhd_928=0x7f060560;

        public static final int fhd_929=0x7f060561;

        public static final int fhd_930=0x7f060562;

        public static final int fhd_931=0x7f060563;

        public static final int fhd_932=0x7f060564;

        public static final int fhd_933=0x7f060565;

        public static final int fhd_934=0x7f060566;

        public static final int fhd_935=0x7f060567;

        public static final int fhd_936=0x7f060568;

        public static final int fhd_937=0x7f060569;

        public static final int fhd_938=0x7f06056a;

        public static final int fhd_939=0x7f06056b;

        public static final int fhd_940=0x7f06056c;

        public static final int fhd_941=0x7f06056d;

        public static final int fhd_942=0x7f06056e;

        public static final int fhd_943=0x7f06056f;

        public static final int fhd_944=0x7f060570;

        public static final int fhd_945=0x7f060571;

        public static final int fhd_946=0x7f060572;

        public static final int fhd_947=0x7f060573;

        public static final int fhd_948=0x7f060574;

        public static final int fhd_949=0x7f060575;

        public static final int fhd_950=0x7f060576;

        public static final int fhd_951=0x7f060577;

        public static final int fhd_952=0x7f060578;

        public static final int fhd_953=0x7f060579;

        public static final int fhd_954=0x7f06057a;

        public static final int fhd_955=0x7f06057b;

        public static final int fhd_956=0x7f06057c;

        public static final int fhd_957=0x7f06057d;

        public static final int fhd_958=0x7f06057e;

        public static final int fhd_959=0x7f06057f;

        public static final int fhd_960=0x7f060580;

        public static final int fhd_961=0x7f060581;

        public static final int fhd_962=0x7f060582;

        public static final int fhd_963=0x7f060583;

        public static final int fhd_964=0x7f060584;

        public static final int fhd_965=0x7f060585;

        public static final int fhd_966=0x7f060586;

        public static final int fhd_967=0x7f060587;

        public static final int fhd_968=0x7f060588;

        public static final int fhd_969=0x7f060589;

        public static final int fhd_970=0x7f06058a;

        public static final int fhd_971=0x7f06058b;

        public static final int fhd_972=0x7f06058c;

        public static final int fhd_973=0x7f06058d;

        public static final int fhd_974=0x7f06058e;

        public static final int fhd_975=0x7f06058f;

        public static final int fhd_976=0x7f060590;

        public static final int fhd_977=0x7f060591;

        public static final int fhd_978=0x7f060592;

        public static final int fhd_979=0x7f060593;

        public static final int fhd_980=0x7f060594;

        public static final int fhd_981=0x7f060595;

        public static final int fhd_982=0x7f060596;

        public static final int fhd_983=0x7f060597;

        public static final int fhd_984=0x7f060598;

        public static final int fhd_985=0x7f060599;

        public static final int fhd_986=0x7f06059a;

        public static final int fhd_987=0x7f06059b;

        public static final int fhd_988=0x7f06059c;

        public static final int fhd_989=0x7f06059d;

        public static final int fhd_990=0x7f06059e;

        public static final int fhd_991=0x7f06059f;

        public static final int fhd_992=0x7f0605a0;

        public static final int fhd_993=0x7f0605a1;

        public static final int fhd_994=0x7f0605a2;

        public static final int fhd_995=0x7f0605a3;

        public static final int fhd_996=0x7f0605a4;

        public static final int fhd_997=0x7f0605a5;

        public static final int fhd_998=0x7f0605a6;

        public static final int fhd_999=0x7f0605a7;

        public static final int icon_width=0x7f0600fd;

        public static final int red_icon_margin=0x7f0600ff;

        public static final int ql_button_height=0x7f060942;

        public static final int ql_button_margin=0x7f060941;

        public static final int ql_button_max_width=0x7f060946;

        public static final int ql_button_min_width=0x7f060947;

        /** 快登对话框按钮里边内容的左边间隔和右边间隔 */
        public static final int ql_button_paddingLeft=0x7f060943;

        public static final int ql_button_paddingRight=0x7f060944;

        public static final int ql_page_padding_right=0x7f060945;

        public static final int ql_privacy_policy_buttonfirst_height=0x7f06094f;

        public static final int ql_privacy_policy_buttonfirst_width=0x7f06094e;

        public static final int ql_privacy_policy_linearfirst_padding=0x7f060948;

        public static final int ql_privacy_policy_linearfive_top=0x7f06094c;

        public static final int ql_privacy_policy_linearfour_padding=0x7f06094b;

        public static final int ql_privacy_policy_linearsed_padding=0x7f060949;

        public static final int ql_privacy_policy_linearthird_padding=0x7f06094a;

        public static final int ql_privacy_policy_viewfirst_width=0x7f06094d;

        public static final int ql_privacy_policy_viewsed_width=0x7f060950;
    }
    public static final class anim {
        /** 透明度渐变
         */
        public static final int alpha_in=0x7f040000;

        public static final int alpha_out=0x7f040001;

        public static final int cycle_7=0x7f040002;

        public static final int push_left_in=0x7f040003;

        public static final int push_left_out=0x7f040004;

        /** 抖动动画
         */
        public static final int shake=0x7f040005;
    }
    public static final class array {
        public static final int smssdk_country_group_a=0x7f090000;

        public static final int smssdk_country_group_b=0x7f090001;

        public static final int smssdk_country_group_c=0x7f090002;

        public static final int smssdk_country_group_d=0x7f090003;

        public static final int smssdk_country_group_e=0x7f090004;

        public static final int smssdk_country_group_f=0x7f090005;

        public static final int smssdk_country_group_g=0x7f090006;

        public static final int smssdk_country_group_h=0x7f090007;

        public static final int smssdk_country_group_i=0x7f090008;

        public static final int smssdk_country_group_j=0x7f090009;

        public static final int smssdk_country_group_k=0x7f09000a;

        public static final int smssdk_country_group_l=0x7f09000b;

        public static final int smssdk_country_group_m=0x7f09000c;

        public static final int smssdk_country_group_n=0x7f09000d;

        public static final int smssdk_country_group_o=0x7f09000e;

        public static final int smssdk_country_group_p=0x7f09000f;

        public static final int smssdk_country_group_q=0x7f090010;

        public static final int smssdk_country_group_r=0x7f090011;

        public static final int smssdk_country_group_s=0x7f090012;

        public static final int smssdk_country_group_t=0x7f090013;

        public static final int smssdk_country_group_u=0x7f090014;

        public static final int smssdk_country_group_v=0x7f090015;

        public static final int smssdk_country_group_w=0x7f090016;

        public static final int smssdk_country_group_x=0x7f090017;

        public static final int smssdk_country_group_y=0x7f090018;

        public static final int smssdk_country_group_z=0x7f090019;
    }
    public static final class attr {
        /** The width of the border surrounding the circular image 
         */
        public static final int civ_border_width=0x7f010000;
        /** The color of the border surrounding the circular image 
         */
        public static final int civ_border_color=0x7f010001;
        public static final int civ_border_overlay=0x7f010002;
        /** The background color of the circular image  
         */
        public static final int civ_fill_color=0x7f010003;
    }
    public static final class color {
        /** Background 
         */
        public static final int background_gray = 0x7f05001d;

        public static final int bsj_checkbox_gray=0x7f05000b;

        public static final int bsj_common_balack=0x7f050006;

        public static final int bsj_common_gray=0x7f050005;

        public static final int bsj_common_green_press=0x7f050007;

        public static final int bsj_common_yellow_normal=0x7f050008;

        public static final int bsj_common_yellow_press=0x7f050009;

        public static final int bsj_four_friend_4=0x7f050012;

        public static final int bsj_gray_1=0x7f05000f;

        public static final int bsj_gray_line=0x7f05000a;

        public static final int bsj_login_line_color=0x7f050016;

        public static final int bsj_login_text=0x7f05000e;

        public static final int bsj_login_text_color=0x7f050014;

        public static final int bsj_login_title_color=0x7f050015;

        public static final int bsj_main_color=0x7f050001;

        public static final int bsj_orange_color=0x7f050002;

        public static final int bsj_orange_light_color=0x7f050003;

        public static final int bsj_other_pay_background=0x7f050018;

        public static final int bsj_progress_background=0x7f050013;

        public static final int bsj_recharge_center_title=0x7f05000c;

        public static final int bsj_regist_window_view_line_background=0x7f050019;

        public static final int bsj_sudu_color=0x7f050017;

        public static final int bsj_text_background=0x7f050010;

        public static final int bsj_text_color2=0x7f050011;

        public static final int bsj_titlebar_top_background=0x7f05001a;

        public static final int bsj_trans=0x7f050000;

        public static final int bsj_transparent=0x7f05000d;

        public static final int bsj_white=0x7f050004;

        public static final int game_background=0x7f05001b;

        /** Line 
         */
        public static final int line = 0x7f05001c;

        public static final int gc_black=0x7f050026;

        public static final int gc_gray=0x7f050025;

        public static final int gc_green=0x7f050022;

        public static final int gc_light_green=0x7f050023;

        public static final int gc_transparent=0x7f050027;

        public static final int gc_white=0x7f050024;

        /** Half-transparent 
         */
        public static final int half_transparent = 0x7f050021;

        /** Green 
         */
        public static final int text_green = 0x7f05001e;

        /** White 
         */
        public static final int white = 0x7f05001f;

        /** Transparent 
         */
        public static final int transparent = 0x7f050020;

        public static final int ql_background=0x7f050030;

        public static final int ql_black=0x7f05002f;

        public static final int ql_button_text_color=0x7f05003d;

        public static final int ql_divide=0x7f050033;

        public static final int ql_footer_color=0x7f05002d;

        public static final int ql_hint_color=0x7f050031;

        public static final int ql_hyper_link_color=0x7f05002b;

        public static final int ql_item_click=0x7f05003c;

        public static final int ql_progress_text=0x7f05003b;

        public static final int ql_quick_login_agreement=0x7f050037;

        public static final int ql_quick_login_button1=0x7f050035;

        public static final int ql_quick_login_button2=0x7f050036;

        public static final int ql_quick_login_color=0x7f05002a;

        public static final int ql_quick_login_error = 0x7f05003a;

        public static final int ql_quick_login_foot_button=0x7f050038;

        public static final int ql_quick_login_title=0x7f050034;

        public static final int ql_reset_password_hint_color=0x7f050032;

        public static final int ql_switch_footer_button=0x7f050039;

        public static final int ql_switch_login_type_color=0x7f05002c;

        public static final int ql_text_click_color=0x7f05002e;

        public static final int ql_title_color=0x7f050029;

        public static final int ql_transparent=0x7f050028;

    }
}
