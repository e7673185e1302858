/*
 * Holds one board cell: its fixed x and y plus a weight and a preview state, each kept in LiveData
 * so observers see every change; a new cell starts in state NONE.
 */
package ch.zenreren.blockbase.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class Block {
    private final MutableLiveData<Integer> mWeight = new MutableLiveData<>();
    private final int mX;
    private final int mY;

    private MutableLiveData<State> mState = new MutableLiveData<>();

    /**
     * LiveData.setValue must run on the main thread, so a Block can only be constructed there.
     */
    public Block(int x, int y, int weight) {
        mX = x;
        mY = y;
        this.mWeight.setValue(weight);
        mState.setValue(State.NONE);
    }

    public LiveData<State> getState() {
        return mState;
    }

    public LiveData<Integer> getWeight() {
        return mWeight;
    }

    public int getX() {
        return mX;
    }

    public int getY() {
        return mY;
    }

    public void setState(State state) {
        this.mState.setValue(state);
    }

    public void setWeight(int value) {
        this.mWeight.setValue(value);
    }

    public enum State {
        NONE, VIOLATED, SATISFIED
    }
}
