/*
 * Maps 2029 names to distinct int ids, each a public static final field of one class that nothing
 * can extend or instantiate. The values form one gapless ascending run from 2131820544 to
 * 2131822572, so a constant's value is 2131820544 plus its zero-based position in the class; for
 * example the fifth constant, Chat_free_successfully_initiated, is 2131820544 + 4 = 2131820548.
 * The class has no methods and no mutable state, and no call order applies; other code just reads
 * the fields. Each field is a compile-time constant, so javac copies its value into every class
 * that reads it, and a changed value reaches a caller only when that caller is recompiled too.
 */
package de.belrozo.app;

/**
 * The class is final and its only constructor is private, so no subclass or outside instance can
 * exist and every use is a static read such as R$string.app_name. Names are case-sensitive Java
 * identifiers, so pairs like Qmail_Sent_mail and qmail_message_sent, or ScreenVisit_Login and
 * gA_Screen_Name_Login, are unrelated fields with unrelated values.
 */
public final class R$string {
  /**
   * First of the run at position zero. AT through US fill positions 0 to 40, and every name in the
   * class that starts with an uppercase letter sits in this leading block, which ends at US =
   * 2131820544 + 40 = 2131820584.
   */
  public static final int AT=2131820544;

  public static final int AU=2131820545;

  public static final int CA=2131820546;

  public static final int CH=2131820547;

  /**
   * Chat_free_successfully_initiated (2131820548) and Chat_paid_successfully_initiated
   * (2131820549) are one apart, and neither matches any lowercase chat_ id, since those start at
   * 2131820754.
   */
  public static final int Chat_free_successfully_initiated=2131820548;

  public static final int Chat_paid_successfully_initiated=2131820549;

  public static final int DE=2131820550;

  public static final int EN=2131820551;

  public static final int FR=2131820552;

  public static final int IE=2131820553;

  /**
   * NotificationCenter_Button at 2131820554 is a different id from
   * gA_Button_Name_Notification_Center at 2131821371, so code keyed on one will never match the
   * other.
   */
  public static final int NotificationCenter_Button=2131820554;

  /**
   * The three Qmail_ constants hold 2131820555 to 2131820557, while the lowercase qmail_ run
   * starts at 2131822073. The two spellings cannot stand in for each other.
   */
  public static final int Qmail_Delete_mail=2131820555;

  public static final int Qmail_Open_an_unique_message=2131820556;

  public static final int Qmail_Sent_mail=2131820557;

  /**
   * The 25 ScreenVisit_ constants fill 2131820558 through 2131820582 with nothing else in between,
   * so any id in that closed range is one of them; for example ScreenVisit_Login = 2131820558 + 6
   * = 2131820564.
   */
  public static final int ScreenVisit_AGB=2131820558;

  public static final int ScreenVisit_Contact=2131820559;

  public static final int ScreenVisit_Dashboard=2131820560;

  public static final int ScreenVisit_Favorites=2131820561;

  public static final int ScreenVisit_ForgotPassword=2131820562;

  public static final int ScreenVisit_Horoscope=2131820563;

  public static final int ScreenVisit_Login=2131820564;

  public static final int ScreenVisit_MyBalance=2131820565;

  public static final int ScreenVisit_MyCallbacks=2131820566;

  public static final int ScreenVisit_MyOffers=2131820567;

  public static final int ScreenVisit_MyBelrozo=2131820568;

  public static final int ScreenVisit_NotificationCenterList=2131820569;

  public static final int ScreenVisit_NotificationCenterMessage=2131820570;

  public static final int ScreenVisit_Payment=2131820571;

  public static final int ScreenVisit_PaymentChangeCC=2131820572;

  public static final int ScreenVisit_PaymentChangeIBAN=2131820573;

  public static final int ScreenVisit_QuoteOfTheDay=2131820574;

  public static final int ScreenVisit_ReaderList=2131820575;

  public static final int ScreenVisit_ReaderListGrid=2131820576;

  public static final int ScreenVisit_ReaderListMostPop=2131820577;

  public static final int ScreenVisit_ReaderProfile=2131820578;

  public static final int ScreenVisit_ReaderProfileDetail=2131820579;

  public static final int ScreenVisit_ReaderProfileRatings=2131820580;

  public static final int ScreenVisit_Register=2131820581;

  /**
   * ScreenVisit_Voucher closes that range at 2131820558 + 24 = 2131820582.
   */
  public static final int ScreenVisit_Voucher=2131820582;

  /**
   * UK and US take positions 39 and 40, the end of the uppercase-led block. Position 41,
   * abc_action_bar_home_description, starts the lowercase names.
   */
  public static final int UK=2131820583;

  public static final int US=2131820584;

  /**
   * The 27 abc_ constants run without a break from 2131820585 to 2131820611.
   */
  public static final int abc_action_bar_home_description=2131820585;

  public static final int abc_action_bar_up_description=2131820586;

  public static final int abc_action_menu_overflow_description=2131820587;

  public static final int abc_action_mode_done=2131820588;

  public static final int abc_activity_chooser_view_see_all=2131820589;

  public static final int abc_activitychooserview_choose_application=2131820590;

  /**
   * abc_capital_off (2131820591) and abc_capital_on (2131820592) are adjacent, with off first
   * because the ids follow the spelling here.
   */
  public static final int abc_capital_off=2131820591;

  public static final int abc_capital_on=2131820592;

  /**
   * The nine abc_menu_*_shortcut_label names sit at 2131820593 to 2131820601, and
   * abc_prepend_shortcut_label follows directly at 2131820602.
   */
  public static final int abc_menu_alt_shortcut_label=2131820593;

  public static final int abc_menu_ctrl_shortcut_label=2131820594;

  public static final int abc_menu_delete_shortcut_label=2131820595;

  public static final int abc_menu_enter_shortcut_label=2131820596;

  public static final int abc_menu_function_shortcut_label=2131820597;

  public static final int abc_menu_meta_shortcut_label=2131820598;

  public static final int abc_menu_shift_shortcut_label=2131820599;

  public static final int abc_menu_space_shortcut_label=2131820600;

  public static final int abc_menu_sym_shortcut_label=2131820601;

  public static final int abc_prepend_shortcut_label=2131820602;

  public static final int abc_search_hint=2131820603;

  public static final int abc_searchview_description_clear=2131820604;

  public static final int abc_searchview_description_query=2131820605;

  public static final int abc_searchview_description_search=2131820606;

  public static final int abc_searchview_description_submit=2131820607;

  public static final int abc_searchview_description_voice=2131820608;

  public static final int abc_shareactionprovider_share_with=2131820609;

  public static final int abc_shareactionprovider_share_with_application=2131820610;

  /**
   * abc_toolbar_collapse_description ends the abc_ block at 2131820585 + 26 = 2131820611.
   */
  public static final int abc_toolbar_collapse_description=2131820611;

  /**
   * about_content, about_title and about_version hold 2131820612 to 2131820614, directly after the
   * abc_ block.
   */
  public static final int about_content=2131820612;

  public static final int about_title=2131820613;

  public static final int about_version=2131820614;

  /**
   * The six acc_ constants hold 2131820615 to 2131820620. Each field here stores only its int id,
   * so no key or identifier text is held in this class, whatever the field name says.
   */
  public static final int acc_logging=2131820615;

  public static final int acc_no_geoloc=2131820616;

  public static final int acc_partner_id=2131820617;

  public static final int acc_private_key=2131820618;

  public static final int acc_sender_id=2131820619;

  public static final int acc_unsecure_push=2131820620;

  /**
   * access_request_camera (2131820621) and access_request_photo_library (2131820622) are adjacent
   * ids.
   */
  public static final int access_request_camera=2131820621;

  public static final int access_request_photo_library=2131820622;

  /**
   * The 22 account_ constants fill 2131820623 to 2131820644. The eleven
   * account_transaction_detail_cell_label_ names within them run from billing_no at 2131820632 to
   * transferdate at 2131820642.
   */
  public static final int account_balance_description=2131820623;

  public static final int account_cell_ballance_label_title=2131820624;

  public static final int account_cell_cost_label_title=2131820625;

  public static final int account_cell_income_label_title=2131820626;

  public static final int account_footer_cell_label_title=2131820627;

  public static final int account_movement_empty_placeholder=2131820628;

  public static final int account_summary_month_picker_title=2131820629;

  public static final int account_transaction_button_label=2131820630;

  public static final int account_transaction_cell_title=2131820631;

  public static final int account_transaction_detail_cell_label_billing_no=2131820632;

  public static final int account_transaction_detail_cell_label_detail_duration=2131820633;

  public static final int account_transaction_detail_cell_label_detail_operation=2131820634;

  public static final int account_transaction_detail_cell_label_detail_price=2131820635;

  public static final int account_transaction_detail_cell_label_duration=2131820636;

  public static final int account_transaction_detail_cell_label_expert=2131820637;

  public static final int account_transaction_detail_cell_label_operation=2131820638;

  public static final int account_transaction_detail_cell_label_price=2131820639;

  public static final int account_transaction_detail_cell_label_product=2131820640;

  public static final int account_transaction_detail_cell_label_soll=2131820641;

  public static final int account_transaction_detail_cell_label_transferdate=2131820642;

  public static final int account_transaction_detail_title=2131820643;

  /**
   * account_transactions_message_no_transactions (2131820644), account_movement_empty_placeholder
   * (2131820628) and transaction_not_avail (2131822405) are three separate ids, so a check against
   * one will not match the others.
   */
  public static final int account_transactions_message_no_transactions=2131820644;

  public static final int active_channels_title=2131820645;

  /**
   * add_number_type at 2131820646 is a different id from add_phone_number_type_title (2131820667)
   * and from phone_number_type_mobile (2131821988).
   */
  public static final int add_number_type=2131820646;

  /**
   * The 14 add_payment_ constants run 2131820647 to 2131820660. The three
   * add_payment_debit_owner_selection_ names within them are 2131820651 to 2131820653.
   */
  public static final int add_payment_debit_error_incomplete_information=2131820647;

  public static final int add_payment_debit_hint=2131820648;

  public static final int add_payment_debit_hint_title=2131820649;

  public static final int add_payment_debit_owner_hint=2131820650;

  public static final int add_payment_debit_owner_selection_debit_owner_no=2131820651;

  public static final int add_payment_debit_owner_selection_placeholder=2131820652;

  public static final int add_payment_debit_owner_selection_user_owner_yes=2131820653;

  public static final int add_payment_method_picker_title=2131820654;

  public static final int add_payment_selection_credit_card=2131820655;

  public static final int add_payment_selection_debit_card=2131820656;

  public static final int add_payment_selection_placeholder=2131820657;

  public static final int add_payment_selection_prepay=2131820658;

  public static final int add_payment_sub_title=2131820659;

  public static final int add_payment_title=2131820660;

  /**
   * The seven add_phone_number_ constants fill 2131820661 to 2131820667.
   */
  public static final int add_phone_number_button=2131820661;

  public static final int add_phone_number_description=2131820662;

  public static final int add_phone_number_error_phone_number_empty=2131820663;

  public static final int add_phone_number_phone_number_title=2131820664;

  public static final int add_phone_number_save_button_title=2131820665;

  public static final int add_phone_number_title=2131820666;

  public static final int add_phone_number_type_title=2131820667;

  /**
   * add_rota_hours_title (2131820668) lies far from the rota_ constants, which start at
   * 2131822290, so it is not part of that contiguous group.
   */
  public static final int add_rota_hours_title=2131820668;

  /**
   * The nine adjust_callback_ constants span 2131820669 to 2131820677. Each base name is followed
   * one id later by its _unique form, e.g. adjust_callback_free_call 2131820669 and
   * adjust_callback_free_call_unique 2131820670. adjust_callback_initiate at 2131820671 has no
   * such partner.
   */
  public static final int adjust_callback_free_call=2131820669;

  public static final int adjust_callback_free_call_unique=2131820670;

  public static final int adjust_callback_initiate=2131820671;

  public static final int adjust_callback_paid_call=2131820672;

  public static final int adjust_callback_paid_call_unique=2131820673;

  public static final int adjust_callback_redeem_voucher=2131820674;

  public static final int adjust_callback_redeem_voucher_unique=2131820675;

  public static final int adjust_callback_registration=2131820676;

  public static final int adjust_callback_registration_unique=2131820677;

  /**
   * adjust_token at 2131820678 closes the adjust_ names; the next id starts the velmeren_ group.
   */
  public static final int adjust_token=2131820678;

  /**
   * The seven velmeren_ constants, 2131820679 to 2131820685, sit between adjust_token and
   * agbs_main_page. Id order therefore does not follow alphabetical order, and no name's id can be
   * inferred from its neighbours by spelling.
   */
  public static final int velmeren_app_id=2131820679;

  public static final int velmeren_auth_id=2131820680;

  public static final int velmeren_auth_key=2131820681;

  public static final int velmeren_default_category_id=2131820682;

  public static final int velmeren_fapcas_language=2131820683;

  public static final int velmeren_show_qotd=2131820684;

  public static final int velmeren_youtube_key=2131820685;

  /**
   * agbs_main_page (2131820686) is distinct from ScreenVisit_AGB (2131820558), settings_AGB_URL
   * (2131822340) and settings_item_AGB (2131822349).
   */
  public static final int agbs_main_page=2131820686;

  public static final int all_products_turn_on=2131820687;

  /**
   * amex_header (2131820688) and visa_header (2131822523) are far apart and do not form a
   * contiguous pair.
   */
  public static final int amex_header=2131820688;

  public static final int android_animations_lib_name=2131820689;

  /**
   * app_name = 2131820544 + 146 = 2131820690. viv_appname at 2131822524 is a separate id.
   */
  public static final int app_name=2131820690;

  public static final int app_store_link=2131820691;

  public static final int appbar_scrolling_view_behavior=2131820692;

  /**
   * The eight appirator_ constants fill 2131820693 to 2131820700, with the three appirator_button_
   * names at 2131820694 to 2131820696.
   */
  public static final int appirator_app_title=2131820693;

  public static final int appirator_button_rate=2131820694;

  public static final int appirator_button_rate_cancel=2131820695;

  public static final int appirator_button_rate_later=2131820696;

  public static final int appirator_market_url=2131820697;

  public static final int appirator_market_url_package_name=2131820698;

  public static final int appirator_message=2131820699;

  public static final int appirator_rate_title=2131820700;

  /**
   * application_id (2131820701) is separate from project_id (2131822063) and default_web_client_id
   * (2131820914).
   */
  public static final int application_id=2131820701;

  public static final int attachment_not_supported=2131820702;

  /**
   * balance_content, balance_not_availible and balance_title hold 2131820703 to 2131820705.
   * account_balance_description at 2131820623 is outside that range.
   */
  public static final int balance_content=2131820703;

  public static final int balance_not_availible=2131820704;

  public static final int balance_title=2131820705;

  /**
   * bottom_sheet_behavior (2131820706) and bottomsheet_action_expand_halfway (2131820707) are
   * adjacent, but their names differ by an underscore, so a search for one spelling misses the
   * other.
   */
  public static final int bottom_sheet_behavior=2131820706;

  public static final int bottomsheet_action_expand_halfway=2131820707;

  /**
   * The four button_ constants span 2131820708 to 2131820711. button_cancel is distinct from
   * exit_cancel (2131821089) and qmail_paid_dialog_cancel (2131822093).
   */
  public static final int button_cancel=2131820708;

  public static final int button_to_favorites_list_home=2131820709;

  public static final int button_to_full_experts_list_home=2131820710;

  public static final int button_to_qotd_settings=2131820711;

  /**
   * The 15 call_callback_ constants fill 2131820712 to 2131820726, and the seven
   * call_callback_timeslot_ names within them run 2131820719 to 2131820725.
   */
  public static final int call_callback_header=2131820712;

  /**
   * call_callback_header2 is call_callback_header + 1 = 2131820713, and call_callback_hour2 is
   * call_callback_hour + 1 = 2131820715. The names ending in 2 are separate ids, not aliases.
   */
  public static final int call_callback_header2=2131820713;

  public static final int call_callback_hour=2131820714;

  public static final int call_callback_hour2=2131820715;

  public static final int call_callback_option1=2131820716;

  public static final int call_callback_option2=2131820717;

  public static final int call_callback_selector_title=2131820718;

  public static final int call_callback_timeslot_day=2131820719;

  public static final int call_callback_timeslot_dayaftertomorrow=2131820720;

  public static final int call_callback_timeslot_endtime=2131820721;

  public static final int call_callback_timeslot_label=2131820722;

  public static final int call_callback_timeslot_starttime=2131820723;

  public static final int call_callback_timeslot_today=2131820724;

  public static final int call_callback_timeslot_tomorrow=2131820725;

  public static final int call_callback_unlimited=2131820726;

  /**
   * call_expert_busy (2131820727) through call_timeslot_label_hours (2131820730) continue directly
   * after the call_callback_ block.
   */
  public static final int call_expert_busy=2131820727;

  public static final int call_multiple=2131820728;

  public static final int call_nomoney=2131820729;

  public static final int call_timeslot_label_hours=2131820730;

  /**
   * The 13 callback_ constants occupy 2131820731 to 2131820743.
   */
  public static final int callback_delete=2131820731;

  public static final int callback_description=2131820732;

  public static final int callback_description_delete=2131820733;

  public static final int callback_dialog_title=2131820734;

  /**
   * callback_error_1 to callback_error_4 are consecutive, so callback_error_N = 2131820734 + N for
   * N from 1 to 4; N = 3 gives 2131820737.
   */
  public static final int callback_error_1=2131820735;

  public static final int callback_error_2=2131820736;

  public static final int callback_error_3=2131820737;

  public static final int callback_error_4=2131820738;

  /**
   * callback_request_infoText through callback_request_selection hold 2131820739 to 2131820742.
   * edit_callback_pageHeader (2131820934) matches callback_request_pageHeader only by name.
   */
  public static final int callback_request_infoText=2131820739;

  public static final int callback_request_pageHeader=2131820740;

  public static final int callback_request_position=2131820741;

  public static final int callback_request_selection=2131820742;

  public static final int callback_system_message1=2131820743;

  /**
   * The seven change_payment_ ids run 2131820744 to 2131820750. They are separate from
   * select_active_payment_ (2131822317 to 2131822325) and edit_payment_button_ (2131820935 to
   * 2131820938).
   */
  public static final int change_payment_button_change=2131820744;

  public static final int change_payment_credit_card_sub_title=2131820745;

  public static final int change_payment_credit_card_title=2131820746;

  public static final int change_payment_debit_sub_title=2131820747;

  public static final int change_payment_debit_title=2131820748;

  public static final int change_payment_dialog_error=2131820749;

  public static final int change_payment_dialog_success=2131820750;

  /**
   * character_counter_content_description, character_counter_overflowed_content_description and
   * character_counter_pattern take 2131820751 to 2131820753.
   */
  public static final int character_counter_content_description=2131820751;

  public static final int character_counter_overflowed_content_description=2131820752;

  public static final int character_counter_pattern=2131820753;

  /**
   * The 38 chat_ constants span 2131820754 to 2131820791, and the 27 chat_flow_ names within them
   * hold 2131820757 to 2131820783.
   */
  public static final int chat_connection_error_message=2131820754;

  public static final int chat_connection_noallow_message=2131820755;

  public static final int chat_connection_reestablish_message=2131820756;

  public static final int chat_flow_cannot_reconnect_message_text=2131820757;

