package com.lordalia.xiaoy.tv.server;

public final class R {
    public static final class attr {
        public static final int civ_border_color = 0x7f010001;
        public static final int civ_border_overlay = 0x7f010002;
        public static final int civ_border_width = 0x7f010000;
        public static final int civ_fill_color = 0x7f010003;
    }
    public static final class drawable {
        public static final int ami_voice_0 = 0x7f020008;
        public static final int ami_voice_1 = 0x7f020009;
        public static final int ami_voice_2 = 0x7f02000a;
        public static final int anim_voice_not_run = 0x7f02000b;
        public static final int anim_voice_other = 0x7f02000c;
        public static final int back_area = 0x7f020015;
        public static final int back_voice = 0x7f020016;
        public static final int bg_server_name = 0x7f020021;
        public static final int et_back = 0x7f020082;
        public static final int head = 0x7f02008e;
        public static final int ic_launcher = 0x7f020093;
        public static final int round = 0x7f0200fc;
    }
    public static final class id {
        public static final int content = 0x7f0b0100;
        public static final int image = 0x7f0b00fe;
        public static final int ivhint = 0x7f0b0103;
        public static final int recyclerview = 0x7f0b010c;
        public static final int tv_area = 0x7f0b00fd;
        public static final int tv_duration = 0x7f0b0102;
        public static final int tv_name = 0x7f0b00ff;
        public static final int voice = 0x7f0b0101;
    }
    public static final class layout {
        public static final int activity_main = 0x7f030004;
        public static final int item_voice = 0x7f030034;
        public static final int lin = 0x7f030039;
    }
    public static final class string {
        public static final int app_name = 0x7f07003d;
        public static final int hello_world = 0x7f070049;
    }
    public static final class style {

        public static final int AppBaseTheme = 0x7f08000c;

        public static final int AppTheme = 0x7f08000d;
    }
    public static final class styleable {
        public static final int[] CircleImageView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003
        };
        public static final int CircleImageView_civ_border_color = 1;
        public static final int CircleImageView_civ_border_overlay = 2;
        public static final int CircleImageView_civ_border_width = 0;
        public static final int CircleImageView_civ_fill_color = 3;
    }
}
