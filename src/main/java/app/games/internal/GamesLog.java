/*
 * Logs info and warning messages through one shared GmsLogger tagged "Games", with an optional
 * Throwable. Each caller tag is wrapped before it is logged.
 */
package app.games.internal;

import com.google.android.gms.common.internal.GmsLogger;

/**
 * Utilitários de log dos Serviços Google Play Games.
 */
public final class GamesLog {
    private static final GmsLogger logger = new GmsLogger("Games");

    public static void logInfo(String tag, String message) {
        logger.i(formatTag(tag), message);
    }
    public static void logInfoWithError(String tag, String message, Throwable throwable) {
        logger.i(formatTag(tag), message, throwable);
    }
    public static void logWarning(String tag, String message) {
        logger.w(formatTag(tag), message);
    }
    public static void logWarningWithError(String tag, String message, Throwable throwable) {
        logger.w(formatTag(tag), message, throwable);
    }

    /**
     * Prefixes the tag with a fixed label, for example "Auth" becomes "PlayGamesServices[Auth]"; a
     * null tag is formatted as "null".
     */
    private static String formatTag(String tag) {
        return String.format("%s[%s]", "PlayGamesServices", tag);
    }
}
