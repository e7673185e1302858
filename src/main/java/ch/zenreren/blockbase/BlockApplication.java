package ch.zenreren.blockbase;

import ch.zenreren.blockbase.data.BlockDatabase;
import ch.zenreren.blockbase.dependency.BlockComponent;
import ch.zenreren.blockbase.services.GameService;
import ch.zenreren.puzzle.GameApplication;
import ch.zenreren.puzzle.services.IInitializable;

import java.util.Collection;

import dagger.Lazy;

/**
 * Application base of the block games: also waits for the block database.
 */
public abstract class BlockApplication extends GameApplication {
    protected Lazy<BlockDatabase> mBlockDatabase;
    protected Lazy<GameService> mGameService;

    @Override
    public abstract BlockComponent androidInjector();

    @Override
    protected Collection<IInitializable> getInitializables() {
        Collection<IInitializable> initializables = super.getInitializables();
        initializables.add(mBlockDatabase.get());
        mGameService.get();
        return initializables;
    }
}
