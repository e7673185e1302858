/*
 * Builds the fixed data for the block puzzle as new lists on every call: five tables, 51 piece
 * shapes, the links saying which pieces each table may use, and the leaderboards and achievements
 * tied to tables. The methods share no state and may be called in any order. They agree only
 * through numeric ids, so tableId values 1 to 5 and pieceId values 1 to 51 must stay in step
 * across all five methods. Because each call allocates fresh objects, a caller can change a
 * returned list or its entries without affecting later calls.
 */
package ch.zenreren.blockpuzzle.services;

import ch.zenreren.blockpuzzle.data.Piece;
import ch.zenreren.blockpuzzle.data.Table;
import ch.zenreren.blockpuzzle.data.TablePiece;
import ch.zenreren.puzzle.data.Achievement;
import ch.zenreren.puzzle.data.Leaderboard;
import ch.zenreren.puzzle.data.StaticDataCreator;
import ch.zenreren.puzzle.data.StatisticType;

import java.util.ArrayList;
import java.util.Collection;

/**
 * getLeaderboards and getAchievments replace StaticDataCreator's versions; every tableId they use
 * other than 0 must exist in createTableData.
 */
public class BlockpuzzleDataCreator extends StaticDataCreator {

	/**
	 * Tables 1 and 2 are 10x10 with hints shown; tables 3 to 5 are 8x8 without hints, and places
	 * steps down 3, 3, 3, 2, 1.
	 */
	public Collection<Table> createTableData() {
		ArrayList<Table> tables = new ArrayList<Table>();
		
		Table t1 = new Table();
		t1.tableId = 1;
		t1.width = 10;
		t1.height = 10;
		t1.places = 3;
		t1.showHints = true;
		tables.add(t1);

		// A fresh Table is needed before each set of assignments; reusing the old one would
		// overwrite table 1's fields and put the same object in the list twice.
		t1 = new Table();
		t1.tableId = 2;
		t1.width = 10;
		t1.height = 10;
		t1.places = 3;
		t1.showHints = true;		
		tables.add(t1);

		
		// From here on the grid shrinks to 8x8 and hints are switched off.
		t1 = new Table();
		t1.tableId = 3;
		t1.width = 8;
		t1.height = 8;
		t1.places = 3;
		t1.showHints = false;		
		tables.add(t1);
		
		t1 = new Table();
		t1.tableId = 4;
		t1.width = 8;
		t1.height = 8;
		t1.places = 2;
		t1.showHints = false;		
		tables.add(t1);
		
		t1 = new Table();
		t1.tableId = 5;
		t1.width = 8;
		t1.height = 8;
		t1.places = 1;
		t1.showHints = false;		
		tables.add(t1);
		
		
		return tables;
	}

	/**
	 * Links each table to a prefix of the piece ids, so each table's set contains every piece of
	 * the tables before it. Table 2 gets 1 to 19, table 3 gets 1 to 23, table 4 gets 1 to 35 and
	 * table 5 gets 1 to 51, giving 14+19+23+35+51 = 142 rows in table order.
	 */
	public Collection<TablePiece> createTablePiecesData() {
		ArrayList<TablePiece> tablePieces = new ArrayList<>();
		
		// table 1 uses pieces 1 to 14
		for(int i = 1;i <= 14; ++i){			
			TablePiece tp = new TablePiece();
			tp.tableId = 1;
			tp.pieceId = i;
			tablePieces.add(tp);
		}
		
		// The loop restarts at 1 because each table needs its own rows; pieces 15 to 19 are the
		// ones table 2 adds over table 1.
		for(int i = 1;i <= 19; ++i){			
			TablePiece tp = new TablePiece();
			tp.tableId = 2;
			tp.pieceId = i;
			tablePieces.add(tp);
		}
		
		
		for(int i = 1;i <= 23; ++i){			
			TablePiece tp = new TablePiece();
			tp.tableId = 3;
			tp.pieceId = i;
			tablePieces.add(tp);
		}

		for(int i = 1;i <= 35; ++i){			
			TablePiece tp = new TablePiece();
			tp.tableId = 4;
			tp.pieceId = i;
			tablePieces.add(tp);
		}
	
		// 51 is the highest pieceId that createPiecesData builds, so table 5 is linked to every
		// shape.
		for(int i = 1;i <= 51; ++i){			
			TablePiece tp = new TablePiece();
			tp.tableId = 5;
			tp.pieceId = i;
			tablePieces.add(tp);
		}
				
		return tablePieces;
	}

