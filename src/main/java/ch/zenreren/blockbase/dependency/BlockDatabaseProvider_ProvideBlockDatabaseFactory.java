/*
 * Adapts BlockDatabaseProvider to Dagger's Factory interface. Each get() pulls the application
 * from its provider and hands it to the module's provideBlockDatabase, so every call asks the
 * module again. The result is checked for null before it is returned.
 */
package ch.zenreren.blockbase.dependency;

import ch.zenreren.blockbase.data.BlockDatabase;
import ch.zenreren.puzzle.GameApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BlockDatabaseProvider_ProvideBlockDatabaseFactory
    implements Factory<BlockDatabase> {
  private final BlockDatabaseProvider module;

  private final Provider<GameApplication> applicationProvider;

  public BlockDatabaseProvider_ProvideBlockDatabaseFactory(
      BlockDatabaseProvider module, Provider<GameApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BlockDatabase get() {
    return provideBlockDatabase(module, applicationProvider.get());
  }

  public static BlockDatabaseProvider_ProvideBlockDatabaseFactory create(
      BlockDatabaseProvider module, Provider<GameApplication> applicationProvider) {
    return new BlockDatabaseProvider_ProvideBlockDatabaseFactory(module, applicationProvider);
  }

  public static BlockDatabase provideBlockDatabase(
      BlockDatabaseProvider instance, GameApplication application) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideBlockDatabase(application));
  }
}
