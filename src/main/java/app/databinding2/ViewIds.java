/*
 * Maps view and related resource names to int ids through public static final fields, with no
 * methods and no mutable state. As in StringIds, most fields carry their value in the declaration
 * and are compile-time constants copied into callers, while eleven are blank finals given their
 * values in the static initializer at the end and read from this class at run time. Fields follow
 * ASCII name order, capitals first, and values rise strictly in that order from 2131296257 to
 * 2131296904. The whole range lies below StringIds' lowest value, so the two tables share no value
 * even where they share a name.
 */
package app.databinding2;

/**
 * View resource ids.
 */
public final class ViewIds {
  /**
   * Capital letters sort before lower case in ASCII, so these four come first and hold the lowest
   * values; the step from BOTTOM_START at 2131296258 to TOP_END at 2131296264 is 6, another sign
   * that neighbouring ids are not one apart.
   */
  public static final int BOTTOM_END = 2131296257;

  public static final int BOTTOM_START = 2131296258;

  public static final int TOP_END = 2131296264;

  public static final int TOP_START = 2131296265;

  public static final int accessibility_action_clickable_span = 2131296267;

  /**
   * These fields are ordered by name as text, not by suffix: _0 is 2131296268 and _1 is
   * 2131296269, then _10 to _19 take 2131296270 to 2131296279 before _2 at 2131296280. So an id
   * can't be found by adding an index to _0; code selecting one by number has to map each number
   * to its own field.
   */
  public static final int accessibility_custom_action_0 = 2131296268;

  public static final int accessibility_custom_action_1 = 2131296269;

  public static final int accessibility_custom_action_10 = 2131296270;

  public static final int accessibility_custom_action_11 = 2131296271;

  public static final int accessibility_custom_action_12 = 2131296272;

  public static final int accessibility_custom_action_13 = 2131296273;

  public static final int accessibility_custom_action_14 = 2131296274;

  public static final int accessibility_custom_action_15 = 2131296275;

  public static final int accessibility_custom_action_16 = 2131296276;

  public static final int accessibility_custom_action_17 = 2131296277;

  public static final int accessibility_custom_action_18 = 2131296278;

  public static final int accessibility_custom_action_19 = 2131296279;

  /**
   * _2 follows _19, so its value is 11 above _1, not 1; _20 to _29 then continue without a break
   * up to 2131296290.
   */
  public static final int accessibility_custom_action_2 = 2131296280;

  public static final int accessibility_custom_action_20 = 2131296281;

  public static final int accessibility_custom_action_21 = 2131296282;

  public static final int accessibility_custom_action_22 = 2131296283;

  public static final int accessibility_custom_action_23 = 2131296284;

  public static final int accessibility_custom_action_24 = 2131296285;

  public static final int accessibility_custom_action_25 = 2131296286;

  public static final int accessibility_custom_action_26 = 2131296287;

  public static final int accessibility_custom_action_27 = 2131296288;

  public static final int accessibility_custom_action_28 = 2131296289;

  public static final int accessibility_custom_action_29 = 2131296290;

  public static final int accessibility_custom_action_3 = 2131296291;

  /**
   * _30 and _31 take 2131296292 and 2131296293 because they sort right after _3, pushing _4 to
   * 2131296294.
   */
  public static final int accessibility_custom_action_30 = 2131296292;

  public static final int accessibility_custom_action_31 = 2131296293;

  public static final int accessibility_custom_action_4 = 2131296294;

  public static final int accessibility_custom_action_5 = 2131296295;

  public static final int accessibility_custom_action_6 = 2131296296;

  public static final int accessibility_custom_action_7 = 2131296297;

  public static final int accessibility_custom_action_8 = 2131296298;

  /**
   * _9 closes the group at 2131296299, the thirty-second custom action id counted from _0.
   */
  public static final int accessibility_custom_action_9 = 2131296299;

  /**
   * action0 sorts before action_bar because the digit '0' precedes '_' in ASCII, which gives it
   * 2131296300, one below action_bar.
   */
  public static final int action0 = 2131296300;

  public static final int action_bar = 2131296301;

  public static final int action_bar_activity_content = 2131296302;

