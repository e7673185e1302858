/*
 * Supplies a Context from an ApplicationProvider: get() and the static provideContext both call
 * the module's provideContext and pass the result through Preconditions.checkNotNullFromProvides,
 * which throws instead of returning null. create() only wraps the module.
 */
package ch.zenreren.puzzle.dependency;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationProvider_ProvideContextFactory implements Factory<Context> {
  private final ApplicationProvider module;

  public ApplicationProvider_ProvideContextFactory(ApplicationProvider module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ApplicationProvider_ProvideContextFactory create(ApplicationProvider module) {
    return new ApplicationProvider_ProvideContextFactory(module);
  }

  public static Context provideContext(ApplicationProvider instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
