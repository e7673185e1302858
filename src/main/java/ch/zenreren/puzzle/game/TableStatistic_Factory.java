/*
 * Creates TableStatistic objects for Dagger: get() calls the no-argument constructor, then sets
 * the three service fields through TableStatistic_MembersInjector, each wrapped by
 * DoubleCheck.lazy so a service is fetched from its Provider only on the first get() of that Lazy
 * and then reused. The Providers are kept and read afresh for every new instance.
 */
package ch.zenreren.puzzle.game;

import ch.zenreren.puzzle.services.FirebaseService;
import ch.zenreren.puzzle.services.GameService;
import ch.zenreren.puzzle.services.PlayGamesService;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class TableStatistic_Factory implements Factory<TableStatistic> {
  private final Provider<PlayGamesService> mPlayGamesServiceProvider;

  private final Provider<FirebaseService> mFirebaseServiceProvider;

  private final Provider<GameService> mGameServiceProvider;

  public TableStatistic_Factory(Provider<PlayGamesService> mPlayGamesServiceProvider,
      Provider<FirebaseService> mFirebaseServiceProvider,
      Provider<GameService> mGameServiceProvider) {
    this.mPlayGamesServiceProvider = mPlayGamesServiceProvider;
    this.mFirebaseServiceProvider = mFirebaseServiceProvider;
    this.mGameServiceProvider = mGameServiceProvider;
  }

  @Override
  public TableStatistic get() {
    TableStatistic instance = newInstance();
    TableStatistic_MembersInjector.injectMPlayGamesService(instance, DoubleCheck.lazy(mPlayGamesServiceProvider));
    TableStatistic_MembersInjector.injectMFirebaseService(instance, DoubleCheck.lazy(mFirebaseServiceProvider));
    TableStatistic_MembersInjector.injectMGameService(instance, DoubleCheck.lazy(mGameServiceProvider));
    return instance;
  }

  public static TableStatistic_Factory create(Provider<PlayGamesService> mPlayGamesServiceProvider,
      Provider<FirebaseService> mFirebaseServiceProvider,
      Provider<GameService> mGameServiceProvider) {
    return new TableStatistic_Factory(mPlayGamesServiceProvider, mFirebaseServiceProvider, mGameServiceProvider);
  }

  // Returns an object whose service fields are still null; callers must inject them before using
  // any method that reaches mGameService.
  public static TableStatistic newInstance() {
    return new TableStatistic();
  }
}
