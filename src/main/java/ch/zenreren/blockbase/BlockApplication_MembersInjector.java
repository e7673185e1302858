package ch.zenreren.blockbase;

import ch.zenreren.blockbase.data.BlockDatabase;
import ch.zenreren.blockbase.services.GameService;

import dagger.Lazy;

public final class BlockApplication_MembersInjector {
  public static void injectMBlockDatabase(BlockApplication instance, Lazy<BlockDatabase> mBlockDatabase) {
    instance.mBlockDatabase = mBlockDatabase;
  }

  public static void injectMGameService(BlockApplication instance, Lazy<GameService> mGameService) {
    instance.mGameService = mGameService;
  }
}
