/*
 * Dagger Factory for the puzzle-level SocialService. get() fetches the block SocialService from
 * serviceProvider, routes it through the module's provideSocialService and passes the result
 * through a null check.
 */
package ch.zenreren.blockbase.dependency;

import ch.zenreren.puzzle.services.SocialService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocialServiceProvider_ProvideSocialServiceFactory
    implements Factory<SocialService> {
  private final SocialServiceProvider module;

  private final Provider<ch.zenreren.blockbase.services.SocialService> serviceProvider;

  public SocialServiceProvider_ProvideSocialServiceFactory(
      SocialServiceProvider module,
      Provider<ch.zenreren.blockbase.services.SocialService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SocialService get() {
    return provideSocialService(module, serviceProvider.get());
  }

  public static SocialServiceProvider_ProvideSocialServiceFactory create(
      SocialServiceProvider module,
      Provider<ch.zenreren.blockbase.services.SocialService> serviceProvider) {
    return new SocialServiceProvider_ProvideSocialServiceFactory(module, serviceProvider);
  }

  public static SocialService provideSocialService(SocialServiceProvider instance,
      ch.zenreren.blockbase.services.SocialService service) {
    // A null from the module makes checkNotNullFromProvides throw NullPointerException instead of
    // handing null to the dependent.
    return Preconditions.checkNotNullFromProvides(instance.provideSocialService(service));
  }
}
