/*
 * Maps StatisticType to and from its integer id and, as a Gson TypeAdapter, to and from JSON.
 * write emits one of four uppercase names and throws IOException for any other constant. read
 * accepts either a numeric id or one of those names in any letter case, and throws IOException for
 * anything else.
 */
package ch.zenreren.puzzle.data;

import android.text.TextUtils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class StatisticTypeConverter extends TypeAdapter<StatisticType> {
    public static final String TIME = "TIME";
    public static final String MOVES = "MOVES";
    public static final String GAMES = "GAMES";
    public static final String POINTS = "POINTS";

    public StatisticTypeConverter() {

    }

    /**
     * The integer code that the achievement and leaderboard tables store.
     */
    public static int fromStatisticType(StatisticType type) {
        // A null type throws NullPointerException here.
        return type.ID;
    }

    public static StatisticType toStatisticType(int id) {
        // Returns whatever fromId gives; read below treats a null from fromId as an unknown id.
        return StatisticType.fromId(id);
    }

    @Override
    public void write(JsonWriter out, StatisticType value) throws IOException {
        String stringifiedValue;
        // Switching on a null value throws NullPointerException before any case is matched.
        switch (value) {
            case TIME:
                stringifiedValue = TIME;
                break;
            case MOVES:
                stringifiedValue = MOVES;
                break;
            case GAMES:
                stringifiedValue = GAMES;
                break;
            case POINTS:
                stringifiedValue = POINTS;
                break;
            default:
                throw new IOException("StatisticType " + value + " (value: " + value.ID + ") is not mapped");
        }
        out.value(stringifiedValue);
    }

    @Override
    public StatisticType read(JsonReader in) throws IOException {
        // Fails on an absent value before peek is reached.
        if(!in.hasNext()) { throw new IOException("StatisticType is missing"); }
        JsonToken jsonToken = in.peek();
        StatisticType result;
        // Numeric input is resolved by id, e.g. an id for which fromId returns null ends in
        // IOException.
        if (jsonToken.equals(JsonToken.NUMBER)) {
            int intValue = in.nextInt();
            result = StatisticType.fromId(intValue);
            if (result == null) {
                throw new IOException("StatisticType with int value " + intValue + "does not exist");
            }
            return result;
        }
        if(!jsonToken.equals(JsonToken.STRING)) { throw new IOException(jsonToken + " cannot be parsed to StatisticType"); }
        String stringValue = in.nextString();
        if(TextUtils.isEmpty(stringValue)) { throw new IOException("StatisticType is missing"); }
        // Upper-casing makes matching case-insensitive, so "time" and "Time" both read as TIME; an
        // empty string was already rejected above.
        switch (stringValue.toUpperCase()) {
            case TIME:
                result = StatisticType.TIME;
                break;
            case MOVES:
                result = StatisticType.MOVES;
                break;
            case GAMES:
                result = StatisticType.GAMES;
                break;
            case POINTS:
                result = StatisticType.POINTS;
                break;
            default:
                throw new IOException("StatisticType with value " + stringValue + "does not exist");
        }
        return result;
    }
}
