/*
 * Supplies the fixed game data for the block puzzle: 51 piece shapes, five tables, the links
 * saying which pieces each table draws from, and 14 groups spanning the piece ids, each with a
 * drawable. Every method builds fresh objects on each call and returns them in a new list; no
 * fields are kept. The other methods refer to pieces only by pieceId and to tables only by
 * tableId, so the numbers 1 to 51 and 1 to 5 are what ties the lists together. The table-piece
 * loops and the groups both rely on related shapes having consecutive ids.
 */
package ch.zenreren.blockpuzzle.data;

import ch.zenreren.blockbase.data.BlockDataCreator;
import ch.zenreren.blockbase.data.Piece;
import ch.zenreren.blockbase.data.Table;
import ch.zenreren.blockbase.data.TablePiece;
import ch.zenreren.blockpuzzle.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Holds no state, so the four overrides of BlockDataCreator can be called in any order and any
 * number of times, each returning the same literal data.
 */
public class BlockpuzzleDataCreator extends BlockDataCreator {

    /**
     * Builds each Piece from a pieceId, a width, a height and a byte grid of width times height
     * cells, where 1 marks a filled cell and 0 an empty one. Pieces are appended in id order, so
     * list position i holds pieceId i + 1. New byte arrays start all zero, so the explicit 0
     * writes only spell out the empty cells. The grid length must match width times height for
     * each piece.
     */
    @Override
    public Collection<Piece> createPiecesData() {
        List<Piece> piecesList = new ArrayList<>();

        // A single cell, the smallest piece; the first custom settings entry spans only this id.
        Piece piece1 = new Piece();
        piece1.pieceId = 1;
        piece1.width = 1;
        piece1.height = 1;
        piece1.field = new byte[1 * 1];
        piece1.field[0] = (1);
        piecesList.add(piece1);

        // Pieces 2 and 3 are the two-cell bar lying flat (width 2, height 1) and standing (width
        // 1, height 2); both grids are all ones, so only width and height tell them apart.
        Piece piece2 = new Piece();
        piece2.pieceId = 2;
        piece2.width = 2;
        piece2.height = 1;
        piece2.field = new byte[2 * 1];
        piece2.field[0] = (1);
        piece2.field[1] = (1);
        piecesList.add(piece2);

        Piece piece3 = new Piece();
        piece3.pieceId = 3;
        piece3.width = 1;
        piece3.height = 2;
        piece3.field = new byte[1 * 2];
        piece3.field[0] = (1);
        piece3.field[1] = (1);
        piecesList.add(piece3);

        // Pieces 4 to 7 are 2 by 2 boxes with exactly one empty cell, so each has three filled
        // cells; the zero sits at index 3, 1, 2 and 0 in turn, which covers all four corners. Read
        // row by row, piece 4 is 11 over 10.
        Piece piece4 = new Piece();
        piece4.pieceId = 4;
        piece4.width = 2;
        piece4.height = 2;
        piece4.field = new byte[2 * 2];
        piece4.field[0] = (1);
        piece4.field[1] = (1);
        piece4.field[2] = (1);
        piece4.field[3] = (0);
        piecesList.add(piece4);

        Piece piece5 = new Piece();
        piece5.pieceId = 5;
        piece5.width = 2;
        piece5.height = 2;
        piece5.field = new byte[2 * 2];
        piece5.field[0] = (1);
        piece5.field[1] = (0);
        piece5.field[2] = (1);
        piece5.field[3] = (1);
        piecesList.add(piece5);

        Piece piece6 = new Piece();
        piece6.pieceId = 6;
        piece6.width = 2;
        piece6.height = 2;
        piece6.field = new byte[2 * 2];
        piece6.field[0] = (1);
        piece6.field[1] = (1);
        piece6.field[2] = (0);
        piece6.field[3] = (1);
        piecesList.add(piece6);

        Piece piece7 = new Piece();
        piece7.pieceId = 7;
        piece7.width = 2;
        piece7.height = 2;
        piece7.field = new byte[2 * 2];
        piece7.field[0] = (0);
        piece7.field[1] = (1);
        piece7.field[2] = (1);
        piece7.field[3] = (1);
        piecesList.add(piece7);

        // The full 2 by 2 block, four cells; it has a custom settings entry of its own, spanning 8
        // to 8.
        Piece piece8 = new Piece();
        piece8.pieceId = 8;
        piece8.width = 2;
        piece8.height = 2;
        piece8.field = new byte[2 * 2];
        piece8.field[0] = (1);
        piece8.field[1] = (1);
        piece8.field[2] = (1);
        piece8.field[3] = (1);
        piecesList.add(piece8);

        // Pieces 9 and 10 are the three-cell bar standing and lying, the same swap of width and
        // height as pieces 3 and 2.
        Piece piece9 = new Piece();
        piece9.pieceId = 9;
        piece9.width = 1;
        piece9.height = 3;
        piece9.field = new byte[1 * 3];
        piece9.field[0] = (1);
        piece9.field[1] = (1);
        piece9.field[2] = (1);
        piecesList.add(piece9);

        Piece piece10 = new Piece();
        piece10.pieceId = 10;
        piece10.width = 3;
        piece10.height = 1;
        piece10.field = new byte[3 * 1];
        piece10.field[0] = (1);
        piece10.field[1] = (1);
        piece10.field[2] = (1);
        piecesList.add(piece10);

        // Pieces 11 to 14 are 3 by 3 grids with five filled cells along two edges. Read row by
        // row, index = row * 3 + column, so piece 11 (ones at 0, 1, 2, 3, 6) fills the top row and
        // left column, piece 12 the top row and right column, piece 13 the right column and bottom
        // row, and piece 14 the left column and bottom row.
        Piece piece11 = new Piece();
        piece11.pieceId = 11;
        piece11.width = 3;
        piece11.height = 3;
        piece11.field = new byte[3 * 3];
        piece11.field[0] = (1);
        piece11.field[1] = (1);
        piece11.field[2] = (1);
        piece11.field[3] = (1);
        piece11.field[4] = (0);
        piece11.field[5] = (0);
        piece11.field[6] = (1);
        piece11.field[7] = (0);
        piece11.field[8] = (0);
        piecesList.add(piece11);

        Piece piece12 = new Piece();
        piece12.pieceId = 12;
        piece12.width = 3;
        piece12.height = 3;
        piece12.field = new byte[3 * 3];
        piece12.field[0] = (1);
        piece12.field[1] = (1);
        piece12.field[2] = (1);
        piece12.field[3] = (0);
        piece12.field[4] = (0);
        piece12.field[5] = (1);
        piece12.field[6] = (0);
        piece12.field[7] = (0);
        piece12.field[8] = (1);
        piecesList.add(piece12);

        Piece piece13 = new Piece();
        piece13.pieceId = 13;
        piece13.width = 3;
        piece13.height = 3;
        piece13.field = new byte[3 * 3];
        piece13.field[0] = (0);
        piece13.field[1] = (0);
        piece13.field[2] = (1);
        piece13.field[3] = (0);
        piece13.field[4] = (0);
        piece13.field[5] = (1);
        piece13.field[6] = (1);
        piece13.field[7] = (1);
        piece13.field[8] = (1);
        piecesList.add(piece13);

        Piece piece14 = new Piece();
        piece14.pieceId = 14;
        piece14.width = 3;
        piece14.height = 3;
        piece14.field = new byte[3 * 3];
        piece14.field[0] = (1);
        piece14.field[1] = (0);
        piece14.field[2] = (0);
        piece14.field[3] = (1);
        piece14.field[4] = (0);
        piece14.field[5] = (0);
        piece14.field[6] = (1);
        piece14.field[7] = (1);
        piece14.field[8] = (1);
        piecesList.add(piece14);

        // The fully filled 3 by 3 block, nine cells, the largest piece; its custom settings entry
        // spans only 15 to 15.
        Piece piece15 = new Piece();
        piece15.pieceId = 15;
        piece15.width = 3;
        piece15.height = 3;
        piece15.field = new byte[3 * 3];
        piece15.field[0] = (1);
        piece15.field[1] = (1);
        piece15.field[2] = (1);
        piece15.field[3] = (1);
        piece15.field[4] = (1);
        piece15.field[5] = (1);
        piece15.field[6] = (1);
        piece15.field[7] = (1);
        piece15.field[8] = (1);
        piecesList.add(piece15);

        // Pieces 16 to 19 each have four cells in two offset pairs: 16 and 17 are 3 wide and 2
        // high (110 over 011, and 011 over 110), while 18 and 19 are the same shapes turned to 2
        // wide and 3 high.
        Piece piece16 = new Piece();
        piece16.pieceId = 16;
        piece16.width = 3;
        piece16.height = 2;
        piece16.field = new byte[3 * 2];
        piece16.field[0] = (1);
        piece16.field[1] = (1);
        piece16.field[2] = (0);
        piece16.field[3] = (0);
        piece16.field[4] = (1);
        piece16.field[5] = (1);
        piecesList.add(piece16);

        Piece piece17 = new Piece();
        piece17.pieceId = 17;
        piece17.width = 3;
        piece17.height = 2;
        piece17.field = new byte[3 * 2];
        piece17.field[0] = (0);
        piece17.field[1] = (1);
        piece17.field[2] = (1);
        piece17.field[3] = (1);
        piece17.field[4] = (1);
        piece17.field[5] = (0);
        piecesList.add(piece17);

        Piece piece18 = new Piece();
        piece18.pieceId = 18;
        piece18.width = 2;
        piece18.height = 3;
        piece18.field = new byte[2 * 3];
        piece18.field[0] = (1);
        piece18.field[1] = (0);
        piece18.field[2] = (1);
        piece18.field[3] = (1);
        piece18.field[4] = (0);
        piece18.field[5] = (1);
        piecesList.add(piece18);

        Piece piece19 = new Piece();
        piece19.pieceId = 19;
        piece19.width = 2;
        piece19.height = 3;
        piece19.field = new byte[2 * 3];
        piece19.field[0] = (0);
        piece19.field[1] = (1);
        piece19.field[2] = (1);
        piece19.field[3] = (1);
        piece19.field[4] = (1);
        piece19.field[5] = (0);
        piecesList.add(piece19);

        // Pieces 20 to 23 have four cells, a full line of three with one cell beside its middle:
        // 20 is 010 over 111, 21 is 111 over 010, and 22 and 23 are the 2-wide, 3-high forms with
        // the extra cell on the left and on the right.
        Piece piece20 = new Piece();
        piece20.pieceId = 20;
        piece20.width = 3;
        piece20.height = 2;
        piece20.field = new byte[3 * 2];
        piece20.field[0] = (0);
        piece20.field[1] = (1);
        piece20.field[2] = (0);
        piece20.field[3] = (1);
        piece20.field[4] = (1);
        piece20.field[5] = (1);
        piecesList.add(piece20);

        Piece piece21 = new Piece();
        piece21.pieceId = 21;
        piece21.width = 3;
        piece21.height = 2;
        piece21.field = new byte[3 * 2];
        piece21.field[0] = (1);
        piece21.field[1] = (1);
        piece21.field[2] = (1);
        piece21.field[3] = (0);
        piece21.field[4] = (1);
        piece21.field[5] = (0);
        piecesList.add(piece21);

        Piece piece22 = new Piece();
        piece22.pieceId = 22;
        piece22.width = 2;
        piece22.height = 3;
        piece22.field = new byte[2 * 3];
        piece22.field[0] = (0);
        piece22.field[1] = (1);
        piece22.field[2] = (1);
        piece22.field[3] = (1);
        piece22.field[4] = (0);
        piece22.field[5] = (1);
        piecesList.add(piece22);

        Piece piece23 = new Piece();
        piece23.pieceId = 23;
        piece23.width = 2;
        piece23.height = 3;
        piece23.field = new byte[2 * 3];
        piece23.field[0] = (1);
        piece23.field[1] = (0);
        piece23.field[2] = (1);
        piece23.field[3] = (1);
        piece23.field[4] = (1);
        piece23.field[5] = (0);
        piecesList.add(piece23);

        // Pieces 24 to 31 are eight four-cell shapes, each a line of three with one cell added
        // beside one end. 24 to 27 are 2 wide and 3 high, 28 to 31 are 3 wide and 2 high, and the
        // eight differ in which end and which side carry the extra cell.
        Piece piece24 = new Piece();
        piece24.pieceId = 24;
        piece24.width = 2;
        piece24.height = 3;
        piece24.field = new byte[2 * 3];
        piece24.field[0] = (1);
        piece24.field[1] = (1);
        piece24.field[2] = (1);
        piece24.field[3] = (0);
        piece24.field[4] = (1);
        piece24.field[5] = (0);
        piecesList.add(piece24);

        Piece piece25 = new Piece();
        piece25.pieceId = 25;
        piece25.width = 2;
        piece25.height = 3;
        piece25.field = new byte[2 * 3];
        piece25.field[0] = (1);
        piece25.field[1] = (0);
        piece25.field[2] = (1);
        piece25.field[3] = (0);
        piece25.field[4] = (1);
        piece25.field[5] = (1);
        piecesList.add(piece25);

        Piece piece26 = new Piece();
        piece26.pieceId = 26;
        piece26.width = 2;
        piece26.height = 3;
        piece26.field = new byte[2 * 3];
        piece26.field[0] = (0);
        piece26.field[1] = (1);
        piece26.field[2] = (0);
        piece26.field[3] = (1);
        piece26.field[4] = (1);
        piece26.field[5] = (1);
        piecesList.add(piece26);

        Piece piece27 = new Piece();
        piece27.pieceId = 27;
        piece27.width = 2;
        piece27.height = 3;
        piece27.field = new byte[2 * 3];
        piece27.field[0] = (1);
        piece27.field[1] = (1);
        piece27.field[2] = (0);
        piece27.field[3] = (1);
        piece27.field[4] = (0);
        piece27.field[5] = (1);
        piecesList.add(piece27);

        Piece piece28 = new Piece();
        piece28.pieceId = 28;
        piece28.width = 3;
        piece28.height = 2;
        piece28.field = new byte[3 * 2];
        piece28.field[0] = (1);
        piece28.field[1] = (1);
        piece28.field[2] = (1);
        piece28.field[3] = (0);
        piece28.field[4] = (0);
        piece28.field[5] = (1);
        piecesList.add(piece28);

        Piece piece29 = new Piece();
        piece29.pieceId = 29;
        piece29.width = 3;
        piece29.height = 2;
        piece29.field = new byte[3 * 2];
        piece29.field[0] = (1);
        piece29.field[1] = (1);
        piece29.field[2] = (1);
        piece29.field[3] = (1);
        piece29.field[4] = (0);
        piece29.field[5] = (0);
        piecesList.add(piece29);

        Piece piece30 = new Piece();
        piece30.pieceId = 30;
        piece30.width = 3;
        piece30.height = 2;
        piece30.field = new byte[3 * 2];
        piece30.field[0] = (1);
        piece30.field[1] = (0);
        piece30.field[2] = (0);
        piece30.field[3] = (1);
        piece30.field[4] = (1);
        piece30.field[5] = (1);
        piecesList.add(piece30);

        Piece piece31 = new Piece();
        piece31.pieceId = 31;
        piece31.width = 3;
        piece31.height = 2;
        piece31.field = new byte[3 * 2];
        piece31.field[0] = (0);
        piece31.field[1] = (0);
        piece31.field[2] = (1);
        piece31.field[3] = (1);
        piece31.field[4] = (1);
        piece31.field[5] = (1);
        piecesList.add(piece31);

        // Pieces 32 to 35 are 3 by 3 staircases of six cells, three then two then one per row. The
        // full corner is at the top left, top right, bottom right and bottom left in turn.
        Piece piece32 = new Piece();
        piece32.pieceId = 32;
        piece32.width = 3;
        piece32.height = 3;
        piece32.field = new byte[3 * 3];
        piece32.field[0] = (1);
        piece32.field[1] = (1);
        piece32.field[2] = (1);
        piece32.field[3] = (1);
        piece32.field[4] = (1);
        piece32.field[5] = (0);
        piece32.field[6] = (1);
        piece32.field[7] = (0);
        piece32.field[8] = (0);
        piecesList.add(piece32);

        Piece piece33 = new Piece();
        piece33.pieceId = 33;
        piece33.width = 3;
        piece33.height = 3;
        piece33.field = new byte[3 * 3];
        piece33.field[0] = (1);
        piece33.field[1] = (1);
        piece33.field[2] = (1);
        piece33.field[3] = (0);
        piece33.field[4] = (1);
        piece33.field[5] = (1);
        piece33.field[6] = (0);
        piece33.field[7] = (0);
        piece33.field[8] = (1);
        piecesList.add(piece33);

        Piece piece34 = new Piece();
        piece34.pieceId = 34;
        piece34.width = 3;
        piece34.height = 3;
        piece34.field = new byte[3 * 3];
        piece34.field[0] = (0);
        piece34.field[1] = (0);
        piece34.field[2] = (1);
        piece34.field[3] = (0);
        piece34.field[4] = (1);
        piece34.field[5] = (1);
        piece34.field[6] = (1);
        piece34.field[7] = (1);
        piece34.field[8] = (1);
        piecesList.add(piece34);

        Piece piece35 = new Piece();
        piece35.pieceId = 35;
        piece35.width = 3;
        piece35.height = 3;
        piece35.field = new byte[3 * 3];
        piece35.field[0] = (1);
        piece35.field[1] = (0);
        piece35.field[2] = (0);
        piece35.field[3] = (1);
        piece35.field[4] = (1);
        piece35.field[5] = (0);
        piece35.field[6] = (1);
        piece35.field[7] = (1);
        piece35.field[8] = (1);
        piecesList.add(piece35);

        // Pieces 36 to 39 have six cells in 3 by 3: a full middle row or column, the two corner
        // cells on one side of it and the center cell on the other side. For example, 36 is 110
        // over 011 over 110, and 38 is 010 over 111 over 101.
        Piece piece36 = new Piece();
        piece36.pieceId = 36;
        piece36.width = 3;
        piece36.height = 3;
        piece36.field = new byte[3 * 3];
        piece36.field[0] = (1);
        piece36.field[1] = (1);
        piece36.field[2] = (0);
        piece36.field[3] = (0);
        piece36.field[4] = (1);
        piece36.field[5] = (1);
        piece36.field[6] = (1);
        piece36.field[7] = (1);
        piece36.field[8] = (0);
        piecesList.add(piece36);

        Piece piece37 = new Piece();
        piece37.pieceId = 37;
        piece37.width = 3;
        piece37.height = 3;
        piece37.field = new byte[3 * 3];
        piece37.field[0] = (0);
        piece37.field[1] = (1);
        piece37.field[2] = (1);
        piece37.field[3] = (1);
        piece37.field[4] = (1);
        piece37.field[5] = (0);
        piece37.field[6] = (0);
        piece37.field[7] = (1);
        piece37.field[8] = (1);
        piecesList.add(piece37);

        Piece piece38 = new Piece();
        piece38.pieceId = 38;
        piece38.width = 3;
        piece38.height = 3;
        piece38.field = new byte[3 * 3];
        piece38.field[0] = (0);
        piece38.field[1] = (1);
        piece38.field[2] = (0);
        piece38.field[3] = (1);
        piece38.field[4] = (1);
        piece38.field[5] = (1);
        piece38.field[6] = (1);
        piece38.field[7] = (0);
        piece38.field[8] = (1);
        piecesList.add(piece38);

        Piece piece39 = new Piece();
        piece39.pieceId = 39;
        piece39.width = 3;
        piece39.height = 3;
        piece39.field = new byte[3 * 3];
        piece39.field[0] = (1);
        piece39.field[1] = (0);
        piece39.field[2] = (1);
        piece39.field[3] = (1);
        piece39.field[4] = (1);
        piece39.field[5] = (1);
        piece39.field[6] = (0);
        piece39.field[7] = (1);
        piece39.field[8] = (0);
        piecesList.add(piece39);

        // Pieces 40 to 47 are eight five-cell shapes in 3 by 3. Each has a full middle row or
        // column, one cell beside its center on one side and one cell beside an end on the other
        // side. For example, 40 is 010 over 011 over 110, and 44 is 010 over 111 over 100.
        Piece piece40 = new Piece();
        piece40.pieceId = 40;
        piece40.width = 3;
        piece40.height = 3;
        piece40.field = new byte[3 * 3];
        piece40.field[0] = (0);
        piece40.field[1] = (1);
        piece40.field[2] = (0);
        piece40.field[3] = (0);
        piece40.field[4] = (1);
        piece40.field[5] = (1);
        piece40.field[6] = (1);
        piece40.field[7] = (1);
        piece40.field[8] = (0);
        piecesList.add(piece40);

        Piece piece41 = new Piece();
        piece41.pieceId = 41;
        piece41.width = 3;
        piece41.height = 3;
        piece41.field = new byte[3 * 3];
        piece41.field[0] = (1);
        piece41.field[1] = (1);
        piece41.field[2] = (0);
        piece41.field[3] = (0);
        piece41.field[4] = (1);
        piece41.field[5] = (1);
        piece41.field[6] = (0);
        piece41.field[7] = (1);
        piece41.field[8] = (0);
        piecesList.add(piece41);

        Piece piece42 = new Piece();
        piece42.pieceId = 42;
        piece42.width = 3;
        piece42.height = 3;
        piece42.field = new byte[3 * 3];
        piece42.field[0] = (0);
        piece42.field[1] = (1);
        piece42.field[2] = (0);
        piece42.field[3] = (1);
        piece42.field[4] = (1);
        piece42.field[5] = (0);
        piece42.field[6] = (0);
        piece42.field[7] = (1);
        piece42.field[8] = (1);
        piecesList.add(piece42);

        Piece piece43 = new Piece();
        piece43.pieceId = 43;
        piece43.width = 3;
        piece43.height = 3;
        piece43.field = new byte[3 * 3];
        piece43.field[0] = (0);
        piece43.field[1] = (1);
        piece43.field[2] = (1);
        piece43.field[3] = (1);
        piece43.field[4] = (1);
        piece43.field[5] = (0);
        piece43.field[6] = (0);
        piece43.field[7] = (1);
        piece43.field[8] = (0);
        piecesList.add(piece43);

        Piece piece44 = new Piece();
        piece44.pieceId = 44;
        piece44.width = 3;
        piece44.height = 3;
        piece44.field = new byte[3 * 3];
        piece44.field[0] = (0);
        piece44.field[1] = (1);
        piece44.field[2] = (0);
        piece44.field[3] = (1);
        piece44.field[4] = (1);
        piece44.field[5] = (1);
        piece44.field[6] = (1);
        piece44.field[7] = (0);
        piece44.field[8] = (0);
        piecesList.add(piece44);

        Piece piece45 = new Piece();
        piece45.pieceId = 45;
        piece45.width = 3;
        piece45.height = 3;
        piece45.field = new byte[3 * 3];
        piece45.field[0] = (0);
        piece45.field[1] = (1);
        piece45.field[2] = (0);
        piece45.field[3] = (1);
        piece45.field[4] = (1);
        piece45.field[5] = (1);
        piece45.field[6] = (0);
        piece45.field[7] = (0);
        piece45.field[8] = (1);
        piecesList.add(piece45);

        Piece piece46 = new Piece();
        piece46.pieceId = 46;
        piece46.width = 3;
        piece46.height = 3;
        piece46.field = new byte[3 * 3];
        piece46.field[0] = (1);
        piece46.field[1] = (0);
        piece46.field[2] = (0);
        piece46.field[3] = (1);
        piece46.field[4] = (1);
        piece46.field[5] = (1);
        piece46.field[6] = (0);
        piece46.field[7] = (1);
        piece46.field[8] = (0);
        piecesList.add(piece46);

        Piece piece47 = new Piece();
        piece47.pieceId = 47;
        piece47.width = 3;
        piece47.height = 3;
        piece47.field = new byte[3 * 3];
        piece47.field[0] = (0);
        piece47.field[1] = (0);
        piece47.field[2] = (1);
        piece47.field[3] = (1);
        piece47.field[4] = (1);
        piece47.field[5] = (1);
        piece47.field[6] = (0);
        piece47.field[7] = (1);
        piece47.field[8] = (0);
        piecesList.add(piece47);

        // Pieces 48 to 51 are five-cell cups, a full line of three with both ends bent the same
        // way. They open to the left (48, 11 over 01 over 11), to the right (49), downward (50,
        // 111 over 101) and upward (51).
        Piece piece48 = new Piece();
        piece48.pieceId = 48;
        piece48.width = 2;
        piece48.height = 3;
        piece48.field = new byte[2 * 3];
        piece48.field[0] = (1);
        piece48.field[1] = (1);
        piece48.field[2] = (0);
        piece48.field[3] = (1);
        piece48.field[4] = (1);
        piece48.field[5] = (1);
        piecesList.add(piece48);

        Piece piece49 = new Piece();
        piece49.pieceId = 49;
        piece49.width = 2;
        piece49.height = 3;
        piece49.field = new byte[2 * 3];
        piece49.field[0] = (1);
        piece49.field[1] = (1);
        piece49.field[2] = (1);
        piece49.field[3] = (0);
        piece49.field[4] = (1);
        piece49.field[5] = (1);
        piecesList.add(piece49);

        Piece piece50 = new Piece();
        piece50.pieceId = 50;
        piece50.width = 3;
        piece50.height = 2;
        piece50.field = new byte[3 * 2];
        piece50.field[0] = (1);
        piece50.field[1] = (1);
        piece50.field[2] = (1);
        piece50.field[3] = (1);
        piece50.field[4] = (0);
        piece50.field[5] = (1);
        piecesList.add(piece50);

        Piece piece51 = new Piece();
        piece51.pieceId = 51;
        piece51.width = 3;
        piece51.height = 2;
        piece51.field = new byte[3 * 2];
        piece51.field[0] = (1);
        piece51.field[1] = (0);
        piece51.field[2] = (1);
        piece51.field[3] = (1);
        piece51.field[4] = (1);
        piece51.field[5] = (1);
        piecesList.add(piece51);

        // The list ends with 51 entries. The table loops below link ids up to 51 by number, so
        // removing or renumbering a piece here changes what those tables contain.
        return piecesList;
    }