  public static final int chat_flow_cannot_reconnect_message_title=2131820758;

  public static final int chat_flow_duration_title=2131820759;

  /**
   * chat_flow_end_button, its _cancel and its _yes forms take 2131820760 to 2131820762.
   * chat_flow_end_message_text and _title follow at 2131820763 and 2131820764.
   */
  public static final int chat_flow_end_button=2131820760;

  public static final int chat_flow_end_button_cancel=2131820761;

  public static final int chat_flow_end_button_yes=2131820762;

  public static final int chat_flow_end_message_text=2131820763;

  public static final int chat_flow_end_message_title=2131820764;

  public static final int chat_flow_inactivity_message=2131820765;

  public static final int chat_flow_inactivity_title=2131820766;

  /**
   * The seven chat_flow_notification_ names hold 2131820767 to 2131820773.
   */
  public static final int chat_flow_notification_max_duration=2131820767;

  public static final int chat_flow_notification_member_blocked=2131820768;

  public static final int chat_flow_notification_message_billing=2131820769;

  public static final int chat_flow_notification_message_reader_left=2131820770;

  public static final int chat_flow_notification_title_reader_joined=2131820771;

  public static final int chat_flow_notification_title_reader_left=2131820772;

  public static final int chat_flow_notification_title_user_left=2131820773;

  public static final int chat_flow_opponent_is_typing=2131820774;

  public static final int chat_flow_price_title=2131820775;

  public static final int chat_flow_send_hint=2131820776;

  public static final int chat_flow_time_title=2131820777;

  /**
   * chat_flow_timestamp_not_today (2131820778) comes before chat_flow_timestamp_today (2131820779)
   * because the ids follow the spelling of the names.
   */
  public static final int chat_flow_timestamp_not_today=2131820778;

  public static final int chat_flow_timestamp_today=2131820779;

  /**
   * chat_flow_warning_limit, its _header, chat_flow_warning_timeout and its _header take
   * 2131820780 to 2131820783. Each header is one id above its base name.
   */
  public static final int chat_flow_warning_limit=2131820780;

  public static final int chat_flow_warning_limit_header=2131820781;

  public static final int chat_flow_warning_timeout=2131820782;

  public static final int chat_flow_warning_timeout_header=2131820783;

  /**
   * chat_initiate_page_title (2131820784) uses "initiate", while the two chat_initiation_error_
   * ids (2131820785 and 2131820786) use "initiation". Both spellings must be written as they
   * stand.
   */
  public static final int chat_initiate_page_title=2131820784;

  public static final int chat_initiation_error_busy=2131820785;

  public static final int chat_initiation_error_right=2131820786;

  public static final int chat_messagebox_reader_not_accepted=2131820787;

  public static final int chat_start_button=2131820788;

  public static final int chat_start_trylater_message=2131820789;

  /**
   * chat_top_and_flow_notification_message_reader_joined (2131820790) is a different id from
   * chat_flow_notification_title_reader_joined (2131820771).
   */
  public static final int chat_top_and_flow_notification_message_reader_joined=2131820790;

  public static final int chat_top_notification_reader_will_connect=2131820791;

  /**
   * chip_text at 2131820792 comes right after the chat_ block.
   */
  public static final int chip_text=2131820792;

  /**
   * The four circle_ ids hold 2131820793 to 2131820796. development_base_url (2131820924) and the
   * belrozo_ and viv_ base URL names are separate ids.
   */
  public static final int circle_development_base_url=2131820793;

  public static final int circle_production_base_url=2131820794;

  public static final int circle_qa_base_url=2131820795;

  public static final int circle_qod_url=2131820796;

  /**
   * clear_search_button_content_description (2131820797) and
   * clear_text_end_icon_content_description (2131820798) are adjacent but unrelated by prefix
   * beyond clear_.
   */
  public static final int clear_search_button_content_description=2131820797;

  public static final int clear_text_end_icon_content_description=2131820798;

  /**
   * The 36 com_ constants fill 2131820799 to 2131820834. This first one would sort after the
   * second by spelling, another place where id order and alphabetical order part.
   */
  public static final int com_crashlytics_android_build_id=2131820799;

  public static final int com_appboy_api_key=2131820800;

  public static final int com_appboy_feed_connection_error_body=2131820801;

  public static final int com_appboy_feed_connection_error_title=2131820802;

  public static final int com_appboy_feed_empty=2131820803;

  public static final int com_appboy_firebase_cloud_messaging_sender_id=2131820804;

  public static final int com_appboy_image_is_read_tag_key=2131820805;

  public static final int com_appboy_image_lru_cache_image_url_key=2131820806;

  public static final int com_appboy_image_resize_tag_key=2131820807;

  public static final int com_appboy_inappmessage_close_content_description=2131820808;

  public static final int com_appboy_inappmessage_icon_content_description=2131820809;

  public static final int com_appboy_inappmessage_image_content_description=2131820810;

  public static final int com_appboy_inline_image_push_notification_header_divider_symbol=2131820811;

  /**
   * From this constant to the end of the com_ group are 23 ids, 2131820812 to 2131820834.
   */
  public static final int com_facebook_device_auth_instructions=2131820812;

  public static final int com_facebook_image_download_unknown_error=2131820813;

  public static final int com_facebook_internet_permission_error_message=2131820814;

  public static final int com_facebook_internet_permission_error_title=2131820815;

  public static final int com_facebook_like_button_liked=2131820816;

  public static final int com_facebook_like_button_not_liked=2131820817;

  public static final int com_facebook_loading=2131820818;

  public static final int com_facebook_loginview_cancel_action=2131820819;

  public static final int com_facebook_loginview_log_in_button=2131820820;

  public static final int com_facebook_loginview_log_in_button_continue=2131820821;

  public static final int com_facebook_loginview_log_in_button_long=2131820822;

  public static final int com_facebook_loginview_log_out_action=2131820823;

  public static final int com_facebook_loginview_log_out_button=2131820824;

  public static final int com_facebook_loginview_logged_in_as=2131820825;

  public static final int com_facebook_loginview_logged_in_using_facebook=2131820826;

  public static final int com_facebook_send_button_text=2131820827;

  public static final int com_facebook_share_button_text=2131820828;

  public static final int com_facebook_smart_device_instructions=2131820829;

  public static final int com_facebook_smart_device_instructions_or=2131820830;

  public static final int com_facebook_smart_login_confirmation_cancel=2131820831;

  public static final int com_facebook_smart_login_confirmation_continue_as=2131820832;

  public static final int com_facebook_smart_login_confirmation_title=2131820833;

  public static final int com_facebook_tooltip_default=2131820834;

  /**
   * The 18 common_ constants run 2131820835 to 2131820852. The first fifteen share one longer
   * prefix, while common_open_on_phone and the two common_signin_button_ names, the last three, do
   * not.
   */
  public static final int common_google_play_services_enable_button=2131820835;

  public static final int common_google_play_services_enable_text=2131820836;

  public static final int common_google_play_services_enable_title=2131820837;

  public static final int common_google_play_services_install_button=2131820838;

  public static final int common_google_play_services_install_text=2131820839;

  public static final int common_google_play_services_install_title=2131820840;

  public static final int common_google_play_services_notification_channel_name=2131820841;

  public static final int common_google_play_services_notification_ticker=2131820842;

  public static final int common_google_play_services_unknown_issue=2131820843;

  public static final int common_google_play_services_unsupported_text=2131820844;

  public static final int common_google_play_services_update_button=2131820845;

  public static final int common_google_play_services_update_text=2131820846;

  public static final int common_google_play_services_update_title=2131820847;

  public static final int common_google_play_services_updating_text=2131820848;

  public static final int common_google_play_services_wear_update_text=2131820849;

  public static final int common_open_on_phone=2131820850;

  public static final int common_signin_button_text=2131820851;

  public static final int common_signin_button_text_long=2131820852;

  /**
   * The 33 contact_ constants occupy 2131820853 to 2131820885. The six contact_address_ names
   * among them are 2131820853 to 2131820858.
   */
  public static final int contact_address_city=2131820853;

  public static final int contact_address_name=2131820854;

  public static final int contact_address_number=2131820855;

  public static final int contact_address_number_plain=2131820856;

  public static final int contact_address_phone=2131820857;

  public static final int contact_address_street=2131820858;

  public static final int contact_button=2131820859;

  public static final int contact_content=2131820860;

  public static final int contact_email=2131820861;

  public static final int contact_input_character_left=2131820862;

  public static final int contact_input_hint=2131820863;

  public static final int contact_message_header_logged_in_user=2131820864;

  public static final int contact_message_header_unknown_user=2131820865;

  public static final int contact_message_send_success_dialog_text=2131820866;

  public static final int contact_message_send_success_dialog_title=2131820867;

  public static final int contact_opinion_header=2131820868;

  public static final int contact_overview_content=2131820869;

  public static final int contact_overview_header=2131820870;

  /**
   * contact_overview_listing_1 to _3 sit at 2131820871 to 2131820873, so
   * contact_overview_listing_N = 2131820870 + N.
   */
  public static final int contact_overview_listing_1=2131820871;

  public static final int contact_overview_listing_2=2131820872;

  public static final int contact_overview_listing_3=2131820873;

  public static final int contact_overview_title=2131820874;

  public static final int contact_phone_number_plain=2131820875;

  public static final int contact_send=2131820876;

  public static final int contact_service_header=2131820877;

  /**
   * The six contact_service_hotline_ names span 2131820878 to 2131820883.
   * contact_service_hotline_title_clickable (2131820881) is followed directly by its _viv form
   * (2131820882), but contact_service_hotline_title (2131820880) has its _viv form at 2131820883,
   * not next to it.
   */
  public static final int contact_service_hotline_description=2131820878;

  public static final int contact_service_hotline_smallprint=2131820879;

  public static final int contact_service_hotline_title=2131820880;

  public static final int contact_service_hotline_title_clickable=2131820881;

  public static final int contact_service_hotline_title_clickable_viv=2131820882;

  public static final int contact_service_hotline_title_viv=2131820883;

  public static final int contact_tech_header=2131820884;

  public static final int contact_title=2131820885;

  public static final int copy_toast_msg=2131820886;

  /**
   * The five country_ constants fill 2131820887 to 2131820891 and share no id with the two-letter
   * names at the top of the class.
   */
  public static final int country_australia=2131820887;

  public static final int country_canada=2131820888;

  public static final int country_ireland=2131820889;

  public static final int country_united_kingdom=2131820890;

  public static final int country_united_states=2131820891;

  /**
   * cvv_amex_what_is_text (2131820892) and cvv_what_is_text (2131820893) are adjacent.
   * gA_Screen_Name_What_Is_CVV at 2131821496 lies far outside that range.
   */
  public static final int cvv_amex_what_is_text=2131820892;

  public static final int cvv_what_is_text=2131820893;

  /**
   * The 11 dash_ constants run 2131820894 to 2131820904.
   */
  public static final int dash_availability=2131820894;

  public static final int dash_call=2131820895;

  public static final int dash_chat=2131820896;

  public static final int dash_free=2131820897;

  /**
   * dash_header_1 to dash_header_3 are 2131820898 to 2131820900, so dash_header_N = 2131820897 +
   * N.
   */
  public static final int dash_header_1=2131820898;

  public static final int dash_header_2=2131820899;

  public static final int dash_header_3=2131820900;

  public static final int dash_number=2131820901;

  public static final int dash_pause=2131820902;

  public static final int dash_prs=2131820903;

  public static final int dash_title=2131820904;

  /**
   * dashboard_greeting_title (2131820905) is a separate prefix from dash_ and a different id from
   * home_greeting_text (2131821513).
   */
  public static final int dashboard_greeting_title=2131820905;

  public static final int datenschutz_main_page=2131820906;

  /**
   * datepicker_cancel_button_title and datepicker_ok_button_title are 2131820907 and 2131820908.
   */
  public static final int datepicker_cancel_button_title=2131820907;

  public static final int datepicker_ok_button_title=2131820908;

  /**
   * The four debug_ constants span 2131820909 to 2131820912, and as ints they carry no credential
   * text. reader_debug_save_button (2131822137) is a separate id from debug_save_button.
   */
  public static final int debug_save_button=2131820909;

  public static final int debug_short_key=2131820910;

  public static final int debug_user_password=2131820911;

  public static final int debug_user_username=2131820912;

  public static final int deeplink_host=2131820913;

  public static final int default_web_client_id=2131820914;

  /**
   * The seven define_ constants hold 2131820915 to 2131820921.
   */
  public static final int define_AndroidIconics=2131820915;

  public static final int define_fastadapter=2131820916;

  public static final int define_materialdrawer=2131820917;

  public static final int define_materialize=2131820918;

  public static final int define_processor_blink_alpha=2131820919;

  public static final int define_processor_blink_scale=2131820920;

  public static final int define_processor_spin=2131820921;

  /**
   * density, development and development_base_url take 2131820922 to 2131820924. production
   * (2131822026) and production_base_url (2131822027) lie much later.
   */
  public static final int density=2131820922;

  public static final int development=2131820923;

  public static final int development_base_url=2131820924;

  /**
   * The five dialog_ constants fill 2131820925 to 2131820929, the four dialog_push_notifications_
   * names being 2131820926 to 2131820929.
   */
  public static final int dialog_button_ok=2131820925;

  public static final int dialog_push_notifications_body=2131820926;

  public static final int dialog_push_notifications_button_no=2131820927;

  public static final int dialog_push_notifications_button_yes=2131820928;

  public static final int dialog_push_notifications_title=2131820929;

  public static final int dismiss_button_content_description=2131820930;

  /**
   * drawer_close (2131820931) and drawer_closed (2131820932) differ by one letter but are distinct
   * ids. drawer_open is 2131820933, and material_drawer_close and material_drawer_open
   * (2131821752, 2131821753) are separate again.
   */
  public static final int drawer_close=2131820931;

  public static final int drawer_closed=2131820932;

  public static final int drawer_open=2131820933;

  public static final int edit_callback_pageHeader=2131820934;

  /**
   * edit_payment_button_bank_add and _change and edit_payment_button_credit_card_add and _change
   * take 2131820935 to 2131820938, each change name one above its add name.
   */
  public static final int edit_payment_button_bank_add=2131820935;

  public static final int edit_payment_button_bank_change=2131820936;

  public static final int edit_payment_button_credit_card_add=2131820937;

  public static final int edit_payment_button_credit_card_change=2131820938;

  public static final int edit_phonenumber=2131820939;

  /**
   * The six email_composer_result_ constants run 2131820940 to 2131820945.
   */
  public static final int email_composer_result_cancelled=2131820940;

  public static final int email_composer_result_not_saved=2131820941;

  public static final int email_composer_result_saved=2131820942;

  public static final int email_composer_result_sent_failed=2131820943;

  public static final int email_composer_result_sent_successufully=2131820944;

  public static final int email_composer_result_title=2131820945;

  public static final int email_optin_hint=2131820946;

  /**
   * The six email_settings_ names span 2131820947 to 2131820952 in description and title pairs. In
   * each pair the description comes first and the title is one id higher.
   */
  public static final int email_settings_email_notifications_description=2131820947;

  public static final int email_settings_email_notifications_title=2131820948;

  public static final int email_settings_forward_mail_description=2131820949;

  public static final int email_settings_forward_mail_title=2131820950;

  public static final int email_settings_newsletter_marketing_description=2131820951;

  public static final int email_settings_newsletter_marketing_title=2131820952;

  /**
   * empty_list (2131820953) is a single generic name, separate from favorites_empty_list_title,
   * promotions_empty_list and the other names ending in _empty.
   */
  public static final int empty_list=2131820953;

  public static final int enable_accengage_logging=2131820954;

  /**
   * The 29 err constants run 2131820955 to 2131820983, with err1000 first and err995 to err999
   * last. The ids follow the character order of the names, so err999 (2131820983) is higher than
   * err1027 (2131820978) even though 999 < 1027.
   */
  public static final int err1000=2131820955;

  public static final int err1001=2131820956;

  public static final int err1003=2131820957;

  public static final int err1004=2131820958;

  public static final int err1005=2131820959;

  public static final int err1009=2131820960;

  public static final int err1010=2131820961;

  public static final int err1011=2131820962;

  public static final int err1012=2131820963;

  public static final int err1013=2131820964;

  public static final int err1014=2131820965;

  public static final int err1015=2131820966;

  public static final int err1016=2131820967;

  public static final int err1017=2131820968;

  public static final int err1018=2131820969;

  public static final int err1019=2131820970;

  public static final int err1020=2131820971;

  public static final int err1021=2131820972;

  public static final int err1022=2131820973;

  public static final int err1023=2131820974;

  public static final int err1024=2131820975;

  public static final int err1025=2131820976;

  public static final int err1026=2131820977;

  public static final int err1027=2131820978;

  /**
   * err995 to err999 take 2131820979 to 2131820983, so errN = 2131820979 + (N − 995) for N from
   * 995 to 999. No single formula covers the whole err group.
   */
  public static final int err995=2131820979;

  public static final int err996=2131820980;

  public static final int err997=2131820981;

  public static final int err998=2131820982;

  public static final int err999=2131820983;

  /**
   * errQotdDownload (2131820984) and error_quote_of_the_day_download (2131821081) are two separate
   * ids, and code must pick one by name.
   */
  public static final int errQotdDownload=2131820984;

  /**
   * error_checkphonenumber_dedicated_phonenumber and error_checkphonenumber_novalid_length are
   * 2131820985 and 2131820986. Their sibling error_checkphonenumber_novalid_prefix lies at
   * 2131821065, so the three do not form one contiguous range.
   */
  public static final int error_checkphonenumber_dedicated_phonenumber=2131820985;

  public static final int error_checkphonenumber_novalid_length=2131820986;

  /**
   * error_makecall_payed_call_without_payment_information is 2131820987, separate from the
   * makecall_error_ ids (2131821692 to 2131821699).
   */
  public static final int error_makecall_payed_call_without_payment_information=2131820987;

  /**
   * error0 opens a 36-id block from 2131820988 to 2131821023 that is again in character order:
   * error0, then the names beginning error10 up to error1029, error1501 to error1503, error1999,
   * and finally error995 to error999.
   */
  public static final int error0=2131820988;

  /**
   * error1000 = 2131820989, a different id from err1000 (2131820955) and error_1000 (2131821064).
   * These are three names with one digit string and three values.
   */
  public static final int error1000=2131820989;

  public static final int error1001=2131820990;

  public static final int error1002=2131820991;

  public static final int error1003=2131820992;

  public static final int error1004=2131820993;

  public static final int error1009=2131820994;

  public static final int error1010=2131820995;

  public static final int error1011=2131820996;

  public static final int error1012=2131820997;

  public static final int error1013=2131820998;

  public static final int error1014=2131820999;

  public static final int error1015=2131821000;

  public static final int error1016=2131821001;

  public static final int error1017=2131821002;

  public static final int error1018=2131821003;

  public static final int error1019=2131821004;

  public static final int error1020=2131821005;

  public static final int error1021=2131821006;

  public static final int error1022=2131821007;

  public static final int error1023=2131821008;

  public static final int error1024=2131821009;

  public static final int error1025=2131821010;

  public static final int error1026=2131821011;

  public static final int error1027=2131821012;

  public static final int error1028=2131821013;

  public static final int error1029=2131821014;

