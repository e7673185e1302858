/*
 * Holds one gametable row: its id, height, width, places and a hints flag.
 */
package ch.zenreren.blockbase.data;

public class Table {
    public int tableId;
    public int height;
    public int width;
    public int places;
    public boolean showHints;
}
