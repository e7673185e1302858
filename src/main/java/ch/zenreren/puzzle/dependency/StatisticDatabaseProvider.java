/*
 * Builds a StatisticDatabase by handing the given GameApplication to
 * StatisticDatabase.createInstance; it keeps no state.
 */
package ch.zenreren.puzzle.dependency;

import ch.zenreren.puzzle.GameApplication;
import ch.zenreren.puzzle.data.StatisticDatabase;

public class StatisticDatabaseProvider {

    public StatisticDatabase provideStatisticDatabase(GameApplication application){
        return StatisticDatabase.createInstance(application);
    }
}
