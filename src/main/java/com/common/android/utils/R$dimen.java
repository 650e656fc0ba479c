/*
 * Holds a flat table of int constants, one per named dimension entry, which other code passes to
 * Android's resource lookup to get the actual size for the current device configuration. Nothing
 * here computes anything: each field is a static final int with a constant initializer, so the
 * compiler copies its value into every class that reads it. There is no shared mutable state and
 * no call order to respect. The class only acts as a namespace, and its private constructor stops
 * anyone from creating an instance.
 */
package com.common.android.utils;

/**
 * Declared final and holding only static members, so it cannot be subclassed and callers reach
 * fields as R$dimen.name. Every field is a compile-time constant, so changing a value here does
 * not reach callers that are already compiled until they are rebuilt, because they hold inlined
 * copies of the number and not a reference to the field.
 */
public final class R$dimen {
    /**
     * Each value is an identifier for a resource, not a size. Resolving it through Android
     * Resources, for example with getDimensionPixelSize, gives the dimension in pixels for the
     * current screen density. Every value in this class shares the leading 0x7f06, and down the
     * list each field's value is larger than the one before it, as with 0x7f060001 here and
     * 0x7f060002 on the next field.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f060001;
    /**
     * From the first field through appcompat_dialog_background_inset the values rise by exactly
     * one per field: 82 fields covering 0x7f060001 to 0x7f060052, with no repeats.
     */
    public static final int abc_action_bar_content_inset_with_nav = 0x7f060002;
    public static final int abc_action_bar_default_height_material = 0x7f060003;
    public static final int abc_action_bar_default_padding_end_material = 0x7f060004;
    public static final int abc_action_bar_default_padding_start_material = 0x7f060005;
    public static final int abc_action_bar_elevation_material = 0x7f060006;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f060007;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f060008;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f060009;
    public static final int abc_action_bar_stacked_max_height = 0x7f06000a;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f06000b;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f06000c;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f06000d;
    public static final int abc_action_button_min_height_material = 0x7f06000e;
    public static final int abc_action_button_min_width_material = 0x7f06000f;
    public static final int abc_action_button_min_width_overflow_material = 0x7f060010;
    /**
     * Names in this list are sorted alphabetically, and the values follow that order. For example,
     * abc_alert_dialog_button_bar_height (0x7f060011) comes after
     * abc_action_button_min_width_overflow_material (0x7f060010), because "al" sorts after "ac".
     */
    public static final int abc_alert_dialog_button_bar_height = 0x7f060011;
    public static final int abc_alert_dialog_button_dimen = 0x7f060012;
    public static final int abc_button_inset_horizontal_material = 0x7f060013;
    public static final int abc_button_inset_vertical_material = 0x7f060014;
    public static final int abc_button_padding_horizontal_material = 0x7f060015;
    public static final int abc_button_padding_vertical_material = 0x7f060016;
    public static final int abc_cascading_menus_min_smallest_width = 0x7f060017;
    public static final int abc_config_prefDialogWidth = 0x7f060018;
    public static final int abc_control_corner_material = 0x7f060019;
    public static final int abc_control_inset_material = 0x7f06001a;
    public static final int abc_control_padding_material = 0x7f06001b;
    public static final int abc_dialog_corner_radius_material = 0x7f06001c;
    public static final int abc_dialog_fixed_height_major = 0x7f06001d;
    public static final int abc_dialog_fixed_height_minor = 0x7f06001e;
    public static final int abc_dialog_fixed_width_major = 0x7f06001f;
    public static final int abc_dialog_fixed_width_minor = 0x7f060020;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f060021;
    public static final int abc_dialog_list_padding_top_no_title = 0x7f060022;
    public static final int abc_dialog_min_width_major = 0x7f060023;
    public static final int abc_dialog_min_width_minor = 0x7f060024;
    public static final int abc_dialog_padding_material = 0x7f060025;
    public static final int abc_dialog_padding_top_material = 0x7f060026;
    public static final int abc_dialog_title_divider_material = 0x7f060027;
    /**
     * The dark and light variants are separate identifiers, 0x7f060028 and 0x7f060029. A caller
     * choosing between them must pick the matching field itself, because the number gives no hint
     * of which variant it names.
     */
    public static final int abc_disabled_alpha_material_dark = 0x7f060028;
    public static final int abc_disabled_alpha_material_light = 0x7f060029;
    public static final int abc_dropdownitem_icon_width = 0x7f06002a;
    public static final int abc_dropdownitem_text_padding_left = 0x7f06002b;
    public static final int abc_dropdownitem_text_padding_right = 0x7f06002c;
    public static final int abc_edit_text_inset_bottom_material = 0x7f06002d;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f06002e;
    public static final int abc_edit_text_inset_top_material = 0x7f06002f;
    public static final int abc_floating_window_z = 0x7f060030;
    public static final int abc_list_item_height_large_material = 0x7f060031;
    public static final int abc_list_item_height_material = 0x7f060032;
    public static final int abc_list_item_height_small_material = 0x7f060033;
    public static final int abc_list_item_padding_horizontal_material = 0x7f060034;
    public static final int abc_panel_menu_list_width = 0x7f060035;
    public static final int abc_progress_bar_height_material = 0x7f060036;
    public static final int abc_search_view_preferred_height = 0x7f060037;
    public static final int abc_search_view_preferred_width = 0x7f060038;
    public static final int abc_seekbar_track_background_height_material = 0x7f060039;
    public static final int abc_seekbar_track_progress_height_material = 0x7f06003a;
    public static final int abc_select_dialog_padding_start_material = 0x7f06003b;
    public static final int abc_switch_padding = 0x7f06003c;
    /**
     * Text-size entries are read the same way as any other id here. Resources.getDimension returns
     * a float in pixels, while getDimensionPixelSize returns an int rounded for layout use.
     */
    public static final int abc_text_size_body_1_material = 0x7f06003d;
    public static final int abc_text_size_body_2_material = 0x7f06003e;
    public static final int abc_text_size_button_material = 0x7f06003f;
    public static final int abc_text_size_caption_material = 0x7f060040;
    public static final int abc_text_size_display_1_material = 0x7f060041;
    public static final int abc_text_size_display_2_material = 0x7f060042;
    public static final int abc_text_size_display_3_material = 0x7f060043;
    public static final int abc_text_size_display_4_material = 0x7f060044;
    public static final int abc_text_size_headline_material = 0x7f060045;
    public static final int abc_text_size_large_material = 0x7f060046;
    public static final int abc_text_size_medium_material = 0x7f060047;
    public static final int abc_text_size_menu_header_material = 0x7f060048;
    public static final int abc_text_size_menu_material = 0x7f060049;
    public static final int abc_text_size_small_material = 0x7f06004a;
    public static final int abc_text_size_subhead_material = 0x7f06004b;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f06004c;
    public static final int abc_text_size_title_material = 0x7f06004d;
    public static final int abc_text_size_title_material_toolbar = 0x7f06004e;
    /**
     * Entries without the abc_ prefix start here and continue the same ascending order:
     * action_bar_size is 0x7f06004f, right after abc_text_size_title_material_toolbar at
     * 0x7f06004e.
     */
    public static final int action_bar_size = 0x7f06004f;
    public static final int activity_horizontal_margin = 0x7f060050;
    public static final int activity_vertical_margin = 0x7f060051;
    public static final int appcompat_dialog_background_inset = 0x7f060052;
    /**
     * Mixed-case names sort into the same order as lowercase ones: "bonus..." falls between
     * "appcompat..." and "cardview...". Its value, 0x7f060054, sits above the previous 0x7f060052
     * and below the next 0x7f06005b.
     */
    public static final int bonusIconSizeForImageGallery = 0x7f060054;
    public static final int cardview_compat_inset_shadow = 0x7f06005b;
    public static final int cardview_default_elevation = 0x7f06005c;
    public static final int cardview_default_radius = 0x7f06005d;
    public static final int clock_face_margin_start = 0x7f06006d;
    public static final int compat_button_inset_horizontal_material = 0x7f0600a3;
    public static final int compat_button_inset_vertical_material = 0x7f0600a4;
    public static final int compat_button_padding_horizontal_material = 0x7f0600a5;
    public static final int compat_button_padding_vertical_material = 0x7f0600a6;
    public static final int compat_control_corner_material = 0x7f0600a7;
    public static final int compat_notification_large_icon_max_height = 0x7f0600a8;
    public static final int compat_notification_large_icon_max_width = 0x7f0600a9;
    /**
     * Every field is a constant expression and no two fields share a value, so any of them can
     * serve as a case label in a single switch without a duplicate-label compile error. For
     * example, cover_height is 0x7f0600aa and cover_width is 0x7f0600ab, one apart.
     */
    public static final int cover_height = 0x7f0600aa;
    public static final int cover_width = 0x7f0600ab;
    public static final int ctaButtonHeight = 0x7f0600ac;
    public static final int ctaButtonMarginTop = 0x7f0600ad;
    public static final int default_dimension = 0x7f0600af;
    /**
     * The design_ group runs in alphabetical order from design_appbar_elevation (0x7f0600b2) to
     * design_textinput_caption_translate_y (0x7f0600e0), and each step to the next name raises the
     * value by one.
     */
    public static final int design_appbar_elevation = 0x7f0600b2;
    public static final int design_bottom_navigation_active_item_max_width = 0x7f0600b3;
    public static final int design_bottom_navigation_active_item_min_width = 0x7f0600b4;
    public static final int design_bottom_navigation_active_text_size = 0x7f0600b5;
    public static final int design_bottom_navigation_elevation = 0x7f0600b6;
    public static final int design_bottom_navigation_height = 0x7f0600b7;
    public static final int design_bottom_navigation_icon_size = 0x7f0600b8;
    public static final int design_bottom_navigation_item_max_width = 0x7f0600b9;
    public static final int design_bottom_navigation_item_min_width = 0x7f0600ba;
    public static final int design_bottom_navigation_label_padding = 0x7f0600bb;
    public static final int design_bottom_navigation_margin = 0x7f0600bc;
    public static final int design_bottom_navigation_shadow_height = 0x7f0600bd;
    public static final int design_bottom_navigation_text_size = 0x7f0600be;
    public static final int design_bottom_sheet_elevation = 0x7f0600bf;
    public static final int design_bottom_sheet_modal_elevation = 0x7f0600c0;
    public static final int design_bottom_sheet_peek_height_min = 0x7f0600c1;
    public static final int design_fab_border_width = 0x7f0600c2;
    public static final int design_fab_elevation = 0x7f0600c3;
    public static final int design_fab_image_size = 0x7f0600c4;
    public static final int design_fab_size_mini = 0x7f0600c5;
    public static final int design_fab_size_normal = 0x7f0600c6;
    public static final int design_fab_translation_z_hovered_focused = 0x7f0600c7;
    public static final int design_fab_translation_z_pressed = 0x7f0600c8;
    public static final int design_navigation_elevation = 0x7f0600c9;
    public static final int design_navigation_icon_padding = 0x7f0600ca;
    public static final int design_navigation_icon_size = 0x7f0600cb;
    public static final int design_navigation_item_horizontal_padding = 0x7f0600cc;
    public static final int design_navigation_item_icon_padding = 0x7f0600cd;
    public static final int design_navigation_max_width = 0x7f0600ce;
    public static final int design_navigation_padding_bottom = 0x7f0600cf;
    public static final int design_navigation_separator_vertical_padding = 0x7f0600d0;
    public static final int design_snackbar_action_inline_max_width = 0x7f0600d1;
    public static final int design_snackbar_action_text_color_alpha = 0x7f0600d2;
    public static final int design_snackbar_background_corner_radius = 0x7f0600d3;
    public static final int design_snackbar_elevation = 0x7f0600d4;
    public static final int design_snackbar_extra_spacing_horizontal = 0x7f0600d5;
    public static final int design_snackbar_max_width = 0x7f0600d6;
    public static final int design_snackbar_min_width = 0x7f0600d7;
    public static final int design_snackbar_padding_horizontal = 0x7f0600d8;
    public static final int design_snackbar_padding_vertical = 0x7f0600d9;
    public static final int design_snackbar_padding_vertical_2lines = 0x7f0600da;
    public static final int design_snackbar_text_size = 0x7f0600db;
    public static final int design_tab_max_width = 0x7f0600dc;
    public static final int design_tab_scrollable_min_width = 0x7f0600dd;
    public static final int design_tab_text_size = 0x7f0600de;
    public static final int design_tab_text_size_2line = 0x7f0600df;
    public static final int design_textinput_caption_translate_y = 0x7f0600e0;
    /**
     * This field is distinct from abc_disabled_alpha_material_dark: 0x7f0600e2 against 0x7f060028.
     * Names that look alike never share an id here, so using one in place of the other reads a
     * different entry.
     */
    public static final int disabled_alpha_material_dark = 0x7f0600e2;
    public static final int disabled_alpha_material_light = 0x7f0600e3;
    public static final int fastscroll_default_thickness = 0x7f0600f9;
    public static final int fastscroll_margin = 0x7f0600fa;
    public static final int fastscroll_minimum_range = 0x7f0600fb;
    /**
     * The name is used as it stands. It sorts before highlight_alpha_material_colored because
     * "hei" comes before "hig", which matches the values 0x7f06010b and 0x7f06010c.
     */
    public static final int heightBalken = 0x7f06010b;
    public static final int highlight_alpha_material_colored = 0x7f06010c;
    public static final int highlight_alpha_material_dark = 0x7f06010d;
    public static final int highlight_alpha_material_light = 0x7f06010e;
    public static final int hint_alpha_material_dark = 0x7f06010f;
    public static final int hint_alpha_material_light = 0x7f060110;
    public static final int hint_pressed_alpha_material_dark = 0x7f060111;
    public static final int hint_pressed_alpha_material_light = 0x7f060112;
    /**
     * Camel-case names such as this one sort by their leading letters like all the others: "ico"
     * comes before "ite", so this field (0x7f060128) precedes
     * item_touch_helper_max_drag_scroll_per_frame (0x7f060129).
     */
    public static final int iconSizeForExpertList = 0x7f060128;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f060129;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f06012a;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f06012b;
    /**
     * The name is used as it stands. "marg" sorts before "mate" because 'r' comes before 't',
     * which is consistent with 0x7f06012f being lower than the 0x7f060130 of
     * material_clock_display_padding.
     */
    public static final int marginPreisBerater = 0x7f06012f;
    public static final int material_clock_display_padding = 0x7f060130;
    public static final int material_clock_face_margin_top = 0x7f060131;
    public static final int material_clock_hand_center_dot_radius = 0x7f060132;
    public static final int material_clock_hand_padding = 0x7f060133;
    public static final int material_clock_hand_stroke_width = 0x7f060134;
    public static final int material_clock_number_text_size = 0x7f060135;
    public static final int material_clock_period_toggle_height = 0x7f060136;
    public static final int material_clock_period_toggle_margin_left = 0x7f060137;
    public static final int material_clock_period_toggle_width = 0x7f060138;
    public static final int material_clock_size = 0x7f060139;
    public static final int material_cursor_inset_bottom = 0x7f06013a;
    public static final int material_cursor_inset_top = 0x7f06013b;
    public static final int material_cursor_width = 0x7f06013c;
    /**
     * The material_emphasis_ values, like the alpha-named fields above, are still only
     * identifiers. Any fraction they describe lives in the resource itself, and the caller gets it
     * only through a lookup.
     */
    public static final int material_emphasis_disabled = 0x7f06016a;
    public static final int material_emphasis_high_type = 0x7f06016b;
    public static final int material_emphasis_medium = 0x7f06016c;
    public static final int material_filled_edittext_font_1_3_padding_bottom = 0x7f06016d;
    public static final int material_filled_edittext_font_1_3_padding_top = 0x7f06016e;
    public static final int material_filled_edittext_font_2_0_padding_bottom = 0x7f06016f;
    public static final int material_filled_edittext_font_2_0_padding_top = 0x7f060170;
    public static final int material_font_1_3_box_collapsed_padding_top = 0x7f060171;
    public static final int material_font_2_0_box_collapsed_padding_top = 0x7f060172;
    public static final int material_helper_text_default_padding_top = 0x7f060173;
    public static final int material_helper_text_font_1_3_padding_horizontal = 0x7f060174;
    public static final int material_helper_text_font_1_3_padding_top = 0x7f060175;
    public static final int material_input_text_to_prefix_suffix_padding = 0x7f060176;
    public static final int material_text_view_test_line_height = 0x7f06017f;
    public static final int material_text_view_test_line_height_override = 0x7f060180;
    public static final int material_timepicker_dialog_buttons_margin_top = 0x7f060181;
    /**
     * mediumSpace and middleSpace differ by a few letters but hold different ids, 0x7f06019f and
     * 0x7f0601a4. Java names are case- and spelling-sensitive, so each field must be spelled
     * exactly as declared.
     */
    public static final int mediumSpace = 0x7f06019f;
    public static final int middleSpace = 0x7f0601a4;
    /**
     * The mtrl_ block is the longest run in the list. It rises by one per field from 0x7f0601a6
     * through mtrl_transition_shared_axis_slide_distance at 0x7f06025c, which puts the whole block
     * strictly between the middleSpace and notification_ values.
     */
    public static final int mtrl_alert_dialog_background_inset_bottom = 0x7f0601a6;
    public static final int mtrl_alert_dialog_background_inset_end = 0x7f0601a7;
    public static final int mtrl_alert_dialog_background_inset_start = 0x7f0601a8;
    public static final int mtrl_alert_dialog_background_inset_top = 0x7f0601a9;
    public static final int mtrl_alert_dialog_picker_background_inset = 0x7f0601aa;
    public static final int mtrl_badge_horizontal_edge_offset = 0x7f0601ab;
    public static final int mtrl_badge_long_text_horizontal_padding = 0x7f0601ac;
    public static final int mtrl_badge_radius = 0x7f0601ad;
    public static final int mtrl_badge_text_horizontal_edge_offset = 0x7f0601ae;
    public static final int mtrl_badge_text_size = 0x7f0601af;
    public static final int mtrl_badge_toolbar_action_menu_item_horizontal_offset = 0x7f0601b0;
    public static final int mtrl_badge_toolbar_action_menu_item_vertical_offset = 0x7f0601b1;
    public static final int mtrl_badge_with_text_radius = 0x7f0601b2;
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f0601b3;
    public static final int mtrl_bottomappbar_fab_bottom_margin = 0x7f0601b4;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f0601b5;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f0601b6;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f0601b7;
    public static final int mtrl_bottomappbar_height = 0x7f0601b8;
    public static final int mtrl_btn_corner_radius = 0x7f0601b9;
    public static final int mtrl_btn_dialog_btn_min_width = 0x7f0601ba;
    public static final int mtrl_btn_disabled_elevation = 0x7f0601bb;
    public static final int mtrl_btn_disabled_z = 0x7f0601bc;
    public static final int mtrl_btn_elevation = 0x7f0601bd;
    public static final int mtrl_btn_focused_z = 0x7f0601be;
    public static final int mtrl_btn_hovered_z = 0x7f0601bf;
    public static final int mtrl_btn_icon_btn_padding_left = 0x7f0601c0;
    public static final int mtrl_btn_icon_padding = 0x7f0601c1;
    public static final int mtrl_btn_inset = 0x7f0601c2;
    /**
     * Letter-spacing is held as an identifier like the others. Whether it resolves to a pixel size
     * or a plain number depends on the resource it names, not on this int.
     */
    public static final int mtrl_btn_letter_spacing = 0x7f0601c3;
    public static final int mtrl_btn_padding_bottom = 0x7f0601c4;
    public static final int mtrl_btn_padding_left = 0x7f0601c5;
    public static final int mtrl_btn_padding_right = 0x7f0601c6;
    public static final int mtrl_btn_padding_top = 0x7f0601c7;
    public static final int mtrl_btn_pressed_z = 0x7f0601c8;
    public static final int mtrl_btn_snackbar_margin_horizontal = 0x7f0601c9;
    public static final int mtrl_btn_stroke_size = 0x7f0601ca;
    public static final int mtrl_btn_text_btn_icon_padding = 0x7f0601cb;
    public static final int mtrl_btn_text_btn_padding_left = 0x7f0601cc;
    public static final int mtrl_btn_text_btn_padding_right = 0x7f0601cd;
    public static final int mtrl_btn_text_size = 0x7f0601ce;
    public static final int mtrl_btn_z = 0x7f0601cf;
    public static final int mtrl_calendar_action_confirm_button_min_width = 0x7f0601d0;
    public static final int mtrl_calendar_action_height = 0x7f0601d1;
    public static final int mtrl_calendar_action_padding = 0x7f0601d2;
    public static final int mtrl_calendar_bottom_padding = 0x7f0601d3;
    public static final int mtrl_calendar_content_padding = 0x7f0601d4;
    public static final int mtrl_calendar_day_corner = 0x7f0601d5;
    public static final int mtrl_calendar_day_height = 0x7f0601d6;
    public static final int mtrl_calendar_day_horizontal_padding = 0x7f0601d7;
    public static final int mtrl_calendar_day_today_stroke = 0x7f0601d8;
    public static final int mtrl_calendar_day_vertical_padding = 0x7f0601d9;
    public static final int mtrl_calendar_day_width = 0x7f0601da;
    public static final int mtrl_calendar_days_of_week_height = 0x7f0601db;
    public static final int mtrl_calendar_dialog_background_inset = 0x7f0601dc;
    public static final int mtrl_calendar_header_content_padding = 0x7f0601dd;
    public static final int mtrl_calendar_header_content_padding_fullscreen = 0x7f0601de;
    public static final int mtrl_calendar_header_divider_thickness = 0x7f0601df;
    public static final int mtrl_calendar_header_height = 0x7f0601e0;
    public static final int mtrl_calendar_header_height_fullscreen = 0x7f0601e1;
    public static final int mtrl_calendar_header_selection_line_height = 0x7f0601e2;
    public static final int mtrl_calendar_header_text_padding = 0x7f0601e3;
    public static final int mtrl_calendar_header_toggle_margin_bottom = 0x7f0601e4;
    public static final int mtrl_calendar_header_toggle_margin_top = 0x7f0601e5;
    public static final int mtrl_calendar_landscape_header_width = 0x7f0601e6;
    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7f0601e7;
    public static final int mtrl_calendar_month_horizontal_padding = 0x7f0601e8;
    public static final int mtrl_calendar_month_vertical_padding = 0x7f0601e9;
    public static final int mtrl_calendar_navigation_bottom_padding = 0x7f0601ea;
    public static final int mtrl_calendar_navigation_height = 0x7f0601eb;
    public static final int mtrl_calendar_navigation_top_padding = 0x7f0601ec;
    public static final int mtrl_calendar_pre_l_text_clip_padding = 0x7f0601ed;
    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7f0601ee;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 0x7f0601ef;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7f0601f0;
    public static final int mtrl_calendar_selection_text_baseline_to_top = 0x7f0601f1;
    public static final int mtrl_calendar_text_input_padding_top = 0x7f0601f2;
    public static final int mtrl_calendar_title_baseline_to_top = 0x7f0601f3;
    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7f0601f4;
    public static final int mtrl_calendar_year_corner = 0x7f0601f5;
    public static final int mtrl_calendar_year_height = 0x7f0601f6;
    public static final int mtrl_calendar_year_horizontal_padding = 0x7f0601f7;
    public static final int mtrl_calendar_year_vertical_padding = 0x7f0601f8;
    public static final int mtrl_calendar_year_width = 0x7f0601f9;
    public static final int mtrl_card_checked_icon_margin = 0x7f0601fa;
    public static final int mtrl_card_checked_icon_size = 0x7f0601fb;
    public static final int mtrl_card_corner_radius = 0x7f0601fc;
    public static final int mtrl_card_dragged_z = 0x7f0601fd;
    public static final int mtrl_card_elevation = 0x7f0601fe;
    public static final int mtrl_card_spacing = 0x7f0601ff;
    public static final int mtrl_chip_pressed_translation_z = 0x7f060200;
    public static final int mtrl_chip_text_size = 0x7f060201;
    public static final int mtrl_edittext_rectangle_top_offset = 0x7f060202;
    public static final int mtrl_exposed_dropdown_menu_popup_elevation = 0x7f060203;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7f060204;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7f060205;
    public static final int mtrl_extended_fab_bottom_padding = 0x7f060206;
    public static final int mtrl_extended_fab_corner_radius = 0x7f060207;
    public static final int mtrl_extended_fab_disabled_elevation = 0x7f060208;
    public static final int mtrl_extended_fab_disabled_translation_z = 0x7f060209;
    public static final int mtrl_extended_fab_elevation = 0x7f06020a;
    public static final int mtrl_extended_fab_end_padding = 0x7f06020b;
    public static final int mtrl_extended_fab_end_padding_icon = 0x7f06020c;
    public static final int mtrl_extended_fab_icon_size = 0x7f06020d;
    public static final int mtrl_extended_fab_icon_text_spacing = 0x7f06020e;
    public static final int mtrl_extended_fab_min_height = 0x7f06020f;
    public static final int mtrl_extended_fab_min_width = 0x7f060210;
    public static final int mtrl_extended_fab_start_padding = 0x7f060211;
    public static final int mtrl_extended_fab_start_padding_icon = 0x7f060212;
    public static final int mtrl_extended_fab_top_padding = 0x7f060213;
    public static final int mtrl_extended_fab_translation_z_base = 0x7f060214;
    public static final int mtrl_extended_fab_translation_z_hovered_focused = 0x7f060215;
    public static final int mtrl_extended_fab_translation_z_pressed = 0x7f060216;
    public static final int mtrl_fab_elevation = 0x7f060217;
    public static final int mtrl_fab_min_touch_target = 0x7f060218;
    public static final int mtrl_fab_translation_z_hovered_focused = 0x7f060219;
    public static final int mtrl_fab_translation_z_pressed = 0x7f06021a;
    /**
     * Every ripple alpha entry has its own id, so a caller handling the default, focused, hovered
     * and pressed states needs four separate lookups, one per state.
     */
    public static final int mtrl_high_ripple_default_alpha = 0x7f06021b;
    public static final int mtrl_high_ripple_focused_alpha = 0x7f06021c;
    public static final int mtrl_high_ripple_hovered_alpha = 0x7f06021d;
    public static final int mtrl_high_ripple_pressed_alpha = 0x7f06021e;
    public static final int mtrl_large_touch_target = 0x7f06021f;
    public static final int mtrl_low_ripple_default_alpha = 0x7f060220;
    public static final int mtrl_low_ripple_focused_alpha = 0x7f060221;
    public static final int mtrl_low_ripple_hovered_alpha = 0x7f060222;
    public static final int mtrl_low_ripple_pressed_alpha = 0x7f060223;
    public static final int mtrl_min_touch_target_size = 0x7f060224;
    public static final int mtrl_navigation_elevation = 0x7f060225;
    public static final int mtrl_navigation_item_horizontal_padding = 0x7f060226;
    public static final int mtrl_navigation_item_icon_padding = 0x7f060227;
    public static final int mtrl_navigation_item_icon_size = 0x7f060228;
    public static final int mtrl_navigation_item_shape_horizontal_margin = 0x7f060229;
    public static final int mtrl_navigation_item_shape_vertical_margin = 0x7f06022a;
    public static final int mtrl_progress_circular_inset = 0x7f06022b;
    public static final int mtrl_progress_circular_inset_extra_small = 0x7f06022c;
    public static final int mtrl_progress_circular_inset_medium = 0x7f06022d;
    public static final int mtrl_progress_circular_inset_small = 0x7f06022e;
    public static final int mtrl_progress_circular_radius = 0x7f06022f;
    public static final int mtrl_progress_circular_size = 0x7f060230;
    public static final int mtrl_progress_circular_size_extra_small = 0x7f060231;
    public static final int mtrl_progress_circular_size_medium = 0x7f060232;
    public static final int mtrl_progress_circular_size_small = 0x7f060233;
    public static final int mtrl_progress_circular_track_thickness_extra_small = 0x7f060234;
    public static final int mtrl_progress_circular_track_thickness_medium = 0x7f060235;
    public static final int mtrl_progress_circular_track_thickness_small = 0x7f060236;
    public static final int mtrl_progress_indicator_full_rounded_corner_radius = 0x7f060237;
    public static final int mtrl_progress_track_thickness = 0x7f060238;
    public static final int mtrl_shape_corner_size_large_component = 0x7f060239;
    public static final int mtrl_shape_corner_size_medium_component = 0x7f06023a;
    public static final int mtrl_shape_corner_size_small_component = 0x7f06023b;
    public static final int mtrl_slider_halo_radius = 0x7f06023c;
    public static final int mtrl_slider_label_padding = 0x7f06023d;
    public static final int mtrl_slider_label_radius = 0x7f06023e;
    public static final int mtrl_slider_label_square_side = 0x7f06023f;
    public static final int mtrl_slider_thumb_elevation = 0x7f060240;
    public static final int mtrl_slider_thumb_radius = 0x7f060241;
    public static final int mtrl_slider_track_height = 0x7f060242;
    public static final int mtrl_slider_track_side_padding = 0x7f060243;
    public static final int mtrl_slider_track_top = 0x7f060244;
    public static final int mtrl_slider_widget_height = 0x7f060245;
    public static final int mtrl_snackbar_action_text_color_alpha = 0x7f060246;
    public static final int mtrl_snackbar_background_corner_radius = 0x7f060247;
    public static final int mtrl_snackbar_background_overlay_color_alpha = 0x7f060248;
    public static final int mtrl_snackbar_margin = 0x7f060249;
    public static final int mtrl_snackbar_message_margin_horizontal = 0x7f06024a;
    public static final int mtrl_snackbar_padding_horizontal = 0x7f06024b;
    public static final int mtrl_switch_thumb_elevation = 0x7f06024c;
    public static final int mtrl_textinput_box_corner_radius_medium = 0x7f06024d;
    public static final int mtrl_textinput_box_corner_radius_small = 0x7f06024e;
    public static final int mtrl_textinput_box_label_cutout_padding = 0x7f06024f;
    public static final int mtrl_textinput_box_stroke_width_default = 0x7f060250;
    public static final int mtrl_textinput_box_stroke_width_focused = 0x7f060251;
    public static final int mtrl_textinput_counter_margin_start = 0x7f060252;
    public static final int mtrl_textinput_end_icon_margin_start = 0x7f060253;
    public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f060254;
    public static final int mtrl_textinput_start_icon_margin_end = 0x7f060255;
    public static final int mtrl_toolbar_default_height = 0x7f060256;
    public static final int mtrl_tooltip_arrowSize = 0x7f060257;
    public static final int mtrl_tooltip_cornerSize = 0x7f060258;
    public static final int mtrl_tooltip_minHeight = 0x7f060259;
    public static final int mtrl_tooltip_minWidth = 0x7f06025a;
    public static final int mtrl_tooltip_padding = 0x7f06025b;
    public static final int mtrl_transition_shared_axis_slide_distance = 0x7f06025c;
    /**
     * The notification_ entries rise by one from 0x7f060265 to 0x7f060273, which keeps the
     * ascending order after the mtrl_ block ends at 0x7f06025c.
     */
    public static final int notification_action_icon_size = 0x7f060265;
    public static final int notification_action_text_size = 0x7f060266;
    public static final int notification_big_circle_margin = 0x7f060267;
    public static final int notification_content_margin_start = 0x7f060268;
    public static final int notification_large_icon_height = 0x7f060269;
    public static final int notification_large_icon_width = 0x7f06026a;
    public static final int notification_main_column_padding_top = 0x7f06026b;
    public static final int notification_media_narrow_margin = 0x7f06026c;
    public static final int notification_right_icon_size = 0x7f06026d;
    public static final int notification_right_side_padding_top = 0x7f06026e;
    public static final int notification_small_icon_background_padding = 0x7f06026f;
    public static final int notification_small_icon_size_as_large = 0x7f060270;
    public static final int notification_subtext_size = 0x7f060271;
    public static final int notification_top_pad = 0x7f060272;
    public static final int notification_top_pad_large_text = 0x7f060273;
    /**
     * Every value begins with 0x7f, so it is positive as a signed int and never zero. A test such
     * as id != 0 or id > 0 therefore holds for every field in this class.
     */
    public static final int outsideSpace = 0x7f06027e;
    public static final int pictureWidth = 0x7f060281;
    /**
     * pictureWidth and pictureheight differ in capitalisation as well as in the word. Both are
     * referenced exactly as declared, with ids 0x7f060281 and 0x7f060282.
     */
    public static final int pictureheight = 0x7f060282;
    public static final int row_ratings_layout_height = 0x7f0602a6;
    public static final int row_ratings_stars_height = 0x7f0602a7;
    public static final int row_ratings_stars_width = 0x7f0602a8;
    public static final int smallMargin = 0x7f0602ad;
    public static final int smallSpace = 0x7f0602ae;
    /**
     * The digits in space_10 and space_15 are part of the identifier only, and no code here reads
     * them. The fields hold 0x7f0602af and 0x7f0602b0, and the actual spacing comes from the
     * resource lookup.
     */
    public static final int space_10 = 0x7f0602af;
    public static final int space_15 = 0x7f0602b0;
    public static final int subtitle_corner_radius = 0x7f0602b4;
    public static final int subtitle_outline_width = 0x7f0602b5;
    public static final int subtitle_shadow_offset = 0x7f0602b6;
    public static final int subtitle_shadow_radius = 0x7f0602b7;
    /**
     * This entry is declared and read in the same way as every other field; it follows
     * subtitle_shadow_radius (0x7f0602b7) with 0x7f0602b8.
     */
    public static final int test_mtrl_calendar_day_cornerSize = 0x7f0602b8;
    public static final int textFieldPadding = 0x7f0602bd;
    /**
     * The text-size fields keep alphabetical order among themselves: Huge, MainText, Medium,
     * Price, Title, with values rising from 0x7f0602c2 to 0x7f0602cc.
     */
    public static final int textSizeHuge = 0x7f0602c2;
    public static final int textSizeMainText = 0x7f0602c3;
    public static final int textSizeMedium = 0x7f0602c5;
    public static final int textSizePrice = 0x7f0602c7;
    public static final int textSizeTitle = 0x7f0602cc;
    /**
     * The tooltip_ entries rise by one from 0x7f0602db to 0x7f0602e2. The touch and non-touch y
     * offsets are separate ids, so the caller chooses which one to resolve.
     */
    public static final int tooltip_corner_radius = 0x7f0602db;
    public static final int tooltip_horizontal_padding = 0x7f0602dc;
    public static final int tooltip_margin = 0x7f0602dd;
    public static final int tooltip_precise_anchor_extra_offset = 0x7f0602de;
    public static final int tooltip_precise_anchor_threshold = 0x7f0602df;
    public static final int tooltip_vertical_padding = 0x7f0602e0;
    public static final int tooltip_y_offset_non_touch = 0x7f0602e1;
    public static final int tooltip_y_offset_touch = 0x7f0602e2;
    /**
     * This is the last field and holds the largest value in the class, 0x7f0602e7, which is
     * consistent with the whole list being in ascending order.
     */
    public static final int tutorialTextSize = 0x7f0602e7;

    /**
     * The empty private constructor means no instance can be created from outside. Because the
     * class is final, no subclass can call it either, so all access goes through the static
     * fields.
     */
    private R$dimen() {
    }
}
