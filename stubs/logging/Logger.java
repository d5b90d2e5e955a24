// Stand-in for the Play review library's logger: formats its arguments and writes to android.util.Log; no Play Store here.
package logging;

import android.util.Log;

import java.util.Locale;

public final class Logger {
    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void info(String format, Object... args) {
        Log.i(tag, String.format(Locale.US, format, args));
    }

    public void error(String format, Object... args) {
        Log.e(tag, String.format(Locale.US, format, args));
    }

    public void debug(String format, Object... args) {
        Log.d(tag, String.format(Locale.US, format, args));
    }
}
