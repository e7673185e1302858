/*
 * A Dagger members injector for GameApplication. It keeps one Provider for each of the five
 * services. injectMembers wraps each provider in DoubleCheck.lazy and assigns the result to the
 * matching field. No service is built at injection time; each one is created on the first get() of
 * its Lazy, which GameApplication.getInitializables performs, and later get() calls return the
 * cached instance.
 */
package ch.zenreren.puzzle;

import ch.zenreren.puzzle.data.StatisticDatabase;
import ch.zenreren.puzzle.services.AsyncService;
import ch.zenreren.puzzle.services.FirebaseService;
import ch.zenreren.puzzle.services.PlayGamesService;
import ch.zenreren.puzzle.services.SocialService;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Fills GameApplication's protected service fields by writing them directly, so it must stay in
 * package ch.zenreren.puzzle.
 */
public final class GameApplication_MembersInjector implements MembersInjector<GameApplication> {
  private final Provider<StatisticDatabase> mStatisticDatabaseProvider;

  private final Provider<AsyncService> mAsyncServiceProvider;

  private final Provider<FirebaseService> mFirebaseServiceProvider;

  private final Provider<PlayGamesService> mPlayGamesServiceProvider;

  private final Provider<SocialService> mSocialServiceProvider;

  /**
   * Each parameter has its own Provider type, so passing two of them in swapped order fails to
   * compile. The order here (database, async, Firebase, Play Games, social) is the order that
   * create and the component must use.
   */
  public GameApplication_MembersInjector(Provider<StatisticDatabase> mStatisticDatabaseProvider,
      Provider<AsyncService> mAsyncServiceProvider,
      Provider<FirebaseService> mFirebaseServiceProvider,
      Provider<PlayGamesService> mPlayGamesServiceProvider,
      Provider<SocialService> mSocialServiceProvider) {
    this.mStatisticDatabaseProvider = mStatisticDatabaseProvider;
    this.mAsyncServiceProvider = mAsyncServiceProvider;
    this.mFirebaseServiceProvider = mFirebaseServiceProvider;
    this.mPlayGamesServiceProvider = mPlayGamesServiceProvider;
    this.mSocialServiceProvider = mSocialServiceProvider;
  }

  /**
   * A static factory equivalent to the constructor, which the generated component calls to build
   * this injector.
   */
  public static MembersInjector<GameApplication> create(
      Provider<StatisticDatabase> mStatisticDatabaseProvider,
      Provider<AsyncService> mAsyncServiceProvider,
      Provider<FirebaseService> mFirebaseServiceProvider,
      Provider<PlayGamesService> mPlayGamesServiceProvider,
      Provider<SocialService> mSocialServiceProvider) {
    return new GameApplication_MembersInjector(mStatisticDatabaseProvider, mAsyncServiceProvider, mFirebaseServiceProvider, mPlayGamesServiceProvider, mSocialServiceProvider);
  }

  @Override
  public void injectMembers(GameApplication instance) {
    // Injecting the same instance again replaces each field with a fresh Lazy wrapper, whose first
    // get() calls the provider again.
    injectMStatisticDatabase(instance, DoubleCheck.lazy(mStatisticDatabaseProvider));
    injectMAsyncService(instance, DoubleCheck.lazy(mAsyncServiceProvider));
    injectMFirebaseService(instance, DoubleCheck.lazy(mFirebaseServiceProvider));
    injectMPlayGamesService(instance, DoubleCheck.lazy(mPlayGamesServiceProvider));
    injectMSocialService(instance, DoubleCheck.lazy(mSocialServiceProvider));
  }

  /**
   * The per-field setters are static, so a component can set a single field without building the
   * whole injector.
   */
  public static void injectMStatisticDatabase(GameApplication instance,
      Lazy<StatisticDatabase> mStatisticDatabase) {
    instance.mStatisticDatabase = mStatisticDatabase;
  }

  public static void injectMAsyncService(GameApplication instance,
      Lazy<AsyncService> mAsyncService) {
    instance.mAsyncService = mAsyncService;
  }

  public static void injectMFirebaseService(GameApplication instance,
      Lazy<FirebaseService> mFirebaseService) {
    instance.mFirebaseService = mFirebaseService;
  }

  public static void injectMPlayGamesService(GameApplication instance,
      Lazy<PlayGamesService> mPlayGamesService) {
    instance.mPlayGamesService = mPlayGamesService;
  }

  public static void injectMSocialService(GameApplication instance,
      Lazy<SocialService> mSocialService) {
    instance.mSocialService = mSocialService;
  }
}
