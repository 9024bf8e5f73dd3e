package gt.com.cs.lepegue;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int black_color = 2131034145;
        public static final int black_color_30 = 2131034146;
        public static final int blue_color = 2131034147;
        public static final int bottom_navigation_color = 2131034148;
        public static final int colorAccent = 2131034179;
        public static final int colorPrimary = 2131034180;
        public static final int colorPrimaryDark = 2131034181;
        public static final int divider_color = 2131034255;
        public static final int gray_dark_color = 2131034272;
        public static final int gray_light_color = 2131034273;
        public static final int green_color = 2131034274;
        public static final int hint_color = 2131034277;
        public static final int ic_launcher_background = 2131034278;
        public static final int main_bg_color = 2131034609;
        public static final int red_color = 2131034782;
        public static final int transparent_color = 2131034799;
        public static final int white_color = 2131034801;
        public static final int yellow_color = 2131034802;

        private color() {
        }
    }

    public static final class drawable {
        public static final int bg_bottom_sheet = 2131165300;
        public static final int bg_common_button = 2131165301;
        public static final int bg_common_edit = 2131165302;
        public static final int bg_main = 2131165303;
        public static final int bg_prediction_point = 2131165304;
        public static final int bg_prediction_score_disabled = 2131165305;
        public static final int bg_prediction_score_enabled = 2131165306;
        public static final int bg_prediction_score_selector = 2131165307;
        public static final int bg_tab_normal = 2131165308;
        public static final int bg_tab_selected = 2131165309;
        public static final int ic_add_pool = 2131165648;
        public static final int ic_arrow_right = 2131165649;
        public static final int ic_back = 2131165650;
        public static final int ic_bottom_menu1 = 2131165652;
        public static final int ic_bottom_menu2 = 2131165653;
        public static final int ic_bottom_menu3 = 2131165654;
        public static final int ic_bottom_menu4 = 2131165655;
        public static final int ic_bottom_menu5 = 2131165656;
        public static final int ic_bottom_sheet_top_bar = 2131165657;
        public static final int ic_close = 2131165662;
        public static final int ic_close_circle = 2131165663;
        public static final int ic_default_image = 2131165668;
        public static final int ic_default_pool = 2131165669;
        public static final int ic_facebook = 2131165671;
        public static final int ic_google = 2131165672;
        public static final int ic_help = 2131165673;
        public static final int ic_launcher_background = 2131165676;
        public static final int ic_launcher_foreground = 2131165677;
        public static final int ic_logo = 2131165678;
        public static final int ic_no_match = 2131165686;
        public static final int ic_profile = 2131165688;
        public static final int ic_qr_code = 2131165689;
        public static final int ic_refresh = 2131165690;
        public static final int ic_search = 2131165691;
        public static final int ic_share = 2131165692;
        public static final int ic_user = 2131165693;
        public static final int miraflores_splash0 = 2131165722;
        public static final int miraflores_splash1 = 2131165723;
        public static final int miraflores_splash2 = 2131165724;
        public static final int toolbar_shadow = 2131165779;

        private drawable() {
        }
    }

    public static final class font {
        public static final int helvetica_neue_bold = 2131230720;
        public static final int helvetica_neue_normal = 2131230721;

        private font() {
        }
    }

    public static final class id {
        public static final int bottomNavigationView = 2131296417;
        public static final int btnAddParticipants = 2131296439;
        public static final int btnBack = 2131296440;
        public static final int btnClear = 2131296441;
        public static final int btnClose = 2131296442;
        public static final int btnContinue = 2131296443;
        public static final int btnDeletePool = 2131296444;
        public static final int btnGroupPositions = 2131296445;
        public static final int btnHelp = 2131296446;
        public static final int btnLogin = 2131296447;
        public static final int btnLogout = 2131296448;
        public static final int btnMyCodes = 2131296449;
        public static final int btnPay = 2131296450;
        public static final int btnProfile = 2131296451;
        public static final int btnRefresh = 2131296452;
        public static final int btnRegister = 2131296453;
        public static final int btnResetPassword = 2131296454;
        public static final int btnSave = 2131296455;
        public static final int btnSendCode = 2131296456;
        public static final int btnShare = 2131296457;
        public static final int cardAddPool = 2131296470;
        public static final int cardFacebook = 2131296471;
        public static final int cardForm = 2131296472;
        public static final int cardGoogle = 2131296473;
        public static final int cardJoinPool = 2131296474;
        public static final int cardRule = 2131296475;
        public static final int cardWhatsapp = 2131296477;
        public static final int codeScannerView = 2131296493;
        public static final int countryCodePicker = 2131296519;
        public static final int dotsIndicator = 2131296551;
        public static final int editCode = 2131296562;
        public static final int editConfirmPassword = 2131296563;
        public static final int editDPI = 2131296564;
        public static final int editEmail = 2131296565;
        public static final int editKeyword = 2131296566;
        public static final int editName = 2131296567;
        public static final int editPassword = 2131296568;
        public static final int editPhone = 2131296569;
        public static final int fragmentContainer = 2131296605;
        public static final int imgAwayFlag = 2131296641;
        public static final int imgHomeFlag = 2131296642;
        public static final int imgNext = 2131296643;
        public static final int imgPhoto = 2131296644;
        public static final int imgPool = 2131296645;
        public static final int imgTopBanner = 2131296646;
        public static final int layoutAddPool = 2131296663;
        public static final int layoutHolder = 2131296664;
        public static final int layoutIntro = 2131296665;
        public static final int layoutLogin = 2131296666;
        public static final int layoutNoData = 2131296667;
        public static final int layoutPrivate = 2131296668;
        public static final int layoutResetPassword = 2131296669;
        public static final int layoutRoot = 2131296670;
        public static final int layoutSendCode = 2131296671;
        public static final int logo = 2131296682;
        public static final int navBottom1 = 2131296743;
        public static final int navBottom2 = 2131296744;
        public static final int navBottom3 = 2131296745;
        public static final int navBottom4 = 2131296746;
        public static final int navBottom5 = 2131296747;
        public static final int numberPicker = 2131296764;
        public static final int progressBar = 2131296797;
        public static final int recyclerView = 2131296804;
        public static final int recyclerView0 = 2131296805;
        public static final int recyclerView1 = 2131296806;
        public static final int tabLayout = 2131296887;
        public static final int txtAwayName = 2131296946;
        public static final int txtAwayScore = 2131296947;
        public static final int txtCode = 2131296948;
        public static final int txtDate = 2131296949;
        public static final int txtDescription = 2131296950;
        public static final int txtForgotPassword = 2131296951;
        public static final int txtGroup = 2131296952;
        public static final int txtHomeName = 2131296953;
        public static final int txtHomeScore = 2131296954;
        public static final int txtLoginWithEmail = 2131296955;
        public static final int txtMarkerScore = 2131296956;
        public static final int txtName = 2131296957;
        public static final int txtNoData = 2131296958;
        public static final int txtNotPrepaid = 2131296959;
        public static final int txtParticipants = 2131296960;
        public static final int txtPoint = 2131296961;
        public static final int txtPosition = 2131296962;
        public static final int txtPrize = 2131296963;
        public static final int txtRank = 2131296964;
        public static final int txtRanking = 2131296965;
        public static final int txtRegister = 2131296966;
        public static final int txtScore = 2131296967;
        public static final int txtTime = 2131296968;
        public static final int txtTitle = 2131296969;
        public static final int txtTopTitle = 2131296970;
        public static final int txtTotalPrice = 2131296971;
        public static final int txtUser = 2131296972;
        public static final int txtUserName = 2131296973;
        public static final int txtVersion = 2131296974;
        public static final int videoView = 2131296981;
        public static final int viewPager2 = 2131296982;
        public static final int webView = 2131296990;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_add_participant = 2131492892;
        public static final int activity_add_pool = 2131492893;
        public static final int activity_dispatch = 2131492894;
        public static final int activity_forgot_password = 2131492895;
        public static final int activity_help = 2131492896;
        public static final int activity_join_pool = 2131492897;
        public static final int activity_login = 2131492898;
        public static final int activity_main = 2131492899;
        public static final int activity_my_codes = 2131492900;
        public static final int activity_pay = 2131492901;
        public static final int activity_pool_main = 2131492902;
        public static final int activity_profile = 2131492903;
        public static final int activity_register = 2131492904;
        public static final int activity_rules = 2131492905;
        public static final int dialog_fragment_predictions = 2131492932;
        public static final int dialog_fragment_sponsor = 2131492933;
        public static final int dialog_fragment_webview = 2131492934;
        public static final int fragment_info = 2131492938;
        public static final int fragment_match = 2131492939;
        public static final int fragment_prize = 2131492940;
        public static final int fragment_ranking = 2131492941;
        public static final int item_code = 2131492968;
        public static final int item_dispatch = 2131492969;
        public static final int item_match = 2131492970;
        public static final int item_pool = 2131492971;
        public static final int item_prediction = 2131492972;
        public static final int item_prize = 2131492973;
        public static final int item_ranking = 2131492974;
        public static final int layout_top_bar = 2131492980;

        private layout() {
        }
    }

    public static final class menu {
        public static final int menu_bottom_navigation = 2131623936;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_foreground = 2131689473;
        public static final int ic_launcher_round = 2131689474;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int intro = 2131820586;

        private raw() {
        }
    }

    public static final class string {
        public static final int _continue = 2131886080;
        public static final int add_participants = 2131886108;
        public static final int add_pool_desc_1 = 2131886109;
        public static final int add_pool_desc_2 = 2131886110;
        public static final int alert_input_name = 2131886111;
        public static final int alert_input_password = 2131886112;
        public static final int alert_input_valid_card = 2131886113;
        public static final int alert_input_valid_email = 2131886114;
        public static final int alert_login_success = 2131886115;
        public static final int alert_no_camera_permission_for_scan = 2131886116;
        public static final int alert_no_internet = 2131886117;
        public static final int alert_not_allowed_all_permissions = 2131886118;
        public static final int alert_password_does_not_match = 2131886119;
        public static final int alert_press_again_to_exit = 2131886120;
        public static final int alert_register_success = 2131886121;
        public static final int alert_save_success = 2131886122;
        public static final int alert_unable_to_get_email = 2131886123;
        public static final int alert_unable_to_get_provider = 2131886124;
        public static final int all_predictions = 2131886125;
        public static final int allow_create = 2131886126;
        public static final int app_name = 2131886129;
        public static final int bac_free = 2131886131;
        public static final int bac_sponsors = 2131886132;
        public static final int bottom_menu1 = 2131886133;
        public static final int bottom_menu2 = 2131886134;
        public static final int bottom_menu3 = 2131886135;
        public static final int bottom_menu4 = 2131886136;
        public static final int bottom_menu5 = 2131886137;
        public static final int by_date = 2131886168;
        public static final int by_groups = 2131886169;
        public static final int cancel = 2131886170;
        public static final int ccp_countryPreference = 2131886171;
        public static final int code = 2131886177;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131886178;
        public static final int confirm_delete_pool = 2131886220;
        public static final int confirm_logout = 2131886221;
        public static final int confirm_new_password = 2131886222;
        public static final int confirm_password = 2131886223;
        public static final int confirm_password_does_not_match = 2131886224;
        public static final int cost_per_participant = 2131886226;
        public static final int create_new = 2131886227;
        public static final int default_web_client_id = 2131886228;
        public static final int delete_pool = 2131886229;
        public static final int dpi = 2131886231;
        public static final int email = 2131886232;
        public static final int email_is_incorrect = 2131886233;
        public static final int email_required = 2131886234;
        public static final int enter_old_new_password = 2131886235;
        public static final int facebook_application_id = 2131886241;
        public static final int facebook_login_protocol_scheme = 2131886242;
        public static final int firebase_database_url = 2131886247;
        public static final int forgot_password = 2131886249;
        public static final int forgot_password_ = 2131886250;
        public static final int full_name = 2131886344;
        public static final int gcm_defaultSenderId = 2131886345;
        public static final int google_api_key = 2131886346;
        public static final int google_app_id = 2131886347;
        public static final int google_crash_reporting_api_key = 2131886348;
        public static final int group_positions = 2131886349;
        public static final int help = 2131886350;
        public static final int invalid_code = 2131886353;
        public static final int join_existing = 2131886355;
        public static final int join_pool_desc = 2131886356;
        public static final int loading = 2131886357;
        public static final int loading_subtitle = 2131886358;
        public static final int login = 2131886363;
        public static final int login_with_email = 2131886364;
        public static final int login_with_facebook = 2131886365;
        public static final int login_with_google = 2131886366;
        public static final int logout = 2131886367;
        public static final int my_codes = 2131886456;
        public static final int my_pools = 2131886457;
        public static final int my_profile = 2131886458;
        public static final int name = 2131886459;
        public static final int new_password = 2131886460;
        public static final int nit_personal = 2131886461;
        public static final int no = 2131886462;
        public static final int no_data_found = 2131886463;
        public static final int no_pool = 2131886464;
        public static final int not_prepaid = 2131886466;
        public static final int ok = 2131886467;
        public static final int onesignal_app_id = 2131886468;
        public static final int or = 2131886469;
        public static final int participants = 2131886470;
        public static final int password = 2131886471;
        public static final int pay = 2131886477;
        public static final int pay_for_my_guest = 2131886478;
        public static final int phone = 2131886479;
        public static final int phone_is_required = 2131886480;
        public static final int pool_name = 2131886481;
        public static final int private_pool = 2131886482;
        public static final int project_id = 2131886483;
        public static final int register = 2131886484;
        public static final int remember_10_minutes = 2131886485;
        public static final int required = 2131886486;
        public static final int reset_password = 2131886487;
        public static final int rules = 2131886488;
        public static final int save = 2131886489;
        public static final int send_code = 2131886493;
        public static final int splash_desc0 = 2131886494;
        public static final int splash_desc1 = 2131886495;
        public static final int splash_desc2 = 2131886496;
        public static final int splash_title0 = 2131886497;
        public static final int splash_title1 = 2131886498;
        public static final int splash_title2 = 2131886499;
        public static final int sponsor_id = 2131886500;
        public static final int unexpected_server_error = 2131886503;
        public static final int upcoming = 2131886504;
        public static final int user_pay_using_code = 2131886505;
        public static final int whatsapp_not_installed = 2131886506;
        public static final int whatsapp_support = 2131886507;
        public static final int yes = 2131886508;
        public static final int your_ranking = 2131886509;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131951623;
        public static final int CommonButton = 2131951890;
        public static final int Font10NormalBlack = 2131951944;
        public static final int Font10NormalWhite = 2131951945;
        public static final int Font12BoldBlack = 2131951946;
        public static final int Font12BoldPrimary = 2131951947;
        public static final int Font12BoldWhite = 2131951948;
        public static final int Font12NormalBlack = 2131951949;
        public static final int Font12NormalPrimary = 2131951950;
        public static final int Font12NormalWhite = 2131951951;
        public static final int Font15BoldBlack = 2131951952;
        public static final int Font15BoldBlue = 2131951953;
        public static final int Font15BoldWhite = 2131951954;
        public static final int Font15NormalBlack = 2131951955;
        public static final int Font20BoldWhite = 2131951956;
        public static final int Font25BoldBlue = 2131951957;
        public static final int FontBottomMenu = 2131951958;
        public static final int FontCommonDescription = 2131951959;
        public static final int FontCommonEdit = 2131951960;
        public static final int FontDesc = 2131951961;
        public static final int FontHint = 2131951962;
        public static final int MyBottomSheetDialogTheme = 2131951996;
        public static final int MyBottomSheetStyle = 2131951997;
        public static final int MyTabLayout = 2131951998;

        private style() {
        }
    }
}