  public static final int action_bar_container = 2131296303;

  public static final int action_bar_root = 2131296304;

  public static final int action_bar_spinner = 2131296305;

  public static final int action_bar_subtitle = 2131296306;

  public static final int action_bar_title = 2131296307;

  /**
   * The action_ fields are not contiguous: action_bar_title is 2131296307 and action_container
   * jumps to 2131296311.
   */
  public static final int action_container = 2131296311;

  public static final int action_context_bar = 2131296312;

  public static final int action_divider = 2131296314;

  public static final int action_image = 2131296315;

  public static final int action_menu_divider = 2131296316;

  public static final int action_menu_presenter = 2131296317;

  public static final int action_mode_bar = 2131296318;

  public static final int action_mode_bar_stub = 2131296319;

  public static final int action_mode_close_button = 2131296320;

  public static final int action_text = 2131296323;

  /**
   * actions follows action_text because '_' sorts before 's'; its value 2131296325 is two above
   * action_text.
   */
  public static final int actions = 2131296325;

  public static final int activity_chooser_view_content = 2131296326;

  public static final int add = 2131296327;

  public static final int alertTitle = 2131296333;

  public static final int alpha = 2131296337;

  public static final int alphaLabel = 2131296338;

  public static final int async = 2131296346;

  public static final int auto = 2131296351;

  public static final int barrier = 2131296361;

  public static final int blocking = 2131296365;

  public static final int bottom = 2131296368;

  public static final int buttonPanel = 2131296372;

  public static final int cancel_action = 2131296376;

  public static final int cancel_button = 2131296377;

  public static final int center = 2131296380;

  public static final int chains = 2131296384;

  /**
   * checkBox and checkbox are distinct fields that differ only in case, 2131296386 and 2131296387;
   * Java names are case-sensitive, so a capitalization slip still compiles and silently selects
   * the other id.
   */
  public static final int checkBox = 2131296386;

  public static final int checkbox = 2131296387;

  public static final int checked = 2131296388;

  public static final int checkmark = 2131296389;

  public static final int chip = 2131296390;

  /**
   * chip1 to chip3 hold 2131296391 to 2131296393 and sit before chip_group because digits sort
   * before '_'.
   */
  public static final int chip1 = 2131296391;

  public static final int chip2 = 2131296392;

  public static final int chip3 = 2131296393;

  public static final int chip_group = 2131296394;

  public static final int chronometer = 2131296395;

  public static final int clear_text = 2131296398;

  /**
   * color, colorNew, colorOld, colorWheel and colors show the ordering rule again: capital letters
   * come before the lower-case s, so colors is last at 2131296408.
   */
  public static final int color = 2131296403;

  public static final int colorNew = 2131296404;

  public static final int colorOld = 2131296405;

  public static final int colorWheel = 2131296406;

  public static final int colors = 2131296408;

  public static final int confirm_button = 2131296411;

  public static final int container = 2131296412;

  /**
   * content and contentPanel differ by one, 2131296417 and 2131296418, while container just above
   * is five lower.
   */
  public static final int content = 2131296417;

  public static final int contentPanel = 2131296418;

  public static final int coordinator = 2131296421;

  public static final int custom = 2131296422;

  public static final int customMessage = 2131296423;

  public static final int customPanel = 2131296424;

  public static final int customView = 2131296425;

  public static final int cut = 2131296426;

  public static final int dataBinding = 2131296428;

  /**
   * StringIds has its own date, 2131820656; since both are plain ints, taking the field from the
   * wrong class compiles and returns an id from the other table.
   */
  public static final int date = 2131296429;

  public static final int dateLayout = 2131296430;

  public static final int date_picker_actions = 2131296431;

  public static final int decor_content_parent = 2131296433;

  public static final int default_activity_button = 2131296435;

  public static final int design_bottom_sheet = 2131296438;

  public static final int design_menu_item_action_area = 2131296439;

  public static final int design_menu_item_action_area_stub = 2131296440;

  public static final int design_menu_item_text = 2131296441;

  public static final int design_navigation_view = 2131296442;

  public static final int dialog_button = 2131296443;

  public static final int dimensions = 2131296445;

  public static final int direct = 2131296446;

