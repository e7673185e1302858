/*
 * Assigns the Lazy FirebaseService, GameService and PlayGamesRepository fields of an existing
 * PlayGamesService. injectMembers wraps each stored provider in DoubleCheck.lazy and calls the
 * static setters. PlayGamesService_Factory also calls those setters directly. They can write the
 * protected fields because both classes share a package.
 */
package ch.zenreren.puzzle.services;

import ch.zenreren.puzzle.data.PlayGamesRepository;

import dagger.Lazy;
import dagger.MembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class PlayGamesService_MembersInjector implements MembersInjector<PlayGamesService> {
  private final Provider<FirebaseService> mFirebaseServiceProvider;

  private final Provider<GameService> mGameServiceProvider;

  private final Provider<PlayGamesRepository> mRepositoryProvider;

  public PlayGamesService_MembersInjector(Provider<FirebaseService> mFirebaseServiceProvider,
      Provider<GameService> mGameServiceProvider,
      Provider<PlayGamesRepository> mRepositoryProvider) {
    this.mFirebaseServiceProvider = mFirebaseServiceProvider;
    this.mGameServiceProvider = mGameServiceProvider;
    this.mRepositoryProvider = mRepositoryProvider;
  }

  public static MembersInjector<PlayGamesService> create(
      Provider<FirebaseService> mFirebaseServiceProvider,
      Provider<GameService> mGameServiceProvider,
      Provider<PlayGamesRepository> mRepositoryProvider) {
    return new PlayGamesService_MembersInjector(mFirebaseServiceProvider, mGameServiceProvider, mRepositoryProvider);
  }

  @Override
  public void injectMembers(PlayGamesService instance) {
    // Every call wraps the providers again, so each injected instance gets its own lazy holders.
    injectMFirebaseService(instance, DoubleCheck.lazy(mFirebaseServiceProvider));
    injectMGameService(instance, DoubleCheck.lazy(mGameServiceProvider));
    injectMRepository(instance, DoubleCheck.lazy(mRepositoryProvider));
  }

  public static void injectMFirebaseService(PlayGamesService instance,
      Lazy<FirebaseService> mFirebaseService) {
    instance.mFirebaseService = mFirebaseService;
  }

  public static void injectMGameService(PlayGamesService instance,
      Lazy<GameService> mGameService) {
    instance.mGameService = mGameService;
  }

  public static void injectMRepository(PlayGamesService instance,
      Lazy<PlayGamesRepository> mRepository) {
    instance.mRepository = mRepository;
  }
}
