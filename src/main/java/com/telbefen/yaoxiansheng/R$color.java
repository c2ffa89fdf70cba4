/*
 * Maps each color name to a fixed int key; the class holds no methods and no state beyond these
 * constants. The keys form two runs of consecutive numbers, 2131492864 to 2131493030 and then
 * 2131493031 to 2131493043, and each run rises in the character-code order of the names, so a
 * field's place in the file says nothing about its number. Every field is static final and set
 * from a literal, so Java copies the number into any class that reads it when that class is
 * compiled. A changed value only reaches those readers after they are recompiled too.
 */
package com.telbefen.yaoxiansheng;

/**
 * The dollar sign is an ordinary identifier character here, so Java source names this top-level
 * class as R$color, not R.color. It declares no constructor, so Java supplies a public no-argument
 * one, but an instance carries nothing because every member is static.
 */
public final class R$color {
	/**
	 * This is the first key of the second run, 2131493031. It is one past white_80 at 2131493030,
	 * even though it appears first in the file.
	 */
	public static final int abc_background_cache_hint_selector_material_dark = 2131493031;
	/**
	 * In every _dark/_light pair in this class, the light key is the dark key plus one. Here
	 * 2131493031 becomes 2131493032.
	 */
	public static final int abc_background_cache_hint_selector_material_light = 2131493032;

	/**
	 * 输入法导航守护
	 */
	public static final int abc_input_method_navigation_guard = 2131492864;

	/**
	 * The second run keeps its own name order: abc_background_cache_hint_selector sorts before
	 * abc_primary_text_disable_only, which takes 2131493033 and 2131493034.
	 */
	public static final int abc_primary_text_disable_only_material_dark = 2131493033;
	public static final int abc_primary_text_disable_only_material_light = 2131493034;
	/**
	 * This key is distinct from primary_text_default_material_dark (2131493001). The two are
	 * separate fields, so swapping one for the other changes which color is looked up.
	 */
	public static final int abc_primary_text_material_dark = 2131493035;
	public static final int abc_primary_text_material_light = 2131493036;

	/**
	 * 搜索链接的字体
	 */
	public static final int abc_search_url_text = 2131493037;
	
	/**
	 * 搜索正常的URL文本颜色
	 */
	public static final int abc_search_url_text_normal = 2131492865;
	/**
	 * 搜索按下状态的URL文本颜色
	 */
	public static final int abc_search_url_text_pressed = 2131492866;
	/**
	 * 搜索选择状态的URL文本颜色
	 */
	public static final int abc_search_url_text_selected = 2131492867;

	/**
	 * 前景-次要的文字-材料暗
	 */
	public static final int abc_secondary_text_material_dark = 2131493038;
	/**
	 * 前景-次要的文字-材料亮
	 */
	public static final int abc_secondary_text_material_light = 2131493039;

	/**
	 * The first run started at 2131492864 with abc_input_method_navigation_guard and continued
	 * through the three abc_search_url_text states, 2131492865 to 2131492867. It then reaches
	 * accent_material_dark at 2131492868.
	 */
	public static final int accent_material_dark = 2131492868;

	public static final int accent_material_light = 2131492869;

	/**
	 * 灰色透明度
	 */
	public static final int alpha_gray = 2131492870;

	/**
	 * The key is 2131492871, the next number after alpha_gray, following the name order.
	 */
	public static final int apply_by_collect = 2131492871;

	/**
	 * 背景黑色80
	 */
	public static final int background_black_80 = 2131492872;

	/**
	 * 背景漂浮材料深沉
	 */
	public static final int background_floating_material_dark = 2131492873;

	/**
	 * 背景漂浮材料灯光
	 */
	public static final int background_floating_material_light = 2131492874;

	/**
	 *背景的颜色
	 */
	public static final int background_grey = 2131492875;

	/**
	 * The suffix is compared as text, so background_grey_21 (2131492876) sits directly after
	 * background_grey (2131492875) and before background_grey_EE.
	 */
	public static final int background_grey_21 = 2131492876;

	/**
	 * 背景灰色 (EE)
	 */
	public static final int background_grey_EE = 2131492877;

