package com.rallelio.aiimage;

public final class R {

    private R() {
    }

    public static final class anim {

        private anim() {
        }

        public static int translate_animation = 2132213815;

        public static int welcome_fade_in = 2132213825;
    }

    public static final class array {

        private array() {
        }

        public static int list_prompt_example_1 = 2130903041;

        public static int list_prompt_example_2 = 2130903042;

        public static int list_prompt_example_3 = 2130903043;

        public static int list_prompt_example_4 = 2130903044;

        public static int list_prompt_example_5 = 2130903045;

        public static int list_prompt_example_6 = 2130903046;

        public static int list_prompt_example_7 = 2130903047;

        public static int list_prompt_example_8 = 2130903048;

        public static int list_prompt_example_9 = 2130903049;

        public static int prompt = 2130903050;

        public static int style_category = 2130903051;

        public static int style_item_art_id = 2130903052;

        public static int style_item_art_name = 2130903053;

        public static int style_item_art_prompt = 2130903054;

        public static int style_item_cartoon_id = 2130903055;

        public static int style_item_cartoon_name = 2130903056;

        public static int style_item_cartoon_prompt = 2130903057;

        public static int style_item_game_id = 2130903058;

        public static int style_item_game_name = 2130903059;

        public static int style_item_game_prompt = 2130903060;

        public static int style_item_icon_id = 2130903061;

        public static int style_item_icon_name = 2130903062;

        public static int style_item_icon_prompt = 2130903063;

        public static int style_item_logo_id = 2130903064;

        public static int style_item_logo_name = 2130903065;

        public static int style_item_logo_prompt = 2130903066;

        public static int style_item_photo_id = 2130903067;

        public static int style_item_photograph_name = 2130903068;

        public static int style_item_photograph_prompt = 2130903069;

        public static int style_item_sticker_id = 2130903070;

        public static int style_item_sticker_name = 2130903071;

        public static int style_item_sticker_prompt = 2130903072;

        public static int style_item_tattoo_id = 2130903073;

        public static int style_item_tattoo_name = 2130903074;

        public static int style_item_tattoo_prompt = 2130903075;

        public static int style_item_text_id = 2130903076;

        public static int style_item_text_name = 2130903077;

        public static int style_item_text_prompt = 2130903078;
    }

    public static final class attr {

        private attr() {
        }

        public static int afterImage = 2130968623;

        public static int afterText = 2130968624;

        public static int beforeImage = 2130968697;

        public static int beforeText = 2130968698;

        public static int cornerRadius = 2130968974;

        public static int dampingRatio = 2130969021;

        public static int dotSelectedColor = 2130969084;

        public static int dotsColor = 2130969088;

        public static int dotsCornerRadius = 2130969089;

        public static int dotsSize = 2130969091;

        public static int dotsSpacing = 2130969092;

        public static int dotsStrokeColor = 2130969093;

        public static int dotsStrokeWidth = 2130969094;

        public static int dotsWidthFactor = 2130969095;

        public static int showIcon = 2130969931;

        public static int showText = 2130969935;

        public static int stiffness = 2130970031;

        public static int stl_clickable = 2130970032;

        public static int stl_customTabTextLayoutId = 2130970033;

        public static int stl_customTabTextViewId = 2130970034;

        public static int stl_defaultTabBackground = 2130970035;

        public static int stl_defaultTabTextAllCaps = 2130970036;

        public static int stl_defaultTabTextColor = 2130970037;

        public static int stl_defaultTabTextHorizontalPadding = 2130970038;

        public static int stl_defaultTabTextMinWidth = 2130970039;

        public static int stl_defaultTabTextSize = 2130970040;

        public static int stl_distributeEvenly = 2130970041;

        public static int stl_dividerColor = 2130970042;

        public static int stl_dividerColors = 2130970043;

        public static int stl_dividerThickness = 2130970044;

        public static int stl_drawDecorationAfterTab = 2130970045;

        public static int stl_indicatorAlwaysInCenter = 2130970046;

        public static int stl_indicatorColor = 2130970047;

        public static int stl_indicatorColors = 2130970048;

        public static int stl_indicatorCornerRadius = 2130970049;

        public static int stl_indicatorGravity = 2130970050;

        public static int stl_indicatorInFront = 2130970051;

        public static int stl_indicatorInterpolation = 2130970052;

        public static int stl_indicatorThickness = 2130970053;

        public static int stl_indicatorWidth = 2130970054;

        public static int stl_indicatorWithoutPadding = 2130970055;

        public static int stl_overlineColor = 2130970056;

        public static int stl_overlineThickness = 2130970057;

        public static int stl_titleOffset = 2130970058;

        public static int stl_underlineColor = 2130970059;

        public static int stl_underlineThickness = 2130970060;
    }

    public static final class color {

        private color() {
        }

        public static int black = 2131099717;

        public static int colorAccent = 2131099739;

        public static int colorOnPrimary = 2131099741;

        public static int colorPrimary = 2131099742;

        public static int colorPrimaryDark = 2131099743;

        public static int color_text_blue = 2131099767;

        public static int color_text_orange = 2131099773;

        public static int white = 2131100668;
    }

    public static final class drawable {

        private drawable() {
        }

        public static int aiease_img_1 = 2131230984;

        public static int aiease_img_10 = 2131230985;

        public static int aiease_img_11 = 2131230986;

        public static int aiease_img_12 = 2131230987;

        public static int aiease_img_13 = 2131230988;

        public static int aiease_img_2 = 2131230989;

        public static int aiease_img_3 = 2131230990;

        public static int aiease_img_4 = 2131230991;

        public static int aiease_img_5 = 2131230992;

        public static int aiease_img_6 = 2131230993;

        public static int aiease_img_7 = 2131230994;

        public static int aiease_img_8 = 2131230995;

        public static int aiease_img_9 = 2131230996;

        public static int applovin_exo_ic_check = 2131230998;

        public static int applovin_exo_ic_chevron_left = 2131230999;

        public static int applovin_exo_ic_chevron_right = 2131231000;

        public static int applovin_exo_ic_settings = 2131231001;

        public static int applovin_ic_share = 2131231043;

        public static int aspect_rounded_background = 2131231054;

        public static int aspect_rounded_background_selected = 2131231055;

        public static int bg_ic_remove = 2131231059;

        public static int btn_presage_mraid_close = 2131231064;

        public static int com_facebook_close = 2131231071;

        public static int custom_bg_button = 2131231093;

        public static int custom_bg_button_28 = 2131231094;

        public static int custom_bg_button_not_event = 2131231095;

        public static int custom_bg_button_not_event_28 = 2131231096;

        public static int custom_bg_button_style = 2131231097;

