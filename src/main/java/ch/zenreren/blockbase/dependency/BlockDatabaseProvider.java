/*
 * Supplies the block database by asking BlockDatabase to create an instance for the given
 * application.
 */
package ch.zenreren.blockbase.dependency;

import ch.zenreren.blockbase.data.BlockDatabase;
import ch.zenreren.puzzle.GameApplication;

public class BlockDatabaseProvider {

    public BlockDatabase provideBlockDatabase(GameApplication application) {
        return BlockDatabase.createInstance(application);
    }
}
