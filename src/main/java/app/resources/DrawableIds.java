/*
 * Holds a flat table of named int constants, one per drawable, that other code reads by name
 * instead of by number. There is no logic, shared mutable state or call order: every value is a
 * literal fixed when the class is compiled, and all 352 fields follow one rule, distinct values
 * that rise in declaration order.
 */
package app.resources;

/**
 * Final, with only static fields, so nothing needs an instance. Each field is a constant variable
 * under Java rules. Code compiled against it copies the literal into itself, and reading a field
 * does not run this class's initialization. Editing a value here without rebuilding every class
 * that reads it leaves those classes holding the old number. The values run from 2131099649 to
 * 2131100021 and each is larger than the one before it, so no two fields share a value.
 */
public final class DrawableIds {

  /**
   * Lowest value in the table. From here each following field adds exactly one, 2131099650,
   * 2131099651 and so on, until the first gap further down.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131099649;

  public static final int abc_action_bar_item_background_material = 2131099650;

  public static final int abc_btn_borderless_material = 2131099651;

  public static final int abc_btn_check_material = 2131099652;

  /**
   * The suffixes 000 and 015 here, and on the next field, are part of the names only. The two ids
   * are simply adjacent, 2131099653 and 2131099654, so nothing numeric can be derived from the
   * suffix.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131099653;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131099654;

  public static final int abc_btn_colored_material = 2131099655;

  public static final int abc_btn_default_mtrl_shape = 2131099656;

  public static final int abc_btn_radio_material = 2131099657;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131099658;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131099659;

  /**
   * Same as above: the suffixes 00001 and 00012 sit on consecutive ids 2131099660 and 2131099661.
   * The gap of eleven in the names does not appear in the values.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131099660;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131099661;

  public static final int abc_cab_background_internal_bg = 2131099662;

  public static final int abc_cab_background_top_material = 2131099663;

  public static final int abc_cab_background_top_mtrl_alpha = 2131099664;

  public static final int abc_control_background_material = 2131099665;

  public static final int abc_dialog_material_background = 2131099666;

  public static final int abc_edit_text_material = 2131099667;

  public static final int abc_ic_ab_back_material = 2131099668;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131099669;

  public static final int abc_ic_clear_material = 2131099670;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131099671;

  public static final int abc_ic_go_search_api_material = 2131099672;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131099673;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131099674;

  /**
   * Because these are compile-time constants, any of them can serve as a case label in a switch on
   * an int. A duplicate value would then fail to compile, which is one more reason every literal
   * here must stay distinct.
   */
  public static final int abc_ic_menu_overflow_material = 2131099675;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131099676;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131099677;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131099678;

  public static final int abc_ic_search_api_material = 2131099679;

  public static final int abc_ic_star_black_16dp = 2131099680;

  public static final int abc_ic_star_black_36dp = 2131099681;

  public static final int abc_ic_star_black_48dp = 2131099682;

  public static final int abc_ic_star_half_black_16dp = 2131099683;

  public static final int abc_ic_star_half_black_36dp = 2131099684;

  public static final int abc_ic_star_half_black_48dp = 2131099685;

  public static final int abc_ic_voice_search_api_material = 2131099686;

  public static final int abc_item_background_holo_dark = 2131099687;

  public static final int abc_item_background_holo_light = 2131099688;

  public static final int abc_list_divider_material = 2131099689;

  public static final int abc_list_divider_mtrl_alpha = 2131099690;

  public static final int abc_list_focused_holo = 2131099691;

  public static final int abc_list_longpressed_holo = 2131099692;

  public static final int abc_list_pressed_holo_dark = 2131099693;

  public static final int abc_list_pressed_holo_light = 2131099694;

  public static final int abc_list_selector_background_transition_holo_dark = 2131099695;

  public static final int abc_list_selector_background_transition_holo_light = 2131099696;

  public static final int abc_list_selector_disabled_holo_dark = 2131099697;

