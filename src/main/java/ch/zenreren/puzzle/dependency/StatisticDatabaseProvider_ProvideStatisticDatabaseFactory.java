/*
 * Builds a StatisticDatabase on each get(): it asks the stored Provider for a GameApplication,
 * then passes it with the module to the static provideStatisticDatabase, which calls the module
 * and rejects a null result. Nothing is cached here, so every get() reaches
 * StatisticDatabaseProvider.provideStatisticDatabase again.
 */
package ch.zenreren.puzzle.dependency;

import ch.zenreren.puzzle.GameApplication;
import ch.zenreren.puzzle.data.StatisticDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StatisticDatabaseProvider_ProvideStatisticDatabaseFactory implements Factory<StatisticDatabase> {
  private final StatisticDatabaseProvider module;

  private final Provider<GameApplication> applicationProvider;

  public StatisticDatabaseProvider_ProvideStatisticDatabaseFactory(StatisticDatabaseProvider module,
      Provider<GameApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StatisticDatabase get() {
    // The Provider is read on each call, not in the constructor, so whatever it returns at call
    // time is used.
    return provideStatisticDatabase(module, applicationProvider.get());
  }

  public static StatisticDatabaseProvider_ProvideStatisticDatabaseFactory create(
      StatisticDatabaseProvider module, Provider<GameApplication> applicationProvider) {
    return new StatisticDatabaseProvider_ProvideStatisticDatabaseFactory(module, applicationProvider);
  }

  public static StatisticDatabase provideStatisticDatabase(StatisticDatabaseProvider instance,
      GameApplication application) {
    return Preconditions.checkNotNullFromProvides(instance.provideStatisticDatabase(application));
  }
}
