/*
 * A Dagger members injector for PlayGamesRepository. Unlike the GameApplication injector, it calls
 * get() on each provider while injecting, so the application and FirebaseService instances are
 * resolved immediately rather than wrapped in Lazy.
 */
package ch.zenreren.puzzle.data;

import ch.zenreren.puzzle.GameApplication;
import ch.zenreren.puzzle.services.FirebaseService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayGamesRepository_MembersInjector implements MembersInjector<PlayGamesRepository> {
  private final Provider<GameApplication> mContextProvider;

  private final Provider<FirebaseService> mFirebaseServiceProvider;

  public PlayGamesRepository_MembersInjector(Provider<GameApplication> mContextProvider,
      Provider<FirebaseService> mFirebaseServiceProvider) {
    this.mContextProvider = mContextProvider;
    this.mFirebaseServiceProvider = mFirebaseServiceProvider;
  }

  public static MembersInjector<PlayGamesRepository> create(
      Provider<GameApplication> mContextProvider,
      Provider<FirebaseService> mFirebaseServiceProvider) {
    return new PlayGamesRepository_MembersInjector(mContextProvider, mFirebaseServiceProvider);
  }

  @Override
  public void injectMembers(PlayGamesRepository instance) {
    injectMContext(instance, mContextProvider.get());
    injectMFirebaseService(instance, mFirebaseServiceProvider.get());
  }

  /**
   * A static setter so a component can assign this field on its own. It writes the field directly,
   * so this class must share the repository's package.
   */
  public static void injectMContext(PlayGamesRepository instance, GameApplication mContext) {
    instance.mContext = mContext;
  }

  public static void injectMFirebaseService(PlayGamesRepository instance,
      FirebaseService mFirebaseService) {
    instance.mFirebaseService = mFirebaseService;
  }
}