        public static int custom_bg_canvas = 2131231098;

        public static int custom_bg_circle = 2131231099;

        public static int custom_bg_color_transparent = 2131231100;

        public static int custom_bg_dialog_edit_prompt = 2131231101;

        public static int custom_bg_dialog_feed_back = 2131231102;

        public static int custom_bg_feedback = 2131231103;

        public static int custom_bg_feedback_selected = 2131231104;

        public static int custom_bg_feedback_unselected = 2131231105;

        public static int custom_bg_icon_button = 2131231106;

        public static int custom_bg_image_detail = 2131231107;

        public static int custom_bg_prom = 2131231108;

        public static int custom_bg_select = 2131231109;

        public static int custom_bg_style = 2131231110;

        public static int custom_bg_tab_home = 2131231111;

        public static int custom_canvas_16_9 = 2131231112;

        public static int custom_canvas_1_1 = 2131231113;

        public static int custom_canvas_2_3 = 2131231114;

        public static int custom_canvas_3_2 = 2131231115;

        public static int custom_canvas_3_4 = 2131231116;

        public static int custom_canvas_4_3 = 2131231117;

        public static int custom_canvas_4_5 = 2131231118;

        public static int custom_canvas_5_4 = 2131231119;

        public static int custom_canvas_9_16 = 2131231120;

        public static int custom_ripple_button = 2131231121;

        public static int custom_ripple_button_28 = 2131231122;

        public static int direct_download = 2131231134;

        public static int dot_default = 2131231136;

        public static int dot_selected = 2131231137;

        public static int extender = 2131231138;

        public static int gradient_progress = 2131231141;

        public static int home_1 = 2131231142;

        public static int home_2 = 2131231143;

        public static int home_3 = 2131231144;

        public static int home_4 = 2131231145;

        public static int home_5 = 2131231146;

        public static int ic_arrow_end = 2131231148;

        public static int ic_arrow_lef_right = 2131231149;

        public static int ic_back = 2131231150;

        public static int ic_camera_rotate = 2131231157;

        public static int ic_common_bg_close = 2131231160;

        public static int ic_common_bg_return = 2131231161;

        public static int ic_common_edit = 2131231162;

        public static int ic_common_refresh_white = 2131231163;

        public static int ic_common_share = 2131231164;

        public static int ic_detail_settings_faq = 2131231165;

        public static int ic_detail_settings_feedback = 2131231166;

        public static int ic_detail_settings_language = 2131231167;

        public static int ic_detail_settings_privacy = 2131231168;

        public static int ic_detail_settings_rate = 2131231169;

        public static int ic_details_report = 2131231170;

        public static int ic_details_watermark = 2131231171;

        public static int ic_empty_zhihu = 2131231172;

        public static int ic_expand = 2131231173;

        public static int ic_feed_back = 2131231174;

        public static int ic_guide_emoji_nice = 2131231175;

        public static int ic_guide_emoji_terrible = 2131231176;

        public static int ic_history = 2131231177;

        public static int ic_lang = 2131231181;

        public static int ic_launcher_background = 2131231182;

        public static int ic_launcher_foreground = 2131231183;

        public static int ic_more_app = 2131231187;

        public static int ic_no_image_drawble = 2131231192;

        public static int ic_premium = 2131231202;

        public static int ic_rate_app = 2131231206;

        public static int ic_ratio_selected = 2131231207;

        public static int ic_ratio_unselected = 2131231208;

        public static int ic_recent_empty = 2131231209;

        public static int ic_remove = 2131231210;

        public static int ic_share = 2131231236;

        public static int ic_switch = 2131231241;

        public static int ic_tab_home = 2131231242;

        public static int img_popup_report = 2131231243;

        public static int img_tutorial_risewoman = 2131231244;

        public static int img_tutorial_woman = 2131231245;

        public static int photo_download = 2131231482;

        public static int pob_ic_close_black_24dp = 2131231483;

        public static int pob_ic_forward_24 = 2131231484;

        public static int pob_privacy_icon = 2131231485;

        public static int share = 2131231486;

        public static int tab_selector = 2131231489;

        public static int vip_btn_lightning = 2131231605;
    }

    public static final class font {

        private font() {
        }

        public static int googlesans_bold = 2131296256;

        public static int googlesans_light = 2131296257;

        public static int googlesans_medium = 2131296258;

        public static int googlesans_regular = 2131296259;

        public static int roboto_medium_numbers = 2131296263;

        public static int tradewinds_regular = 2131296268;
    }

    public static final class id {

        private id() {
        }

        public static int app_name = 2131361896;

        public static int auto = 2131361919;

        public static int auto_center = 2131361923;

        public static int bg_canvas = 2131361937;

        public static int bg_logo = 2131361938;

        public static int bg_selected = 2131361939;

        public static int bg_style_seleted = 2131361940;

        public static int bottom = 2131361944;

        public static int bottom_tab = 2131361945;

        public static int bt_get_inspired = 2131361956;

        public static int bt_tab_enhance = 2131361957;

        public static int bt_tab_expand = 2131361958;

        public static int bt_tab_image = 2131361959;

        public static int bt_tab_restore = 2131361960;

        public static int bt_tab_text = 2131361961;

        public static int btn_1 = 2131361964;

        public static int btn_2 = 2131361965;

        public static int btn_3 = 2131361966;

        public static int btn_4 = 2131361967;

        public static int btn_5 = 2131361968;

        public static int btn_back = 2131361971;

        public static int btn_cancel = 2131361975;

        public static int btn_canvas = 2131361976;

        public static int btn_clear = 2131361977;

        public static int btn_close = 2131361978;

        public static int btn_discard = 2131361981;

        public static int btn_download = 2131361983;

        public static int btn_enhance = 2131361984;

        public static int btn_generate = 2131361986;

        public static int btn_history = 2131361987;

        public static int btn_pro = 2131361990;

        public static int btn_prom = 2131361991;

        public static int btn_regenerate = 2131361992;

        public static int btn_report = 2131361993;

        public static int btn_sample_1 = 2131361994;

        public static int btn_sample_2 = 2131361995;

        public static int btn_sample_3 = 2131361996;

        public static int btn_sample_4 = 2131361997;

        public static int btn_scale = 2131361998;

        public static int btn_see_all = 2131361999;

        public static int btn_selected = 2131362000;

        public static int btn_selected_color = 2131362001;

        public static int btn_selected_enhance = 2131362002;

        public static int btn_setting = 2131362003;

        public static int btn_share = 2131362004;

        public static int btn_style = 2131362005;

        public static int btn_submit = 2131362006;

        public static int btn_support = 2131362007;

        public static int btn_upload = 2131362008;

