/*
 * A data record for one achievement definition, filled by Gson from JSON. Its fields have only
 * getters. @Keep stops code shrinking from renaming the fields Gson matches by name.
 */
package ch.zenreren.puzzle.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.JsonAdapter;

public class Achievement
{
	long achievementId;
	@Keep
	String playId;
	@Keep
	int tableId;
	@JsonAdapter(StatisticTypeConverter.class)
	@Keep
	StatisticType type;
	@Keep
	int value;
	@Keep
	boolean isIncremental;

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

	public int getValue()
	{
		return value;
	}

	public boolean isIncremental()
	{
		return isIncremental;
	}
}