	/**
	 * The next three grey background keys take 2131492878, 2131492879 and 2131492880 in name
	 * order.
	 */
	public static final int background_grey_contact_search = 2131492878;

	public static final int background_grey_f7 = 2131492879;

	public static final int background_grey_show_share = 2131492880;

	/**
	 * The background_grey family ends here at 2131492881, just before background_material_dark at
	 * 2131492882.
	 */
	public static final int background_grey_user_info = 2131492881;

	/**
	 * 背景-材料-黑暗
	 */
	public static final int background_material_dark = 2131492882;

	/**
	 * 背景-材料-灯光
	 */
	public static final int background_material_light = 2131492883;

	/**
	 *背景覆盖的颜色
	 */
	public static final int bgColor_overlay = 2131492884;

	/**
	 *背景黑色88
	 */
	public static final int bg_black_88 = 2131492885;

	/**
	 * The four bg_orange_meal keys run from 2131492886 to 2131492889 in name order, which puts
	 * btn_unpressed first.
	 */
	public static final int bg_orange_meal_btn_unpressed = 2131492886;

	public static final int bg_orange_meal_button = 2131492887;

	/**
	 * bg_orange_meal_button1 (2131492888) follows bg_orange_meal_button (2131492887) because the
	 * longer name sorts after its prefix.
	 */
	public static final int bg_orange_meal_button1 = 2131492888;

	public static final int bg_orange_meal_paytype = 2131492889;

	/**
	 * 黑色
	 */
	public static final int black = 2131492890;

	/**
	 *黑色1
	 */
	public static final int black1 = 2131492891;

	/**
	 * black_00 is 2131492892, one after black1 (2131492891). The character 1 has a lower code than
	 * the underscore, so black1 sorts first.
	 */
	public static final int black_00 = 2131492892;

	/**
	 *黑30
	 */
	public static final int black_30 = 2131492893;

	/**
	 * 黑色40
	 */
	public static final int black_40 = 2131492894;

	/**
	 * 黑色50
	 */
	public static final int black_50 = 2131492895;

	/**
	 *黑色透明的
	 */
	public static final int black_transparent = 2131492896;

	/**
	 *蓝按钮主体颜色
	 */
	public static final int blue_btn_bg_color = 2131492897;

	/**
	 * 蓝色按钮被按下的时候的颜色背景色
	 */
	public static final int blue_btn_bg_pressed_color = 2131492898;

	/**
	 * 亮前景禁用材料黑暗
	 */
	public static final int bright_foreground_disabled_material_dark = 2131492899;

	/**
	 * 亮前景禁用材料光线
	 */
	public static final int bright_foreground_disabled_material_light = 2131492900;

	/**
	 * The inverse pair takes 2131492901 and 2131492902, right after the disabled pair ends at
	 * 2131492900.
	 */
	public static final int bright_foreground_inverse_material_dark = 2131492901;

	public static final int bright_foreground_inverse_material_light = 2131492902;

	/**
	 * The plain bright_foreground pair comes next at 2131492903 and 2131492904, because its name
	 * is a prefix of no earlier field.
	 */
	public static final int bright_foreground_material_dark = 2131492903;

	public static final int bright_foreground_material_light = 2131492904;

	/**
	 *按键材质黑暗
	 */
	public static final int button_material_dark = 2131492905;

	/**
	 * 按键材质光
	 */
	public static final int button_material_light = 2131492906;

	/**
	 * button_text_color is 2131492907, right after button_material_light. It is distinct from
	 * text_color (2131493023) and normal_text_color (2131493041).
	 */
	public static final int button_text_color = 2131492907;

	/**
	 * 卡颜色背景橙
	 */
	public static final int card_background_orange = 2131492908;

	/**
	 * 卡文本颜色橙
	 */
	public static final int card_txt_orange = 2131492909;

	/**
	 *对话矩形黑色覆盖
	 */
	public static final int dialogplus_black_overlay = 2131492910;

	/**
	 *卡dialog影
	 */
	public static final int dialogplus_card_shadow = 2131492911;

	/**
	 *暗淡前景禁用材料暗
	 */
	public static final int dim_foreground_disabled_material_dark = 2131492912;

	/**
	 *暗淡前景禁用材料光
	 */
	public static final int dim_foreground_disabled_material_light = 2131492913;