        public static int card_style = 2131362020;

        public static int card_style_1 = 2131362021;

        public static int card_style_2 = 2131362022;

        public static int card_style_3 = 2131362023;

        public static int card_style_4 = 2131362024;

        public static int cd_scale = 2131362026;

        public static int center = 2131362027;

        public static int csl_prom = 2131362070;

        public static int csl_prom_2 = 2131362071;

        public static int ctlSize = 2131362072;

        public static int dot = 2131362103;

        public static int dots_indicator = 2131362104;

        public static int edt_prom = 2131362121;

        public static int etHeight = 2131362131;

        public static int etWidth = 2131362132;

        public static int fragmentContainer = 2131362150;

        public static int ic_ads = 2131362181;

        public static int ic_premium = 2131362183;

        public static int icon_app = 2131362185;

        public static int image_path = 2131362193;

        public static int image_view = 2131362195;

        public static int img = 2131362201;

        public static int imgExtend = 2131362202;

        public static int img_canvas = 2131362209;

        public static int img_empty = 2131362211;

        public static int img_inspiration = 2131362213;

        public static int img_loading = 2131362214;

        public static int img_logo = 2131362215;

        public static int img_refresh = 2131362216;

        public static int img_report = 2131362217;

        public static int img_result = 2131362218;

        public static int img_selected = 2131362220;

        public static int img_setting = 2131362221;

        public static int img_splash = 2131362223;

        public static int img_style = 2131362224;

        public static int img_style_1 = 2131362225;

        public static int img_style_2 = 2131362226;

        public static int img_style_3 = 2131362227;

        public static int img_style_4 = 2131362228;

        public static int img_tab_enhance = 2131362229;

        public static int img_tab_expand = 2131362230;

        public static int img_tab_image = 2131362231;

        public static int img_tab_restore = 2131362232;

        public static int img_tab_text = 2131362233;

        public static int img_transaction = 2131362234;

        public static int img_valid = 2131362236;

        public static int img_view_prompt = 2131362237;

        public static int img_view_prompt_1 = 2131362238;

        public static int img_view_prompt_2 = 2131362239;

        public static int ivIcon = 2131362255;

        public static int lav_animation = 2131362259;

        public static int linear = 2131362273;

        public static int ll_create = 2131362278;

        public static int ll_selected = 2131362280;

        public static int ln_pro = 2131362288;

        public static int lt_loading = 2131362294;

        public static int main = 2131362297;

        public static int nsv_view = 2131362589;

        public static int offerImage = 2131362591;

        public static int parent_layout = 2131362621;

        public static int pr_loading = 2131362637;

        public static int progress_circular = 2131362639;

        public static int rcv_choose_canvas = 2131362645;

        public static int rcv_choose_common = 2131362646;

        public static int rcv_choose_scale = 2131362647;

        public static int rcv_choose_social = 2131362648;

        public static int rcv_choose_style = 2131362649;

        public static int rcv_history = 2131362650;

        public static int rcv_inspiration_child = 2131362651;

        public static int rcv_inspirations = 2131362652;

        public static int rcv_inspirations2 = 2131362653;

        public static int rcv_inspirations3 = 2131362654;

        public static int rcv_sample = 2131362655;

        public static int rcv_selected = 2131362656;

        public static int rcv_setting = 2131362657;

        public static int rcv_tab = 2131362658;

        public static int rcv_view = 2131362659;

        public static int rl_bottom_bar = 2131362675;

        public static int rl_image = 2131362676;

        public static int rl_selected_color = 2131362677;

        public static int rl_selected_enhance = 2131362678;

        public static int rltInfo = 2131362681;

        public static int rltRemove = 2131362683;

        public static int rlt_native = 2131362686;

        public static int rlt_native_first = 2131362689;

        public static int rlt_native_parrent = 2131362690;

        public static int rlt_native_second = 2131362691;

        public static int rlt_text_generate_2 = 2131362693;

        public static int sfr_loading = 2131362724;

        public static int shimmer_view_container = 2131362730;

        public static int shimmer_view_container_1 = 2131362731;

        public static int shimmer_view_container_2 = 2131362732;

        public static int shimmer_view_container_3 = 2131362733;

        public static int shimmer_view_container_4 = 2131362734;

        public static int smart = 2131362746;

        public static int textView2 = 2131362810;

        public static int text_generate = 2131362811;

        public static int text_generate_2 = 2131362812;

        public static int top = 2131362836;

        public static int topbar = 2131362839;

        public static int tvPro = 2131362858;

        public static int tvSizeNew = 2131362859;

        public static int tvSizeNewTitle = 2131362860;

        public static int tvSizeOri = 2131362861;

        public static int tvSizeOriTitle = 2131362862;

        public static int tvX = 2131362866;

        public static int tv_canvas = 2131362869;

        public static int tv_category = 2131362870;

        public static int tv_choose_canvas = 2131362871;

        public static int tv_choose_common = 2131362872;

        public static int tv_choose_social = 2131362873;

        public static int tv_choose_style = 2131362874;

        public static int tv_content = 2131362875;

        public static int tv_content_style = 2131362876;

        public static int tv_counter = 2131362877;

        public static int tv_create_at = 2131362878;

        public static int tv_date = 2131362879;

        public static int tv_enter_prompt = 2131362883;

        public static int tv_enter_prompt_1 = 2131362884;

        public static int tv_enter_prompt_2 = 2131362885;

        public static int tv_inspiration_title = 2131362887;

        public static int tv_inspirations = 2131362888;

        public static int tv_note = 2131362891;

        public static int tv_photo_title = 2131362892;

        public static int tv_prompt = 2131362893;

        public static int tv_prompt_example = 2131362894;

        public static int tv_prompt_title = 2131362895;

        public static int tv_prompt_title_1 = 2131362896;

        public static int tv_prompt_title_2 = 2131362897;

        public static int tv_report = 2131362898;

        public static int tv_sample = 2131362899;

        public static int tv_scale = 2131362900;

        public static int tv_see_all = 2131362901;

        public static int tv_select_enhance = 2131362902;

        public static int tv_setting = 2131362903;

        public static int tv_style = 2131362904;

        public static int tv_tab_enhance = 2131362905;

        public static int tv_tab_expand = 2131362906;

        public static int tv_tab_image = 2131362907;

        public static int tv_tab_restore = 2131362908;

        public static int tv_tab_text = 2131362909;

        public static int tv_title = 2131362912;

        public static int tv_title_child = 2131362913;

        public static int tv_title_please = 2131362914;

        public static int tv_title_select = 2131362915;

        public static int tv_title_style = 2131362916;

        public static int tv_upload = 2131362917;

