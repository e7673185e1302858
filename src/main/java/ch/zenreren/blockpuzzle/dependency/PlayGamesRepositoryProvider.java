/*
 * Module that returns the block puzzle repository unchanged, typed as the puzzle-level
 * PlayGamesRepository.
 */
package ch.zenreren.blockpuzzle.dependency;

import ch.zenreren.puzzle.data.PlayGamesRepository;

public class PlayGamesRepositoryProvider {
    protected PlayGamesRepository providePlayGamesRepository(ch.zenreren.blockpuzzle.data.PlayGamesRepository playGamesRepository) {
        return playGamesRepository;
    }
}
