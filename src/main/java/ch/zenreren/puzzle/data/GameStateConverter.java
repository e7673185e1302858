package ch.zenreren.puzzle.data;

import ch.zenreren.puzzle.viewmodel.GameState;

/**
 * Stores a GameState as its int value.
 */
public class GameStateConverter {
    public static int fromGameState(GameState state) {
        return state.getValue();
    }

    public static GameState toGameState(int value) {
        for (GameState state : GameState.values()) {
            if (state.getValue() == value)
                return state;
        }
        return GameState.NONE;
    }
}
