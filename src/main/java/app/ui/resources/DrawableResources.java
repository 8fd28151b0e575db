/*
 * Gives each drawable name a distinct int identifier through public static fields of a method-less
 * abstract class, like the animator table but in a separate range from 2131165190 to 2131165508.
 * Fields appear in ascending value order, but the numbers skip in places, so an id cannot be
 * worked out by counting from its neighbours. None of the fields is final, so the values are not
 * constant expressions: they cannot serve as switch case labels, and a reassignment anywhere
 * changes what every later read returns.
 */
package app.ui.resources;

/**
 * Holds only static state and cannot be instantiated itself, so fields are read through the class
 * name.
 */
public abstract class DrawableResources {

    public static int abc_ab_share_pack_mtrl_alpha = 2131165190;

    public static int abc_action_bar_item_background_material = 2131165191;

    public static int abc_btn_borderless_material = 2131165192;

    public static int abc_btn_check_material = 2131165193;

    public static int abc_btn_check_material_anim = 2131165194;

    /**
     * Trailing digits in names such as _000 and _015 are only part of the name: these two fields
     * hold 2131165195 and 2131165196, so they differ by 1, not by 15.
     */
    public static int abc_btn_check_to_on_mtrl_000 = 2131165195;

    public static int abc_btn_check_to_on_mtrl_015 = 2131165196;

    public static int abc_btn_colored_material = 2131165197;

    public static int abc_btn_default_mtrl_shape = 2131165198;

    public static int abc_btn_radio_material = 2131165199;

    public static int abc_btn_radio_material_anim = 2131165200;

    public static int abc_btn_radio_to_on_mtrl_000 = 2131165201;

    public static int abc_btn_radio_to_on_mtrl_015 = 2131165202;

    /**
     * The same holds here: the names end in _00001 and _00012, but the values are the consecutive
     * 2131165203 and 2131165204.
     */
    public static int abc_btn_switch_to_on_mtrl_00001 = 2131165203;

    public static int abc_btn_switch_to_on_mtrl_00012 = 2131165204;

    public static int abc_cab_background_internal_bg = 2131165205;

    public static int abc_cab_background_top_material = 2131165206;

    public static int abc_cab_background_top_mtrl_alpha = 2131165207;

    public static int abc_control_background_material = 2131165208;

    public static int abc_dialog_material_background = 2131165209;

    public static int abc_edit_text_material = 2131165210;

    public static int abc_ic_ab_back_material = 2131165211;

    public static int abc_ic_arrow_drop_right_black_24dp = 2131165212;

    public static int abc_ic_clear_material = 2131165213;

    public static int abc_ic_commit_search_api_mtrl_alpha = 2131165214;

    public static int abc_ic_go_search_api_material = 2131165215;

    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;

    public static int abc_ic_menu_cut_mtrl_alpha = 2131165217;

    public static int abc_ic_menu_overflow_material = 2131165218;

    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;

    public static int abc_ic_menu_selectall_mtrl_alpha = 2131165220;

    public static int abc_ic_menu_share_mtrl_alpha = 2131165221;

    public static int abc_ic_search_api_material = 2131165222;

    public static int abc_ic_voice_search_api_material = 2131165223;

    public static int abc_item_background_holo_dark = 2131165224;

    public static int abc_item_background_holo_light = 2131165225;

    public static int abc_list_divider_material = 2131165226;

    public static int abc_list_divider_mtrl_alpha = 2131165227;

    public static int abc_list_focused_holo = 2131165228;

    public static int abc_list_longpressed_holo = 2131165229;

    public static int abc_list_pressed_holo_dark = 2131165230;

    public static int abc_list_pressed_holo_light = 2131165231;

    public static int abc_list_selector_background_transition_holo_dark = 2131165232;

    public static int abc_list_selector_background_transition_holo_light = 2131165233;

    public static int abc_list_selector_disabled_holo_dark = 2131165234;

    public static int abc_list_selector_disabled_holo_light = 2131165235;

    public static int abc_list_selector_holo_dark = 2131165236;

    public static int abc_list_selector_holo_light = 2131165237;

    public static int abc_menu_hardkey_panel_mtrl_mult = 2131165238;

    public static int abc_popup_background_mtrl_mult = 2131165239;

    public static int abc_ratingbar_indicator_material = 2131165240;

    public static int abc_ratingbar_material = 2131165241;

    public static int abc_ratingbar_small_material = 2131165242;

    public static int abc_scrubber_control_off_mtrl_alpha = 2131165243;

    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131165244;

    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131165245;

    public static int abc_scrubber_primary_mtrl_alpha = 2131165246;

    public static int abc_scrubber_track_mtrl_alpha = 2131165247;

    public static int abc_seekbar_thumb_material = 2131165248;

    public static int abc_seekbar_tick_mark_material = 2131165249;

    public static int abc_seekbar_track_material = 2131165250;

    public static int abc_spinner_mtrl_am_alpha = 2131165251;

    public static int abc_spinner_textfield_background_material = 2131165252;

    /**
     * After 2131165252 the next declared value is 2131165255, so no field in this class holds
     * 2131165253 or 2131165254.
     */
    public static int abc_switch_thumb_material = 2131165255;

    public static int abc_switch_track_mtrl_alpha = 2131165256;

    public static int abc_tab_indicator_material = 2131165257;

    public static int abc_tab_indicator_mtrl_alpha = 2131165258;

    public static int abc_text_cursor_material = 2131165259;

    /**
     * Another gap: the values jump from 2131165259 to 2131165263, and the three values in between
     * have no field here.
     */
    public static int abc_textfield_activated_mtrl_alpha = 2131165263;

