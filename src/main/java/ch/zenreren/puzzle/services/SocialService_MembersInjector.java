/*
 * Fills SocialService's two Lazy service fields from Dagger providers. injectMembers wraps each
 * Provider with DoubleCheck.lazy, so an instance resolves each service at most once, on its first
 * get() call. It then assigns the wrappers through the static helpers, which write the protected
 * fields directly. It must run after construction and before any code that calls get() on the
 * fields.
 */
package ch.zenreren.puzzle.services;

import dagger.Lazy;
import dagger.MembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SocialService_MembersInjector implements MembersInjector<SocialService> {
  private final Provider<FirebaseService> mFirebaseServiceProvider;

  private final Provider<GameService> mGameServiceProvider;

  public SocialService_MembersInjector(
      Provider<FirebaseService> mFirebaseServiceProvider,
      Provider<GameService> mGameServiceProvider) {
    this.mFirebaseServiceProvider = mFirebaseServiceProvider;
    this.mGameServiceProvider = mGameServiceProvider;
  }

  public static MembersInjector<SocialService> create(
      Provider<FirebaseService> mFirebaseServiceProvider,
      Provider<GameService> mGameServiceProvider) {
    return new SocialService_MembersInjector(mFirebaseServiceProvider, mGameServiceProvider);
  }

  @Override
  public void injectMembers(SocialService instance) {
    // Each call creates fresh Lazy wrappers, so caching is kept per injected SocialService
    // instance, not shared between instances.
    injectMFirebaseService(instance, DoubleCheck.lazy(mFirebaseServiceProvider));
    injectMGameService(instance, DoubleCheck.lazy(mGameServiceProvider));
  }

  /**
   * Static, so generated component code can inject this single field without building an injector.
   */
  public static void injectMFirebaseService(SocialService instance,
      Lazy<FirebaseService> mFirebaseService) {
    instance.mFirebaseService = mFirebaseService;
  }

  public static void injectMGameService(SocialService instance, Lazy<GameService> mGameService) {
    instance.mGameService = mGameService;
  }
}