	/**
	 *变暗前景材料暗
	 */
	public static final int dim_foreground_material_dark = 2131492914;

	/**
	 *暗淡前景材质光线
	 */
	public static final int dim_foreground_material_light = 2131492915;

	/**
	 *分区灰色分隔线
	 */
	public static final int div_grey = 2131492916;

	/**
	 * div_grey_da (2131492917) follows div_grey (2131492916), and divider takes the next number
	 * because the underscore sorts before the letter e.
	 */
	public static final int div_grey_da = 2131492917;

	public static final int divider = 2131492918;

	/**
	 *错误的颜色
	 */
	public static final int error_color = 2131492919;

	/**
	 * error_stroke_color (2131492920) sits next to error_color (2131492919). The other stroke
	 * keys, success, trans_success and warning, are far away in the run.
	 */
	public static final int error_stroke_color = 2131492920;

	/**
	 * The four fab_stroke keys take 2131492921 to 2131492924 in the order end_inner, end_outer,
	 * top_inner, top_outer.
	 */
	public static final int fab_stroke_end_inner_color = 2131492921;

	public static final int fab_stroke_end_outer_color = 2131492922;

	public static final int fab_stroke_top_inner_color = 2131492923;

	public static final int fab_stroke_top_outer_color = 2131492924;

	/**
	 * Both names starting with ff are plain identifiers. Their numbers, 2131492925 and 2131492926,
	 * are keys like every other field.
	 */
	public static final int ff1b305d = 2131492925;

	/**
	 * Java identifiers are case-sensitive, so the capital A must be written exactly as it appears
	 * in this name.
	 */
	public static final int ff29283A = 2131492926;
	/**
	 * 浮动透明  id=2131492927
	 */
	public static final int float_transparent = 2131492927;

	/**
	 * font_ash_grey is 2131492928, the first of the font_ keys, which continue through font_yellow
	 * at 2131492969.
	 */
	public static final int font_ash_grey = 2131492928;

	/**
	 * 字体黑文本
	 */
	public static final int font_black = 2131492929;

	/**
	 * 字体黑文本 26
	 */
	public static final int font_black_26 = 2131492930;

	/**
	 *字体黑色文本 32
	 */
	public static final int font_black_32 = 2131492931;

	/**
	 * 字体蓝文本
	 */
	public static final int font_blue = 2131492932;

	/**
	 * 蓝色一号 1
	 */
	public static final int font_blue_1 = 2131492933;

	/**
	 * The blue font keys after font_blue_1 run as 14, 16, 81 at 2131492934 to 2131492936, compared
	 * as text.
	 */
	public static final int font_blue_14 = 2131492934;

	public static final int font_blue_16 = 2131492935;

	public static final int font_blue_81 = 2131492936;

	/**
	 * The font_card_count colors take 2131492937 to 2131492939 in the order blue, red, yellow.
	 */
	public static final int font_card_count_blue = 2131492937;

	public static final int font_card_count_red = 2131492938;

	public static final int font_card_count_yellow = 2131492939;

	public static final int font_grey = 2131492940;

	public static final int font_grey_5c = 2131492941;

	public static final int font_grey_64 = 2131492942;

	public static final int font_grey_66 = 2131492943;

	public static final int font_grey_70 = 2131492944;

	public static final int font_grey_93 = 2131492945;

	/**
	 * font_grey_A2 (2131492946) comes before font_grey_c3 (2131492947) because capital letters
	 * have lower character codes than lowercase ones.
	 */
	public static final int font_grey_A2 = 2131492946;

	public static final int font_grey_c3 = 2131492947;

	/**
	 * font_grey_c3c3 (2131492948) directly follows its prefix font_grey_c3 (2131492947).
	 */
	public static final int font_grey_c3c3 = 2131492948;

	public static final int font_grey_d3 = 2131492949;

	public static final int font_grey_main_radio = 2131492950;

	public static final int font_grey_meal_lable = 2131492951;

	public static final int font_grey_user_details = 2131492952;

	public static final int font_hint_login = 2131492953;

	public static final int font_orange = 2131492954;

	public static final int font_orange_48 = 2131492955;

	public static final int font_orange_69 = 2131492956;