  /**
   * error1501, error1502 and error1503 are 2131821015 to 2131821017, so error150N = 2131821014 +
   * N.
   */
  public static final int error1501=2131821015;

  public static final int error1502=2131821016;

  public static final int error1503=2131821017;

  /**
   * error1999 (2131821018) comes before error995 (2131821019) because the names compare character
   * by character.
   */
  public static final int error1999=2131821018;

  public static final int error995=2131821019;

  public static final int error996=2131821020;

  public static final int error997=2131821021;

  public static final int error998=2131821022;

  public static final int error999=2131821023;

  /**
   * The 40 camel-case names from errorAcceptAGB to errorZip fill 2131821024 to 2131821063.
   */
  public static final int errorAcceptAGB=2131821024;

  public static final int errorAddress=2131821025;

  public static final int errorCity=2131821026;

  public static final int errorCountry=2131821027;

  public static final int errorCounty=2131821028;

  public static final int errorCreditCardVerification=2131821029;

  /**
   * errorCustomerReferrer (2131821030), spelled with a double r, is not part of the errorReferer
   * run at 2131821055 to 2131821057.
   */
  public static final int errorCustomerReferrer=2131821030;

  public static final int errorDateOfBirth=2131821031;

  public static final int errorEmail=2131821032;

  public static final int errorEmailPartner=2131821033;

  public static final int errorFirstName=2131821034;

  public static final int errorHnr=2131821035;

  public static final int errorLastName=2131821036;

  /**
   * errorMakeCallExpertNotOnline (2131821037) and error_make_call_expert_not_online (2131821075)
   * hold the same words but are separate ids.
   */
  public static final int errorMakeCallExpertNotOnline=2131821037;

  public static final int errorMemberId=2131821038;

  public static final int errorMemberNo=2131821039;

  public static final int errorNo=2131821040;

  public static final int errorPassword=2131821041;

  public static final int errorPasswordRetyped=2131821042;

  public static final int errorPhoneActive=2131821043;

  public static final int errorPhoneForeign=2131821044;

  public static final int errorPhoneHomeActive=2131821045;

  /**
   * errorPhoneHomeNumber is 2131821046, errorPhoneMobileNumber 2131821048, errorPhoneNumberMobile
   * 2131821050 and errorPhoneOfficeNumber 2131821052. errorPhoneMobileNumber and
   * errorPhoneNumberMobile swap two words and are two different ids.
   */
  public static final int errorPhoneHomeNumber=2131821046;

  public static final int errorPhoneMobileActive=2131821047;

  public static final int errorPhoneMobileNumber=2131821048;

  public static final int errorPhoneNumber=2131821049;

  public static final int errorPhoneNumberMobile=2131821050;

  public static final int errorPhoneOfficeActive=2131821051;

  public static final int errorPhoneOfficeNumber=2131821052;

  /**
   * errorPhonePrefix (2131821053) and errorPhonePrefixMobile (2131821054) are adjacent.
   * error_checkphonenumber_novalid_prefix (2131821065) is a separate id.
   */
  public static final int errorPhonePrefix=2131821053;

  public static final int errorPhonePrefixMobile=2131821054;

  /**
   * errorReferer, errorRefererByAffiliateNo and errorRefererByExpertNo are 2131821055 to
   * 2131821057.
   */
  public static final int errorReferer=2131821055;

  public static final int errorRefererByAffiliateNo=2131821056;

  public static final int errorRefererByExpertNo=2131821057;

  public static final int errorSalutation=2131821058;

  public static final int errorSex=2131821059;

  public static final int errorState=2131821060;

  public static final int errorStreet=2131821061;

  public static final int errorUseSameLine=2131821062;

  public static final int errorZip=2131821063;

  /**
   * error_1000 at 2131821064 opens the underscore-separated error_ names, which run to error_title
   * at 2131821088. They are a different prefix from both the errorXxx and errorNNNN names.
   */
  public static final int error_1000=2131821064;

  public static final int error_checkphonenumber_novalid_prefix=2131821065;

  /**
   * error_cta_no_number_message (2131821066) comes before error_cta_no_number_title (2131821067).
   */
  public static final int error_cta_no_number_message=2131821066;

  public static final int error_cta_no_number_title=2131821067;

  public static final int error_dialog_title=2131821068;

  public static final int error_email_settings_not_configured_body=2131821069;

  public static final int error_email_settings_not_configured_title=2131821070;

  public static final int error_enter_valid_email=2131821071;

  public static final int error_general=2131821072;

  public static final int error_icon_content_description=2131821073;

  public static final int error_input_not_valid=2131821074;

  public static final int error_make_call_expert_not_online=2131821075;

  public static final int error_message_no_deposit=2131821076;

  /**
   * error_no_connection_body and error_no_connection_title (2131821077, 2131821078) are separate
   * from reader_error_no_connection_body and its title (2131822140, 2131822141).
   */
  public static final int error_no_connection_body=2131821077;

  public static final int error_no_connection_title=2131821078;

  public static final int error_no_network_available_button_title=2131821079;

  public static final int error_phone_number_already_taken=2131821080;

  public static final int error_quote_of_the_day_download=2131821081;

  /**
   * The six error_registration_ constants span 2131821082 to 2131821087.
   */
  public static final int error_registration_field_empty=2131821082;

  public static final int error_registration_invalid_input_title=2131821083;

  public static final int error_registration_mail_invalid=2131821084;

  public static final int error_registration_missing_field_message=2131821085;

  public static final int error_registration_password_length=2131821086;

  public static final int error_registration_passwords_not_equal=2131821087;

  /**
   * error_title (2131821088), error_dialog_title (2131821068) and success_dialog_title
   * (2131822385) are three unrelated ids.
   */
  public static final int error_title=2131821088;

  /**
   * exit_cancel, exit_confir, exit_message and exit_title hold 2131821089 to 2131821092.
   */
  public static final int exit_cancel=2131821089;

  public static final int exit_confir=2131821090;

  public static final int exit_message=2131821091;

  public static final int exit_title=2131821092;

  /**
   * The three camel-case names starting with expert take 2131821093 to 2131821095, just before the
   * 156 expert_ constants that run from 2131821096 to 2131821251.
   */
  public static final int expertCallFragmentBeraterAnrufen=2131821093;

  public static final int expertDetailsFragmentGreenCallButtonPressed=2131821094;

  public static final int expertPaidChatOrCall=2131821095;

  public static final int expert_add_favorites_error_please_login=2131821096;

  /**
   * The 31 expert_call_ constants fill 2131821097 to 2131821127, and the 16 expert_call_priceinfo_
   * names within them run 2131821106 to 2131821121.
   */
  public static final int expert_call_CTA_button_title=2131821097;

  public static final int expert_call_bonus_text=2131821098;

  public static final int expert_call_bonus_title=2131821099;

  public static final int expert_call_bonuses=2131821100;

  public static final int expert_call_error_no_active_number=2131821101;

  public static final int expert_call_no_bonuses_use=2131821102;

  /**
   * expert_call_phone_home_price_suffix, expert_call_phone_mobile_price_suffix and
   * expert_call_phone_office_price_suffix are 2131821103 to 2131821105.
   */
  public static final int expert_call_phone_home_price_suffix=2131821103;

  public static final int expert_call_phone_mobile_price_suffix=2131821104;

  public static final int expert_call_phone_office_price_suffix=2131821105;

  /**
   * Within expert_call_priceinfo_ the _mobileb and _viv forms sit right after their base cell:
   * tablecell3 is 2131821109, tablecell3_mobileb 2131821110 and tablecell3_viv 2131821111.
   * tablecell1_2_viv (2131821107) has no plain tablecell1_2 partner.
   */
  public static final int expert_call_priceinfo_tablecell1=2131821106;

  public static final int expert_call_priceinfo_tablecell1_2_viv=2131821107;

  public static final int expert_call_priceinfo_tablecell2=2131821108;

  public static final int expert_call_priceinfo_tablecell3=2131821109;

  public static final int expert_call_priceinfo_tablecell3_mobileb=2131821110;

  public static final int expert_call_priceinfo_tablecell3_viv=2131821111;

  public static final int expert_call_priceinfo_tablecell4=2131821112;

  public static final int expert_call_priceinfo_tablecell5=2131821113;

  public static final int expert_call_priceinfo_tablecell6=2131821114;

  public static final int expert_call_priceinfo_tablecell6_mobileb=2131821115;

  public static final int expert_call_priceinfo_tableheader1=2131821116;

  public static final int expert_call_priceinfo_tableheader1_viv=2131821117;

  public static final int expert_call_priceinfo_tableheader2=2131821118;

  public static final int expert_call_priceinfo_tableheader3=2131821119;

  public static final int expert_call_priceinfo_title=2131821120;

  public static final int expert_call_priceinfo_title_viv=2131821121;

  public static final int expert_call_text_disclaimer=2131821122;

  public static final int expert_call_title_bonus=2131821123;

  public static final int expert_call_title_expert=2131821124;

  public static final int expert_call_title_phone_number=2131821125;

  public static final int expert_call_title_price=2131821126;

  public static final int expert_call_toast_success=2131821127;

  /**
   * The nine expert_callback_ ids run 2131821128 to 2131821136. They are separate from
   * expert_detail_call_callback_ (2131821137 to 2131821148) and expert_detail_callback_queue_
   * (2131821151 to 2131821153).
   */
  public static final int expert_callback_call_date=2131821128;

  public static final int expert_callback_call_queue_position=2131821129;

  public static final int expert_callback_description=2131821130;

  public static final int expert_callback_list_date=2131821131;

  public static final int expert_callback_queue_amount=2131821132;

  public static final int expert_callback_queue_title=2131821133;

  public static final int expert_callback_remove_CTA=2131821134;

  public static final int expert_callback_request_CTA=2131821135;

  public static final int expert_callback_request_question_content=2131821136;

  /**
   * The 66 expert_detail_ constants fill 2131821137 to 2131821202, the largest sub-prefix under
   * expert_.
   */
  public static final int expert_detail_call_callback_CTA=2131821137;

  public static final int expert_detail_call_callback_edit=2131821138;

  public static final int expert_detail_call_callback_empty_list=2131821139;

  public static final int expert_detail_call_callback_expert=2131821140;

  public static final int expert_detail_call_callback_intro=2131821141;

  public static final int expert_detail_call_callback_number=2131821142;

  public static final int expert_detail_call_callback_price=2131821143;

  public static final int expert_detail_call_callback_queue_content=2131821144;

  public static final int expert_detail_call_callback_queue_title=2131821145;

  public static final int expert_detail_call_callback_revoke=2131821146;

  public static final int expert_detail_call_callback_smallprint=2131821147;

  public static final int expert_detail_call_callback_title=2131821148;

  public static final int expert_detail_call_error_please_login=2131821149;

  public static final int expert_detail_call_error_title_please_login=2131821150;

  /**
   * expert_detail_callback_queue_amount (2131821151) and its _singular form (2131821152) are one
   * id apart. expert_detail_promotion_free_minutes (2131821187, _singular 2131821188) and
   * expert_detail_promotion_invitation (2131821191, _singular 2131821192) follow the same layout.
   */
  public static final int expert_detail_callback_queue_amount=2131821151;

  public static final int expert_detail_callback_queue_amount_singular=2131821152;

  public static final int expert_detail_callback_queue_title=2131821153;

  public static final int expert_detail_calls_title=2131821154;

  /**
   * The three expert_detail_control_segment_ ids are 2131821155 to 2131821157.
   */
  public static final int expert_detail_control_segment_foto=2131821155;

  public static final int expert_detail_control_segment_profil=2131821156;

  public static final int expert_detail_control_segment_rating=2131821157;

  public static final int expert_detail_dialog_cancel_button_login=2131821158;

  public static final int expert_detail_dialog_description_login=2131821159;

  public static final int expert_detail_dialog_error_description=2131821160;

  /**
   * The nine expert_detail_header_title_ constants span 2131821161 to 2131821169.
   */
  public static final int expert_detail_header_title_about_me=2131821161;

  public static final int expert_detail_header_title_actual_advice=2131821162;

  public static final int expert_detail_header_title_advice_area=2131821163;

  public static final int expert_detail_header_title_advice_method=2131821164;

  public static final int expert_detail_header_title_areas=2131821165;

  public static final int expert_detail_header_title_methods=2131821166;

  public static final int expert_detail_header_title_pin=2131821167;

  public static final int expert_detail_header_title_portrait=2131821168;

  public static final int expert_detail_header_title_recommendation=2131821169;

  public static final int expert_detail_label_overall_rating=2131821170;

  public static final int expert_detail_not_available_text=2131821171;

  public static final int expert_detail_notification_permissions_needed=2131821172;

  public static final int expert_detail_notification_permissions_title=2131821173;

  /**
   * Four ids sit here: subscribtion (2131821174), subscribtion2 (2131821175), unsubscribtion
   * (2131821176) and unsubscription (2131821177). The last two differ by a single letter but are
   * distinct, so either spelling compiles and yields a different value.
   */
  public static final int expert_detail_notification_subscribtion=2131821174;

  public static final int expert_detail_notification_subscribtion2=2131821175;

  public static final int expert_detail_notification_unsubscribtion=2131821176;

  public static final int expert_detail_notification_unsubscription=2131821177;

  public static final int expert_detail_per_minutes_abbreviation=2131821178;

  public static final int expert_detail_price_label_free_minutes_Suffix=2131821179;

  public static final int expert_detail_price_label_strikeThroughPriceSuffix=2131821180;

  /**
   * The 18 expert_detail_promotion_ constants run 2131821181 to 2131821198.
   * expert_detail_promotion_free_call (2131821186) and viv_expert_detail_promotion_free_call
   * (2131822528) are separate ids.
   */
  public static final int expert_detail_promotion_49_cent=2131821181;

  public static final int expert_detail_promotion_discount=2131821182;

  public static final int expert_detail_promotion_doubled_pakage=2131821183;

  public static final int expert_detail_promotion_fix_price=2131821184;

  public static final int expert_detail_promotion_fixed_rate_minutes=2131821185;

  public static final int expert_detail_promotion_free_call=2131821186;

  public static final int expert_detail_promotion_free_minutes=2131821187;

  public static final int expert_detail_promotion_free_minutes_singular=2131821188;

  public static final int expert_detail_promotion_half_price=2131821189;

  public static final int expert_detail_promotion_intro=2131821190;

  public static final int expert_detail_promotion_invitation=2131821191;

  public static final int expert_detail_promotion_invitation_singular=2131821192;

  /**
   * expert_detail_promotion_label_discount (2131821193) is a different id from
   * expert_detail_promotion_discount (2131821182).
   */
  public static final int expert_detail_promotion_label_discount=2131821193;

  public static final int expert_detail_promotion_label_promotion=2131821194;

  public static final int expert_detail_promotion_limit=2131821195;

  public static final int expert_detail_promotion_minutes=2131821196;

  public static final int expert_detail_promotion_minutes_promo=2131821197;

  public static final int expert_detail_promotion_rec_gratis=2131821198;

  public static final int expert_detail_rating_overview_from_to=2131821199;

  public static final int expert_detail_rating_title=2131821200;

  public static final int expert_detail_ratings_header=2131821201;

  public static final int expert_detail_zodiac=2131821202;

  /**
   * The seven expert_details_ ids (2131821203 to 2131821209) are one letter away from the
   * expert_detail_ prefix. Their availbable, busy and offline names (2131821207 to 2131821209) are
   * separate from expert_status_ (2131821247 to 2131821251) and expert_list_availability_
   * (2131821214 to 2131821216).
   */
  public static final int expert_details_actions_call=2131821203;

  public static final int expert_details_actions_chat=2131821204;

  public static final int expert_details_actions_mail=2131821205;

  public static final int expert_details_actions_termin=2131821206;

  public static final int expert_details_availbable_text=2131821207;

  public static final int expert_details_busy_text=2131821208;

  public static final int expert_details_offline_text=2131821209;

  /**
   * expert_error_10200 and expert_error_10201 are 2131821210 and 2131821211, so expert_error_N =
   * 2131821210 + (N − 10200) for these two.
   */
  public static final int expert_error_10200=2131821210;

  public static final int expert_error_10201=2131821211;

  /**
   * The 32 expert_list_ constants fill 2131821212 to 2131821243.
   */
  public static final int expert_list_add_to_favorite_button_title=2131821212;

  public static final int expert_list_audio_profile=2131821213;

  public static final int expert_list_availability_available=2131821214;

  public static final int expert_list_availability_busy=2131821215;

  public static final int expert_list_availability_unavailable=2131821216;

  public static final int expert_list_call_button_title=2131821217;

  public static final int expert_list_callback_button_title=2131821218;

  public static final int expert_list_currency_of_displayed_price=2131821219;

  public static final int expert_list_expert_label=2131821220;

  public static final int expert_list_favorite_button_title=2131821221;

  /**
   * The 12 expert_list_filter_ names run 2131821222 to 2131821233. They are distinct from the
   * xpert_list_filter_ names (2131822564 to 2131822572) at the end of the class.
   */
  public static final int expert_list_filter_button_apply=2131821222;

  public static final int expert_list_filter_button_title_cancel=2131821223;

  public static final int expert_list_filter_button_title_dismiss=2131821224;

  public static final int expert_list_filter_methods=2131821225;

  public static final int expert_list_filter_new_expert=2131821226;

  public static final int expert_list_filter_numbered_title_label=2131821227;

  public static final int expert_list_filter_picker_label_choose=2131821228;

  public static final int expert_list_filter_title=2131821229;

  public static final int expert_list_filter_title_all=2131821230;

  public static final int expert_list_filter_title_all_languages=2131821231;

  public static final int expert_list_filter_title_label=2131821232;

  public static final int expert_list_filter_topics=2131821233;

  public static final int expert_list_gratis_header=2131821234;

  public static final int expert_list_nongratis_header=2131821235;

  public static final int expert_list_row_priceinfo=2131821236;

  public static final int expert_list_search_no_results=2131821237;

  public static final int expert_list_search_title=2131821238;

  /**
   * expert_list_tab_all, expert_list_tab_call, expert_list_tab_chat and
   * expert_list_tab_invitations take 2131821239 to 2131821242.
   */
  public static final int expert_list_tab_all=2131821239;

  public static final int expert_list_tab_call=2131821240;

  public static final int expert_list_tab_chat=2131821241;

  public static final int expert_list_tab_invitations=2131821242;

  public static final int expert_list_video_profile_header=2131821243;

  public static final int expert_search_button_title=2131821244;

  public static final int expert_search_empty_message=2131821245;

  public static final int expert_search_empty_title=2131821246;

  /**
   * The five expert_status_ constants span 2131821247 to 2131821251 and end the expert_ block.
   */
  public static final int expert_status_available=2131821247;

  public static final int expert_status_busy=2131821248;

  public static final int expert_status_not_available=2131821249;

  public static final int expert_status_paused=2131821250;

  public static final int expert_status_reading=2131821251;

  public static final int explanation_text_login=2131821252;

  public static final int exposed_dropdown_menu_content_description=2131821253;

  /**
   * fab_transformation_scrim_behavior and fab_transformation_sheet_behavior are 2131821254 and
   * 2131821255.
   */
  public static final int fab_transformation_scrim_behavior=2131821254;

  public static final int fab_transformation_sheet_behavior=2131821255;

  public static final int facebook_app_id=2131821256;

  /**
   * The three fallback_menu_item_ ids run 2131821257 to 2131821259.
   */
  public static final int fallback_menu_item_copy_link=2131821257;

