/*
 * Five mutable public static int fields whose values run consecutively from 2131623936 to
 * 2131623940.
 */
package app.resources.ids;

public abstract class MenuIds {
    public static int menu_history = 2131623936;
    public static int menu_history_game = 2131623937;
    public static int menu_nav = 2131623938;
    public static int menu_principal = 2131623939;
    public static int navigation = 2131623940;
}
