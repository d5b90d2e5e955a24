/*
 * Three mutable static int fields. The values skip 2131820545.
 */
package app.resources.ids;

public abstract class PluralIds {
    public static int adicionou_pontos = 2131820544;
    public static int time_partidas = 2131820546;
    public static int total_partidas = 2131820547;
}
