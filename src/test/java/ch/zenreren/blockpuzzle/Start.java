/*
 * Drives the app end to end under Robolectric and prints what a player would see instead of
 * asserting anything. The started application comes first. The main menu's table tiles are listed,
 * and a tap on one tile yields the intent that builds the game activity. That activity's view
 * model supplies the board size, scores and offered pieces printed last. The game has to be idled
 * before its view model is read.
 */
package ch.zenreren.blockpuzzle;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import ch.zenreren.blockbase.GameActivityTest;
import ch.zenreren.blockbase.viewmodel.Piece;
import ch.zenreren.blockpuzzle.view.GameActivity;
import ch.zenreren.blockpuzzle.view.MainMenuActivity;
import ch.zenreren.blockpuzzle.viewmodel.GameViewModel;
import ch.zenreren.puzzle.view.MainMenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric as a launcher would, prints the main menu, taps the medium table
 * and prints the game screen: mvn -B -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        // Reuses the application start-up of the application tests instead of building its own.
        BlockpuzzleApplication application = BlockpuzzleApplicationTest.startedApplication();
        System.out.println(application.getString(R.string.app_name) + " started, ready: " + application.getIsInitialized().getValue());

        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        ViewGroup tiles = menu.findViewById(R.id.main_menu_table_list);
        System.out.println("Main menu:");
        for (int i = 0; i < tiles.getChildCount(); i++) {
            MainMenuItem tile = (MainMenuItem) tiles.getChildAt(i);
            System.out.println("  [table " + tile.getTableId() + "] " + tile.getText() + ": " + tile.getDescription());
        }

        // Child index 2 holds table 3, because the menu lists its tables in the order 1, 2, 3, 4,
        // 5, 0.
        tiles.getChildAt(2).performClick();
        // The click only records the intent, so the game activity has to be built from that intent
        // by hand for the table id to reach it.
        Intent intent = shadowOf(menu).getNextStartedActivity();
        GameActivity game = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
        GameViewModel viewModel = game.getViewModel();
        // Idles the game before any live data is read, so the values printed below are the ones it
        // has set up.
        GameActivityTest.idle(game);
        System.out.println("Tapped table " + viewModel.getTableId().getValue() + ": " + game.getTitle() + ", "
                + viewModel.getWidth().getValue() + " x " + viewModel.getHeight().getValue() + " board, score "
                + viewModel.getStatistic().getPoints().getValue() + ", high score " + viewModel.getStatistic().getHighScore().getValue());
        for (Piece piece : viewModel.getPieceOptionsModel().getOptions().getValue()) {
            System.out.println("  offered piece " + piece.getPieceId() + ":");
            for (int y = 0; y < piece.getHeight(); y++) {
                StringBuilder row = new StringBuilder("    ");
                for (int x = 0; x < piece.getWidth(); x++)
                    row.append(piece.getField()[x][y] == 1 ? '#' : '.');
                System.out.println(row);
            }
        }
    }
}
