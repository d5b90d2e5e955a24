/*
 * Holds int values as public static fields of an abstract class, so they are read without an
 * instance. The fields are not final, so readers get whatever value is current, and any code can
 * change it.
 */
package app.resources.ids;

public abstract class LayoutIds {
    /**
     * Values rise in declaration order, from 2131492914 here to 2131493016 at settings_fragment,
     * with gaps between some entries.
     */
    public static int fragment_history_game = 2131492914;
    public static int game_item = 2131492915;
    public static int history_fragment = 2131492916;
    public static int history_game_item = 2131492917;
    public static int home_fragment = 2131492918;
    public static int input = 2131492922;
    public static int main_activity = 2131492928;
    public static int modal_bottom_sheet_layout = 2131492943;
    public static int more_points_component = 2131492944;
    public static int nav_header = 2131492977;
    public static int preference_activity = 2131492996;
    public static int row_modal_bottom_sheet = 2131493012;
    public static int settings_fragment = 2131493016;
}
