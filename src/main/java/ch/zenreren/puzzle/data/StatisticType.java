package ch.zenreren.puzzle.data;

/**
 * What an achievement or leaderboard counts.
 */
public enum StatisticType {
    TIME(1), MOVES(2), GAMES(3), POINTS(4);

    public final int ID;

    StatisticType(int id) {
        ID = id;
    }

    public static StatisticType fromId(int id) {
        for (StatisticType type : values()) {
            if (type.ID == id)
                return type;
        }
        return null;
    }
}
