/*
 * Holds a fixed table of named int constants, one per string entry, with no behaviour of its own.
 * Callers read the fields statically, and nothing needs to be set up or called first. Every value
 * shares the high half 0x7f0c and differs only in the low 16 bits. The values rise strictly in
 * declaration order, and the names are declared alphabetically.
 */
package com.allen.library;

/**
 * Final with only static members, so there is nothing to subclass or instantiate. Because every
 * field is a compile-time constant, referring code copies the literal into itself when it is
 * compiled. Changing a value here therefore reaches only code rebuilt against this class, and
 * stale builds keep the old number.
 */
public final class R$string {
    /**
     * The entries from here down to abc_toolbar_collapse_description run without gaps: 0x7f0c00cb
     * minus 0x7f0c00b1 is 26, plus one gives the 27 constants declared. Keep a new entry inside
     * this run in order, or the sequence breaks.
     */
    public static final int abc_action_bar_home_description       = 0x7f0c00b1;
    public static final int abc_action_bar_up_description        = 0x7f0c00b2;
    public static final int abc_action_menu_overflow_description = 0x7f0c00b3;
    public static final int abc_action_mode_done                 = 0x7f0c00b4;
    public static final int abc_activity_chooser_view_see_all    = 0x7f0c00b5;
    public static final int abc_activitychooserview_choose_application= 0x7f0c00b6;
    /**
     * The two constants here are adjacent values, 0x7f0c00b7 and 0x7f0c00b8, like every
     * neighbouring pair in this run.
     */
    public static final int abc_capital_off                      = 0x7f0c00b7;
    public static final int abc_capital_on                       = 0x7f0c00b8;
    /**
     * These nine shortcut-label constants occupy 0x7f0c00b9 through 0x7f0c00c1 in order.
     */
    public static final int abc_menu_alt_shortcut_label          = 0x7f0c00b9;
    public static final int abc_menu_ctrl_shortcut_label         = 0x7f0c00ba;
    public static final int abc_menu_delete_shortcut_label       = 0x7f0c00bb;
    public static final int abc_menu_enter_shortcut_label        = 0x7f0c00bc;
    public static final int abc_menu_function_shortcut_label     = 0x7f0c00bd;
    public static final int abc_menu_meta_shortcut_label         = 0x7f0c00be;
    public static final int abc_menu_shift_shortcut_label        = 0x7f0c00bf;
    public static final int abc_menu_space_shortcut_label        = 0x7f0c00c0;
    public static final int abc_menu_sym_shortcut_label          = 0x7f0c00c1;
    public static final int abc_prepend_shortcut_label           = 0x7f0c00c2;
    public static final int abc_search_hint                      = 0x7f0c00c3;
    public static final int abc_searchview_description_clear     = 0x7f0c00c4;
    public static final int abc_searchview_description_query     = 0x7f0c00c5;
    public static final int abc_searchview_description_search    = 0x7f0c00c6;
    public static final int abc_searchview_description_submit    = 0x7f0c00c7;
    public static final int abc_searchview_description_voice     = 0x7f0c00c8;
    public static final int abc_shareactionprovider_share_with   = 0x7f0c00c9;
    public static final int abc_shareactionprovider_share_with_application= 0x7f0c00ca;
    public static final int abc_toolbar_collapse_description     = 0x7f0c00cb;
    /**
     * The first gap in the sequence falls here: the previous value is 0x7f0c00cb and this one is
     * 0x7f0c00e7, a jump of 28. Nothing in this class explains the skipped numbers.
     */
    public static final int app_name                             = 0x7f0c00e7;
    public static final int appbar_scrolling_view_behavior       = 0x7f0c00e8;
    /**
     * The values still rise here but skip some numbers, for example 0x7f0c00e8 to 0x7f0c00f3.
     */
    public static final int bottom_sheet_behavior                = 0x7f0c00f3;
    public static final int character_counter_content_description= 0x7f0c00f9;
    public static final int character_counter_overflowed_content_description= 0x7f0c00fa;
    public static final int character_counter_pattern            = 0x7f0c00fb;
    public static final int chip_text                            = 0x7f0c00fc;
    public static final int clear_text_end_icon_content_description= 0x7f0c00fd;
    /**
     * These constants are usable as switch case labels. Two equal values would make such a switch
     * fail to compile, so each value here is distinct.
     */
    public static final int error_icon_content_description       = 0x7f0c0104;
    public static final int exposed_dropdown_menu_content_description= 0x7f0c0106;
    public static final int fab_transformation_scrim_behavior    = 0x7f0c0107;
    public static final int fab_transformation_sheet_behavior    = 0x7f0c0108;
    public static final int hide_bottom_view_on_scroll_behavior  = 0x7f0c0111;
    public static final int icon_content_description             = 0x7f0c0112;
    public static final int item_view_role_description           = 0x7f0c0114;
    /**
     * Here the sequence jumps from 0x7f0c0114 to 0x7f0c0161.
     */
    public static final int material_slider_range_end            = 0x7f0c0161;
    public static final int material_slider_range_start          = 0x7f0c0162;
    /**
     * The mtrl_ entries from here through mtrl_picker_toggle_to_year_selection form one unbroken
     * run: 0x18c minus 0x16a is 34, plus one gives 35 constants.
     */
    public static final int mtrl_badge_numberless_content_description= 0x7f0c016a;
    public static final int mtrl_chip_close_icon_content_description= 0x7f0c016b;
    public static final int mtrl_exceed_max_badge_number_content_description= 0x7f0c016c;
    public static final int mtrl_exceed_max_badge_number_suffix  = 0x7f0c016d;
    public static final int mtrl_picker_a11y_next_month          = 0x7f0c016e;
    public static final int mtrl_picker_a11y_prev_month          = 0x7f0c016f;
    public static final int mtrl_picker_announce_current_selection= 0x7f0c0170;
    public static final int mtrl_picker_cancel                   = 0x7f0c0171;
    public static final int mtrl_picker_confirm                  = 0x7f0c0172;
    public static final int mtrl_picker_date_header_selected     = 0x7f0c0173;
    public static final int mtrl_picker_date_header_title        = 0x7f0c0174;
    public static final int mtrl_picker_date_header_unselected   = 0x7f0c0175;
    public static final int mtrl_picker_day_of_week_column_header= 0x7f0c0176;
    public static final int mtrl_picker_invalid_format           = 0x7f0c0177;
    public static final int mtrl_picker_invalid_format_example   = 0x7f0c0178;
    public static final int mtrl_picker_invalid_format_use       = 0x7f0c0179;
    public static final int mtrl_picker_invalid_range            = 0x7f0c017a;
    public static final int mtrl_picker_navigate_to_year_description= 0x7f0c017b;
    public static final int mtrl_picker_out_of_range             = 0x7f0c017c;
    public static final int mtrl_picker_range_header_only_end_selected= 0x7f0c017d;
    public static final int mtrl_picker_range_header_only_start_selected= 0x7f0c017e;
    public static final int mtrl_picker_range_header_selected    = 0x7f0c017f;
    public static final int mtrl_picker_range_header_title       = 0x7f0c0180;
    public static final int mtrl_picker_range_header_unselected  = 0x7f0c0181;
    public static final int mtrl_picker_save                     = 0x7f0c0182;
    public static final int mtrl_picker_text_input_date_hint     = 0x7f0c0183;
    public static final int mtrl_picker_text_input_date_range_end_hint= 0x7f0c0184;
    public static final int mtrl_picker_text_input_date_range_start_hint= 0x7f0c0185;
    public static final int mtrl_picker_text_input_day_abbr       = 0x7f0c0186;
    public static final int mtrl_picker_text_input_month_abbr     = 0x7f0c0187;
    public static final int mtrl_picker_text_input_year_abbr      = 0x7f0c0188;
    public static final int mtrl_picker_toggle_to_calendar_input_mode= 0x7f0c0189;
    public static final int mtrl_picker_toggle_to_day_selection   = 0x7f0c018a;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f0c018b;
    public static final int mtrl_picker_toggle_to_year_selection  = 0x7f0c018c;
    /**
     * This constant and the four path_password entries after it are consecutive, 0x7f0c0193
     * through 0x7f0c0197.
     */
    public static final int password_toggle_content_description   = 0x7f0c0193;
    public static final int path_password_eye                    = 0x7f0c0194;
    public static final int path_password_eye_mask_strike_through= 0x7f0c0195;
    public static final int path_password_eye_mask_visible       = 0x7f0c0196;
    public static final int path_password_strike_through         = 0x7f0c0197;
    /**
     * A long gap precedes this entry: 0x7f0c02fd minus 0x7f0c0197 is 0x166, or 358.
     */
    public static final int search_menu_title                    = 0x7f0c02fd;
    /**
     * This is the largest value in the class, 0x7f0c0325, which is 40 above the previous entry.
     */
    public static final int status_bar_notification_info_overflow= 0x7f0c0325;
    /**
     * Private and never called here, so no instance of this class can be created from outside it;
     * all access goes through the static fields.
     */
    private R$string() {}
}
