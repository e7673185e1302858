/*
 * Builds and holds the object graph for the block puzzle app. A builder collects module objects,
 * the constructor wires one provider per service in dependency order, and the inject overloads
 * fill the fields of applications, activities, view models and table statistics from those
 * providers. Most providers are wrapped in DoubleCheck, so each such service is created once per
 * component and then reused. Field injection mostly hands out lazy handles that create the service
 * on first use. The component is the shared state, so every inject call and getter on one
 * component sees the same instance of each cached service.
 */
package ch.zenreren.blockpuzzle.dependency;

import ch.zenreren.blockbase.BlockApplication_MembersInjector;
import ch.zenreren.blockbase.data.BlockDataCreator;
import ch.zenreren.blockbase.data.BlockDatabase;
import ch.zenreren.blockbase.dependency.BlockDatabaseProvider;
import ch.zenreren.blockbase.dependency.BlockDatabaseProvider_ProvideBlockDatabaseFactory;
import ch.zenreren.blockbase.dependency.BlockServiceProvider;
import ch.zenreren.blockbase.dependency.BlockServiceProvider_ProvideGameServiceFactory;
import ch.zenreren.blockbase.dependency.SocialServiceProvider;
import ch.zenreren.blockbase.dependency.SocialServiceProvider_ProvideSocialServiceFactory;
import ch.zenreren.blockbase.services.GameService;
import ch.zenreren.blockbase.services.GameService_Factory;
import ch.zenreren.blockbase.services.SocialService_Factory;
import ch.zenreren.blockbase.view.GameActivity;
import ch.zenreren.blockbase.view.GameActivity_MembersInjector;
import ch.zenreren.blockbase.viewmodel.GameViewModel;
import ch.zenreren.blockbase.viewmodel.GameViewModel_MembersInjector;
import ch.zenreren.blockbase.viewmodel.PieceOptionsModel;
import ch.zenreren.blockpuzzle.BlockpuzzleApplication;
import ch.zenreren.blockpuzzle.data.BlockpuzzleDataCreator_Factory;
import ch.zenreren.blockpuzzle.data.PlayGamesRepository;
import ch.zenreren.blockpuzzle.data.PlayGamesRepository_Factory;
import ch.zenreren.puzzle.GameApplication;
import ch.zenreren.puzzle.GameApplication_MembersInjector;
import ch.zenreren.puzzle.data.StaticDataCreator;
import ch.zenreren.puzzle.data.StatisticDatabase;
import ch.zenreren.puzzle.dependency.ApplicationProvider;
import ch.zenreren.puzzle.dependency.ApplicationProvider_ProvideGameApplicationFactory;
import ch.zenreren.puzzle.dependency.StatisticDatabaseProvider;
import ch.zenreren.puzzle.dependency.StatisticDatabaseProvider_ProvideStatisticDatabaseFactory;
import ch.zenreren.puzzle.game.TableStatistic;
import ch.zenreren.puzzle.game.TableStatistic_Factory;
import ch.zenreren.puzzle.game.TableStatistic_MembersInjector;
import ch.zenreren.puzzle.services.AsyncService;
import ch.zenreren.puzzle.services.AsyncService_Factory;
import ch.zenreren.puzzle.services.FirebaseService;
import ch.zenreren.puzzle.services.FirebaseService_Factory;
import ch.zenreren.puzzle.services.PlayGamesService;
import ch.zenreren.puzzle.services.PlayGamesService_Factory;
import ch.zenreren.puzzle.services.SocialService;
import ch.zenreren.puzzle.view.BaseActivity;
import ch.zenreren.puzzle.view.BaseActivity_MembersInjector;
import ch.zenreren.puzzle.view.MainMenuActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The constructor is private, so instances come only from builder(); the interface methods below
 * are the only way in from outside.
 */
