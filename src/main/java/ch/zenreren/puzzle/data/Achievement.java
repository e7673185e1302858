package ch.zenreren.puzzle.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.JsonAdapter;

public class Achievement
{
	@Keep
	private String playId;
	@Keep
	private int tableId;
	@JsonAdapter(ch.zenreren.puzzle.data.StatisticTypeConverter.class)
	@Keep
	private StatisticType type;
	@Keep
	private int value;
	@Keep
	private boolean isIncremental;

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
