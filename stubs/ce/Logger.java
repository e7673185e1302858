// Stand-in for the SDK's logger (ce.Logger): writes to logcat, under a tag when given one.
package ce;

import android.util.Log;

public class Logger {
    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger tag(String tag) {
        return new Logger(tag);
    }

    public static void log(String format, Object... args) {
        tag("PremiumHelper").log(args.length == 0 ? format : String.format(format, args));
    }

    public void log(String message) {
        Log.d(tag, message);
    }
}
