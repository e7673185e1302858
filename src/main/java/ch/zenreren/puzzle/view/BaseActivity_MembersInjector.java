package ch.zenreren.puzzle.view;

import ch.zenreren.puzzle.services.PlayGamesService;
import ch.zenreren.puzzle.services.SocialService;

import dagger.Lazy;

public final class BaseActivity_MembersInjector {
  public static void injectMPlayGamesService(BaseActivity instance,
      Lazy<PlayGamesService> mPlayGamesService) {
    instance.mPlayGamesService = mPlayGamesService;
  }

  public static void injectMSocialService(BaseActivity instance, Lazy<SocialService> mSocialService) {
    instance.mSocialService = mSocialService;
  }
}
