package ch.zenreren.blockbase.data;

import ch.zenreren.puzzle.data.StaticDataCreator;

import java.util.Collection;
import java.util.List;

/**
 * Supplies the static content loaded into BlockDatabase. createTablePiecesData is called on every
 * database open, while createPiecesData and createTableData are called only when their table is
 * empty.
 */
public abstract class BlockDataCreator extends StaticDataCreator {
    /**
     * Model for a piece configuration together with order and drawable
     */
    public static class CustomSettingsPiece {
        /**
         * Starts true, and is the only field that can change after construction.
         */
        private boolean isActivated = true;

        // The id range of this piece (inclusive)
        private final int mIdRangeFrom;
        /**
         * Inclusive at both ends: a range of 5 to 7 covers ids 5, 6 and 7.
         */
        private final int mIdRangeTo;

        // The order of this piece
        private final int mOrder;

        // The drawableId of the drawable associated with this piece
        private final int mDrawable;

        public CustomSettingsPiece(int idRangeFrom, int idRangeTo, int order, int drawable) {
            mIdRangeFrom = idRangeFrom;
            mIdRangeTo = idRangeTo;
            mOrder = order;
            mDrawable = drawable;
        }

        // Getters
        public int getDrawable() {
            return mDrawable;
        }

        public int getIdRangeFrom() {
            return mIdRangeFrom;
        }

        public int getIdRangeTo() {
            return mIdRangeTo;
        }

        public int getOrder() {
            return mOrder;
        }

        public boolean isActivated() {
            return isActivated;
        }

        public void setActivated(boolean activated) {
            isActivated = activated;
        }
    }

    /**
     * Creates the tables, that are usable for this app
     */
    abstract public Collection<Table> createTableData();

    /**
     * creates the pieces that are usable for this app
     */
    abstract public Collection<Piece> createPiecesData();

    /**
     * Creates the table piece entries
     */
    abstract public Collection<TablePiece> createTablePiecesData();

    /**
     * Returns the pieces shown in the custom settings
     */
    abstract public List<CustomSettingsPiece> getCustomSettingsPieces();
}
