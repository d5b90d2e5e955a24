package resources;

public final class Dimen {
    public static final int m3_carousel_debug_keyline_width = com.google.android.material.R.dimen.m3_carousel_debug_keyline_width;

    private Dimen() {
    }
}