  public static final int dropdown_menu = 2131296454;

  /**
   * editText precedes edit_query because 'T' sorts below '_'; their values are 2131296455 and
   * 2131296456.
   */
  public static final int editText = 2131296455;

  public static final int edit_query = 2131296456;

  public static final int emptyView = 2131296458;

  public static final int end = 2131296459;

  public static final int end_padder = 2131296460;

  public static final int expand_activities_button = 2131296466;

  public static final int expanded_menu = 2131296467;

  public static final int fade = 2131296470;

  public static final int fill = 2131296479;

  public static final int filled = 2131296482;

  public static final int filter = 2131296483;

  public static final int fixed = 2131296488;

  /**
   * flag is a blank final set to 2131296489 in the static block; that value still falls between
   * fixed (2131296488) and floating (2131296490), so the rising order holds across both kinds of
   * field.
   */
  public static final int flag;

  public static final int floating = 2131296490;

  public static final int forever = 2131296492;

  public static final int fromBottom = 2131296496;

  public static final int ghost_view = 2131296497;

  public static final int ghost_view_holder = 2131296498;

  public static final int gone = 2131296499;

  public static final int gridView = 2131296502;

  public static final int group_divider = 2131296503;

  public static final int height = 2131296506;

  public static final int hexEditText = 2131296507;

  public static final int hexLabel = 2131296508;

  public static final int hexLayout = 2131296509;

  public static final int home = 2131296511;

  public static final int icon = 2131296516;

  public static final int icon_frame = 2131296517;

  public static final int icon_group = 2131296518;

  public static final int identity = 2131296521;

  public static final int image = 2131296523;

  /**
   * imposta is a blank final, assigned 2131296527 in the static block, between image and info.
   */
  public static final int imposta;

  public static final int info = 2131296528;

  public static final int inputLayout = 2131296531;

  public static final int invisible = 2131296533;

  public static final int italic = 2131296534;

  public static final int item_account = 2131296535;

  public static final int item_touch_helper_previous_elevation = 2131296536;

  public static final int label = 2131296538;

  public static final int labeled = 2131296539;

  public static final int largeLabel = 2131296541;

  public static final int left = 2131296545;

  /**
   * line1 and line3 hold consecutive values, 2131296552 and 2131296553; the digit in a name says
   * nothing about the id.
   */
  public static final int line1 = 2131296552;

  public static final int line3 = 2131296553;

  public static final int listMode = 2131296556;

  public static final int listView = 2131296557;

  public static final int list_item = 2131296558;

  public static final int masked = 2131296561;

  /**
   * After masked at 2131296561 the values jump 52 to media_actions.
   */
  public static final int media_actions = 2131296613;

  public static final int message = 2131296615;

  public static final int mini = 2131296617;

  public static final int month_grid = 2131296621;

  public static final int month_navigation_bar = 2131296622;

  public static final int month_navigation_fragment_toggle = 2131296623;

  public static final int month_navigation_next = 2131296624;

  public static final int month_navigation_previous = 2131296625;

  public static final int month_title = 2131296626;

  /**
   * The mtrl_calendar_ fields run unbroken from 2131296627 to 2131296634, and the mtrl_picker_
   * fields from 2131296638 to 2131296646.
   */
  public static final int mtrl_calendar_day_selector_frame = 2131296627;

  public static final int mtrl_calendar_days_of_week = 2131296628;

  public static final int mtrl_calendar_frame = 2131296629;

  public static final int mtrl_calendar_main_pane = 2131296630;

  public static final int mtrl_calendar_months = 2131296631;

  public static final int mtrl_calendar_selection_frame = 2131296632;

  public static final int mtrl_calendar_text_input_frame = 2131296633;

  public static final int mtrl_calendar_year_selector_frame = 2131296634;

  public static final int mtrl_card_checked_layer_id = 2131296635;

  public static final int mtrl_child_content_container = 2131296636;

  public static final int mtrl_internal_children_alpha_tag = 2131296637;

  public static final int mtrl_picker_fullscreen = 2131296638;

  public static final int mtrl_picker_header = 2131296639;

  public static final int mtrl_picker_header_selection_text = 2131296640;

