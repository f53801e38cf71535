package com.lorritix.solarbatterychargingprank;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int attitude_icon=0x7f020000;
        public static final int background123=0x7f020001;
        public static final int bettery1=0x7f020002;
        public static final int bettery2=0x7f020003;
        public static final int bettery3=0x7f020004;
        public static final int bettery4=0x7f020005;
        public static final int bettery5=0x7f020006;
        public static final int bgadd=0x7f020007;
        public static final int cancel=0x7f020008;
        public static final int cancel2=0x7f020009;
        public static final int cancelbutton=0x7f02000a;
        public static final int chatlock_icon=0x7f02000b;
        public static final int circelahap_tc=0x7f02000c;
        public static final int crackscreen_icon=0x7f02000d;
        public static final int edittextbg=0x7f02000e;
        public static final int exit=0x7f02000f;
        public static final int exit2=0x7f020010;
        public static final int exitbutton=0x7f020011;
        public static final int fakecallsms_ap_icon=0x7f020012;
        public static final int gallerylock_icon=0x7f020013;
        public static final int ic_launcher=0x7f020014;
        public static final int icon=0x7f020015;
        public static final int lazer_icon=0x7f020016;
        public static final int nametitle=0x7f020017;
        public static final int newdot=0x7f020018;
        public static final int ploodsugar_icon=0x7f020019;
        public static final int rectangle=0x7f02001a;
        public static final int smallbgn=0x7f02001b;
        public static final int solarpannel=0x7f02001c;
        public static final int statusbook_icon=0x7f02001d;
        public static final int xray_ap_icon=0x7f02001e;
    }
    public static final class id {
        public static final int battry=0x7f070007;
        public static final int bpp=0x7f070019;
        public static final int btc=0x7f070018;
        public static final int button1=0x7f07000c;
        public static final int buttonAlert=0x7f070003;
        public static final int cancle=0x7f07000d;
        public static final int cur=0x7f070001;
        public static final int dergwsetsgdstop_area2=0x7f070013;
        public static final int eccessbutton=0x7f07001d;
        public static final int exit=0x7f07000b;
        public static final int exittext=0x7f07001e;
        public static final int flag=0x7f070000;
        public static final int imageView1=0x7f070006;
        public static final int imageView12=0x7f070011;
        public static final int imageView2=0x7f070008;
        public static final int listview=0x7f07000a;
        public static final int mainactivity=0x7f070004;
        public static final int multiop=0x7f07000e;
        public static final int one=0x7f07001f;
        public static final int optionbutton=0x7f070005;
        public static final int percntage21=0x7f070009;
        public static final int pp=0x7f070014;
        public static final int t5747op_area2=0x7f07001b;
        public static final int tc=0x7f070017;
        public static final int textView1=0x7f070016;
        public static final int textView2=0x7f070012;
        public static final int textView3=0x7f070015;
        public static final int topds_area=0x7f07000f;
        public static final int top_left_area222=0x7f070010;
        public static final int top_lefgytr657hjt_area222=0x7f07001c;
        public static final int topfwf_area2=0x7f07001a;
        public static final int two=0x7f070020;
        public static final int txt=0x7f070002;
    }
    public static final class layout {
        public static final int listview_layout=0x7f030000;
        public static final int main=0x7f030001;
        public static final int mainactivity=0x7f030002;
        public static final int mainadd=0x7f030003;
        public static final int terme_and_condation=0x7f030004;
    }
    public static final class menu {
        public static final int tc=0x7f060000;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int eula=0x7f040001;
        public static final int updates=0x7f040002;
    }
    public static final class style {
        public static final int AppTheme=0x7f050000;
    }
}
