/*
 * Builds SocialService instances for Dagger. get() constructs one from the application context and
 * then sets its three Lazy dependencies. The Firebase and game service fields are set through the
 * puzzle services package's members injector, and the data creator through this package's
 * injector. Each provider is wrapped with DoubleCheck.lazy, so it is consulted only when the
 * service first asks for that dependency.
 */
package ch.zenreren.blockbase.services;

import ch.zenreren.blockbase.data.BlockDataCreator;
import ch.zenreren.puzzle.GameApplication;
import ch.zenreren.puzzle.services.FirebaseService;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialService_Factory implements Factory<SocialService> {
  private final Provider<GameApplication> contextProvider;

  private final Provider<FirebaseService> mFirebaseServiceProvider;

  private final Provider<ch.zenreren.puzzle.services.GameService> mGameServiceProvider;

  private final Provider<BlockDataCreator> mDataCreatorProvider;

  public SocialService_Factory(Provider<GameApplication> contextProvider,
      Provider<FirebaseService> mFirebaseServiceProvider,
      Provider<ch.zenreren.puzzle.services.GameService> mGameServiceProvider,
      Provider<BlockDataCreator> mDataCreatorProvider) {
    this.contextProvider = contextProvider;
    this.mFirebaseServiceProvider = mFirebaseServiceProvider;
    this.mGameServiceProvider = mGameServiceProvider;
    this.mDataCreatorProvider = mDataCreatorProvider;
  }

  @Override
  public SocialService get() {
    // The constructor receives only the context, and the Lazy fields are assigned after it
    // returns, so code in the SocialService constructor cannot use them yet.
    SocialService instance = newInstance(contextProvider.get());
    // A fresh Lazy is made for every instance. It calls its provider on the first get() and
    // returns that cached value afterwards.
    ch.zenreren.puzzle.services.SocialService_MembersInjector.injectMFirebaseService(instance,
        DoubleCheck.lazy(mFirebaseServiceProvider));
    ch.zenreren.puzzle.services.SocialService_MembersInjector.injectMGameService(instance,
        DoubleCheck.lazy(mGameServiceProvider));
    SocialService_MembersInjector.injectMDataCreator(instance, DoubleCheck.lazy(mDataCreatorProvider));
    return instance;
  }

  public static SocialService_Factory create(Provider<GameApplication> contextProvider,
      Provider<FirebaseService> mFirebaseServiceProvider,
      Provider<ch.zenreren.puzzle.services.GameService> mGameServiceProvider,
      Provider<BlockDataCreator> mDataCreatorProvider) {
    return new SocialService_Factory(contextProvider, mFirebaseServiceProvider, mGameServiceProvider, mDataCreatorProvider);
  }

  /**
   * This only constructs the service, so the instance it returns has its Lazy fields still unset.
   */
  public static SocialService newInstance(GameApplication context) {
    return new SocialService(context);
  }
}
