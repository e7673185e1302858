package ch.zenreren.puzzle.game;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;
import java.util.Stack;

/**
 * Linear undo/redo log: mHistory holds every action, and mCurrentIndex points at the last applied
 * one, with -1 meaning none is applied.
 */
public abstract class History<T>
{
    // region Attributes

    protected MutableLiveData<Boolean> mCanRedo;
    protected MutableLiveData<Boolean> mCanUndo;
    protected int mCurrentIndex;
    protected Stack<T> mHistory;

    // endregion

    // region Constructor

    public History()
    {
        this.mHistory = new Stack<>();
        this.mCurrentIndex = -1;

        // Initial values need no main thread; the other methods use setValue and so must run on it.
        this.mCanUndo = new MutableLiveData<>(false);
        this.mCanRedo = new MutableLiveData<>(false);
    }

    // endregion

    // region Methods

    protected void apply(T action)
    {
        // If there are elements ahead of the current index, remove them
        if (this.mCurrentIndex < this.mHistory.size() - 1)
            for (int i = this.mHistory.size() - 1; i > this.mCurrentIndex; i--)
                this.mHistory.pop();

        // Example: five actions with index 2 after two undos pops entries 4 and 3, then pushes,
        // leaving size 4 and index 3. The undone actions can no longer be redone.
        this.mHistory.push(action);
        this.mCurrentIndex++;
        this.updatePossibilites();
    }

    protected boolean canRedo()
    {
        // If our stack is empty, no redo is possible
        if (this.mHistory.empty())
            return false;

        // If our current index is not out of the upper bound, we can pre-increment by one
        return this.mCurrentIndex < this.mHistory.size() - 1;
    }

    protected boolean canUndo()
    {
        // If our stack is empty, no undo is possible
        if (this.mHistory.empty())
            return false;

        // If our current index is not out of the lower bound, we can shift by one
        // Undo decreases the current index
        return this.mCurrentIndex >= 0;
    }

    protected void clear()
    {
        this.mHistory.clear();
        this.mCurrentIndex = -1;

        this.mCanRedo.setValue(false);
        this.mCanUndo.setValue(false);
    }

    /**
     * Includes undone actions that can still be redone, unlike getHistory().
     */
    public List<T> getAllActions() { return this.mHistory.subList(0, this.mHistory.size()); }

    public LiveData<Boolean> getCanRedo()
    {
        return this.mCanRedo;
    }

    public LiveData<Boolean> getCanUndo()
    {
        return this.mCanUndo;
    }

    public List<T> getHistory()
    {
        // A view up to and including the current index, so undone actions are left out. A later
        // push or pop on the stack leaves this view undefined.
        return this.mHistory.subList(0, this.mCurrentIndex + 1);
    }

    protected T redo()
    {
        // If we cannot pre-increment redo is not allowed
        if (!this.canRedo())
            return null;

        this.mCurrentIndex++;
        this.updatePossibilites();

        return this.mHistory.get(this.mCurrentIndex);
    }

    protected T undo()
    {
        // If we cannot shift undo is not allowed
        if (!this.canUndo())
            return null;

        // Returns the entry before moving back, so the caller reverts exactly this action; redo
        // moves forward first and then returns the action to reapply.
        T toUndo = this.mHistory.get(this.mCurrentIndex);
        this.mCurrentIndex--;
        this.updatePossibilites();

        return toUndo;
    }

    protected void updatePossibilites()
    {
        this.mCanRedo.setValue(!this.mHistory.empty() && this.mCurrentIndex < this.mHistory.size() - 1);
        this.mCanUndo.setValue(!this.mHistory.empty() && this.mCurrentIndex >= 0);
    }

    // endregion
}
