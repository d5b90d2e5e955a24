/*
 * Holds int values as public static fields on an abstract class. The fields are not final, so
 * every read returns the current value and any code can reassign it. Declaration order matches
 * ascending numeric order, from 2131296318 at the top to 2131296836 at the bottom. Several names
 * differ only in spelling style yet hold different values.
 */
package app.resources.ids;

public abstract class ViewIds {
    /**
     * Holds the smallest value in the table.
     */
    public static int action_history_game = 2131296318;
    public static int action_nao_utilizar_cores = 2131296325;
    public static int action_navigation_history_to_historyGameFragment = 2131296326;
    public static int action_navigation_home_to_historyGameFragment = 2131296327;
    public static int action_new_game = 2131296328;
    public static int action_remove_history = 2131296329;
    public static int action_show_color_line = 2131296330;
    public static int action_show_color_points = 2131296331;
    public static int action_show_colors = 2131296332;
    public static int action_show_total = 2131296333;
    /**
     * Values jump between neighbours in places, as from 2131296333 to 2131296337 here, and no
     * field holds the numbers skipped.
     */
    public static int adView = 2131296337;
    public static int appBar = 2131296352;
    public static int bottom = 2131296366;
    public static int bottom_nav_main = 2131296367;
    public static int btnSalvar = 2131296377;
    public static int btn_12 = 2131296378;
    public static int btn_3 = 2131296379;
    public static int btn_6 = 2131296380;
    public static int btn_9 = 2131296381;
    public static int btn_team_1_minus = 2131296382;
    public static int btn_team_1_sum = 2131296383;
    public static int btn_team_2_minus = 2131296384;
    public static int btn_team_2_sum = 2131296385;
    public static int card_bottom = 2131296391;
    public static int divider = 2131296449;
    public static int edtNome = 2131296466;
    public static int gameList = 2131296494;
    public static int guideline2 = 2131296503;
    public static int guideline3 = 2131296504;
    /**
     * history, historyFragment and navigation_history are three separate fields with different
     * values, so one cannot stand in for another.
     */
    public static int history = 2131296509;
    public static int historyFragment = 2131296510;
    public static int historyGameFragment = 2131296511;
    public static int home = 2131296512;
    public static int homeFragment = 2131296514;
    public static int image = 2131296525;
    public static int imgProfile = 2131296526;
    public static int layoutCabecalhoNavigationHeader = 2131296539;
    public static int layout_top = 2131296540;
    public static int mobile_navigation = 2131296582;
    public static int more_points_team_1 = 2131296589;
    public static int more_points_team_2 = 2131296590;
    public static int nav_host_container = 2131296617;
    public static int navigation_history = 2131296626;
    public static int navigation_home = 2131296627;
    public static int recycler_view = 2131296685;
    public static int rootBack = 2131296692;
    public static int separator = 2131296721;
    public static int settings = 2131296722;
    public static int settingsFragment = 2131296723;
    public static int textView2 = 2131296790;
    public static int tilNome = 2131296801;
    public static int toolbar = 2131296807;
    public static int top = 2131296808;
    public static int tvBegin = 2131296819;
    public static int tvEmailUsuario = 2131296820;
    public static int tvHour = 2131296821;
    public static int tvNomeUsuario = 2131296822;
    /**
     * tvScoreTeam1 and tv_score_team_1 hold different values, 2131296823 and 2131296832. The same
     * is true of tvTeam1 and tv_team_1, so the camel-case and underscore names are not
     * interchangeable.
     */
    public static int tvScoreTeam1 = 2131296823;
    public static int tvScoreTeam2 = 2131296824;
    public static int tvTeam = 2131296825;
    public static int tvTeam1 = 2131296826;
    public static int tvTeam2 = 2131296827;
    public static int tvText = 2131296828;
    public static int tvTotal = 2131296829;
    public static int tv_date = 2131296830;
    public static int tv_nenhum_item = 2131296831;
    public static int tv_score_team_1 = 2131296832;
    public static int tv_score_team_2 = 2131296833;
    public static int tv_team_1 = 2131296834;
    public static int tv_team_2 = 2131296835;
    /**
     * Holds the largest value in the table.
     */
    public static int tv_title = 2131296836;
}
