/*
 * Maps each dimension name to a fixed int key; the class holds no methods and no state besides
 * these constants. Each value is a number above two billion rather than the size the name
 * mentions, so it is a key to look up, not a length to use directly. The keys from 2131165211 to
 * 2131165383 rise in the character-code order of the names, with a lower group from 2131165184 to
 * 2131165210 set apart, while the file lists the fields in its own order. Every field is a static
 * final literal, so Java copies the number into classes that read it when they are compiled.
 */
package com.telbefen.yaoxiansheng;

/**
 * The dollar sign is a plain identifier character, so source code must write R$dimen. Without a
 * declared constructor Java adds a public no-argument one, but instances carry nothing.
 */
public final class R$dimen {
    /**
     * .space 2 dp..........................
     */
    public static final int dp_2 = 2131165274;
    /**
     * .space 5 dp
     */
    public static final int dp_5 = 2131165291;
    /**
     * spacing_8 is 2131165371, far from spacing_12 (2131165351). As text, "spacing_8" sorts after
     * "spacing_60", so it lands near the end of the spacing run.
     */
    public static final int spacing_8 = 2131165371;
    /**
     * .space 10 dp.
     */
    public static final int dp_10 = 2131165268;
    /**
     * .space 12 dp
     */
    public static final int dp_12 = 2131165271;
    /**
     * spacing_16 (2131165356) falls between spacing_150 and spacing_160 because the suffixes
     * compare character by character.
     */
    public static final int spacing_16 = 2131165356;
    /**
     * .space 20 dp
     */
    public static final int dp_20 = 2131165275;
    /**
     * title_view_padding_top (2131165208) belongs to the lower group, outside the name-ordered
     * run, next to navigation_padding_top_default at 2131165209.
     */
    public static final int title_view_padding_top = 2131165208;
    /**
     * spacing_36 is 2131165368, placed between spacing_350 and spacing_50 by text order.
     */
    public static final int spacing_36 = 2131165368;
    /**
     * .space 60 dp
     */
    public static final int dp_60 = 2131165293;

    /**
     * .number of sp 8  .......
     */
    public static final int font_size_8 = 2131165322;
    /**
     * .number of sp 11  .....................
     */
    public static final int font_size_11 = 2131165307;
    /**
     * .number of sp 12
     */
    public static final int font_size_12 = 2131165308;
    /**
     * .number of sp 13   .....................
     */
    public static final int font_size_13 = 2131165309;
    /**
     * .number of sp 14   .....................
     */
    public static final int font_size_14 = 2131165310;
    /**
     * .number of sp 15  .......
     */
    public static final int font_size_15 = 2131165311;
    /**
     * number of sp 16
     */
    public static final int font_size_16 = 2131165312;
    /**
     * .number of sp 17
     */
    public static final int font_size_17 = 2131165313;

    /**
     * The named font sizes big, default, mini and small take 2131165323 to 2131165326, after
     * font_size_8 (2131165322), which in turn follows font_size_60 (2131165321).
     */
    public static final int font_size_big = 2131165323;

    public static final int font_size_default = 2131165324;

    public static final int font_size_small = 2131165326;

    /**
     * font_size_25, 30 and 48 are 2131165316, 2131165317 and 2131165320. The gaps hold
     * font_size_35 and font_size_40, which are declared further down.
     */
    public static final int font_size_25 = 2131165316;
    public static final int font_size_30 = 2131165317;
    public static final int font_size_48 = 2131165320;
    /**
     * . ui unit size 66 dp ......
     */
    public static final int dp_66 = 2131165295;
    /**
     * .ui unit size 65 dp ...............................
     */
    public static final int dp_65 = 2131165294;
    /**
     * .ui unit size 81 dp ................
     */
    public static final int dp_81 = 2131165299;

