/*
 * Operations on piece rows and on the tablepiece rows that attach pieces to tables.
 */
package ch.zenreren.blockpuzzle.data;

import ch.zenreren.blockbase.data.Piece;

import java.util.List;

public interface PieceDao {
    void insert(Piece... pieces);

    void insert(TablePiece... tablePieces);

    void delete(Piece piece);

    void deleteAll();

    void deleteRelations();

    List<Piece> loadAll();

    List<Piece> loadByTableId(int id);
}
