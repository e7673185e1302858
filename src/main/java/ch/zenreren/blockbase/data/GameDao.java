/*
 * Data-access contract for Game rows, keyed by an int table id.
 */
package ch.zenreren.blockbase.data;

public interface GameDao {

    void deleteFromNonexistentTable();

    void insert(Game... game);

    Game loadById(int tableId);

    void delete(int tableId);
}
