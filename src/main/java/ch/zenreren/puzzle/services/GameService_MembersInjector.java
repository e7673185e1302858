/*
 * Fills GameService's injected fields from three providers. injectMembers takes one value from
 * each provider, in the order async service, statistic database, application, and writes it
 * straight into the protected field. The static inject methods let each field be set on its own.
 * Sharing GameService's package is what gives this class access to those fields.
 */
package ch.zenreren.puzzle.services;

import ch.zenreren.puzzle.GameApplication;
import ch.zenreren.puzzle.data.StatisticDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameService_MembersInjector implements MembersInjector<GameService> {
  private final Provider<AsyncService> mAsyncServiceProvider;

  private final Provider<StatisticDatabase> mStatisticDatabaseProvider;

  private final Provider<GameApplication> mContextProvider;

  public GameService_MembersInjector(
      Provider<AsyncService> mAsyncServiceProvider,
      Provider<StatisticDatabase> mStatisticDatabaseProvider,
      Provider<GameApplication> mContextProvider) {
    this.mAsyncServiceProvider = mAsyncServiceProvider;
    this.mStatisticDatabaseProvider = mStatisticDatabaseProvider;
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<GameService> create(
      Provider<AsyncService> mAsyncServiceProvider,
      Provider<StatisticDatabase> mStatisticDatabaseProvider,
      Provider<GameApplication> mContextProvider) {
    return new GameService_MembersInjector(
        mAsyncServiceProvider, mStatisticDatabaseProvider, mContextProvider);
  }

  /**
   * Each call asks the providers anew, so whether instances are shared depends on how the
   * providers are scoped.
   */
  @Override
  public void injectMembers(GameService instance) {
    injectMAsyncService(instance, mAsyncServiceProvider.get());
    injectMStatisticDatabase(instance, mStatisticDatabaseProvider.get());
    injectMContext(instance, mContextProvider.get());
  }

  public static void injectMAsyncService(GameService instance, AsyncService mAsyncService) {
    instance.mAsyncService = mAsyncService;
  }

  public static void injectMStatisticDatabase(
      GameService instance, StatisticDatabase mStatisticDatabase) {
    instance.mStatisticDatabase = mStatisticDatabase;
  }

  public static void injectMContext(GameService instance, GameApplication mContext) {
    instance.mContext = mContext;
  }
}