public final class DaggerBlockpuzzleComponent implements BlockpuzzleComponent {
  /**
   * Every service factory in initialize takes its application source from this field, directly or
   * through FirebaseService.
   */
  private Provider<GameApplication> provideGameApplicationProvider;

  private Provider<AsyncService> asyncServiceProvider;

  private Provider<FirebaseService> firebaseServiceProvider;

  private Provider<StatisticDatabase> provideStatisticDatabaseProvider;

  private Provider<BlockDatabase> provideBlockDatabaseProvider;

  /**
   * Block-level GameService; the puzzle-level GameService in the next field is derived from it
   * through the block service module, and each is cached on its own.
   */
  private Provider<GameService> gameServiceProvider;

  private Provider<ch.zenreren.puzzle.services.GameService> provideGameServiceProvider;

  /**
   * Block puzzle repository; the next field serves the same object chain under the puzzle-level
   * repository type.
   */
  private Provider<PlayGamesRepository> playGamesRepositoryProvider;

  private Provider<ch.zenreren.puzzle.data.PlayGamesRepository> providePlayGamesRepositoryProvider;

  private Provider<PlayGamesService> playGamesServiceProvider;

  private Provider<BlockDataCreator> provideBlockDataCreatorProvider;

  /**
   * Block-level SocialService; the puzzle-level SocialService in the next field is derived from it
   * through the social service module.
   */
  private Provider<ch.zenreren.blockbase.services.SocialService> socialServiceProvider;

  private Provider<SocialService> provideSocialServiceProvider;

  private Provider<StaticDataCreator> provideStaticDataCreatorProvider;

  private final DaggerBlockpuzzleComponent blockpuzzleComponent = this;

