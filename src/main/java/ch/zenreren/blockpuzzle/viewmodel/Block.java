/*
 * Holds one grid cell with fixed x and y, exposing its weight and state as LiveData so observers
 * see changes made through setWeight or setState; every block starts in state NONE.
 */
package ch.zenreren.blockpuzzle.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/** Represents a block, providing its position and weight.
 */
public class Block {
    public enum State {
        NONE,
        VIOLATED,
        SATISFIED
    }

    private final int mX;
    private final int mY;
    private final MutableLiveData<Integer> mWeight = new MutableLiveData<>();
    private MutableLiveData<State> mState = new MutableLiveData<>();

    /**
     * MutableLiveData allows setValue only on the main thread, so blocks must be built there.
     */
    public Block(int x, int y, int weight) {
        mX = x;
        mY = y;
        mWeight.setValue(weight);
        mState.setValue(State.NONE);
    }

    public int getX() {
        return mX;
    }

    public int getY() {
        return mY;
    }

    public LiveData<Integer> getWeight() {
        return mWeight;
    }

    protected void setWeight(int weight) {
        mWeight.setValue(weight);
    }

    public LiveData<State> getState() {
        return mState;
    }

    public void setState(State state) {
        mState.setValue(state);
    }
}