        public static int vv_detail = 2131362964;
    }

    public static final class layout {

        private layout() {
        }

        public static int activity_detail_style = 2131558429;

        public static int activity_expand_continute = 2131558430;

        public static int activity_history = 2131558431;

        public static int activity_history_detail = 2131558432;

        public static int activity_image_result = 2131558433;

        public static int activity_image_result_enhance = 2131558434;

        public static int activity_image_result_expand = 2131558435;

        public static int activity_image_result_restore = 2131558436;

        public static int activity_image_view_detail = 2131558437;

        public static int activity_main = 2131558438;

        public static int activity_see_all = 2131558439;

        public static int activity_setting = 2131558440;

        public static int activity_splash = 2131558441;

        public static int activity_support = 2131558442;

        public static int app_dot_layout = 2131558460;

        public static int dialog_choose_canvas = 2131558482;

        public static int dialog_choose_style = 2131558483;

        public static int dialog_custom_extender = 2131558484;

        public static int dialog_discard_photo = 2131558485;

        public static int dialog_download = 2131558486;

        public static int dialog_edit_prom = 2131558487;

        public static int dialog_feed_back = 2131558488;

        public static int dialog_generate = 2131558489;

        public static int dialog_image_detail = 2131558490;

        public static int dialog_loading = 2131558491;

        public static int dialog_qwen_loading = 2131558492;

        public static int dialog_remove_logo = 2131558493;

        public static int dialog_see_all_style = 2131558494;

        public static int fragment_detail_style = 2131558497;

        public static int fragment_enhance = 2131558498;

        public static int fragment_expand_a_i = 2131558499;

        public static int fragment_image_to_image = 2131558500;

        public static int fragment_restore = 2131558501;

        public static int fragment_text_to_image = 2131558502;

        public static int item_aspect_ratio = 2131558506;

        public static int item_aspect_ratio_continute = 2131558507;

        public static int item_canvas = 2131558508;

        public static int item_enhance = 2131558509;

        public static int item_enhance_button_scale = 2131558510;

        public static int item_enhance_scale = 2131558511;

        public static int item_feed_back = 2131558512;

        public static int item_history = 2131558513;

        public static int item_inspiration_card = 2131558514;

        public static int item_inspiration_child = 2131558515;

        public static int item_inspiration_title = 2131558516;

        public static int item_sample_enhance = 2131558517;

        public static int item_setting = 2131558518;

        public static int item_style = 2131558519;

        public static int item_style_all = 2131558520;

        public static int layout_sample_item = 2131558521;

        public static int pager_item = 2131558674;
    }

    public static final class mipmap {

        private mipmap() {
        }

        public static int ic_launcher = 2131755008;

        public static int ic_launcher_foreground = 2131755009;

        public static int ic_launcher_round = 2131755010;
    }

    public static final class raw {

        private raw() {
        }

        public static int anim_loading = 2131886080;

        public static int loading = 2131886089;

        public static int loading_qwen = 2131886091;
    }

    public static final class string {

        private string() {
        }

        public static int Continue = 2131951616;

        public static int abc_after = 2131951624;

        public static int abc_anime = 2131951625;

        public static int abc_anime_prompt = 2131951626;

        public static int abc_art_work = 2131951627;

        public static int abc_before = 2131951628;

        public static int abc_choose_canvas = 2131951631;

        public static int abc_choose_edit = 2131951632;

        public static int abc_choose_style = 2131951633;

        public static int abc_colorizer = 2131951634;

        public static int abc_colorizer_sub = 2131951635;

        public static int abc_common_aspect_ratios = 2131951636;

        public static int abc_create_at = 2131951637;

        public static int abc_custom_size = 2131951638;

        public static int abc_download = 2131951639;

        public static int abc_download_image = 2131951640;

        public static int abc_enhance_sample = 2131951641;

        public static int abc_enter_prom = 2131951642;

        public static int abc_enter_prom_title = 2131951643;

        public static int abc_enter_prompt = 2131951644;

        public static int abc_expand = 2131951645;

        public static int abc_expand_action = 2131951646;

        public static int abc_expand_continue = 2131951647;

        public static int abc_feedback = 2131951648;

        public static int abc_general = 2131951649;

        public static int abc_general_prompt = 2131951650;

        public static int abc_generate = 2131951651;

        public static int abc_history = 2131951652;

        public static int abc_history_detail = 2131951653;

        public static int abc_in_queue = 2131951654;

        public static int abc_inspirations = 2131951655;

        public static int abc_no_history = 2131951665;

        public static int abc_note_history = 2131951666;

        public static int abc_old_photo = 2131951667;

        public static int abc_old_photo_prompt = 2131951668;

        public static int abc_photo_restoration = 2131951669;

        public static int abc_photo_sub = 2131951670;

        public static int abc_prompt = 2131951672;

        public static int abc_prompt_example = 2131951673;

        public static int abc_re_generate = 2131951674;

        public static int abc_recolor = 2131951675;

        public static int abc_report = 2131951676;

        public static int abc_restoration_sample = 2131951677;

        public static int abc_restore = 2131951678;

        public static int abc_restore_recolor = 2131951679;

        public static int abc_sample = 2131951680;

        public static int abc_see_all = 2131951687;

        public static int abc_select_ai_enchance = 2131951688;

        public static int abc_select_ai_enchance_choose = 2131951689;

        public static int abc_select_ai_enchance_image = 2131951690;

        public static int abc_select_ai_enchance_result = 2131951691;

        public static int abc_select_ai_enchance_title = 2131951692;

        public static int abc_setting = 2131951693;

        public static int abc_share = 2131951694;

        public static int abc_social_media = 2131951697;

        public static int abc_style = 2131951698;

        public static int abc_tab_echance = 2131951699;

        public static int abc_tab_expand = 2131951700;

        public static int abc_tab_expand_result = 2131951701;

        public static int abc_tab_image = 2131951702;

        public static int abc_tab_restore = 2131951703;

        public static int abc_tab_text = 2131951704;

        public static int abc_try = 2131951706;

        public static int abc_try_again = 2131951707;

        public static int abc_try_this = 2131951708;

        public static int abc_type = 2131951709;

        public static int abc_upscale_size = 2131951710;

        public static int abc_upscale_size_choose = 2131951711;

        public static int abc_upscale_size_choose_title = 2131951712;

        public static int acccept_privacy = 2131951713;

        public static int action_ads = 2131951714;

        public static int ads_display = 2131951722;

        public static int app_name = 2131951725;

        public static int art_name_barbie_world = 2131951738;

        public static int art_name_caricature = 2131951739;

        public static int art_name_concept = 2131951740;

