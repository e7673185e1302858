/*
 * Builds AsyncService for the dependency graph. Each get() creates a new service and wraps the
 * FirebaseService provider in DoubleCheck.lazy. FirebaseService is therefore resolved only on
 * first use, when a task fails, and then reused.
 */
package ch.zenreren.puzzle.services;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;
import dagger.Lazy;

public final class AsyncService_Factory implements Factory<AsyncService> {
  private final Provider<FirebaseService> firebaseServiceProvider;

  public AsyncService_Factory(Provider<FirebaseService> firebaseServiceProvider) {
    this.firebaseServiceProvider = firebaseServiceProvider;
  }

  @Override
  public AsyncService get() {
    return newInstance(DoubleCheck.lazy(firebaseServiceProvider));
  }

  public static AsyncService_Factory create(Provider<FirebaseService> firebaseServiceProvider) {
    return new AsyncService_Factory(firebaseServiceProvider);
  }

  public static AsyncService newInstance(Lazy<FirebaseService> firebaseService) {
    return new AsyncService(firebaseService);
  }
}
