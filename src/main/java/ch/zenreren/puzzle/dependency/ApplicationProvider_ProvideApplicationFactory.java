package ch.zenreren.puzzle.dependency;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Application binding from the module; each get() asks the module again rather than
 * keeping a result.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationProvider_ProvideApplicationFactory implements Factory<Application> {
  private final ApplicationProvider module;

  public ApplicationProvider_ProvideApplicationFactory(ApplicationProvider module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static ApplicationProvider_ProvideApplicationFactory create(ApplicationProvider module) {
    return new ApplicationProvider_ProvideApplicationFactory(module);
  }

  // Static entry for callers that already hold the module; the module's result is passed through
  // Preconditions.checkNotNullFromProvides before it is returned.
  public static Application provideApplication(ApplicationProvider instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplication());
  }
}
