/*
 * Holds one saved game: its table id, a GameState and a raw byte field.
 */
package ch.zenreren.blockbase.data;

import ch.zenreren.puzzle.viewmodel.GameState;

public class Game {

    public int tableId;
    public GameState state;
    public byte[] field;
}