  /**
   * Builder.build is the only caller, and it fills in defaults and checks the application module
   * first, so all seven modules are non-null here.
   */
  private DaggerBlockpuzzleComponent(ApplicationProvider applicationModule, BlockServiceProvider blockServiceModule,
      BlockDatabaseProvider blockDatabaseModule, StatisticDatabaseProvider statisticDatabaseModule,
      DataCreatorProvider dataCreatorModule, PlayGamesRepositoryProvider playGamesRepositoryModule,
      SocialServiceProvider socialServiceModule) {
    initialize(applicationModule, blockServiceModule, blockDatabaseModule, statisticDatabaseModule,
        dataCreatorModule, playGamesRepositoryModule, socialServiceModule);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create call reads the provider fields as they stand at that moment,
   * so a field used before its own assignment would be passed as null. DoubleCheck.provider caches
   * the first value it gets, which makes each wrapped service a single instance for this
   * component. The unchecked warning comes from the raw Provider casts.
   */
  @SuppressWarnings("unchecked")
  private void initialize(ApplicationProvider applicationModule, BlockServiceProvider blockServiceModule,
      BlockDatabaseProvider blockDatabaseModule, StatisticDatabaseProvider statisticDatabaseModule,
      DataCreatorProvider dataCreatorModule, PlayGamesRepositoryProvider playGamesRepositoryModule,
      SocialServiceProvider socialServiceModule) {
    // Not wrapped in DoubleCheck, so the application module's provide method runs again on every
    // get().
    this.provideGameApplicationProvider = ApplicationProvider_ProvideGameApplicationFactory.create(applicationModule);
    // The inner assignment sets firebaseServiceProvider as a side effect before
    // asyncServiceProvider is built. The same cached FirebaseService is therefore shared by
    // AsyncService and by the repository, play games service and social service factories that
    // read this field further down.
    this.asyncServiceProvider = DoubleCheck.provider(AsyncService_Factory.create(firebaseServiceProvider = DoubleCheck.provider(FirebaseService_Factory.create(provideGameApplicationProvider))));
    this.provideStatisticDatabaseProvider = DoubleCheck.provider(StatisticDatabaseProvider_ProvideStatisticDatabaseFactory.create(statisticDatabaseModule, provideGameApplicationProvider));
    this.provideBlockDatabaseProvider = DoubleCheck.provider(BlockDatabaseProvider_ProvideBlockDatabaseFactory.create(blockDatabaseModule, provideGameApplicationProvider));
    // The statistic database provider fills two parameters, so both receive the same cached
    // database instance.
    this.gameServiceProvider = DoubleCheck.provider((Provider) GameService_Factory.create(asyncServiceProvider, provideStatisticDatabaseProvider, provideGameApplicationProvider, provideBlockDatabaseProvider, provideStatisticDatabaseProvider));
    // Takes the cached block-level GameService and passes it to the block service module to get
    // the puzzle-level GameService. PlayGamesService, SocialService and TableStatistic receive
    // this puzzle-level one.
    this.provideGameServiceProvider = DoubleCheck.provider(BlockServiceProvider_ProvideGameServiceFactory.create(blockServiceModule, gameServiceProvider));
    // Built from the application and the shared FirebaseService, then handed to the repository
    // module in the next step to serve as the puzzle-level repository type.
    this.playGamesRepositoryProvider = DoubleCheck.provider((Provider) PlayGamesRepository_Factory.create(provideGameApplicationProvider, firebaseServiceProvider));
    this.providePlayGamesRepositoryProvider = DoubleCheck.provider(PlayGamesRepositoryProvider_ProvidePlayGamesRepositoryFactory.create(playGamesRepositoryModule, playGamesRepositoryProvider));
    // Needs the puzzle-level game service and repository providers, so it has to come after both
    // are assigned.
    this.playGamesServiceProvider = DoubleCheck.provider((Provider) PlayGamesService_Factory.create(provideGameApplicationProvider, asyncServiceProvider, firebaseServiceProvider, provideGameServiceProvider, providePlayGamesRepositoryProvider));
    // BlockDataCreator and StaticDataCreator each wrap their own BlockpuzzleDataCreator factory in
    // their own cache. No single cached provider is shared between the two getters.
    this.provideBlockDataCreatorProvider = DoubleCheck.provider(DataCreatorProvider_ProvideBlockDataCreatorFactory.create(dataCreatorModule, BlockpuzzleDataCreator_Factory.create()));
    // Depends on the block data creator provider, so that field must already be set.
    this.socialServiceProvider = DoubleCheck.provider((Provider) SocialService_Factory.create(provideGameApplicationProvider, firebaseServiceProvider, provideGameServiceProvider, provideBlockDataCreatorProvider));
    this.provideSocialServiceProvider = DoubleCheck.provider(SocialServiceProvider_ProvideSocialServiceFactory.create(socialServiceModule, socialServiceProvider));
    this.provideStaticDataCreatorProvider = DoubleCheck.provider(DataCreatorProvider_ProvideStaticDataCreatorFactory.create(dataCreatorModule, BlockpuzzleDataCreator_Factory.create()));
  }

  /**
   * Only lazy handles are injected, so neither service is built until the activity first calls
   * get(). Because the wrapped providers cache, every handle returns the instance that all other
   * consumers share.
   */
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectMPlayGamesService(instance, DoubleCheck.lazy(playGamesServiceProvider));
    BaseActivity_MembersInjector.injectMSocialService(instance, DoubleCheck.lazy(provideSocialServiceProvider));
    return instance;
  }

  /**
   * Fills the GameApplication members and then the BlockApplication members. Among the injection
   * methods, only this one injects the block database.
   */
  private BlockpuzzleApplication injectBlockpuzzleApplication(BlockpuzzleApplication instance) {
    GameApplication_MembersInjector.injectMStatisticDatabase(instance, DoubleCheck.lazy(provideStatisticDatabaseProvider));
    GameApplication_MembersInjector.injectMAsyncService(instance, DoubleCheck.lazy(asyncServiceProvider));
    GameApplication_MembersInjector.injectMFirebaseService(instance, DoubleCheck.lazy(firebaseServiceProvider));
    GameApplication_MembersInjector.injectMPlayGamesService(instance, DoubleCheck.lazy(playGamesServiceProvider));
    GameApplication_MembersInjector.injectMSocialService(instance, DoubleCheck.lazy(provideSocialServiceProvider));
    BlockApplication_MembersInjector.injectMBlockDatabase(instance, DoubleCheck.lazy(provideBlockDatabaseProvider));
    BlockApplication_MembersInjector.injectMGameService(instance, DoubleCheck.lazy(gameServiceProvider));
    return instance;
  }

