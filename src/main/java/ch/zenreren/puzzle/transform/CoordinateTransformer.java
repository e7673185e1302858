package ch.zenreren.puzzle.transform;

/**
 * Maps table cells to view coordinates and back. Grid sizes are cell sizes; transformX and
 * transformY give the centre of a cell.
 */
public interface CoordinateTransformer {
    float getBorderWidth();
    float getGridX();
    float getGridY();
    int getTableHeight();
    float getTableOffsetX();
    float getTableOffsetY();
    int getTableWidth();
    float getViewHeight();
    float getViewWidth();
    void resizeTable(int tableWidth, int tableHeight);
    void resizeView(float viewWidth, float viewHeight);
    void resizeView(float viewWidth, float viewHeight, float borderWidth);
    void scaleGrid(float gridX, float gridY);
    int transformGridX(float x, float y);
    int transformGridY(float x, float y);
    float transformX(int x, int y);
    float transformY(int x, int y);
}
