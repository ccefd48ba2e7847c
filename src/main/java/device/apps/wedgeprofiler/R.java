package device.apps.wedgeprofiler;

public final class R {
    private R() {}

    public static final class array {
        public static final int result_type_entries = 2130903040;
        public static final int result_type_values = 2130903041;
        public static final int terminator_entries = 2130903042;
        public static final int terminator_values = 2130903043;
        public static final int wedge_charset_array = 2130903044;
        public static final int wedge_charset_value = 2130903045;
        public static final int wedge_group_separator_entries = 2130903046;
        public static final int wedge_group_separator_values = 2130903047;

        private array() {}
    }

    public static final class attr {
        public static final int comment = 2130968833;
        public static final int enable = 2130968945;
        public static final int set = 2130969425;
        public static final int title = 2130969617;
        public static final int type = 2130969662;
        public static final int value = 2130969667;

        private attr() {}
    }

    public static final class color {
        public static final int backColor = 2131099677;
        public static final int black = 2131099682;
        public static final int gray = 2131099742;
        public static final int gray_light = 2131099743;
        public static final int mainColor = 2131100061;
        public static final int purple_200 = 2131100223;
        public static final int purple_500 = 2131100224;
        public static final int purple_700 = 2131100225;
        public static final int selectColor = 2131100233;
        public static final int selectColor_light = 2131100234;
        public static final int statusColor = 2131100235;
        public static final int teal_200 = 2131100242;
        public static final int teal_700 = 2131100243;
        public static final int white = 2131100249;

        private color() {}
    }

    public static final class dimen {
        public static final int dialog_margin = 2131165328;
        public static final int dialog_min_width_size = 2131165329;
        public static final int fab_margin = 2131165332;

        private dimen() {}
    }

    public static final class drawable {
        public static final int bg_not_select = 2131230808;
        public static final int bg_select = 2131230809;
        public static final int ic_add = 2131230823;
        public static final int ic_admin = 2131230824;
        public static final int ic_android = 2131230825;
        public static final int ic_check = 2131230826;
        public static final int ic_close = 2131230828;
        public static final int ic_close_black = 2131230829;
        public static final int ic_delete = 2131230830;
        public static final int ic_delete_gray = 2131230831;
        public static final int ic_info = 2131230832;
        public static final int ic_launcher_background = 2131230834;
        public static final int ic_launcher_foreground = 2131230835;
        public static final int ic_load = 2131230836;
        public static final int ic_wedge_noti = 2131230844;
        public static final int item_not_selected = 2131230845;
        public static final int item_selected = 2131230846;
        public static final int item_selector = 2131230847;
        public static final int linear_bg_rect = 2131230848;
        public static final int text_title_selector = 2131230892;
        public static final int text_value_selector = 2131230893;
        public static final int wedge = 2131230896;

        private drawable() {}
    }

    public static final class id {
        public static final int action_delete = 2131296316;
        public static final int action_info = 2131296319;
        public static final int action_set = 2131296325;
        public static final int app_activity = 2131296339;
        public static final int app_label = 2131296340;
        public static final int app_name = 2131296341;
        public static final int appbar = 2131296342;
        public static final int dialog_btn_close = 2131296415;
        public static final int dialog_list_app = 2131296417;
        public static final int dialog_title = 2131296418;
        public static final int drawer_close = 2131296434;
        public static final int drawer_layout = 2131296435;
        public static final int editswitch_barcode_id = 2131296442;
        public static final int editswitch_enabled = 2131296443;
        public static final int editview_action = 2131296444;
        public static final int editview_apps = 2131296445;
        public static final int editview_category = 2131296446;
        public static final int editview_charset = 2131296447;
        public static final int editview_extra_byte = 2131296448;
        public static final int editview_extra_id = 2131296449;
        public static final int editview_extra_length = 2131296450;
        public static final int editview_extra_letter = 2131296451;
        public static final int editview_extra_modifier = 2131296452;
        public static final int editview_extra_name = 2131296453;
        public static final int editview_extra_result = 2131296454;
        public static final int editview_extra_source = 2131296455;
        public static final int editview_extra_string = 2131296456;
        public static final int editview_extra_time = 2131296457;
        public static final int editview_extra_type = 2131296458;
        public static final int editview_gs = 2131296459;
        public static final int editview_name = 2131296460;
        public static final int editview_prefix = 2131296461;
        public static final int editview_result = 2131296462;
        public static final int editview_suffix = 2131296463;
        public static final int editview_terminator = 2131296464;
        public static final int fab = 2131296473;
        public static final int fab_add_wp = 2131296474;
        public static final int guideline = 2131296495;
        public static final int image_home = 2131296508;
        public static final int image_select = 2131296509;
        public static final int img = 2131296510;
        public static final int linear_title = 2131296532;
        public static final int linear_tung = 2131296533;
        public static final int listProfiles = 2131296535;
        public static final int nav_admin_mode = 2131296593;
        public static final int nav_reload = 2131296596;
        public static final int nav_view = 2131296597;
        public static final int switch_admin_mode = 2131296711;
        public static final int switch_set = 2131296712;
        public static final int text_comment = 2131296739;
        public static final int text_sub = 2131296743;
        public static final int text_title = 2131296744;
        public static final int text_tung = 2131296745;
        public static final int text_value = 2131296746;
        public static final int toolbar = 2131296758;
        public static final int tung = 2131296770;
        public static final int view_sep = 2131296778;
        public static final int wedge_title = 2131296785;

        private id() {}
    }