  public static final int fallback_menu_item_open_in_browser=2131821258;

  public static final int fallback_menu_item_share_link=2131821259;

  /**
   * The five faq_ constants take 2131821260 to 2131821264. faq_url_android (2131821262) is
   * followed by faq_url_android_viv (2131821263), and faq_url_iOS_viv closes the group at
   * 2131821264.
   */
  public static final int faq_title=2131821260;

  public static final int faq_url=2131821261;

  public static final int faq_url_android=2131821262;

  public static final int faq_url_android_viv=2131821263;

  public static final int faq_url_iOS_viv=2131821264;

  public static final int fastadapter_lib_version=2131821265;

  /**
   * favorites_empty_list_title, favorites_not_found_text, favorites_shortcut and favorites_title
   * are 2131821266 to 2131821269. tabbar_favorites (2131822388) is a separate id.
   */
  public static final int favorites_empty_list_title=2131821266;

  public static final int favorites_not_found_text=2131821267;

  public static final int favorites_shortcut=2131821268;

  public static final int favorites_title=2131821269;

  public static final int fcm_fallback_notification_channel_label=2131821270;

  /**
   * feedback_email_body (2131821271) precedes feedback_email_subject (2131821272).
   */
  public static final int feedback_email_body=2131821271;

  public static final int feedback_email_subject=2131821272;

  /**
   * The 51 filter_ constants fill 2131821273 to 2131821323. Within them are 19 filter_expert_
   * names at 2131821275 to 2131821293 and 26 filter_lang_ names at 2131821295 to 2131821320.
   */
  public static final int filter_astrologie=2131821273;

  /**
   * filter_count_fmt at 2131821274 sits between filter_astrologie and filter_expert_language only
   * because of its spelling.
   */
  public static final int filter_count_fmt=2131821274;

  public static final int filter_expert_language=2131821275;

  public static final int filter_expert_language_all=2131821276;

  public static final int filter_expert_men=2131821277;

  public static final int filter_expert_method_angels=2131821278;

  public static final int filter_expert_method_astrology=2131821279;

  public static final int filter_expert_method_clairvoyance=2131821280;

  public static final int filter_expert_method_medium=2131821281;

  public static final int filter_expert_method_psychic=2131821282;

  public static final int filter_expert_method_tarot=2131821283;

  /**
   * filter_expert_methods (2131821284), filter_methods (2131821321) and expert_list_filter_methods
   * (2131821225) are three ids for similar names.
   */
  public static final int filter_expert_methods=2131821284;

  public static final int filter_expert_methods_all=2131821285;

  public static final int filter_expert_sex=2131821286;

  public static final int filter_expert_sex_all=2131821287;

  public static final int filter_expert_topic_career=2131821288;

  public static final int filter_expert_topic_family=2131821289;

  public static final int filter_expert_topic_relationship=2131821290;

  public static final int filter_expert_topics=2131821291;

  public static final int filter_expert_topics_all=2131821292;

  public static final int filter_expert_woman=2131821293;

  public static final int filter_free_experts=2131821294;

  /**
   * filter_lang_all (2131821295) is distinct from filter_expert_language_all (2131821276). Inside
   * filter_lang_ each name sits at 2131821295 plus its rank in character order, e.g.
   * filter_lang_german = 2131821295 + 10 = 2131821305.
   */
  public static final int filter_lang_all=2131821295;

  public static final int filter_lang_bosnian=2131821296;

  public static final int filter_lang_bulgarian=2131821297;

  public static final int filter_lang_croatian=2131821298;

  public static final int filter_lang_czech=2131821299;

  public static final int filter_lang_danish=2131821300;

  public static final int filter_lang_dutch=2131821301;

  public static final int filter_lang_english=2131821302;

  public static final int filter_lang_finnish=2131821303;

  public static final int filter_lang_french=2131821304;

  public static final int filter_lang_german=2131821305;

  public static final int filter_lang_greek=2131821306;

  public static final int filter_lang_hungarian=2131821307;

  public static final int filter_lang_italian=2131821308;

  public static final int filter_lang_kurdish=2131821309;

  /**
   * filter_lang_other (2131821310) falls between filter_lang_kurdish and filter_lang_polish by
   * spelling, not at the end of the group.
   */
  public static final int filter_lang_other=2131821310;

  public static final int filter_lang_polish=2131821311;

  public static final int filter_lang_portuguese=2131821312;

  public static final int filter_lang_romanian=2131821313;

  public static final int filter_lang_russian=2131821314;

  public static final int filter_lang_serbian=2131821315;

  public static final int filter_lang_slovakian=2131821316;

  public static final int filter_lang_slovenian=2131821317;

  public static final int filter_lang_spanish=2131821318;

  public static final int filter_lang_swissgerman=2131821319;

  public static final int filter_lang_turkish=2131821320;

  public static final int filter_methods=2131821321;

  public static final int filter_new_expert=2131821322;

  public static final int filter_topics=2131821323;

  public static final int firebase_app_id=2131821324;

  public static final int firebase_database_url=2131821325;

  public static final int firebase_sender_id=2131821326;

  /**
   * The six first_start_ ids span 2131821327 to 2131821332.
   */
  public static final int first_start_button_login=2131821327;

  public static final int first_start_button_register_label=2131821328;

  public static final int first_start_button_tour=2131821329;

  public static final int first_start_login=2131821330;

  public static final int first_start_tour=2131821331;

  public static final int first_start_welcome_label=2131821332;

  public static final int flurry_application_key=2131821333;

  /**
   * The 26 font_path_ constants run 2131821334 to 2131821359. Names sharing a family prefix sit
   * together; the first five ids, 2131821334 to 2131821338, share one.
   */
  public static final int font_path_helveticaneue=2131821334;

  public static final int font_path_helveticaneue_bold=2131821335;

  public static final int font_path_helveticaneue_light=2131821336;

  public static final int font_path_helveticaneue_medium=2131821337;

  public static final int font_path_helveticaneue_ultra_light=2131821338;

  public static final int font_path_istok_regular=2131821339;

  public static final int font_path_merriweather_bold=2131821340;

  public static final int font_path_merriweather_italic=2131821341;

  public static final int font_path_merriweather_light=2131821342;

  public static final int font_path_merriweather_regular=2131821343;

  public static final int font_path_opensans_bold=2131821344;

  public static final int font_path_opensans_italic=2131821345;

  public static final int font_path_opensans_light=2131821346;

  public static final int font_path_opensans_regular=2131821347;

  public static final int font_path_opensans_semibold=2131821348;

  public static final int font_path_roboto_bold=2131821349;

  public static final int font_path_roboto_light=2131821350;

  public static final int font_path_roboto_medium=2131821351;

  public static final int font_path_roboto_medium_italic=2131821352;

  public static final int font_path_rosario_bold=2131821353;

  public static final int font_path_sf=2131821354;

  public static final int font_path_sf_bold=2131821355;

  public static final int font_path_sf_italic=2131821356;

  public static final int font_path_sf_light=2131821357;

  public static final int font_path_sf_medium=2131821358;

  public static final int font_path_sf_ultra_light=2131821359;

  /**
   * force_update_message_body, force_update_message_button_title and force_update_message_title
   * hold 2131821360 to 2131821362.
   */
  public static final int force_update_message_body=2131821360;

  public static final int force_update_message_button_title=2131821361;

  public static final int force_update_message_title=2131821362;

  /**
   * The seven forgot_ names (2131821363 to 2131821369) are separate from login_forgot_password
   * (2131821645) and gA_Label_Request_Forgot_Password (2131821425).
   */
  public static final int forgot_button_title_send=2131821363;

  public static final int forgot_email_description=2131821364;

  public static final int forgot_password_email_input_info_message=2131821365;

  public static final int forgot_password_register_hint=2131821366;

  public static final int forgot_password_success_title=2131821367;

  public static final int forgot_textfield_hint_mail=2131821368;

  public static final int forgot_title=2131821369;

  /**
   * full_screen_button at 2131821370 is the last id before the gA_ block.
   */
  public static final int full_screen_button=2131821370;

  /**
   * The 126 gA_ constants occupy 2131821371 to 2131821496. In order they hold one gA_Button_Name_
   * id, two gA_Category_, nine gA_Event_, fifty gA_Label_, gA_Profile_Photo_Changed, and
   * sixty-three gA_Screen_Name_ ids.
   */
  public static final int gA_Button_Name_Notification_Center=2131821371;

  public static final int gA_Category_OnClick=2131821372;

  public static final int gA_Category_OnConnection=2131821373;

  /**
   * The nine gA_Event_ constants span 2131821374 to 2131821382.
   */
  public static final int gA_Event_Button_Touched=2131821374;

  public static final int gA_Event_Done=2131821375;

  public static final int gA_Event_Failed=2131821376;

  public static final int gA_Event_Filter_Open=2131821377;

  public static final int gA_Event_List_Element_Touched=2131821378;

  public static final int gA_Event_Menu_Touched=2131821379;

  public static final int gA_Event_Page_Selected=2131821380;

  public static final int gA_Event_Search=2131821381;

  public static final int gA_Event_Success=2131821382;

  /**
   * The 50 gA_Label_ ids run 2131821383 to 2131821432.
   */
  public static final int gA_Label_Add_Number=2131821383;

  /**
   * gA_Label_App_Rating_Concern, gA_Label_App_Rating_Later and gA_Label_App_Rating_Yes take
   * 2131821384 to 2131821386.
   */
  public static final int gA_Label_App_Rating_Concern=2131821384;

  public static final int gA_Label_App_Rating_Later=2131821385;

  public static final int gA_Label_App_Rating_Yes=2131821386;

  public static final int gA_Label_Change_Number=2131821387;

  public static final int gA_Label_Connection_Successfully_Established=2131821388;

  public static final int gA_Label_Expert_Call=2131821389;

  public static final int gA_Label_Expert_Callback_Add=2131821390;

  public static final int gA_Label_Expert_Callback_Delete=2131821391;

  public static final int gA_Label_Expert_Gallery_View=2131821392;

  public static final int gA_Label_Expert_List_View=2131821393;

  public static final int gA_Label_Favorite_Add_Expert=2131821394;

  public static final int gA_Label_Favorite_Remove_Expert=2131821395;

  public static final int gA_Label_Feedback_Send=2131821396;

  public static final int gA_Label_Feedback_Send_Anonymously=2131821397;

  public static final int gA_Label_Horoscope_CTA=2131821398;

  /**
   * The eleven gA_Label_Menu_ names sit at 2131821399 to 2131821409.
   */
  public static final int gA_Label_Menu_Contact=2131821399;

  public static final int gA_Label_Menu_Expert_List=2131821400;

  public static final int gA_Label_Menu_Favorites=2131821401;

  public static final int gA_Label_Menu_Horoscope=2131821402;

  public static final int gA_Label_Menu_Login=2131821403;

  public static final int gA_Label_Menu_Logout=2131821404;

  public static final int gA_Label_Menu_MyBelrozo=2131821405;

  public static final int gA_Label_Menu_QuoteOfTheDay=2131821406;

  public static final int gA_Label_Menu_Recommend=2131821407;

  public static final int gA_Label_Menu_Redeem_Voucher=2131821408;

  public static final int gA_Label_Menu_Settings=2131821409;

  /**
   * gA_Label_Message_ holds four ids, 2131821410 to 2131821413.
   */
  public static final int gA_Label_Message_Deleted=2131821410;

  public static final int gA_Label_Message_Opened=2131821411;

  public static final int gA_Label_Message_Paid_Mail_Clicked=2131821412;

  public static final int gA_Label_Message_Sent=2131821413;

  /**
   * The five gA_Label_My_Belrozo_ ids are 2131821414 to 2131821418.
   */
  public static final int gA_Label_My_Belrozo_My_Account_Transactions=2131821414;

  public static final int gA_Label_My_Belrozo_My_Callbacks=2131821415;

  public static final int gA_Label_My_Belrozo_My_Favorites=2131821416;

  public static final int gA_Label_My_Belrozo_My_Promotions=2131821417;

  public static final int gA_Label_My_Belrozo_Payment_Information=2131821418;

  public static final int gA_Label_Payment_Insert=2131821419;

  public static final int gA_Label_Play_Clicked=2131821420;

  public static final int gA_Label_Promotion_Banner=2131821421;

  public static final int gA_Label_Quote_Of_The_Day_Share=2131821422;

  public static final int gA_Label_Redeem_Voucher_Activate=2131821423;

  public static final int gA_Label_Register_CTA=2131821424;

  public static final int gA_Label_Request_Forgot_Password=2131821425;

  /**
   * The six gA_Label_Settings_ names, including the Regions_Change one, take 2131821426 to
   * 2131821431.
   */
  public static final int gA_Label_Settings_Agb=2131821426;

  public static final int gA_Label_Settings_Cancellation_Policy=2131821427;

  public static final int gA_Label_Settings_Help=2131821428;

  public static final int gA_Label_Settings_Imprint=2131821429;

  public static final int gA_Label_Settings_Privacy_Policy=2131821430;

  public static final int gA_Label_Settings_Regions_Change=2131821431;

  /**
   * gA_Label_Undefined (2131821432) closes gA_Label_, and gA_Profile_Photo_Changed follows at
   * 2131821433.
   */
  public static final int gA_Label_Undefined=2131821432;

  public static final int gA_Profile_Photo_Changed=2131821433;

  /**
   * The 63 gA_Screen_Name_ constants fill 2131821434 to 2131821496. gA_Screen_Name_Login
   * (2131821465) is separate from ScreenVisit_Login (2131820564).
   */
  public static final int gA_Screen_Name_Account_Transaction=2131821434;

  public static final int gA_Screen_Name_Account_Transaction_Debit=2131821435;

  public static final int gA_Screen_Name_Account_Transaction_Details=2131821436;

  public static final int gA_Screen_Name_App_Rating=2131821437;

  public static final int gA_Screen_Name_App_Settings=2131821438;

  public static final int gA_Screen_Name_Chat=2131821439;

  public static final int gA_Screen_Name_Contact_Customer_Service=2131821440;

  public static final int gA_Screen_Name_Contact_Feedback=2131821441;

  public static final int gA_Screen_Name_Contact_Technical_Support=2131821442;

  public static final int gA_Screen_Name_Debug=2131821443;

  public static final int gA_Screen_Name_Expert_Call=2131821444;

  public static final int gA_Screen_Name_Expert_Callback=2131821445;

  public static final int gA_Screen_Name_Expert_Callback_List=2131821446;

  /**
   * The six names beginning gA_Screen_Name_Expert_Details run 2131821447 to 2131821452.
   */
  public static final int gA_Screen_Name_Expert_Details=2131821447;

  public static final int gA_Screen_Name_Expert_Details_Image=2131821448;

  public static final int gA_Screen_Name_Expert_Details_Pager=2131821449;

  public static final int gA_Screen_Name_Expert_Details_Player=2131821450;

  public static final int gA_Screen_Name_Expert_Details_Profile=2131821451;

  public static final int gA_Screen_Name_Expert_Details_Rating=2131821452;

  public static final int gA_Screen_Name_Expert_LastCalls_List=2131821453;

  public static final int gA_Screen_Name_Expert_List=2131821454;

  public static final int gA_Screen_Name_Favorites=2131821455;

  public static final int gA_Screen_Name_Feedback=2131821456;

  public static final int gA_Screen_Name_Filter=2131821457;

  public static final int gA_Screen_Name_Forgot_Password=2131821458;

  /**
   * gA_Screen_Name_Guidance and Guidance_Page1 to Page3 are 2131821459 to 2131821462, so
   * Guidance_PageN = 2131821459 + N.
   */
  public static final int gA_Screen_Name_Guidance=2131821459;

  public static final int gA_Screen_Name_Guidance_Page1=2131821460;

  public static final int gA_Screen_Name_Guidance_Page2=2131821461;

  public static final int gA_Screen_Name_Guidance_Page3=2131821462;

  public static final int gA_Screen_Name_Home=2131821463;

  public static final int gA_Screen_Name_Horoscope=2131821464;

  public static final int gA_Screen_Name_Login=2131821465;

  public static final int gA_Screen_Name_Mail_Settings=2131821466;

  public static final int gA_Screen_Name_Menu=2131821467;

  public static final int gA_Screen_Name_My_Favorites=2131821468;

  public static final int gA_Screen_Name_My_Belrozo=2131821469;

  public static final int gA_Screen_Name_Navigator=2131821470;

  public static final int gA_Screen_Name_Notification_Center_List=2131821471;

  public static final int gA_Screen_Name_Notification_Center_Message=2131821472;

  /**
   * gA_Screen_Name_On_Boarding (2131821473) is spelled apart from the five Onboarding_PageN ids at
   * 2131821474 to 2131821478, which follow Onboarding_PageN = 2131821473 + N.
   */
  public static final int gA_Screen_Name_On_Boarding=2131821473;

  public static final int gA_Screen_Name_Onboarding_Page1=2131821474;

  public static final int gA_Screen_Name_Onboarding_Page2=2131821475;

  public static final int gA_Screen_Name_Onboarding_Page3=2131821476;

  public static final int gA_Screen_Name_Onboarding_Page4=2131821477;

  public static final int gA_Screen_Name_Onboarding_Page5=2131821478;

  public static final int gA_Screen_Name_Overview=2131821479;

  public static final int gA_Screen_Name_Payment=2131821480;

  public static final int gA_Screen_Name_Populars=2131821481;

  public static final int gA_Screen_Name_PrePayment=2131821482;

  public static final int gA_Screen_Name_Promotions=2131821483;

  /**
   * The four gA_Screen_Name_Qmail names take 2131821484 to 2131821487.
   */
  public static final int gA_Screen_Name_Qmail=2131821484;

  public static final int gA_Screen_Name_Qmail_Create=2131821485;

  public static final int gA_Screen_Name_Qmail_Details=2131821486;

  public static final int gA_Screen_Name_Qmail_List=2131821487;

  public static final int gA_Screen_Name_Qotd_Settings=2131821488;

  public static final int gA_Screen_Name_Quote_Of_The_Day=2131821489;

  public static final int gA_Screen_Name_Redeem_Voucher=2131821490;

  public static final int gA_Screen_Name_Regions=2131821491;

  public static final int gA_Screen_Name_Registration=2131821492;

  public static final int gA_Screen_Name_Settings=2131821493;

  public static final int gA_Screen_Name_Splash_Screen=2131821494;

  public static final int gA_Screen_Name_Tutorial=2131821495;

  public static final int gA_Screen_Name_What_Is_CVV=2131821496;

  /**
   * gcmSenderId, gcm_defaultSenderId and gcm_project_number are 2131821497 to 2131821499. Other
   * sender_id names elsewhere, at 2131820619, 2131820804 and 2131821326, are distinct ids.
   */
  public static final int gcmSenderId=2131821497;

  public static final int gcm_defaultSenderId=2131821498;

  public static final int gcm_project_number=2131821499;

  /**
   * gender_other at 2131821500 stands alone, away from the filter_expert_ sex names.
   */
  public static final int gender_other=2131821500;

  /**
   * From here the next seven ids, 2131821501 to 2131821507, share one prefix.
   */
  public static final int google_analytics_token=2131821501;

  public static final int google_analytics_token_test_environment=2131821502;

  public static final int google_api_key=2131821503;

  public static final int google_app_id=2131821504;

  public static final int google_conversion_id=2131821505;