  public static final int abc_list_selector_disabled_holo_light = 2131099698;

  public static final int abc_list_selector_holo_dark = 2131099699;

  public static final int abc_list_selector_holo_light = 2131099700;

  /**
   * Fields with names that differ only by a trailing word or suffix, such as the dark and light
   * pairs above, get ids with no built-in relation. Code that pairs them has to name both fields;
   * it cannot compute one from the other.
   */
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131099701;

  public static final int abc_popup_background_mtrl_mult = 2131099702;

  public static final int abc_ratingbar_indicator_material = 2131099703;

  public static final int abc_ratingbar_material = 2131099704;

  public static final int abc_ratingbar_small_material = 2131099705;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131099706;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131099707;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131099708;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131099709;

  public static final int abc_scrubber_track_mtrl_alpha = 2131099710;

  public static final int abc_seekbar_thumb_material = 2131099711;

  public static final int abc_seekbar_tick_mark_material = 2131099712;

  public static final int abc_seekbar_track_material = 2131099713;

  public static final int abc_spinner_mtrl_am_alpha = 2131099714;

  public static final int abc_spinner_textfield_background_material = 2131099715;

  public static final int abc_switch_thumb_material = 2131099716;

  public static final int abc_switch_track_mtrl_alpha = 2131099717;

  public static final int abc_tab_indicator_material = 2131099718;

  public static final int abc_tab_indicator_mtrl_alpha = 2131099719;

  public static final int abc_text_cursor_material = 2131099720;

  public static final int abc_text_select_handle_left_mtrl_dark = 2131099721;

  public static final int abc_text_select_handle_left_mtrl_light = 2131099722;

  public static final int abc_text_select_handle_middle_mtrl_dark = 2131099723;

  public static final int abc_text_select_handle_middle_mtrl_light = 2131099724;

  public static final int abc_text_select_handle_right_mtrl_dark = 2131099725;

  public static final int abc_text_select_handle_right_mtrl_light = 2131099726;

  public static final int abc_textfield_activated_mtrl_alpha = 2131099727;

  public static final int abc_textfield_default_mtrl_alpha = 2131099728;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131099729;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131099730;

  public static final int abc_textfield_search_material = 2131099731;

  /**
   * Closes the run of names starting with abc_. That run fills 84 consecutive values, 2131099649
   * through 2131099732, since 2131099732 minus 2131099649 plus one is 84, matching the 84 fields
   * declared so far.
   */
  public static final int abc_vector_test = 2131099732;

  /**
   * Continues straight on from 2131099732 with no gap, so the change of name prefix does not reset
   * or skip the numbering.
   */
  public static final int appdownloader_action_bg = 2131099733;

  public static final int appdownloader_action_new_bg = 2131099734;

  public static final int appdownloader_ad_detail_download_progress = 2131099735;

  public static final int appdownloader_detail_download_success_bg = 2131099736;

  public static final int appdownloader_download_progress_bar_horizontal = 2131099737;

  public static final int appdownloader_download_progress_bar_horizontal_new = 2131099738;

  /**
   * Last value of this contiguous stretch, 2131099739. The next field jumps ahead.
   */
  public static final int appdownloader_download_progress_bar_horizontal_night = 2131099739;

  /**
   * First gap: 2131099742 minus 2131099739 is 3, so 2131099740 and 2131099741 are not given to any
   * field in this class. Only these literals keep the values unique, so a field added with one of
   * those numbers must still differ from every value listed here.
   */
  public static final int bd_bg_square_round_corner_blue = 2131099742;

  public static final int bd_progress_bar_horizontal_blue = 2131099743;

  /**
   * Second and widest kind of gap: the previous value is 2131099743, so 2131099744 through
   * 2131099749, six numbers, are skipped here.
   */
  public static final int gdt_ic_back = 2131099750;

  public static final int gdt_ic_browse = 2131099751;

