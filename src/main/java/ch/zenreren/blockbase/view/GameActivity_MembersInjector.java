/*
 * Fills a GameActivity's injectable fields from three providers: the two inherited service fields
 * go through the base activity's injector helpers, and mFirebaseService is assigned directly. Each
 * provider is wrapped by DoubleCheck.lazy, so a service is obtained only on first get(), and that
 * Lazy returns the same instance afterwards.
 */
package ch.zenreren.blockbase.view;

import ch.zenreren.puzzle.services.FirebaseService;
import ch.zenreren.puzzle.services.PlayGamesService;
import ch.zenreren.puzzle.services.SocialService;
import ch.zenreren.puzzle.view.BaseActivity_MembersInjector;

import dagger.Lazy;

import dagger.MembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class GameActivity_MembersInjector implements MembersInjector<GameActivity> {
  private final Provider<PlayGamesService> mPlayGamesServiceProvider;

  private final Provider<SocialService> mSocialServiceProvider;

  private final Provider<FirebaseService> mFirebaseServiceProvider;

  public GameActivity_MembersInjector(
      Provider<PlayGamesService> mPlayGamesServiceProvider,
      Provider<SocialService> mSocialServiceProvider,
      Provider<FirebaseService> mFirebaseServiceProvider) {
    this.mPlayGamesServiceProvider = mPlayGamesServiceProvider;
    this.mSocialServiceProvider = mSocialServiceProvider;
    this.mFirebaseServiceProvider = mFirebaseServiceProvider;
  }

  public static MembersInjector<GameActivity> create(
      Provider<PlayGamesService> mPlayGamesServiceProvider,
      Provider<SocialService> mSocialServiceProvider,
      Provider<FirebaseService> mFirebaseServiceProvider) {
    return new GameActivity_MembersInjector(mPlayGamesServiceProvider, mSocialServiceProvider, mFirebaseServiceProvider);
  }

  @Override
  public void injectMembers(GameActivity instance) {
    BaseActivity_MembersInjector.injectMPlayGamesService(instance, DoubleCheck.lazy(mPlayGamesServiceProvider));
    BaseActivity_MembersInjector.injectMSocialService(instance, DoubleCheck.lazy(mSocialServiceProvider));
    // Each injection builds a fresh Lazy, so the caching belongs to this activity instance;
    // whether separate activities share one service depends on the provider.
    injectMFirebaseService(instance, DoubleCheck.lazy(mFirebaseServiceProvider));
  }

  public static void injectMFirebaseService(GameActivity instance,
      Lazy<FirebaseService> mFirebaseService) {
    // Plain field write, which works because mFirebaseService is protected and this class lives in
    // the same package.
    instance.mFirebaseService = mFirebaseService;
  }
}
