/*
 * Holds named int constants, listed alphabetically, with values that rise strictly in declaration
 * order, so no two names share a value. The class has no methods, and other code reads the fields
 * directly. Every field except two is initialized in its declaration. item_ripple_bottom and
 * search_text_view_frame are blank finals that the static initializer assigns instead.
 */
package app.dialog;

/**
 * Fields initialized with a literal are constant variables, so the compiler copies their values
 * into any class that reads them; after changing a value, those readers must be recompiled to see
 * it.
 */
public final class DrawableIds {
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230739;
    public static final int abc_action_bar_item_background_material = 2131230740;
    public static final int abc_btn_borderless_material = 2131230741;
    public static final int abc_btn_check_material = 2131230742;
    public static final int abc_btn_check_material_anim = 2131230743;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230744;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230745;
    public static final int abc_btn_colored_material = 2131230746;
    public static final int abc_btn_default_mtrl_shape = 2131230747;
    public static final int abc_btn_radio_material = 2131230748;
    public static final int abc_btn_radio_material_anim = 2131230749;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230750;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230751;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230752;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230753;
    public static final int abc_cab_background_internal_bg = 2131230754;
    public static final int abc_cab_background_top_material = 2131230755;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230756;
    public static final int abc_control_background_material = 2131230757;
    public static final int abc_dialog_material_background = 2131230758;
    public static final int abc_edit_text_material = 2131230759;
    public static final int abc_ic_ab_back_material = 2131230760;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230761;
    public static final int abc_ic_clear_material = 2131230762;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230763;
    public static final int abc_ic_go_search_api_material = 2131230764;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230765;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230766;
    public static final int abc_ic_menu_overflow_material = 2131230767;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230768;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230769;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230770;
    public static final int abc_ic_search_api_material = 2131230771;
    public static final int abc_ic_voice_search_api_material = 2131230772;
    public static final int abc_item_background_holo_dark = 2131230773;
    public static final int abc_item_background_holo_light = 2131230774;
    public static final int abc_list_divider_material = 2131230775;
    public static final int abc_list_divider_mtrl_alpha = 2131230776;
    public static final int abc_list_focused_holo = 2131230777;
    public static final int abc_list_longpressed_holo = 2131230778;
    public static final int abc_list_pressed_holo_dark = 2131230779;
    public static final int abc_list_pressed_holo_light = 2131230780;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230781;
    public static final int abc_list_selector_background_transition_holo_light = 2131230782;
    public static final int abc_list_selector_disabled_holo_dark = 2131230783;
    public static final int abc_list_selector_disabled_holo_light = 2131230784;
    public static final int abc_list_selector_holo_dark = 2131230785;
    public static final int abc_list_selector_holo_light = 2131230786;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230787;
    public static final int abc_popup_background_mtrl_mult = 2131230788;
    public static final int abc_ratingbar_indicator_material = 2131230789;
    public static final int abc_ratingbar_material = 2131230790;
    public static final int abc_ratingbar_small_material = 2131230791;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230792;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230793;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230794;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230795;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230796;
    public static final int abc_seekbar_thumb_material = 2131230797;
    public static final int abc_seekbar_tick_mark_material = 2131230798;
    public static final int abc_seekbar_track_material = 2131230799;
    public static final int abc_spinner_mtrl_am_alpha = 2131230800;
    public static final int abc_spinner_textfield_background_material = 2131230801;
    public static final int abc_star_black_48dp = 2131230802;
    public static final int abc_star_half_black_48dp = 2131230803;
    public static final int abc_switch_thumb_material = 2131230804;
    public static final int abc_switch_track_mtrl_alpha = 2131230805;
    public static final int abc_tab_indicator_material = 2131230806;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230807;
    public static final int abc_text_cursor_material = 2131230808;
    public static final int abc_text_select_handle_left_mtrl = 2131230809;
    public static final int abc_text_select_handle_middle_mtrl = 2131230810;
    public static final int abc_text_select_handle_right_mtrl = 2131230811;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230812;
    public static final int abc_textfield_default_mtrl_alpha = 2131230813;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230814;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230815;
    public static final int abc_textfield_search_material = 2131230816;
    public static final int abc_vector_test = 2131230817;
    /**
     * Values jump here from 2131230817 to 2131230821, so the numbers are not contiguous and one
     * constant cannot be derived from another by adding an offset.
     */
    public static final int alert_background = 2131230821;
    public static final int avd_hide_password = 2131230823;
    public static final int avd_show_password = 2131230824;
    public static final int btn_checkbox_checked_mtrl = 2131230827;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230828;
    public static final int btn_checkbox_unchecked_mtrl = 2131230829;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230830;
    public static final int btn_radio_off_mtrl = 2131230833;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230834;
    public static final int btn_radio_on_mtrl = 2131230835;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230836;
    /**
     * btn_ripple_end and btn_ripple_start differ by 3, another gap in the sequence.
     */
    public static final int btn_ripple_end = 2131230839;
    public static final int btn_ripple_start = 2131230842;
    public static final int design_fab_background = 2131230845;
    public static final int design_ic_visibility = 2131230846;
    public static final int design_ic_visibility_off = 2131230847;
    public static final int design_password_eye = 2131230848;
    public static final int design_snackbar_background = 2131230849;
    /**
     * The sequence skips ahead here, from 2131230849 to 2131230856 and then to 2131230872.
     */
    public static final int ic_clock_black_24dp = 2131230856;
    public static final int ic_keyboard_black_24dp = 2131230872;
    public static final int ic_launcher_background = 2131230873;
    public static final int ic_mtrl_checked_circle = 2131230876;
    public static final int ic_mtrl_chip_checked_black = 2131230877;
    public static final int ic_mtrl_chip_checked_circle = 2131230878;
    public static final int ic_mtrl_chip_close_circle = 2131230879;
    public static final int input_item_shape = 2131230901;
    public static final int item_action_ripple = 2131230902;
    /**
     * A blank final is not a constant variable: it is not copied into reading classes, cannot
     * serve as a switch case label, and reading it first runs this class's static initializer.
     */
    public static final int item_ripple_bottom;
    public static final int list_item_ripple = 2131230904;
    public static final int material_cursor_drawable = 2131230906;
    public static final int material_ic_calendar_black_24dp = 2131230907;
    public static final int material_ic_clear_black_24dp = 2131230908;
    public static final int material_ic_edit_black_24dp = 2131230909;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131230910;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131230911;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131230912;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131230913;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131230914;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131230915;
    public static final int mtrl_dialog_background = 2131230918;
    public static final int mtrl_dropdown_arrow = 2131230919;
    public static final int mtrl_ic_arrow_drop_down = 2131230920;
    public static final int mtrl_ic_arrow_drop_up = 2131230921;
    public static final int mtrl_ic_cancel = 2131230922;
    public static final int mtrl_ic_error = 2131230923;
    public static final int mtrl_navigation_bar_item_background = 2131230924;
    public static final int mtrl_popupmenu_background = 2131230925;
    public static final int mtrl_popupmenu_background_dark = 2131230926;
    public static final int mtrl_tabs_default_indicator = 2131230927;
    public static final int navigation_empty_icon = 2131230928;
    public static final int notification_action_background = 2131230929;
    public static final int notification_bg = 2131230930;
    public static final int notification_bg_low = 2131230931;
    public static final int notification_bg_low_normal = 2131230932;
    public static final int notification_bg_low_pressed = 2131230933;
    public static final int notification_bg_normal = 2131230934;
    public static final int notification_bg_normal_pressed = 2131230935;
    public static final int notification_icon_background = 2131230936;
    public static final int notification_template_icon_bg = 2131230937;
    public static final int notification_template_icon_low_bg = 2131230938;
    public static final int notification_tile_bg = 2131230939;
    public static final int notify_panel_notification_icon_bg = 2131230940;
    /**
     * Like item_ripple_bottom, this takes its value only in the static block below.
     */
    public static final int search_text_view_frame;
    public static final int test_custom_background = 2131230946;
    public static final int tooltip_frame_dark = 2131230947;
    public static final int tooltip_frame_light = 2131230948;

    static {
        // Runs once when the class is initialized; each blank final must be assigned exactly once
        // in it, or the class does not compile.
        item_ripple_bottom = 2131230903;
        search_text_view_frame = 2131230943;
    }
}