  public static final int mtrl_picker_header_title_and_selection = 2131296641;

  public static final int mtrl_picker_header_toggle = 2131296642;

  public static final int mtrl_picker_text_input_date = 2131296643;

  public static final int mtrl_picker_text_input_range_end = 2131296644;

  public static final int mtrl_picker_text_input_range_start = 2131296645;

  public static final int mtrl_picker_title_text = 2131296646;

  public static final int multiply = 2131296647;

  public static final int navigation_header_container = 2131296649;

  public static final int none = 2131296670;

  public static final int normal = 2131296671;

  public static final int notification_background = 2131296673;

  public static final int notification_main_column = 2131296674;

  public static final int notification_main_column_container = 2131296675;

  public static final int off = 2131296679;

  public static final int on = 2131296681;

  public static final int onAttachStateChangeListener = 2131296682;

  public static final int onDateChanged = 2131296683;

  public static final int outline = 2131296689;

  public static final int packed = 2131296690;

  public static final int parallax = 2131296691;

  public static final int parent = 2131296692;

  public static final int parentPanel = 2131296693;

  public static final int parent_matrix = 2131296694;

  /**
   * password and password_til are blank finals (2131296695 and 2131296696) while password_toggle
   * just below is the constant 2131296697, so only password_toggle can serve as a switch case
   * label. StringIds also has a password, with a different value.
   */
  public static final int password;

  public static final int password_til;

  public static final int password_toggle = 2131296697;

  public static final int percent = 2131296699;

  /**
   * pin also appears in StringIds, as 2131821053; pinEntry follows here at 2131296703.
   */
  public static final int pin = 2131296702;

  public static final int pinEntry = 2131296703;

  public static final int popIn = 2131296705;

  /**
   * privacy and progress are blank finals, 2131296711 and 2131296712, set in the static block;
   * progressBar right after them is a constant.
   */
  public static final int privacy;

  public static final int progress;

  public static final int progressBar = 2131296713;

  public static final int progress_circular = 2131296715;

  public static final int progress_horizontal = 2131296718;

  public static final int radio = 2131296721;

  public static final int recycler_view = 2131296723;

  public static final int right = 2131296730;

  public static final int right_icon = 2131296732;

  public static final int right_side = 2131296733;

  public static final int ripple = 2131296734;

  public static final int rounded = 2131296737;

  public static final int row_index_key = 2131296738;

  public static final int save_non_transition_alpha = 2131296740;

  public static final int save_overlay_view = 2131296741;

  public static final int scale = 2131296742;

  public static final int screen = 2131296745;

  public static final int scrollIndicatorDown = 2131296747;

  public static final int scrollIndicatorUp = 2131296748;

  /**
   * scrollView comes before scrollable because 'V' sorts below 'a'.
   */
  public static final int scrollView = 2131296749;

  public static final int scrollable = 2131296750;

  public static final int search_badge = 2131296752;

  public static final int search_bar = 2131296753;

  public static final int search_button = 2131296754;

  public static final int search_close_btn = 2131296755;

  public static final int search_edit_frame = 2131296756;

  public static final int search_go_btn = 2131296757;

  public static final int search_mag_icon = 2131296758;

  public static final int search_plate = 2131296759;

  public static final int search_src_text = 2131296760;

  public static final int search_voice_btn = 2131296761;

  public static final int seekbar = 2131296763;

  public static final int seekbar_value = 2131296764;

  public static final int select_dialog_listview = 2131296765;

  public static final int selected = 2131296766;

  /**
   * selection and server are blank finals set to 2131296767 and 2131296769 in the static block.
   */
  public static final int selection;

  public static final int server;

  public static final int shortcut = 2131296771;

  public static final int slide = 2131296776;

  public static final int smallLabel = 2131296778;

  public static final int snackbar_action = 2131296779;

  public static final int snackbar_text = 2131296780;

  public static final int spacer = 2131296783;

  public static final int spinner = 2131296784;

  public static final int split_action_bar = 2131296786;

  public static final int spread = 2131296787;

  public static final int spread_inside = 2131296788;

  public static final int src_atop = 2131296789;

  public static final int src_in = 2131296790;

  public static final int src_over = 2131296791;

