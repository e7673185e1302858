package ch.zenreren.blockbase.data;

import java.util.List;

public interface PieceDao {
    void insert(Piece... pieces);
    void insert(TablePiece... tablePieces);
    void delete(Piece piece);
    void deleteAll();
    void deleteRelations();
    void deleteRelations(int tableId);
    List<Piece> loadAll();
    Piece loadById(int pieceId);
    List<Piece> loadByTableId(int tableId);
    List<TablePiece> loadTablePieces(int tableId);
}