  public static final int google_crash_reporting_api_key=2131821506;

  public static final int google_storage_bucket=2131821507;

  public static final int hide_bottom_view_on_scroll_behavior=2131821508;

  public static final int hockey_app_id=2131821509;

  /**
   * home alone is 2131821510, separate from screen_title_home (2131822310), menu_title_home
   * (2131821801) and gA_Screen_Name_Home (2131821463). The 14 home_ names after it run 2131821511
   * to 2131821524.
   */
  public static final int home=2131821510;

  public static final int home_date_from_text=2131821511;

  public static final int home_favorite_expert_title=2131821512;

  public static final int home_greeting_text=2131821513;

  public static final int home_horoscope_subtitle=2131821514;

  /**
   * The eight home_mood_ ids run 2131821515 to 2131821522 in spelling order. home_mood_very_bad
   * (2131821521) and home_mood_very_good (2131821522) therefore follow home_mood_title instead of
   * sitting next to home_mood_bad and home_mood_good.
   */
  public static final int home_mood_bad=2131821515;

  public static final int home_mood_good=2131821516;

  public static final int home_mood_normal=2131821517;

  public static final int home_mood_subtitle=2131821518;

  public static final int home_mood_text=2131821519;

  public static final int home_mood_title=2131821520;

  public static final int home_mood_very_bad=2131821521;

  public static final int home_mood_very_good=2131821522;

  public static final int home_salutation_user_name=2131821523;

  public static final int home_title=2131821524;

  /**
   * The 36 horoscope_ constants fill 2131821525 to 2131821560. The twelve _timespan names are
   * scattered among other horoscope_ names in the first 24 ids, while the twelve horoscope_zodiac_
   * names close the group contiguously.
   */
  public static final int horoscope_aquarius_timespan=2131821525;

  public static final int horoscope_aries_timespan=2131821526;

  public static final int horoscope_base_url=2131821527;

  public static final int horoscope_button_redirect_filter_category=2131821528;

  public static final int horoscope_button_text=2131821529;

  public static final int horoscope_cancer_timespan=2131821530;

  public static final int horoscope_capricorn_timespan=2131821531;

  public static final int horoscope_credit=2131821532;

  public static final int horoscope_footer_text=2131821533;

  public static final int horoscope_footer_title=2131821534;

  public static final int horoscope_gemini_timespan=2131821535;

  public static final int horoscope_header=2131821536;

  public static final int horoscope_leo_timespan=2131821537;

  public static final int horoscope_libra_timespan=2131821538;

  public static final int horoscope_more_info_CTA=2131821539;

  public static final int horoscope_more_info_content=2131821540;

  public static final int horoscope_more_info_title=2131821541;

  public static final int horoscope_pisces_timespan=2131821542;

  public static final int horoscope_sagittarius_timespan=2131821543;

  public static final int horoscope_scorpio_timespan=2131821544;

  public static final int horoscope_shortcut=2131821545;

  public static final int horoscope_taurus_timespan=2131821546;

  public static final int horoscope_title=2131821547;

  public static final int horoscope_virgo_timespan=2131821548;

  /**
   * horoscope_zodiac_ ids follow name order, starting with aquarius at 2131821549 and adding one
   * per name, so horoscope_zodiac_leo = 2131821549 + 5 = 2131821554.
   */
  public static final int horoscope_zodiac_aquarius=2131821549;

  public static final int horoscope_zodiac_aries=2131821550;

  public static final int horoscope_zodiac_cancer=2131821551;

  public static final int horoscope_zodiac_capricorn=2131821552;

  public static final int horoscope_zodiac_gemini=2131821553;

  public static final int horoscope_zodiac_leo=2131821554;

  public static final int horoscope_zodiac_libra=2131821555;

  public static final int horoscope_zodiac_pisces=2131821556;

  public static final int horoscope_zodiac_sagittarius=2131821557;

  public static final int horoscope_zodiac_scorpio=2131821558;

  public static final int horoscope_zodiac_taurus=2131821559;

  public static final int horoscope_zodiac_virgo=2131821560;

  /**
   * icon_content_description (2131821561) and error_icon_content_description (2131821073) are
   * separate ids.
   */
  public static final int icon_content_description=2131821561;

  public static final int iconics_lib_version=2131821562;

  /**
   * imprint_content, imprint_main_page and imprint_title hold 2131821563 to 2131821565.
   * menu_imprint (2131821783), menu_title_imprint (2131821803) and settings_impressum_link
   * (2131822347) are separate ids.
   */
  public static final int imprint_content=2131821563;

  public static final int imprint_main_page=2131821564;

  public static final int imprint_title=2131821565;

  public static final int inpause_online_message=2131821566;

  /**
   * input_view_button_title_cancel and input_view_button_title_done are 2131821567 and 2131821568.
   */
  public static final int input_view_button_title_cancel=2131821567;

  public static final int input_view_button_title_done=2131821568;

  /**
   * insert_payment_info_success (2131821569) is separate from change_payment_dialog_success
   * (2131820750) and select_active_payment_dialog_success (2131822320).
   */
  public static final int insert_payment_info_success=2131821569;

  /**
   * intro_skip (2131821570) precedes intro_tutorial (2131821571).
   */
  public static final int intro_skip=2131821570;

  public static final int intro_tutorial=2131821571;

  public static final int item_view_role_description=2131821572;

  /**
   * The 11 label_text_for_date_ ids span 2131821573 to 2131821583 in singular and plural pairs.
   * day is at 73/74 and hour at 75/76; less_than_minute at 2131821577 then pushes minute_ago and
   * minutes_ago to 78/79, leaving month at 80/81 and year at 82/83.
   */
  public static final int label_text_for_date_day_ago=2131821573;

  public static final int label_text_for_date_days_ago=2131821574;

  public static final int label_text_for_date_hour_ago=2131821575;

  public static final int label_text_for_date_hours_ago=2131821576;

  public static final int label_text_for_date_less_than_minute=2131821577;

  public static final int label_text_for_date_minute_ago=2131821578;

  public static final int label_text_for_date_minutes_ago=2131821579;

  public static final int label_text_for_date_month_ago=2131821580;

  public static final int label_text_for_date_months_ago=2131821581;

  public static final int label_text_for_date_year_ago=2131821582;

  public static final int label_text_for_date_years_ago=2131821583;

  /**
   * last_call_call, last_call_hours and last_call_title take 2131821584 to 2131821586.
   * lastcall_empty_ (2131821587, 2131821588) and lastchat_empty_ (2131821589, 2131821590) have no
   * underscore after last and are distinct prefixes.
   */
  public static final int last_call_call=2131821584;

  public static final int last_call_hours=2131821585;

  public static final int last_call_title=2131821586;

  public static final int lastcall_empty_text=2131821587;

  public static final int lastcall_empty_title=2131821588;

  public static final int lastchat_empty_text=2131821589;

  public static final int lastchat_empty_title=2131821590;

  /**
   * The 44 library_ constants (2131821591 to 2131821634) form four blocks of eleven with one field
   * order inside each: author, authorWebsite, isOpenSource, libraryDescription, libraryName,
   * libraryVersion, libraryWebsite, licenseId, owner, repositoryLink, year. The same field in the
   * next block is 11 ids higher, e.g. the second block's author is 2131821591 + 11 = 2131821602.
   */
  public static final int library_AndroidIconics_author=2131821591;

  public static final int library_AndroidIconics_authorWebsite=2131821592;

  public static final int library_AndroidIconics_isOpenSource=2131821593;

  public static final int library_AndroidIconics_libraryDescription=2131821594;

  public static final int library_AndroidIconics_libraryName=2131821595;

  public static final int library_AndroidIconics_libraryVersion=2131821596;

  public static final int library_AndroidIconics_libraryWebsite=2131821597;

  public static final int library_AndroidIconics_licenseId=2131821598;

  public static final int library_AndroidIconics_owner=2131821599;

  public static final int library_AndroidIconics_repositoryLink=2131821600;

  public static final int library_AndroidIconics_year=2131821601;

  /**
   * The second library_ block begins at 2131821602, and its year field is 2131821602 + 10 =
   * 2131821612.
   */
  public static final int library_fastadapter_author=2131821602;

  public static final int library_fastadapter_authorWebsite=2131821603;

  public static final int library_fastadapter_isOpenSource=2131821604;

  public static final int library_fastadapter_libraryDescription=2131821605;

  public static final int library_fastadapter_libraryName=2131821606;

  public static final int library_fastadapter_libraryVersion=2131821607;

  public static final int library_fastadapter_libraryWebsite=2131821608;

  public static final int library_fastadapter_licenseId=2131821609;

  public static final int library_fastadapter_owner=2131821610;

  public static final int library_fastadapter_repositoryLink=2131821611;

  public static final int library_fastadapter_year=2131821612;

  /**
   * The third library_ block starts at 2131821613, 22 above the first.
   */
  public static final int library_materialdrawer_author=2131821613;

  public static final int library_materialdrawer_authorWebsite=2131821614;

  public static final int library_materialdrawer_isOpenSource=2131821615;

  public static final int library_materialdrawer_libraryDescription=2131821616;

  public static final int library_materialdrawer_libraryName=2131821617;

  public static final int library_materialdrawer_libraryVersion=2131821618;

  public static final int library_materialdrawer_libraryWebsite=2131821619;

  public static final int library_materialdrawer_licenseId=2131821620;

  public static final int library_materialdrawer_owner=2131821621;

  public static final int library_materialdrawer_repositoryLink=2131821622;

  public static final int library_materialdrawer_year=2131821623;

  /**
   * The fourth library_ block starts at 2131821624 and ends with its year field at 2131821634.
   */
  public static final int library_materialize_author=2131821624;

  public static final int library_materialize_authorWebsite=2131821625;

  public static final int library_materialize_isOpenSource=2131821626;

  public static final int library_materialize_libraryDescription=2131821627;

  public static final int library_materialize_libraryName=2131821628;

  public static final int library_materialize_libraryVersion=2131821629;

  public static final int library_materialize_libraryWebsite=2131821630;

  public static final int library_materialize_licenseId=2131821631;

  public static final int library_materialize_owner=2131821632;

  public static final int library_materialize_repositoryLink=2131821633;

  public static final int library_materialize_year=2131821634;

  /**
   * live is a lone name at 2131821635, between the library_ blocks and login_.
   */
  public static final int live=2131821635;

  /**
   * The 27 login_ constants fill 2131821636 to 2131821662. login_button (2131821636),
   * login_button_title (2131821637) and login_submit (2131821659) are three distinct ids.
   */
  public static final int login_button=2131821636;

  public static final int login_button_title=2131821637;

  public static final int login_button_title_register=2131821638;

  public static final int login_button_title_register_continue=2131821639;

  /**
   * login_error (2131821640) and the three login_error_message_ ids (2131821641 to 2131821643)
   * differ from login_fatal_error (2131821644) and from reader_login_error_message_ (2131822144 to
   * 2131822148).
   */
  public static final int login_error=2131821640;

  public static final int login_error_message_password_empty=2131821641;

  public static final int login_error_message_password_invalid=2131821642;

  public static final int login_error_message_username_empty=2131821643;

  public static final int login_fatal_error=2131821644;

  public static final int login_forgot_password=2131821645;

  public static final int login_header=2131821646;

  public static final int login_header_text=2131821647;

  /**
   * login_header_title_female, login_header_title_male and login_header_title_unknown take
   * 2131821648 to 2131821650.
   */
  public static final int login_header_title_female=2131821648;

  public static final int login_header_title_male=2131821649;

  public static final int login_header_title_unknown=2131821650;

  public static final int login_input_hint_name=2131821651;

  public static final int login_input_hint_password=2131821652;

  public static final int login_link_advisor=2131821653;

  public static final int login_link_brands=2131821654;

  public static final int login_not_success_message=2131821655;

  public static final int login_not_success_title=2131821656;

  public static final int login_password=2131821657;

  public static final int login_platform_title=2131821658;

  public static final int login_submit=2131821659;

  public static final int login_title=2131821660;

  public static final int login_user=2131821661;

  public static final int login_welcome=2131821662;

  /**
   * logout_confirm (2131821663) and logout_message_title (2131821664) are separate from
   * menu_logout (2131821784) and menu_title_logout (2131821806).
   */
  public static final int logout_confirm=2131821663;

  public static final int logout_message_title=2131821664;

  /**
   * mail_delete_paid_message (2131821665) is separate from qmail_delete_paid_messages_text
   * (2131822085).
   */
  public static final int mail_delete_paid_message=2131821665;

  /**
   * mail_error_10300 to mail_error_10319 are contiguous, so mail_error_N = 2131821666 + (N −
   * 10300) within that span; 10312 gives 2131821678.
   */
  public static final int mail_error_10300=2131821666;

  public static final int mail_error_10301=2131821667;

  public static final int mail_error_10302=2131821668;

  public static final int mail_error_10303=2131821669;

  public static final int mail_error_10304=2131821670;

  public static final int mail_error_10305=2131821671;

  public static final int mail_error_10306=2131821672;

  public static final int mail_error_10307=2131821673;

  public static final int mail_error_10308=2131821674;

  public static final int mail_error_10309=2131821675;

  public static final int mail_error_10310=2131821676;

  public static final int mail_error_10311=2131821677;

  public static final int mail_error_10312=2131821678;

  public static final int mail_error_10313=2131821679;

  public static final int mail_error_10314=2131821680;

  public static final int mail_error_10315=2131821681;

  public static final int mail_error_10316=2131821682;

  public static final int mail_error_10317=2131821683;

  public static final int mail_error_10318=2131821684;

  public static final int mail_error_10319=2131821685;

  /**
   * mail_error_400, mail_error_401 and mail_error_403 take 2131821686 to 2131821688. They come
   * after the five-digit names because the ids follow character order and '4' sorts after '1'.
   */
  public static final int mail_error_400=2131821686;

  public static final int mail_error_401=2131821687;

  public static final int mail_error_403=2131821688;

  /**
   * main_icon_1 to main_icon_3 are 2131821689 to 2131821691, so main_icon_N = 2131821688 + N.
   */
  public static final int main_icon_1=2131821689;

  public static final int main_icon_2=2131821690;

  public static final int main_icon_3=2131821691;

  /**
   * The eight makecall_error_ ids span 2131821692 to 2131821699. makecall_error_payment, payment2
   * and payment3 are adjacent at 2131821695 to 2131821697.
   */
  public static final int makecall_error_blocked=2131821692;

  public static final int makecall_error_expertsameasmember=2131821693;

  public static final int makecall_error_number=2131821694;

  public static final int makecall_error_payment=2131821695;

  public static final int makecall_error_payment2=2131821696;

  public static final int makecall_error_payment3=2131821697;

  public static final int makecall_error_problem=2131821698;

  public static final int makecall_error_service=2131821699;

  public static final int mandrillapp_api_key=2131821700;

  /**
   * The 49 match_ constants fill 2131821701 to 2131821749: three match_overlay_ names, 43
   * match_question ids for five questions, and three result names.
   */
  public static final int match_overlay_cancel=2131821701;

  public static final int match_overlay_ok=2131821702;

  public static final int match_overlay_title=2131821703;

  /**
   * Each question-1 header and option is followed one id later by its _viv form, so
   * match_question1_optionK = 2131821704 + 2K and its _viv form = 2131821705 + 2K for K from 1 to
   * 4.
   */
  public static final int match_question1_header=2131821704;

  public static final int match_question1_header_viv=2131821705;

  public static final int match_question1_option1=2131821706;

  public static final int match_question1_option1_viv=2131821707;

  public static final int match_question1_option2=2131821708;

  public static final int match_question1_option2_viv=2131821709;

  public static final int match_question1_option3=2131821710;

  public static final int match_question1_option3_viv=2131821711;

  public static final int match_question1_option4=2131821712;

  public static final int match_question1_option4_viv=2131821713;

  public static final int match_question2_header=2131821714;

  public static final int match_question2_header_viv=2131821715;

  public static final int match_question2_option1=2131821716;

  public static final int match_question2_option1_viv=2131821717;

  public static final int match_question2_option2=2131821718;

  public static final int match_question2_option2_viv=2131821719;

  public static final int match_question2_option3=2131821720;

  public static final int match_question2_option3_viv=2131821721;

  public static final int match_question2_option4=2131821722;

  public static final int match_question2_option4_viv=2131821723;

  /**
   * Question 3 has three options, so its block of header and options with _viv forms holds eight
   * ids, 2131821724 to 2131821731.
   */
  public static final int match_question3_header=2131821724;

  public static final int match_question3_header_viv=2131821725;

  public static final int match_question3_option1=2131821726;

  public static final int match_question3_option1_viv=2131821727;

  public static final int match_question3_option2=2131821728;

  public static final int match_question3_option2_viv=2131821729;

  public static final int match_question3_option3=2131821730;

  public static final int match_question3_option3_viv=2131821731;

  public static final int match_question4_header=2131821732;

  public static final int match_question4_header_viv=2131821733;

  public static final int match_question4_option1=2131821734;

  public static final int match_question4_option1_viv=2131821735;

  public static final int match_question4_option2=2131821736;

  public static final int match_question4_option2_viv=2131821737;

  public static final int match_question4_option3=2131821738;

  public static final int match_question4_option3_viv=2131821739;

  /**
   * match_question4_option4 (2131821740) has no _viv form after it. match_question5_header
   * therefore lands at 2131821741 rather than one id later.
   */
  public static final int match_question4_option4=2131821740;

  /**
   * match_question5_ holds five ids, 2131821741 to 2131821746, the last question group.
   */
  public static final int match_question5_header=2131821741;

  public static final int match_question5_header_viv=2131821742;

  public static final int match_question5_option1=2131821743;

  public static final int match_question5_option1_viv=2131821744;

  public static final int match_question5_option2=2131821745;

  public static final int match_question5_option2_viv=2131821746;

  /**
   * match_result_title and match_result_title2 (2131821747, 2131821748) differ by one letter of
   * prefix from match_results_link_all (2131821749).
   */
  public static final int match_result_title=2131821747;

  public static final int match_result_title2=2131821748;

  public static final int match_results_link_all=2131821749;

  /**
   * The 18 material_ constants run 2131821750 to 2131821767. material_timepicker_ holds seven of
   * them, 2131821761 to 2131821767.
   */
  public static final int material_clock_display_divider=2131821750;

  public static final int material_clock_toggle_content_description=2131821751;

  public static final int material_drawer_close=2131821752;

  public static final int material_drawer_open=2131821753;

  public static final int material_drawer_profile_content_description=2131821754;

  public static final int material_hour_selection=2131821755;

  public static final int material_hour_suffix=2131821756;

  public static final int material_minute_selection=2131821757;

  public static final int material_minute_suffix=2131821758;

  public static final int material_slider_range_end=2131821759;

  public static final int material_slider_range_start=2131821760;

  public static final int material_timepicker_am=2131821761;

  public static final int material_timepicker_clock_mode_description=2131821762;

  public static final int material_timepicker_hour=2131821763;

  public static final int material_timepicker_minute=2131821764;

  public static final int material_timepicker_pm=2131821765;

  public static final int material_timepicker_select_time=2131821766;

  public static final int material_timepicker_text_input_mode_description=2131821767;

  /**
   * These two names ending in _lib_version, 2131821768 and 2131821769, are separate from the
   * libraryVersion fields inside the library_ blocks.
   */
  public static final int materialdrawer_lib_version=2131821768;