  public static final int standard = 2131296792;

  public static final int start = 2131296793;

  public static final int status_bar_latest_event_content = 2131296795;

  public static final int stretch = 2131296796;

  public static final int submenuarrow = 2131296801;

  public static final int submit_area = 2131296802;

  public static final int switchWidget = 2131296808;

  public static final int tabMode = 2131296809;

  /**
   * The eight tag_ fields take the consecutive values 2131296811 to 2131296818.
   */
  public static final int tag_accessibility_actions = 2131296811;

  public static final int tag_accessibility_clickable_spans = 2131296812;

  public static final int tag_accessibility_heading = 2131296813;

  public static final int tag_accessibility_pane_title = 2131296814;

  public static final int tag_screen_reader_focusable = 2131296815;

  public static final int tag_transition_group = 2131296816;

  public static final int tag_unhandled_key_event_manager = 2131296817;

  public static final int tag_unhandled_key_listeners = 2131296818;

  public static final int test_checkbox_android_button_tint = 2131296825;

  public static final int test_checkbox_app_button_tint = 2131296826;

  /**
   * text is a blank final set to 2131296827 in the static block, while text2 below is the constant
   * 2131296829.
   */
  public static final int text;

  public static final int text2 = 2131296829;

  public static final int textSpacerNoButtons = 2131296833;

  public static final int textSpacerNoTitle = 2131296834;

  public static final int textWatcher = 2131296836;

  public static final int text_input_end_icon = 2131296839;

  public static final int text_input_start_icon = 2131296840;

  /**
   * The six textinput_ fields run from 2131296842 to 2131296847 without a gap.
   */
  public static final int textinput_counter = 2131296842;

  public static final int textinput_error = 2131296843;

  public static final int textinput_helper_text = 2131296844;

  public static final int textinput_placeholder = 2131296845;

  public static final int textinput_prefix_text = 2131296846;

  public static final int textinput_suffix_text = 2131296847;

  /**
   * StringIds also defines time, as 2131821092; the two values differ.
   */
  public static final int time = 2131296850;

  public static final int timeLayout = 2131296851;

  public static final int title = 2131296852;

  public static final int titleDividerNoCustom = 2131296853;

  public static final int title_template = 2131296854;

  public static final int top = 2131296857;

  public static final int topPanel = 2131296859;

  public static final int touch_outside = 2131296865;

  /**
   * The five transition_ fields take 2131296866 to 2131296870 in a row, and transparencyBox
   * continues at 2131296871.
   */
  public static final int transition_current_scene = 2131296866;

  public static final int transition_layout_save = 2131296867;

  public static final int transition_position = 2131296868;

  public static final int transition_scene_layoutid_cache = 2131296869;

  public static final int transition_transform = 2131296870;

  public static final int transparencyBox = 2131296871;

  public static final int unchecked = 2131296877;

  public static final int uniform = 2131296878;

  public static final int unlabeled = 2131296880;

  public static final int up = 2131296881;

  /**
   * username and username_til are the last blank finals, set to 2131296886 and 2131296887 in the
   * static block.
   */
  public static final int username;

  public static final int username_til;

  public static final int view_offset_helper = 2131296890;

  public static final int visible = 2131296893;

  public static final int width = 2131296899;

  public static final int withinBounds = 2131296901;

  public static final int wrap = 2131296903;

  /**
   * Highest value in the class, 2131296904, which is 523640 below StringIds' lowest, 2131820544; a
   * new id here must stay above its predecessor to preserve the rising order.
   */
  public static final int wrap_content = 2131296904;

  static {
    // Runs once when the class is initialized, triggered by the first read of one of these eleven
    // fields; reads of the constant fields are resolved at compile time and do not trigger it.
    // Each blank final must be assigned exactly once here or compilation fails, so moving a value
    // into a declaration means deleting its assignment here.
    flag = 2131296489;
    imposta = 2131296527;
    password = 2131296695;
    password_til = 2131296696;
    privacy = 2131296711;
    progress = 2131296712;
    selection = 2131296767;
    server = 2131296769;
    text = 2131296827;
    username = 2131296886;
    username_til = 2131296887;
  }

}
