package com.galrovel.digitalnfcard;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int card_theme_clouds = 2131165313;
        public static int card_theme_colorful = 2131165314;
        public static int card_theme_earth = 2131165315;
        public static int card_theme_mountains = 2131165316;
        public static int card_theme_nature = 2131165317;
        public static int card_theme_night_town = 2131165318;
        public static int card_theme_sunset = 2131165319;
        public static int card_theme_underwater = 2131165320;
        public static int card_theme_village_mountain = 2131165321;
        public static int card_theme_workshop = 2131165322;
        public static int ic_a2a_24 = 2131165349;
        public static int ic_add_24 = 2131165350;
        public static int ic_bluetooth_active_24 = 2131165353;
        public static int ic_edit_24 = 2131165356;
        public static int ic_email = 2131165357;
        public static int ic_facebook = 2131165358;
        public static int ic_help = 2131165359;
        public static int ic_instagram = 2131165360;
        public static int ic_linkedin = 2131165362;
        public static int ic_location = 2131165363;
        public static int ic_more = 2131165367;
        public static int ic_nfc = 2131165372;
        public static int ic_phone = 2131165373;
        public static int ic_receive_card_24 = 2131165374;
        public static int ic_save_24 = 2131165375;
        public static int ic_share_24 = 2131165377;
        public static int ic_skype = 2131165378;
        public static int ic_twitter = 2131165379;
        public static int ic_viber = 2131165380;
        public static int ic_website = 2131165381;
        public static int ic_whatsapp = 2131165382;

        private drawable() {
        }
    }

    public static final class id {
        public static int FirstFragment = 2131230725;
        public static int SecondFragment = 2131230733;
        public static int action_about = 2131230774;
        public static int action_more_apps = 2131230791;
        public static int action_preferences = 2131230792;
        public static int action_restart_app = 2131230793;
        public static int action_support_app = 2131230794;
        public static int activity_reminders = 2131230798;
        public static int add_edit_card_theme_image = 2131230800;
        public static int add_edit_cardview_theme = 2131230801;
        public static int dialog_button_cancel = 2131230890;
        public static int dialog_button_refresh = 2131230891;
        public static int dialog_nfc_button_cancel = 2131230892;
        public static int dialog_nfc_image_nfc = 2131230893;
        public static int dialog_nfc_message = 2131230894;
        public static int dialog_qr_code_imageview = 2131230895;
        public static int dialog_qr_scan_button_cancel = 2131230896;
        public static int dialog_send_bluetooth_button_cancel = 2131230897;
        public static int dialog_send_bluetooth_button_keep = 2131230898;
        public static int dialog_send_bluetooth_progressbar = 2131230899;
        public static int dialog_share_via_button_cancel = 2131230900;
        public static int dialog_share_via_button_continue = 2131230901;
        public static int dialog_share_via_input_footer = 2131230902;
        public static int dialog_share_via_input_header = 2131230903;
        public static int dialog_text_bluetooth_send_receive = 2131230904;
        public static int dialog_text_no_devices = 2131230905;
        public static int dialog_text_scanning = 2131230906;
        public static int dialog_text_wifi_receive = 2131230907;
        public static int dialog_text_wifi_value = 2131230908;
        public static int dialog_theme_select_radio_1 = 2131230909;
        public static int dialog_theme_select_radio_10 = 2131230910;
        public static int dialog_theme_select_radio_2 = 2131230911;
        public static int dialog_theme_select_radio_3 = 2131230912;
        public static int dialog_theme_select_radio_4 = 2131230913;
        public static int dialog_theme_select_radio_5 = 2131230914;
        public static int dialog_theme_select_radio_6 = 2131230915;
        public static int dialog_theme_select_radio_7 = 2131230916;
        public static int dialog_theme_select_radio_8 = 2131230917;
        public static int dialog_theme_select_radio_9 = 2131230918;
        public static int dialog_theme_select_radio_blank = 2131230919;
        public static int dialog_theme_select_radio_group = 2131230920;
        public static int dialog_wifi_cancel = 2131230921;
        public static int dialog_wifi_input_ip = 2131230922;
        public static int dialog_wifi_progressbar_receive = 2131230923;
        public static int dialog_wifi_receive_button_cancel = 2131230924;
        public static int dialog_wifi_send = 2131230925;
        public static int empty_recycler_view = 2131230951;
        public static int empty_recycler_view_received = 2131230952;
        public static int empty_recycler_view_second = 2131230953;
        public static int empty_recycler_view_second_received = 2131230954;
        public static int fab = 2131230963;
        public static int item_facebook_name = 2131231019;
        public static int item_headline = 2131231020;
        public static int item_instagram_name = 2131231021;
        public static int item_layout_website = 2131231022;
        public static int item_linkedin_name = 2131231023;
        public static int item_location = 2131231024;
        public static int item_mail_name = 2131231025;
        public static int item_more = 2131231026;
        public static int item_phone_number = 2131231027;
        public static int item_received_layout_website = 2131231028;
        public static int item_skype_name = 2131231029;
        public static int item_text_four = 2131231030;
        public static int item_text_one = 2131231031;
        public static int item_text_three = 2131231032;
        public static int item_text_two = 2131231033;
        public static int item_twitter_name = 2131231035;
        public static int item_viber_number = 2131231036;
        public static int item_view_button_edit_card = 2131231037;
        public static int item_view_button_share_a2a = 2131231038;
        public static int item_view_button_share_via = 2131231039;
        public static int item_view_facebook_name = 2131231040;
        public static int item_view_headline = 2131231041;
        public static int item_view_instagram_name = 2131231042;
        public static int item_view_layout_website = 2131231043;
        public static int item_view_linkedin_name = 2131231044;
        public static int item_view_location = 2131231045;
        public static int item_view_mail_name_one = 2131231046;
        public static int item_view_mail_name_two = 2131231047;
        public static int item_view_phone_number_one = 2131231048;
        public static int item_view_phone_number_two = 2131231049;
        public static int item_view_received_button_save_card = 2131231050;
        public static int item_view_received_facebook_name = 2131231051;
        public static int item_view_received_headline = 2131231052;
        public static int item_view_received_instagram_name = 2131231053;
        public static int item_view_received_linkedin_name = 2131231054;
        public static int item_view_received_location = 2131231055;
        public static int item_view_received_mail_name_one = 2131231056;
        public static int item_view_received_mail_name_two = 2131231057;
        public static int item_view_received_phone_number_one = 2131231058;
        public static int item_view_received_phone_number_two = 2131231059;
        public static int item_view_received_skype_name = 2131231060;
        public static int item_view_received_text_four = 2131231061;
        public static int item_view_received_text_one = 2131231062;
        public static int item_view_received_text_three = 2131231063;
        public static int item_view_received_text_two = 2131231064;
        public static int item_view_received_twitter_name = 2131231065;
        public static int item_view_received_viber_number_one = 2131231066;
        public static int item_view_received_viber_number_two = 2131231067;
        public static int item_view_received_website = 2131231068;
        public static int item_view_received_whatsapp_number_one = 2131231069;
        public static int item_view_received_whatsapp_number_two = 2131231070;
        public static int item_view_skype_name = 2131231071;
        public static int item_view_text_four = 2131231072;
        public static int item_view_text_one = 2131231073;
        public static int item_view_text_three = 2131231074;
        public static int item_view_text_two = 2131231075;
        public static int item_view_twitter_name = 2131231076;
        public static int item_view_viber_number_one = 2131231077;
        public static int item_view_viber_number_two = 2131231078;
        public static int item_view_website = 2131231079;
        public static int item_view_whatsapp_number_one = 2131231080;
        public static int item_view_whatsapp_number_two = 2131231081;
        public static int item_website = 2131231082;
        public static int item_whatsapp_number = 2131231083;
        public static int list_scan = 2131231098;
        public static int main_button_bluetooth_stop = 2131231102;
        public static int main_layout_active_bluetooth = 2131231103;
        public static int nav_graph = 2131231166;
        public static int nav_host_fragment_content_main = 2131231168;
        public static int new_button_check_fb_username = 2131231179;
        public static int new_button_help_fb_username = 2131231180;
        public static int new_edit_button_check_inst_username = 2131231181;
        public static int new_edit_button_check_linkedin_username = 2131231182;
        public static int new_edit_button_check_twitter_username = 2131231183;
        public static int new_edit_button_save_card = 2131231184;
        public static int new_edit_chbox_company = 2131231185;
        public static int new_edit_input_email_one = 2131231186;
        public static int new_edit_input_email_two = 2131231187;
        public static int new_edit_input_facebook_username = 2131231188;
        public static int new_edit_input_headline = 2131231189;
        public static int new_edit_input_instagram_username = 2131231190;
        public static int new_edit_input_linkedin_username = 2131231191;
        public static int new_edit_input_location = 2131231192;
        public static int new_edit_input_phone_number_one = 2131231193;
        public static int new_edit_input_phone_number_two = 2131231194;
        public static int new_edit_input_skype_username = 2131231195;
        public static int new_edit_input_text_four = 2131231196;
        public static int new_edit_input_text_one = 2131231197;
        public static int new_edit_input_text_three = 2131231198;
        public static int new_edit_input_text_two = 2131231199;
        public static int new_edit_input_twitter_username = 2131231200;
        public static int new_edit_input_viber_number_one = 2131231201;
        public static int new_edit_input_viber_number_two = 2131231202;
        public static int new_edit_input_website = 2131231203;
        public static int new_edit_input_whatsapp_number_one = 2131231204;
        public static int new_edit_input_whatsapp_number_two = 2131231205;
        public static int new_toolbar = 2131231206;
        public static int received_button_view_email = 2131231260;
        public static int received_button_view_facebook = 2131231261;
        public static int received_button_view_instagram = 2131231262;
        public static int received_button_view_linkedin = 2131231263;
        public static int received_button_view_location = 2131231264;
        public static int received_button_view_phone = 2131231265;
        public static int received_button_view_skype = 2131231266;
        public static int received_button_view_twitter = 2131231267;
        public static int received_button_view_viber = 2131231268;
        public static int received_button_view_website = 2131231269;
        public static int received_button_view_whatsapp = 2131231270;
        public static int received_card_theme_image_back = 2131231271;
        public static int received_card_theme_image_front = 2131231272;
        public static int received_layout_email = 2131231273;
        public static int received_layout_facebook = 2131231274;
        public static int received_layout_instagram = 2131231275;
        public static int received_layout_linkedin = 2131231276;
        public static int received_layout_location = 2131231277;
        public static int received_layout_phone = 2131231278;
        public static int received_layout_skype = 2131231279;
        public static int received_layout_twitter = 2131231280;
        public static int received_layout_viber = 2131231281;
        public static int received_layout_website = 2131231282;
        public static int received_layout_whatsapp = 2131231283;
        public static int recycler_card_theme_image = 2131231285;
        public static int recycler_cards = 2131231286;
        public static int recycler_cards_received = 2131231287;
        public static int tab_layout_main = 2131231368;
        public static int toolbar = 2131231405;
        public static int view_button_bluetooth_send = 2131231424;
        public static int view_card_received_toolbar = 2131231425;
        public static int view_card_theme_image_back = 2131231426;
        public static int view_card_theme_image_front = 2131231427;
        public static int view_card_toolbar = 2131231428;
        public static int view_layout_active_bluetooth = 2131231429;

        private id() {
        }
    }

    public static final class color {
        public static int black = 2131034145;
        public static int colorDarkGray = 2131034158;
        public static int colorLightGray = 2131034159;
        public static int colorVeryLightGray = 2131034160;
        public static int dark_colorAccent = 2131034172;
        public static int dark_colorPrimary = 2131034173;
        public static int dark_colorPrimaryDark = 2131034174;
        public static int light_colorAccent = 2131034223;
        public static int light_colorPrimary = 2131034224;
        public static int light_colorPrimaryDark = 2131034225;
        public static int white = 2131034903;

        private color() {
        }
    }

    public static final class dimen {
        public static int fab_margin = 2131099792;

        private dimen() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623937;
        public static int ic_notification_nougat = 2131623938;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static int nav_graph = 2131689472;

        private navigation() {
        }
    }

    public static final class layout {
        public static int activity_add_new_card = 2131427356;
        public static int activity_main = 2131427357;
        public static int activity_received_card = 2131427358;
        public static int activity_view_card = 2131427359;
        public static int content_main = 2131427360;
        public static int dialog_bluetooth_scan = 2131427377;
        public static int dialog_bluetooth_send = 2131427378;
        public static int dialog_header_footer = 2131427379;
        public static int dialog_nfc_send = 2131427380;
        public static int dialog_qr_send = 2131427381;
        public static int dialog_select_card_theme = 2131427382;
        public static int dialog_wifi_receive = 2131427383;
        public static int dialog_wifi_server = 2131427384;
        public static int fragment_first = 2131427386;
        public static int fragment_second = 2131427387;
        public static int recycler_item_card = 2131427471;

        private layout() {
        }
    }

    public static final class menu {
        public static int menu_main = 2131558400;

        private menu() {
        }
    }

    public static final class string {
        public static int Address = 2131886080;
        public static int Back = 2131886081;
        public static int Bluetooth = 2131886082;
        public static int Delete = 2131886083;
        public static int Disconnected_dot = 2131886084;
        public static int Edit = 2131886085;
        public static int Email = 2131886086;
        public static int More = 2131886087;
        public static int Open = 2131886088;
        public static int Options = 2131886089;
        public static int Phone_number = 2131886090;
        public static int Refresh = 2131886091;
        public static int Send = 2131886092;
        public static int Sending_elipses = 2131886093;
        public static int Stop = 2131886094;
        public static int Viber = 2131886095;
        public static int View = 2131886096;
        public static int Whatsapp = 2131886097;
        public static int action_about = 2131886125;
        public static int action_more_apps = 2131886126;
        public static int action_support_app = 2131886127;
        public static int active_bluetooth_connection = 2131886128;
        public static int active_connection = 2131886129;
        public static int add_new_card = 2131886130;
        public static int aid_description = 2131886131;
        public static int app_name = 2131886133;
        public static int app_to_app = 2131886134;
        public static int application_pub_id = 2131886137;
        public static int are_you_enjoying_this_app = 2131886138;
        public static int are_you_sure_delete_card = 2131886139;
        public static int banner_app_id = 2131886140;
        public static int banner_app_test_id = 2131886141;
        public static int best_visualisation_download_device = 2131886142;
        public static int blank = 2131886143;
        public static int bluetooth_enabled = 2131886144;
        public static int bluetooth_not_discoverable = 2131886145;
        public static int bluetooth_not_enabled = 2131886146;
        public static int bluetooth_permission_denied = 2131886147;
        public static int bluetooth_transfer = 2131886148;
        public static int body_contact_details = 2131886149;
        public static int card_created_successfully = 2131886156;
        public static int card_saved_successfully = 2131886157;
        public static int card_sent_to_address = 2131886158;
        public static int card_theme = 2131886159;
        public static int card_theme_colon = 2131886160;
        public static int cd_image = 2131886161;
        public static int changes_saved_successfully = 2131886162;
        public static int check_username = 2131886166;
        public static int company_page = 2131886186;
        public static int conclusion_message = 2131886187;
        public static int connected_successfully = 2131886188;
        public static int connecting_elipses = 2131886189;
        public static int connection_failed = 2131886190;
        public static int contact_details_colon = 2131886191;
        public static int customize_message = 2131886193;
        public static int dialog_ad_consent_message = 2131886196;
        public static int dialog_ad_consent_title = 2131886197;
        public static int dialog_nfc_text_receive = 2131886198;
        public static int dialog_nfc_text_send = 2131886199;
        public static int dialog_tell_us_more_text = 2131886200;
        public static int dialog_tell_us_more_title = 2131886201;
        public static int dialog_title_receive = 2131886202;
        public static int don_t_show_again = 2131886203;
        public static int edit_card = 2131886204;
        public static int email_one = 2131886205;
        public static int email_two = 2131886206;
        public static int empty_recycler_view_text = 2131886207;
        public static int empty_recycler_view_text_hint = 2131886208;
        public static int empty_recycler_view_text_hint_received = 2131886209;
        public static int end_user_agreement = 2131886210;
        public static int error_1_title_contact = 2131886211;
        public static int error_edit_card = 2131886213;
        public static int error_email_app = 2131886214;
        public static int error_failed_send_card = 2131886215;
        public static int error_invalid_ip = 2131886217;
        public static int error_launch_email = 2131886218;
        public static int error_launch_gmaps = 2131886219;
        public static int error_launch_phone = 2131886220;
        public static int error_launch_skype = 2131886221;
        public static int error_launch_viber = 2131886222;
        public static int error_launch_whatsapp = 2131886223;
        public static int error_no_app_link = 2131886224;
        public static int error_no_bluetooth = 2131886225;
        public static int error_no_header = 2131886226;
        public static int error_no_nfc = 2131886227;
        public static int error_no_wifi = 2131886228;
        public static int error_package_name = 2131886229;
        public static int error_phone_app = 2131886230;
        public static int error_rate_inapp_launch_gp = 2131886231;
        public static int error_something_wrong = 2131886232;
        public static int error_unable_to_save_card = 2131886233;
        public static int example_city_street_province = 2131886234;
        public static int example_company_name = 2131886235;
        public static int example_first_last_name = 2131886236;
        public static int example_headline = 2131886237;
        public static int example_ip = 2131886238;
        public static int example_phone_number = 2131886239;
        public static int example_site = 2131886240;
        public static int example_username_email = 2131886241;
        public static int example_work_days = 2131886242;
        public static int example_work_time = 2131886243;
        public static int exit = 2131886244;
        public static int extra_field_1 = 2131886247;
        public static int extra_field_2 = 2131886248;
        public static int extra_field_3 = 2131886249;
        public static int extra_field_4 = 2131886250;
        public static int facebook = 2131886253;
        public static int facebook_com_username = 2131886254;
        public static int facebook_username = 2131886255;
        public static int footer_text_colon = 2131886256;
        public static int gcm_defaultSenderId = 2131886257;
        public static int generated_by_digitalnfcard = 2131886258;
        public static int generated_by_digitalnfcard_short = 2131886259;
        public static int google_api_key = 2131886260;
        public static int google_app_id = 2131886261;
        public static int google_crash_reporting_api_key = 2131886262;
        public static int google_storage_bucket = 2131886263;
        public static int header_text_colon = 2131886264;
        public static int headline = 2131886265;
        public static int hint_click_contact = 2131886267;
        public static int hint_introduction_message = 2131886268;
        public static int hint_ip_other_device = 2131886269;
        public static int html = 2131886270;
        public static int html_body_close = 2131886271;
        public static int html_body_table_div_open = 2131886272;
        public static int html_div_close = 2131886273;
        public static int html_div_open_footer = 2131886274;
        public static int html_first_table_close = 2131886275;
        public static int html_headline_close = 2131886276;
        public static int html_headline_open = 2131886277;
        public static int html_link_ahref_close = 2131886278;
        public static int html_link_ahref_end_quote = 2131886279;
        public static int html_link_ahref_open = 2131886280;
        public static int html_link_img_close_no_span = 2131886281;
        public static int html_link_img_close_span_open = 2131886282;
        public static int html_link_img_open = 2131886283;
        public static int html_link_img_open_200px = 2131886284;
        public static int html_link_span_close = 2131886285;
        public static int html_link_table_divider_close = 2131886286;
        public static int html_link_table_divider_open = 2131886287;
        public static int html_link_table_tr_close = 2131886288;
        public static int html_open = 2131886289;
        public static int html_paragraph_close = 2131886290;
        public static int html_paragraph_open = 2131886291;
        public static int html_second_table_open = 2131886292;
        public static int html_style_close = 2131886293;
        public static int html_style_image_background_close = 2131886294;
        public static int html_style_image_background_open = 2131886295;
        public static int html_style_open = 2131886296;
        public static int i_agree = 2131886297;
        public static int instagram = 2131886299;
        public static int instagram_com_username = 2131886300;
        public static int instagram_username = 2131886301;
        public static int interstitial_app_id = 2131886302;
        public static int interstitial_app_test_id = 2131886303;
        public static int ip_address_other_device = 2131886304;
        public static int linkedin = 2131886315;
        public static int linkedin_com_username = 2131886316;
        public static int linkedin_username = 2131886317;
        public static int location = 2131886318;
        public static int location_required = 2131886319;
        public static int location_required_message = 2131886320;
        public static int location_ui = 2131886321;
        public static int message_support_app = 2131886360;
        public static int my_cards = 2131886423;
        public static int nfc_aid = 2131886426;
        public static int nfc_sender = 2131886427;
        public static int no = 2131886428;
        public static int no_devices_found = 2131886429;
        public static int note_header_footer = 2131886431;
        public static int nothing_happened_question = 2131886432;
        public static int permission_denied_notifications = 2131886438;
        public static int permission_granted = 2131886439;
        public static int phone_one = 2131886440;
        public static int phone_two = 2131886441;
        public static int plain_text = 2131886442;
        public static int please_enter_ip = 2131886443;
        public static int preferences = 2131886445;
        public static int press_back_again_to_close = 2131886446;
        public static int press_back_again_to_exit = 2131886447;
        public static int press_here = 2131886448;
        public static int project_id = 2131886449;
        public static int prompt_restart_app = 2131886450;
        public static int qr_code = 2131886451;
        public static int qr_not_recognized = 2131886452;
        public static int qr_scan_cancelled = 2131886453;
        public static int receive_card = 2131886454;
        public static int received_unknown_contact = 2131886455;
        public static int remove_ads = 2131886456;
        public static int restart_app = 2131886457;
        public static int save_card = 2131886458;
        public static int save_this_card = 2131886459;
        public static int saved_cards = 2131886460;
        public static int scan_complete = 2131886461;
        public static int scan_qr_code = 2131886462;
        public static int see_ads = 2131886467;
        public static int select = 2131886468;
        public static int select_format_colon = 2131886469;
        public static int send_via_nfc = 2131886470;
        public static int send_via_qr_code = 2131886471;
        public static int send_via_wifi = 2131886472;
        public static int share_via = 2131886473;
        public static int share_via_ellipses = 2131886474;
        public static int sharing_options = 2131886475;
        public static int show_do_you_like_dialog_pref = 2131886476;
        public static int skype = 2131886479;
        public static int skype_username = 2131886480;
        public static int skype_username_hint = 2131886481;
        public static int starting_connection_elipses = 2131886482;
        public static int subscribe = 2131886484;
        public static int text_active_bluetooth_connection = 2131886486;
        public static int text_already_subscribed = 2131886487;
        public static int text_empty_package = 2131886488;
        public static int text_field_1 = 2131886489;
        public static int text_field_2 = 2131886490;
        public static int text_field_3 = 2131886491;
        public static int text_field_4 = 2131886492;
        public static int text_fields_colon = 2131886493;
        public static int text_incoming_connection = 2131886494;
        public static int text_keep_connection = 2131886495;
        public static int text_no_incoming_connection = 2131886496;
        public static int text_remove_ads_dialog = 2131886497;
        public static int text_scan_qr = 2131886498;
        public static int text_scanning = 2131886499;
        public static int text_select_card_theme = 2131886500;
        public static int title_activity_received_card = 2131886501;
        public static int title_email_addresses = 2131886502;
        public static int title_headline = 2131886503;
        public static int title_keep_connection = 2131886504;
        public static int title_phone_numbers = 2131886505;
        public static int title_viber_numbers = 2131886506;
        public static int title_whatsapp_numbers = 2131886507;
        public static int title_your_contact_details = 2131886508;
        public static int twitter = 2131886509;
        public static int twitter_com_username = 2131886510;
        public static int twitter_username = 2131886511;
        public static int user_agreement = 2131886512;
        public static int username_field_empty = 2131886513;
        public static int viber_one = 2131886516;
        public static int viber_two = 2131886517;
        public static int view_card = 2131886518;
        public static int web_address = 2131886519;
        public static int website = 2131886520;
        public static int whatsapp_one = 2131886521;
        public static int whatsapp_two = 2131886522;
        public static int wifi_brackets_network = 2131886523;
        public static int wifi_transfer = 2131886524;
        public static int word_continue = 2131886525;
        public static int yes = 2131886526;
        public static int zero_ip = 2131886527;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_DigitalNFCard = 2131951705;
        public static int ButtonColor = 2131951905;
        public static int CardViewStyle = 2131951909;
        public static int CheckBoxStyle = 2131951910;
        public static int CustomTextInputStyle = 2131951911;
        public static int FabStyle = 2131951912;
        public static int IconTint = 2131951913;
        public static int MyDialogThemeDark = 2131951934;
        public static int RadioButtonStyle = 2131951980;
        public static int TabLayoutStyle = 2131952060;
        public static int ThemeOverlay_App_CircularProgressIndicator = 2131952290;
        public static int Theme_DigitalNFCard = 2131952214;
        public static int ToolbarStyle = 2131952405;
        public static int Widget_App_CircularProgressIndicator = 2131952406;
        public static int whiteTextView = 2131952784;

        private style() {
        }
    }

    public static final class xml {
        public static int apduservice = 2132082688;
        public static int backup_rules = 2132082689;
        public static int data_extraction_rules = 2132082690;
        public static int provider_paths = 2132082692;

        private xml() {
        }
    }
}
