package com.lordalia.mt2;

public final class R {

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

    public static final class dimen {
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
}
