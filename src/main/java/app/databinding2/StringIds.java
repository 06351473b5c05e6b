/*
 * Maps string resource names to int ids through public static final fields, with no methods and no
 * mutable state. Most fields get their value in the declaration, making them constant variables
 * that the compiler copies into each class using them, so a changed value reaches callers only
 * after they are recompiled. The rest are blank finals assigned in the static initializer at the
 * end and read from this class at run time. Fields follow ASCII name order and their values rise
 * strictly in that order, from 2131820544 to 2131821116, so no two share a value.
 */
package app.databinding2;

/**
 * String resource ids.
 */
public final class StringIds {
  /**
   * Starts an unbroken run: the 27 abc_ fields take every value from 2131820544 up to 2131820570,
   * one step per field in declaration order.
   */
  public static final int abc_action_bar_home_description = 2131820544;

  public static final int abc_action_bar_up_description = 2131820545;

  public static final int abc_action_menu_overflow_description = 2131820546;

  public static final int abc_action_mode_done = 2131820547;

  public static final int abc_activity_chooser_view_see_all = 2131820548;

  public static final int abc_activitychooserview_choose_application = 2131820549;

  public static final int abc_capital_off = 2131820550;

  public static final int abc_capital_on = 2131820551;

  public static final int abc_menu_alt_shortcut_label = 2131820552;

  public static final int abc_menu_ctrl_shortcut_label = 2131820553;

  public static final int abc_menu_delete_shortcut_label = 2131820554;

  public static final int abc_menu_enter_shortcut_label = 2131820555;

  public static final int abc_menu_function_shortcut_label = 2131820556;

  public static final int abc_menu_meta_shortcut_label = 2131820557;

  public static final int abc_menu_shift_shortcut_label = 2131820558;

  public static final int abc_menu_space_shortcut_label = 2131820559;

  public static final int abc_menu_sym_shortcut_label = 2131820560;

  public static final int abc_prepend_shortcut_label = 2131820561;

  public static final int abc_search_hint = 2131820562;

  public static final int abc_searchview_description_clear = 2131820563;

  public static final int abc_searchview_description_query = 2131820564;

  public static final int abc_searchview_description_search = 2131820565;

  public static final int abc_searchview_description_submit = 2131820566;

  public static final int abc_searchview_description_voice = 2131820567;

  public static final int abc_shareactionprovider_share_with = 2131820568;

  public static final int abc_shareactionprovider_share_with_application = 2131820569;

  public static final int abc_toolbar_collapse_description = 2131820570;

  /**
   * The run ends here with a jump of 23 over abc_toolbar_collapse_description, so an id can't be
   * computed from its neighbour's; refer to each by its field.
   */
  public static final int action_sign_in = 2131820593;

  public static final int action_sign_in_short = 2131820594;

  public static final int alphanumeric_only_error = 2131820600;

  public static final int app_name = 2131820601;

  public static final int appbar_scrolling_view_behavior = 2131820603;

  public static final int bottom_sheet_behavior = 2131820622;

  public static final int character_counter_content_description = 2131820626;

  public static final int character_counter_overflowed_content_description = 2131820627;

  public static final int character_counter_pattern = 2131820628;

  public static final int chip_text = 2131820629;

  public static final int clear = 2131820634;

  public static final int clear_text_end_icon_content_description = 2131820635;

  /**
   * Declared with no initializer, so it is a blank final set to 2131820636 in the static block
   * below; unlike its neighbours it is not a constant variable, cannot be a switch case label or
   * annotation value, and is read at run time rather than copied into callers.
   */
  public static final int close;

  /**
   * ViewIds also has a field named date, set to 2131296429; both are plain ints, so picking the
   * wrong class still compiles and yields an id from the other table.
   */
  public static final int date = 2131820656;

  /**
   * Every dialog_ field is a blank final set in the static block; their values, 2131820696 through
   * 2131820717, keep the rising order shared with the constants around them.
   */
  public static final int dialog_login_success;