        public static int art_name_cubism = 2131951741;

        public static int art_name_cubist = 2131951742;

        public static int art_name_cyberpunk = 2131951743;

        public static int art_name_dark_fantasy = 2131951744;

        public static int art_name_doodle = 2131951745;

        public static int art_name_fantasy = 2131951746;

        public static int art_name_lego_blocks = 2131951747;

        public static int art_name_lego_character = 2131951748;

        public static int art_name_oil_painting = 2131951749;

        public static int art_name_painting = 2131951750;

        public static int art_name_pattern = 2131951751;

        public static int art_name_pixel = 2131951752;

        public static int art_name_pop = 2131951753;

        public static int art_name_statue = 2131951754;

        public static int art_name_steampunk = 2131951755;

        public static int art_name_van_gogh = 2131951756;

        public static int art_name_watercolor = 2131951757;

        public static int art_prompt_barbie_world = 2131951758;

        public static int art_prompt_caricature = 2131951759;

        public static int art_prompt_concept = 2131951760;

        public static int art_prompt_cubism = 2131951761;

        public static int art_prompt_cubist = 2131951762;

        public static int art_prompt_cyberpunk = 2131951763;

        public static int art_prompt_dark_fantasy = 2131951764;

        public static int art_prompt_doodle = 2131951765;

        public static int art_prompt_fantasy = 2131951766;

        public static int art_prompt_lego_blocks = 2131951767;

        public static int art_prompt_lego_character = 2131951768;

        public static int art_prompt_oil_painting = 2131951769;

        public static int art_prompt_painting = 2131951770;

        public static int art_prompt_pattern = 2131951771;

        public static int art_prompt_pixel = 2131951772;

        public static int art_prompt_pop = 2131951773;

        public static int art_prompt_statue = 2131951774;

        public static int art_prompt_steampunk = 2131951775;

        public static int art_prompt_van_gogh = 2131951776;

        public static int art_prompt_watercolor = 2131951777;

        public static int auto_renew_cancel_anytime = 2131951778;

        public static int auto_renewal = 2131951779;

        public static int back_again = 2131951780;

        public static int bad_prompt = 2131951781;

        public static int cancel = 2131951799;

        public static int cartoon_name_barbie_doll = 2131951800;

        public static int cartoon_name_bratz_doll = 2131951801;

        public static int cartoon_name_chibi = 2131951802;

        public static int cartoon_name_comic = 2131951803;

        public static int cartoon_name_disney = 2131951804;

        public static int cartoon_name_funko_pop = 2131951805;

        public static int cartoon_name_furry_art = 2131951806;

        public static int cartoon_name_kawaii = 2131951807;

        public static int cartoon_name_manga = 2131951808;

        public static int cartoon_name_pixar = 2131951809;

        public static int cartoon_name_shrek = 2131951810;

        public static int cartoon_name_sketch = 2131951811;

        public static int cartoon_prompt_barbie_doll = 2131951812;

        public static int cartoon_prompt_bratz_doll = 2131951813;

        public static int cartoon_prompt_chibi = 2131951814;

        public static int cartoon_prompt_comic = 2131951815;

        public static int cartoon_prompt_disney = 2131951816;

        public static int cartoon_prompt_funko_pop = 2131951817;

        public static int cartoon_prompt_furry_art = 2131951818;

        public static int cartoon_prompt_kawaii = 2131951819;

        public static int cartoon_prompt_manga = 2131951820;

        public static int cartoon_prompt_pixar = 2131951821;

        public static int cartoon_prompt_shrek = 2131951822;

        public static int cartoon_prompt_sketch = 2131951823;

        public static int choose_aspect_ratio = 2131951827;

        public static int choose_enhance_ratio = 2131951828;

        public static int com_google_firebase_crashlytics_mapping_file_id = 2131951832;

        public static int confirm_exit = 2131951851;

        public static int content_iap = 2131951852;

        public static int create_qwen_dialog = 2131951854;

        public static int detailed_description = 2131951860;

        public static int dialog_create_art = 2131951862;

        public static int dialog_discard = 2131951863;

        public static int dialog_discard_photo = 2131951864;

        public static int dialog_generated_art_work = 2131951865;

        public static int dialog_switch_pro = 2131951866;

        public static int dialog_watch_ads = 2131951867;

        public static int dialog_watch_ads_choose_canvas = 2131951868;

        public static int dialog_watch_ads_choose_style = 2131951869;

        public static int dialog_watch_ads_remove_logo = 2131951870;

        public static int dialog_watch_ads_remove_logo_title = 2131951871;

        public static int dialog_watch_ads_title = 2131951872;

        public static int display_language_notsupport = 2131951873;

        public static int display_language_start = 2131951874;

        public static int don_t_worry_if_you = 2131951875;

        public static int download_image = 2131951876;

        public static int download_image_title = 2131951877;

        public static int enhance = 2131951896;

        public static int enhance_x2 = 2131951897;

        public static int enhance_x4 = 2131951898;

        public static int enter_prompt_guide = 2131951899;

        public static int enter_your_prompt = 2131951900;

        public static int error_invalid_height = 2131951903;

        public static int error_invalid_width = 2131951904;

        public static int error_policy_content = 2131951905;

        public static int error_policy_title = 2131951906;

        public static int error_process_image = 2131951907;

        public static int error_saving_image = 2131951908;

        public static int exit_app = 2131951909;

        public static int expand_guide = 2131951910;

        public static int feed_back_enter_your_email = 2131951919;

        public static int feedback_email = 2131951920;

        public static int feedback_hint = 2131951921;

        public static int feedback_other = 2131951922;

        public static int feedback_please_tell_us = 2131951923;

        public static int feedback_racism = 2131951924;

        public static int feedback_realistic_violence = 2131951925;

        public static int feedback_sexual_content = 2131951926;

        public static int feedback_submit = 2131951927;

        public static int feedback_vulgar_jokes = 2131951928;

        public static int feedback_what_you_dont = 2131951929;

        public static int game_name_bubble_bobble = 2131951930;

        public static int game_name_dnd = 2131951931;

        public static int game_name_fortnite = 2131951932;

        public static int game_name_gta = 2131951933;

        public static int game_name_minecraft = 2131951934;

        public static int game_name_pokemon = 2131951935;

        public static int game_name_retro_arcade = 2131951936;

        public static int game_prompt_bubble_bobble = 2131951937;

        public static int game_prompt_dnd = 2131951938;

        public static int game_prompt_fortnite = 2131951939;

        public static int game_prompt_gta = 2131951940;

        public static int game_prompt_minecraft = 2131951941;

        public static int game_prompt_pokemon = 2131951942;

        public static int game_prompt_retro_arcade = 2131951943;

