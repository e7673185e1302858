/*
 * Drives the block puzzle game screen through Robolectric, as a player would. Each test first
 * stores a board and the offered piece ids through the game service, or seeds a statistic. It then
 * opens a table's GameActivity and drags pieces onto cells with synthetic touch events. Afterwards
 * it reads the view model's blocks, options, points and state, and reads back the stored
 * statistic. Every step that starts asynchronous work is followed by idle or await, which pump the
 * main looper until the work settles. Without them the assertions would read values from before
 * the change.
 */
package ch.zenreren.blockbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import ch.zenreren.blockbase.services.GameConfiguration;
import ch.zenreren.blockbase.view.BlockContainer;
import ch.zenreren.blockbase.view.GameCustomSettingsDialog;
import ch.zenreren.blockbase.view.PieceOptionsView;
import ch.zenreren.blockbase.viewmodel.Block;
import ch.zenreren.blockpuzzle.BlockpuzzleApplication;
import ch.zenreren.blockpuzzle.BlockpuzzleApplicationTest;
import ch.zenreren.blockpuzzle.R;
import ch.zenreren.blockpuzzle.view.GameActivity;
import ch.zenreren.blockpuzzle.view.MainMenuActivity;
import ch.zenreren.blockpuzzle.view.TableView;
import ch.zenreren.puzzle.data.Statistic;
import ch.zenreren.puzzle.services.PlayGamesService;
import ch.zenreren.puzzle.services.ShareCode;
import ch.zenreren.blockpuzzle.viewmodel.GameViewModel;
import ch.zenreren.puzzle.transform.CoordinateTransformer;
import ch.zenreren.puzzle.viewmodel.GameState;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.Games;
import com.telriro.premiumhelper.PremiumHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    /**
     * Replaced before every test by the freshly started application, whose game service the
     * helpers read and write.
     */
    private BlockpuzzleApplication mApplication;

    @Before
    public void start() throws Exception {
        // Sign-in and the Games state are set through static calls, so each test clears them
        // before its application starts and does not inherit another test's account.
        GoogleSignIn.setLastSignedInAccount(null);
        Games.reset();
        mApplication = BlockpuzzleApplicationTest.startedApplication();
    }

    /**
     * Pumps the main looper until the view model stops processing, sleeping 25 ms between passes
     * and giving up after 400 passes, about ten seconds. It reads getIsProcessing on every pass,
     * so the view model must already publish that value.
     */
    public static void idle(GameActivity activity) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The flag is only trusted from the sixth pass on, so at least five looper runs always
            // happen before returning.
            if (!activity.getViewModel().getIsProcessing().getValue() && i > 4)
                return;
            Thread.sleep(25);
        }
    }

    /**
     * Opens a table the way the game is launched, with the table id as an intent extra. setup()
     * runs the activity through create, start and resume before idle waits for loading to finish.
     */
    static ActivityController<GameActivity> open(int tableId) throws InterruptedException {
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra(GameActivity.EXTRA_TABLE_ID, tableId);
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class, intent).setup();
        idle(controller.get());
        return controller;
    }

    /** Runs an asynchronous call of the app's services and waits for its callback on the main thread. */
    static <T> T await(Consumer<Consumer<T>> call) throws InterruptedException {
        // The callback may run on the main looper inside idle(), so the value and the completion
        // flag are kept in holders the lambda can write.
        AtomicReference<T> result = new AtomicReference<>();
        boolean[] done = {false};
        call.accept(value -> {
            result.set(value);
            done[0] = true;
        });
        // Waits at most about four seconds. If the callback never runs, the loop simply ends.
        for (int i = 0; i < 400 && !done[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Null when the callback never ran, and also for calls that report completion with null,
        // such as saveGame.
        return result.get();
    }

    /** Stores a started game: the board row by row ('#' filled) and the ids of the offered pieces. */
    private void saveGame(int tableId, String board, Integer... pieceIds) throws InterruptedException {
        // One byte per character of the board string, row by row; '#' becomes 1 and every other
        // character 0. The string length must therefore equal width times height of the table, for
        // example 64 for an 8 by 8 board.
        byte[] field = new byte[board.length()];
        for (int i = 0; i < field.length; i++)
            field[i] = (byte) (board.charAt(i) == '#' ? 1 : 0);
        await(done -> mApplication.mGameService.get().updateGame(tableId, GameState.STARTED, field, pieceIds,
                () -> done.accept(null)));
    }

    /**
     * Reads the stored statistic of a table back from the service, not from the view model. This
     * checks what has been persisted.
     */
    private Statistic statistic(int tableId) throws InterruptedException {
        return await(done -> mApplication.mGameService.get().loadStatistic(tableId, done::accept));
    }

    /**
     * Pads start with '.' up to width; a start already as long as width is returned unchanged.
     * row(8, ".#") gives ".#......", and row(64, "") gives an empty 8 by 8 board.
     */
    private static String row(int width, String start) {
        StringBuilder row = new StringBuilder(start);
        while (row.length() < width)
            row.append('.');
        return row.toString();
    }

    /**
     * Adds the board's on-screen location to the transformer's position for cell (x, y). The
     * result is in the same screen space the drag coordinates are computed in.
     */
    private static PointF cell(BlockContainer board, int x, int y) {
        CoordinateTransformer transformer = board.getCoordinateTransformer();
        int[] location = new int[2];
        board.getLocationOnScreen(location);
        return new PointF(location[0] + transformer.transformX(x, y), location[1] + transformer.transformY(x, y));
    }

    /**
     * Down and event time are both 0 and the meta state is 0. Every event of a drag is therefore
     * built the same way and differs only in action and position.
     */
    private static void touch(View view, int action, float rawX, float rawY) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, rawX, rawY, 0));
    }

    /**
     * Touches the offered piece of the slot and drags it so that its top left cell lies over the cell; lift drops it
     * there. The drag shadow, the size of the piece's blocks, is held above the finger.
     */
    static void drag(GameActivity activity, int slot, int x, int y, boolean lift) {
        TableView table = activity.findViewById(R.id.table_canvas);
        BlockContainer board = table.getBlockContainer();
        PieceOptionsView option = (PieceOptionsView) table.getPieceOptionsContainer().getChildAt(slot);
        // The down event must come first: the shadow view read below is looked up as the last
        // child of the drag container after it.
        touch(option, MotionEvent.ACTION_DOWN, 0, 0);
        ViewGroup drag = activity.findViewById(R.id.dragContainer);
        // Its layout size is used as the size of the dragged piece image.
        ViewGroup.LayoutParams shadow = drag.getChildAt(drag.getChildCount() - 1).getLayoutParams();
        // Half the grid step, used to aim at the middle of the target cell rather than its edge.
        float halfCell = board.getCoordinateTransformer().getGridX() / 2;
        PointF target = cell(board, x, y);
        // Worked example with grid step 40, a shadow 80 by 80, a piece view 60 high and a target
        // cell at (100, 200): rawX = 100 + 40 - 20 = 120, and rawY = 200 + 80 + 30 - 20 = 290. The
        // extra shadow height on y offsets for the shadow being drawn above the finger.
        float rawX = target.x + shadow.width / 2f - halfCell;
        float rawY = target.y + shadow.height + option.getPieceView().getHeight() / 2f - halfCell;
        touch(option, MotionEvent.ACTION_MOVE, rawX, rawY);
        // Without the up event the piece stays dragged over the cell. The hint test relies on
        // this, because it reads block states while the drag is still open.
        if (lift)
            touch(option, MotionEvent.ACTION_UP, rawX, rawY);
    }

    /**
     * A full drag and drop followed by idle(), so the placement, line clearing and scoring have
     * all run before the caller asserts.
     */
    static void drop(GameActivity activity, int slot, int x, int y) throws InterruptedException {
        drag(activity, slot, x, y, true);
        idle(activity);
    }

    /**
     * Linear search over all blocks of the view model. Returns null when no block has these
     * coordinates, in which case weight() fails.
     */
    private static Block block(GameViewModel viewModel, int x, int y) {
        for (Block block : viewModel.getBlocks().getValue())
            if (block.getX() == x && block.getY() == y)
                return block;
        return null;
    }

    /**
     * A weight of 1 marks a filled cell, the same value saveGame writes for '#'.
     */
    private static int weight(GameViewModel viewModel, int x, int y) {
        return block(viewModel, x, y).getWeight().getValue();
    }

    /**
     * Rebuilds the board in saveGame's format, row by row with '#' for weight 1. Two boards can
     * therefore be compared as strings.
     */
    private static String board(GameViewModel viewModel) {
        StringBuilder board = new StringBuilder();
        for (int y = 0; y < viewModel.getHeight().getValue(); y++)
            for (int x = 0; x < viewModel.getWidth().getValue(); x++)
                board.append(weight(viewModel, x, y) == 1 ? '#' : '.');
        return board.toString();
    }

    /**
     * Maps an empty slot to 0, so the result always has one entry per slot. Emptied slots stay
     * visible in the comparisons.
     */
    private static int[] optionIds(GameViewModel viewModel) {
        return Arrays.stream(viewModel.getPieceOptionsModel().getOptions().getValue())
                .mapToInt(piece -> piece == null ? 0 : piece.getPieceId()).toArray();
    }

    /**
     * The seeded statistic belongs to table 0 while table 4 is opened. Table 4 must still show 0
     * points, even though the stored statistic of table 0 keeps its 7 moves.
     */
    @Test
    public void aTableLoadsItsBoardPiecesTitleAndScore() throws InterruptedException {
        mApplication.mGameService.get().updateStatistic(0, 7, 1000, 70);
        GameActivity activity = open(4).get();
        GameViewModel viewModel = activity.getViewModel();

        assertEquals("Large", activity.getTitle().toString());
        // Width 8 with 64 blocks means an 8 by 8 board.
        assertEquals(8, (int) viewModel.getWidth().getValue());
        assertEquals(64, viewModel.getBlocks().getValue().size());
        assertEquals(2, viewModel.getPieceOptionsModel().getOptions().getValue().length);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.table_canvas).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.table_loading_indicator).getVisibility());
        assertEquals(0, (int) viewModel.getStatistic().getPoints().getValue());
        assertEquals(7, statistic(0).moves);
        ViewGroup score = ((TableView) activity.findViewById(R.id.table_canvas)).getScoreView();
        // The third child of the score view must start to the right of where the second ends, so
        // the two do not overlap.
        assertTrue(score.getChildAt(2).getLeft() > score.getChildAt(1).getRight());
        BlockContainer board = ((TableView) activity.findViewById(R.id.table_canvas)).getBlockContainer();
        // An unspecified measure still yields a positive width, so the board does not rely on its
        // parent to give it a size.
        board.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertTrue(board.getMeasuredWidth() > 0);
    }

    /**
     * Table 3 starts from an empty 8 by 8 board with piece ids 4, 1 and 2 in the three slots.
     */
    @Test
    public void aDropOnFreeCellsPlacesAndScoresAndOnTakenCellsIsRefused() throws InterruptedException {
        saveGame(3, row(64, ""), 4, 1, 2);
        GameActivity activity = open(3).get();
        GameViewModel viewModel = activity.getViewModel();

        drop(activity, 0, 2, 2);
        // Slot 0 dropped at (2, 2) fills (2, 2) and its right neighbour (3, 2). The test then
        // expects 5 points and a game that is still running.
        assertEquals(1, weight(viewModel, 2, 2));
        assertEquals(1, weight(viewModel, 3, 3 - 1));
        assertEquals(5, (int) viewModel.getStatistic().getPoints().getValue());
        assertEquals(GameState.STARTED, viewModel.getGameState().getValue());

        // (3, 2) is already taken, so this drop is refused. The points stay 5 and slot 1 still
        // offers piece 1.
        drop(activity, 1, 3, 2);
        assertEquals(5, (int) viewModel.getStatistic().getPoints().getValue());
        assertEquals(1, optionIds(viewModel)[1]);
        Statistic stored = statistic(3);
        // Only the accepted drop has been stored: one move and 5 points.
        assertEquals(1, stored.moves);
        assertEquals(5, stored.points);

        drop(activity, 1, 0, 0);
        drop(activity, 2, 0, 5);
        ViewGroup slots = ((TableView) activity.findViewById(R.id.table_canvas)).getPieceOptionsContainer();
        // Whatever the slots hold after the further drops, each piece view still has blocks that
        // have been laid out with a positive width.
        for (int i = 0; i < slots.getChildCount(); i++) {
            ViewGroup blocks = ((PieceOptionsView) slots.getChildAt(i)).getPieceView();
            assertTrue(blocks.getChildCount() > 0);
            assertTrue(blocks.getChildAt(0).getWidth() > 0);
        }
    }

    @Test
    public void aFullRowClearsAndScores() throws InterruptedException {
        // Row 0 holds seven filled cells from x = 1 to 7, so piece 1 dropped at (0, 0) completes
        // it. The test then expects the row cleared, shown by (5, 0) being empty again, and 21
        // points.
        saveGame(3, row(8, ".#######") + row(56, ""), 1, 1, 1);
        GameActivity activity = open(3).get();

        drop(activity, 0, 0, 0);

        assertEquals(0, weight(activity.getViewModel(), 5, 0));
        assertEquals(21, (int) activity.getViewModel().getStatistic().getPoints().getValue());
    }

    @Test
    public void hintsMarkTheLinesADropWouldCompleteOnTablesOneAndTwoOnly() throws InterruptedException {
        for (int tableId : new int[] {1, 3}) {
            // Table 1 uses a 10-wide board and table 3 an 8-wide one. The substring trims the row
            // pattern to the width, giving ".#######" for table 3.
            int width = tableId == 1 ? 10 : 8;
            saveGame(tableId, row(width, ".#########".substring(0, width)) + row(width * (width - 1), ""), 1, 1, 1);
            GameActivity activity = open(tableId).get();

            drag(activity, 0, 0, 0, false);

            assertEquals(Block.State.SATISFIED, block(activity.getViewModel(), 0, 0).getState().getValue());
            // The hovered cell is marked on both tables. The rest of the row it would complete is
            // marked only on table 1, and stays NONE on table 3.
            assertEquals(tableId == 1 ? Block.State.SATISFIED : Block.State.NONE, block(activity.getViewModel(), 5, 0).getState().getValue());
        }
    }

    /** Plays table 3 to its end: the last fitting piece fills the only free cell left for it. */
    private ActivityController<GameActivity> finishGame() throws InterruptedException {
        // The seed of 12 moves is written asynchronously, so the loop polls the stored statistic
        // until it shows up before the board is saved.
        mApplication.mGameService.get().updateStatistic(3, 12, 60000, 340);
        while (statistic(3).moves != 12)
            Thread.sleep(10);
        StringBuilder board = new StringBuilder();
        // Rows alternate between "#.#.#.#." and ".#.#.#.#", giving a checkerboard. No two free
        // cells touch horizontally or vertically.
        for (int y = 0; y < 8; y++)
            board.append(y % 2 == 0 ? "#.#.#.#." : ".#.#.#.#");
        saveGame(3, board.toString(), 1, 2, 3);
        ActivityController<GameActivity> controller = open(3);
        // (1, 0) is free in the first row, so slot 0, holding piece 1, is placed there.
        drop(controller.get(), 0, 1, 0);
        return controller;
    }

    private static String endMessage() {
        // Reads the message of whichever dialog was shown last, so it must be called while the end
        // dialog is the latest one.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void whenNothingFitsTheEndDialogShowsThePointsAndScoresReachPlayGames() throws InterruptedException {
        // The player is signed in before the game ends, so the final score is sent to the
        // leaderboard and the achievement is unlocked.
        GoogleSignIn.setLastSignedInAccount(GoogleSignIn.createAccount("player@example.com", "code"));
        ActivityController<GameActivity> controller = finishGame();

        assertEquals(GameState.LOST, controller.get().getViewModel().getGameState().getValue());
        String message = endMessage();
        assertTrue(message, message.startsWith("You scored 341 points."));
        assertTrue(message, message.contains("new high score"));
        assertEquals(Arrays.asList(341L), Games.getSubmittedScores("YOUR_LEADERBOARD_ID_3"));
        assertTrue(Games.getUnlockedAchievements().contains("YOUR_ACHIEVEMENT_ID_3"));

        // Reopening a table whose game is lost shows the end dialog again. It also submits the
        // same score a second time, so the list holds 341 twice.
        controller.pause().stop().destroy();
        GameActivity activity = open(3).get();
        assertTrue(endMessage(), endMessage().startsWith("You scored 341 points."));
        assertEquals(Arrays.asList(341L, 341L), Games.getSubmittedScores("YOUR_LEADERBOARD_ID_3"));

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(activity);
        // The positive button starts a new game: the state returns to NONE and the board is
        // cleared. The stored high score of 341 stays.
        assertEquals(GameState.NONE, activity.getViewModel().getGameState().getValue());
        assertEquals(0, weight(activity.getViewModel(), 0, 0));
        assertEquals(341, statistic(3).highScore);
    }

    @Test
    public void sharingTheResultFromTheEndDialogStartsANewGameOnReturn() throws InterruptedException {
        GameActivity activity = finishGame().get();
        // Intents started earlier are cleared, so the next one read is the share request made by
        // the neutral button.
        shadowOf(activity).clearNextStartedActivities();

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle(activity);
        ShadowActivity.IntentForResult share = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(GameActivity.RESULT_RESTART_GAME, share.requestCode);
        // The share is started through a chooser. The text sent, which carries the score, is read
        // from the intent wrapped in EXTRA_INTENT.
        assertTrue(share.intent.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).contains("341"));

        // Returning from the share with RESULT_OK under the restart request code starts a new
        // game.
        shadowOf(activity).receiveResult(share.intent, Activity.RESULT_OK, null);
        idle(activity);
        assertEquals(GameState.NONE, activity.getViewModel().getGameState().getValue());
        assertEquals(0, weight(activity.getViewModel(), 0, 0));
    }

    @Test
    public void newGameAndRestartFromTheMenu() throws InterruptedException {
        // Table 2 has a 10 by 10 board, and its first two cells are filled.
        saveGame(2, row(100, "##"), 1, 1, 1);
        GameActivity activity = open(2).get();

        // Restart clears the board even though no move has been made in this session.
        shadowOf(activity).clickMenuItem(R.id.action_restart);
        idle(activity);
        assertEquals(0, weight(activity.getViewModel(), 0, 0));

        drop(activity, 0, 0, 0);
        // After a move, New game first shows an advertisement dialog. After another 500 ms a
        // second dialog has been shown. The game has been reset to an empty board with 0 points.
        shadowOf(activity).clickMenuItem(R.id.action_new_game);
        idle(activity);
        assertEquals("Advertisement", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertEquals(0, weight(activity.getViewModel(), 0, 0));
        assertEquals(GameState.NONE, activity.getViewModel().getGameState().getValue());
        assertEquals(0, (int) activity.getViewModel().getStatistic().getPoints().getValue());

        // With an active purchase, New game shows no further dialog, so the count stays at 2.
        PremiumHelper.getInstance().setHasActivePurchase(true);
        shadowOf(activity).clickMenuItem(R.id.action_new_game);
        idle(activity);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void aGameInProgressIsTheSameAfterTheTableIsReopened() throws InterruptedException {
        ActivityController<GameActivity> controller = open(5);
        GameActivity activity = controller.get();
        drop(activity, 0, 0, 0);
        String board = board(activity.getViewModel());
        int[] options = optionIds(activity.getViewModel());
        int points = activity.getViewModel().getStatistic().getPoints().getValue();
        // The board must contain a filled cell, so the comparison after reopening cannot pass on
        // two empty boards.
        assertTrue(points > 0);
        assertTrue(activity.getViewModel().getStatistic().isStarted());
        // The statistic stops while the activity is paused and starts again on resume.
        controller.pause();
        assertFalse(activity.getViewModel().getStatistic().isStarted());
        controller.resume();
        assertTrue(activity.getViewModel().getStatistic().isStarted());
        controller.pause().stop().destroy();

        GameActivity reopened = open(5).get();

        assertTrue(board.contains("#"));
        assertEquals(board, board(reopened.getViewModel()));
        assertEquals(Arrays.toString(options), Arrays.toString(optionIds(reopened.getViewModel())));
        assertEquals(points, (int) reopened.getViewModel().getStatistic().getPoints().getValue());
        assertEquals(GameState.STARTED, reopened.getViewModel().getGameState().getValue());
    }

    /**
     * Asks the adapter for a row view, recycling the given view when one is passed. The test can
     * therefore check that a recycled row is bound again to its new position's state.
     */
    private static CompoundButton groupSwitch(GridView groups, int position, View recycled) {
        return groups.getAdapter().getView(position, recycled, groups).findViewById(R.id.game_custom_settings_piece_enabled_switch);
    }

    private static void enableGroup(GridView groups, int position, boolean enabled) {
        // A fresh view is created for every change, so the checked state must reach the adapter's
        // data, not just stay in the view.
        groupSwitch(groups, position, null).setChecked(enabled);
    }

    @Test
    public void theCustomGameDialogRefusesNoPieceGroupAndCreatesTableZero() throws Exception {
        // Table 0 opens with the custom settings dialog, which is found among the activity's
        // fragments.
        GameActivity activity = open(0).get();
        GameCustomSettingsDialog dialog = (GameCustomSettingsDialog) activity.getSupportFragmentManager().getFragments()
                .stream().filter(fragment -> fragment instanceof GameCustomSettingsDialog).findFirst().get();
        GridView groups = dialog.requireView().findViewById(R.id.game_custom_settings_enabled_pieces);
        enableGroup(groups, 1, false);
        // Group 0's row is reused for position 1, which must then show group 1's unchecked switch.
        // A fresh row for group 0 stays checked.
        View row = groupSwitch(groups, 0, null).getRootView();
        assertFalse(groupSwitch(groups, 1, row).isChecked());
        assertTrue(groupSwitch(groups, 0, null).isChecked());
        for (int i = 0; i < groups.getAdapter().getCount(); i++)
            enableGroup(groups, i, false);
        View save = dialog.requireView().findViewById(R.id.game_custom_settings_button_save);

        save.performClick();
        // Saving with every group disabled is refused with a toast, and the dialog stays open.
        assertEquals("Enable at least one piece group.", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isAdded());

        enableGroup(groups, 0, true);
        save.performClick();
        idle(activity);
        GameViewModel viewModel = activity.getViewModel();
        assertFalse(dialog.isAdded());
        // With one group enabled, saving closes the dialog and sets up table 0 as a 5-wide board.
        // Each of its three slots offers piece 1.
        assertEquals(0, (int) viewModel.getTableId().getValue());
        assertEquals(5, (int) viewModel.getWidth().getValue());
        assertEquals("[1, 1, 1]", Arrays.toString(optionIds(viewModel)));
        assertEquals("Custom", activity.getTitle().toString());
    }

    @Test
    public void aShareCodeRoundTripsAndStartGameOpensItsTable() throws Exception {
        GameActivity activity = open(3).get();
        GameViewModel viewModel = activity.getViewModel();
        // The share code of table 3's configuration, taken before the table is switched away.
        String code = viewModel.getGameConfiguration().getConfigurationCode().getCode();
        viewModel.shareConfiguration(activity);
        Intent shared = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("medium board"));

        // The view model is moved to table 1 first, so that starting the parsed configuration has
        // to move it back to table 3.
        viewModel.setTableId(1);
        idle(activity);
        GameConfiguration configuration = GameConfiguration.parseGameConfiguration(
                mApplication.androidInjector().getBlockDataCreator(), ShareCode.parseCode(code));
        // The refusal callback throws, so a refused start fails the test.
        viewModel.startGame(activity, configuration, () -> { throw new AssertionError("refused"); });
        idle(activity);

        assertEquals(3, (int) viewModel.getTableId().getValue());
        assertEquals(code, viewModel.getGameConfiguration().getConfigurationCode().getCode());
    }

    @Test
    public void playGamesSignsInShowsAchievementsAndTheTableLeaderboardAndSignsOut() throws Exception {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        ShadowActivity menuShadow = shadowOf(menu);
        menuShadow.clearNextStartedActivities();
        menuShadow.clickMenuItem(R.id.action_sign_in);
        // Signing in from the menu starts the sign-in screen for a result under SIGN_IN_RESULT,
        // and the test answers it with a signed-in account.
        ShadowActivity.IntentForResult signIn = menuShadow.getNextStartedActivityForResult();
        assertEquals(PlayGamesService.SIGN_IN_RESULT, signIn.requestCode);
        menuShadow.receiveResult(signIn.intent, Activity.RESULT_OK,
                GoogleSignIn.createSignInResult(GoogleSignIn.createAccount("player@example.com", "code")));

        GameActivity activity = open(2).get();
        ShadowActivity shadow = shadowOf(activity);
        // Already signed in, the game activity does not start a sign-in request of its own.
        assertEquals(null, shadow.getNextStartedActivityForResult());
        shadow.clickMenuItem(R.id.action_achievements);
        idle(activity);
        assertEquals(Games.ACTION_SHOW_ACHIEVEMENTS, shadow.getNextStartedActivity().getAction());
        shadow.clickMenuItem(R.id.action_leaderboards);
        idle(activity);
        // The leaderboard opened belongs to the open table, table 2.
        assertEquals("YOUR_LEADERBOARD_ID_2", shadow.getNextStartedActivity().getStringExtra(Games.EXTRA_LEADERBOARD_ID));

        // Signing out from the main menu clears the last signed-in account.
        menuShadow.clickMenuItem(R.id.action_sign_out);
        idle(activity);
        assertEquals(null, GoogleSignIn.getLastSignedInAccount(menu));
    }

    @Test
    public void signingInRestoresTheBestScoreOfTheTableLeaderboard() throws Exception {
        GoogleSignInAccount account = GoogleSignIn.createAccount("player@example.com", "code");
        GameActivity activity = open(2).get();
        // Two scores are submitted before signing in; the higher one comes first.
        Games.getLeaderboardsClient(activity, account).submitScore("YOUR_LEADERBOARD_ID_2", 500);
        Games.getLeaderboardsClient(activity, account).submitScore("YOUR_LEADERBOARD_ID_2", 100);

        ShadowActivity shadow = shadowOf(activity);
        // The game activity, not yet signed in, has started a sign-in request, and the test
        // answers it here.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                GoogleSignIn.createSignInResult(account));
        // The restore runs asynchronously, so the loop polls for up to about four seconds until a
        // high score is stored.
        for (int i = 0; i < 400 && statistic(2).highScore == 0; i++)
            Thread.sleep(10);

        // The restored high score is the best submitted score, 500, not the latest, 100.
        assertEquals(500, statistic(2).highScore);
    }
}
