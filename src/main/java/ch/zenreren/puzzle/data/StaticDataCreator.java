/*
 * Builds the seed statistic rows. There is one row per table id from 0 through 5 inclusive, six in
 * all, and every counter in each row is zero.
 */
package ch.zenreren.puzzle.data;

import java.util.ArrayList;
import java.util.Collection;

public abstract class StaticDataCreator
{
	public static final int CUSTOM_TABLE_ID = 0;

	public Collection<Statistic> getStatistics()
	{
		ArrayList<Statistic> statistics = new ArrayList<>();
		for (int i = 0; i <= 5; ++i)
		{
			final int id = i;
			// Double-brace initialization creates an anonymous subclass of Statistic and sets its
			// fields in an instance initializer.
			statistics.add(new Statistic()
			{{
				tableId = id;
				time = 0;
				moves = 0;
				points = 0;
				highScore = 0;
			}});
		}
		return statistics;
	}
}
