/*
 * Adapts the shared social service to the block game. The game sub-path comes from the app_name
 * string resource, and incoming share codes are decoded into a block GameConfiguration using the
 * data creator.
 */
package ch.zenreren.blockbase.services;

import android.text.TextUtils;

import ch.zenreren.blockbase.R;
import ch.zenreren.blockbase.data.BlockDataCreator;
import ch.zenreren.puzzle.GameApplication;
import ch.zenreren.puzzle.services.ShareCode;

import java.text.ParseException;

import dagger.Lazy;

public class SocialService extends ch.zenreren.puzzle.services.SocialService {

    protected Lazy<BlockDataCreator> mDataCreator;

    public SocialService(GameApplication application) {
        super(application);
    }

    /**
     * A null or empty app_name is returned unchanged; any other value is lowercased with the
     * default locale.
     */
    @Override
    protected String getGameSubPath() {
        String gameSubPath = mContext.getString(R.string.app_name);
        if (!TextUtils.isEmpty(gameSubPath)) {
            gameSubPath = gameSubPath.toLowerCase();
        }
        return gameSubPath;
    }

    /**
     * mDataCreator.get() creates the data creator on first use, and the parsed configuration takes
     * its piece list from it.
     */
    @Override
    protected GameConfiguration parseGameConfiguration(ShareCode shareCode) throws ParseException {
        return GameConfiguration.parseGameConfiguration(mDataCreator.get(), shareCode);
    }
}