	public static final int font_orange_9c = 2131492957;

	/**
	 * The capital-letter rule applies again: font_orange_FE is 2131492958 and font_orange_collect
	 * is 2131492959.
	 */
	public static final int font_orange_FE = 2131492958;

	public static final int font_orange_collect = 2131492959;

	public static final int font_orange_f6 = 2131492960;

	public static final int font_orange_light_30 = 2131492961;

	public static final int font_orange_main_radio = 2131492962;

	public static final int font_orange_meal = 2131492963;

	public static final int font_orange_show_comment = 2131492964;

	public static final int font_orange_show_txt = 2131492965;

	/**
	 * The red font keys are 2131492966 and 2131492967. font_white and font_yellow close the font_
	 * group at 2131492968 and 2131492969.
	 */
	public static final int font_red = 2131492966;

	public static final int font_red_register = 2131492967;

	public static final int font_white = 2131492968;
	public static final int font_yellow = 2131492969;

	/**
	 * 灰色按钮的颜色主体
	 */
	public static final int gray_btn_bg_color = 2131492970;

	/**
	 *灰按钮被按下的时候的背景颜色
	 */
	public static final int gray_btn_bg_pressed_color = 2131492971;

	/**
	 * 灰色 21
	 */
	public static final int grey_21 = 2131492972;

	/**
	 *灰色 b2
	 */
	public static final int grey_b2 = 2131492973;

	/**
	 * 灰色 c0
	 */
	public static final int grey_c0 = 2131492974;

	/**
	 *突出显示文本材料黑暗
	 */
	public static final int highlighted_text_material_dark = 2131492975;

	/**
	 * 突出显示文本材料光
	 */
	public static final int highlighted_text_material_light = 2131492976;

	/**
	 * 提示前景材料黑暗
	 */
	public static final int hint_foreground_material_dark = 2131492977;

	/**
	 * 提示前景材料光线
	 */
	public static final int hint_foreground_material_light = 2131492978;

	/**
	 * 线灰
	 */
	public static final int line_grey = 2131492979;

	/**
	 * line_grey_cc is 2131492980, one after line_grey.
	 */
	public static final int line_grey_cc = 2131492980;

	/**
	 * 链接文本材料暗
	 */
	public static final int link_text_material_dark = 2131492981;

	/**
	 *链接文本材料的光线
	 */
	public static final int link_text_material_light = 2131492982;

	/**
	 * 材料蓝灰色 80
	 */
	public static final int material_blue_grey_80 = 2131492983;

	/**
	 * material_blue_grey_800 (2131492984) lands right after material_blue_grey_80 (2131492983)
	 * because the suffixes compare as text, not as numbers.
	 */
	public static final int material_blue_grey_800 = 2131492984;

	public static final int material_blue_grey_90 = 2131492985;

	public static final int material_blue_grey_900 = 2131492986;

	public static final int material_blue_grey_95 = 2131492987;

	public static final int material_blue_grey_950 = 2131492988;

	public static final int material_deep_teal_20 = 2131492989;

	public static final int material_deep_teal_200 = 2131492990;

	public static final int material_deep_teal_50 = 2131492991;

	public static final int material_deep_teal_500 = 2131492992;

	/**
	 * orange_main_radio (2131492993) is separate from font_orange_main_radio (2131492962). They
	 * are two different keys.
	 */
	public static final int orange_main_radio = 2131492993;

	/**
	 * 车轮视图文本颜色中心
	 */
	public static final int pickerview_wheelview_textcolor_center = 2131492994;

	/**
	 * 车轮视图文本颜色隔板
	 */
	public static final int pickerview_wheelview_textcolor_divider = 2131492995;

	/**
	 *车轮视图文本颜色外
	 */
	public static final int pickerview_wheelview_textcolor_out = 2131492996;

	/**
	 * The primary_dark pair is 2131492997 and 2131492998.
	 */
	public static final int primary_dark_material_dark = 2131492997;

	public static final int primary_dark_material_light = 2131492998;

	/**
	 *主要黑暗的材料
	 */
	public static final int primary_material_dark = 2131492999;

	/**
	 * The plus-one rule holds across the boundary: 2131492999 becomes 2131493000.
	 */
	public static final int primary_material_light = 2131493000;

