package com.telrerix.app;

public final class R {
    private R() {
    }

    public static final class bool {
        public static int showFav = 2131034118;
        public static int showNotes = 2131034119;
        public static int showOffline = 2131034120;
        public static int showOnline = 2131034121;

        private bool() {
        }
    }

    public static final class color {
        public static int black = 2131099715;
        public static int full_background_color_offline = 2131099789;
        public static int full_background_color_online = 2131099790;
        public static int grid_background_color = 2131099791;
        public static int ic_launcher_background = 2131099794;
        public static int list_background_color = 2131099795;
        public static int note_text_color = 2131100420;
        public static int note_title_color = 2131100421;
        public static int subtitle_color = 2131100439;
        public static int title_color = 2131100446;
        public static int titlebarcolor = 2131100447;
        public static int white = 2131100450;

        private color() {
        }
    }

    public static final class drawable {
        public static int baseline_arrow_back_24 = 2131230983;
        public static int baseline_arrow_forward_24 = 2131230984;
        public static int baseline_delete_24 = 2131230985;
        public static int baseline_edit_note_24 = 2131230986;
        public static int baseline_exit_to_app_24 = 2131230987;
        public static int baseline_favorite_24 = 2131230988;
        public static int baseline_home_24 = 2131230989;
        public static int baseline_language_24 = 2131230990;
        public static int baseline_menu_24 = 2131230991;
        public static int baseline_policy_24 = 2131230992;
        public static int baseline_refresh_24 = 2131230993;
        public static int baseline_share_24 = 2131230994;
        public static int baseline_star_rate_24 = 2131230995;
        public static int header_icon = 2131231030;
        public static int ic_launcher_background = 2131231035;
        public static int ic_launcher_foreground = 2131231036;
        public static int outline_cancel_24 = 2131231118;
        public static int outline_read_more_24 = 2131231119;
        public static int splash_icon = 2131231120;

        private drawable() {
        }
    }

    public static final class id {
        public static int backBtn = 2131361951;
        public static int backwordBtn = 2131361953;
        public static int banner = 2131361954;
        public static int copLay = 2131362010;
        public static int delallButton = 2131362024;
        public static int deleteAllButton = 2131362025;
        public static int deleteButton = 2131362026;
        public static int drawerLayout = 2131362052;
        public static int editButton = 2131362059;
        public static int editNoteEditText = 2131362060;
        public static int editTitleEditText = 2131362061;
        public static int exit = 2131362071;
        public static int farwordBtn = 2131362083;
        public static int iconImageView = 2131362119;
        public static int imageView = 2131362126;
        public static int itemClick = 2131362137;
        public static int item_layout = 2131362138;
        public static int linearLayout = 2131362152;
        public static int linearLayout2 = 2131362153;
        public static int menuBtn = 2131362185;
        public static int more = 2131362196;
        public static int navigationView = 2131362228;
        public static int noteEditText = 2131362244;
        public static int noteTextView = 2131362245;
        public static int notesLay = 2131362246;
        public static int originalText = 2131362268;
        public static int policy = 2131362293;
        public static int progressBar = 2131362299;
        public static int rating = 2131362303;
        public static int recyclerView = 2131362306;
        public static int refMenu = 2131362307;
        public static int refreshButton = 2131362308;
        public static int saveButton = 2131362322;
        public static int share = 2131362347;
        public static int shareMenu = 2131362348;
        public static int subtitleTextView = 2131362391;
        public static int tabLayout = 2131362394;
        public static int textView = 2131362416;
        public static int titleBrowser = 2131362429;
        public static int titleEditText = 2131362431;
        public static int titleTextView = 2131362432;
        public static int translatedText = 2131362446;
        public static int viewPager = 2131362456;
        public static int webView = 2131362465;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_browser = 2131558428;
        public static int activity_browser_offline = 2131558429;
        public static int activity_main = 2131558430;
        public static int activity_splash_screen = 2131558431;
        public static int edit_note_layout = 2131558468;
        public static int fragment_fav = 2131558469;
        public static int fragment_notes = 2131558470;
        public static int fragment_offline = 2131558471;
        public static int fragment_online = 2131558472;
        public static int fragment_place_holder = 2131558473;
        public static int grid_item = 2131558474;
        public static int item_link = 2131558475;
        public static int item_note = 2131558476;
        public static int item_pair = 2131558477;
        public static int main_screen_lay = 2131558483;
        public static int nav_header = 2131558549;

        private layout() {
        }
    }

    public static final class menu {
        public static int nav_menu = 2131689474;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_foreground = 2131755009;
        public static int ic_launcher_round = 2131755010;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131951698;
        public static int applovin_sdk_key = 2131951731;
        public static int banner_id = 2131951734;
        public static int hello_blank_fragment = 2131951773;
        public static int interstitial_ad = 2131951776;
        public static int more_app_url = 2131951820;
        public static int offlineGrid = 2131951885;
        public static int one_signal_app_Id = 2131951886;
        public static int onlineGrid = 2131951887;
        public static int privacy_policy_url = 2131951896;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_OdiaCalculator = 2132017305;
        public static int MyTabTextAppearance = 2132017498;
        public static int Theme_OdiaCalculator = 2132017820;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132148224;
        public static int data_extraction_rules = 2132148225;
        public static int network_security_config = 2132148227;

        private xml() {
        }
    }
}
