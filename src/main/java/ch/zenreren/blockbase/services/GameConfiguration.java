/*
 * Describes a block game setup (board size, an options value, a hint flag and which piece groups
 * are on) and converts it to and from a ShareCode bit string. getConfigurationCode pushes one flag
 * per piece group and then the fixed-width header fields. parseGameConfiguration reads the header
 * in the opposite order, then one flag per group, setting the activation state on the data
 * creator's piece list.
 */
package ch.zenreren.blockbase.services;

import ch.zenreren.blockbase.data.BlockDataCreator;
import ch.zenreren.puzzle.data.StaticDataCreator;
import ch.zenreren.puzzle.services.ShareCode;

import java.text.ParseException;
import java.util.List;

public class GameConfiguration extends ch.zenreren.puzzle.services.GameConfiguration {

    /**
     * Protocol version written into new codes; parsing rejects any code whose version is higher.
     */
    private static final int VERSION = 1;

    protected final int mOptions;
    protected final boolean mShowHints;

    protected final List<BlockDataCreator.CustomSettingsPiece> mEnabledPieces;

    public GameConfiguration(
            int id, int width, int height,
            int options, boolean showHints,
            List<BlockDataCreator.CustomSettingsPiece> enabledPieces
    ) {
        super(id, width, height);
        mOptions = options;
        mShowHints = showHints;

        mEnabledPieces = enabledPieces;
    }

    public GameConfiguration(
            int width, int height,
            int options, boolean showHints,
            List<BlockDataCreator.CustomSettingsPiece> enabledPieces
    ) {
        // A configuration built without an id is tied to the custom table.
        this(StaticDataCreator.CUSTOM_TABLE_ID, width, height, options, showHints, enabledPieces);
    }

    public static GameConfiguration parseGameConfiguration(BlockDataCreator blockDataCreator, ShareCode code) throws ParseException {
        // Codes shorter than 19 bits are rejected before anything is popped; the header read below
        // consumes 6+6+5+1 = 18 bits.
        if (code.getBits() < 19) {
            throw new ParseException(String.format("Invalid code length. (Current protocol version: %d, Current length: %d, Expected length: %d, Code: %s)", VERSION, code.getBits(), 19, code.getCode()), 0);
        }
        if (code.getVersion() > VERSION) {
            throw new ParseException(String.format("Invalid version number %d. (Current protocol version: %d)", code.getVersion(), VERSION), 0);
        }

        // Width and height are 6-bit fields (0 to 63), and options is a 5-bit field (0 to 31).
        int width = code.popValue(6);
        int height = code.popValue(6);
        int options = code.popValue(5);
        boolean showHints = code.popValue(1) == 1;
        int index = 0;
        List<BlockDataCreator.CustomSettingsPiece> enabledPieces = blockDataCreator.getCustomSettingsPieces();

        // Runs until both the remaining bits and the piece list are used up: a piece with no bit
        // left is switched off, and a bit with no piece left aborts. With 3 pieces and 2 flag
        // bits, pieces 0 and 1 take the bits and piece 2 is deactivated; with 4 bits, index 3
        // throws.
        while (code.getBits() > 0 || index < enabledPieces.size()) {
            if (index >= enabledPieces.size()) {
                throw new ParseException(String.format("There are unrecognized pieces (index: %d) (Current protocol version: %d, Code: %s)", index, VERSION, code.getCode()), 0);
            }

            int activated = 0;
            if (code.getBits() > 0) {
                activated = code.popValue(1);
            }
            // The piece objects from getCustomSettingsPieces are changed in place, and that same
            // list becomes the result's enabled pieces.
            enabledPieces.get(index).setActivated(activated == 1);

            index += 1;
        }

        return new GameConfiguration(width, height, options, showHints, enabledPieces);
    }

    @Override
    public int getCurrentShareCodeVersion()
    {
        return VERSION;
    }

    @Override
    public ShareCode getConfigurationCode() {
        ShareCode code = new ShareCode(getCurrentShareCodeVersion());

        // Flags are pushed from the last piece to the first, and the header after them, mirroring
        // the parse order, which reads width first and piece 0 first.
        for (int index = mEnabledPieces.size() - 1; index >= 0; index -= 1) {
            code.pushValue(mEnabledPieces.get(index).isActivated()? 1 : 0, 1);
        }
        code.pushValue(mShowHints? 1 : 0, 1);
        code.pushValue(mOptions, 5);
        code.pushValue(mHeight, 6);
        code.pushValue(mWidth, 6);

        return code;
    }

    /*
    Getters
     */
    public List<BlockDataCreator.CustomSettingsPiece> getEnabledPieces() {
        return mEnabledPieces;
    }

    public int getOptions() {
        return mOptions;
    }

    public boolean isShowHints() {
        return mShowHints;
    }
}