        public static int gcm_defaultSenderId = 2131951944;

        public static int get_inspired = 2131951945;

        public static int get_start = 2131951946;

        public static int go_to_settings = 2131951947;

        public static int good_5_stars = 2131951948;

        public static int good_prompt = 2131951949;

        public static int google_api_key = 2131951950;

        public static int google_app_id = 2131951951;

        public static int google_crash_reporting_api_key = 2131951952;

        public static int google_storage_bucket = 2131951953;

        public static int hello_blank_fragment = 2131951954;

        public static int how_to_create_effective = 2131951956;

        public static int icon_name_2d = 2131951958;

        public static int icon_name_3d = 2131951959;

        public static int icon_prompt_2d = 2131951960;

        public static int icon_prompt_3d = 2131951961;

        public static int image_download_success = 2131951962;

        public static int image_saved = 2131951963;

        public static int image_to_image = 2131951964;

        public static int image_type = 2131951965;

        public static int intro_1 = 2131951968;

        public static int intro_2 = 2131951969;

        public static int intro_3 = 2131951970;

        public static int lifetime = 2131951974;

        public static int loading_ads = 2131951975;

        public static int logo_3d = 2131951976;

        public static int logo_cartoon = 2131951977;

        public static int logo_cute = 2131951978;

        public static int logo_energetic = 2131951979;

        public static int logo_graffiti = 2131951980;

        public static int logo_minimalist = 2131951981;

        public static int logo_prompt_3d = 2131951982;

        public static int logo_prompt_cartoon = 2131951983;

        public static int logo_prompt_cute = 2131951984;

        public static int logo_prompt_energetic = 2131951985;

        public static int logo_prompt_graffiti = 2131951986;

        public static int logo_prompt_minimalist = 2131951987;

        public static int menu_help_detail = 2131952116;

        public static int menu_help_title = 2131952117;

        public static int menu_premium = 2131952118;

        public static int menu_share_content = 2131952119;

        public static int month = 2131952120;

        public static int most_popular = 2131952121;

        public static int next = 2131952188;

        public static int no = 2131952189;

        public static int no_network_des = 2131952190;

        public static int no_network_title = 2131952191;

        public static int not_good = 2131952192;

        public static int noti_expand = 2131952194;

        public static int noti_select_image = 2131952195;

        public static int noti_select_option = 2131952196;

        public static int once_time_payment = 2131952210;

        public static int only_s_lifetime = 2131952211;

        public static int only_s_month = 2131952212;

        public static int only_s_week = 2131952213;

        public static int only_s_year = 2131952214;

        public static int or_try_limited_version = 2131952215;

        public static int permissions_required_message = 2131952222;

        public static int permissions_required_title = 2131952223;

        public static int photo_name_bokeh = 2131952231;

        public static int photo_name_food = 2131952232;

        public static int photo_name_iphone = 2131952233;

        public static int photo_name_no_style = 2131952234;

        public static int photo_name_noir = 2131952235;

        public static int photo_prompt_bokeh = 2131952236;

        public static int photo_prompt_food = 2131952237;

        public static int photo_prompt_iphone = 2131952238;

        public static int photo_prompt_noir = 2131952239;

        public static int photo_prompt_simple = 2131952240;

        public static int privacy_title_1 = 2131952241;

        public static int privacy_title_2 = 2131952242;

        public static int privacy_title_3 = 2131952243;

        public static int privacy_title_4 = 2131952244;

        public static int pro_feature_1_new = 2131952245;

        public static int pro_feature_2_new = 2131952246;

        public static int pro_feature_3_new = 2131952247;

        public static int pro_feature_4_new = 2131952248;

        public static int project_id = 2131952251;

        public static int prompt1 = 2131952252;

        public static int prompt10 = 2131952253;

        public static int prompt11 = 2131952254;

        public static int prompt12 = 2131952255;

        public static int prompt13 = 2131952256;

        public static int prompt14 = 2131952257;

        public static int prompt15 = 2131952258;

        public static int prompt2 = 2131952259;

        public static int prompt3 = 2131952260;

        public static int prompt4 = 2131952261;

        public static int prompt5 = 2131952262;

        public static int prompt6 = 2131952263;

        public static int prompt7 = 2131952264;

        public static int prompt8 = 2131952265;

        public static int prompt9 = 2131952266;

        public static int promt_example_1 = 2131952267;

        public static int promt_example_10 = 2131952268;

        public static int promt_example_11 = 2131952269;

        public static int promt_example_12 = 2131952270;

        public static int promt_example_13 = 2131952271;

        public static int promt_example_14 = 2131952272;

        public static int promt_example_15 = 2131952273;

        public static int promt_example_16 = 2131952274;

        public static int promt_example_17 = 2131952275;

        public static int promt_example_18 = 2131952276;

        public static int promt_example_19 = 2131952277;

        public static int promt_example_2 = 2131952278;

        public static int promt_example_20 = 2131952279;

        public static int promt_example_21 = 2131952280;

        public static int promt_example_22 = 2131952281;

        public static int promt_example_23 = 2131952282;

        public static int promt_example_24 = 2131952283;

        public static int promt_example_25 = 2131952284;

        public static int promt_example_26 = 2131952285;

        public static int promt_example_27 = 2131952286;

        public static int promt_example_28 = 2131952287;

        public static int promt_example_29 = 2131952288;

        public static int promt_example_3 = 2131952289;

        public static int promt_example_30 = 2131952290;

        public static int promt_example_31 = 2131952291;

        public static int promt_example_32 = 2131952292;

        public static int promt_example_33 = 2131952293;

        public static int promt_example_34 = 2131952294;

        public static int promt_example_35 = 2131952295;

        public static int promt_example_36 = 2131952296;

        public static int promt_example_37 = 2131952297;

        public static int promt_example_38 = 2131952298;

        public static int promt_example_39 = 2131952299;

        public static int promt_example_4 = 2131952300;

        public static int promt_example_40 = 2131952301;

        public static int promt_example_41 = 2131952302;

        public static int promt_example_42 = 2131952303;

        public static int promt_example_43 = 2131952304;

        public static int promt_example_44 = 2131952305;

        public static int promt_example_45 = 2131952306;

        public static int promt_example_47 = 2131952307;

        public static int promt_example_49 = 2131952308;

        public static int promt_example_5 = 2131952309;

        public static int promt_example_50 = 2131952310;

        public static int promt_example_51 = 2131952311;

        public static int promt_example_52 = 2131952312;

        public static int promt_example_53 = 2131952313;

        public static int promt_example_54 = 2131952314;

        public static int promt_example_55 = 2131952315;

        public static int promt_example_56 = 2131952316;