  public static final int dialog_passwordExpired;

  public static final int dialog_passwordExpired_title;

  public static final int dialog_reset_failed_msg;

  public static final int dialog_reset_failed_title;

  public static final int dialog_reset_ok_msg;

  public static final int dialog_reset_ok_title;

  public static final int dialog_select_main_user;

  public static final int email_address = 2131820732;

  public static final int error = 2131820735;

  /**
   * Among the error_ fields only error_icon_content_description and error_wrong_account_why_title
   * are constants; the other seven are assigned in the static block, so only those two work where
   * a constant expression is required.
   */
  public static final int error_field_required;

  public static final int error_icon_content_description = 2131820737;

  public static final int error_login_title;

  public static final int error_timeout_message;

  public static final int error_wrong_account_message;

  public static final int error_wrong_account_why_title = 2131820744;

  public static final int error_wrong_email;

  public static final int error_wrong_login_message;

  public static final int error_wrong_username;

  public static final int expand_button_title = 2131820748;

  public static final int exposed_dropdown_menu_content_description = 2131820749;

  public static final int fab_transformation_scrim_behavior = 2131820750;

  public static final int fab_transformation_sheet_behavior = 2131820751;

  public static final int help;

  public static final int hex = 2131820761;

  public static final int hide_bottom_view_on_scroll_behavior = 2131820762;

  public static final int icon_content_description = 2131820767;

  public static final int input_not_a_given_option = 2131820768;

  public static final int invalid_email_address = 2131820769;

  /**
   * lbl_it is the only blank final among the lbl_ fields; it gets 2131820844 in the static block,
   * below lbl_pick_server at 2131820882.
   */
  public static final int lbl_it;

  public static final int lbl_pick_server = 2131820882;

  public static final int lbl_privacy = 2131820884;

  public static final int lbl_sm = 2131820902;

  public static final int letters_only_error = 2131820916;

  public static final int login = 2131820981;

  /**
   * login_success_title is set to 2131820982 in the static block, exactly one above login, the
   * constant just before it.
   */
  public static final int login_success_title;

  public static final int mtrl_badge_numberless_content_description = 2131820998;

  public static final int mtrl_chip_close_icon_content_description = 2131820999;

  public static final int mtrl_exceed_max_badge_number_suffix = 2131821000;

  public static final int mtrl_picker_a11y_next_month = 2131821001;

  public static final int mtrl_picker_a11y_prev_month = 2131821002;

  public static final int mtrl_picker_announce_current_selection = 2131821003;

  public static final int mtrl_picker_cancel = 2131821004;

  public static final int mtrl_picker_confirm = 2131821005;

  public static final int mtrl_picker_date_header_selected = 2131821006;

  public static final int mtrl_picker_date_header_title = 2131821007;

  public static final int mtrl_picker_date_header_unselected = 2131821008;

  public static final int mtrl_picker_day_of_week_column_header = 2131821009;

  public static final int mtrl_picker_invalid_format = 2131821010;

  public static final int mtrl_picker_invalid_format_example = 2131821011;

  public static final int mtrl_picker_invalid_format_use = 2131821012;

  public static final int mtrl_picker_invalid_range = 2131821013;

  public static final int mtrl_picker_navigate_to_year_description = 2131821014;

  public static final int mtrl_picker_out_of_range = 2131821015;

  public static final int mtrl_picker_range_header_only_end_selected = 2131821016;

  public static final int mtrl_picker_range_header_only_start_selected = 2131821017;

  public static final int mtrl_picker_range_header_selected = 2131821018;

  public static final int mtrl_picker_range_header_title = 2131821019;

  public static final int mtrl_picker_range_header_unselected = 2131821020;

  public static final int mtrl_picker_save = 2131821021;

  public static final int mtrl_picker_text_input_date_hint = 2131821022;