  public static final int gdt_ic_download = 2131099752;

  public static final int gdt_ic_enter_fullscreen = 2131099753;

  public static final int gdt_ic_exit_fullscreen = 2131099754;

  public static final int gdt_ic_express_back_to_port = 2131099755;

  public static final int gdt_ic_express_close = 2131099756;

  public static final int gdt_ic_express_enter_fullscreen = 2131099757;

  public static final int gdt_ic_express_pause = 2131099758;

  public static final int gdt_ic_express_play = 2131099759;

  public static final int gdt_ic_express_volume_off = 2131099760;

  public static final int gdt_ic_express_volume_on = 2131099761;

  public static final int gdt_ic_native_back = 2131099762;

  public static final int gdt_ic_native_download = 2131099763;

  public static final int gdt_ic_native_volume_off = 2131099764;

  public static final int gdt_ic_native_volume_on = 2131099765;

  public static final int gdt_ic_pause = 2131099766;

  public static final int gdt_ic_play = 2131099767;

  public static final int gdt_ic_progress_thumb_normal = 2131099768;

  public static final int gdt_ic_replay = 2131099769;

  public static final int gdt_ic_seekbar_background = 2131099770;

  public static final int gdt_ic_seekbar_progress = 2131099771;

  public static final int gdt_ic_volume_off = 2131099772;

  /**
   * Ends the run of names starting with gdt_, which covers 24 consecutive values, 2131099750
   * through 2131099773.
   */
  public static final int gdt_ic_volume_on = 2131099773;

  /**
   * Skips one value: 2131099774 is not used, since the previous field holds 2131099773.
   */
  public static final int ic_jsdk_arrow_back_white = 2131099775;

  /**
   * Skips 2131099776 and 2131099777, because the previous field holds 2131099775.
   */
  public static final int ic_stat_bd_notif_download = 2131099778;

  /**
   * Skips 2131099779 and 2131099780. This name breaks the otherwise alphabetical run of field
   * names, yet its value still fits the rising numeric sequence. The order the values keep is
   * declaration order, not name order.
   */
  public static final int bravonor_sdk_close = 2131099781;

  public static final int bravonor_sdk_close_web = 2131099782;

  /**
   * Starts a contiguous run of names with the ksad_ prefix. It takes 85 consecutive values,
   * 2131099783 through 2131099867, with no gaps, and follows directly after 2131099782.
   */
  public static final int ksad_ad_dislike_bottom = 2131099783;

  public static final int ksad_ad_dislike_gray = 2131099784;

  public static final int ksad_ad_dislike_white = 2131099785;

  public static final int ksad_ad_label_black = 2131099786;

  public static final int ksad_ad_label_gray = 2131099787;

  /**
   * The digits 2 here and 3 on the next field belong to the names only. The ids are consecutive,
   * 2131099788 and 2131099789, like every other neighbouring pair in this run.
   */
  public static final int ksad_ad_label_gray2 = 2131099788;

  public static final int ksad_ad_label_gray3 = 2131099789;

  public static final int ksad_ad_label_immerse = 2131099790;

  public static final int ksad_ad_label_white_padding = 2131099791;

  public static final int ksad_app_score_gray = 2131099792;

  public static final int ksad_app_score_half = 2131099793;

  public static final int ksad_app_score_yellow = 2131099794;

  public static final int ksad_arrow_left = 2131099795;

  public static final int ksad_author_live_tip = 2131099796;

  public static final int ksad_default_app_icon = 2131099797;

  public static final int ksad_download_progress_mask_bg = 2131099798;

  public static final int ksad_draw_bottom_bg = 2131099799;

  public static final int ksad_draw_card_close = 2131099800;

  public static final int ksad_draw_card_white_bg = 2131099801;

  public static final int ksad_draw_concert_light_bg = 2131099802;

  public static final int ksad_draw_convert_light_press = 2131099803;

  public static final int ksad_draw_convert_light_unpress = 2131099804;

