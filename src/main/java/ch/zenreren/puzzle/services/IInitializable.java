package ch.zenreren.puzzle.services;

import androidx.lifecycle.LiveData;

/**
 * A service that reports when it is ready.
 */
public interface IInitializable {
    LiveData<Boolean> getIsInitialized();
}