        public static int promt_example_57 = 2131952317;

        public static int promt_example_58 = 2131952318;

        public static int promt_example_59 = 2131952319;

        public static int promt_example_6 = 2131952320;

        public static int promt_example_60 = 2131952321;

        public static int promt_example_61 = 2131952322;

        public static int promt_example_62 = 2131952323;

        public static int promt_example_63 = 2131952324;

        public static int promt_example_64 = 2131952325;

        public static int promt_example_65 = 2131952326;

        public static int promt_example_66 = 2131952327;

        public static int promt_example_67 = 2131952328;

        public static int promt_example_7 = 2131952329;

        public static int promt_example_8 = 2131952330;

        public static int promt_example_9 = 2131952331;

        public static int rate_msg = 2131952334;

        public static int rate_sub_title = 2131952335;

        public static int rate_title = 2131952336;

        public static int recolor_content_choose = 2131952337;

        public static int recolor_title_choose = 2131952338;

        public static int regenaral_image = 2131952339;

        public static int remind_later = 2131952341;

        public static int report_valid = 2131952342;

        public static int retry = 2131952343;

        public static int s_d_d_1 = 2131952351;

        public static int s_d_d_2 = 2131952352;

        public static int s_d_d_3 = 2131952353;

        public static int s_d_d_4 = 2131952354;

        public static int s_d_d_5 = 2131952355;

        public static int s_d_t_1 = 2131952356;

        public static int s_d_t_2 = 2131952357;

        public static int s_d_t_3 = 2131952358;

        public static int s_d_t_4 = 2131952359;

        public static int s_d_t_5 = 2131952360;

        public static int setting_about = 2131952366;

        public static int setting_fag = 2131952367;

        public static int setting_feed_back = 2131952368;

        public static int setting_language = 2131952369;

        public static int setting_more_app = 2131952370;

        public static int setting_privacy_policy = 2131952371;

        public static int setting_rate_us = 2131952372;

        public static int setting_share = 2131952373;

        public static int share_image = 2131952374;

        public static int size_image = 2131952378;

        public static int size_new = 2131952379;

        public static int size_original = 2131952380;

        public static int skip = 2131952381;

        public static int social_media_aspect_ratio_0_label = 2131952382;

        public static int social_media_aspect_ratio_10_label = 2131952383;

        public static int social_media_aspect_ratio_11_label = 2131952384;

        public static int social_media_aspect_ratio_12_label = 2131952385;

        public static int social_media_aspect_ratio_1_label = 2131952386;

        public static int social_media_aspect_ratio_2_label = 2131952387;

        public static int social_media_aspect_ratio_3_label = 2131952388;

        public static int social_media_aspect_ratio_4_label = 2131952389;

        public static int social_media_aspect_ratio_5_label = 2131952390;

        public static int social_media_aspect_ratio_6_label = 2131952391;

        public static int social_media_aspect_ratio_7_label = 2131952392;

        public static int social_media_aspect_ratio_8_label = 2131952393;

        public static int social_media_aspect_ratio_9_label = 2131952394;

        public static int specify_object = 2131952395;

        public static int start_free_trial_new = 2131952396;

        public static int sticker_name_cartoon = 2131952401;

        public static int sticker_name_colorful = 2131952402;

        public static int sticker_name_illustration = 2131952403;

        public static int sticker_name_kawaii = 2131952404;

        public static int sticker_name_q_version = 2131952405;

        public static int sticker_name_sketch = 2131952406;

        public static int sticker_prompt_cartoon = 2131952407;

        public static int sticker_prompt_colorful = 2131952408;

        public static int sticker_prompt_illustration = 2131952409;

        public static int sticker_prompt_kawaii = 2131952410;

        public static int sticker_prompt_q_version = 2131952411;

        public static int sticker_prompt_sketch = 2131952412;

        public static int style_art = 2131952413;

        public static int style_cartoon = 2131952414;

        public static int style_game = 2131952415;

        public static int style_icon = 2131952416;

        public static int style_logo = 2131952417;

        public static int style_photo = 2131952418;

        public static int style_reference = 2131952419;

        public static int style_sticker = 2131952420;

        public static int style_tattoo = 2131952421;

        public static int style_text = 2131952422;

        public static int such_as_a_cat = 2131952430;

        public static int such_as_photo = 2131952431;

        public static int such_as_smile = 2131952432;

        public static int tattoo_default = 2131952435;

        public static int tattoo_line_art = 2131952436;

        public static int tattoo_mandala = 2131952437;

        public static int tattoo_prompt_default = 2131952438;

        public static int tattoo_prompt_line_art = 2131952439;

        public static int tattoo_prompt_mandala = 2131952440;

        public static int text_name_balloon = 2131952442;

        public static int text_name_graffiti = 2131952443;

        public static int text_name_hand_drawn = 2131952444;

        public static int text_name_plush = 2131952445;

        public static int text_prompt_balloon = 2131952446;

        public static int text_prompt_graffiti = 2131952447;

        public static int text_prompt_hand_drawn = 2131952448;

        public static int text_prompt_plush = 2131952449;

        public static int text_to_image = 2131952450;

        public static int thank_you_feedback = 2131952451;

        public static int then_s_month = 2131952452;

        public static int then_s_week = 2131952453;

        public static int then_s_year = 2131952454;

        public static int there_was_an_error_while_saving_your_image = 2131952455;

        public static int three_days_trial = 2131952456;

        public static int title_email = 2131952457;

        public static int to_master_the_skill = 2131952458;

        public static int trans_error_commom = 2131952461;

        public static int type_the_desired_style = 2131952585;

        public static int update = 2131952594;

        public static int update_des = 2131952595;

        public static int update_titlle = 2131952596;

        public static int upgrade_now = 2131952597;

        public static int upload_an_image = 2131952598;

        public static int watch_a_quick_tutorial = 2131952599;

        public static int week = 2131952601;

        public static int woman = 2131952602;

        public static int year = 2131952603;

        public static int yes = 2131952604;

        public static int your_image_has_been_successfully_saved = 2131952605;
    }

    public static final class style {

        private style() {
        }

        public static int AppTheme = 2132017164;

        public static int AppThemeDark = 2132017167;

        public static int Base_Theme_LifetipNewVersion = 2132017247;

        public static int MyCustomDialogTheme = 2132017546;

        public static int Theme_LifetipNewVersion = 2132017793;

        public static int Widget_MaterialComponents_ShapeableImageView_ = 2132018334;

        public static int Widget_MaterialComponents_ShapeableImageView_BottomRounded = 2132018335;

        public static int Widget_MaterialComponents_ShapeableImageView_LeftRounded = 2132018336;

