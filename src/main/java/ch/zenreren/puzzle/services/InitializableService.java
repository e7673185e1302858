package ch.zenreren.puzzle.services;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ch.zenreren.puzzle.GameApplication;

/**
 * Starts uninitialized; subclasses call initialize() once their setup is done.
 */
public abstract class InitializableService implements IInitializable {
    private MutableLiveData<Boolean> mIsInitialized = new MutableLiveData<>(false);

    protected final GameApplication mContext;
    protected final AsyncService mAsyncService;

    protected InitializableService(GameApplication context, AsyncService asyncService) {
        mContext = context;
        mAsyncService = asyncService;
    }

    @Override
    public LiveData<Boolean> getIsInitialized() {
        return mIsInitialized;
    }

    /**
     * This method is not thread safe. If you run in a multi threaded environment
     * Ensure thread safety on your own!
     * @return Returns true.
     */
    protected boolean initialize() {
        // postValue delivers true on the main thread later, so getValue may still return false
        // right after this call.
        mIsInitialized.postValue(true);
        return true;
    }
}
