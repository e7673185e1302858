/*
 * Builds a block GameService and fills its injected fields. get() creates the instance with the
 * no-argument constructor and hands the async service, a statistic database and the application to
 * the puzzle-level injector methods. It then hands the block database and a second statistic
 * database to this package's injector. Fields are set only after construction, so the constructor
 * cannot rely on them.
 */
package ch.zenreren.blockbase.services;

import ch.zenreren.blockbase.data.BlockDatabase;
import ch.zenreren.puzzle.GameApplication;
import ch.zenreren.puzzle.data.StatisticDatabase;
import ch.zenreren.puzzle.services.AsyncService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameService_Factory implements Factory<GameService> {
  private final Provider<AsyncService> mAsyncServiceProvider;

  private final Provider<StatisticDatabase> mStatisticDatabaseProvider;

  private final Provider<GameApplication> mContextProvider;

  private final Provider<BlockDatabase> mBlockDatabaseProvider;

  /**
   * Separate provider for the block GameService's own mStatisticDatabase field, distinct from the
   * one passed to the puzzle-level injector.
   */
  private final Provider<StatisticDatabase> mStatisticDatabaseProvider2;

  public GameService_Factory(Provider<AsyncService> mAsyncServiceProvider,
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

  @Override
  public GameService get() {
    // Every provider is queried on each get(), so each call returns a new GameService wired with
    // whatever those providers currently return.
    GameService instance = newInstance();
    ch.zenreren.puzzle.services.GameService_MembersInjector.injectMAsyncService(instance, mAsyncServiceProvider.get());
    ch.zenreren.puzzle.services.GameService_MembersInjector.injectMStatisticDatabase(instance, mStatisticDatabaseProvider.get());
    ch.zenreren.puzzle.services.GameService_MembersInjector.injectMContext(instance, mContextProvider.get());
    GameService_MembersInjector.injectMBlockDatabase(instance, mBlockDatabaseProvider.get());
    GameService_MembersInjector.injectMStatisticDatabase(instance, mStatisticDatabaseProvider2.get());
    return instance;
  }

  public static GameService_Factory create(Provider<AsyncService> mAsyncServiceProvider,
      Provider<StatisticDatabase> mStatisticDatabaseProvider,
      Provider<GameApplication> mContextProvider,
      Provider<BlockDatabase> mBlockDatabaseProvider,
      Provider<StatisticDatabase> mStatisticDatabaseProvider2) {
    return new GameService_Factory(mAsyncServiceProvider, mStatisticDatabaseProvider, mContextProvider, mBlockDatabaseProvider, mStatisticDatabaseProvider2);
  }

  /**
   * Returns a bare instance with none of its injected fields set.
   */
  public static GameService newInstance() {
    return new GameService();
  }
}