  public static final int materialize_lib_version=2131821769;

  /**
   * member_error_10100 at 2131821770 stands alone, unlike the contiguous mail_error_ and
   * nmds_error_ runs.
   */
  public static final int member_error_10100=2131821770;

  /**
   * menu alone is 2131821771. The 50 menu_ names after it run 2131821772 to 2131821821, and the 32
   * menu_title_ names among them run 2131821790 to 2131821821.
   */
  public static final int menu=2131821771;

  public static final int menu_about=2131821772;

  public static final int menu_about_the_app=2131821773;

  public static final int menu_app_settings=2131821774;

  /**
   * menu_availability_0 to menu_availability_2 are 2131821775 to 2131821777, so
   * menu_availability_N = 2131821775 + N for N = 0, 1, 2.
   */
  public static final int menu_availability_0=2131821775;

  public static final int menu_availability_1=2131821776;

  public static final int menu_availability_2=2131821777;

  public static final int menu_contact=2131821778;

  public static final int menu_dashboard=2131821779;

  public static final int menu_email_settings=2131821780;

  public static final int menu_expert_detail=2131821781;

  public static final int menu_header_myprofile=2131821782;

  public static final int menu_imprint=2131821783;

  public static final int menu_logout=2131821784;

  public static final int menu_option_tutorial=2131821785;

  public static final int menu_privacy_policy=2131821786;

  public static final int menu_qotd_settings=2131821787;

  public static final int menu_telephone_number=2131821788;

  public static final int menu_terms_conditions=2131821789;

  public static final int menu_title_about_app=2131821790;

  public static final int menu_title_app_version=2131821791;

  public static final int menu_title_callbacks=2131821792;

  public static final int menu_title_cancellation_policy=2131821793;

  public static final int menu_title_contact=2131821794;

  public static final int menu_title_day=2131821795;

  public static final int menu_title_debug=2131821796;

  public static final int menu_title_expert=2131821797;

  public static final int menu_title_expert_list=2131821798;

  public static final int menu_title_favorites=2131821799;

  public static final int menu_title_help=2131821800;

  public static final int menu_title_home=2131821801;

  public static final int menu_title_horoscope=2131821802;

  public static final int menu_title_imprint=2131821803;

  public static final int menu_title_info_and_help=2131821804;

  public static final int menu_title_login_register=2131821805;

  public static final int menu_title_logout=2131821806;

  public static final int menu_title_mail=2131821807;

  /**
   * menu_title_my_velmeren (2131821808), menu_title_my_belrozo (2131821809) and
   * menu_title_my_spiritual_way (2131821810) are adjacent but separate ids.
   */
  public static final int menu_title_my_velmeren=2131821808;

  public static final int menu_title_my_belrozo=2131821809;

  public static final int menu_title_my_spiritual_way=2131821810;

  public static final int menu_title_overview=2131821811;

  public static final int menu_title_populars=2131821812;

  /**
   * menu_title_privicacy_policy (2131821813) is distinct from menu_privacy_policy (2131821786) and
   * settings_item_privacy_policy (2131822354), and its name must be written exactly as it stands.
   */
  public static final int menu_title_privicacy_policy=2131821813;

  public static final int menu_title_promotions=2131821814;

  public static final int menu_title_quote_of_the_day=2131821815;

  public static final int menu_title_recommend=2131821816;

  public static final int menu_title_redeem_voucher=2131821817;

  public static final int menu_title_settings=2131821818;

  public static final int menu_title_start=2131821819;

  public static final int menu_title_terms_and_conditions=2131821820;

  public static final int menu_title_voucher=2131821821;

  /**
   * message_slow_connection (2131821822) and reader_message_slow_connection (2131822155) are
   * separate ids.
   */
  public static final int message_slow_connection=2131821822;

  public static final int messenger_send_button_text=2131821823;

  public static final int minute_text=2131821824;

  /**
   * mr, mrs and ms hold 2131821825 to 2131821827. salutation_ms at 2131822301 is a different id
   * from ms.
   */
  public static final int mr=2131821825;

  public static final int mrs=2131821826;

  public static final int ms=2131821827;

  /**
   * The 35 mtrl_ constants span 2131821828 to 2131821862, and 31 of them, mtrl_picker_ from
   * 2131821832 onward, close the group.
   */
  public static final int mtrl_badge_numberless_content_description=2131821828;

  public static final int mtrl_chip_close_icon_content_description=2131821829;

  public static final int mtrl_exceed_max_badge_number_content_description=2131821830;

  public static final int mtrl_exceed_max_badge_number_suffix=2131821831;

  public static final int mtrl_picker_a11y_next_month=2131821832;

  public static final int mtrl_picker_a11y_prev_month=2131821833;

  public static final int mtrl_picker_announce_current_selection=2131821834;

  public static final int mtrl_picker_cancel=2131821835;

  public static final int mtrl_picker_confirm=2131821836;

  public static final int mtrl_picker_date_header_selected=2131821837;

  public static final int mtrl_picker_date_header_title=2131821838;

  public static final int mtrl_picker_date_header_unselected=2131821839;

  public static final int mtrl_picker_day_of_week_column_header=2131821840;

  public static final int mtrl_picker_invalid_format=2131821841;

  public static final int mtrl_picker_invalid_format_example=2131821842;

  public static final int mtrl_picker_invalid_format_use=2131821843;

  public static final int mtrl_picker_invalid_range=2131821844;

  public static final int mtrl_picker_navigate_to_year_description=2131821845;

  public static final int mtrl_picker_out_of_range=2131821846;

  /**
   * mtrl_picker_range_header_ holds five ids, 2131821847 to 2131821851.
   */
  public static final int mtrl_picker_range_header_only_end_selected=2131821847;

  public static final int mtrl_picker_range_header_only_start_selected=2131821848;

  public static final int mtrl_picker_range_header_selected=2131821849;

  public static final int mtrl_picker_range_header_title=2131821850;

  public static final int mtrl_picker_range_header_unselected=2131821851;

  public static final int mtrl_picker_save=2131821852;

  /**
   * mtrl_picker_text_input_ holds six ids, 2131821853 to 2131821858.
   */
  public static final int mtrl_picker_text_input_date_hint=2131821853;

  public static final int mtrl_picker_text_input_date_range_end_hint=2131821854;

  public static final int mtrl_picker_text_input_date_range_start_hint=2131821855;

  public static final int mtrl_picker_text_input_day_abbr=2131821856;

  public static final int mtrl_picker_text_input_month_abbr=2131821857;

  public static final int mtrl_picker_text_input_year_abbr=2131821858;

  /**
   * The four mtrl_picker_toggle_ ids take 2131821859 to 2131821862 and close the mtrl_ group.
   */
  public static final int mtrl_picker_toggle_to_calendar_input_mode=2131821859;

  public static final int mtrl_picker_toggle_to_day_selection=2131821860;

  public static final int mtrl_picker_toggle_to_text_input_mode=2131821861;

  public static final int mtrl_picker_toggle_to_year_selection=2131821862;

  /**
   * mule_client_id and mule_secret are 2131821863 and 2131821864, and like every field here they
   * store only the int id.
   */
  public static final int mule_client_id=2131821863;

  public static final int mule_secret=2131821864;

  public static final int my_questco_loading=2131821865;

  /**
   * The 23 my_belrozo_ constants run 2131821866 to 2131821888. my_questco_loading (2131821865) and
   * the two myquestico_listing_ ids (2131821889, 2131821890) bracket them under different
   * spellings.
   */
  public static final int my_belrozo_account_ballance_label=2131821866;

  public static final int my_belrozo_account_transaction_title=2131821867;

  public static final int my_belrozo_active_number=2131821868;

  public static final int my_belrozo_callback_list_empty=2131821869;

  public static final int my_belrozo_favorites_label=2131821870;

  public static final int my_belrozo_favorites_text_available=2131821871;

  public static final int my_belrozo_header=2131821872;

  /**
   * The eight my_belrozo_menu_telefon_ names span 2131821873 to 2131821880.
   */
  public static final int my_belrozo_menu_telefon_number_menu_add_number_button_cancel=2131821873;

  public static final int my_belrozo_menu_telefon_number_menu_add_number_button_ok=2131821874;

  public static final int my_belrozo_menu_telefon_number_menu_add_number_title=2131821875;

  public static final int my_belrozo_menu_telefon_number_select=2131821876;

  public static final int my_belrozo_menu_telefon_number_title=2131821877;

  public static final int my_belrozo_menu_telefon_selection_home=2131821878;

  public static final int my_belrozo_menu_telefon_selection_mobil=2131821879;

  public static final int my_belrozo_menu_telefon_selection_office=2131821880;

  public static final int my_belrozo_no_number_set_title=2131821881;

  public static final int my_belrozo_notification=2131821882;

  public static final int my_belrozo_payment_header=2131821883;

  public static final int my_belrozo_promotions_cell_title=2131821884;

  public static final int my_belrozo_promotions_title=2131821885;

  public static final int my_belrozo_push_notifications=2131821886;

  public static final int my_belrozo_push_notifications_description=2131821887;

  public static final int my_belrozo_settings=2131821888;

  public static final int myquestico_listing_callback_list_position=2131821889;

  public static final int myquestico_listing_callback_list_title=2131821890;

  /**
   * The 16 nmds_error_ constants hold 2131821891 to 2131821906 with suffixes 10400 to 10415 in
   * step, so nmds_error_N = 2131821891 + (N − 10400); 10409 gives 2131821900.
   */
  public static final int nmds_error_10400=2131821891;

  public static final int nmds_error_10401=2131821892;

  public static final int nmds_error_10402=2131821893;

  public static final int nmds_error_10403=2131821894;

  public static final int nmds_error_10404=2131821895;

  public static final int nmds_error_10405=2131821896;

  public static final int nmds_error_10406=2131821897;

  public static final int nmds_error_10407=2131821898;

  public static final int nmds_error_10408=2131821899;

  public static final int nmds_error_10409=2131821900;

  public static final int nmds_error_10410=2131821901;

  public static final int nmds_error_10411=2131821902;

  public static final int nmds_error_10412=2131821903;

  public static final int nmds_error_10413=2131821904;

  public static final int nmds_error_10414=2131821905;

  public static final int nmds_error_10415=2131821906;

  /**
   * no_result_found (2131821907) is a separate id from expert_list_search_no_results (2131821237).
   */
  public static final int no_result_found=2131821907;

  public static final int note_hint=2131821908;

  /**
   * notication_center_ (2131821909 to 2131821913) and notification_center_ (2131821916 to
   * 2131821920) are different prefixes. The two notication_qod_promo_ ids sit between them at
   * 2131821914 and 2131821915.
   */
  public static final int notication_center_delete_title=2131821909;

  public static final int notication_center_empty=2131821910;

  public static final int notication_center_mark_as_read_title=2131821911;

  public static final int notication_center_mark_as_unread_title=2131821912;

  public static final int notication_center_restore_title=2131821913;

  public static final int notication_qod_promo_description=2131821914;

  public static final int notication_qod_promo_title=2131821915;

  public static final int notification_center_cancel_title=2131821916;

  public static final int notification_center_mark_all_as_read_alert_title=2131821917;

  public static final int notification_center_ok_title=2131821918;

  public static final int notification_center_refresh_title=2131821919;

  public static final int notification_center_title=2131821920;

  /**
   * null_time is an ordinary id, 2131821921, not a null or zero value.
   */
  public static final int null_time=2131821921;

  /**
   * number_exist_message and number_title are 2131821922 and 2131821923.
   */
  public static final int number_exist_message=2131821922;

  public static final int number_title=2131821923;

  /**
   * onboarding_pageP_S = 2131821924 + 2(P − 1) + (S − 1) for pages 1 to 4 and suffixes 1 and 2.
   * Page 3, suffix 2 gives 2131821924 + 4 + 1 = 2131821929.
   */
  public static final int onboarding_page1_1=2131821924;

  public static final int onboarding_page1_2=2131821925;

  public static final int onboarding_page2_1=2131821926;

  public static final int onboarding_page2_2=2131821927;

  public static final int onboarding_page3_1=2131821928;

  public static final int onboarding_page3_2=2131821929;

  public static final int onboarding_page4_1=2131821930;

  public static final int onboarding_page4_2=2131821931;

  public static final int open_video_in_youtube=2131821932;

  /**
   * operation_no_454 is 2131821933. The 454 in its name has no arithmetic tie to its id.
   */
  public static final int operation_no_454=2131821933;

  /**
   * The 32 optional_payment_ constants run 2131821934 to 2131821965.
   */
  public static final int optional_payment_account_number=2131821934;

  public static final int optional_payment_account_owner=2131821935;

  public static final int optional_payment_bank_code=2131821936;

  public static final int optional_payment_bank_name=2131821937;

  public static final int optional_payment_bic_number=2131821938;

  public static final int optional_payment_button_continue_without_payment=2131821939;

  public static final int optional_payment_button_cta=2131821940;

  public static final int optional_payment_credit_card=2131821941;

  /**
   * optional_payment_credit_card_ holds six ids, 2131821941 to 2131821946.
   * optional_payment_credit_card itself is the id just before them, 2131821940 + 1 = 2131821941
   * minus one, i.e. 2131821941 is _cvc's predecessor... listing: optional_payment_credit_card is
   * 2131821941 and its five longer names follow at 2131821942 to 2131821946.
   */
  public static final int optional_payment_credit_card_cvc=2131821942;

  public static final int optional_payment_credit_card_number=2131821943;

  public static final int optional_payment_credit_card_text_cvv=2131821944;

  public static final int optional_payment_credit_card_valid_till=2131821945;

  public static final int optional_payment_credit_card_vendor=2131821946;

  public static final int optional_payment_cvv_link=2131821947;

  /**
   * The four optional_payment_error_invalid_ ids are 2131821948 to 2131821951.
   */
  public static final int optional_payment_error_invalid_card_vendor_number=2131821948;

  public static final int optional_payment_error_invalid_credit_card_expiration=2131821949;

  public static final int optional_payment_error_invalid_credit_card_number=2131821950;

  public static final int optional_payment_error_invalid_credit_card_security_code=2131821951;

  public static final int optional_payment_header=2131821952;

  public static final int optional_payment_iban_number=2131821953;

  public static final int optional_payment_menu_direct_debit_bank_nr=2131821954;

  public static final int optional_payment_menu_direct_debit_iban_bic=2131821955;

  /**
   * optional_payment_options_menu_ holds seven ids, 2131821956 to 2131821962.
   */
  public static final int optional_payment_options_menu_e_american_express=2131821956;

  public static final int optional_payment_options_menu_maestro=2131821957;

  public static final int optional_payment_options_menu_mastercard=2131821958;

  public static final int optional_payment_options_menu_not_user=2131821959;

  public static final int optional_payment_options_menu_owner=2131821960;

  public static final int optional_payment_options_menu_visa=2131821961;

  public static final int optional_payment_options_menu_visa_electro=2131821962;

  public static final int optional_payment_options_title=2131821963;

  public static final int optional_payment_text=2131821964;

  public static final int optional_payment_title=2131821965;

  /**
   * orientation (2131821966), screen_size (2131822303) and density (2131820922) are lone names far
   * apart from each other.
   */
  public static final int orientation=2131821966;

  public static final int overview_section_favorite_title=2131821967;

  public static final int overview_section_popular_title=2131821968;

  public static final int overview_title=2131821969;

  /**
   * password_forgotten_no_valid_parameter (2131821970) and password_toggle_content_description
   * (2131821971) come before the four path_password_ ids at 2131821972 to 2131821975.
   */
  public static final int password_forgotten_no_valid_parameter=2131821970;

  public static final int password_toggle_content_description=2131821971;

  public static final int path_password_eye=2131821972;

  public static final int path_password_eye_mask_strike_through=2131821973;

  public static final int path_password_eye_mask_visible=2131821974;

  public static final int path_password_strike_through=2131821975;

  /**
   * pause_counter_0, _1, _2 and _x take 2131821976 to 2131821979. The _x form sorts last by
   * character.
   */
  public static final int pause_counter_0=2131821976;

  public static final int pause_counter_1=2131821977;

  public static final int pause_counter_2=2131821978;

  public static final int pause_counter_x=2131821979;

  public static final int pause_title=2131821980;

  /**
   * The six payment_ constants span 2131821981 to 2131821986, three of them payment_prepayment_ at
   * 2131821984 to 2131821986.
   */
  public static final int payment_credit_card_detection_hint=2131821981;

  public static final int payment_credit_card_detection_invalid_hint=2131821982;

  public static final int payment_in_progress=2131821983;

  public static final int payment_prepayment_paypal=2131821984;

  public static final int payment_prepayment_subtitle=2131821985;

  public static final int payment_prepayment_top_up=2131821986;

  /**
   * The six phone_number_ ids run 2131821987 to 2131821992, and the three phone_number_type_ names
   * among them are 2131821988 to 2131821990.
   */
  public static final int phone_number_add_success_description=2131821987;

  public static final int phone_number_type_mobile=2131821988;

  public static final int phone_number_type_office=2131821989;

  public static final int phone_number_type_stationary=2131821990;

  public static final int phone_number_update_failed_description=2131821991;

  public static final int phone_number_update_success_description=2131821992;

  public static final int phraseapp_auth_token=2131821993;

  public static final int phraseapp_project_id=2131821994;

  public static final int pick_creditcard_expiration_date=2131821995;

  public static final int picker_close_button_label=2131821996;

  /**
   * placeholder is the plain name 2131821997, separate from the many names ending in _placeholder.
   */
  public static final int placeholder=2131821997;

  public static final int play_button=2131821998;

  /**
   * please_login is 2131821999, and populars_title follows at 2131820544 + 1456 = 2131822000.
   */
  public static final int please_login=2131821999;

  public static final int populars_title=2131822000;

  /**
   * The seven prepayment_bonus_minutes_N names follow character order, not numeric order: 10, 15,
   * 20, 30 and 45 first, then 5 at 2131822006 and 60 at 2131822007, with _detail last at
   * 2131822008. prepayment_bonus_minutes_5 is therefore not the lowest id of the group.
   */
  public static final int prepayment_bonus_minutes_10=2131822001;

  public static final int prepayment_bonus_minutes_15=2131822002;

  public static final int prepayment_bonus_minutes_20=2131822003;

  public static final int prepayment_bonus_minutes_30=2131822004;

  public static final int prepayment_bonus_minutes_45=2131822005;

  public static final int prepayment_bonus_minutes_5=2131822006;

  public static final int prepayment_bonus_minutes_60=2131822007;

  public static final int prepayment_bonus_minutes_detail=2131822008;

  public static final int prepayment_fixedprice_label=2131822009;

  /**
   * prepayment_list_ holds seven ids, 2131822010 to 2131822016.
   * prepayment_list_label_minute_plural (2131822013) precedes _singular (2131822014).
   */
  public static final int prepayment_list_button_label_cancel=2131822010;

  public static final int prepayment_list_description=2131822011;

  public static final int prepayment_list_detail_label_minute_fee=2131822012;

  public static final int prepayment_list_label_minute_plural=2131822013;

  public static final int prepayment_list_label_minute_singular=2131822014;

  public static final int prepayment_list_label_per_minute=2131822015;

  public static final int prepayment_list_title=2131822016;

  /**
   * prifile_image_source_photo_library (2131822017) is spelled apart from the
   * profile_image_source_ names (2131822049 to 2131822051) and lies outside their range.
   */
  public static final int prifile_image_source_photo_library=2131822017;