  public static final int ksad_draw_convert_normal_bg = 2131099805;

  public static final int ksad_draw_download_progress = 2131099806;

  public static final int ksad_feed_app_download_before_bg = 2131099807;

  public static final int ksad_feed_download_progress = 2131099808;

  public static final int ksad_feed_immerse_image_bg = 2131099809;

  public static final int ksad_loading_entry = 2131099810;

  public static final int ksad_message_toast_2_bg = 2131099811;

  public static final int ksad_message_toast_bg = 2131099812;

  public static final int ksad_native_video_duration_bg = 2131099813;

  public static final int ksad_navi_back_selector = 2131099814;

  public static final int ksad_navi_close_selector = 2131099815;

  /**
   * A base name and its _pressed form get adjacent ids, 2131099816 and 2131099817 here. That
   * adjacency comes from declaration order, so reordering or inserting fields would break any code
   * that assumed a difference of one.
   */
  public static final int ksad_navigation_back = 2131099816;

  public static final int ksad_navigation_back_pressed = 2131099817;

  public static final int ksad_navigation_close = 2131099818;

  public static final int ksad_navigation_close_pressed = 2131099819;

  public static final int ksad_notification_default_icon = 2131099820;

  public static final int ksad_notification_install_bg = 2131099821;

  public static final int ksad_notification_progress = 2131099822;

  public static final int ksad_notification_small_icon = 2131099823;

  public static final int ksad_page_close = 2131099824;

  public static final int ksad_photo_default_author_icon = 2131099825;

  public static final int ksad_realted_video_cover_bg = 2131099826;

  public static final int ksad_reward_call_bg = 2131099827;

  public static final int ksad_reward_icon_detail = 2131099828;

  public static final int ksad_reward_icon_end = 2131099829;

  public static final int ksad_sdk_logo = 2131099830;

  public static final int ksad_splash_logo = 2131099831;

  public static final int ksad_splash_logo_bg = 2131099832;

  public static final int ksad_splash_mute = 2131099833;

  public static final int ksad_splash_mute_pressed = 2131099834;

  public static final int ksad_splash_preload = 2131099835;

  public static final int ksad_splash_sound_selector = 2131099836;

  public static final int ksad_splash_unmute = 2131099837;

  public static final int ksad_splash_unmute_pressed = 2131099838;

  public static final int ksad_toast_text = 2131099839;

  public static final int ksad_tube_episode_cover_bg = 2131099840;

  public static final int ksad_video_actionbar_app_progress = 2131099841;

  public static final int ksad_video_actionbar_cover_bg = 2131099842;

  public static final int ksad_video_actionbar_cover_normal = 2131099843;

  public static final int ksad_video_actionbar_cover_pressed = 2131099844;

  public static final int ksad_video_actionbar_h5_bg = 2131099845;

  /**
   * The numbers 12, 16 and 20 in these three names map to the consecutive ids 2131099846,
   * 2131099847 and 2131099848. A size or count cannot be recovered from the id.
   */
  public static final int ksad_video_app_12_bg = 2131099846;

  public static final int ksad_video_app_16_bg = 2131099847;

  public static final int ksad_video_app_20_bg = 2131099848;

  public static final int ksad_video_btn_bg = 2131099849;

  public static final int ksad_video_closedialog_bg = 2131099850;

  public static final int ksad_video_install_bg = 2131099851;

  public static final int ksad_video_play = 2131099852;

  public static final int ksad_video_player_back_btn = 2131099853;

  public static final int ksad_video_player_exit_fullscreen_btn = 2131099854;

  public static final int ksad_video_player_fullscreen_btn = 2131099855;

  public static final int ksad_video_player_pause_btn = 2131099856;

  public static final int ksad_video_player_pause_center = 2131099857;

  public static final int ksad_video_player_play_btn = 2131099858;

  public static final int ksad_video_player_play_center = 2131099859;

