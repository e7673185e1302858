package ch.zenreren.blockbase.dependency;

import ch.zenreren.blockbase.data.BlockDatabase;
import ch.zenreren.puzzle.GameApplication;

import xb.c_2;
import xb.e_2;

import yb.a_2;

/**
 * Holds the module and the application source; the database is only built when get() is called,
 * never in the constructor.
 */
public final class BlockDatabaseProvider_ProvideBlockDatabaseFactory
    implements c_2<BlockDatabase> {
  private final BlockDatabaseProvider module;

  private final a_2<GameApplication> applicationProvider;

  public BlockDatabaseProvider_ProvideBlockDatabaseFactory(
      BlockDatabaseProvider module, a_2<GameApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BlockDatabase get() {
    return provideBlockDatabase(module, applicationProvider.get());
  }

  public static BlockDatabaseProvider_ProvideBlockDatabaseFactory create(
      BlockDatabaseProvider module, a_2<GameApplication> applicationProvider) {
    return new BlockDatabaseProvider_ProvideBlockDatabaseFactory(module, applicationProvider);
  }

  /**
   * Static form calls the module method directly, so callers can build the database without a
   * factory instance.
   */
  public static BlockDatabase provideBlockDatabase(
      BlockDatabaseProvider instance, GameApplication application) {
    return e_2.d(instance.provideBlockDatabase(application));
  }
}
