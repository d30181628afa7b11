package galnetia.theme;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int button_color = 0x7f040000;
        public static int theme = 0x7f040013;
        public static int theme_alpha = 0x7f040014;
    }

    public static final class drawable {
        private drawable() {}

        public static int above_shadow = 0x7f060000;
        public static int app_allapps = 0x7f060001;
        public static int app_amazon = 0x7f060002;
        public static int app_amazonprime = 0x7f060003;
        public static int app_bbm = 0x7f060004;
        public static int app_bookmyshow = 0x7f060005;
        public static int app_browser = 0x7f060006;
        public static int app_calculator = 0x7f060007;
        public static int app_calender = 0x7f060008;
        public static int app_camera = 0x7f060009;
        public static int app_clean_master = 0x7f06000a;
        public static int app_clock = 0x7f06000b;
        public static int app_cmm_torch = 0x7f06000c;
        public static int app_contact = 0x7f06000d;
        public static int app_download = 0x7f06000e;
        public static int app_email = 0x7f06000f;
        public static int app_esfilemgr = 0x7f060010;
        public static int app_facebook = 0x7f060011;
        public static int app_filecommander = 0x7f060012;
        public static int app_filemanager = 0x7f060013;
        public static int app_firefox = 0x7f060014;
        public static int app_flashlight = 0x7f060015;
        public static int app_flipkart = 0x7f060016;
        public static int app_folder = 0x7f060017;
        public static int app_fxfilemgr = 0x7f060018;
        public static int app_gallery = 0x7f060019;
        public static int app_google = 0x7f06001a;
        public static int app_google_chrome = 0x7f06001b;
        public static int app_google_gmail = 0x7f06001c;
        public static int app_google_maps = 0x7f06001d;
        public static int app_google_music = 0x7f06001e;
        public static int app_google_photos = 0x7f06001f;
        public static int app_google_play = 0x7f060020;
        public static int app_google_play_games = 0x7f060021;
        public static int app_google_plus = 0x7f060022;
        public static int app_google_youtube = 0x7f060023;
        public static int app_hotstar = 0x7f060024;
        public static int app_imo = 0x7f060025;
        public static int app_instagram = 0x7f060026;
        public static int app_launcher_setting = 0x7f060027;
        public static int app_launcher_theme = 0x7f060028;
        public static int app_line = 0x7f060029;
        public static int app_message = 0x7f06002a;
        public static int app_messenger = 0x7f06002b;
        public static int app_music = 0x7f06002c;
        public static int app_mxplayer = 0x7f06002d;
        public static int app_netflix = 0x7f06002e;
        public static int app_oifilemgr = 0x7f06002f;
        public static int app_opera_browser = 0x7f060030;
        public static int app_paytm = 0x7f060031;
        public static int app_phone = 0x7f060032;
        public static int app_pinterest = 0x7f060033;
        public static int app_power_saver = 0x7f060034;
        public static int app_radio = 0x7f060035;
        public static int app_record = 0x7f060036;
        public static int app_shareit = 0x7f060037;
        public static int app_skype = 0x7f060038;
        public static int app_snapchat = 0x7f060039;
        public static int app_system_settings = 0x7f06003a;
        public static int app_truecaller = 0x7f06003b;
        public static int app_tumblr = 0x7f06003c;
        public static int app_twitter = 0x7f06003d;
        public static int app_uc_browser = 0x7f06003e;
        public static int app_viber = 0x7f06003f;
        public static int app_video = 0x7f060040;
        public static int app_vk = 0x7f060041;
        public static int app_vlc = 0x7f060042;
        public static int app_wechat = 0x7f060043;
        public static int app_whatsapp = 0x7f060044;
        public static int app_whatsapp_biz = 0x7f060045;
        public static int base = 0x7f060046;
        public static int booster_bg = 0x7f060047;
        public static int booster_fan = 0x7f060048;
        public static int button = 0x7f060049;
        public static int clock_widget_layer_back = 0x7f06004a;
        public static int clock_widget_layer_middle = 0x7f06004b;
        public static int clock_widget_layer_top = 0x7f06004c;
        public static int game_snake_face = 0x7f060060;
        public static int game_snake_shield_face = 0x7f060061;
        public static int ic_launcher = 0x7f060064;
        public static int icon_mask = 0x7f060065;
        public static int left_shadow = 0x7f060066;
        public static int lock_arrow_open = 0x7f060067;
        public static int lock_battery_0 = 0x7f060068;
        public static int lock_battery_100 = 0x7f060069;
        public static int lock_battery_20 = 0x7f06006a;
        public static int lock_battery_40 = 0x7f06006b;
        public static int lock_battery_60 = 0x7f06006c;
        public static int lock_battery_80 = 0x7f06006d;
        public static int lock_battery_charging = 0x7f06006e;
        public static int lock_camera = 0x7f06006f;
        public static int lock_open_lock = 0x7f060070;
        public static int lock_passcode_0 = 0x7f060071;
        public static int lock_passcode_1 = 0x7f060072;
        public static int lock_passcode_2 = 0x7f060073;
        public static int lock_passcode_3 = 0x7f060074;
        public static int lock_passcode_4 = 0x7f060075;
        public static int lock_passcode_5 = 0x7f060076;
        public static int lock_passcode_6 = 0x7f060077;
        public static int lock_passcode_7 = 0x7f060078;
        public static int lock_passcode_8 = 0x7f060079;
        public static int lock_passcode_9 = 0x7f06007a;
        public static int lock_passcode_back = 0x7f06007b;
        public static int lock_passcode_clear = 0x7f06007c;
        public static int lock_pattern = 0x7f06007d;
        public static int lock_pattern_touch = 0x7f06007e;
        public static int lock_pattern_wrong = 0x7f06007f;
        public static int lock_profile_avatar = 0x7f060080;
        public static int lock_slide_to_unlock_bg = 0x7f060081;
        public static int phone2_png = 0x7f06008e;
        public static int search_bar_bg = 0x7f06008f;
        public static int search_bar_icon_arrow = 0x7f060090;
        public static int search_bar_icon_search = 0x7f060091;
        public static int seekbar = 0x7f060092;
        public static int single_wallpaper = 0x7f060093;
        public static int single_wallpaper_thumb = 0x7f060094;
        public static int system_calendar_1 = 0x7f060095;
        public static int system_calendar_10 = 0x7f060096;
        public static int system_calendar_11 = 0x7f060097;
        public static int system_calendar_12 = 0x7f060098;
        public static int system_calendar_13 = 0x7f060099;
        public static int system_calendar_14 = 0x7f06009a;
        public static int system_calendar_15 = 0x7f06009b;
        public static int system_calendar_16 = 0x7f06009c;
        public static int system_calendar_17 = 0x7f06009d;
        public static int system_calendar_18 = 0x7f06009e;
        public static int system_calendar_19 = 0x7f06009f;
        public static int system_calendar_2 = 0x7f0600a0;
        public static int system_calendar_20 = 0x7f0600a1;
        public static int system_calendar_21 = 0x7f0600a2;
        public static int system_calendar_22 = 0x7f0600a3;
        public static int system_calendar_23 = 0x7f0600a4;
        public static int system_calendar_24 = 0x7f0600a5;
        public static int system_calendar_25 = 0x7f0600a6;
        public static int system_calendar_26 = 0x7f0600a7;
        public static int system_calendar_27 = 0x7f0600a8;
        public static int system_calendar_28 = 0x7f0600a9;
        public static int system_calendar_29 = 0x7f0600aa;
        public static int system_calendar_3 = 0x7f0600ab;
        public static int system_calendar_30 = 0x7f0600ac;
        public static int system_calendar_31 = 0x7f0600ad;
        public static int system_calendar_4 = 0x7f0600ae;
        public static int system_calendar_5 = 0x7f0600af;
        public static int system_calendar_6 = 0x7f0600b0;
        public static int system_calendar_7 = 0x7f0600b1;
        public static int system_calendar_8 = 0x7f0600b2;
        public static int system_calendar_9 = 0x7f0600b3;
        public static int user_folder_bg = 0x7f0600b4;
        public static int weather_icon_cloudless = 0x7f0600b5;
        public static int weather_icon_cloudy = 0x7f0600b6;
        public static int weather_icon_cloudy_night = 0x7f0600b7;
        public static int weather_icon_fog = 0x7f0600b8;
        public static int weather_icon_foggy_night = 0x7f0600b9;
        public static int weather_icon_hurricane = 0x7f0600ba;
        public static int weather_icon_overcast = 0x7f0600bb;
        public static int weather_icon_rain = 0x7f0600bc;
        public static int weather_icon_sand_storm = 0x7f0600bd;
        public static int weather_icon_sleet = 0x7f0600be;
        public static int weather_icon_snow = 0x7f0600bf;
        public static int weather_icon_sunny = 0x7f0600c0;
        public static int weather_icon_thundershower = 0x7f0600c1;
    }

    public static final class id {
        private id() {}

        public static int app_preview = 0x7f07002a;
        public static int apply = 0x7f07002b;
        public static int appname = 0x7f07002c;
        public static int background_blur = 0x7f07002f;
        public static int bottom_laout = 0x7f070032;
        public static int button_info = 0x7f070033;
        public static int frame = 0x7f070044;
        public static int icon = 0x7f070046;
        public static int image_full = 0x7f070049;
        public static int image_thumb = 0x7f07004a;
        public static int list = 0x7f070051;
        public static int menu_feedback = 0x7f070053;
        public static int menu_policy = 0x7f070054;
        public static int menu_share = 0x7f070055;
        public static int menu_unistall = 0x7f070056;
        public static int pager = 0x7f07005c;
        public static int phone = 0x7f07005d;
        public static int screen_full = 0x7f070061;
        public static int shadow = 0x7f070062;
        public static int text_name = 0x7f070071;
        public static int theme_content = 0x7f070072;
        public static int top_layout = 0x7f070076;
    }

    public static final class layout {
        private layout() {}

        public static int activity_splash = 0x7f090000;
        public static int activity_themelist = 0x7f090001;
        public static int item_theme = 0x7f090003;
    }

    public static final class menu {
        private menu() {}

        public static int menu = 0x7f0a0000;
    }

    public static final class string {
        private string() {}

        public static int app_name = 0x7f0b0000;
        public static int btn_apply_this_theme = 0x7f0b0001;
        public static int btn_apply_this_theme2 = 0x7f0b0002;
        public static int btn_dialog_cancel = 0x7f0b0003;
        public static int btn_dialog_later = 0x7f0b0004;
        public static int btn_dialog_no = 0x7f0b0005;
        public static int btn_dialog_rate = 0x7f0b0006;
        public static int btn_dialog_retry = 0x7f0b0007;
        public static int btn_dialog_yes = 0x7f0b0008;
        public static int intent_share_message = 0x7f0b001b;
        public static int intent_share_title = 0x7f0b001c;
        public static int loading_ = 0x7f0b001d;
        public static int menu_read_privacy_policy = 0x7f0b001e;
        public static int menu_send_feedback = 0x7f0b001f;
        public static int menu_share_with_friends = 0x7f0b0020;
        public static int menu_uninstall = 0x7f0b0021;
        public static int message_dialog_error = 0x7f0b0022;
        public static int message_dialog_nointernet = 0x7f0b0023;
        public static int message_dialog_nolauncher = 0x7f0b0024;
        public static int message_dialog_rate = 0x7f0b0025;
        public static int share_using = 0x7f0b0026;
        public static int title_dialog_error = 0x7f0b0028;
        public static int title_dialog_nointernet = 0x7f0b0029;
        public static int title_dialog_nolauncher = 0x7f0b002a;
        public static int title_dialog_rate = 0x7f0b002b;
        public static int url_themes = 0x7f0b002c;
    }

    public static final class style {
        private style() {}

        public static int AppBaseTheme = 0x7f0c0000;
        public static int AppTheme = 0x7f0c0001;
    }
}
