package ch.zenreren.blockbase.services;

import ch.zenreren.blockbase.data.BlockDatabase;
import ch.zenreren.puzzle.GameApplication;
import ch.zenreren.puzzle.data.StatisticDatabase;
import ch.zenreren.puzzle.services.AsyncService;

import xb.c_2;

import yb.a_2;

/**
 * Creates the block GameService, then fills its fields: the three inherited puzzle fields first,
 * then this class's database fields.
 */
public final class GameService_Factory implements c_2<GameService> {
  private final a_2<AsyncService> mAsyncServiceProvider;

  private final a_2<StatisticDatabase> mStatisticDatabaseProvider;

  private final a_2<GameApplication> mContextProvider;

  private final a_2<BlockDatabase> mBlockDatabaseProvider;

  /**
   * The subclass declares its own mStatisticDatabase, so this second source fills that field while
   * the first fills the base-class one.
   */
  private final a_2<StatisticDatabase> mStatisticDatabaseProvider2;

  public GameService_Factory(a_2<AsyncService> mAsyncServiceProvider,
      a_2<StatisticDatabase> mStatisticDatabaseProvider,
      a_2<GameApplication> mContextProvider,
      a_2<BlockDatabase> mBlockDatabaseProvider,
      a_2<StatisticDatabase> mStatisticDatabaseProvider2) {
    this.mAsyncServiceProvider = mAsyncServiceProvider;
    this.mStatisticDatabaseProvider = mStatisticDatabaseProvider;
    this.mContextProvider = mContextProvider;
    this.mBlockDatabaseProvider = mBlockDatabaseProvider;
    this.mStatisticDatabaseProvider2 = mStatisticDatabaseProvider2;
  }

  @Override
  public GameService get() {
    // Fields are set only after construction, so the no-argument constructor must not use them.
    GameService instance = newInstance();
    ch.zenreren.puzzle.services.GameService_MembersInjector.injectMAsyncService(instance, mAsyncServiceProvider.get());
    ch.zenreren.puzzle.services.GameService_MembersInjector.injectMStatisticDatabase(instance, mStatisticDatabaseProvider.get());
    ch.zenreren.puzzle.services.GameService_MembersInjector.injectMContext(instance, mContextProvider.get());
    GameService_MembersInjector.injectMBlockDatabase(instance, mBlockDatabaseProvider.get());
    GameService_MembersInjector.injectMStatisticDatabase(instance, mStatisticDatabaseProvider2.get());
    return instance;
  }

  public static GameService_Factory create(a_2<AsyncService> mAsyncServiceProvider,
      a_2<StatisticDatabase> mStatisticDatabaseProvider,
      a_2<GameApplication> mContextProvider,
      a_2<BlockDatabase> mBlockDatabaseProvider,
      a_2<StatisticDatabase> mStatisticDatabaseProvider2) {
    return new GameService_Factory(mAsyncServiceProvider, mStatisticDatabaseProvider, mContextProvider, mBlockDatabaseProvider, mStatisticDatabaseProvider2);
  }

  public static GameService newInstance() {
    return new GameService();
  }
}