    /**
     * Builds five Table records from a tableId, a width, a height, places and showHints. Tables 1
     * and 2 share the same 10 by 10 settings with hints on and differ only in the pieces linked to
     * them.
     */
    @Override
    public Collection<Table> createTableData() {
        List<Table> tables = new ArrayList<>();

        Table table1 = new Table();
        table1.tableId = 1;
        table1.width = 10;
        table1.height = 10;
        table1.places = 3;
        table1.showHints = true;
        tables.add(table1);

        Table table2 = new Table();
        table2.tableId = 2;
        table2.width = 10;
        table2.height = 10;
        table2.places = 3;
        table2.showHints = true;
        tables.add(table2);

        // Table 3 keeps 3 places like tables 1 and 2, but shrinks to 8 by 8 and turns hints off.
        Table table3 = new Table();
        table3.tableId = 3;
        table3.width = 8;
        table3.height = 8;
        table3.places = 3;
        table3.showHints = false;
        tables.add(table3);

        // Tables 4 and 5 keep the 8 by 8 size with hints off and lower places to 2 and then 1.
        Table table4 = new Table();
        table4.tableId = 4;
        table4.width = 8;
        table4.height = 8;
        table4.places = 2;
        table4.showHints = false;
        tables.add(table4);

        Table table5 = new Table();
        table5.tableId = 5;
        table5.width = 8;
        table5.height = 8;
        table5.places = 1;
        table5.showHints = false;
        tables.add(table5);

        // Tables are returned in id order, 1 to 5, matching the tableId values used by the
        // table-piece links.
        return tables;
    }

