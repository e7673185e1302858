package ch.zenreren.puzzle.viewmodel;

/**
 * State of a game; input is allowed up to STARTED, a finished game is above it.
 */
public enum GameState {
    NONE(0), STARTED(1), LOST(2), SEE_RESULT(3);

    private final int mValue;

    GameState(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
