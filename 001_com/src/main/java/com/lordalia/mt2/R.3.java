package com.lordalia.mt2;

public final class R {
    public static final class dimen {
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
    }
}
