/*
 * Keeps the row of piece options offered to the player as LiveData, one slot per spot with null
 * for a used slot, along with the largest piece width and height. loadTable fills the piece
 * catalog and then restores the slots from saved game pieces. removePiece empties a slot, and when
 * every slot is empty a fresh set is drawn at random from the catalog. Filled slots hold clones of
 * catalog pieces.
 */
package ch.zenreren.blockpuzzle.viewmodel;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ch.zenreren.blockbase.data.GamePiece;
import ch.zenreren.blockpuzzle.data.TableRelation;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PieceOptionsModel {
    protected static final String LOG_NAME = "PieceOptionsModel";

    protected final MutableLiveData<Piece[]> mOptions = new MutableLiveData<>();
    protected MutableLiveData<Integer> mMaxPieceWidth = new MutableLiveData<>();
    protected MutableLiveData<Integer> mMaxPieceHeight = new MutableLiveData<>();
    protected List<Piece> mPieces = new ArrayList<>();

    public PieceOptionsModel() {
        mMaxPieceWidth.setValue(0);
        mMaxPieceHeight.setValue(0);
        mOptions.setValue(new Piece[0]);

        Log.d(LOG_NAME, "Creating new view model");
    }

    public LiveData<Piece[]> getOptions() {
        return mOptions;
    }

    public LiveData<Integer> getMaxPieceHeight() {
        return mMaxPieceHeight;
    }

    public LiveData<Integer> getMaxPieceWidth() {
        return mMaxPieceWidth;
    }

    /**
     * Nulls each slot in place and re-sets the same array so observers are notified; unlike
     * removePiece it draws no new pieces.
     */
    protected synchronized void clear() {
        Piece[] options = mOptions.getValue();
        for (int i = 0; i < options.length; i++) {
            options[i] = null;
        }
        mOptions.setValue(options);
    }

    protected synchronized void removePiece(Piece piece) {
        // Matches by reference, so only the exact Piece instance held in a slot is removed.
        for (int i = 0; i < mOptions.getValue().length; i++) {
            if (mOptions.getValue()[i] == piece) {
                mOptions.getValue()[i] = null;
                break;
            }
        }

        // If the slot just cleared was the last filled one, a new set is drawn and published;
        // otherwise the same array is re-set only to notify observers. With three slots, the first
        // two removals re-set and the third draws three new pieces.
        if (!generatePiecesIfEmpty()) {
            mOptions.setValue(mOptions.getValue());
        }
    }

    protected synchronized void loadTable(TableRelation tableRel) {
        // Pieces load first because loadOptions resolves saved piece ids against mPieces.
        loadPieces(tableRel.pieces);
        loadOptions(tableRel.table.places, tableRel.gamePieces);
    }

    protected synchronized void loadPieces(List<ch.zenreren.blockbase.data.Piece> dPieces) {
        ArrayList<Piece> pieces = new ArrayList<>(dPieces.size());
        int maxWidth = 0;
        int maxHeight = 0;
        for (ch.zenreren.blockbase.data.Piece dPiece : dPieces) {
            Piece piece = new Piece(dPiece);
            pieces.add(piece);
            maxWidth = Math.max(maxWidth, piece.getWidth());
            maxHeight = Math.max(maxHeight, piece.getHeight());
        }

        mMaxPieceWidth.setValue(maxWidth);
        mMaxPieceHeight.setValue(maxHeight);
        mPieces = pieces;
    }

    protected void loadOptions(int spots, List<GamePiece> gamePieces) {
        Piece[] options = new Piece[spots];

        if (options.length > 0) {
            for (int i = 0; i < options.length; i++) {
                Integer pieceId = null;
                for (GamePiece gamePiece : gamePieces) {
                    if (gamePiece.index == i) {
                       pieceId = gamePiece.pieceId;
                       break;
                    }
                }

                if (pieceId != null) {
                    for (Piece piece : mPieces) {
                        // There is no break, so when ids repeat in the catalog the last match
                        // fills the slot; an id with no match leaves the slot null.
                        if (pieceId == piece.getPieceId()) {
                            options[i] = piece.clone();
                        }
                    }
                }
            }
        }

        mOptions.setValue(options);
        generatePiecesIfEmpty();
    }

    protected synchronized void generatePieces() {
        Random rand = new Random();
        List<Piece> candidates = new ArrayList<>(mPieces);
        Piece[] options = new Piece[mOptions.getValue().length];
        for (int i = 0; i < options.length; i++) {
            // Each drawn piece is removed from the candidates, which keeps the slots distinct, so
            // the catalog must hold at least as many pieces as there are slots; nextInt rejects a
            // bound of zero.
            options[i] = candidates.remove(rand.nextInt(candidates.size())).clone();
        }

        mOptions.setValue(options);
    }

    /** Generate piece options if currently empty. */
    protected synchronized boolean generatePiecesIfEmpty() {
        boolean empty = true;
        for (int i = 0; i < mOptions.getValue().length; i++) {
            if (mOptions.getValue()[i] != null) {
                empty = false;
            }
        }

        if (empty) {
            generatePieces();
        }
        return empty;
    }
}
