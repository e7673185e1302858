/*
 * Declares the injection entry points for the block game, on top of the shared application
 * component: field injection into the game screen, its view model and the main menu, plus direct
 * access to the block data creator.
 */
package ch.zenreren.blockbase.dependency;

import ch.zenreren.blockbase.data.BlockDataCreator;
import ch.zenreren.blockbase.view.GameActivity;
import ch.zenreren.blockbase.viewmodel.GameViewModel;
import ch.zenreren.puzzle.dependency.ApplicationComponent;
import ch.zenreren.puzzle.view.MainMenuActivity;

import dagger.android.AndroidInjector;

public interface BlockComponent extends ApplicationComponent, AndroidInjector<Object> {
    void inject(GameActivity gameActivity);
    void inject(GameViewModel viewModel);
    void inject(MainMenuActivity mainMenuActivity);

    BlockDataCreator getBlockDataCreator();

    @Override
    void inject(Object object);
}
