/*
 * Checks that the hex and spaced coordinate transformers send a grid cell to a point and back to
 * the same cell.
 */
package ch.zenreren.puzzle.transform;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CoordinateTransformerTest {
    /**
     * Turns a cell into its point, shifts it by dx on the x axis, then asks the transformer for
     * the cell again.
     */
    private static void assertMapsBack(CoordinateTransformer transformer, int x, int y, float dx) {
        float px = transformer.transformX(x, y) + dx;
        float py = transformer.transformY(x, y);
        assertEquals(x, transformer.transformGridX(px, py));
        assertEquals(y, transformer.transformGridY(px, py));
    }

    @Test
    public void hexCellsMapToTheirCentresAndBackOnAnEvenWidth() {
        HexCoordinateTransformer hex = new HexCoordinateTransformer(400f, 400f, 4);
        for (int y = 0; y < 4; y++)
            for (int x = 0; x < 4; x++) {
                assertMapsBack(hex, x, y, 0f);
                // a point inside the cell, left of its centre
                assertMapsBack(hex, x, y, -0.4f * hex.getGridX());
            }
    }

    @Test
    public void spacedCellsMapBackWithTheLastRowCentred() {
        SpacedCoordinateTransformer spaced = new SpacedCoordinateTransformer(5, 300f, 200f);
        // Five cells give a table of three columns and two rows, filled row by row as i % 3 and i
        // / 3.
        assertEquals(3, spaced.getTableWidth());
        assertEquals(2, spaced.getTableHeight());
        for (int i = 0; i < 5; i++)
            assertMapsBack(spaced, i % 3, i / 3, 0f);
        // The expected 100 is a third of the 300 width. The short last row is centred and does not
        // start at the left edge.
        assertEquals(100f, spaced.transformX(0, 1), 0.01f);
    }
}
