/*
 * Keeps the weighted pool of pieces for a table and the current row of offered pieces, and exposes
 * both the row and the largest piece size as LiveData. loadTable first fills the pool through
 * loadPieces and then restores saved slots through loadOptions, which draws fresh pieces when
 * nothing was restored. removePiece empties the slot of a placed piece and refills every slot once
 * all are empty. The row's length is the table's number of places, and a null entry marks a used
 * slot. All LiveData values are set with setValue, which must be called on the main thread.
 */
package ch.zenreren.blockbase.viewmodel;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ch.zenreren.blockbase.data.GamePiece;
import ch.zenreren.blockbase.data.TableRelation;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PieceOptionsModel {
    protected static final String LOG_NAME = "PieceOptionsModel";
    protected final MutableLiveData<Piece[]> mOptions = new MutableLiveData<>();
    protected MutableLiveData<Integer> mMaxPieceWidth = new MutableLiveData<>();
    protected MutableLiveData<Integer> mMaxPieceHeight = new MutableLiveData<>();
    /**
     * Weighted pool: a piece appears once per unit of probability, and every repeat is the same
     * object.
     */
    protected List<Piece> mPieces = new ArrayList<>();

    public PieceOptionsModel() {
        super();
        mMaxPieceWidth.setValue(0);
        mMaxPieceHeight.setValue(0);
        mOptions.setValue(new Piece[0]);
        Log.d(LOG_NAME, "Creating new view model");
    }

    /**
     * Nulls every slot in place, so the row keeps its length; setting the same array again
     * notifies observers.
     */
    public synchronized void clear() {
        Piece[] pieces = mOptions.getValue();
        for (int i = 0; i < pieces.length; i++) {
            pieces[i] = null;
        }
        mOptions.setValue(pieces);
    }

    /**
     * Fills every slot, preferring distinct pieces. With pool [A, A, B] and three slots, the first
     * pick might be A, after which both A entries are gone and the list is [B]. The second slot
     * takes B, and the third finds the list empty and draws from the full pool, where A has a 2 in
     * 3 chance. If the pool is empty while there is at least one slot, nextInt(0) throws
     * IllegalArgumentException.
     */
    public synchronized void generatePieces() {
        final Random random = new Random();
        // Create a copy. List to take pieces from.
        List<Piece> pieceList = new ArrayList<>(mPieces);
        Piece[] pieces = new Piece[mOptions.getValue().length];
        for (int i = 0; i < pieces.length; i++) {
            Piece piece;
            if (pieceList.isEmpty()) {
                // Randomly selects from all pieces if the list is already empty.
                piece = mPieces.get(random.nextInt(mPieces.size()));
            } else {
                // Randomly selects from piece list without replacement.
                // Means the same piece cannot be selected for different options.
                piece = pieceList.remove(random.nextInt(pieceList.size()));
            }
            // Each slot gets its own object, even for repeated picks of one template, which
            // removePiece's identity check depends on.
            pieces[i] = piece.clone();
            // Remove all remaining copies of the selected piece.
            while (pieceList.remove(piece));
        }
        mOptions.setValue(pieces);
    }

    /**
     * Returns true when every slot is null, and then refills the row. A zero-length row also
     * counts as empty, and regenerating it yields another empty row.
     */
    protected synchronized boolean generatePiecesIfEmpty() {
        boolean allEmpty = true;
        for (int i = 0; i < mOptions.getValue().length; i++) {
            if (mOptions.getValue()[i] != null) {
                allEmpty = false;
            }
        }
        if (allEmpty) generatePieces();
        return allEmpty;
    }

    public LiveData<Integer> getMaxPieceHeight() {
        return mMaxPieceHeight;
    }

    public LiveData<Integer> getMaxPieceWidth() {
        return mMaxPieceWidth;
    }

    public LiveData<Piece[]> getOptions() {
        return mOptions;
    }

    public List<Piece> getPieces() {
        return mPieces;
    }

    /**
     * For each slot index, takes the first saved GamePiece with that index and looks its pieceId
     * up in the pool. An index with no saved entry, or an id not in the pool, leaves the slot
     * null. If every slot ends up null, generatePiecesIfEmpty draws a new row.
     */
    protected void loadOptions(int options, List<GamePiece> gamePieces) {
        Piece[] newOptions = new Piece[options];
        if (gamePieces != null && gamePieces.size() > 0) {
            for (int i=0; i<options; i++) {
                Integer pieceId = null;
                for (GamePiece gamePiece : gamePieces) {
                    if (gamePiece.index == i) {
                        pieceId = gamePiece.pieceId;
                        break;
                    }
                }
                if (pieceId != null) {
                    for (Piece piece : mPieces) {
                        // The Integer is unboxed, so ids are compared by value. Repeats in the
                        // pool all match, and each match overwrites the slot with an equal clone.
                        if (pieceId == piece.getPieceId()) {
                            newOptions[i] = piece.clone();
                        }
                    }
                }
            }
        }
        mOptions.setValue(newOptions);
        generatePiecesIfEmpty();
    }

    /**
     * A piece with probability 0 is kept out of the pool but still counts toward the maximum width
     * and height. A piece with probability 2 is added twice as one shared object.
     */
    protected synchronized void loadPieces(List<TableRelation.TablePieceRelation> tablePieces) {
        final List<Piece> newPieces = new ArrayList<>(tablePieces.size());
        int maxWidth = 0;
        int maxHeight = 0;
        // Load all pieces from table pieces. Respect their probability.
        for (TableRelation.TablePieceRelation tablePieceRelation : tablePieces) {
            Piece piece = new Piece(tablePieceRelation.piece);
            maxWidth = Math.max(maxWidth, piece.getWidth());
            maxHeight = Math.max(maxHeight, piece.getHeight());
            for (int i = 0; i < tablePieceRelation.probability; i++) {
                newPieces.add(piece);
            }
        }
        mMaxPieceWidth.setValue(maxWidth);
        mMaxPieceHeight.setValue(maxHeight);
        mPieces = newPieces;
    }

    /**
     * Load the data for a given table.
     *
     * Replaces any already loaded pieces or options.
     *
     * @param tableRelation the table with its pieces and stored options
     */
    public synchronized void loadTable(final TableRelation tableRelation) {
        // The pool must be loaded first, because loadOptions looks up saved ids in mPieces and may
        // draw from it.
        loadPieces(tableRelation.tablePieces);
        loadOptions(tableRelation.table.places, tableRelation.gamePieces);
    }

    /**
     * Matches the slot by identity, so only the exact object taken from getOptions is cleared. If
     * no refill happens, the same array, changed in place, is set again to notify observers; this
     * happens even when the piece was not found.
     */
    public synchronized void removePiece(Piece piece) {
        for (int i=0; i<mOptions.getValue().length; i++) {
            if (mOptions.getValue()[i] == piece) {
                mOptions.getValue()[i] = null;
                break;
            }
        }
        if (!generatePiecesIfEmpty()) {
            mOptions.setValue(mOptions.getValue());
        }
    }
}
