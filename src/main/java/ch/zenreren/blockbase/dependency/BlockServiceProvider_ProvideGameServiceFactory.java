package ch.zenreren.blockbase.dependency;

import ch.zenreren.puzzle.services.GameService;

import xb.c_2;
import xb.e_2;

import yb.a_2;

/**
 * Each get() fetches the block GameService and returns it through the module as the shared puzzle
 * type.
 */
public final class BlockServiceProvider_ProvideGameServiceFactory implements c_2<GameService> {
  private final BlockServiceProvider module;

  private final a_2<ch.zenreren.blockbase.services.GameService> serviceProvider;

  public BlockServiceProvider_ProvideGameServiceFactory(
      BlockServiceProvider module,
      a_2<ch.zenreren.blockbase.services.GameService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public GameService get() {
    return provideGameService(module, serviceProvider.get());
  }

  public static BlockServiceProvider_ProvideGameServiceFactory create(BlockServiceProvider module,
      a_2<ch.zenreren.blockbase.services.GameService> serviceProvider) {
    return new BlockServiceProvider_ProvideGameServiceFactory(module, serviceProvider);
  }

  /**
   * Calls the protected module method directly, which compiles because this class is in the same
   * package.
   */
  public static GameService provideGameService(BlockServiceProvider instance,
      ch.zenreren.blockbase.services.GameService service) {
    return e_2.d(instance.provideGameService(service));
  }
}
