/*
 * Builds a PlayGamesService for the dependency graph. get constructs one from the application and
 * async service providers, then sets the three Lazy fields through
 * PlayGamesService_MembersInjector. Each get returns a new instance. DoubleCheck.lazy gives that
 * instance a wrapper that asks its provider once, on the first get(), and reuses the result
 * afterwards.
 */
package ch.zenreren.puzzle.services;

import ch.zenreren.puzzle.GameApplication;
import ch.zenreren.puzzle.data.PlayGamesRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayGamesService_Factory implements Factory<PlayGamesService> {
  private final Provider<GameApplication> contextProvider;

  private final Provider<AsyncService> asyncServiceProvider;

  private final Provider<FirebaseService> mFirebaseServiceProvider;

  private final Provider<GameService> mGameServiceProvider;

  private final Provider<PlayGamesRepository> mRepositoryProvider;

  public PlayGamesService_Factory(Provider<GameApplication> contextProvider,
      Provider<AsyncService> asyncServiceProvider,
      Provider<FirebaseService> mFirebaseServiceProvider,
      Provider<GameService> mGameServiceProvider,
      Provider<PlayGamesRepository> mRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.asyncServiceProvider = asyncServiceProvider;
    this.mFirebaseServiceProvider = mFirebaseServiceProvider;
    this.mGameServiceProvider = mGameServiceProvider;
    this.mRepositoryProvider = mRepositoryProvider;
  }

  /**
   * Static entry point that only stores the five providers.
   */
  public static PlayGamesService_Factory create(Provider<GameApplication> contextProvider,
      Provider<AsyncService> asyncServiceProvider,
      Provider<FirebaseService> mFirebaseServiceProvider,
      Provider<GameService> mGameServiceProvider,
      Provider<PlayGamesRepository> mRepositoryProvider) {
    return new PlayGamesService_Factory(contextProvider, asyncServiceProvider, mFirebaseServiceProvider, mGameServiceProvider, mRepositoryProvider);
  }

  /**
   * Constructs the service without its Lazy fields; callers must inject them before use.
   */
  public static PlayGamesService newInstance(GameApplication context,
      AsyncService asyncService) {
    return new PlayGamesService(context, asyncService);
  }

  @Override
  public PlayGamesService get() {
    // The constructor runs first and queues initialize; the fields are set right after on this
    // thread.
    PlayGamesService instance = newInstance(contextProvider.get(), asyncServiceProvider.get());
    PlayGamesService_MembersInjector.injectMFirebaseService(instance, DoubleCheck.lazy(mFirebaseServiceProvider));
    PlayGamesService_MembersInjector.injectMGameService(instance, DoubleCheck.lazy(mGameServiceProvider));
    PlayGamesService_MembersInjector.injectMRepository(instance, DoubleCheck.lazy(mRepositoryProvider));
    return instance;
  }
}
