/*
 * Holds one GameApplication and returns it as Application, Context or GameApplication, so all
 * three lookups yield the very same object given to the constructor.
 */
package ch.zenreren.puzzle.dependency;

import android.app.Application;
import android.content.Context;

import ch.zenreren.puzzle.GameApplication;

public class ApplicationProvider {
    private final GameApplication mApplication;

    public ApplicationProvider(GameApplication application) {
        mApplication = application;
    }

    public Application provideApplication() { return mApplication; }

    public Context provideContext() { return mApplication; }

    public GameApplication provideGameApplication() { return mApplication; }
}