  public static final int ksad_video_progress = 2131099860;

  public static final int ksad_video_progress_normal = 2131099861;

  public static final int ksad_video_reward_icon = 2131099862;

  public static final int ksad_video_skip_icon = 2131099863;

  public static final int ksad_video_sound_close = 2131099864;

  public static final int ksad_video_sound_open = 2131099865;

  public static final int ksad_video_sound_selector = 2131099866;

  /**
   * Last field of the ksad_ run, at 2131099867. The next field continues at 2131099868 without a
   * gap.
   */
  public static final int ksad_web_tip_bar_close_button = 2131099867;

  /**
   * Begins twelve consecutive values, 2131099868 through 2131099879, for the names starting with
   * notification_ and notify_.
   */
  public static final int notification_action_background = 2131099868;

  public static final int notification_bg = 2131099869;

  public static final int notification_bg_low = 2131099870;

  public static final int notification_bg_low_normal = 2131099871;

  public static final int notification_bg_low_pressed = 2131099872;

  public static final int notification_bg_normal = 2131099873;

  public static final int notification_bg_normal_pressed = 2131099874;

  public static final int notification_icon_background = 2131099875;

  public static final int notification_template_icon_bg = 2131099876;

  public static final int notification_template_icon_low_bg = 2131099877;

  public static final int notification_tile_bg = 2131099878;

  public static final int notify_panel_notification_icon_bg = 2131099879;

  /**
   * Skips 2131099880 and 2131099881, because the previous field holds 2131099879.
   */
  public static final int recmd_blue_bidu = 2131099882;

  public static final int round_video = 2131099883;

  /**
   * Skips six values, 2131099884 through 2131099889, since the previous field holds 2131099883.
   */
  public static final int tooltip_frame_dark = 2131099890;

  public static final int tooltip_frame_light = 2131099891;

  /**
   * Starts the longest contiguous run: 113 fields with the tt_ prefix, 2131099892 through
   * 2131100004. The count checks out, because 2131100004 minus 2131099892 plus one is 113.
   */
  public static final int tt_ad_backup_bk = 2131099892;

  public static final int tt_ad_backup_bk2 = 2131099893;

  public static final int tt_ad_cover_btn_begin_bg = 2131099894;

  public static final int tt_ad_cover_btn_draw_begin_bg = 2131099895;

  public static final int tt_ad_download_progress_bar_horizontal = 2131099896;

  public static final int tt_ad_logo = 2131099897;

  public static final int tt_ad_logo_background = 2131099898;

  public static final int tt_ad_logo_reward_full = 2131099899;

  public static final int tt_ad_logo_small = 2131099900;

  public static final int tt_ad_logo_small_rectangle = 2131099901;

  public static final int tt_ad_skip_btn_bg = 2131099902;

  public static final int tt_app_detail_back_btn = 2131099903;

  public static final int tt_app_detail_bg = 2131099904;

  public static final int tt_app_detail_black = 2131099905;

  public static final int tt_app_detail_info = 2131099906;

  public static final int tt_back_video = 2131099907;

  public static final int tt_backup_btn_1 = 2131099908;

  public static final int tt_backup_btn_2 = 2131099909;

  public static final int tt_browser_download_selector = 2131099910;

  public static final int tt_browser_progress_style = 2131099911;

  public static final int tt_circle_solid_mian = 2131099912;

  public static final int tt_close_move_detail = 2131099913;

  public static final int tt_close_move_details_normal = 2131099914;

  public static final int tt_close_move_details_pressed = 2131099915;

  public static final int tt_comment_tv = 2131099916;

  public static final int tt_common_download_bg = 2131099917;

  public static final int tt_common_download_btn_bg = 2131099918;

  public static final int tt_custom_dialog_bg = 2131099919;

  public static final int tt_detail_video_btn_bg = 2131099920;

  public static final int tt_dislike_bottom_seletor = 2131099921;

