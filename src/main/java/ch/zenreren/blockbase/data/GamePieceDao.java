/*
 * Operations on gamepiece rows: bulk insert, clearing all or one table's rows, pruning rows with
 * missing pieces, and loading.
 */
package ch.zenreren.blockbase.data;

import java.util.Collection;
import java.util.List;

public interface GamePieceDao {
    void insert(GamePiece... gamePieces);

    void insert(Collection<GamePiece> gamePieces);

    void deleteAll();

    void deleteAllFromGame(int tableId);

    void deleteNonexistentPieces();

    List<GamePiece> loadByTableId(int tableId);
}
