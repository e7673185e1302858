/*
 * Turns the block puzzle PlayGamesRepository into the puzzle-level PlayGamesRepository by getting
 * it from the wrapped provider and passing it through the repository module.
 */
package ch.zenreren.blockpuzzle.dependency;

import ch.zenreren.puzzle.data.PlayGamesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayGamesRepositoryProvider_ProvidePlayGamesRepositoryFactory implements Factory<PlayGamesRepository> {
  private final PlayGamesRepositoryProvider module;

  private final Provider<ch.zenreren.blockpuzzle.data.PlayGamesRepository> repositoryProvider;

  public PlayGamesRepositoryProvider_ProvidePlayGamesRepositoryFactory(
      PlayGamesRepositoryProvider module,
      Provider<ch.zenreren.blockpuzzle.data.PlayGamesRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Calls the inner provider on every get(), so repeated calls share one repository only if that
   * provider caches, as the component's DoubleCheck wrapper does.
   */
  @Override
  public PlayGamesRepository get() {
    return providePlayGamesRepository(module, repositoryProvider.get());
  }

  public static PlayGamesRepositoryProvider_ProvidePlayGamesRepositoryFactory create(
      PlayGamesRepositoryProvider module,
      Provider<ch.zenreren.blockpuzzle.data.PlayGamesRepository> repositoryProvider) {
    return new PlayGamesRepositoryProvider_ProvidePlayGamesRepositoryFactory(module, repositoryProvider);
  }

  /**
   * Static, so it can run without a factory instance; a null result from the module method raises
   * NullPointerException here instead of being handed to consumers.
   */
  public static PlayGamesRepository providePlayGamesRepository(
      PlayGamesRepositoryProvider instance,
      ch.zenreren.blockpuzzle.data.PlayGamesRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.providePlayGamesRepository(repository));
  }
}