    public static final class layout {
        public static final int act_splash = 2131492892;
        public static final int act_wp_associate_app = 2131492893;
        public static final int act_wp_main = 2131492894;
        public static final int act_wp_new = 2131492895;
        public static final int control_profile_switch = 2131492896;
        public static final int control_profile_text = 2131492897;
        public static final int control_profile_title = 2131492898;
        public static final int dialog_single_choice = 2131492915;
        public static final int item_associate_app = 2131492916;
        public static final int item_associate_simple = 2131492917;
        public static final int item_wedge_profile = 2131492918;
        public static final int layout_appbar = 2131492919;
        public static final int layout_fab = 2131492920;
        public static final int layout_main_appbar = 2131492921;
        public static final int layout_nav_header = 2131492922;
        public static final int layout_tung = 2131492923;
        public static final int switch_admin_mode = 2131492980;

        private layout() {}
    }

    public static final class menu {
        public static final int menu_delete = 2131558402;
        public static final int menu_drawer = 2131558403;
        public static final int menu_main = 2131558404;
        public static final int menu_set = 2131558405;

        private menu() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131623936;
        public static final int ic_launcher_foreground = 2131623937;
        public static final int ic_launcher_round = 2131623938;

        private mipmap() {}
    }

    public static final class string {
        public static final int accessibility_service_description = 2131755035;
        public static final int add_associate_apps = 2131755036;
        public static final int already_associated_content = 2131755037;
        public static final int already_associated_title = 2131755038;
        public static final int app_name = 2131755040;
        public static final int associate_apps = 2131755042;
        public static final int associate_apps_comment = 2131755043;
        public static final int charset = 2131755049;
        public static final int charset_comment = 2131755050;
        public static final int configuration = 2131755053;
        public static final int confirm_delete = 2131755054;
        public static final int custom_extra_byte = 2131755055;
        public static final int custom_extra_id = 2131755056;
        public static final int custom_extra_length = 2131755057;
        public static final int custom_extra_letter = 2131755058;
        public static final int custom_extra_modifier = 2131755059;
        public static final int custom_extra_name = 2131755060;
        public static final int custom_extra_result = 2131755061;
        public static final int custom_extra_source = 2131755062;
        public static final int custom_extra_string = 2131755063;
        public static final int custom_extra_time = 2131755064;
        public static final int custom_extra_type = 2131755065;
        public static final int custom_intent = 2131755066;
        public static final int custom_intent_action = 2131755067;
        public static final int custom_intent_action_comment = 2131755068;
        public static final int custom_intent_category = 2131755069;
        public static final int custom_intent_category_comment = 2131755070;
        public static final int delete_associated_apps = 2131755071;
        public static final int delete_profile = 2131755072;
        public static final int edit_profile = 2131755073;
        public static final int enabled = 2131755074;
        public static final int enabled_comment = 2131755075;
        public static final int group_separator = 2131755080;
        public static final int group_separator_comment = 2131755081;
        public static final int input_profile_name = 2131755084;
        public static final int name = 2131755167;
        public static final int name_comment = 2131755168;
        public static final int navigation_drawer_close = 2131755169;
        public static final int navigation_drawer_open = 2131755170;
        public static final int new_profile = 2131755171;
        public static final int not_found = 2131755172;
        public static final int not_found_comment = 2131755173;
        public static final int prefix = 2131755179;
        public static final int prefix_comment = 2131755180;
        public static final int profile_blank = 2131755181;
        public static final int profile_name_already_used = 2131755182;
        public static final int profile_save_failed = 2131755183;
        public static final int profile_save_success = 2131755184;
        public static final int reload_success = 2131755185;
        public static final int result_type = 2131755186;
        public static final int result_type_comment = 2131755187;
        public static final int select_activity = 2131755189;
        public static final int select_app = 2131755190;
        public static final int set_admin = 2131755191;
        public static final int suffix = 2131755193;
        public static final int suffix_comment = 2131755194;
        public static final int terminator = 2131755195;
        public static final int terminator_comment = 2131755196;
        public static final int transmit_barcode_id = 2131755197;
        public static final int tung_associated_app = 2131755198;
        public static final int tung_wedge_profile = 2131755199;
        public static final int wedge_mode = 2131755200;

        private string() {}
    }

    public static final class style {
        public static final int ActionBarThemeStyleWhite = 2131820544;
        public static final int AlertDialogPStyle = 2131820547;
        public static final int AppBaseTheme = 2131820554;
        public static final int AppTheme = 2131820555;
        public static final int NoCloseButtonActionModeStyle = 2131820844;
        public static final int ToolbarStyle = 2131821220;
        public static final int black_16_font = 2131821568;
        public static final int black_bold_18_font = 2131821569;
        public static final int gray_14_font = 2131821570;
        public static final int gray_16_font = 2131821571;
        public static final int main_14_font = 2131821572;
        public static final int main_16_font = 2131821573;

        private style() {}
    }

    public static final class styleable {
        public static final int WedgeEditView_comment = 0;
        public static final int WedgeEditView_enable = 1;
        public static final int WedgeEditView_title = 2;
        public static final int WedgeEditView_type = 3;
        public static final int WedgeEditView_value = 4;
        public static final int WedgeSwitch_comment = 0;
        public static final int WedgeSwitch_set = 1;
        public static final int WedgeSwitch_title = 2;
        public static final int WedgeTitle_title = 0;
        public static final int[] WedgeEditView = {2130968833, 2130968945, 2130969617, 2130969662, 2130969667};
        public static final int[] WedgeSwitch = {2130968833, 2130969425, 2130969617};
        public static final int[] WedgeTitle = {2130969617};

        private styleable() {}
    }

    public static final class xml {
        public static final int accessibility_service_config = 2131951616;

        private xml() {}
    }
}
