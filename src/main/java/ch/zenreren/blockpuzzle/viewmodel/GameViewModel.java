/*
 * A board view model that finds completely filled columns and rows in a flat cell array, empties
 * them and scores the result. checkLines scans mBlockStateShadow, which is laid out row by row
 * with index width * y + x, and clearLines zeroes those cells and the matching Block objects.
 * clearCompletedLines runs both checks before any clearing, then clears and scores.
 */
package ch.zenreren.blockpuzzle.viewmodel;

import android.app.Application;

import ch.zenreren.blockbase.viewmodel.Block;
import ch.zenreren.blockpuzzle.BlockpuzzleApplication;
import ch.zenreren.puzzle.game.GeographicalPosition;

import java.util.ArrayList;
import java.util.Collection;

public class GameViewModel extends ch.zenreren.blockbase.viewmodel.GameViewModel {
    public GameViewModel(Application application) {
        super(application);
    }

    @Override
    protected void inject(Application application) {
        ((BlockpuzzleApplication)application).androidInjector().inject(this);
    }

    // Returns the indices of all lines in the given direction whose cells are all filled
    protected synchronized Collection<Integer> checkLines(GeographicalPosition geographicalPosition)
    {
        // For VERTICAL the lines are columns, so there are width of them and each holds height
        // cells; HORIZONTAL swaps the two.
        int lineCount = geographicalPosition == GeographicalPosition.VERTICAL
                ? mWidth.getValue()
                : mHeight.getValue();
        int cellCount = geographicalPosition == GeographicalPosition.VERTICAL
                ? mHeight.getValue()
                : mWidth.getValue();

        ArrayList<Integer> completedLines = new ArrayList<>();
        for (int i = 0; i < lineCount; ++i) {
            boolean complete = true;
            for (int c = 0; c < cellCount; ++c) {
                // A value of 0 or less counts as empty, and the first empty cell ends the scan of
                // that line. Example: with width 8, column 3 and cell 2 read index 8 * 2 + 3 = 19,
                // while row 3 and cell 2 read index 8 * 3 + 2 = 26.
                if (
                        geographicalPosition == GeographicalPosition.VERTICAL
                                ? mBlockStateShadow[getWidth().getValue() * c + i] <= 0
                                : mBlockStateShadow[getWidth().getValue() * i + c] <= 0) {
                    complete = false;
                    break;
                }
            }
            if (complete)
                completedLines.add(i);
        }

        return completedLines;
    }

    @Override
    public boolean isOutside(int x, int y)
    {
        return x < 0 || x >= mWidth.getValue() || y < 0 || y >= mHeight.getValue();
    }

    @Override
    public synchronized int clearCompletedLines()
    {
        // Both directions are found before anything is cleared. A cell shared by a full row and a
        // full column therefore counts toward both. If columns were cleared first, that row would
        // already look incomplete.
        Collection<Integer>
                columns = checkLines(GeographicalPosition.VERTICAL),
                rows = checkLines(GeographicalPosition.HORIZONTAL);
        clearLines(columns, GeographicalPosition.VERTICAL);
        clearLines(rows, GeographicalPosition.HORIZONTAL);
        // Each cleared line counts once. Example: one full row plus two full columns give
        // calculatePoints(3) * 20.
        return calculatePoints(columns.size() + rows.size()) * 20;
    }

    protected synchronized void clearLines(Collection<Integer> lines, GeographicalPosition geographicalPosition)
    {
        // The cell count per line mirrors checkLines: height cells for a column, width cells for a
        // row.
        int count = geographicalPosition == GeographicalPosition.VERTICAL
                ? mHeight.getValue() : mWidth.getValue();
        for (int i : lines)
        {
            for (int j = 0; j < count; ++j)
            {
                Block b;
                if (geographicalPosition == GeographicalPosition.VERTICAL)
                {
                    // Column i, cell j is at x = i and y = j. That is index width * j + i in the
                    // shadow array and [i][j] in mBlockCoordinates, which is indexed [x][y].
                    mBlockStateShadow[getWidth().getValue() * j + i] = 0;
                    b = mBlockCoordinates[i][j];
                }
                else
                {
                    mBlockStateShadow[getWidth().getValue() * i + j] = 0;
                    b = mBlockCoordinates[j][i];
                }
                // The Block object for the same cell is zeroed together with its shadow array
                // entry.
                b.setWeight(0);
            }
        }
    }
}