    /**
     * Links tables to pieces: each loop adds one TablePiece per piece id from 1 up to a bound, all
     * with probability 1, so every piece linked to a table has the same value. The bounds 14, 19,
     * 23, 35 and 51 grow with the table id, so each table gets every piece of the one before plus
     * more, for 14 + 19 + 23 + 35 + 51 = 142 entries. Each bound is the last id of a custom
     * settings span, so no table takes only part of a span.
     */
    @Override
    public Collection<TablePiece> createTablePiecesData() {
        List<TablePiece> tablePieces = new ArrayList<>();

        // table 1
        for (int i = 1; i <= 14; i++) {
            // Table 1 gets pieces 1 to 14, up to the five-cell 3 by 3 corners, without the full 3
            // by 3 block.
            TablePiece tablePiece = new TablePiece();
            tablePiece.tableId = 1;
            tablePiece.pieceId = i;
            tablePiece.probability = 1;

            tablePieces.add(tablePiece);
        }

        // table 2
        for (int i = 1; i <= 19; i++) {
            // Table 2 adds 15 to 19: the full 3 by 3 block and the four offset-pair shapes.
            TablePiece tablePiece = new TablePiece();
            tablePiece.tableId = 2;
            tablePiece.pieceId = i;
            tablePiece.probability = 1;

            tablePieces.add(tablePiece);
        }

        // table 3
        for (int i = 1; i <= 23; i++) {
            // Table 3 adds 20 to 23, the four shapes with one cell beside the middle of a line.
            TablePiece tablePiece = new TablePiece();
            tablePiece.tableId = 3;
            tablePiece.pieceId = i;
            tablePiece.probability = 1;

            tablePieces.add(tablePiece);
        }

        // table 4
        for (int i = 1; i <= 35; i++) {
            // Table 4 adds 24 to 35: the eight line-plus-end shapes and the four staircases.
            TablePiece tablePiece = new TablePiece();
            tablePiece.tableId = 4;
            tablePiece.pieceId = i;
            tablePiece.probability = 1;

            tablePieces.add(tablePiece);
        }

        // table 5
        for (int i = 1; i <= 51; i++) {
            // Table 5 takes all 51 pieces, adding every shape from 36 on.
            TablePiece tablePiece = new TablePiece();
            tablePiece.tableId = 5;
            tablePiece.pieceId = i;
            tablePiece.probability = 1;

            tablePieces.add(tablePiece);
        }

        // Entries are ordered by table id, then by piece id.
        return tablePieces;
    }