	/**
	 * Every field array holds exactly width*height entries of 0 or 1, and ids run from 1 to 51
	 * with no gaps, in id order. For example, piece 11 is 3x3, so its array has 9 entries, 5 of
	 * them ones.
	 */
	public Collection<Piece> createPiecesData() {
		ArrayList<Piece> pieces = new ArrayList<Piece>();
		
		Piece p = new Piece();
		p.pieceId = 1;
		p.width = 1;
		p.height = 1;
		p.field = new byte[]{1};
		pieces.add(p);		
		
		// As with tables, p must point to a new Piece before each shape is filled in, so the list
		// holds 51 separate objects.
		p = new Piece();
		p.pieceId = 2;
		p.width = 2;
		p.height = 1;
		p.field = new byte[]{1,1};
		pieces.add(p);		
		
		// Pieces 2 and 3 have the same field {1,1}; only width and height tell them apart, as 2x1
		// versus 1x2.
		p = new Piece();
		p.pieceId = 3;
		p.width = 1;
		p.height = 2;
		p.field = new byte[]{1,1};
		pieces.add(p);		
		
		// Pieces 4 to 7 are the four 2x2 arrays with exactly three ones, each with its zero in a
		// different position; piece 8 has all four set.
		p = new Piece();
		p.pieceId = 4;
		p.width = 2;
		p.height = 2;
		p.field = new byte[]{1,1,
							 1,0};
		pieces.add(p);		
		
		p = new Piece();
		p.pieceId = 5;
		p.width = 2;
		p.height = 2;
		p.field = new byte[]{1,0,
							 1,1};
		pieces.add(p);		
		
		p = new Piece();
		p.pieceId = 6;
		p.width = 2;
		p.height = 2;
		p.field = new byte[]{1,1,
							 0,1};
		pieces.add(p);		
		
		p = new Piece();
		p.pieceId = 7;
		p.width = 2;
		p.height = 2;
		p.field = new byte[]{0,1,
							 1,1};
		pieces.add(p);		
		
		p = new Piece();
		p.pieceId = 8;
		p.width = 2;
		p.height = 2;
		p.field = new byte[]{1,1,
							 1,1};
		pieces.add(p);		
		
		// Pieces 9 and 10 again share one array, {1,1,1}, read as 1x3 and 3x1.
		p = new Piece();
		p.pieceId = 9;
		p.width = 1;
		p.height = 3;
		p.field = new byte[]{1,
							 1,
							 1};
		pieces.add(p);		
		
		p = new Piece();
		p.pieceId = 10;
		p.width = 3;
		p.height = 1;
		p.field = new byte[]{1,1,1};
		pieces.add(p);		
		
		// Pieces 11 to 14 each have five ones in a 3x3 array, one full row and one full column
		// meeting at a corner. Piece 15 sets all nine.
		p = new Piece();
		p.pieceId = 11;
		p.width = 3;
		p.height = 3;
		p.field = new byte[]{1,1,1,
							 1,0,0,
							 1,0,0};
		pieces.add(p);		
		
		p = new Piece();
		p.pieceId = 12;
		p.width = 3;
		p.height = 3;
		p.field = new byte[]{1,1,1,
							 0,0,1,
							 0,0,1};
		pieces.add(p);		
		
		p = new Piece();
		p.pieceId = 13;
		p.width = 3;
		p.height = 3;
		p.field = new byte[]{0,0,1,
							 0,0,1,
							 1,1,1};
		pieces.add(p);		
		
		p = new Piece();
		p.pieceId = 14;
		p.width = 3;
		p.height = 3;
		p.field = new byte[]{1,0,0,
							 1,0,0,
							 1,1,1};
		pieces.add(p);		
		
		p = new Piece();
		p.pieceId = 15;
		p.width = 3;
		p.height = 3;
		p.field = new byte[]{1,1,1,
							 1,1,1,
							 1,1,1};
		pieces.add(p);	
		
		// Pieces 16 to 31 each hold six entries with exactly four ones. Table 2's range ends at 19
		// and table 3's at 23 inside this group.
		p = new Piece();
		p.pieceId = 16;
		p.width = 3;
		p.height = 2;
		p.field = new byte[]{1,1,
							 0,0,
							 1,1};
		pieces.add(p);	
		
		p = new Piece();
		p.pieceId = 17;
		p.width = 3;
		p.height = 2;
		p.field = new byte[]{0,1,
							 1,1,
							 1,0};
		pieces.add(p);	
		
		p = new Piece();
		p.pieceId = 18;
		p.width = 2;
		p.height = 3;
		p.field = new byte[]{1,0,
							 1,1,
							 0,1};
		pieces.add(p);	
		
		p = new Piece();
		p.pieceId = 19;
		p.width = 2;
		p.height = 3;
		p.field = new byte[]{0,1,
							 1,1,
							 1,0};
		pieces.add(p);	
		
		p = new Piece();
		p.pieceId = 20;
		p.width = 3;
		p.height = 2;
		p.field = new byte[]{0,1,
							 0,1,
							 1,1};
		pieces.add(p);	
		
		p = new Piece();
		p.pieceId = 21;
		p.width = 3;
		p.height = 2;
		p.field = new byte[]{1,1,
							 1,0,
							 1,0};
		pieces.add(p);	
		
		p = new Piece();
		p.pieceId = 22;
		p.width = 2;
		p.height = 3;
		p.field = new byte[]{0,1,
							 1,1,
							 0,1};
		pieces.add(p);	
		
		p = new Piece();
		p.pieceId = 23;
		p.width = 2;
		p.height = 3;
		p.field = new byte[]{1,0,
							 1,1,
							 1,0};
		pieces.add(p);	
		p = new Piece();
		p.pieceId = 24;
		p.width = 2;
		p.height = 3;
		p.field = new byte[]{1,1,
							 1,0,
							 1,0};
		pieces.add(p);					
		
		p = new Piece();
		p.pieceId = 25;
		p.width = 2;
		p.height = 3;
		p.field = new byte[]{1,0,
							 1,0,
							 1,1};
		pieces.add(p);			
		
		p = new Piece();
		p.pieceId = 26;
		p.width = 2;
		p.height = 3;
		p.field = new byte[]{0,1,
							 0,1,
							 1,1};
		pieces.add(p);		
		
		p = new Piece();
		p.pieceId = 27;
		p.width = 2;
		p.height = 3;
		p.field = new byte[]{1,1,
							 0,1,
							 0,1};
		pieces.add(p);		
		
		// Pieces 28 to 31 are 3x2 arrays with one full row of three plus one cell at an end of the
		// other row.
		p = new Piece();
		p.pieceId = 28;
		p.width = 3;
		p.height = 2;
		p.field = new byte[]{1,1,1,
							 0,0,1};
		pieces.add(p);		
		
		p = new Piece();
		p.pieceId = 29;
		p.width = 3;
		p.height = 2;
		p.field = new byte[]{1,1,1,
							 1,0,0};
		pieces.add(p);		
		
		p = new Piece();
		p.pieceId = 30;
		p.width = 3;
		p.height = 2;
		p.field = new byte[]{1,0,0,
							 1,1,1};
		pieces.add(p);		
		
		p = new Piece();
		p.pieceId = 31;
		p.width = 3;
		p.height = 2;
		p.field = new byte[]{0,0,1,
							 1,1,1};
		pieces.add(p);			
		
		// Pieces 32 to 35 have six ones each in a 3x3 array; 35 is the last piece in table 4's
		// range.
		p = new Piece();
		p.pieceId = 32;
		p.width = 3;
		p.height = 3;
		p.field = new byte[]{1,1,1,
							 1,1,0,
							 1,0,0};
		pieces.add(p);		
		
		p = new Piece();
		p.pieceId = 33;
		p.width = 3;
		p.height = 3;
		p.field = new byte[]{1,1,1,
							 0,1,1,
							 0,0,1};
		pieces.add(p);		
		
		p = new Piece();
		p.pieceId = 34;
		p.width = 3;
		p.height = 3;
		p.field = new byte[]{0,0,1,
							 0,1,1,
							 1,1,1};
		pieces.add(p);		
		
		p = new Piece();
		p.pieceId = 35;
		p.width = 3;
		p.height = 3;
		p.field = new byte[]{1,0,0,
							 1,1,0,
							 1,1,1};
		pieces.add(p);		
		
		// Pieces 36 to 51 fall only within table 5's range. Pieces 36 to 39 have six ones in 3x3,
		// and 40 to 47 have five.
		p = new Piece();
		p.pieceId = 36;
		p.width = 3;
		p.height = 3;
		p.field = new byte[]{1,1,0,
				 			 0,1,1,
				 			 1,1,0};
		pieces.add(p);	
		
		p = new Piece();
		p.pieceId = 37;
		p.width = 3;
		p.height = 3;
		p.field = new byte[]{0,1,1,
							 1,1,0,
							 0,1,1};
		pieces.add(p);	
		
		p = new Piece();
		p.pieceId = 38;
		p.width = 3;
		p.height = 3;
		p.field = new byte[]{0,1,0,
							 1,1,1,
							 1,0,1};
		pieces.add(p);	
		
		p = new Piece();
		p.pieceId = 39;
		p.width = 3;
		p.height = 3;
		p.field = new byte[]{1,0,1,
							 1,1,1,
							 0,1,0};
		pieces.add(p);	
		
		p = new Piece();
		p.pieceId = 40;
		p.width = 3;
		p.height = 3;
		p.field = new byte[]{0,1,0,
							 0,1,1,
							 1,1,0};
		pieces.add(p);	
		
		p = new Piece();
		p.pieceId = 41;
		p.width = 3;
		p.height = 3;
		p.field = new byte[]{1,1,0,
				 			 0,1,1,
				 			 0,1,0};
		pieces.add(p);	
		
		p = new Piece();
		p.pieceId = 42;
		p.width = 3;
		p.height = 3;
		p.field = new byte[]{0,1,0,
							 1,1,0,
							 0,1,1};
		pieces.add(p);	
		
		p = new Piece();
		p.pieceId = 43;
		p.width = 3;
		p.height = 3;
		p.field = new byte[]{0,1,1,
							 1,1,0,
							 0,1,0};
		pieces.add(p);	
		
		p = new Piece();
		p.pieceId = 44;
		p.width = 3;
		p.height = 3;
		p.field = new byte[]{0,1,0,
				 			 1,1,1,
				 			 1,0,0};
		pieces.add(p);	
		
		p = new Piece();
		p.pieceId = 45;
		p.width = 3;
		p.height = 3;
		p.field = new byte[]{0,1,0,
							 1,1,1,
							 0,0,1};
		pieces.add(p);	
		
		p = new Piece();
		p.pieceId = 46;
		p.width = 3;
		p.height = 3;
		p.field = new byte[]{1,0,0,
							 1,1,1,
							 0,1,0};
		pieces.add(p);	
		
		p = new Piece();
		p.pieceId = 47;
		p.width = 3;
		p.height = 3;
		p.field = new byte[]{0,0,1,
							 1,1,1,
							 0,1,0};
		pieces.add(p);	
		
		// Pieces 48 to 51 each have five ones and a single zero in a six-entry array.
		p = new Piece();
		p.pieceId = 48;
		p.width = 2;
		p.height = 3;
		p.field = new byte[]{1,1,
							 0,1,
							 1,1};
		pieces.add(p);	
		
		p = new Piece();
		p.pieceId = 49;
		p.width = 2;
		p.height = 3;
		p.field = new byte[]{1,1,
							 1,0,
							 1,1};
		pieces.add(p);	
		
		p = new Piece();
		p.pieceId = 50;
		p.width = 3;
		p.height = 2;
		p.field = new byte[]{1,1,1,
							 1,0,1};
		pieces.add(p);	
		
		p = new Piece();
		p.pieceId = 51;
		p.width = 3;
		p.height = 2;
		p.field = new byte[]{1,0,1,
							 1,1,1};
		pieces.add(p);	
		
		// The list ends at pieceId 51, matching the upper bound of table 5's loop in
		// createTablePiecesData.
		return pieces;		
	}