    /**
     * .ui unit size 50 dp ...
     */
    public static final int dp_50 = 2131165292;
    /**
     * .ui unit size 35 dp .......
     */
    public static final int dp_35 = 2131165287;
    /**
     * .ui unit size 30 dp ....
     */
    public static final int dp_30 = 2131165281;
    /**
     * .ui unit size 25 dp  ...
     */
    public static final int dp_25 = 2131165276;

    /**
     * dp_13 and dp_15 take 2131165272 and 2131165273, between dp_12 and dp_2 in name order.
     */
    public static final int dp_13 = 2131165272;
    public static final int dp_15 = 2131165273;

    /**
     * abc_action_bar_content_inset_material (2131165196) is in the lower group, so it does not sit
     * next to the other abc_action_bar keys, which start at 2131165211.
     */
    public static final int abc_action_bar_content_inset_material = 2131165196;
    public static final int abc_action_bar_default_height_material = 2131165185;
    public static final int abc_action_bar_default_padding_material = 2131165186;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165211;
    public static final int abc_action_bar_navigation_padding_start_material = 2131165197;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165198;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165212;
    public static final int abc_action_bar_progress_bar_size = 2131165187;
    public static final int abc_action_bar_stacked_max_height = 2131165213;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165214;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165215;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165216;
    public static final int abc_action_button_min_height_material = 2131165217;
    public static final int abc_action_button_min_width_material = 2131165218;
    public static final int abc_action_button_min_width_overflow_material = 2131165219;
    /**
     * abc_alert_dialog_button_bar_height holds 2131165184, the lowest key in the class, even
     * though it appears in the middle of the file.
     */
    public static final int abc_alert_dialog_button_bar_height = 2131165184;
    public static final int abc_button_inset_horizontal_material = 2131165220;
    public static final int abc_button_inset_vertical_material = 2131165221;
    public static final int abc_button_padding_horizontal_material = 2131165222;
    public static final int abc_button_padding_vertical_material = 2131165223;
    /**
     * abc_config_prefDialogWidth (2131165190) and abc_search_view_text_min_width (2131165191) also
     * belong to the lower group. The capital D is part of the identifier.
     */
    public static final int abc_config_prefDialogWidth = 2131165190;
    public static final int abc_control_corner_material = 2131165224;
    public static final int abc_control_inset_material = 2131165225;
    public static final int abc_control_padding_material = 2131165226;
    public static final int abc_dialog_list_padding_vertical_material = 2131165227;
    public static final int abc_dialog_min_width_major = 2131165228;
    public static final int abc_dialog_min_width_minor = 2131165229;
    public static final int abc_dialog_padding_material = 2131165230;
    public static final int abc_dialog_padding_top_material = 2131165231;
    public static final int abc_disabled_alpha_material_dark = 2131165232;
    public static final int abc_disabled_alpha_material_light = 2131165233;
    public static final int abc_dropdownitem_icon_width = 2131165234;
    public static final int abc_dropdownitem_text_padding_left = 2131165235;
    public static final int abc_dropdownitem_text_padding_right = 2131165236;
    public static final int abc_edit_text_inset_bottom_material = 2131165237;
    public static final int abc_edit_text_inset_horizontal_material = 2131165238;
    public static final int abc_edit_text_inset_top_material = 2131165239;
    public static final int abc_floating_window_z = 2131165240;
    public static final int abc_list_item_padding_horizontal_material = 2131165241;
    public static final int abc_panel_menu_list_width = 2131165242;
    public static final int abc_search_view_preferred_width = 2131165243;
    public static final int abc_search_view_text_min_width = 2131165191;
    public static final int abc_switch_padding = 2131165206;
    public static final int abc_text_size_body_1_material = 2131165244;
    public static final int abc_text_size_body_2_material = 2131165245;
    public static final int abc_text_size_button_material = 2131165246;
    public static final int abc_text_size_caption_material = 2131165247;
    public static final int abc_text_size_display_1_material = 2131165248;
    public static final int abc_text_size_display_2_material = 2131165249;
    public static final int abc_text_size_display_3_material = 2131165250;
    public static final int abc_text_size_display_4_material = 2131165251;
    public static final int abc_text_size_headline_material = 2131165252;
    public static final int abc_text_size_large_material = 2131165253;
    public static final int abc_text_size_medium_material = 2131165254;
    public static final int abc_text_size_menu_material = 2131165255;
    public static final int abc_text_size_small_material = 2131165256;
    public static final int abc_text_size_subhead_material = 2131165257;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165188;
    public static final int abc_text_size_title_material = 2131165258;
    public static final int abc_text_size_title_material_toolbar = 2131165189;
    /**
     * activity_horizontal_margin (2131165210) closes the lower group, while
     * activity_vertical_margin (2131165259) sits in the ordered run, so the two are not adjacent.
     */
    public static final int activity_horizontal_margin = 2131165210;
    public static final int activity_vertical_margin = 2131165259;
    public static final int alert_width = 2131165260;
    public static final int appbar_elevation = 2131165261;
    public static final int common_circle_width = 2131165262;
    public static final int coupon_card_margin = 2131165207;
    /**
     * The four dialog_fixed keys take 2131165192 to 2131165195 in the lower group.
     */
    public static final int dialog_fixed_height_major = 2131165192;
    public static final int dialog_fixed_height_minor = 2131165193;
    public static final int dialog_fixed_width_major = 2131165194;
    public static final int dialog_fixed_width_minor = 2131165195;
    public static final int dialog_item_height = 2131165263;
    public static final int dialogplus_default_center_margin = 2131165264;
    public static final int disabled_alpha_material_dark = 2131165265;
    public static final int disabled_alpha_material_light = 2131165266;
    /**
     * dp_1 starts the dp run at 2131165267. Text order then gives dp_10, dp_100, dp_110 and dp_12
     * the numbers 2131165268 to 2131165271.
     */
    public static final int dp_1 = 2131165267;
    public static final int dp_100 = 2131165269;
    public static final int dp_110 = 2131165270;
    public static final int dp_250 = 2131165277;
    public static final int dp_26 = 2131165278;
    public static final int dp_28 = 2131165279;
    public static final int dp_29 = 2131165280;
    public static final int dp_300 = 2131165282;
    public static final int dp_31 = 2131165283;
    public static final int dp_320 = 2131165284;
    public static final int dp_325 = 2131165285;
    public static final int dp_330 = 2131165286;
    public static final int dp_40 = 2131165288;
    public static final int dp_44 = 2131165289;
    public static final int dp_45 = 2131165290;
    /**
     * dp_7 is 2131165296, between dp_66 and dp_73, because the suffixes are compared as text.
     */
    public static final int dp_7 = 2131165296;
    public static final int dp_73 = 2131165297;
    public static final int dp_80 = 2131165298;
    public static final int dp_89 = 2131165300;
    /**
     * The six fab keys run from 2131165301 to 2131165306, directly before the font_size keys begin
     * at 2131165307.
     */
    public static final int fab_border_width = 2131165301;
    public static final int fab_content_size = 2131165302;
    public static final int fab_elevation = 2131165303;
    public static final int fab_size_mini = 2131165304;
    public static final int fab_size_normal = 2131165305;
    public static final int fab_translation_z_pressed = 2131165306;
    /**
     * font_size_20 (2131165314) and font_size_24 (2131165315) follow font_size_17 (2131165313).
     */
    public static final int font_size_20 = 2131165314;
    public static final int font_size_24 = 2131165315;
    public static final int font_size_35 = 2131165318;
    public static final int font_size_40 = 2131165319;
    public static final int font_size_60 = 2131165321;
    /**
     * font_size_mini is 2131165325, between font_size_default and font_size_small.
     */
    public static final int font_size_mini = 2131165325;
    public static final int login_logo_height = 2131165327;
    public static final int login_logo_side_margin = 2131165328;
    public static final int login_logo_top_margin = 2131165329;
    public static final int login_logo_width = 2131165330;
    public static final int navigation_elevation = 2131165331;
    public static final int navigation_icon_padding = 2131165332;
    public static final int navigation_icon_size = 2131165333;
    public static final int navigation_max_width = 2131165334;
    public static final int navigation_padding_bottom = 2131165335;
    /**
     * navigation_padding_top_default (2131165209) is in the lower group, apart from the other
     * navigation keys at 2131165331 to 2131165336.
     */
    public static final int navigation_padding_top_default = 2131165209;
    public static final int navigation_separator_vertical_padding = 2131165336;
    public static final int notification_large_icon_height = 2131165337;
    public static final int notification_large_icon_width = 2131165338;
    public static final int notification_subtext_size = 2131165339;
    public static final int pickerview_textsize = 2131165340;
    public static final int portrait_default_side = 2131165341;
    public static final int portrait_meal_side = 2131165342;
    public static final int portrait_show_side = 2131165343;
    public static final int progress_circle_radius = 2131165344;
    /**
     * These snackbar keys, 2131165199 to 2131165204, are in the lower group. The remaining
     * snackbar keys sit at 2131165345 to 2131165348.
     */
    public static final int snackbar_action_inline_max_width = 2131165199;
    public static final int snackbar_background_corner_radius = 2131165200;
    public static final int snackbar_elevation = 2131165345;
    public static final int snackbar_extra_spacing_horizontal = 2131165201;
    public static final int snackbar_max_width = 2131165202;
    public static final int snackbar_min_width = 2131165203;
    public static final int snackbar_padding_horizontal = 2131165346;
    public static final int snackbar_padding_vertical = 2131165347;
    public static final int snackbar_padding_vertical_2lines = 2131165204;
    public static final int snackbar_text_size = 2131165348;
    /**
     * spacing_100 starts the spacing run at 2131165349, which continues through spacing_thirteen
     * at 2131165379.
     */
    public static final int spacing_100 = 2131165349;
    public static final int spacing_110 = 2131165350;
    public static final int spacing_12 = 2131165351;
    public static final int spacing_120 = 2131165352;
    public static final int spacing_130 = 2131165353;
    public static final int spacing_140 = 2131165354;
    public static final int spacing_150 = 2131165355;
    public static final int spacing_160 = 2131165357;
    public static final int spacing_165 = 2131165358;
    public static final int spacing_18 = 2131165359;
    public static final int spacing_180 = 2131165360;
    public static final int spacing_185 = 2131165361;
    public static final int spacing_190 = 2131165362;
    public static final int spacing_200 = 2131165363;
    public static final int spacing_215 = 2131165364;
    public static final int spacing_220 = 2131165365;
    public static final int spacing_25 = 2131165366;
    public static final int spacing_350 = 2131165367;
    public static final int spacing_50 = 2131165369;
    public static final int spacing_60 = 2131165370;
    public static final int spacing_big = 2131165372;
    public static final int spacing_big_more = 2131165373;
    public static final int spacing_default = 2131165374;
    public static final int spacing_middle = 2131165375;
    public static final int spacing_mini = 2131165376;
    public static final int spacing_more_big = 2131165377;
    public static final int spacing_small = 2131165378;
    /**
     * spacing_thirteen (2131165379) sorts after spacing_small, since the letter t follows s.
     */
    public static final int spacing_thirteen = 2131165379;
    public static final int tab_max_width = 2131165380;
    /**
     * tab_min_width (2131165205) is in the lower group, while tab_max_width is 2131165380. The min
     * and max keys are not neighbours.
     */
    public static final int tab_min_width = 2131165205;
    public static final int update_scroll_height = 2131165381;
    public static final int update_scroll_width = 2131165382;
    /**
     * view_face_height holds 2131165383, the highest key in the class.
     */
    public static final int view_face_height = 2131165383;
}
