/*
 * A base Application that, once its services are injected, waits for a set of them to report
 * readiness and then flips its own readiness flag. onCreate must call injectThis before
 * initialize, because getInitializables dereferences the Lazy service fields. initialize watches
 * each service's LiveData flag. Every change triggers checkInitialized, which posts true once
 * every watched flag is true. mIsInitialized serves both as the published flag and as the lock
 * shared by initialize and checkInitialized.
 */
package ch.zenreren.puzzle;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ch.zenreren.puzzle.data.StatisticDatabase;
import ch.zenreren.puzzle.dependency.ApplicationComponent;
import ch.zenreren.puzzle.services.AsyncService;
import ch.zenreren.puzzle.services.FirebaseService;
import ch.zenreren.puzzle.services.IInitializable;
import ch.zenreren.puzzle.services.PlayGamesService;
import ch.zenreren.puzzle.services.SocialService;
import ch.zenreren.puzzle.view.BaseActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import dagger.Lazy;
import dagger.android.HasAndroidInjector;

public abstract class GameApplication extends Application implements HasAndroidInjector
{
    public static final String LOG_NAME = "GameApplication";
    /**
     * Starts as false. This object is also the monitor for initialize and checkInitialized, so it
     * must never be reassigned.
     */
    private MutableLiveData<Boolean> mIsInitialized = new MutableLiveData<>(false);

    protected Lazy<FirebaseService> mFirebaseService;
    protected Lazy<PlayGamesService> mPlayGamesService;
    protected Lazy<StatisticDatabase> mStatisticDatabase;
    protected Lazy<AsyncService> mAsyncService;
    protected Lazy<SocialService> mSocialService;
    /**
     * Written by initialize and read by observer callbacks through checkInitialized.
     */
    private volatile Collection<IInitializable> mInitializables;


    protected Collection<IInitializable> getInitializables() {
        List<IInitializable> initializables = new ArrayList<>();
        initializables.add(mFirebaseService.get());
        initializables.add(mPlayGamesService.get());
        initializables.add(mStatisticDatabase.get());
        // These two services are created here through get(), but they are not added to the list,
        // so their readiness never holds back mIsInitialized.
        mAsyncService.get();
        mSocialService.get();

        return initializables;
    }

    public final void initialize() {
        synchronized(mIsInitialized) {
            mInitializables = getInitializables();
            // setValue must run on the main thread. That holds when this is reached from onCreate.
            mIsInitialized.setValue(false);
            Iterator<IInitializable> iterator = mInitializables.iterator();

            while(iterator.hasNext()) {
                IInitializable initializable = iterator.next();
                // The observers are registered here and never removed. A LiveData that already has
                // a value calls back at once, so checkInitialized can run during this loop.
                initializable.getIsInitialized().observeForever((isInitialized) -> {
                    this.checkInitialized();
                });
            }

        }
    }

    /**
     * Whether this runs in the application's main process, whose name is the package name.
     */
    public boolean isMainProcess() {
        // Application.getProcessName needs API level 28 or later.
        return getPackageName().equals(Application.getProcessName());
    }

    public LiveData<Boolean> getIsInitialized() {
        return mIsInitialized;
    }

    private void checkInitialized() {
        synchronized(mIsInitialized) {
            Iterator<IInitializable> iterator = mInitializables.iterator();

            IInitializable initializable;
            // The loop walks the watched services and stops at the first flag that is not true,
            // leaving mIsInitialized unchanged. Only when the iterator runs out does it post true.
            // An empty collection posts true at once.
            do {
                if (!iterator.hasNext()) {
                    // postValue hands the update to the main thread later, so observers see true
                    // after this method returns.
                    mIsInitialized.postValue(true);
                    return;
                }

                initializable = iterator.next();
            } while(initializable.getIsInitialized().getValue());

        }
    }

    /**
     * Returns the injection component. Subclasses of this hierarchy also use it to inject view
     * models.
     */
    public abstract ApplicationComponent androidInjector();
    public abstract Class<? extends BaseActivity> getMainActivityType();
    public abstract Class<? extends BaseActivity> getGameActivityType();

    /**
     * Must fill the Lazy service fields, for example through GameApplication_MembersInjector,
     * before initialize runs.
     */
    protected abstract void injectThis();

    @Override
    public void onCreate() {
        super.onCreate();
        injectThis();
        initialize();
    }
}
