/*
 * Extends the shared puzzle service locator with the block puzzle's database and a factory for
 * piece-options models, and fills every service slot at start-up. initialize first runs the base
 * initialization, then creates each service only if its slot is still null. Slots already filled
 * are kept, so a repeated call creates nothing new. The getters read the static slots directly, so
 * they return null, or fail in createPieceOptionsModel, until initialize has run. The game service
 * and static data creator slots are inherited with base types and are cast back to the block
 * puzzle classes here.
 */
package ch.zenreren.blockpuzzle.services;

import ch.zenreren.blockpuzzle.BlockpuzzleApplication;
import ch.zenreren.blockpuzzle.data.BlockpuzzleDatabase;
import ch.zenreren.blockpuzzle.viewmodel.PieceOptionsModel;
import ch.zenreren.puzzle.data.StatisticDatabase;
import ch.zenreren.puzzle.services.AdService;
import ch.zenreren.puzzle.services.AsyncService;
import ch.zenreren.puzzle.services.BillingService;
import ch.zenreren.puzzle.services.FirebaseService;
import ch.zenreren.puzzle.services.MarketService;
import ch.zenreren.puzzle.services.PlayGamesService;
import ch.zenreren.puzzle.services.SocialService;

public class ServiceProvider extends ch.zenreren.puzzle.services.ServiceProvider {
    /**
     * Volatile, so the write made in initialize is visible to any thread that reads it later,
     * including the work BlockpuzzleService hands to the async service.
     */
    protected static volatile BlockpuzzleDatabase mBlockpuzzleDatabase;

    /**
     * initialize sets this only when it is null, so a factory placed here beforehand is kept.
     */
    protected static volatile CreatePieceOptionsModel mCreatePieceOptionsModel;


    public static void initialize(BlockpuzzleApplication application) {
        ch.zenreren.puzzle.services.ServiceProvider.initialize(application);

        if (mFireBaseService == null) {
            mFireBaseService = new FirebaseService(application);
        }

        if (mAsyncService == null) {
            mAsyncService = new AsyncService();
        }

        if (mAdService == null) {
            mAdService = new AdService(application);
        }

        if (mBillingService == null) {
            mBillingService = new BillingService(application);
        }

        if (mStaticDataCreator == null) {
            mStaticDataCreator = new BlockpuzzleDataCreator();
        }

        if (mStatisticDatabase == null) {
            mStatisticDatabase = StatisticDatabase.createInstance(application);
        }

        if (mBlockpuzzleDatabase == null) {
            mBlockpuzzleDatabase = BlockpuzzleDatabase.createInstance(application);
        }

        if (mPlayGamesService == null) {
            mPlayGamesService = new PlayGamesService(application);
        }

        // getGameService casts this slot, so it must hold a BlockpuzzleService.
        if (mGameService == null) {
            mGameService = new BlockpuzzleService();
        }

        if (mMarketService == null) {
            mMarketService = new MarketService(application);
        }

        if (mSocialService == null) {
            mSocialService = new SocialService(application);
        }

        if (mCreatePieceOptionsModel == null) {
            mCreatePieceOptionsModel = () -> new PieceOptionsModel();
        }
    }

    public static BlockpuzzleDatabase getBlockpuzzleDatabase() {
        return mBlockpuzzleDatabase;
    }

    /**
     * Throws ClassCastException if the slot holds a GameService of any other type.
     */
    public static BlockpuzzleService getGameService() {
        return (BlockpuzzleService) mGameService;
    }

    public static PieceOptionsModel createPieceOptionsModel() {
        return mCreatePieceOptionsModel.createModel();
    }

    public static BlockpuzzleDataCreator getStaticDataCreator() {
        return (BlockpuzzleDataCreator) mStaticDataCreator;
    }

    /**
     * A single-method interface, so the factory can be written as a lambda, as initialize does.
     */
    protected interface  CreatePieceOptionsModel {
        public PieceOptionsModel createModel();
    }
}
