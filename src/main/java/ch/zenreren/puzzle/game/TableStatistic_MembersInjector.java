/*
 * Fills the three Lazy service fields of an existing TableStatistic. injectMembers wraps each
 * stored Provider in a fresh DoubleCheck.lazy and hands it to the matching static setter, the same
 * setters TableStatistic_Factory calls, so both routes leave the object in the same state. Each
 * Lazy calls its Provider at most once, on its first get().
 */
package ch.zenreren.puzzle.game;

import ch.zenreren.puzzle.services.FirebaseService;
import ch.zenreren.puzzle.services.GameService;
import ch.zenreren.puzzle.services.PlayGamesService;

import dagger.Lazy;
import dagger.MembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TableStatistic_MembersInjector implements MembersInjector<TableStatistic> {
  private final Provider<PlayGamesService> mPlayGamesServiceProvider;

  private final Provider<FirebaseService> mFirebaseServiceProvider;

  private final Provider<GameService> mGameServiceProvider;

  public TableStatistic_MembersInjector(Provider<PlayGamesService> mPlayGamesServiceProvider,
      Provider<FirebaseService> mFirebaseServiceProvider,
      Provider<GameService> mGameServiceProvider) {
    this.mPlayGamesServiceProvider = mPlayGamesServiceProvider;
    this.mFirebaseServiceProvider = mFirebaseServiceProvider;
    this.mGameServiceProvider = mGameServiceProvider;
  }

  // Returns the MembersInjector interface, so callers see only injectMembers.
  public static MembersInjector<TableStatistic> create(
      Provider<PlayGamesService> mPlayGamesServiceProvider,
      Provider<FirebaseService> mFirebaseServiceProvider,
      Provider<GameService> mGameServiceProvider) {
    return new TableStatistic_MembersInjector(mPlayGamesServiceProvider, mFirebaseServiceProvider, mGameServiceProvider);
  }

  @Override
  public void injectMembers(TableStatistic instance) {
    // Any values already in the fields are replaced, so a second call discards the first Lazy
    // objects and whatever services they had resolved.
    injectMPlayGamesService(instance, DoubleCheck.lazy(mPlayGamesServiceProvider));
    injectMFirebaseService(instance, DoubleCheck.lazy(mFirebaseServiceProvider));
    injectMGameService(instance, DoubleCheck.lazy(mGameServiceProvider));
  }

  // The fields are protected, so these static setters work only while this class stays in package
  // ch.zenreren.puzzle.game.
  public static void injectMPlayGamesService(TableStatistic instance,
      Lazy<PlayGamesService> mPlayGamesService) {
    instance.mPlayGamesService = mPlayGamesService;
  }

  public static void injectMFirebaseService(TableStatistic instance,
      Lazy<FirebaseService> mFirebaseService) {
    instance.mFirebaseService = mFirebaseService;
  }

  public static void injectMGameService(TableStatistic instance,
      Lazy<GameService> mGameService) {
    instance.mGameService = mGameService;
  }
}