  /**
   * The body is the same as the block puzzle GameActivity variant below. Which one runs is decided
   * by the static type of the argument at the inject call.
   */
  private GameActivity injectGameActivity(GameActivity instance) {
    BaseActivity_MembersInjector.injectMPlayGamesService(instance, DoubleCheck.lazy(playGamesServiceProvider));
    BaseActivity_MembersInjector.injectMSocialService(instance, DoubleCheck.lazy(provideSocialServiceProvider));
    GameActivity_MembersInjector.injectMFirebaseService(instance, DoubleCheck.lazy(firebaseServiceProvider));
    return instance;
  }

  private ch.zenreren.blockpuzzle.view.GameActivity injectGameActivity2(ch.zenreren.blockpuzzle.view.GameActivity instance) {
    BaseActivity_MembersInjector.injectMPlayGamesService(instance, DoubleCheck.lazy(playGamesServiceProvider));
    BaseActivity_MembersInjector.injectMSocialService(instance, DoubleCheck.lazy(provideSocialServiceProvider));
    GameActivity_MembersInjector.injectMFirebaseService(instance, DoubleCheck.lazy(firebaseServiceProvider));
    return instance;
  }

  /**
   * Unlike the block puzzle application, this one gets no block database or block-level game
   * service.
   */
  private GameApplication injectGameApplication(GameApplication instance) {
    GameApplication_MembersInjector.injectMStatisticDatabase(instance, DoubleCheck.lazy(provideStatisticDatabaseProvider));
    GameApplication_MembersInjector.injectMAsyncService(instance, DoubleCheck.lazy(asyncServiceProvider));
    GameApplication_MembersInjector.injectMFirebaseService(instance, DoubleCheck.lazy(firebaseServiceProvider));
    GameApplication_MembersInjector.injectMPlayGamesService(instance, DoubleCheck.lazy(playGamesServiceProvider));
    GameApplication_MembersInjector.injectMSocialService(instance, DoubleCheck.lazy(provideSocialServiceProvider));
    return instance;
  }

  /**
   * Unlike the activities, PlayGamesService and the block-level GameService are fetched with get()
   * right away. Injecting a view model therefore builds them, and their whole dependency chain, if
   * they are not cached yet.
   */
  private GameViewModel injectGameViewModel(GameViewModel instance) {
    GameViewModel_MembersInjector.injectMDataCreator(instance, DoubleCheck.lazy(provideBlockDataCreatorProvider));
    GameViewModel_MembersInjector.injectMPlayGamesService(instance, playGamesServiceProvider.get());
    GameViewModel_MembersInjector.injectMSocialService(instance, DoubleCheck.lazy(provideSocialServiceProvider));
    GameViewModel_MembersInjector.injectMGameService(instance, gameServiceProvider.get());
    // Each injection gets a fresh TableStatistic and a fresh PieceOptionsModel, so view models
    // never share these.
    GameViewModel_MembersInjector.injectMStatistic(instance, tableStatistic());
    GameViewModel_MembersInjector.injectMPieceOptionsModel(instance, new PieceOptionsModel());
    return instance;
  }

