/*
 * Declares int identifier constants, one per name, in a single final class with no methods. Most
 * are constant variables set in their declarations, so the compiler copies their values into every
 * class that reads them. Fifteen are blank finals assigned in the static block at the end, so
 * reads of those go through the field at run time and first trigger initialization of this class.
 * Values are distinct and rise in the same order as the names, which are sorted by character code.
 */
package app.resources2;

/**
 * No constructor is declared, so Java supplies a public no-argument one; an instance would carry
 * no state, since every field is static.
 */
public final class ResourceIds {
    /**
     * This is the lowest value; a new field keeps the ascending order only if its value falls
     * strictly between its neighbours', and between 2131230731 here and 2131230732 below there is
     * no room.
     */
    public static final int accessibility_action_clickable_span = 2131230731;
    /**
     * The numbered actions sort by characters, not by number: _1 (2131230733) is followed by _10
     * (2131230734), and _2 comes after _19 with 2131230744. An offset from _0 therefore does not
     * reach action N, since 2131230732 + 2 gives 2131230734, which is _10.
     */
    public static final int accessibility_custom_action_0 = 2131230732;
    public static final int accessibility_custom_action_1 = 2131230733;
    public static final int accessibility_custom_action_10 = 2131230734;
    public static final int accessibility_custom_action_11 = 2131230735;
    public static final int accessibility_custom_action_12 = 2131230736;
    public static final int accessibility_custom_action_13 = 2131230737;
    public static final int accessibility_custom_action_14 = 2131230738;
    public static final int accessibility_custom_action_15 = 2131230739;
    public static final int accessibility_custom_action_16 = 2131230740;
    public static final int accessibility_custom_action_17 = 2131230741;
    public static final int accessibility_custom_action_18 = 2131230742;
    public static final int accessibility_custom_action_19 = 2131230743;
    public static final int accessibility_custom_action_2 = 2131230744;
    public static final int accessibility_custom_action_20 = 2131230745;
    public static final int accessibility_custom_action_21 = 2131230746;
    public static final int accessibility_custom_action_22 = 2131230747;
    public static final int accessibility_custom_action_23 = 2131230748;
    public static final int accessibility_custom_action_24 = 2131230749;
    public static final int accessibility_custom_action_25 = 2131230750;
    public static final int accessibility_custom_action_26 = 2131230751;
    public static final int accessibility_custom_action_27 = 2131230752;
    public static final int accessibility_custom_action_28 = 2131230753;
    public static final int accessibility_custom_action_29 = 2131230754;
    public static final int accessibility_custom_action_3 = 2131230755;
    public static final int accessibility_custom_action_30 = 2131230756;
    public static final int accessibility_custom_action_31 = 2131230757;
    public static final int accessibility_custom_action_4 = 2131230758;
    public static final int accessibility_custom_action_5 = 2131230759;
    public static final int accessibility_custom_action_6 = 2131230760;
    public static final int accessibility_custom_action_7 = 2131230761;
    public static final int accessibility_custom_action_8 = 2131230762;
    public static final int accessibility_custom_action_9 = 2131230763;
    /**
     * Values are not contiguous across groups: 2131230772 is nine above the last numbered action's
     * 2131230763, so the difference between two values does not count the fields between them.
     */
    public static final int action_bar = 2131230772;
    public static final int action_bar_activity_content = 2131230773;
    public static final int action_bar_container = 2131230774;
    public static final int action_bar_root = 2131230775;
    public static final int action_bar_spinner = 2131230776;
    public static final int action_bar_subtitle = 2131230777;
    public static final int action_bar_title = 2131230778;
    public static final int action_container = 2131230783;
    public static final int action_context_bar = 2131230784;
    public static final int action_divider = 2131230785;
    public static final int action_image = 2131230787;
    public static final int action_menu_divider = 2131230791;
    public static final int action_menu_presenter = 2131230792;
    public static final int action_mode_bar = 2131230793;
    public static final int action_mode_bar_stub = 2131230794;
    public static final int action_mode_close_button = 2131230795;
    public static final int action_text = 2131230821;
    public static final int actions = 2131230829;
    public static final int activity_chooser_view_content = 2131230831;
    public static final int add = 2131230834;
    public static final int alertTitle = 2131230841;
    public static final int async = 2131230848;
    public static final int blocking = 2131230869;
    public static final int bottom = 2131230871;
    public static final int buttonPanel = 2131230927;
    public static final int checkbox = 2131230943;
    public static final int checked = 2131230946;
    public static final int chronometer = 2131230953;
    public static final int content = 2131231028;
    public static final int contentPanel = 2131231029;
    /**
     * Blank final, assigned in the static block below; it is not a constant variable, so unlike
     * its neighbour contentPanel it cannot serve as a switch case label.
     */
    public static final int controls_container;
    /**
     * custom sorts before customPanel and custom_action_left_button because 'P' has a lower
     * character code than '_', matching their values 2131231046, 2131231047 and 2131231048.
     */
    public static final int custom = 2131231046;
    public static final int customPanel = 2131231047;
    public static final int custom_action_left_button;
    public static final int custom_action_right_button;
    public static final int decor_content_parent = 2131231053;
    public static final int default_activity_button = 2131231055;
    public static final int dialog_button = 2131231061;
    public static final int drop_shadow_bottom = 2131231067;
    public static final int drop_shadow_top = 2131231068;
    public static final int edit_query = 2131231072;
    public static final int end = 2131231075;
    public static final int expand_activities_button = 2131231130;
    public static final int expanded_menu = 2131231131;
    public static final int extra_views_container;
    public static final int forever = 2131231158;
    public static final int fullscreen_button;
    public static final int group_divider = 2131231172;
    public static final int home = 2131231177;
    public static final int icon = 2131231207;
    public static final int icon_group = 2131231208;
    public static final int image = 2131231211;
    public static final int info = 2131231224;
    public static final int italic = 2131231231;
    public static final int item_touch_helper_previous_elevation = 2131231232;
    public static final int left = 2131231291;
    public static final int line1 = 2131231295;
    public static final int line3 = 2131231296;
    public static final int listMode = 2131231298;
    public static final int list_item = 2131231299;
    /**
     * Its value 2131231300 is one above list_item's 2131231299, so the blank finals share a single
     * ascending sequence with the constants around them.
     */
    public static final int live_video_indicator;
    public static final int menu_button;
    public static final int menu_root = 2131231335;
    public static final int message = 2131231345;
    public static final int multiply = 2131231374;
    public static final int none = 2131231391;
    public static final int normal = 2131231392;
    public static final int notification_background = 2131231393;
    public static final int notification_main_column = 2131231394;
    public static final int notification_main_column_container = 2131231395;
    public static final int off = 2131231399;
    public static final int on = 2131231400;
    public static final int panel;
    public static final int parentPanel = 2131231417;
    public static final int play_pause_button;
    /**
     * progress is read from the field at run time, while progress_circular and progress_horizontal
     * are inlined at compile time; a changed value for those two reaches readers only after they
     * are recompiled, but a change here does not need that.
     */
    public static final int progress;
    public static final int progress_circular = 2131231435;
    public static final int progress_horizontal = 2131231436;
    public static final int radio = 2131231438;
    public static final int recycler_view;
    public static final int right = 2131231451;
    public static final int right_icon = 2131231452;
    public static final int right_side = 2131231453;
    public static final int screen = 2131231480;
    public static final int scrollIndicatorDown = 2131231482;
    public static final int scrollIndicatorUp = 2131231483;
    public static final int scrollView = 2131231484;
    public static final int search_badge = 2131231487;
    public static final int search_bar = 2131231488;
    public static final int search_button = 2131231494;
    public static final int search_close_btn = 2131231495;
    public static final int search_edit_frame = 2131231496;
    public static final int search_go_btn = 2131231497;
    public static final int search_mag_icon = 2131231499;
    public static final int search_plate = 2131231500;
    public static final int search_src_text = 2131231502;
    public static final int search_voice_btn = 2131231504;
    public static final int select_dialog_listview = 2131231508;
    public static final int shortcut = 2131231522;
    public static final int spacer = 2131231551;
    public static final int split_action_bar = 2131231554;
    public static final int src_atop = 2131231557;
    public static final int src_in = 2131231558;
    public static final int src_over = 2131231559;
    public static final int start = 2131231561;
    public static final int submenuarrow = 2131231568;
    public static final int submit_area = 2131231569;
    public static final int tabMode = 2131231590;
    public static final int tag_accessibility_actions = 2131231593;
    public static final int tag_accessibility_clickable_spans = 2131231594;
    public static final int tag_accessibility_heading = 2131231595;
    public static final int tag_accessibility_pane_title = 2131231596;
    public static final int tag_screen_reader_focusable = 2131231597;
    public static final int tag_transition_group = 2131231598;
    public static final int tag_unhandled_key_event_manager = 2131231599;
    public static final int tag_unhandled_key_listeners = 2131231600;
    /**
     * text (2131231607) and text2 (2131231608) differ in kind: reading text initializes this
     * class, while reading text2 does not, because constant variables are resolved without class
     * initialization.
     */
    public static final int text;
    public static final int text2 = 2131231608;
    public static final int textSpacerNoButtons = 2131231610;
    public static final int textSpacerNoTitle = 2131231611;
    public static final int time = 2131231652;
    public static final int title = 2131231653;
    public static final int titleDividerNoCustom = 2131231654;
    public static final int title_template = 2131231655;
    public static final int top = 2131231660;
    public static final int topPanel = 2131231663;
    /**
     * The jump from topPanel's 2131231663 to 2131231842 is 179, the widest gap between
     * neighbouring values in this class.
     */
    public static final int unchecked = 2131231842;
    public static final int uniform = 2131231843;
    public static final int up = 2131231846;
    public static final int video_title;
    public static final int wrap_content = 2131231878;
    /**
     * The last two fields, both blank finals, hold the two highest values, 2131231885 and
     * 2131231886; both fit in int, below Integer.MAX_VALUE of 2147483647.
     */
    public static final int youtube_button;
    public static final int youtube_player_seekbar;

    static {
        // Assignments follow the fields' declaration order, though their order has no effect,
        // since no assignment reads another field.
        controls_container = 2131231031;
        custom_action_left_button = 2131231048;
        custom_action_right_button = 2131231049;
        extra_views_container = 2131231133;
        fullscreen_button = 2131231163;
        live_video_indicator = 2131231300;
        menu_button = 2131231323;
        panel = 2131231414;
        play_pause_button = 2131231426;
        progress = 2131231433;
        recycler_view = 2131231441;
        text = 2131231607;
        video_title = 2131231858;
        youtube_button = 2131231885;
        youtube_player_seekbar = 2131231886;
    }
}
