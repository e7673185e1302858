package app.games.internal;

import com.google.android.gms.common.internal.h_2;

/**
 * Utilitários de log dos Serviços Google Play Games.
 */
public final class GamesLog {
    /**
     * All log output goes through the one logger built with the "Games" tag.
     */
    private static final h_2 logger = new h_2("Games");

    public static void logInfo(String tag, String message) {
        logger.c(formatTag(tag), message);
    }
    public static void logInfoWithError(String tag, String message, Throwable throwable) {
        logger.d(formatTag(tag), message, throwable);
    }
    public static void logWarning(String tag, String message) {
        logger.g(formatTag(tag), message);
    }
    public static void logWarningWithError(String tag, String message, Throwable throwable) {
        logger.h(formatTag(tag), message, throwable);
    }

    /**
     * Every tag gets the same prefix. For example, tag "Auth" becomes "PlayGamesServices[Auth]". A
     * null tag gives "PlayGamesServices[null]".
     */
    private static String formatTag(String tag) {
        return String.format("%s[%s]", "PlayGamesServices", tag);
    }
}
