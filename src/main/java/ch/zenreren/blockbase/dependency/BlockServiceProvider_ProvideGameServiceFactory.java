/*
 * Dagger Factory that resolves the puzzle-level GameService. get() obtains the block GameService
 * from its provider, passes it through the module's provideGameService and rejects a null result.
 */
package ch.zenreren.blockbase.dependency;

import ch.zenreren.puzzle.services.GameService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BlockServiceProvider_ProvideGameServiceFactory implements Factory<GameService> {
  private final BlockServiceProvider module;

  private final Provider<ch.zenreren.blockbase.services.GameService> serviceProvider;

  public BlockServiceProvider_ProvideGameServiceFactory(
      BlockServiceProvider module,
      Provider<ch.zenreren.blockbase.services.GameService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public GameService get() {
    // Each call resolves the block service again from serviceProvider; whether that yields one
    // shared instance is decided by that provider.
    return provideGameService(module, serviceProvider.get());
  }

  public static BlockServiceProvider_ProvideGameServiceFactory create(BlockServiceProvider module,
      Provider<ch.zenreren.blockbase.services.GameService> serviceProvider) {
    return new BlockServiceProvider_ProvideGameServiceFactory(module, serviceProvider);
  }

  public static GameService provideGameService(BlockServiceProvider instance,
      ch.zenreren.blockbase.services.GameService service) {
    return Preconditions.checkNotNullFromProvides(instance.provideGameService(service));
  }
}
