/*
 * Operations for storing, clearing and reading gametable rows.
 */
package ch.zenreren.blockpuzzle.data;

import ch.zenreren.blockbase.data.Table;

import java.util.List;

public interface TableDao {
    void insert(Table... tables);

    void deleteAll();

    List<Table> loadAll();

    Table loadById(int tableId);
}
