/*
 * Yields a BlockDataCreator by getting a BlockpuzzleDataCreator from its provider and passing it
 * through DataCreatorProvider.provideBlockDataCreator.
 */
package ch.zenreren.blockpuzzle.dependency;

import ch.zenreren.blockbase.data.BlockDataCreator;
import ch.zenreren.blockpuzzle.data.BlockpuzzleDataCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataCreatorProvider_ProvideBlockDataCreatorFactory implements Factory<BlockDataCreator> {
  private final DataCreatorProvider module;

  private final Provider<BlockpuzzleDataCreator> dataCreatorProvider;

  public DataCreatorProvider_ProvideBlockDataCreatorFactory(DataCreatorProvider module,
      Provider<BlockpuzzleDataCreator> dataCreatorProvider) {
    this.module = module;
    this.dataCreatorProvider = dataCreatorProvider;
  }

  /**
   * Calls the inner provider on every get(), so any caching has to come from a wrapper around this
   * factory, as the component does with DoubleCheck.
   */
  @Override
  public BlockDataCreator get() {
    return provideBlockDataCreator(module, dataCreatorProvider.get());
  }

  public static DataCreatorProvider_ProvideBlockDataCreatorFactory create(DataCreatorProvider module,
      Provider<BlockpuzzleDataCreator> dataCreatorProvider) {
    return new DataCreatorProvider_ProvideBlockDataCreatorFactory(module, dataCreatorProvider);
  }

  /**
   * Static, so it can run without a factory instance; it throws NullPointerException if the module
   * method returns null.
   */
  public static BlockDataCreator provideBlockDataCreator(DataCreatorProvider instance,
      BlockpuzzleDataCreator blockpuzzleDataCreator) {
    return Preconditions.checkNotNullFromProvides(instance.provideBlockDataCreator(blockpuzzleDataCreator));
  }
}
