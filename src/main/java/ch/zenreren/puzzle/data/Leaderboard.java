/*
 * A data record for one leaderboard definition, filled by Gson from JSON. Its type is read through
 * StatisticTypeConverter, and all fields are read-only through getters.
 */
package ch.zenreren.puzzle.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.JsonAdapter;

public class Leaderboard
{
	long leaderboardId;
	@Keep
	String playId;
	@Keep
	int tableId;
	@JsonAdapter(StatisticTypeConverter.class)
	@Keep
	StatisticType type;

	public String getPlayId()
	{
		return playId;
	}

	public int getTableId()
	{
		return tableId;
	}

	public StatisticType getType()
	{
		return type;
	}
}
