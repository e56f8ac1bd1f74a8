package com.example.lzy;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_horizontal_margin1=0x7f040002;
        public static final int activity_vertical_margin=0x7f040001;
        public static final int activity_vertical_margin1=0x7f040003;
    }
    public static final class drawable {
        public static final int bt12=0x7f020000;
        public static final int btn_normal1=0x7f020001;
        public static final int gerenzhongxinicon1=0x7f020002;
        public static final int houseicon=0x7f020003;
        public static final int ic_launcher=0x7f020004;
        public static final int kf=0x7f020005;
        public static final int l2dingdan=0x7f020006;
        public static final int l2dingdan2=0x7f020007;
        public static final int l2exit=0x7f020008;
        public static final int l2exit2=0x7f020009;
        public static final int l2gerenzhongixn2=0x7f02000a;
        public static final int l2gerenzhongxin=0x7f02000b;
        public static final int l2shouye=0x7f02000c;
        public static final int l2shouye2=0x7f02000d;
        public static final int lgerenzhongxin=0x7f02000e;
        public static final int lguanbi=0x7f02000f;
        public static final int logo=0x7f020010;
        public static final int lshouye=0x7f020011;
        public static final int lwodedingdan=0x7f020012;
        public static final int p1=0x7f020013;
        public static final int p2=0x7f020014;
        public static final int p3=0x7f020015;
        public static final int p4=0x7f020016;
        public static final int p5=0x7f020017;
        public static final int syicon1=0x7f020018;
        public static final int tcdlicon1=0x7f020019;
        public static final int w01=0x7f02001a;
        public static final int w02=0x7f02001b;
        public static final int w03=0x7f02001c;
        public static final int w04=0x7f02001d;
        public static final int w05=0x7f02001e;
        public static final int wdddicon1=0x7f02001f;
    }
    public static final class id {
        public static final int bottom=0x7f080002;
        public static final int gologin=0x7f080008;
        public static final int ldingdan=0x7f080004;
        public static final int lexit=0x7f080006;
        public static final int lgerenzhongxin=0x7f080005;
        public static final int lshouye=0x7f080003;
        public static final int viewpager=0x7f080007;
        public static final int webview=0x7f080001;
        public static final int widget51=0x7f080000;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int guid=0x7f030001;
        public static final int guid01=0x7f030002;
        public static final int guid02=0x7f030003;
        public static final int guid06=0x7f030004;
    }
    public static final class menu {
        public static final int main=0x7f070000;
    }
    public static final class string {
        public static final int action_settings=0x7f060002;
        public static final int app_name=0x7f060000;
        public static final int exitstr=0x7f060005;
        public static final int exitstr1=0x7f060006;
        public static final int exitstr2=0x7f060007;
        public static final int gohome=0x7f060003;
        public static final int hello_world=0x7f060001;
        public static final int loading=0x7f060008;
        public static final int mymoney=0x7f060004;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f050003;
        public static final int AppTheme=0x7f050004;
        public static final int CustomDialog=0x7f050000;
        public static final int CustomProgressDialog=0x7f050001;
        public static final int concealTitle=0x7f050002;
    }
}