  /**
   * The eight privacy_policy_updates_ ids span 2131822018 to 2131822025. All carry the same
   * trailing suffix, which must be spelled in full.
   */
  public static final int privacy_policy_updates_20180525=2131822018;

  public static final int privacy_policy_updates_alert_message_20180525=2131822019;

  public static final int privacy_policy_updates_android_20180525=2131822020;

  public static final int privacy_policy_updates_learn_more_button_title_20180525=2131822021;

  public static final int privacy_policy_updates_link_privacy_match1_20180525=2131822022;

  public static final int privacy_policy_updates_link_privacy_match2_20180525=2131822023;

  public static final int privacy_policy_updates_ok_button_title_20180525=2131822024;

  public static final int privacy_policy_updates_title_20180525=2131822025;

  /**
   * production (2131822026) and production_base_url (2131822027) are adjacent.
   * circle_production_base_url, belrozo_production_base_url and viv_production_base_url are
   * 2131820794, 2131822120 and 2131822531.
   */
  public static final int production=2131822026;

  public static final int production_base_url=2131822027;

  /**
   * The 35 profile_ constants fill 2131822028 to 2131822062, distinct from the 52 user_profile_
   * ids (2131822443 to 2131822494).
   */
  public static final int profile_about_title=2131822028;

  public static final int profile_activity_subtitle=2131822029;

  public static final int profile_activity_title=2131822030;

  public static final int profile_address=2131822031;

  /**
   * The six profile_address_page_ names run 2131822032 to 2131822037, between profile_address
   * (2131822031) and profile_address_subtitle (2131822038).
   */
  public static final int profile_address_page_cancel_button_title=2131822032;

  public static final int profile_address_page_save_button_title=2131822033;

  public static final int profile_address_page_section_address_title=2131822034;

  public static final int profile_address_page_section_birthday_title=2131822035;

  public static final int profile_address_page_section_name_title=2131822036;

  public static final int profile_address_page_title=2131822037;

  public static final int profile_address_subtitle=2131822038;

  public static final int profile_birthday=2131822039;

  /**
   * profile_credentials_error_message_ holds five ids, 2131822040 to 2131822044.
   */
  public static final int profile_credentials_error_message_email_empty=2131822040;

  public static final int profile_credentials_error_message_email_invalid=2131822041;

  public static final int profile_credentials_error_message_password_empty=2131822042;

  public static final int profile_credentials_error_message_password_invalid=2131822043;

  public static final int profile_credentials_error_message_password_mismatch=2131822044;

  public static final int profile_credentials_title=2131822045;

  public static final int profile_date_of_birth=2131822046;

  public static final int profile_email_subtitle=2131822047;

  public static final int profile_foto=2131822048;

  /**
   * profile_image_source_alert_cancel, profile_image_source_alert_title and
   * profile_image_source_camera take 2131822049 to 2131822051.
   */
  public static final int profile_image_source_alert_cancel=2131822049;

  public static final int profile_image_source_alert_title=2131822050;

  public static final int profile_image_source_camera=2131822051;

  public static final int profile_name=2131822052;

  public static final int profile_page_title=2131822053;

  public static final int profile_password_subtitle=2131822054;

  public static final int profile_payment_adjust=2131822055;

  public static final int profile_payment_no_data=2131822056;

  public static final int profile_payment_subtitle=2131822057;

  public static final int profile_payment_title=2131822058;

  public static final int profile_phone_subtitle=2131822059;

  public static final int profile_phone_title=2131822060;

  public static final int profile_promotions_title=2131822061;

  public static final int profile_title=2131822062;

  public static final int project_id=2131822063;

  /**
   * The four promotions_ ids span 2131822064 to 2131822067. profile_promotions_title (2131822061)
   * and my_belrozo_promotions_title (2131821885) are separate.
   */
  public static final int promotions_empty_list=2131822064;

  public static final int promotions_error_outdated_payed_call=2131822065;

  public static final int promotions_list_promotion_minutes=2131822066;

  public static final int promotions_not_found_text=2131822067;

  /**
   * push_notification_options_description, its description2 form and
   * push_notifications_options_title hold 2131822068 to 2131822070. Their prefixes differ in
   * singular and plural.
   */
  public static final int push_notification_options_description=2131822068;

  public static final int push_notification_options_description2=2131822069;

  public static final int push_notifications_options_title=2131822070;

  public static final int pushapps_app_token=2131822071;

  public static final int qa_base_url=2131822072;

  /**
   * The 38 qmail_ constants run 2131822073 to 2131822110 and share no ids with the three Qmail_
   * names near the top.
   */
  public static final int qmail_attachment_view=2131822073;

  public static final int qmail_base_internal_url_for_gql=2131822074;

  public static final int qmail_base_url_for_gql=2131822075;

  public static final int qmail_bodytext_missing=2131822076;

  public static final int qmail_create_subject=2131822077;

  public static final int qmail_create_texthint=2131822078;

  public static final int qmail_create_title=2131822079;

  public static final int qmail_create_to=2131822080;

  /**
   * The four qmail_delete_ header and text ids span 2131822081 to 2131822084, and
   * qmail_delete_paid_messages_text follows at 2131822085.
   */
  public static final int qmail_delete_many_messages_header=2131822081;

  public static final int qmail_delete_many_messages_text=2131822082;

  public static final int qmail_delete_one_message_header=2131822083;

  public static final int qmail_delete_one_message_text=2131822084;

  public static final int qmail_delete_paid_messages_text=2131822085;

  public static final int qmail_dialog_no=2131822086;

  public static final int qmail_dialog_yes=2131822087;

  public static final int qmail_discard_header=2131822088;

  public static final int qmail_discard_message_question=2131822089;

  public static final int qmail_list_empty=2131822090;

  public static final int qmail_message_sent=2131822091;

  public static final int qmail_message_sent_ok=2131822092;

  /**
   * qmail_paid_ holds five ids, 2131822093 to 2131822097.
   */
  public static final int qmail_paid_dialog_cancel=2131822093;

  public static final int qmail_paid_dialog_pay=2131822094;

  public static final int qmail_paid_errormessage_ifopen=2131822095;

  public static final int qmail_paid_message_text=2131822096;

  public static final int qmail_paid_message_title=2131822097;

  public static final int qmail_read_title=2131822098;

  public static final int qmail_receiver_missing=2131822099;

  public static final int qmail_reply_title=2131822100;

  public static final int qmail_sending_failed_message=2131822101;

  public static final int qmail_start=2131822102;

  public static final int qmail_subject_missing=2131822103;

  /**
   * qmail_subtitle_all, qmail_subtitle_sent and qmail_subtitle_unread are 2131822104 to
   * 2131822106. viv_qmail_subtitle_archived at 2131822534 is separate.
   */
  public static final int qmail_subtitle_all=2131822104;

  public static final int qmail_subtitle_sent=2131822105;

  public static final int qmail_subtitle_unread=2131822106;

  public static final int qmail_title=2131822107;

  public static final int qmail_title_deselect_all=2131822108;

  public static final int qmail_title_edit=2131822109;

  public static final int qmail_title_select_all=2131822110;

  /**
   * qotd_header_label, qotd_hint and qotd_slider_label are 2131822111 to 2131822113, apart from
   * menu_qotd_settings (2131821787) and screen_title_qotd_settings (2131822311).
   */
  public static final int qotd_header_label=2131822111;

  public static final int qotd_hint=2131822112;

  public static final int qotd_slider_label=2131822113;

  public static final int quality_assurance=2131822114;

  /**
   * The seven belrozo_ constants, 2131822115 to 2131822121, sit between quality_assurance and
   * quote_of_the_day_base_url, another place where id order departs from alphabetical order.
   */
  public static final int belrozo_development_base_url=2131822115;

  public static final int belrozo_dummy_text_long=2131822116;

  public static final int belrozo_dummy_text_short=2131822117;

  public static final int belrozo_gql_url=2131822118;

  public static final int belrozo_internal_gql_url=2131822119;

  public static final int belrozo_production_base_url=2131822120;

  public static final int belrozo_qa_base_url=2131822121;

  /**
   * The 11 quote_of_the_day_ ids run 2131822122 to 2131822132. The six quote_of_the_day_share_
   * names among them are 2131822125 to 2131822130.
   */
  public static final int quote_of_the_day_base_url=2131822122;

  public static final int quote_of_the_day_mail_subject=2131822123;

  public static final int quote_of_the_day_save_image_success_message=2131822124;

  public static final int quote_of_the_day_share_email_intro=2131822125;

  public static final int quote_of_the_day_share_email_text=2131822126;

  public static final int quote_of_the_day_share_facebook_subject=2131822127;

  public static final int quote_of_the_day_share_facebook_text=2131822128;

  public static final int quote_of_the_day_share_menu_title=2131822129;

  public static final int quote_of_the_day_share_twitter_text=2131822130;

  public static final int quote_of_the_day_store_picture_title=2131822131;

  public static final int quote_of_the_day_title=2131822132;

  /**
   * The 30 reader_ constants fill 2131822133 to 2131822162, with reader_login_ holding 12
   * (2131822143 to 2131822154) and reader_settings_ six (2131822157 to 2131822162).
   */
  public static final int reader_active_phone_description=2131822133;

  public static final int reader_add_rota_error_message_end_date_empty=2131822134;

  public static final int reader_add_rota_error_message_start_date_empty=2131822135;

  public static final int reader_country_selection_list=2131822136;

  public static final int reader_debug_save_button=2131822137;

  public static final int reader_delete_phone_description=2131822138;

  public static final int reader_error_message_wrong_server_response=2131822139;

  public static final int reader_error_no_connection_body=2131822140;

  public static final int reader_error_no_connection_title=2131822141;

  public static final int reader_error_phone_dedicated=2131822142;

  public static final int reader_login_error_member_is_not_an_expert=2131822143;

  public static final int reader_login_error_message_ascustomer=2131822144;

  public static final int reader_login_error_message_other=2131822145;

  public static final int reader_login_error_message_password_empty=2131822146;

  public static final int reader_login_error_message_password_invalid=2131822147;

  public static final int reader_login_error_message_username_empty=2131822148;

  public static final int reader_login_legal_imprint=2131822149;

  public static final int reader_login_legal_info_text=2131822150;

  public static final int reader_login_legal_privacy_policy=2131822151;

  public static final int reader_login_legal_terms_and_conditions=2131822152;

  public static final int reader_login_subtitle=2131822153;

  public static final int reader_login_title=2131822154;

  public static final int reader_message_slow_connection=2131822155;

  public static final int reader_platform_title=2131822156;

  public static final int reader_settings_about_item_imprint=2131822157;

  public static final int reader_settings_about_item_privacy_policy=2131822158;

  public static final int reader_settings_about_item_terms_and_conditions=2131822159;

  public static final int reader_settings_logout_header=2131822160;

  public static final int reader_settings_support_button_title=2131822161;

  public static final int reader_settings_support_header=2131822162;

  /**
   * The seven readerapp_ names (2131822163 to 2131822169) have no underscore after reader, so a
   * prefix search for reader_ misses them.
   */
  public static final int readerapp_base_url=2131822163;

  public static final int readerapp_mandatorno=2131822164;

  public static final int readerapp_qa_base_url=2131822165;

  public static final int readerapp_qde_base_url=2131822166;

  public static final int readerapp_tc_base_url=2131822167;

  public static final int readerapp_viv_base_url=2131822168;

  public static final int readerapp_vivfr_base_url=2131822169;

  /**
   * recoment_shortcut (2131822170) is spelled apart from the four recommend_ ids that follow
   * (2131822171 to 2131822174).
   */
  public static final int recoment_shortcut=2131822170;

  public static final int recommend_dialog_title=2131822171;

  public static final int recommend_email_text_ios=2131822172;

  public static final int recommend_mail_subject=2131822173;

  public static final int recommend_mail_text_android=2131822174;

  /**
   * The four redeem_voucher_ ids span 2131822175 to 2131822178 in error and success pairs,
   * description before title.
   */
  public static final int redeem_voucher_error_description=2131822175;

  public static final int redeem_voucher_error_title=2131822176;

  public static final int redeem_voucher_success_description=2131822177;

  public static final int redeem_voucher_success_title=2131822178;

  public static final int referred_by_cookie=2131822179;

  /**
   * The 71 register_ constants run 2131822180 to 2131822250. registister_done_button (2131822251),
   * registrationFragmentRegisterButtonPressed (2131822252), the 34 registration_ names (2131822253
   * to 2131822286) and registrer_password_title (2131822287) are each separate prefixes.
   */
  public static final int register_birthdate_description=2131822180;

  public static final int register_birthdate_placeholder=2131822181;

  public static final int register_birthdate_title=2131822182;

  public static final int register_birthdate_title2=2131822183;

  public static final int register_city_description=2131822184;

  public static final int register_city_title=2131822185;

  public static final int register_combined_phone_description=2131822186;

  public static final int register_combined_phone_title=2131822187;

  public static final int register_country_description=2131822188;

  public static final int register_country_placeholder=2131822189;

  public static final int register_country_selection_list_ios=2131822190;

  public static final int register_country_title=2131822191;

  public static final int register_credent_description=2131822192;

  public static final int register_credent_title=2131822193;

  public static final int register_cta_button_title=2131822194;

  public static final int register_email_question=2131822195;

  public static final int register_firstname_placeholder=2131822196;

  public static final int register_footer_decription_android=2131822197;

  public static final int register_footer_decription_android_viv=2131822198;

  public static final int register_footer_description_ios=2131822199;

  /**
   * register_footer_description_link_ holds three ids, 2131822200 to 2131822202.
   */
  public static final int register_footer_description_link_agb_match=2131822200;

  public static final int register_footer_description_link_privacy_match=2131822201;

  public static final int register_footer_description_link_revoke_match=2131822202;

  public static final int register_footer_info=2131822203;

  public static final int register_gender_description=2131822204;

  public static final int register_gender_title=2131822205;

  public static final int register_header_description=2131822206;

  public static final int register_header_title_new_customer=2131822207;

  public static final int register_header_view_title_almost_there=2131822208;

  public static final int register_header_view_title_contact_data=2131822209;

  public static final int register_header_view_title_login_data=2131822210;

  public static final int register_info=2131822211;

  public static final int register_input_filed_discription_phone_number=2131822212;

  public static final int register_lastname_placeholder=2131822213;

  public static final int register_name_description=2131822214;

  public static final int register_name_numerolog=2131822215;

  public static final int register_name_title=2131822216;

  public static final int register_name_title2=2131822217;

  public static final int register_page_title_register=2131822218;

  public static final int register_payment_credit_card_header_title=2131822219;

  public static final int register_payment_creditcard_mastercard=2131822220;

  public static final int register_payment_creditcard_visa=2131822221;

  /**
   * The 15 register_payment_error_message_ ids span 2131822222 to 2131822236. Where a field has
   * both, its _empty name comes just before its _invalid name, e.g. bic at 2131822222 and
   * 2131822223.
   */
  public static final int register_payment_error_message_bic_empty=2131822222;

  public static final int register_payment_error_message_bic_invalid=2131822223;

  public static final int register_payment_error_message_city_empty=2131822224;

  public static final int register_payment_error_message_credit_card_empty=2131822225;

  public static final int register_payment_error_message_credit_card_valid_date_empty=2131822226;

  public static final int register_payment_error_message_cvv_empty=2131822227;

  public static final int register_payment_error_message_first_name_empty=2131822228;

  public static final int register_payment_error_message_house_number_empty=2131822229;

  public static final int register_payment_error_message_house_number_invalid=2131822230;

  public static final int register_payment_error_message_iban_empty=2131822231;

  public static final int register_payment_error_message_iban_invalid=2131822232;

  public static final int register_payment_error_message_street_empty=2131822233;

  public static final int register_payment_error_message_surname_empty=2131822234;

  public static final int register_payment_error_message_zip_code_empty=2131822235;

  public static final int register_payment_error_message_zip_code_invalid=2131822236;

  public static final int register_phone_description=2131822237;

  public static final int register_phone_number_placeholder=2131822238;

  public static final int register_phone_title=2131822239;

  public static final int register_place_placeholder=2131822240;

  public static final int register_privacy_url=2131822241;

  public static final int register_privacy_url_viv=2131822242;

  public static final int register_salutation_selection_ios=2131822243;

  public static final int register_street_description=2131822244;

  public static final int register_street_no_code_placeholder=2131822245;

  public static final int register_street_placeholder=2131822246;

  public static final int register_street_title=2131822247;

  public static final int register_success_title=2131822248;

  public static final int register_title_placeholder=2131822249;

  public static final int register_zip_code_placeholder=2131822250;

  public static final int registister_done_button=2131822251;

  public static final int registrationFragmentRegisterButtonPressed=2131822252;

  public static final int registration_area_zip_code_placeholder=2131822253;

  public static final int registration_autologin_msg=2131822254;

  public static final int registration_combined_adress_description=2131822255;

  public static final int registration_combined_adress_title=2131822256;

  public static final int registration_combined_adress_title2=2131822257;

  public static final int registration_combined_name_description=2131822258;

  public static final int registration_combined_name_title=2131822259;

  public static final int registration_combined_name_title2=2131822260;

  public static final int registration_complete_button_title=2131822261;

  public static final int registration_credentials_description=2131822262;

  public static final int registration_credentials_title=2131822263;

  public static final int registration_credentials_title2=2131822264;

  public static final int registration_email_placeholder=2131822265;

  public static final int registration_error_date_of_birth_replace_string=2131822266;

  public static final int registration_error_date_of_birth_start_string=2131822267;

  public static final int registration_error_message_email_invalid=2131822268;

  public static final int registration_error_message_password_empty=2131822269;

  public static final int registration_error_message_password_mismatch=2131822270;

  public static final int registration_intro_description=2131822271;

  public static final int registration_intro_title=2131822272;

  public static final int registration_known_user=2131822273;

  public static final int registration_name_first_name_error_empty=2131822274;

  public static final int registration_name_last_name_error_empty=2131822275;

  public static final int registration_next_button_title=2131822276;

  public static final int registration_password_description=2131822277;

  public static final int registration_password_hide_title=2131822278;

  public static final int registration_password_show_title=2131822279;

  /**
   * registration_password_title (2131822280) and registrer_password_title (2131822287) differ only
   * in the spelling of the prefix and hold different ids.
   */
  public static final int registration_password_title=2131822280;

  public static final int registration_phone_placeholder=2131822281;

  public static final int registration_placeholder_password=2131822282;

  public static final int registration_placeholder_password_repeat=2131822283;

  public static final int registration_placeholder_user_name=2131822284;

  public static final int registration_registration_complete_message=2131822285;

  public static final int registration_street_number_placeholder=2131822286;

  public static final int registrer_password_title=2131822287;

  public static final int reset=2131822288;

  public static final int restart=2131822289;

  /**
   * The 11 rota_ constants run 2131822290 to 2131822300: rota_add_ holds five (2131822290 to
   * 2131822294) and rota_hours_ six (2131822295 to 2131822300).
   */
  public static final int rota_add_continue_text=2131822290;

  public static final int rota_add_date_message=2131822291;

  public static final int rota_add_repeat_text=2131822292;

  public static final int rota_add_title_end=2131822293;

  public static final int rota_add_title_start=2131822294;

  public static final int rota_hours_change=2131822295;

  public static final int rota_hours_delete_description=2131822296;

