/*
 * Injects six dependencies into an existing GameViewModel by assigning its fields directly. The
 * constructor keeps one Provider per dependency, and injectMembers draws from each one and hands
 * the value to the matching static inject method. BlockDataCreator and SocialService are wrapped
 * with DoubleCheck.lazy, so the view model gets a Lazy that calls its provider only on the first
 * get and then returns that same instance. The other four are resolved at once, during injection.
 */
package ch.zenreren.blockbase.viewmodel;

import ch.zenreren.blockbase.data.BlockDataCreator;
import ch.zenreren.blockbase.services.GameService;
import ch.zenreren.puzzle.game.TableStatistic;
import ch.zenreren.puzzle.services.PlayGamesService;
import ch.zenreren.puzzle.services.SocialService;

import dagger.Lazy;

import dagger.MembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class GameViewModel_MembersInjector implements MembersInjector<GameViewModel> {
  private final Provider<BlockDataCreator> mDataCreatorProvider;

  private final Provider<PlayGamesService> mPlayGamesServiceProvider;

  private final Provider<SocialService> mSocialServiceProvider;

  private final Provider<GameService> mGameServiceProvider;

  private final Provider<TableStatistic> mStatisticProvider;

  private final Provider<PieceOptionsModel> mPieceOptionsModelProvider;

  public GameViewModel_MembersInjector(Provider<BlockDataCreator> mDataCreatorProvider,
      Provider<PlayGamesService> mPlayGamesServiceProvider,
      Provider<SocialService> mSocialServiceProvider,
      Provider<GameService> mGameServiceProvider,
      Provider<TableStatistic> mStatisticProvider,
      Provider<PieceOptionsModel> mPieceOptionsModelProvider) {
    this.mDataCreatorProvider = mDataCreatorProvider;
    this.mPlayGamesServiceProvider = mPlayGamesServiceProvider;
    this.mSocialServiceProvider = mSocialServiceProvider;
    this.mGameServiceProvider = mGameServiceProvider;
    this.mStatisticProvider = mStatisticProvider;
    this.mPieceOptionsModelProvider = mPieceOptionsModelProvider;
  }

  /**
   * Static factory with the same arguments and effect as the constructor.
   */
  public static MembersInjector<GameViewModel> create(
      Provider<BlockDataCreator> mDataCreatorProvider,
      Provider<PlayGamesService> mPlayGamesServiceProvider,
      Provider<SocialService> mSocialServiceProvider,
      Provider<GameService> mGameServiceProvider,
      Provider<TableStatistic> mStatisticProvider,
      Provider<PieceOptionsModel> mPieceOptionsModelProvider) {
    return new GameViewModel_MembersInjector(mDataCreatorProvider, mPlayGamesServiceProvider, mSocialServiceProvider, mGameServiceProvider, mStatisticProvider, mPieceOptionsModelProvider);
  }

  @Override
  public void injectMembers(GameViewModel instance) {
    // No BlockDataCreator is built here; the view model's first get() on the Lazy creates it, and
    // every later get() returns the same object.
    injectMDataCreator(instance, DoubleCheck.lazy(mDataCreatorProvider));
    // get() runs now, so this service exists before injectMembers returns, unlike the two Lazy
    // fields.
    injectMPlayGamesService(instance, mPlayGamesServiceProvider.get());
    injectMSocialService(instance, DoubleCheck.lazy(mSocialServiceProvider));
    injectMGameService(instance, mGameServiceProvider.get());
    injectMStatistic(instance, mStatisticProvider.get());
    injectMPieceOptionsModel(instance, mPieceOptionsModelProvider.get());
  }

  /**
   * Writes the field directly, so GameViewModel must keep these fields visible to this package;
   * each inject method can also be called on its own.
   */
  public static void injectMDataCreator(GameViewModel instance, Lazy<BlockDataCreator> mDataCreator) {
    instance.mDataCreator = mDataCreator;
  }

  public static void injectMPlayGamesService(GameViewModel instance,
      PlayGamesService mPlayGamesService) {
    instance.mPlayGamesService = mPlayGamesService;
  }

  public static void injectMSocialService(GameViewModel instance,
      Lazy<SocialService> mSocialService) {
    instance.mSocialService = mSocialService;
  }

  public static void injectMGameService(GameViewModel instance, GameService mGameService) {
    instance.mGameService = mGameService;
  }

  public static void injectMStatistic(GameViewModel instance, TableStatistic mStatistic) {
    instance.mStatistic = mStatistic;
  }

  public static void injectMPieceOptionsModel(GameViewModel instance,
      PieceOptionsModel mPieceOptionsModel) {
    instance.mPieceOptionsModel = mPieceOptionsModel;
  }
}