    /**
     * Returns 14 CustomSettingsPiece entries, each built from two numbers that span piece ids, a
     * running number and a drawable resource. The spans of consecutive entries follow on without
     * gap or overlap from 1 to 51. Each span matches a run of related shapes above; for example,
     * 24 to 31 holds the eight line-plus-end shapes, and 40 to 47 holds the eight five-cell shapes
     * built around a center.
     */
    @Override
    public List<CustomSettingsPiece> getCustomSettingsPieces() {
        // 10 is only a starting capacity; the list grows to hold the 14 entries added below.
        List<CustomSettingsPiece> customSettingsPieces = new ArrayList<>(10);

        // Spans of one id, 1 to 1, 8 to 8 and 15 to 15, cover the pieces that have no other form
        // in the piece list.
        customSettingsPieces.add(new CustomSettingsPiece(1, 1, 0, R.drawable.custom_settings_piece_1));
        customSettingsPieces.add(new CustomSettingsPiece(2, 3, 1, R.drawable.custom_settings_piece_2));
        customSettingsPieces.add(new CustomSettingsPiece(4, 7, 2, R.drawable.custom_settings_piece_3));
        customSettingsPieces.add(new CustomSettingsPiece(8, 8, 3, R.drawable.custom_settings_piece_4));
        customSettingsPieces.add(new CustomSettingsPiece(9, 10, 4, R.drawable.custom_settings_piece_5));
        customSettingsPieces.add(new CustomSettingsPiece(11, 14, 5, R.drawable.custom_settings_piece_6));
        customSettingsPieces.add(new CustomSettingsPiece(15, 15, 6, R.drawable.custom_settings_piece_7));
        customSettingsPieces.add(new CustomSettingsPiece(16, 19, 7, R.drawable.custom_settings_piece_8));
        customSettingsPieces.add(new CustomSettingsPiece(20, 23, 8, R.drawable.custom_settings_piece_9));
        // Span sizes vary from one to eight ids; 24 to 31 holds eight ids, and the next span, 32
        // to 35, holds four.
        customSettingsPieces.add(new CustomSettingsPiece(24, 31, 9, R.drawable.custom_settings_piece_10));
        customSettingsPieces.add(new CustomSettingsPiece(32, 35, 10, R.drawable.custom_settings_piece_11));
        customSettingsPieces.add(new CustomSettingsPiece(36, 39, 11, R.drawable.custom_settings_piece_12));
        customSettingsPieces.add(new CustomSettingsPiece(40, 47, 12, R.drawable.custom_settings_piece_13));
        customSettingsPieces.add(new CustomSettingsPiece(48, 51, 13, R.drawable.custom_settings_piece_14));

        // In every entry the third argument equals its list position, 0 to 13, and the drawable
        // number is one higher, 1 to 14.
        return customSettingsPieces;
    }
}
