/*
 * Builds FirebaseService for the dependency graph from an application provider. Each get() asks
 * the provider for the application and returns a new service; no instance is cached here.
 */
package ch.zenreren.puzzle.services;

import ch.zenreren.puzzle.GameApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseService_Factory implements Factory<FirebaseService> {
  private final Provider<GameApplication> contextProvider;

  public FirebaseService_Factory(Provider<GameApplication> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseService get() {
    return newInstance(contextProvider.get());
  }

  public static FirebaseService_Factory create(Provider<GameApplication> contextProvider) {
    return new FirebaseService_Factory(contextProvider);
  }

  public static FirebaseService newInstance(GameApplication context) {
    return new FirebaseService(context);
  }
}