  public static final int rota_hours_empty_list_text=2131822297;

  public static final int rota_hours_list_from_label=2131822298;

  public static final int rota_hours_list_to_label=2131822299;

  public static final int rota_hours_title=2131822300;

  public static final int salutation_ms=2131822301;

  public static final int screen_markdown=2131822302;

  public static final int screen_size=2131822303;

  /**
   * The nine screen_title_ ids span 2131822304 to 2131822312.
   */
  public static final int screen_title_add_payment=2131822304;

  public static final int screen_title_add_payment_credit_card=2131822305;

  public static final int screen_title_add_payment_debit_card=2131822306;

  public static final int screen_title_change_payment_credit_card=2131822307;

  public static final int screen_title_change_payment_debit_card=2131822308;

  public static final int screen_title_debug=2131822309;

  public static final int screen_title_home=2131822310;

  public static final int screen_title_qotd_settings=2131822311;

  public static final int screen_title_select_active_payment=2131822312;

  /**
   * search_hint, search_menu_title and search_shortcut are 2131822313 to 2131822315.
   * abc_search_hint (2131820603) is a separate id.
   */
  public static final int search_hint=2131822313;

  public static final int search_menu_title=2131822314;

  public static final int search_shortcut=2131822315;

  public static final int section=2131822316;

  /**
   * The nine select_active_payment_ constants run 2131822317 to 2131822325.
   */
  public static final int select_active_payment_button_add=2131822317;

  public static final int select_active_payment_button_change=2131822318;

  public static final int select_active_payment_dialog_error=2131822319;

  public static final int select_active_payment_dialog_success=2131822320;

  public static final int select_active_payment_hint=2131822321;

  public static final int select_active_payment_sub_title=2131822322;

  public static final int select_active_payment_title=2131822323;

  public static final int select_active_payment_title_credit_card=2131822324;

  public static final int select_active_payment_title_debit_card=2131822325;

  public static final int select_country=2131822326;

  public static final int select_creditcard=2131822327;

  public static final int select_creditcard_descr=2131822328;

  public static final int select_number=2131822329;

  /**
   * service_status_ (2131822330 to 2131822334) and services_ (2131822335 to 2131822339) are
   * neighbouring but different prefixes of five ids each.
   */
  public static final int service_status_available=2131822330;

  public static final int service_status_forbidden=2131822331;

  public static final int service_status_schedule=2131822332;

  public static final int service_status_turnoff=2131822333;

  public static final int service_status_unavailable=2131822334;

  public static final int services_call=2131822335;

  public static final int services_chat=2131822336;

  public static final int services_free=2131822337;

  public static final int services_prs=2131822338;

  public static final int services_title=2131822339;

  /**
   * The 31 settings_ ids run 2131822340 to 2131822370. Each _viv form follows its base name
   * directly, e.g. settings_AGB_URL 2131822340 and settings_AGB_URL_viv 2131822341.
   */
  public static final int settings_AGB_URL=2131822340;

  public static final int settings_AGB_URL_viv=2131822341;

  public static final int settings_active_number=2131822342;

  public static final int settings_cancellation_policy_link=2131822343;

  public static final int settings_cancellation_policy_link_viv=2131822344;

  public static final int settings_display_darkmode=2131822345;

  public static final int settings_display_darkmode_description=2131822346;

  public static final int settings_impressum_link=2131822347;

  public static final int settings_impressum_link_viv=2131822348;

  public static final int settings_item_AGB=2131822349;

  public static final int settings_item_app_version=2131822350;

  public static final int settings_item_cancellation_policy=2131822351;

  public static final int settings_item_help=2131822352;

  public static final int settings_item_impressum=2131822353;

  public static final int settings_item_privacy_policy=2131822354;

  public static final int settings_item_region=2131822355;

  public static final int settings_item_tutorial=2131822356;

  public static final int settings_privacy_link=2131822357;

  /**
   * settings_region_menu_item_ holds eight ids (2131822358 to 2131822365).
   * settings_regions_menu_item_schweiz, spelled with regions, is a separate id at 2131822366.
   */
  public static final int settings_region_menu_item_austria=2131822358;

  public static final int settings_region_menu_item_belgium=2131822359;

  public static final int settings_region_menu_item_cz=2131822360;

  public static final int settings_region_menu_item_denmark=2131822361;

  public static final int settings_region_menu_item_france=2131822362;

  public static final int settings_region_menu_item_germany=2131822363;

  public static final int settings_region_menu_item_netherlands=2131822364;

  public static final int settings_region_menu_item_poland=2131822365;

  public static final int settings_regions_menu_item_schweiz=2131822366;

  public static final int settings_services=2131822367;

  public static final int settings_status=2131822368;

  public static final int settings_support=2131822369;

  public static final int settings_title=2131822370;

  /**
   * The seven share_ ids span 2131822371 to 2131822377 and are separate from the
   * quote_of_the_day_share_ names.
   */
  public static final int share_horoscope_header=2131822371;

  public static final int share_horoscope_message=2131822372;

  public static final int share_message_addon1=2131822373;

  public static final int share_message_addon2=2131822374;

  public static final int share_message_success=2131822375;

  public static final int share_reader_header=2131822376;

  public static final int share_reader_message=2131822377;

  public static final int spiritual_levels_advice_title=2131822378;

  public static final int spiritual_way_title=2131822379;

  /**
   * status_bar_notification_info_overflow (2131822380) shares only its first word with
   * status_button through status_title (2131822381 to 2131822384).
   */
  public static final int status_bar_notification_info_overflow=2131822380;

  public static final int status_button=2131822381;

  public static final int status_counter=2131822382;

  public static final int status_note=2131822383;

  public static final int status_title=2131822384;

  public static final int success_dialog_title=2131822385;

  public static final int suggestions_search_results_didnt_match_expertlist=2131822386;

  public static final int support_description=2131822387;

  /**
   * The nine tabbar_ ids run 2131822388 to 2131822396. tabbar_mail (2131822392) and
   * viv_tabbar_mail (2131822536) are separate.
   */
  public static final int tabbar_favorites=2131822388;

  public static final int tabbar_horoscope=2131822389;

  public static final int tabbar_login=2131822390;

  public static final int tabbar_magazine=2131822391;

  public static final int tabbar_mail=2131822392;

  public static final int tabbar_more=2131822393;

  public static final int tabbar_notification=2131822394;

  public static final int tabbar_profile=2131822395;

  public static final int tabbar_readers=2131822396;

  /**
   * topup_custom_ holds four ids (2131822397 to 2131822400). topup_package_0 to _2 follow at
   * 2131822401 to 2131822403, so topup_package_N = 2131822401 + N, and topup_packages_title comes
   * after at 2131822404.
   */
  public static final int topup_custom_submit_button=2131822397;

  public static final int topup_custom_sum_hint=2131822398;

  public static final int topup_custom_sum_info=2131822399;

  public static final int topup_custom_sum_title=2131822400;

  public static final int topup_package_0=2131822401;

  public static final int topup_package_1=2131822402;

  public static final int topup_package_2=2131822403;

  public static final int topup_packages_title=2131822404;

  public static final int transaction_not_avail=2131822405;

  /**
   * The 37 tutorial_ constants fill 2131822406 to 2131822442.
   */
  public static final int tutorial_description_availability_icon=2131822406;

  public static final int tutorial_description_filter=2131822407;

  public static final int tutorial_description_galleryIcon=2131822408;

  public static final int tutorial_description_menu_icon=2131822409;

  public static final int tutorial_description_search_icon=2131822410;

  /**
   * tutorial_description_stepN = 2131822410 + N for N from 1 to 6, and
   * tutorial_description_viv_stepN = 2131822416 + N for N from 1 to 5.
   */
  public static final int tutorial_description_step1=2131822411;

  public static final int tutorial_description_step2=2131822412;

  public static final int tutorial_description_step3=2131822413;

  public static final int tutorial_description_step4=2131822414;

  public static final int tutorial_description_step5=2131822415;

  public static final int tutorial_description_step6=2131822416;

  public static final int tutorial_description_viv_step1=2131822417;

  public static final int tutorial_description_viv_step2=2131822418;

  public static final int tutorial_description_viv_step3=2131822419;

  public static final int tutorial_description_viv_step4=2131822420;

  public static final int tutorial_description_viv_step5=2131822421;

  /**
   * tutorial_expert_details heads four ids (2131822422 to 2131822425), and tutorial_expert_list
   * heads four more (2131822426 to 2131822429).
   */
  public static final int tutorial_expert_details=2131822422;

  public static final int tutorial_expert_details_call_button_description=2131822423;

  public static final int tutorial_expert_details_favorite_description=2131822424;

  public static final int tutorial_expert_details_menu_description=2131822425;

  public static final int tutorial_expert_list=2131822426;

  public static final int tutorial_expert_list_availability_description=2131822427;

  public static final int tutorial_expert_list_menu_button_description=2131822428;

  public static final int tutorial_expert_list_search_description=2131822429;

  public static final int tutorial_qotd_close_button_description=2131822430;

  public static final int tutorial_qotd_share_button_description=2131822431;

  /**
   * tutorial_title_stepN = 2131822431 + N for N from 1 to 6, and tutorial_title_viv_stepN =
   * 2131822437 + N for N from 1 to 5. Each title lies 21 ids above its description; for step 4,
   * 2131822435 − 2131822414 = 21.
   */
  public static final int tutorial_title_step1=2131822432;

  public static final int tutorial_title_step2=2131822433;

  public static final int tutorial_title_step3=2131822434;

  public static final int tutorial_title_step4=2131822435;

  public static final int tutorial_title_step5=2131822436;

  public static final int tutorial_title_step6=2131822437;

  public static final int tutorial_title_viv_step1=2131822438;

  public static final int tutorial_title_viv_step2=2131822439;

  public static final int tutorial_title_viv_step3=2131822440;

  public static final int tutorial_title_viv_step4=2131822441;

  public static final int tutorial_title_viv_step5=2131822442;

  /**
   * The 52 user_profile_ constants run 2131822443 to 2131822494 by sub-prefix: address_ (12),
   * bank_ (15), creditcard_ (5), edit_title (1), loginData_ (6), paymentmethods_ (8) and
   * telephone_ (5).
   */
  public static final int user_profile_address_city=2131822443;

  public static final int user_profile_address_country=2131822444;

  public static final int user_profile_address_firstname=2131822445;

  public static final int user_profile_address_header_address=2131822446;

  public static final int user_profile_address_header_birthday=2131822447;

  public static final int user_profile_address_header_name=2131822448;

  public static final int user_profile_address_house_number=2131822449;

  public static final int user_profile_address_lastname=2131822450;

  public static final int user_profile_address_salutation=2131822451;

  public static final int user_profile_address_street=2131822452;

  public static final int user_profile_address_title=2131822453;

  public static final int user_profile_address_zip=2131822454;

  /**
   * user_profile_bank_ spans 2131822455 to 2131822469.
   */
  public static final int user_profile_bank_bic=2131822455;

  public static final int user_profile_bank_city=2131822456;

  public static final int user_profile_bank_country=2131822457;

  public static final int user_profile_bank_firstname=2131822458;

  public static final int user_profile_bank_header_accountinfo=2131822459;

  public static final int user_profile_bank_header_owner=2131822460;

  public static final int user_profile_bank_header_ownerinfo=2131822461;

  public static final int user_profile_bank_iban=2131822462;

  public static final int user_profile_bank_lastname=2131822463;

  public static final int user_profile_bank_plz=2131822464;

  public static final int user_profile_bank_radial_mine=2131822465;

  public static final int user_profile_bank_radial_other=2131822466;

  public static final int user_profile_bank_remove_splash=2131822467;

  public static final int user_profile_bank_street=2131822468;

  public static final int user_profile_bank_title=2131822469;

  public static final int user_profile_creditcard_cvv=2131822470;

  public static final int user_profile_creditcard_header=2131822471;

  public static final int user_profile_creditcard_number=2131822472;

  public static final int user_profile_creditcard_thru=2131822473;

  public static final int user_profile_creditcard_title=2131822474;

  public static final int user_profile_edit_title=2131822475;

  /**
   * user_profile_loginData_ spans 2131822476 to 2131822481, and its camel-case segment must be
   * matched exactly.
   */
  public static final int user_profile_loginData_email=2131822476;

  public static final int user_profile_loginData_header_info=2131822477;

  public static final int user_profile_loginData_password=2131822478;

  public static final int user_profile_loginData_password_repeat=2131822479;

  public static final int user_profile_loginData_title=2131822480;

  public static final int user_profile_loginData_username=2131822481;

  /**
   * user_profile_paymentmethods_ spans 2131822482 to 2131822489.
   */
  public static final int user_profile_paymentmethods_bank_button_remove=2131822482;

  public static final int user_profile_paymentmethods_button_add=2131822483;

  public static final int user_profile_paymentmethods_button_edit=2131822484;

  public static final int user_profile_paymentmethods_empty=2131822485;

  public static final int user_profile_paymentmethods_empty_buttonAdd=2131822486;

  public static final int user_profile_paymentmethods_header_active=2131822487;

  public static final int user_profile_paymentmethods_header_info=2131822488;

  public static final int user_profile_paymentmethods_title=2131822489;

  /**
   * user_profile_telephone_ spans 2131822490 to 2131822494.
   */
  public static final int user_profile_telephone_header_telephone=2131822490;

  public static final int user_profile_telephone_mobile=2131822491;

  public static final int user_profile_telephone_removesplash=2131822492;

  public static final int user_profile_telephone_title=2131822493;

  public static final int user_profile_telephone_work=2131822494;

  /**
   * The 28 validation_error_ ids run 2131822495 to 2131822522: 25 numeric names up to
   * validation_error_10085 at 2131822519, then _decode, _server and _zipcode. The numeric suffixes
   * do not step by one with the ids; validation_error_10001 is 2131822495 but
   * validation_error_10011 is only one higher, at 2131822496.
   */
  public static final int validation_error_10001=2131822495;

  public static final int validation_error_10011=2131822496;

  public static final int validation_error_10012=2131822497;

  public static final int validation_error_10013=2131822498;

  public static final int validation_error_10020=2131822499;

  public static final int validation_error_10022=2131822500;

  public static final int validation_error_10030=2131822501;

  public static final int validation_error_10031=2131822502;

  public static final int validation_error_10032=2131822503;

  public static final int validation_error_10033=2131822504;

  public static final int validation_error_10034=2131822505;

  public static final int validation_error_10035=2131822506;

  public static final int validation_error_10036=2131822507;

  public static final int validation_error_10037=2131822508;

  public static final int validation_error_10040=2131822509;

  public static final int validation_error_10050=2131822510;

  public static final int validation_error_10061=2131822511;

  public static final int validation_error_10062=2131822512;

  public static final int validation_error_10070=2131822513;

  /**
   * validation_error_10080 to _10085 are 2131822514 to 2131822519, so within that stretch the id
   * is 2131822514 + (N − 10080).
   */
  public static final int validation_error_10080=2131822514;

  public static final int validation_error_10081=2131822515;

  public static final int validation_error_10082=2131822516;

  public static final int validation_error_10083=2131822517;

  public static final int validation_error_10084=2131822518;

  public static final int validation_error_10085=2131822519;

  public static final int validation_error_decode=2131822520;

  public static final int validation_error_server=2131822521;

  public static final int validation_error_zipcode=2131822522;

  public static final int visa_header=2131822523;

  /**
   * The 13 viv_ constants run 2131822524 to 2131822536. Names ending in _viv elsewhere, such as
   * faq_url_android_viv, lie outside this range.
   */
  public static final int viv_app_store_link=2131822524;

  public static final int viv_appname=2131822525;

  public static final int viv_contact_email=2131822526;

  public static final int viv_development_base_url=2131822527;

  public static final int viv_expert_detail_promotion_free_call=2131822528;

  public static final int viv_horoscope_base_url=2131822529;

  public static final int viv_menu_option_tutorial=2131822530;

  public static final int viv_production_base_url=2131822531;

  public static final int viv_promotional_credit_description=2131822532;

  public static final int viv_qa_base_url=2131822533;

  public static final int viv_qmail_subtitle_archived=2131822534;

  public static final int viv_qmail_title=2131822535;

  public static final int viv_tabbar_mail=2131822536;

  /**
   * The five voucher_ ids span 2131822537 to 2131822541, separate from redeem_voucher_ and from
   * menu_title_voucher (2131821821).
   */
  public static final int voucher_button_text=2131822537;

  public static final int voucher_description=2131822538;

  public static final int voucher_empty=2131822539;

  public static final int voucher_input_hint_code=2131822540;

  public static final int voucher_title=2131822541;

  /**
   * The 20 welcome_ constants form four blocks of five: welcome_text_N = 2131822541 + N,
   * welcome_text_viv_N = 2131822546 + N, welcome_title_N = 2131822551 + N and welcome_title_viv_N
   * = 2131822556 + N for N from 1 to 5. Each title is 10 above its text, e.g. welcome_title_3 =
   * 2131822554 = welcome_text_3 + 10.
   */
  public static final int welcome_text_1=2131822542;

  public static final int welcome_text_2=2131822543;

  public static final int welcome_text_3=2131822544;

  public static final int welcome_text_4=2131822545;

  public static final int welcome_text_5=2131822546;

  public static final int welcome_text_viv_1=2131822547;

  public static final int welcome_text_viv_2=2131822548;

  public static final int welcome_text_viv_3=2131822549;

  public static final int welcome_text_viv_4=2131822550;

  public static final int welcome_text_viv_5=2131822551;

  public static final int welcome_title_1=2131822552;

  public static final int welcome_title_2=2131822553;

  public static final int welcome_title_3=2131822554;

  public static final int welcome_title_4=2131822555;

  public static final int welcome_title_5=2131822556;

  public static final int welcome_title_viv_1=2131822557;

  public static final int welcome_title_viv_2=2131822558;

  public static final int welcome_title_viv_3=2131822559;

  public static final int welcome_title_viv_4=2131822560;

  public static final int welcome_title_viv_5=2131822561;

  /**
   * widget_no_favorites (2131822562) and widget_not_registered (2131822563) are the last ids
   * before the xpert_list_filter_ block.
   */
  public static final int widget_no_favorites=2131822562;

  public static final int widget_not_registered=2131822563;

  /**
   * The nine xpert_list_filter_ constants close the run at 2131822564 to 2131822572. They lack the
   * leading e of expert_list_filter_ and share no ids with it (2131821222 to 2131821233).
   */
  public static final int xpert_list_filter_button_reset=2131822564;

  public static final int xpert_list_filter_button_reset_short=2131822565;

  public static final int xpert_list_filter_gender=2131822566;

  public static final int xpert_list_filter_gender_all=2131822567;

  public static final int xpert_list_filter_gender_men=2131822568;

  public static final int xpert_list_filter_gender_women=2131822569;

  public static final int xpert_list_filter_gratis=2131822570;

  public static final int xpert_list_filter_language=2131822571;

  /**
   * This is the largest value, 2131820544 + 2028 = 2131822572, which leaves 2147483647 −
   * 2131822572 = 15661075 below Integer.MAX_VALUE, so every id here is a positive int.
   */
  public static final int xpert_list_filter_only_new=2131822572;

  /**
   * The private, empty constructor stops code outside the class from creating instances. Every
   * field is static, so an instance would carry no state, and with the class final every use is a
   * static reference.
   */
  private R$string() {}
}
