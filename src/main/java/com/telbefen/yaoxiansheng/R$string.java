/*
 * Maps string names to fixed int resource identifiers, one public static final int per name, in a
 * single final holder class with no methods and no state beyond these constants. Every value has
 * the form 0x7f06xxxx. The high byte 0x7f is the package byte Android gives an application's own
 * resources, the next byte 0x06 is one resource type shared by every entry here, and the low 16
 * bits are an entry index. The 580 constants use every value from 0x7f060000 through 0x7f060243
 * exactly once, so no two names share an ID. Each field is a plain literal, so nothing here is
 * computed at run time.
 */
package com.telbefen.yaoxiansheng;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies an
 * implicit public no-argument one, but there are no instance members and all use goes through the
 * static fields. Each field is static, final and initialized from an int literal, which makes it a
 * compile-time constant. javac copies the value into every class that references it, so a changed
 * value here reaches other classes only after they are recompiled too. The same rule lets these
 * fields serve as case labels in a switch.
 */
public final class R$string {
	/**
	 * LOADING comes first because the fields are in name order and uppercase letters sort before
	 * lowercase ones, as in ASCII. Java names are case-sensitive, so it is a separate identifier
	 * from loading further down. The two also carry different IDs: entry 0x0d (13) here and 0xf1
	 * (241) for loading.
	 */
	public static final int LOADING=0x7f06000d;
	/**
	 * The entry index is the value minus 0x7f060000, which is 0 for this field and the lowest
	 * index in the class. In the opening abc_ block the indices do not follow name order. Most of
	 * these names take 0x00 through 0x0c. abc_action_bar_home_description_format,
	 * abc_action_bar_home_subtitle_description_format, abc_search_hint and
	 * abc_toolbar_collapse_description take 0x0e, 0x0f, 0x10 and 0x11, after LOADING's 0x0d.
	 */
	public static final int abc_action_bar_home_description=0x7f060000;
	/**
	 * Worked example: 0x7f06000e minus 0x7f060000 is 0x0e = 14. That is one past LOADING's 13,
	 * even though this name sits third in the listing, so source position says nothing about index
	 * order in this opening block.
	 */
	public static final int abc_action_bar_home_description_format=0x7f06000e;
	public static final int abc_action_bar_home_subtitle_description_format=0x7f06000f;
	public static final int abc_action_bar_up_description=0x7f060001;
	public static final int abc_action_menu_overflow_description=0x7f060002;
	public static final int abc_action_mode_done=0x7f060003;
	public static final int abc_activity_chooser_view_see_all=0x7f060004;
	public static final int abc_activitychooserview_choose_application=0x7f060005;
	/**
	 * Index 0x10 (16) places this field, by value, after
	 * abc_action_bar_home_subtitle_description_format (0x0f) and before
	 * abc_toolbar_collapse_description (0x11). Its neighbours here in name order, the
	 * abc_searchview_ fields, hold 0x06 to 0x0a instead. Code that sorts these constants by value
	 * will therefore see a different order from the one in this listing.
	 */
	public static final int abc_search_hint=0x7f060010;
	public static final int abc_searchview_description_clear=0x7f060006;
	public static final int abc_searchview_description_query=0x7f060007;
	public static final int abc_searchview_description_search=0x7f060008;
	public static final int abc_searchview_description_submit=0x7f060009;
	public static final int abc_searchview_description_voice=0x7f06000a;
	public static final int abc_shareactionprovider_share_with=0x7f06000b;
	public static final int abc_shareactionprovider_share_with_application=0x7f06000c;
	/**
	 * This field closes the opening block at 0x11 (17). Together with the fields above it, indices
	 * 0x00 to 0x11 are each used exactly once: 18 values for 18 names, with no gap and no repeat.
	 */
	public static final int abc_toolbar_collapse_description=0x7f060011;
	/**
	 * From about_us to the end of the class, values rise by exactly one per field in listing
	 * order, starting at 0x12 (18). In this run a field's index is 18 plus the number of places it
	 * sits after about_us. For example, alltext is twelve places later, so it gets 18 + 12 = 30 =
	 * 0x1e. IDs must stay distinct, because a lookup by ID cannot tell two names that share one
	 * apart.
	 */
	public static final int about_us=0x7f060012;
	public static final int about_us_content=0x7f060013;
	public static final int account_not_exist=0x7f060014;
	public static final int action_settings=0x7f060015;
	public static final int activity_image_browser_page=0x7f060016;
	public static final int activity_show_replay_hint=0x7f060017;
	public static final int add=0x7f060018;
	public static final int add_business=0x7f060019;
	public static final int add_coupon=0x7f06001a;
	public static final int address=0x7f06001b;
	public static final int address_of_goods=0x7f06001c;
	public static final int affirm_order=0x7f06001d;
	public static final int alltext=0x7f06001e;
	public static final int anew_location=0x7f06001f;
	/**
	 * app_name sits fourteen places after about_us, so its index is 18 + 14 = 32 = 0x20. Its full
	 * value is 0x7f060020.
	 */
	public static final int app_name=0x7f060020;
	public static final int appbar_scrolling_view_behavior=0x7f060021;
	public static final int apply_business_fail=0x7f060022;
	public static final int apply_business_success=0x7f060023;
	public static final int apply_business_wait=0x7f060024;
	public static final int apply_result=0x7f060025;
	public static final int approach_txt_click_camera=0x7f060026;
	public static final int area=0x7f060027;
	public static final int area_hint=0x7f060028;
	public static final int award_probability=0x7f060029;
	public static final int back=0x7f06002a;
	public static final int birthday=0x7f06002b;
	public static final int ble_not_open=0x7f06002c;
	public static final int ble_not_supported=0x7f06002d;
	public static final int buiness_spell_bussiness_null=0x7f06002e;
	public static final int business_name_hint=0x7f06002f;
	public static final int business_type=0x7f060030;
	public static final int call=0x7f060031;
	public static final int cancel=0x7f060032;
	public static final int cancel_order=0x7f060033;
	public static final int cancel_the_editor=0x7f060034;
	public static final int cancellation_order=0x7f060035;
	public static final int change=0x7f060036;
	/**
	 * change_password_success resolves to 0x37 (55), which is 18 + 37. The pattern from about_us
	 * still holds this far into the run.
	 */
	public static final int change_password_success=0x7f060037;
	public static final int city=0x7f060038;
	public static final int city_to_lead_dialog=0x7f060039;
	public static final int click_install=0x7f06003a;
	public static final int collect=0x7f06003b;
	public static final int comment=0x7f06003c;
	public static final int commodity=0x7f06003d;
	public static final int complete=0x7f06003e;
	public static final int complete_order=0x7f06003f;
	public static final int confirm=0x7f060040;
	public static final int confirm_commit=0x7f060041;
	public static final int connect_error=0x7f060042;
	public static final int contacts=0x7f060043;
	public static final int coupon_cash=0x7f060044;
	public static final int coupon_discount=0x7f060045;
	public static final int coupon_fail=0x7f060046;
	public static final int coupon_info=0x7f060047;
	public static final int coupon_money=0x7f060048;
	public static final int coupon_type=0x7f060049;
	public static final int coupon_voucher=0x7f06004a;
	public static final int create_order=0x7f06004b;
	/**
	 * current_city and current_city1 are independent constants with adjacent indices 0x4c and 0x4d
	 * (76, 77). The trailing digit is only part of the name.
	 */
	public static final int current_city=0x7f06004c;
	public static final int current_city1=0x7f06004d;
	public static final int data_error=0x7f06004e;
	public static final int deduction=0x7f06004f;
	public static final int delete=0x7f060050;
	public static final int deletet_error=0x7f060051;
	public static final int dengdai_dialog=0x7f060052;
	public static final int dialog_cancel=0x7f060053;
	public static final int dialog_default_title=0x7f060054;
	public static final int dialog_meal_canel=0x7f060055;
	public static final int dialog_ok=0x7f060056;
	public static final int dialog_recode_error_title=0x7f060057;
	public static final int dialog_set_sex=0x7f060058;
	/**
	 * dis, dis1, dis2 and dis3 hold consecutive indices 0x59 to 0x5c (89 to 92). In this listing
	 * each suffixed value equals dis's value plus the digit. That happens only because the four
	 * names sort next to each other, so no code should derive one ID from another this way.
	 */
	public static final int dis=0x7f060059;
	public static final int dis1=0x7f06005a;
	public static final int dis2=0x7f06005b;
	public static final int dis3=0x7f06005c;
	public static final int dishes_buiness_name=0x7f06005d;
	public static final int dishes_discount=0x7f06005e;
	/**
	 * dishes_info is index 0x5f = 95, that is 18 + 77. The dishes_info_ fields that follow
	 * continue upward from 0x60 in name order.
	 */
	public static final int dishes_info=0x7f06005f;
	public static final int dishes_info_address=0x7f060060;
	public static final int dishes_info_buiness_name=0x7f060061;
	public static final int dishes_info_config_choose=0x7f060062;
	public static final int dishes_info_discount=0x7f060063;
	public static final int dishes_info_dishes_name=0x7f060064;
	public static final int dishes_info_price=0x7f060065;
	public static final int dishes_meal_title_left=0x7f060066;
	public static final int dishes_price=0x7f060067;
	public static final int distribution_mode=0x7f060068;
	public static final int double_click_exit=0x7f060069;
	public static final int download_fail=0x7f06006a;
	public static final int download_finish=0x7f06006b;
	public static final int download_now=0x7f06006c;
	public static final int end_time=0x7f06006d;
	public static final int enough=0x7f06006e;
	public static final int enter=0x7f06006f;
	public static final int error_address=0x7f060070;
	public static final int error_area=0x7f060071;
	public static final int error_business=0x7f060072;
	public static final int error_cash=0x7f060073;
	public static final int error_collarcount=0x7f060074;
	public static final int error_contact=0x7f060075;
	public static final int error_discount=0x7f060076;
	public static final int error_end_time=0x7f060077;
	public static final int error_full=0x7f060078;
	public static final int error_phone=0x7f060079;
	public static final int error_photo=0x7f06007a;
	public static final int error_pic=0x7f06007b;
	public static final int error_product=0x7f06007c;
	public static final int error_reduce=0x7f06007d;
	public static final int error_select_business=0x7f06007e;
	public static final int error_start_time=0x7f06007f;
	public static final int error_subject=0x7f060080;
	public static final int error_type=0x7f060081;
	public static final int error_winning_rate=0x7f060082;
	public static final int exchange=0x7f060083;
	public static final int exchange_succeed=0x7f060084;
	public static final int fail_ble_error=0x7f060085;
	public static final int fail_upload_cover=0x7f060086;
	public static final int find_new_version=0x7f060087;
	public static final int finish=0x7f060088;
	public static final int flaunt=0x7f060089;
	/**
	 * Fields whose names start with format_ are plain int IDs like the rest. The int itself
	 * carries no count or type for whatever placeholders the resource may hold.
	 */
	public static final int format_card_can_be_usered=0x7f06008a;
	public static final int format_counts=0x7f06008b;
	public static final int format_exit_meal=0x7f06008c;
	public static final int format_font_spacing=0x7f06008d;
	public static final int format_hours=0x7f06008e;
	public static final int format_join_meal=0x7f06008f;
	public static final int format_kick_meal=0x7f060090;
	public static final int format_money_dishes_price=0x7f060091;
	public static final int format_select_max_photo=0x7f060092;
	public static final int format_show_title=0x7f060093;
	public static final int fragment_meal=0x7f060094;
	public static final int fragment_mine=0x7f060095;
	public static final int fragment_show_field=0x7f060096;
	public static final int fragment_vegetable=0x7f060097;
	public static final int fragment_wholecity=0x7f060098;
	public static final int friends=0x7f060099;
	public static final int full_can_be_used=0x7f06009a;
	public static final int get_coupon=0x7f06009b;
	public static final int go_to_set=0x7f06009c;
	public static final int greeds_search_content=0x7f06009d;
	public static final int greeds_search_count_1=0x7f06009e;
	public static final int greeds_search_count_2=0x7f06009f;
	public static final int greeds_search_txt_hint=0x7f0600a0;
	public static final int hint_changepwd_edt_input_new_pwd=0x7f0600a1;
	public static final int hint_changepwd_edt_input_new_pwd_again=0x7f0600a2;
	public static final int hint_login_password=0x7f0600a3;
	public static final int hint_login_username_phonenumber=0x7f0600a4;
	public static final int hint_register_edt_input_authcode_intext=0x7f0600a5;
	public static final int hint_register_edt_plz_input_phonenumber=0x7f0600a6;
	public static final int hint_register_set_pwd=0x7f0600a7;
	public static final int hint_save_image_faild=0x7f0600a8;
	public static final int hint_save_image_not_found=0x7f0600a9;
	/**
	 * hint_save_image_succeed (0xaa, 170) and hint_save_image_success (0xab, 171) are separate
	 * constants despite their near-identical names. Using one in place of the other fetches a
	 * different resource, and the compiler cannot notice, since both are just ints.
	 */
	public static final int hint_save_image_succeed=0x7f0600aa;
	public static final int hint_save_image_success=0x7f0600ab;
	public static final int hint_search_box=0x7f0600ac;
	public static final int hint_select_oper=0x7f0600ad;
	public static final int hint_web_loading=0x7f0600ae;
	public static final int hot=0x7f0600af;
	public static final int hot_city=0x7f0600b0;
	public static final int input_auth_again=0x7f0600b1;
	public static final int input_auth_code=0x7f0600b2;
	public static final int input_content_hint=0x7f0600b3;
	public static final int input_not_null=0x7f0600b4;
	public static final int instructions=0x7f0600b5;
	public static final int instructions_hint=0x7f0600b6;
	public static final int integral=0x7f0600b7;
	public static final int integral_rule=0x7f0600b8;
	public static final int integral_txt_signin=0x7f0600b9;
	public static final int integral_txt_signin_true=0x7f0600ba;
	/**
	 * The intent_key_ fields form one contiguous block from 0xbb (187) to 0xd5 (213), 27 IDs,
	 * because they share a prefix and the run is in name order. Each value is a resource ID, an
	 * int, not the text of any key.
	 */
	public static final int intent_key_boolean=0x7f0600bb;
	public static final int intent_key_code=0x7f0600bc;
	public static final int intent_key_content=0x7f0600bd;
	public static final int intent_key_data=0x7f0600be;
	public static final int intent_key_id=0x7f0600bf;
	public static final int intent_key_image_name=0x7f0600c0;
	public static final int intent_key_image_path=0x7f0600c1;
	public static final int intent_key_images=0x7f0600c2;
	public static final int intent_key_iscoverphoto=0x7f0600c3;
	public static final int intent_key_islocal=0x7f0600c4;
	public static final int intent_key_isremark=0x7f0600c5;
	public static final int intent_key_list=0x7f0600c6;
	public static final int intent_key_page_code=0x7f0600c7;
	public static final int intent_key_path=0x7f0600c8;
	public static final int intent_key_portrait=0x7f0600c9;
	public static final int intent_key_position=0x7f0600ca;
	public static final int intent_key_serializable=0x7f0600cb;
	public static final int intent_key_signature=0x7f0600cc;
	public static final int intent_key_sp_file=0x7f0600cd;
	public static final int intent_key_sp_timeUnix=0x7f0600ce;
	public static final int intent_key_thumbpath=0x7f0600cf;
	public static final int intent_key_time=0x7f0600d0;
	public static final int intent_key_title=0x7f0600d1;
	public static final int intent_key_type=0x7f0600d2;
	public static final int intent_key_url=0x7f0600d3;
	public static final int intent_key_username=0x7f0600d4;
	public static final int intent_key_webviewurl=0x7f0600d5;
	public static final int intent_value_privacypolicy=0x7f0600d6;
	public static final int intent_value_usingrules=0x7f0600d7;
	public static final int interaction_connection_fails=0x7f0600d8;
	/**
	 * The suffixes in interaction_connection_fails_501, _6200, _6201 and _6202 belong to the
	 * identifiers only. Their IDs are 0xd9 to 0xdc (217 to 220), and no arithmetic on the suffixes
	 * produces them.
	 */
	public static final int interaction_connection_fails_501=0x7f0600d9;
	public static final int interaction_connection_fails_6200=0x7f0600da;
	public static final int interaction_connection_fails_6201=0x7f0600db;
	public static final int interaction_connection_fails_6202=0x7f0600dc;
	public static final int interaction_connection_hint=0x7f0600dd;
	public static final int interaction_connection_timeout=0x7f0600de;
	public static final int interaction_save_hint=0x7f0600df;
	public static final int interaction_shake_null=0x7f0600e0;
	public static final int interaction_shoot_hint=0x7f0600e1;
	public static final int interaction_time=0x7f0600e2;
	public static final int interaction_txt_facility_build_address=0x7f0600e3;
	public static final int issue_number=0x7f0600e4;
	public static final int issue_number_hint=0x7f0600e5;
	public static final int item_photoalbum_counts=0x7f0600e6;
	public static final int item_show_txt_video_in=0x7f0600e7;
	public static final int item_show_txt_video_out=0x7f0600e8;
	public static final int just_now=0x7f0600e9;
	public static final int key_phonenumber=0x7f0600ea;
	public static final int kick_out_pinfan=0x7f0600eb;
	public static final int kick_participator=0x7f0600ec;
	public static final int kick_success=0x7f0600ed;
	public static final int know=0x7f0600ee;
	public static final int limit_number=0x7f0600ef;
	public static final int limit_number_hint=0x7f0600f0;
	/**
	 * Index 0xf1 = 241, which is 18 + 223. Code choosing between this field and LOADING must spell
	 * the case exactly, since either one compiles and each yields a valid but different ID.
	 */
	public static final int loading=0x7f0600f1;
	public static final int located_city=0x7f0600f2;
	/**
	 * located_city2 (0xf3, 243) follows located_city (0xf2, 242). No located_city1 exists here, so
	 * the digit carries no numbering that a caller could count on.
	 */
	public static final int located_city2=0x7f0600f3;
	public static final int located_failed=0x7f0600f4;
	public static final int locating=0x7f0600f5;
	public static final int location=0x7f0600f6;
	public static final int login_failed=0x7f0600f7;
	public static final int login_ing=0x7f0600f8;
	public static final int login_success=0x7f0600f9;
	public static final int logout_content=0x7f0600fa;
	public static final int logout_hint=0x7f0600fb;
	public static final int man=0x7f0600fc;
	public static final int meal_address=0x7f0600fd;
	public static final int meal_canel=0x7f0600fe;
	public static final int meal_canel_dialog_content=0x7f0600ff;
	public static final int meal_canel_dialog_title=0x7f060100;
	public static final int meal_exit=0x7f060101;
	public static final int meal_exit_dialog_content=0x7f060102;
	public static final int meal_exit_dialog_title=0x7f060103;
	public static final int meal_hint_say=0x7f060104;
	public static final int meal_kick_dialog_hint=0x7f060105;
	public static final int meal_kick_dialog_title=0x7f060106;
	public static final int meal_merchant_name=0x7f060107;
	public static final int meal_pay_type=0x7f060108;
	public static final int meal_people=0x7f060109;
	public static final int meal_sex_limit=0x7f06010a;
	public static final int meal_shake_null=0x7f06010b;
	public static final int meal_spell_bussiness_null=0x7f06010c;
	public static final int meal_spell_meal_null=0x7f06010d;
	public static final int meal_spell_rice=0x7f06010e;
	public static final int meal_sponsor=0x7f06010f;
	public static final int meal_state_invitation_again=0x7f060110;
	public static final int meal_state_invitation_mine=0x7f060111;
	public static final int meal_state_is_cancel=0x7f060112;
	public static final int meal_state_is_full=0x7f060113;
	public static final int meal_state_is_join=0x7f060114;
	public static final int meal_state_is_join_colon=0x7f060115;
	public static final int meal_state_is_out_of_data=0x7f060116;
	public static final int meal_state_resend_meal=0x7f060117;
	public static final int meal_state_spell_rice=0x7f060118;
	public static final int meal_sure_kick=0x7f060119;
	public static final int meal_time=0x7f06011a;
	public static final int meal_user_limit=0x7f06011b;
	public static final int mealinfo_added=0x7f06011c;
	public static final int mealinfo_contacts=0x7f06011d;
	public static final int mealinfo_format_usernumber=0x7f06011e;
	public static final int mealinfo_notes=0x7f06011f;
	public static final int mealinfo_phone=0x7f060120;
	public static final int mealinfo_phone_hint=0x7f060121;
	public static final int mealinfo_txt_baseinfo=0x7f060122;
	public static final int merchant_audit_failure=0x7f060123;
	public static final int merchant_audit_succeed=0x7f060124;
	public static final int mine_btn_login_or_register=0x7f060125;
	public static final int mine_txt_my_card=0x7f060126;
	/**
	 * mine_txt_my_collect is index 0x127 = 295, that is 18 + 277, still one step per field.
	 */
	public static final int mine_txt_my_collect=0x7f060127;
	public static final int mine_txt_my_integral=0x7f060128;
	public static final int mine_txt_my_meal=0x7f060129;
	public static final int mine_txt_my_message=0x7f06012a;
	public static final int mine_txt_my_order=0x7f06012b;
	public static final int minute=0x7f06012c;
	public static final int modify=0x7f06012d;
	public static final int money=0x7f06012e;
	public static final int more_surprise=0x7f06012f;
	public static final int my_card_bag=0x7f060130;
	public static final int my_card_txt_empty=0x7f060131;
	public static final int my_card_txt_failure=0x7f060132;
	public static final int my_card_txt_will_expire_one=0x7f060133;
	public static final int my_card_txt_will_expire_two=0x7f060134;
	public static final int my_collect_txt_coupon=0x7f060135;
	public static final int my_collect_txt_meal=0x7f060136;
	public static final int my_integral_txt_integral=0x7f060137;
	public static final int my_integral_txt_sumintegral=0x7f060138;
	public static final int my_meal_txt_address=0x7f060139;
	public static final int my_meal_txt_merchant_name=0x7f06013a;
	public static final int my_meal_txt_pay_way=0x7f06013b;
	public static final int my_meal_txt_sex_limit=0x7f06013c;
	public static final int my_meal_txt_time=0x7f06013d;
	public static final int my_message_no_data=0x7f06013e;
	public static final int my_message_see_details=0x7f06013f;
	public static final int my_message_txt_favorable_message=0x7f060140;
	public static final int my_message_txt_greens_message=0x7f060141;
	public static final int my_message_txt_meal_message=0x7f060142;
	public static final int my_message_txt_system_message=0x7f060143;
	public static final int name=0x7f060144;
	public static final int nickname=0x7f060145;
	public static final int no_beacon=0x7f060146;
	public static final int no_beacon_nearby=0x7f060147;
	public static final int no_data=0x7f060148;
	public static final int no_more_data=0x7f060149;
	public static final int no_net=0x7f06014a;
	public static final int notext=0x7f06014b;
	public static final int nothing_found=0x7f06014c;
	public static final int notice_for_use=0x7f06014d;
	public static final int notification_favorable_message=0x7f06014e;
	public static final int notification_greens_message=0x7f06014f;
	public static final int notification_meal_message=0x7f060150;
	public static final int notification_system_message=0x7f060151;
	public static final int now_is_new=0x7f060152;
	public static final int num=0x7f060153;
	public static final int oder_total=0x7f060154;
	public static final int open=0x7f060155;
	public static final int order_no=0x7f060156;
	public static final int personalized_signature=0x7f060157;
	public static final int phone=0x7f060158;
	public static final int phone_number=0x7f060159;
	public static final int photo_album=0x7f06015a;
	public static final int pickerview_day=0x7f06015b;
	public static final int pickerview_month=0x7f06015c;
	public static final int pickerview_year=0x7f06015d;
	public static final int picture=0x7f06015e;
	public static final int portrait=0x7f06015f;
	public static final int praise=0x7f060160;
	public static final int praise_my=0x7f060161;
	/**
	 * The pref_camera_ fields take 0x162 to 0x165 (354 to 357). Like every other field, they share
	 * the 0x06 type byte, so a value alone never reveals which prefix group its name belongs to.
	 */
	public static final int pref_camera_coloreffect_default=0x7f060162;
	public static final int pref_camera_flashmode_no_flash=0x7f060163;
	public static final int pref_camera_video_flashmode_default=0x7f060164;
	public static final int pref_camera_whitebalance_default=0x7f060165;
	public static final int preview=0x7f060166;
	public static final int privilege_name_hint=0x7f060167;
	public static final int progress_dialog=0x7f060168;
	public static final int prompt=0x7f060169;
	public static final int province_dialog_title=0x7f06016a;
	public static final int publish=0x7f06016b;
	public static final int publish_error_hint=0x7f06016c;
	/**
	 * The six pull_to_refresh_ fields hold 0x16d to 0x172 (365 to 370) in name order. Because the
	 * values are compile-time constants, each class that uses them holds its own inlined copy.
	 */
	public static final int pull_to_refresh_last_update_time_label=0x7f06016d;
	public static final int pull_to_refresh_pull_down_label=0x7f06016e;
	public static final int pull_to_refresh_pull_label=0x7f06016f;
	public static final int pull_to_refresh_refreshing_label=0x7f060170;
	public static final int pull_to_refresh_release_label=0x7f060171;
	public static final int pull_to_refresh_tap_label=0x7f060172;
	public static final int receipt_of_goods=0x7f060173;
	public static final int receive=0x7f060174;
	public static final int receive_success=0x7f060175;
	public static final int received=0x7f060176;
	public static final int recently=0x7f060177;
	public static final int recently_city=0x7f060178;
	public static final int recentlyphoto=0x7f060179;
	public static final int refund_order=0x7f06017a;
	public static final int remission=0x7f06017b;
	public static final int remission_commodity=0x7f06017c;
	public static final int remission_money=0x7f06017d;
	public static final int rephotograph=0x7f06017e;
	public static final int reply=0x7f06017f;
	public static final int rule=0x7f060180;
	public static final int save=0x7f060181;
	public static final int save_dialog=0x7f060182;
	public static final int search=0x7f060183;
	public static final int sel_business=0x7f060184;
	public static final int select_business=0x7f060185;
	public static final int send=0x7f060186;
	public static final int send_coupon=0x7f060187;
	public static final int send_error=0x7f060188;
	public static final int send_succeed=0x7f060189;
	public static final int send_video_size=0x7f06018a;
	public static final int send_video_time=0x7f06018b;
	public static final int sending=0x7f06018c;
	public static final int service_life=0x7f06018d;
	/**
	 * set_new_pwd (0x18e), set_new_pwd_success (0x18f), set_pwd (0x190) and set_pwd_success
	 * (0x191) are four distinct IDs. Their order comes from name sorting, where "set_n" precedes
	 * "set_p".
	 */
	public static final int set_new_pwd=0x7f06018e;
	public static final int set_new_pwd_success=0x7f06018f;
	public static final int set_pwd=0x7f060190;
	public static final int set_pwd_success=0x7f060191;
	public static final int setting_txt_adout_us=0x7f060192;
	public static final int setting_txt_auto_open=0x7f060193;
	public static final int setting_txt_client_phone=0x7f060194;
	public static final int setting_txt_client_phone_num=0x7f060195;
	public static final int setting_txt_exit_login=0x7f060196;
	public static final int setting_txt_new_message=0x7f060197;
	public static final int setting_txt_update_password=0x7f060198;
	public static final int setting_txt_update_version=0x7f060199;
	public static final int sex=0x7f06019a;
	public static final int sex_secrecy=0x7f06019b;
	public static final int share=0x7f06019c;
	public static final int share_coupon=0x7f06019d;
	public static final int share_to=0x7f06019e;
	public static final int show=0x7f06019f;
	public static final int show_message_comment_delete=0x7f0601a0;
	public static final int show_message_hint_count=0x7f0601a1;
	public static final int show_picture=0x7f0601a2;
	public static final int show_picture_null_hint=0x7f0601a3;
	public static final int show_service_life=0x7f0601a4;
	public static final int show_text=0x7f0601a5;
	public static final int show_txt_approach=0x7f0601a6;
	public static final int show_txt_null_hint=0x7f0601a7;
	public static final int show_video=0x7f0601a8;
	public static final int show_voice=0x7f0601a9;
	public static final int showcovers=0x7f0601aa;
	public static final int sina=0x7f0601ab;
	public static final int sponsor_meal_address=0x7f0601ac;
	public static final int sponsor_meal_contacts=0x7f0601ad;
	public static final int sponsor_meal_content_hint=0x7f0601ae;
	public static final int sponsor_meal_dishes=0x7f0601af;
	public static final int sponsor_meal_merchant_area=0x7f0601b0;
	public static final int sponsor_meal_merchant_name=0x7f0601b1;
	public static final int sponsor_meal_notes=0x7f0601b2;
	public static final int sponsor_meal_notes_hint=0x7f0601b3;
	public static final int sponsor_meal_paytype=0x7f0601b4;
	public static final int sponsor_meal_send=0x7f0601b5;
	public static final int sponsor_meal_sex=0x7f0601b6;
	public static final int sponsor_meal_theme=0x7f0601b7;
	public static final int sponsor_meal_theme_hint=0x7f0601b8;
	public static final int sponsor_meal_time=0x7f0601b9;
	public static final int sponsor_meal_user_number=0x7f0601ba;
	public static final int stale=0x7f0601bb;
	public static final int start_time=0x7f0601bc;
	/**
	 * status_bar_notification_info_overflow is index 0x1bd = 445, that is 18 + 427.
	 */
	public static final int status_bar_notification_info_overflow=0x7f0601bd;
	public static final int submit=0x7f0601be;
	public static final int success_upload_cover=0x7f0601bf;
	public static final int text=0x7f0601c0;
	public static final int text_hint=0x7f0601c1;
	public static final int text_num=0x7f0601c2;
	public static final int tips=0x7f0601c3;
	/**
	 * The title_ fields run from 0x1c4 (452) to 0x1ee (494), 43 consecutive IDs. Inserting a name
	 * inside such a block would shift every later index if the numbering were redone, and inlined
	 * copies in other classes would then need recompiling.
	 */
	public static final int title_about_of_card=0x7f0601c4;
	public static final int title_activity_image_preview=0x7f0601c5;
	public static final int title_change_password=0x7f0601c6;
	public static final int title_dishes_info=0x7f0601c7;
	public static final int title_dishes_list=0x7f0601c8;
	public static final int title_findpwd=0x7f0601c9;
	public static final int title_fragment_all_city=0x7f0601ca;
	public static final int title_fragment_greens=0x7f0601cb;
	public static final int title_fragment_meal=0x7f0601cc;
	public static final int title_fragment_show=0x7f0601cd;
	public static final int title_fragment_show_mine=0x7f0601ce;
	public static final int title_integral_rule=0x7f0601cf;
	public static final int title_join_meals=0x7f0601d0;
	public static final int title_meal_info=0x7f0601d1;
	public static final int title_message_coupon=0x7f0601d2;
	public static final int title_message_info=0x7f0601d3;
	public static final int title_message_meal=0x7f0601d4;
	public static final int title_message_system=0x7f0601d5;
	public static final int title_mine_my_message=0x7f0601d6;
	public static final int title_my_card=0x7f0601d7;
	public static final int title_my_collect=0x7f0601d8;
	public static final int title_my_integral=0x7f0601d9;
	public static final int title_my_meal=0x7f0601da;
	public static final int title_my_message=0x7f0601db;
	public static final int title_my_order=0x7f0601dc;
	public static final int title_near_interaction=0x7f0601dd;
	public static final int title_play_video_preview=0x7f0601de;
	public static final int title_register=0x7f0601df;
	public static final int title_set_sex=0x7f0601e0;
	public static final int title_setting=0x7f0601e1;
	public static final int title_show_detail=0x7f0601e2;
	public static final int title_sponsor_meal=0x7f0601e3;
	public static final int title_txt_my_show=0x7f0601e4;
	public static final int title_update_dialog_hint=0x7f0601e5;
	public static final int title_update_user_name=0x7f0601e6;
	public static final int title_update_user_nickname=0x7f0601e7;
	public static final int title_update_user_signature=0x7f0601e8;
	public static final int title_update_user_username=0x7f0601e9;
	/**
	 * title_user_info (0x1ea) and title_userinfo (0x1eb) differ only by an underscore. The
	 * underscore sorts before letters, which is why title_user_info comes first, and the two names
	 * map to different resources.
	 */
	public static final int title_user_info=0x7f0601ea;
	public static final int title_userinfo=0x7f0601eb;
	public static final int title_userinfo_album=0x7f0601ec;
	public static final int title_userinfo_area=0x7f0601ed;
	public static final int title_userinfo_signature=0x7f0601ee;
	/**
	 * The toast_ fields take 0x1ef to 0x1fe (495 to 510), 16 IDs.
	 */
	public static final int toast_area_null=0x7f0601ef;
	public static final int toast_buiness_null=0x7f0601f0;
	public static final int toast_collect_success=0x7f0601f1;
	public static final int toast_scan_beacon=0x7f0601f2;
	public static final int toast_search_rice_info=0x7f0601f3;
	public static final int toast_setsex_input_nickname=0x7f0601f4;
	public static final int toast_setsex_set_fail=0x7f0601f5;
	public static final int toast_setsex_set_success=0x7f0601f6;
	public static final int toast_shake_greens_fail=0x7f0601f7;
	public static final int toast_share_canceled=0x7f0601f8;
	public static final int toast_share_failed=0x7f0601f9;
	public static final int toast_share_success=0x7f0601fa;
	public static final int toast_sponsor_meal_succeed=0x7f0601fb;
	public static final int toast_sponsormeal_single_image=0x7f0601fc;
	public static final int toast_system_error=0x7f0601fd;
	public static final int toast_updata_succees=0x7f0601fe;
	public static final int today=0x7f0601ff;
	public static final int total=0x7f060200;
	public static final int total_money=0x7f060201;
	/**
	 * transcribe_file_big is index 0x202 = 514, that is 18 + 496.
	 */
	public static final int transcribe_file_big=0x7f060202;
	public static final int transcribe_record_fail=0x7f060203;
	public static final int transcribe_toshort=0x7f060204;
	public static final int transcribe_txt_click_vocie=0x7f060205;
	public static final int try_again=0x7f060206;
	public static final int twice_input_not_same=0x7f060207;
	public static final int type=0x7f060208;
	public static final int unknown=0x7f060209;
	public static final int unreceived=0x7f06020a;
	public static final int update_date_null_hint=0x7f06020b;
	public static final int update_later=0x7f06020c;
	public static final int update_now=0x7f06020d;
	public static final int update_succeed_hint=0x7f06020e;
	public static final int update_user_txt_userAlias_hint=0x7f06020f;
	public static final int upload_fail=0x7f060210;
	public static final int use_time=0x7f060211;
	public static final int used=0x7f060212;
	public static final int username=0x7f060213;
	public static final int username_pwd_not_empty=0x7f060214;
	public static final int version=0x7f060215;
	public static final int video=0x7f060216;
	/**
	 * video_file_size_error (0x217, 535) and the video_ fields after it keep the one-per-field
	 * step, ending at video_new_leasttime with 0x21c (540).
	 */
	public static final int video_file_size_error=0x7f060217;
	public static final int video_hint_error=0x7f060218;
	public static final int video_local_video=0x7f060219;
	public static final int video_new_abandon=0x7f06021a;
	public static final int video_new_five=0x7f06021b;
	public static final int video_new_leasttime=0x7f06021c;
	public static final int view_animo=0x7f06021d;
	public static final int view_custom=0x7f06021e;
	public static final int view_emoji=0x7f06021f;
	public static final int voice=0x7f060220;
	public static final int wait=0x7f060221;
	public static final int want_receive=0x7f060222;
	public static final int warning_not_search_photomessage=0x7f060223;
	public static final int warning_recode_video_error=0x7f060224;
	public static final int warning_sure_delete=0x7f060225;
	public static final int wechat=0x7f060226;
	public static final int whole_city=0x7f060227;
	/**
	 * The widget_ fields span 0x228 to 0x23e (552 to 574), 23 IDs.
	 */
	public static final int widget_findpwd_btn_s=0x7f060228;
	public static final int widget_findpwd_btn_send_authcode=0x7f060229;
	public static final int widget_findpwd_btn_verification=0x7f06022a;
	public static final int widget_findpwd_edt_input_oldpassword=0x7f06022b;
	public static final int widget_findpwd_edt_input_phonenumber=0x7f06022c;
	public static final int widget_login_btn_login=0x7f06022d;
	public static final int widget_login_btn_register=0x7f06022e;
	public static final int widget_login_txt_forget_pwd=0x7f06022f;
	public static final int widget_register_btn_commit_authcode=0x7f060230;
	public static final int widget_register_btn_finish_register=0x7f060231;
	public static final int widget_register_btn_get_authcode=0x7f060232;
	public static final int widget_register_fillin_rightnumber=0x7f060233;
	public static final int widget_register_getauth_later=0x7f060234;
	public static final int widget_register_number_already_used=0x7f060235;
	public static final int widget_register_title_retrieve_auth=0x7f060236;
	public static final int widget_register_txt_agree=0x7f060237;
	public static final int widget_register_txt_and=0x7f060238;
	public static final int widget_register_txt_authcode_already_sendto=0x7f060239;
	public static final int widget_register_txt_input_authcode1=0x7f06023a;
	public static final int widget_register_txt_input_phonenumber1=0x7f06023b;
	public static final int widget_register_txt_privacy_policy=0x7f06023c;
	public static final int widget_register_txt_rules=0x7f06023d;
	public static final int widget_register_txt_setpwd1=0x7f06023e;
	/**
	 * wigget_valid_authcode and wigget_verify_success_send_auth come after every widget_ field
	 * because d sorts before g at the fourth letter. They take 0x23f and 0x240 (575, 576).
	 */
	public static final int wigget_valid_authcode=0x7f06023f;
	public static final int wigget_verify_success_send_auth=0x7f060240;
	public static final int woman=0x7f060241;
	public static final int wrong_password=0x7f060242;
	/**
	 * yesterday holds the highest index, 0x243 = 579, that is 18 + 561. With 580 fields in all,
	 * indices 0 through 579 are each used once, and the next unused index of this type is 0x244
	 * (580).
	 */
	public static final int yesterday=0x7f060243;
}
