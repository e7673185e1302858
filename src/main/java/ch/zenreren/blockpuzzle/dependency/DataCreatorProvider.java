/*
 * Module that serves one BlockpuzzleDataCreator object as both BlockDataCreator and
 * StaticDataCreator by returning its argument unchanged; same-package factories call these
 * protected methods.
 */
package ch.zenreren.blockpuzzle.dependency;

import ch.zenreren.blockbase.data.BlockDataCreator;
import ch.zenreren.blockpuzzle.data.BlockpuzzleDataCreator;
import ch.zenreren.puzzle.data.StaticDataCreator;

public class DataCreatorProvider {
    protected BlockDataCreator provideBlockDataCreator(BlockpuzzleDataCreator blockpuzzleDataCreator) {
        return blockpuzzleDataCreator;
    }

    protected StaticDataCreator provideStaticDataCreator(BlockpuzzleDataCreator blockpuzzleDataCreator) {
        return blockpuzzleDataCreator;
    }
}
