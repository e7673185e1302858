/*
 * Fills the Lazy dependency fields of a SocialService that has already been constructed.
 * injectMembers sets the Firebase and game service fields through the puzzle package's injector
 * and the data creator field through injectMDataCreator here. Each provider is wrapped in
 * DoubleCheck.lazy, so it is resolved only when the service first calls get().
 */
package ch.zenreren.blockbase.services;

import ch.zenreren.blockbase.data.BlockDataCreator;
import ch.zenreren.puzzle.services.FirebaseService;

import dagger.Lazy;
import dagger.MembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SocialService_MembersInjector implements MembersInjector<SocialService> {
  private final Provider<FirebaseService> mFirebaseServiceProvider;

  private final Provider<ch.zenreren.puzzle.services.GameService> mGameServiceProvider;

  private final Provider<BlockDataCreator> mDataCreatorProvider;

  public SocialService_MembersInjector(Provider<FirebaseService> mFirebaseServiceProvider,
      Provider<ch.zenreren.puzzle.services.GameService> mGameServiceProvider,
      Provider<BlockDataCreator> mDataCreatorProvider) {
    this.mFirebaseServiceProvider = mFirebaseServiceProvider;
    this.mGameServiceProvider = mGameServiceProvider;
    this.mDataCreatorProvider = mDataCreatorProvider;
  }

  @Override
  public void injectMembers(SocialService instance) {
    // SocialService_Factory.get performs these same three injections itself rather than calling
    // this method.
    ch.zenreren.puzzle.services.SocialService_MembersInjector.injectMFirebaseService(instance,
        DoubleCheck.lazy(mFirebaseServiceProvider));
    ch.zenreren.puzzle.services.SocialService_MembersInjector.injectMGameService(instance,
        DoubleCheck.lazy(mGameServiceProvider));
    injectMDataCreator(instance, DoubleCheck.lazy(mDataCreatorProvider));
  }

  public static MembersInjector<SocialService> create(
      Provider<FirebaseService> mFirebaseServiceProvider,
      Provider<ch.zenreren.puzzle.services.GameService> mGameServiceProvider,
      Provider<BlockDataCreator> mDataCreatorProvider) {
    return new SocialService_MembersInjector(mFirebaseServiceProvider, mGameServiceProvider, mDataCreatorProvider);
  }

  /**
   * The field is written directly and the Lazy is stored exactly as given, so passing null leaves
   * the field null.
   */
  public static void injectMDataCreator(SocialService instance, Lazy<BlockDataCreator> mDataCreator) {
    instance.mDataCreator = mDataCreator;
  }
}
