/*
 * Application class that builds its dependency component on first use, names the game and main
 * menu activities for the base application, and initializes PhUtils once base startup has
 * finished.
 */
package ch.zenreren.blockpuzzle;

import ch.zenreren.blockbase.BlockApplication;
import ch.zenreren.blockpuzzle.dependency.BlockpuzzleComponent;
import ch.zenreren.blockpuzzle.dependency.DaggerBlockpuzzleComponent;
import ch.zenreren.blockpuzzle.view.GameActivity;
import ch.zenreren.blockpuzzle.view.MainMenuActivity;
import ch.zenreren.puzzle.dependency.ApplicationProvider;
import ch.zenreren.puzzle.view.BaseActivity;

public class BlockpuzzleApplication extends BlockApplication {
    protected BlockpuzzleComponent mDependencyComponent;

    @Override
    public synchronized BlockpuzzleComponent androidInjector() {
        if (mDependencyComponent == null) {
            mDependencyComponent =
                    DaggerBlockpuzzleComponent.builder()
                            .applicationProvider(new ApplicationProvider(this))
                            .build();
        }
        return mDependencyComponent;
    }

    @Override
    public Class<? extends BaseActivity> getGameActivityType() {
        return GameActivity.class;
    }

    @Override
    public Class<? extends BaseActivity> getMainActivityType() {
        return MainMenuActivity.class;
    }

    @Override
    protected void injectThis() {
        // Fills this application's own fields from the component, building the component first if
        // needed.
        androidInjector().inject(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity is created, so the helper library is
        // configured at process start.
        PhUtils.initialize(this);
    }
}