        public static int Widget_MaterialComponents_ShapeableImageView_RightRounded = 2132018337;

        public static int abc_download_completed = 2132018374;
    }

    public static final class styleable {

        private styleable() {
        }

        public static int DotsIndicator_dotSelectedColor = 0;

        public static int DotsIndicator_dot_height = 1;

        public static int DotsIndicator_dot_width = 2;

        public static int DotsIndicator_dotsClickable = 3;

        public static int DotsIndicator_dotsColor = 4;

        public static int DotsIndicator_dotsCornerRadius = 5;

        public static int DotsIndicator_dotsElevation = 6;

        public static int DotsIndicator_dotsSize = 7;

        public static int DotsIndicator_dotsSpacing = 8;

        public static int DotsIndicator_dotsWidthFactor = 9;

        public static int DotsIndicator_dots_count = 10;

        public static int DotsIndicator_first_dot_height = 11;

        public static int DotsIndicator_first_dot_width = 12;

        public static int DotsIndicator_first_selected_dot_resource = 13;

        public static int DotsIndicator_first_unselected_dot_resource = 14;

        public static int DotsIndicator_margins_between_dots = 15;

        public static int DotsIndicator_progressMode = 16;

        public static int DotsIndicator_selectedDotColor = 17;

        public static int DotsIndicator_selected_dot_resource = 18;

        public static int DotsIndicator_selected_dot_scale_factor = 19;

        public static int DotsIndicator_unselected_dot_resource = 20;

        public static int ImageComparisonView_afterImage = 0;

        public static int ImageComparisonView_afterText = 1;

        public static int ImageComparisonView_beforeImage = 2;

        public static int ImageComparisonView_beforeText = 3;

        public static int ImageComparisonView_cornerRadius = 4;

        public static int ImageComparisonView_showIcon = 5;

        public static int ImageComparisonView_showText = 6;

        public static int SpringDotsIndicator_dampingRatio = 0;

        public static int SpringDotsIndicator_dotsClickable = 1;

        public static int SpringDotsIndicator_dotsColor = 2;

        public static int SpringDotsIndicator_dotsCornerRadius = 3;

        public static int SpringDotsIndicator_dotsSize = 4;

        public static int SpringDotsIndicator_dotsSpacing = 5;

        public static int SpringDotsIndicator_dotsStrokeColor = 6;

        public static int SpringDotsIndicator_dotsStrokeWidth = 7;

        public static int SpringDotsIndicator_stiffness = 8;

        public static int WormDotsIndicator_dotsClickable = 0;

        public static int WormDotsIndicator_dotsColor = 1;

        public static int WormDotsIndicator_dotsCornerRadius = 2;

        public static int WormDotsIndicator_dotsSize = 3;

        public static int WormDotsIndicator_dotsSpacing = 4;

        public static int WormDotsIndicator_dotsStrokeColor = 5;

        public static int WormDotsIndicator_dotsStrokeWidth = 6;

        public static int stl_SmartTabLayout_stl_clickable = 0;

        public static int stl_SmartTabLayout_stl_customTabTextLayoutId = 1;

        public static int stl_SmartTabLayout_stl_customTabTextViewId = 2;

        public static int stl_SmartTabLayout_stl_defaultTabBackground = 3;

        public static int stl_SmartTabLayout_stl_defaultTabTextAllCaps = 4;

        public static int stl_SmartTabLayout_stl_defaultTabTextColor = 5;

        public static int stl_SmartTabLayout_stl_defaultTabTextHorizontalPadding = 6;

        public static int stl_SmartTabLayout_stl_defaultTabTextMinWidth = 7;

        public static int stl_SmartTabLayout_stl_defaultTabTextSize = 8;

        public static int stl_SmartTabLayout_stl_distributeEvenly = 9;

        public static int stl_SmartTabLayout_stl_dividerColor = 10;

        public static int stl_SmartTabLayout_stl_dividerColors = 11;

        public static int stl_SmartTabLayout_stl_dividerThickness = 12;

        public static int stl_SmartTabLayout_stl_drawDecorationAfterTab = 13;

        public static int stl_SmartTabLayout_stl_indicatorAlwaysInCenter = 14;

        public static int stl_SmartTabLayout_stl_indicatorColor = 15;

        public static int stl_SmartTabLayout_stl_indicatorColors = 16;

        public static int stl_SmartTabLayout_stl_indicatorCornerRadius = 17;

        public static int stl_SmartTabLayout_stl_indicatorGravity = 18;

        public static int stl_SmartTabLayout_stl_indicatorInFront = 19;

        public static int stl_SmartTabLayout_stl_indicatorInterpolation = 20;

        public static int stl_SmartTabLayout_stl_indicatorThickness = 21;

        public static int stl_SmartTabLayout_stl_indicatorWidth = 22;

        public static int stl_SmartTabLayout_stl_indicatorWithoutPadding = 23;

        public static int stl_SmartTabLayout_stl_overlineColor = 24;

        public static int stl_SmartTabLayout_stl_overlineThickness = 25;

        public static int stl_SmartTabLayout_stl_titleOffset = 26;

        public static int stl_SmartTabLayout_stl_underlineColor = 27;

        public static int stl_SmartTabLayout_stl_underlineThickness = 28;

        public static int[] DotsIndicator = { 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089,
                2130969090, 2130969091, 2130969092, 2130969095, 2130969096, 2130969249, 2130969250, 2130969251,
                2130969252, 2130969587, 2130969780, 2130969887, 2130969888, 2130969889, 2130970323 };

        public static int[] ImageComparisonView = { 2130968623, 2130968624, 2130968697, 2130968698, 2130968974,
                2130969931, 2130969935 };

        public static int[] SpringDotsIndicator = { 2130969021, 2130969087, 2130969088, 2130969089, 2130969091,
                2130969092, 2130969093, 2130969094, 2130970031 };

        public static int[] WormDotsIndicator = { 2130969087, 2130969088, 2130969089, 2130969091, 2130969092,
                2130969093, 2130969094 };

        public static int[] stl_SmartTabLayout = { 2130970032, 2130970033, 2130970034, 2130970035, 2130970036,
                2130970037, 2130970038, 2130970039, 2130970040, 2130970041, 2130970042, 2130970043, 2130970044,
                2130970045, 2130970046, 2130970047, 2130970048, 2130970049, 2130970050, 2130970051, 2130970052,
                2130970053, 2130970054, 2130970055, 2130970056, 2130970057, 2130970058, 2130970059, 2130970060 };
    }

    public static final class xml {

        private xml() {
        }

        public static int backup_rules = 2132148224;

        public static int data_extraction_rules = 2132148226;
    }
}