	/**
	 * Builds one leaderboard per table from 1 to 5, all of type StatisticType.POINTS. Each playId
	 * is paired with the tableId of the same number.
	 */
	@Override
	public Collection<Leaderboard> getLeaderboards() {
		ArrayList<Leaderboard> leaderboards = new ArrayList<Leaderboard>();
		
		Leaderboard l = new Leaderboard();
		l.playId = "YOUR_LEADERBOARD_ID_1"; // 1
		l.tableId = 1;
		l.type = StatisticType.POINTS;
		leaderboards.add(l);
				
		l = new Leaderboard();
		l.playId = "YOUR_LEADERBOARD_ID_2"; // 2
		l.tableId = 2;
		l.type = StatisticType.POINTS;
		leaderboards.add(l);
		
		l = new Leaderboard();
		l.playId = "YOUR_LEADERBOARD_ID_3"; // 3
		l.tableId = 3;
		l.type = StatisticType.POINTS;
		leaderboards.add(l);
		
		l = new Leaderboard();
		l.playId = "YOUR_LEADERBOARD_ID_4"; // 4
		l.tableId = 4;
		l.type = StatisticType.POINTS;
		leaderboards.add(l);

		l = new Leaderboard();
		l.playId = "YOUR_LEADERBOARD_ID_5"; // 5
		l.tableId = 5;
		l.type = StatisticType.POINTS;
		leaderboards.add(l);
		
		return leaderboards;
	}
	
	
	/**
	 * Builds eighteen achievements in three groups. Entries 1 to 5 give one per table with type
	 * GAMES and value 1. Entries 6 to 8 use tableId 0, which matches no table from
	 * createTableData. Entries 9 to 18 are POINTS thresholds, two per table.
	 */
	@Override
	public Collection<Achievement> getAchievments() {
		ArrayList<Achievement> achievements = new ArrayList<Achievement>();
		
		Achievement a = new Achievement();
		a.playId = "YOUR_ACHIEVEMENT_ID_1";
		a.tableId = 1;
		a.value = 1;
		a.isIncremental = false;
		a.type = StatisticType.GAMES;
		achievements.add(a);

		a = new Achievement();
		a.playId = "YOUR_ACHIEVEMENT_ID_2";
		a.tableId = 2;
		a.value = 1;
		a.isIncremental = false;
		a.type = StatisticType.GAMES;
		achievements.add(a);

		
		a = new Achievement();
		a.playId = "YOUR_ACHIEVEMENT_ID_3";
		a.tableId = 3;
		a.value = 1;
		a.isIncremental = false;
		a.type = StatisticType.GAMES;
		achievements.add(a);
			
		a = new Achievement();
		a.playId = "YOUR_ACHIEVEMENT_ID_4";
		a.tableId = 4;
		a.value = 1;
		a.isIncremental = false;
		a.type = StatisticType.GAMES;
		achievements.add(a);
		
		a = new Achievement();
		a.playId = "YOUR_ACHIEVEMENT_ID_5";
		a.tableId = 5;
		a.value = 1;
		a.isIncremental = false;
		a.type = StatisticType.GAMES;
		achievements.add(a);

		// isIncremental is true only for these three tableId 0 entries; every per-table
		// achievement is non-incremental.
		a = new Achievement();
		a.playId = "YOUR_ACHIEVEMENT_ID_6";
		a.tableId = 0;
		a.value = 1;
		a.isIncremental = true;
		a.type = StatisticType.GAMES;
		achievements.add(a);

		a = new Achievement();
		a.playId = "YOUR_ACHIEVEMENT_ID_7";
		a.tableId = 0;
		a.value = 1;
		a.isIncremental = true;
		a.type = StatisticType.GAMES;
		achievements.add(a);

		a = new Achievement();
		a.playId = "YOUR_ACHIEVEMENT_ID_8";
		a.tableId = 0;
		a.value = 1;
		a.isIncremental = true;
		a.type = StatisticType.GAMES;
		achievements.add(a);
		
		// The first POINTS tier falls in table order: 2500, 1500, 1000, 500 and 250 for tables 1
		// to 5.
		a = new Achievement();
		a.playId = "YOUR_ACHIEVEMENT_ID_9";
		a.tableId = 1;
		a.value = 2500;
		a.isIncremental = false;
		a.type = StatisticType.POINTS;
		achievements.add(a);

		a = new Achievement();
		a.playId = "YOUR_ACHIEVEMENT_ID_10";
		a.tableId = 2;
		a.value = 1500;
		a.isIncremental = false;
		a.type = StatisticType.POINTS;
		achievements.add(a);

		a = new Achievement();
		a.playId = "YOUR_ACHIEVEMENT_ID_11";
		a.tableId = 3;
		a.value = 1000;
		a.isIncremental = false;
		a.type = StatisticType.POINTS;
		achievements.add(a);
				
		a = new Achievement();
		a.playId = "YOUR_ACHIEVEMENT_ID_12";
		a.tableId = 4;
		a.value = 500;
		a.isIncremental = false;
		a.type = StatisticType.POINTS;
		achievements.add(a);

		a = new Achievement();
		a.playId = "YOUR_ACHIEVEMENT_ID_13";
		a.tableId = 5;
		a.value = 250;
		a.isIncremental = false;
		a.type = StatisticType.POINTS;
		achievements.add(a);
		
		// The second tier is higher for every table: 5000, 2500, 2000, 1000, 500. Table 2's pair,
		// 1500 then 2500, is the only one where the second value is not double the first.
		a = new Achievement();
		a.playId = "YOUR_ACHIEVEMENT_ID_14";
		a.tableId = 1;
		a.value = 5000;
		a.isIncremental = false;
		a.type = StatisticType.POINTS;
		achievements.add(a);

		a = new Achievement();
		a.playId = "YOUR_ACHIEVEMENT_ID_15";
		a.tableId = 2;
		a.value = 2500;
		a.isIncremental = false;
		a.type = StatisticType.POINTS;
		achievements.add(a);

		a = new Achievement();
		a.playId = "YOUR_ACHIEVEMENT_ID_16";
		a.tableId = 3;
		a.value = 2000;
		a.isIncremental = false;
		a.type = StatisticType.POINTS;
		achievements.add(a);
				
		a = new Achievement();
		a.playId = "YOUR_ACHIEVEMENT_ID_17";
		a.tableId = 4;
		a.value = 1000;
		a.isIncremental = false;
		a.type = StatisticType.POINTS;
		achievements.add(a);

		a = new Achievement();
		a.playId = "YOUR_ACHIEVEMENT_ID_18";
		a.tableId = 5;
		a.value = 500;
		a.isIncremental = false;
		a.type = StatisticType.POINTS;
		achievements.add(a);
		
		return achievements;
	} 
	
	
	/**
	 * Protected, so only subclasses or classes in ch.zenreren.blockpuzzle.services can call this
	 * constructor directly.
	 */
	protected BlockpuzzleDataCreator() {
	}
}
