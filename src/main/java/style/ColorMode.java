package style;

/**
 * How the point events of a game are coloured by team. The ordinal is stored ("useColors") and is
 * the index of the item in the colour submenu, so the order is fixed.
 */
public enum ColorMode {
    /** The whole row. */
    LINE,
    /** Only the points text. */
    TOTAL_ONLY,
    /** No colours. */
    NONE
}