    public static int abc_textfield_default_mtrl_alpha = 2131165264;

    public static int abc_textfield_search_activated_mtrl_alpha = 2131165265;

    public static int abc_textfield_search_default_mtrl_alpha = 2131165266;

    public static int abc_textfield_search_material = 2131165267;

    public static int abc_vector_test = 2131165268;

    /**
     * Values jump again from 2131165268 to 2131165272, and this pair takes two adjacent values,
     * 2131165272 and 2131165273.
     */
    public static int avd_hide_password = 2131165272;

    public static int avd_show_password = 2131165273;

    /**
     * The checkbox and radio fields fill eight consecutive values, 2131165277 through 2131165284,
     * and each plain name is followed by the name that ends in _animation.
     */
    public static int btn_checkbox_checked_mtrl = 2131165277;

    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165278;

    public static int btn_checkbox_unchecked_mtrl = 2131165279;

    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165280;

    public static int btn_radio_off_mtrl = 2131165281;

    public static int btn_radio_off_to_on_mtrl_animation = 2131165282;

    public static int btn_radio_on_mtrl = 2131165283;

    public static int btn_radio_on_to_off_mtrl_animation = 2131165284;

    /**
     * This is the widest gap in the table: 2131165284 to 2131165316 is a step of 32.
     */
    public static int design_fab_background = 2131165316;

    public static int design_ic_visibility = 2131165317;

    public static int design_ic_visibility_off = 2131165318;

    public static int design_password_eye = 2131165319;

    public static int design_snackbar_background = 2131165320;

    /**
     * Single fields skip again here: this one holds 2131165341, and the next field holds
     * 2131165348.
     */
    public static int ic_clock_black_24dp = 2131165341;

    public static int ic_keyboard_black_24dp = 2131165348;

    public static int ic_m3_chip_check = 2131165349;

    public static int ic_m3_chip_checked_circle = 2131165350;

    public static int ic_m3_chip_close = 2131165351;

    public static int ic_mtrl_checked_circle = 2131165352;

    public static int ic_mtrl_chip_checked_black = 2131165353;

    public static int ic_mtrl_chip_checked_circle = 2131165354;

    public static int ic_mtrl_chip_close_circle = 2131165355;

    /**
     * From 2131165390 to 2131165418 the values run without a break across the m3_, material_ and
     * mtrl_ prefixes and on to navigation_empty_icon, so a prefix does not mark a separate numeric
     * range.
     */
    public static int m3_appbar_background = 2131165390;

    public static int m3_popupmenu_background_overlay = 2131165391;

    public static int m3_radiobutton_ripple = 2131165392;

    public static int m3_selection_control_ripple = 2131165393;

    public static int m3_tabs_background = 2131165394;

    public static int m3_tabs_line_indicator = 2131165395;

    public static int m3_tabs_rounded_line_indicator = 2131165396;

    public static int m3_tabs_transparent_background = 2131165397;

    public static int material_cursor_drawable = 2131165398;

    public static int material_ic_calendar_black_24dp = 2131165399;

    public static int material_ic_clear_black_24dp = 2131165400;

    public static int material_ic_edit_black_24dp = 2131165401;

    public static int material_ic_keyboard_arrow_left_black_24dp = 2131165402;

    public static int material_ic_keyboard_arrow_next_black_24dp = 2131165403;

    public static int material_ic_keyboard_arrow_previous_black_24dp = 2131165404;

    public static int material_ic_keyboard_arrow_right_black_24dp = 2131165405;

    public static int material_ic_menu_arrow_down_black_24dp = 2131165406;

    public static int material_ic_menu_arrow_up_black_24dp = 2131165407;

    public static int mtrl_dialog_background = 2131165408;

    public static int mtrl_dropdown_arrow = 2131165409;

    public static int mtrl_ic_arrow_drop_down = 2131165410;

    public static int mtrl_ic_arrow_drop_up = 2131165411;

    public static int mtrl_ic_cancel = 2131165412;

    public static int mtrl_ic_error = 2131165413;

    public static int mtrl_navigation_bar_item_background = 2131165414;

    public static int mtrl_popupmenu_background = 2131165415;

    public static int mtrl_popupmenu_background_overlay = 2131165416;

    public static int mtrl_tabs_default_indicator = 2131165417;

    public static int navigation_empty_icon = 2131165418;

    /**
     * The notification fields start at 2131165420, two above navigation_empty_icon. No field holds
     * 2131165428, which falls between notification_icon_background and
     * notification_template_icon_bg.
     */
    public static int notification_action_background = 2131165420;

    public static int notification_bg = 2131165421;

    public static int notification_bg_low = 2131165422;

    public static int notification_bg_low_normal = 2131165423;

    public static int notification_bg_low_pressed = 2131165424;

    public static int notification_bg_normal = 2131165425;

    public static int notification_bg_normal_pressed = 2131165426;

    public static int notification_icon_background = 2131165427;

    public static int notification_template_icon_bg = 2131165429;

    public static int notification_template_icon_low_bg = 2131165430;

    public static int notification_tile_bg = 2131165431;

    public static int notify_panel_notification_icon_bg = 2131165432;

    /**
     * The last three fields sit far above the others, starting at 2131165504 after 2131165432. The
     * declared values therefore span 2131165190 to 2131165508 but fill only part of that span.
     */
    public static int test_custom_background = 2131165504;

    public static int tooltip_frame_dark = 2131165507;

    public static int tooltip_frame_light = 2131165508;
}
