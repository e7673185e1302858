package ch.zenreren.puzzle.game;

/**
 * Direction of a line on a table: rows are horizontal, columns vertical.
 */
public enum GeographicalPosition {
    VERTICAL, HORIZONTAL
}
