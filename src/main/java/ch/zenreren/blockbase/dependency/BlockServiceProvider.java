/*
 * Exposes the block-specific GameService under the shared puzzle GameService type by returning the
 * same instance unchanged.
 */
package ch.zenreren.blockbase.dependency;

import ch.zenreren.puzzle.services.GameService;

public class BlockServiceProvider {

    protected GameService provideGameService(ch.zenreren.blockbase.services.GameService service) {
        return service;
    }
}