	/**
	 * 主要文本默认值材料暗
	 */
	public static final int primary_text_default_material_dark = 2131493001;

	/**
	 * 主要文本默认值材料光线
	 */
	public static final int primary_text_default_material_light = 2131493002;

	/**
	 * 主要文本禁用物料黑暗
	 */
	public static final int primary_text_disabled_material_dark = 2131493003;

	/**
	 *主要文本禁用材料的光线
	 */
	public static final int primary_text_disabled_material_light = 2131493004;

	/**
	 *红按钮主体颜色
	 */
	public static final int red_btn_bg_color = 2131493005;

	/**
	 *红色按钮被按下的时候的颜色
	 */
	public static final int red_btn_bg_pressed_color = 2131493006;

	/**
	 * 波纹材料黑暗
	 */
	public static final int ripple_material_dark = 2131493007;

	/**
	 * 波纹材料光线
	 */
	public static final int ripple_material_light = 2131493008;

	/**
	 *
	 * 辅助文本默认值材料黑暗
	 */
	public static final int secondary_text_default_material_dark = 2131493009;

	/**
	 * 辅助文本默认值材料光线
	 */
	public static final int secondary_text_default_material_light = 2131493010;

	/**
	 * The secondary disabled pair is 2131493011 and 2131493012, after the default pair at
	 * 2131493009 and 2131493010.
	 */
	public static final int secondary_text_disabled_material_dark = 2131493011;

	public static final int secondary_text_disabled_material_light = 2131493012;

	/**
	 * 阴影端色
	 */
	public static final int shadow_end_color = 2131493013;

	/**
	 * 阴影中间颜色
	 */
	public static final int shadow_mid_color = 2131493014;

	/**
	 * 阴影起点颜色
	 */
	public static final int shadow_start_color = 2131493015;

	/**
	 * snackbar_background_color is 2131493016, between shadow_start_color and success_stroke_color
	 * in name order.
	 */
	public static final int snackbar_background_color = 2131493016;

	/**
	 * 成功的颜色
	 */
	public static final int success_stroke_color = 2131493017;

	/**
	 *用温柔的对话背景色
	 */
	public static final int sweet_dialog_bg_color = 2131493018;

	/**
	 * 开关销禁用材料黑暗
	 */
	public static final int switch_thumb_disabled_material_dark = 2131493019;

	/**
	 *开关销禁用材料光线
	 */
	public static final int switch_thumb_disabled_material_light = 2131493020;

	/**
	 *开关销正常物料黑暗
	 */
	public static final int switch_thumb_normal_material_dark = 2131493021;

	/**
	 * This is the light partner of switch_thumb_normal_material_dark, one higher at 2131493022.
	 * The separate switch_thumb_material pair sits at the end of the second run.
	 */
	public static final int switch_thumb_normal_material_light = 2131493022;

	/**
	 * 文本颜色
	 */
	public static final int text_color = 2131493023;

	/**
	 *标题栏的背景色
	 */
	public static final int title_background = 2131493024;

	/**
	 * trans_success_stroke_color (2131493025) is far from success_stroke_color (2131493017)
	 * because the keys follow names, not meaning.
	 */
	public static final int trans_success_stroke_color = 2131493025;

	/**
	 * 透明色
	 */
	public static final int transparent = 2131493026;

	/**
	 * 视讯字体内容
	 */
	public static final int video_font_content = 2131493027;

	/**
	 * warning_stroke_color (2131493028) and the two white keys close the first run at 2131493030.
	 */
	public static final int warning_stroke_color = 2131493028;

	public static final int white = 2131493029;
	
	/**
	 * 白80
	 */
	public static final int white_80 = 2131493030;
	
	/**
	 * font_main_radio_selector belongs to the second run at 2131493040. It is not grouped with the
	 * other font_ keys of the first run.
	 */
	public static final int font_main_radio_selector = 2131493040;
	/**
	 * 正常文本色
	 */
	public static final int normal_text_color = 2131493041;
	/**
	 * The class ends with this pair, 2131493042 and 2131493043, the highest keys here.
	 */
	public static final int switch_thumb_material_dark = 2131493042;
	public static final int switch_thumb_material_light = 2131493043;
}
