/*
 * Supplies the GameApplication held by an ApplicationProvider as a Dagger Factory. An instance
 * keeps the module given to its constructor or to create(), and each get() forwards to the static
 * provideGameApplication, so both routes share one null check.
 */
package ch.zenreren.puzzle.dependency;

import ch.zenreren.puzzle.GameApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationProvider_ProvideGameApplicationFactory implements Factory<GameApplication> {
  private final ApplicationProvider module;

  public ApplicationProvider_ProvideGameApplicationFactory(ApplicationProvider module) {
    this.module = module;
  }

  // Nothing is built here; since the module returns its final field, repeated calls return the
  // same object.
  @Override
  public GameApplication get() {
    return provideGameApplication(module);
  }

  public static ApplicationProvider_ProvideGameApplicationFactory create(ApplicationProvider module) {
    return new ApplicationProvider_ProvideGameApplicationFactory(module);
  }

  // Static entry that skips building a factory; the result goes through
  // Preconditions.checkNotNullFromProvides like the other bindings.
  public static GameApplication provideGameApplication(ApplicationProvider instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGameApplication());
  }
}