  /**
   * Same steps as the blockbase view model above, including the eager get() calls and the fresh
   * statistic and piece options objects.
   */
  private ch.zenreren.blockpuzzle.viewmodel.GameViewModel injectGameViewModel2(ch.zenreren.blockpuzzle.viewmodel.GameViewModel instance) {
    GameViewModel_MembersInjector.injectMDataCreator(instance, DoubleCheck.lazy(provideBlockDataCreatorProvider));
    GameViewModel_MembersInjector.injectMPlayGamesService(instance, playGamesServiceProvider.get());
    GameViewModel_MembersInjector.injectMSocialService(instance, DoubleCheck.lazy(provideSocialServiceProvider));
    GameViewModel_MembersInjector.injectMGameService(instance, gameServiceProvider.get());
    GameViewModel_MembersInjector.injectMStatistic(instance, tableStatistic());
    GameViewModel_MembersInjector.injectMPieceOptionsModel(instance, new PieceOptionsModel());
    return instance;
  }

  /**
   * Only the BaseActivity members are injected; the main menu receives no FirebaseService, unlike
   * the game activities.
   */
  private MainMenuActivity injectMainMenuActivity(MainMenuActivity instance) {
    BaseActivity_MembersInjector.injectMPlayGamesService(instance, DoubleCheck.lazy(playGamesServiceProvider));
    BaseActivity_MembersInjector.injectMSocialService(instance, DoubleCheck.lazy(provideSocialServiceProvider));
    return instance;
  }

  private ch.zenreren.blockpuzzle.view.MainMenuActivity injectMainMenuActivity2(ch.zenreren.blockpuzzle.view.MainMenuActivity instance) {
    BaseActivity_MembersInjector.injectMPlayGamesService(instance, DoubleCheck.lazy(playGamesServiceProvider));
    BaseActivity_MembersInjector.injectMSocialService(instance, DoubleCheck.lazy(provideSocialServiceProvider));
    return instance;
  }

  /**
   * TableStatistic receives the puzzle-level game service, while view models receive the
   * block-level one.
   */
  private TableStatistic injectTableStatistic(TableStatistic instance) {
    TableStatistic_MembersInjector.injectMPlayGamesService(instance, DoubleCheck.lazy(playGamesServiceProvider));
    TableStatistic_MembersInjector.injectMFirebaseService(instance, DoubleCheck.lazy(firebaseServiceProvider));
    TableStatistic_MembersInjector.injectMGameService(instance, DoubleCheck.lazy(provideGameServiceProvider));
    return instance;
  }

  /**
   * Not cached: every call creates a new TableStatistic and injects its three lazy services.
   */
  private TableStatistic tableStatistic() {
    return injectTableStatistic(TableStatistic_Factory.newInstance());
  }

  /**
   * Java chooses this overload only when the argument's static type matches none of the more
   * specific ones, and it leaves the object unchanged.
   */
  @Override
  public void inject(Object arg) {
  }

  @Override
  public void inject(GameApplication application) {
    injectGameApplication(application);
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    injectBaseActivity(baseActivity);
  }

  @Override
  public void inject(GameActivity gameActivity) {
    injectGameActivity(gameActivity);
  }

  @Override
  public void inject(MainMenuActivity mainMenuActivity) {
    injectMainMenuActivity(mainMenuActivity);
  }

  @Override
  public void inject(GameViewModel gameViewModel) {
    injectGameViewModel(gameViewModel);
  }

  @Override
  public void inject(ch.zenreren.blockpuzzle.view.GameActivity gameActivity) {
    injectGameActivity2(gameActivity);
  }

  @Override
  public void inject(BlockpuzzleApplication blockpuzzleApplication) {
    injectBlockpuzzleApplication(blockpuzzleApplication);
  }

  @Override
  public void inject(ch.zenreren.blockpuzzle.viewmodel.GameViewModel gameViewModel) {
    injectGameViewModel2(gameViewModel);
  }

  @Override
  public void inject(ch.zenreren.blockpuzzle.view.MainMenuActivity mainMenuActivity) {
    injectMainMenuActivity2(mainMenuActivity);
  }

