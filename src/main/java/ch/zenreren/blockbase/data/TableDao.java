/*
 * Declares the operations on stored tables and adds one concrete helper that writes the custom
 * table. The helper picks between insert and update depending on whether loadById finds an
 * existing row. TableDao_Impl supplies the abstract methods against gametable.
 */
package ch.zenreren.blockbase.data;

import ch.zenreren.puzzle.data.StaticDataCreator;

import java.util.List;

public abstract class TableDao {
  public abstract void insert(Table... tables);

  public abstract void delete(Table table);

  public abstract void update(Table... tables);

  public void updateCustomTable(int width, int height, int places, boolean showHints) {
    // A fresh Table carrying every field, so the update path overwrites all stored columns of the
    // custom table.
    final Table customTable = new Table();
    customTable.tableId = StaticDataCreator.CUSTOM_TABLE_ID;
    customTable.width = width;
    customTable.height = height;
    customTable.places = places;
    customTable.showHints = showHints;
    // Existence is checked first because insert aborts on an existing id and update changes
    // nothing when the row is missing. The check and the write run as separate calls, each with
    // its own transaction.
    if (loadById(StaticDataCreator.CUSTOM_TABLE_ID) == null) {
      insert(customTable);
    } else {
      update(customTable);
    }
  }

  public abstract void deleteAll();

  public abstract List<Table> loadAll();

  public abstract Table loadById(int tableId);
}
