/*
 * One static lookup in the app's default SharedPreferences.
 */
package app.prefs;

import android.content.Context;

import androidx.preference.PreferenceManager;

public final class PrefsHelper {
    /** The int stored under the key in the default preferences, or the default. */
    public static int getInt(int defaultValue, Context context, String key) {
        // getInt throws ClassCastException when the key holds a value that is not an int.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defaultValue);
    }
}