  /**
   * Each getter returns the cached instance, creating it and its dependencies on the first call.
   */
  @Override
  public AsyncService getAsyncService() {
    return asyncServiceProvider.get();
  }

  @Override
  public FirebaseService getFirebaseService() {
    return firebaseServiceProvider.get();
  }

  @Override
  public BlockDataCreator getBlockDataCreator() {
    return provideBlockDataCreatorProvider.get();
  }

  @Override
  public StaticDataCreator getStaticDataCreator() {
    return provideStaticDataCreatorProvider.get();
  }

  /**
   * Only the application module is mandatory; build() creates a default for any other module left
   * unset.
   */
  public static final class Builder {
    private BlockServiceProvider blockServiceProvider;

    private BlockDatabaseProvider blockDatabaseProvider;

    private ApplicationProvider applicationProvider;

    private StatisticDatabaseProvider statisticDatabaseProvider;

    private DataCreatorProvider dataCreatorProvider;

    private PlayGamesRepositoryProvider playGamesRepositoryProvider;

    private SocialServiceProvider socialServiceProvider;

    private Builder() {
    }

    /**
     * Each setter rejects null at once with a NullPointerException, so leaving a module unset is
     * the only way to get its default.
     */
    public Builder blockServiceProvider(BlockServiceProvider blockServiceProvider) {
      this.blockServiceProvider = Preconditions.checkNotNull(blockServiceProvider);
      return this;
    }

    public Builder blockDatabaseProvider(BlockDatabaseProvider blockDatabaseProvider) {
      this.blockDatabaseProvider = Preconditions.checkNotNull(blockDatabaseProvider);
      return this;
    }

    public Builder applicationProvider(ApplicationProvider applicationProvider) {
      this.applicationProvider = Preconditions.checkNotNull(applicationProvider);
      return this;
    }

    public Builder statisticDatabaseProvider(StatisticDatabaseProvider statisticDatabaseProvider) {
      this.statisticDatabaseProvider = Preconditions.checkNotNull(statisticDatabaseProvider);
      return this;
    }

    public Builder dataCreatorProvider(DataCreatorProvider dataCreatorProvider) {
      this.dataCreatorProvider = Preconditions.checkNotNull(dataCreatorProvider);
      return this;
    }

    public Builder playGamesRepositoryProvider(PlayGamesRepositoryProvider playGamesRepositoryProvider) {
      this.playGamesRepositoryProvider = Preconditions.checkNotNull(playGamesRepositoryProvider);
      return this;
    }

    public Builder socialServiceProvider(SocialServiceProvider socialServiceProvider) {
      this.socialServiceProvider = Preconditions.checkNotNull(socialServiceProvider);
      return this;
    }

    /**
     * Throws IllegalStateException when no application module was set. Calling build again gives a
     * new component with fresh caches but the same module objects this builder already holds.
     */
    public BlockpuzzleComponent build() {
      Preconditions.checkBuilderRequirement(applicationProvider, ApplicationProvider.class);
      if (blockServiceProvider == null) {
        this.blockServiceProvider = new BlockServiceProvider();
      }
      if (blockDatabaseProvider == null) {
        this.blockDatabaseProvider = new BlockDatabaseProvider();
      }
      if (statisticDatabaseProvider == null) {
        this.statisticDatabaseProvider = new StatisticDatabaseProvider();
      }
      if (dataCreatorProvider == null) {
        this.dataCreatorProvider = new DataCreatorProvider();
      }
      if (playGamesRepositoryProvider == null) {
        this.playGamesRepositoryProvider = new PlayGamesRepositoryProvider();
      }
      if (socialServiceProvider == null) {
        this.socialServiceProvider = new SocialServiceProvider();
      }
      return new DaggerBlockpuzzleComponent(applicationProvider, blockServiceProvider, blockDatabaseProvider,
          statisticDatabaseProvider, dataCreatorProvider, playGamesRepositoryProvider, socialServiceProvider);
    }
  }
}
