package com.valnorex.QIAscanAR;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int black=0x7f040003;
        public static final int blue=0x7f040002;
        public static final int green=0x7f040001;
        public static final int red=0x7f040000;
    }
    public static final class dimen {
        public static final int bottomMarginLeft=0x7f050001;
        public static final int headerButtonMargin=0x7f050000;
    }
    public static final class drawable {
        public static final int app_icon=0x7f020000;
        public static final int back=0x7f020001;
        public static final int back_over=0x7f020002;
        public static final int button_back=0x7f020003;
        public static final int button_close=0x7f020004;
        public static final int button_contact=0x7f020005;
        public static final int button_details=0x7f020006;
        public static final int button_forward=0x7f020007;
        public static final int button_help=0x7f020008;
        public static final int button_plus=0x7f020009;
        public static final int button_plus_over=0x7f02000a;
        public static final int button_reload=0x7f02000b;
        public static final int button_stop=0x7f02000c;
        public static final int camara_focus=0x7f02000d;
        public static final int centerlogo=0x7f02000e;
        public static final int close=0x7f02000f;
        public static final int close_over=0x7f020010;
        public static final int forward=0x7f020011;
        public static final int forward_over=0x7f020012;
        public static final int hintergrund_drehen=0x7f020013;
        public static final int hintergrund_drehen_nine=0x7f020014;
        public static final int hintergrund_open_close=0x7f020015;
        public static final int icon_contact=0x7f020016;
        public static final int icon_contact_over=0x7f020017;
        public static final int icon_help=0x7f020018;
        public static final int icon_help_over=0x7f020019;
        public static final int navigation_bar_bgr_nine=0x7f02001a;
        public static final int old_app_icon=0x7f02001b;
        public static final int open_close_bgr=0x7f02001c;
        public static final int open_close_bgr_nine=0x7f02001d;
        public static final int reload=0x7f02001e;
        public static final int reload_over=0x7f02001f;
        public static final int rotate_bgr=0x7f020020;
        public static final int rotate_bgr_nine=0x7f020021;
        public static final int rote_linie=0x7f020022;
        public static final int schieber=0x7f020023;
        public static final int seek_bar_background_fill=0x7f020024;
        public static final int seek_bar_progress=0x7f020025;
        public static final int seek_bar_progress_bg=0x7f020026;
        public static final int stop=0x7f020027;
        public static final int stop_over=0x7f020028;
        public static final int test_slider=0x7f020029;
        public static final int verlauf=0x7f02002a;
        public static final int web_view_bgr=0x7f02002b;
        public static final int webviewbkg=0x7f02002c;
    }
    public static final class layout {
        public static final int main_layout=0x7f030000;
        public static final int splash_layout=0x7f030001;
        public static final int video_layout=0x7f030002;
        public static final int web_view=0x7f030003;
    }
    public static final class string {
        public static final int app_name=0x7f070000;
        public static final int btn_contact_content_description=0x7f070001;
        public static final int btn_help_content_description=0x7f070002;
    }
    public static final class array {
        public static final int HotspotFootprint=0x7f060003;
        public static final int HotspotHepaFilter=0x7f060002;
        public static final int HotspotInstrumentHood=0x7f060004;
        public static final int HotspotPipet=0x7f060005;
        public static final int HotspotTipEjection=0x7f060000;
        public static final int HotspotUVLight=0x7f060001;
    }
    public static final class id {
        public static final int LinearLayout01=0x7f08000f;
        public static final int bottomArea=0x7f08000b;
        public static final int btnBack=0x7f080019;
        public static final int btnCloseVideoView=0x7f080016;
        public static final int btnCloseWebView=0x7f08001d;
        public static final int btnContact=0x7f080004;
        public static final int btnDetails=0x7f08000d;
        public static final int btnForward=0x7f08001a;
        public static final int btnHelp=0x7f080005;
        public static final int btnLogo=0x7f080003;
        public static final int btnReload=0x7f08001c;
        public static final int btnStop=0x7f08001b;
        public static final int detailsButtonlayout=0x7f08000c;
        public static final int editVideoTitle=0x7f080015;
        public static final int footerImage=0x7f080013;
        public static final int header=0x7f080010;
        public static final int headerArea=0x7f080002;
        public static final int headerImage=0x7f080011;
        public static final int imgFocus=0x7f080007;
        public static final int masterArea=0x7f080000;
        public static final int redLine=0x7f080006;
        public static final int redLine2=0x7f080012;
        public static final int seekBarHorizontal=0x7f08000e;
        public static final int seekBarVertical=0x7f08000a;
        public static final int unityArea=0x7f080001;
        public static final int verticalArea=0x7f080008;
        public static final int verticalSeekBarArea=0x7f080009;
        public static final int videoView=0x7f080017;
        public static final int webViewComplete=0x7f080018;
        public static final int webViewHeaderArea=0x7f080014;
        public static final int webview=0x7f08001e;
    }
}