  public static final int mtrl_picker_text_input_date_range_end_hint = 2131821023;

  public static final int mtrl_picker_text_input_date_range_start_hint = 2131821024;

  public static final int mtrl_picker_text_input_day_abbr = 2131821025;

  public static final int mtrl_picker_text_input_month_abbr = 2131821026;

  public static final int mtrl_picker_text_input_year_abbr = 2131821027;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131821028;

  public static final int mtrl_picker_toggle_to_day_selection = 2131821029;

  public static final int mtrl_picker_toggle_to_text_input_mode = 2131821030;

  public static final int mtrl_picker_toggle_to_year_selection = 2131821031;

  public static final int mtrl_slider_range_content_description = 2131821032;

  public static final int name = 2131821033;

  /**
   * password and pin also exist in ViewIds as 2131296695 and 2131296702; the values here,
   * 2131821046 and 2131821053, differ, and the compiler cannot tell the two kinds of id apart.
   */
  public static final int password = 2131821046;

  public static final int password_toggle_content_description = 2131821047;

  public static final int path_password_eye = 2131821048;

  public static final int path_password_eye_mask_strike_through = 2131821049;

  public static final int path_password_eye_mask_visible = 2131821050;

  public static final int path_password_strike_through = 2131821051;

  public static final int phone_number = 2131821052;

  public static final int pin = 2131821053;

  public static final int prompt_email = 2131821068;

  public static final int prompt_password = 2131821069;

  public static final int required = 2131821070;

  /**
   * reset is assigned 2131821071 in the static block and sits between required at 2131821070 and
   * rrggbb at 2131821072.
   */
  public static final int reset;

  public static final int rrggbb = 2131821072;

  public static final int search_menu_title = 2131821075;

  public static final int status_bar_notification_info_overflow = 2131821089;

  public static final int strong_pw_requirements = 2131821090;

  public static final int summary_collapsed_preference_list = 2131821091;

  /**
   * time likewise exists in ViewIds, with the value 2131296850.
   */
  public static final int time = 2131821092;

  public static final int title_wrong_login = 2131821103;

  public static final int transparency = 2131821106;

  /**
   * ua_app_code and url_italy are the last two blank finals, set to 2131821107 and 2131821109 in
   * the static block.
   */
  public static final int ua_app_code;

  public static final int url_italy;

  public static final int user = 2131821111;

  public static final int v7_preference_off = 2131821112;

  public static final int v7_preference_on = 2131821113;

  public static final int why = 2131821114;

  /**
   * Highest value in this class; because values rise with declaration order, a new id above
   * 2131821116 cannot clash with any field here.
   */
  public static final int wrong_pin = 2131821116;

  static {
    // Runs once when the class is initialized, which the first read of any of these 22 fields
    // triggers; reads of the constant fields are resolved at compile time and do not trigger it.
    // Each blank final must be assigned exactly once here or compilation fails, so giving one an
    // initializer at its declaration means deleting its assignment here.
    close = 2131820636;
    dialog_login_success = 2131820696;
    dialog_passwordExpired = 2131820707;
    dialog_passwordExpired_title = 2131820708;
    dialog_reset_failed_msg = 2131820709;
    dialog_reset_failed_title = 2131820710;
    dialog_reset_ok_msg = 2131820711;
    dialog_reset_ok_title = 2131820712;
    dialog_select_main_user = 2131820717;
    error_field_required = 2131820736;
    error_login_title = 2131820740;
    error_timeout_message = 2131820741;
    error_wrong_account_message = 2131820742;
    error_wrong_email = 2131820745;
    error_wrong_login_message = 2131820746;
    error_wrong_username = 2131820747;
    help = 2131820760;
    lbl_it = 2131820844;
    login_success_title = 2131820982;
    reset = 2131821071;
    ua_app_code = 2131821107;
    url_italy = 2131821109;
  }

}
