/*
 * Builds PlayGamesRepository objects from two providers stored by the constructor. Each get()
 * makes a new instance with the no-argument constructor, then sets its context and FirebaseService
 * fields, in that order, through the injector of the base class in ch.zenreren.puzzle.data.
 */
package ch.zenreren.blockpuzzle.data;

import ch.zenreren.puzzle.GameApplication;
import ch.zenreren.puzzle.services.FirebaseService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayGamesRepository_Factory implements Factory<PlayGamesRepository> {
  private final Provider<GameApplication> mContextProvider;

  private final Provider<FirebaseService> mFirebaseServiceProvider;

  public PlayGamesRepository_Factory(Provider<GameApplication> mContextProvider,
      Provider<FirebaseService> mFirebaseServiceProvider) {
    this.mContextProvider = mContextProvider;
    this.mFirebaseServiceProvider = mFirebaseServiceProvider;
  }

  @Override
  public PlayGamesRepository get() {
    // Both providers are queried on every get(), so each repository receives whatever they return
    // at that moment; constructor code runs before these two fields are set.
    PlayGamesRepository instance = newInstance();
    ch.zenreren.puzzle.data.PlayGamesRepository_MembersInjector.injectMContext(instance, mContextProvider.get());
    ch.zenreren.puzzle.data.PlayGamesRepository_MembersInjector.injectMFirebaseService(instance, mFirebaseServiceProvider.get());
    return instance;
  }

  public static PlayGamesRepository_Factory create(Provider<GameApplication> mContextProvider,
      Provider<FirebaseService> mFirebaseServiceProvider) {
    return new PlayGamesRepository_Factory(mContextProvider, mFirebaseServiceProvider);
  }

  public static PlayGamesRepository newInstance() {
    return new PlayGamesRepository();
  }
}
