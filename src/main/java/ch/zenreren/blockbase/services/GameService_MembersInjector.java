/*
 * Injects fields into an already constructed block GameService. injectMembers pulls a value from
 * each of five providers, passes the first three to the puzzle-level injector and stores the block
 * database and a statistic database directly into fields declared on the block GameService.
 * GameService_Factory calls the same static inject methods, so both paths set these fields the
 * same way.
 */
package ch.zenreren.blockbase.services;

import ch.zenreren.blockbase.data.BlockDatabase;
import ch.zenreren.puzzle.GameApplication;
import ch.zenreren.puzzle.data.StatisticDatabase;
import ch.zenreren.puzzle.services.AsyncService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameService_MembersInjector implements MembersInjector<GameService> {
  private final Provider<AsyncService> mAsyncServiceProvider;

  private final Provider<StatisticDatabase> mStatisticDatabaseProvider;

  private final Provider<GameApplication> mContextProvider;

  private final Provider<BlockDatabase> mBlockDatabaseProvider;

  /**
   * Supplies the statistic database assigned to the block GameService's own mStatisticDatabase,
   * separate from the one given to the puzzle-level injector.
   */
  private final Provider<StatisticDatabase> mStatisticDatabaseProvider2;

  public GameService_MembersInjector(Provider<AsyncService> mAsyncServiceProvider,
      Provider<StatisticDatabase> mStatisticDatabaseProvider,
      Provider<GameApplication> mContextProvider,
      Provider<BlockDatabase> mBlockDatabaseProvider,
      Provider<StatisticDatabase> mStatisticDatabaseProvider2) {
    this.mAsyncServiceProvider = mAsyncServiceProvider;
    this.mStatisticDatabaseProvider = mStatisticDatabaseProvider;
    this.mContextProvider = mContextProvider;
    this.mBlockDatabaseProvider = mBlockDatabaseProvider;
    this.mStatisticDatabaseProvider2 = mStatisticDatabaseProvider2;
  }

  public static MembersInjector<GameService> create(
      Provider<AsyncService> mAsyncServiceProvider,
      Provider<StatisticDatabase> mStatisticDatabaseProvider,
      Provider<GameApplication> mContextProvider,
      Provider<BlockDatabase> mBlockDatabaseProvider,
      Provider<StatisticDatabase> mStatisticDatabaseProvider2) {
    return new GameService_MembersInjector(mAsyncServiceProvider, mStatisticDatabaseProvider, mContextProvider, mBlockDatabaseProvider, mStatisticDatabaseProvider2);
  }

  @Override
  public void injectMembers(GameService instance) {
    ch.zenreren.puzzle.services.GameService_MembersInjector.injectMAsyncService(instance, mAsyncServiceProvider.get());
    ch.zenreren.puzzle.services.GameService_MembersInjector.injectMStatisticDatabase(instance, mStatisticDatabaseProvider.get());
    ch.zenreren.puzzle.services.GameService_MembersInjector.injectMContext(instance, mContextProvider.get());
    injectMBlockDatabase(instance, mBlockDatabaseProvider.get());
    injectMStatisticDatabase(instance, mStatisticDatabaseProvider2.get());
  }

  /**
   * Writes the protected field directly; that is allowed because this class shares GameService's
   * package.
   */
  public static void injectMBlockDatabase(GameService instance, BlockDatabase mBlockDatabase) {
    instance.mBlockDatabase = mBlockDatabase;
  }

  /**
   * Sets the mStatisticDatabase declared on the block GameService, which createCustomGame uses to
   * reset custom-table statistics.
   */
  public static void injectMStatisticDatabase(GameService instance,
      StatisticDatabase mStatisticDatabase) {
    instance.mStatisticDatabase = mStatisticDatabase;
  }
}
