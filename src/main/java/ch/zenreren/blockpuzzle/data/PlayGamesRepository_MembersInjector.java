package ch.zenreren.blockpuzzle.data;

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

  /**
   * Sets the same two fields as the factory does, in the same order, on an instance that already
   * exists: context first, then FirebaseService. The work is handed to the injector of the base
   * class ch.zenreren.puzzle.data.PlayGamesRepository.
   */
  @Override
  public void injectMembers(PlayGamesRepository instance) {
    ch.zenreren.puzzle.data.PlayGamesRepository_MembersInjector.injectMContext(instance, mContextProvider.get());
    ch.zenreren.puzzle.data.PlayGamesRepository_MembersInjector.injectMFirebaseService(instance, mFirebaseServiceProvider.get());
  }
}
