/*
 * Yields a StaticDataCreator by getting a BlockpuzzleDataCreator from its provider and passing it
 * through DataCreatorProvider.provideStaticDataCreator.
 */
package ch.zenreren.blockpuzzle.dependency;

import ch.zenreren.blockpuzzle.data.BlockpuzzleDataCreator;
import ch.zenreren.puzzle.data.StaticDataCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataCreatorProvider_ProvideStaticDataCreatorFactory implements Factory<StaticDataCreator> {
  private final DataCreatorProvider module;

  private final Provider<BlockpuzzleDataCreator> dataCreatorProvider;

  public DataCreatorProvider_ProvideStaticDataCreatorFactory(DataCreatorProvider module,
      Provider<BlockpuzzleDataCreator> dataCreatorProvider) {
    this.module = module;
    this.dataCreatorProvider = dataCreatorProvider;
  }

  /**
   * Calls the inner provider on every get(), so any caching has to come from a wrapper around this
   * factory, as the component does with DoubleCheck.
   */
  @Override
  public StaticDataCreator get() {
    return provideStaticDataCreator(module, dataCreatorProvider.get());
  }

  public static DataCreatorProvider_ProvideStaticDataCreatorFactory create(DataCreatorProvider module,
      Provider<BlockpuzzleDataCreator> dataCreatorProvider) {
    return new DataCreatorProvider_ProvideStaticDataCreatorFactory(module, dataCreatorProvider);
  }

  /**
   * Static, so it can run without a factory instance; it throws NullPointerException if the module
   * method returns null.
   */
  public static StaticDataCreator provideStaticDataCreator(DataCreatorProvider instance,
      BlockpuzzleDataCreator blockpuzzleDataCreator) {
    return Preconditions.checkNotNullFromProvides(instance.provideStaticDataCreator(blockpuzzleDataCreator));
  }
}
