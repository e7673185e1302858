/*
 * Adds injection entry points for the application, the game view model and two activities to the
 * shared block component.
 */
package ch.zenreren.blockpuzzle.dependency;

import ch.zenreren.blockbase.dependency.BlockComponent;
import ch.zenreren.blockpuzzle.BlockpuzzleApplication;
import ch.zenreren.blockpuzzle.view.GameActivity;
import ch.zenreren.blockpuzzle.view.MainMenuActivity;
import ch.zenreren.blockpuzzle.viewmodel.GameViewModel;

import dagger.android.AndroidInjector;

public interface BlockpuzzleComponent extends BlockComponent, AndroidInjector<Object> {
    void inject(BlockpuzzleApplication application);
    /**
     * Overrides the generic injector method; arguments statically typed as a listed class select
     * their specific overload instead.
     */
    @Override
    void inject(Object arg);
    void inject(GameViewModel viewModel);
    void inject(MainMenuActivity activity);
    void inject(GameActivity activity);
}