  public static final int tt_dislike_cancle_bg_selector = 2131099922;

  public static final int tt_dislike_dialog_bg = 2131099923;

  public static final int tt_dislike_flowlayout_tv_bg = 2131099924;

  public static final int tt_dislike_icon = 2131099925;

  /**
   * A trailing digit again makes a distinct field with the next id, 2131099926 against 2131099925.
   * The two are separate constants, not variants picked by arithmetic.
   */
  public static final int tt_dislike_icon2 = 2131099926;

  public static final int tt_dislike_middle_seletor = 2131099927;

  public static final int tt_dislike_son_tag = 2131099928;

  public static final int tt_dislike_top_bg = 2131099929;

  public static final int tt_dislike_top_seletor = 2131099930;

  public static final int tt_download_btn_bg = 2131099931;

  public static final int tt_download_corner_bg = 2131099932;

  public static final int tt_download_dialog_btn_bg = 2131099933;

  public static final int tt_draw_back_bg = 2131099934;

  public static final int tt_enlarge_video = 2131099935;

  public static final int tt_forward_video = 2131099936;

  public static final int tt_install_bk = 2131099937;

  public static final int tt_install_btn_bk = 2131099938;

  public static final int tt_leftbackbutton_titlebar_photo_preview = 2131099939;

  public static final int tt_leftbackicon_selector = 2131099940;

  public static final int tt_leftbackicon_selector_for_dark = 2131099941;

  public static final int tt_lefterbackicon_titlebar = 2131099942;

  public static final int tt_lefterbackicon_titlebar_for_dark = 2131099943;

  public static final int tt_lefterbackicon_titlebar_press = 2131099944;

  public static final int tt_lefterbackicon_titlebar_press_for_dark = 2131099945;

  public static final int tt_mute = 2131099946;

  public static final int tt_mute_btn_bg = 2131099947;

  public static final int tt_new_pause_video = 2131099948;

  public static final int tt_new_pause_video_press = 2131099949;

  public static final int tt_new_play_video = 2131099950;

  public static final int tt_normalscreen_loading = 2131099951;

  public static final int tt_open_app_detail_download_btn_bg = 2131099952;

  public static final int tt_open_app_detail_list_item = 2131099953;

  public static final int tt_play_movebar_textpage = 2131099954;

  public static final int tt_playable_btn_bk = 2131099955;

  public static final int tt_playable_l_logo = 2131099956;

  public static final int tt_playable_progress_style = 2131099957;

  public static final int tt_refreshing_video_textpage = 2131099958;

  public static final int tt_refreshing_video_textpage_normal = 2131099959;

  public static final int tt_refreshing_video_textpage_pressed = 2131099960;

  public static final int tt_reward_countdown_bg = 2131099961;

  public static final int tt_reward_dislike_icon = 2131099962;

  public static final int tt_reward_full_new_bar_bg = 2131099963;

  public static final int tt_reward_full_new_bar_btn_bg = 2131099964;

  public static final int tt_reward_full_video_backup_btn_bg = 2131099965;

  public static final int tt_reward_video_download_btn_bg = 2131099966;

  public static final int tt_seek_progress = 2131099967;

  public static final int tt_seek_thumb = 2131099968;

  public static final int tt_seek_thumb_fullscreen = 2131099969;

  public static final int tt_seek_thumb_fullscreen_press = 2131099970;

  /**
   * Names ending in _selector or _seletor sit among their _normal and _press neighbours only by
   * declaration order. Their ids, 2131099971 here, carry no marker of that role.
   */
  public static final int tt_seek_thumb_fullscreen_selector = 2131099971;

  public static final int tt_seek_thumb_normal = 2131099972;

  public static final int tt_seek_thumb_press = 2131099973;

  public static final int tt_shadow_btn_back = 2131099974;

  public static final int tt_shadow_btn_back_withoutnight = 2131099975;

  public static final int tt_shadow_fullscreen_top = 2131099976;

