/*
 * Three mutable static int fields. Unlike the other tables, game, declared last, has a lower value
 * than general and root.
 */
package app.resources.ids;

public abstract class StyleIds {
    public static int general = 2132148225;
    public static int root = 2132148228;
    public static int game = 2132148224;
}
