/*
 * Runs work on a background thread pool and delivers results on the Android main thread. Every
 * execute overload funnels into the generic one. That method runs the task on the pool and logs
 * and reports any exception before rethrowing it. Otherwise it posts the result to the callback
 * through a main-looper Handler.
 */
package ch.zenreren.puzzle.services;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import dagger.Lazy;

public class AsyncService {
    /**
     * createExecutor runs during field initialization, before a subclass constructor body, so an
     * override must not read subclass fields.
     */
    private final Executor mExecutor = createExecutor();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Lazy<FirebaseService> mFirebaseService;

    protected AsyncService(Lazy<FirebaseService> firebaseService) {
        mFirebaseService = firebaseService;
    }

    protected Executor createExecutor() {
        return Executors.newCachedThreadPool();
    }

    public <TResult> void execute(
            ResultExecutor<TResult> executor,
            ResultCallback<TResult> callback) {
        mExecutor.execute(() -> {
            TResult result;

            try {
                result = executor.run();
            } catch (Exception error) {
                Log.e("AsyncService", "Could not execute async task", error);
                mFirebaseService.get().logException(error);
                // Rethrowing skips the callback, so a failed task never reaches it.
                throw error;
            }

            // The callback is delivered on the main thread
            if (callback != null) {
                postExecute(callback, result);
            }
        });
    }

    public void execute(final Runnable runnable) {
        execute(runnable, null);
    }

    public void execute(final Runnable runnable, Runnable after) {
        // A null after gives a null callback, so nothing is posted to the main thread.
        ResultCallback<Void> callback = after == null ? null : (ignored) -> {
            after.run();
        };

        execute(() -> {
            runnable.run();
            return null;
        }, callback);
    }

    protected <TResult> void postExecute(ResultCallback<TResult> callback, TResult result) {
        mHandler.post(() -> callback.callback(result));
    }
}
