/*
 * Holds one piece row: its id, height, width and a field byte array.
 */
package ch.zenreren.blockbase.data;

public class Piece {
    public int pieceId;
    public int height;
    public int width;
    public byte[] field;
}