  public static final int tt_shadow_lefterback_titlebar = 2131099977;

  public static final int tt_shadow_lefterback_titlebar_press = 2131099978;

  public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 2131099979;

  public static final int tt_shadow_lefterback_titlebar_withoutnight = 2131099980;

  public static final int tt_shrink_fullscreen = 2131099981;

  public static final int tt_shrink_video = 2131099982;

  public static final int tt_skip_text_bg = 2131099983;

  public static final int tt_splash_ad_logo = 2131099984;

  public static final int tt_splash_mute = 2131099985;

  public static final int tt_splash_unmute = 2131099986;

  public static final int tt_star_empty_bg = 2131099987;

  public static final int tt_star_full_bg = 2131099988;

  public static final int tt_stop_movebar_textpage = 2131099989;

  public static final int tt_suggestion_logo = 2131099990;

  public static final int tt_titlebar_close_drawable = 2131099991;

  public static final int tt_titlebar_close_for_dark = 2131099992;

  public static final int tt_titlebar_close_press = 2131099993;

  public static final int tt_titlebar_close_press_for_dark = 2131099994;

  public static final int tt_titlebar_close_seletor = 2131099995;

  public static final int tt_titlebar_close_seletor_for_dark = 2131099996;

  public static final int tt_unmute = 2131099997;

  public static final int tt_video_black_desc_gradient = 2131099998;

  /**
   * The decimal rollover from 2131099999 to 2131100000 on the next field has no meaning; the
   * values are ordinary ints counting up by one. The largest value, 2131100021, is 16383626 below
   * Integer.MAX_VALUE of 2147483647, so small offsets added to these values cannot overflow.
   */
  public static final int tt_video_close_drawable = 2131099999;

  public static final int tt_video_loading_progress_bar = 2131100000;

  public static final int tt_video_progress_drawable = 2131100001;

  public static final int tt_video_traffic_continue_play_bg = 2131100002;

  public static final int tt_white_lefterbackicon_titlebar = 2131100003;

  /**
   * Last tt_ field, at 2131100004. The next prefix continues at 2131100005 with no gap.
   */
  public static final int tt_white_lefterbackicon_titlebar_press = 2131100004;

  /**
   * Starts the final run of 17 consecutive values, 2131100005 through 2131100021, for names
   * beginning with ttdownloader_.
   */
  public static final int ttdownloader_bg_ad_corner_red_button = 2131100005;

  public static final int ttdownloader_bg_ad_install_vivo = 2131100006;

  public static final int ttdownloader_bg_ad_left_corner_gray = 2131100007;

  public static final int ttdownloader_bg_ad_right_corner_gray = 2131100008;

  public static final int ttdownloader_bg_ad_white_top_corner = 2131100009;

  public static final int ttdownloader_bg_button_blue_corner = 2131100010;

  public static final int ttdownloader_bg_huawei_btn1 = 2131100011;

  public static final int ttdownloader_bg_huawei_btn2 = 2131100012;

  public static final int ttdownloader_bg_kllk_btn1 = 2131100013;

  public static final int ttdownloader_bg_kllk_btn2 = 2131100014;

  public static final int ttdownloader_bg_phone_border = 2131100015;

  public static final int ttdownloader_bg_phone_cover = 2131100016;

  public static final int ttdownloader_bg_transparent = 2131100017;

  public static final int ttdownloader_bg_vivo_btn1 = 2131100018;

  public static final int ttdownloader_bg_vivo_btn2 = 2131100019;

  public static final int ttdownloader_bg_white_corner = 2131100020;

  /**
   * Highest value in the table. The full span 2131099649 through 2131100021 holds 373 numbers, of
   * which 352 are assigned to fields. That leaves 21 unassigned: 2, 6, 1, 2, 2, 2 and 6 across the
   * seven gaps above.
   */
  public static final int ttdownloader_icon_finger = 2131100021;
}
