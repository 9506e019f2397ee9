/*
 * Builds a tree of dependency components rooted at AppComponentImpl, each child builder receiving
 * its parent implementations by reference. The root creates retained and service builders; a
 * retained component creates activity builders, an activity creates fragment builders and view
 * model component builders, and a view model component exposes a map from view model class names
 * to providers. StoryRepository instances come from AppComponentImpl.createStoryRepository, which
 * constructs a new one per call from a DatabaseHelper and a SettingsStore obtained through module
 * helpers. Every builder stores its required input through Preconditions.checkNotNull and checks
 * it again with checkBuilderRequirement in build.
 */
package app.di;

import android.app.Activity;
import android.app.Service;

import androidx.lifecycle.SavedStateHandle;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import app.builder.ActivityComponentBuilderContract;
import app.builder.ActivityRetainedComponentBuilderContract;
import app.builder.FragmentComponentBuilderContract;
import app.builder.ServiceComponentBuilderContract;
import app.builder.ViewModelComponentBuilderContract;
import app.cache.Cache;
import app.cache.RetainedDataModule;
import app.data.DatabaseHelper;
import app.data.SettingsStore;
import app.dependencies.ActivityDependencies;
import app.dependencies.ViewModelMapFactory;
import app.injectors.AlarmReceiverInjector;
import app.injectors.MessagingServiceInjector;
import app.keys.StoryListKeyModule;
import app.keys.StoryReadKeyModule;
import app.keys.TableTilesKeyModule;
import app.module.AppModule;
import app.module.AppModuleHelper;
import app.modules.AlarmModule;
import app.modules.ViewModelFactoryProvider;
import app.modules.ViewModelModule;
import app.provider.ActivityRetainedModule;
import app.provider.ModuleProvider;
import app.util.MapFactory;
import app.util.Preconditions;
import app.util.Provider;
import app.util.SingleCheck;
import storage.StoryRepository;

import in.priveFen.mvvm.utill.MyApplication;
import in.priveFen.mvvm.view.StoryListActivity;
import in.priveFen.mvvm.view.StoryReadActivity;
import in.priveFen.mvvm.view.TableTilesActivity;
import in.priveFen.mvvm.view.StoryReadFragment;
import in.priveFen.mvvm.view.StoryListFragment;
import in.priveFen.mvvm.view.TableTilesFragment;
import in.priveFen.mvvm.viewModel.StoryListViewModel;
import in.priveFen.mvvm.viewModel.StoryReadViewModel;
import in.priveFen.mvvm.viewModel.TableTilesViewModel;
import in.priveFen.notification.AlarmReceiver;
import in.priveFen.notification.MyFirebaseMessagingService;
import in.priveFen.notification.SampleBootReceiver;

import java.util.Map;
import java.util.Set;

/**
 * Abstract and used only through the static builder(); every component type is a private nested
 * class reached through the builders that its parents return.
 */
public abstract class DaggerAppComponent {

  /**
   * Entry point of the root chain; BaseApplication calls it inside the supplier given to its
   * SingletonProvider.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the root modules: appModule is required, while viewModelModule has no setter and is
   * created in build.
   */
  public static final class Builder {
    private AppModule appModule;
    private ViewModelModule viewModelModule;
    private Builder() {
    }

    public Builder appModule(AppModule appModule)  {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public BaseViewModelComponent build() {
      // Checked here because AppComponentImpl later reads the application context out of appModule
      // for every repository it builds.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // The first build on a Builder creates the ViewModelModule; a later build on the same
      // Builder would reuse it, so those components would share it.
      if (viewModelModule == null) {
        this.viewModelModule = new ViewModelModule();
      }
      return new AppComponentImpl(appModule, viewModelModule);
    }
  }

  /**
   * Builds an ActivityImpl and forwards the root and retained components it was created with, so
   * the activity can pass them to fragment and view model builders.
   */
  private static final class ActivityComponentBuilder implements ActivityComponentBuilderContract {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl retainedComponent;

    /**
     * Null until setActivity is called; build checks it with checkBuilderRequirement before
     * creating the component.
     */
    private Activity activity;

    private ActivityComponentBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl retainedComponent) {
      this.appComponentImpl = appComponentImpl;
      this.retainedComponent = retainedComponent;
    }

    @Override
    public ActivityComponentBuilder setActivity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }



    @Override
    public BaseActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityImpl(appComponentImpl, retainedComponent, activity);
    }
  }


  /**
   * Activity-level component that hands its root and retained parents to every fragment builder
   * and view model component builder it creates.
   */
  private static final class ActivityImpl extends BaseActivityComponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl retainedComponent;

    /**
     * Self reference given to FragmentComponentBuilder so each fragment component can delegate
     * back to this activity component.
     */
    private final ActivityImpl componentImpl = this;

    private ActivityImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl retainedComponent, Activity activityParam) {
      this.appComponentImpl = appComponentImpl;
      this.retainedComponent = retainedComponent;


    }



    /**
     * Creates a new ViewModelComponentBuilder on each call and pairs it with getBooleanMap;
     * ViewModelMapFactory.createView combines the two into the returned map builder.
     */
    @Override
    public ActivityDependencies.ViewModelMapBuilder getViewModelMapBuilder() {
      return ViewModelMapFactory.createView(getBooleanMap(), new ViewModelComponentBuilder(appComponentImpl, retainedComponent));
    }

    @Override
    public void injectStoryReadActivity(StoryReadActivity storyReadActivity) {
    }

    @Override
    public void injectStoryListActivity(StoryListActivity storyListActivity) {
    }

    @Override
    public void injectTableTilesActivity(TableTilesActivity tableTilesActivity) {
    }

    /**
     * Returns a new builder per call; every FragmentImpl it builds points back at this activity
     * component.
     */
    @Override
    public FragmentComponentBuilderContract fragmentBuilder() {
      return new FragmentComponentBuilder(appComponentImpl, retainedComponent, componentImpl);
    }


    /**
     * Keys are the three view model class names and values are each KeyModule.provide() result
     * boxed by Boolean.valueOf. ImmutableMap.of keeps insertion order and rejects duplicate keys,
     * so the three names must stay distinct.
     */
    public Map getBooleanMap() {
      return MapFactory.of(ImmutableMap.of(ViewModelKeys.storyListViewModelName,
              Boolean.valueOf(StoryListKeyModule.provide()), ViewModelKeys.storyReadViewModelName,
              Boolean.valueOf(StoryReadKeyModule.provide()), ViewModelKeys.tableTilesViewModelName,
              Boolean.valueOf(TableTilesKeyModule.provide())));
    }

    /**
     * Same three names as ViewModelComponentImpl.ViewModelKeys; the boolean map and the provider
     * map share keys only while both copies stay identical.
     */
    private abstract static class ViewModelKeys {
      static String storyReadViewModelName = "in.priveFen.mvvm.viewModel.StoryReadViewModel";

      static String storyListViewModelName = "in.priveFen.mvvm.viewModel.StoryListViewModel";

      static String tableTilesViewModelName = "in.priveFen.mvvm.viewModel.TableTilesViewModel";
    }
  }

  /**
   * Builds a FragmentImpl and passes along the activity component so the fragment can reuse its
   * view model map builder.
   */
  private static final class FragmentComponentBuilder implements FragmentComponentBuilderContract {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl retainedComponent;

    private final ActivityImpl activityImpl;

    private androidx.fragment.app.Fragment fragment;

    private FragmentComponentBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl retainedComponent, ActivityImpl activityImpl) {
      this.appComponentImpl = appComponentImpl;
      this.retainedComponent = retainedComponent;
      this.activityImpl = activityImpl;
    }

    @Override
    public FragmentComponentBuilder setFragment(androidx.fragment.app.Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }



    @Override
    public BaseFragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragment, androidx.fragment.app.Fragment.class);
      return new FragmentImpl(appComponentImpl, retainedComponent, activityImpl, fragment);
    }
  }

  /**
   * Fragment-level component; it holds its root, retained and activity parents and creates nothing
   * on its own.
   */
  private static final class FragmentImpl extends BaseFragmentComponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityImpl activityImpl;

    private final ActivityRetainedComponentImpl retainedComponent;

    private final FragmentImpl componentImpl = this;

    private FragmentImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl retainedComponent, ActivityImpl activityImpl,
        androidx.fragment.app.Fragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityImpl = activityImpl;
      this.retainedComponent = retainedComponent;


    }



    /**
     * Delegates to the parent activity, so each call gives a new ViewModelComponentBuilder and the
     * same boolean keys the activity uses.
     */
    @Override
    public ActivityDependencies.ViewModelMapBuilder getViewModelMapBuilder() {
      return activityImpl.getViewModelMapBuilder();
    }

    @Override
    public void injectStoryReadFragment(StoryReadFragment storyReadFragment) {
    }

    @Override
    public void injectTableTilesFragment(TableTilesFragment tableTilesFragment) {
    }

    @Override
    public void injectStoryListFragment(StoryListFragment storyListFragment) {
    }
  }

  /**
   * Builds a ViewModelComponentImpl; both a SavedStateHandle and a RetainedDataModule have to be
   * set, each stored through Preconditions.checkNotNull, before build checks them.
   */
  private static final class ViewModelComponentBuilder implements ViewModelComponentBuilderContract {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl retainedComponent;

    private SavedStateHandle savedStateHandle;

    private RetainedDataModule retainedModule;

    private ViewModelComponentBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl retainedComponent) {
      this.appComponentImpl = appComponentImpl;
      this.retainedComponent = retainedComponent;
    }

    @Override
    public ViewModelComponentBuilder setSavedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder setRetainedModule(RetainedDataModule retainedModule) {
      this.retainedModule = Preconditions.checkNotNull(retainedModule);
      return this;
    }

    @Override
    public BaseViewModelLifecycleComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(retainedModule, RetainedDataModule.class);
      return new ViewModelComponentImpl(appComponentImpl, retainedComponent, savedStateHandle, retainedModule);
    }
  }


  /**
   * Retained component holding a single repository provider and creating activity builders that
   * all share this instance.
   */
  private static final class ActivityRetainedComponentImpl extends BaseActivityRetainedComponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl componentImpl = this;

    /**
     * Assigned once in initialize: SwitchingProvider id 0 wrapped by SingleCheck.singleCheck;
     * getRepository reads through it.
     */
    private Provider singletonProvider;

    private ActivityRetainedComponentImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedModule module) {
      this.appComponentImpl = appComponentImpl;
      // Runs after appComponentImpl is assigned because the SwitchingProvider it creates captures
      // that field; calling it earlier would capture null.
      initialize(module);
    }



    @SuppressWarnings("unchecked")
    private void initialize(final ActivityRetainedModule module) {
      this.singletonProvider = SingleCheck.singleCheck(new SwitchingProvider(appComponentImpl, componentImpl, 0));
    }

    @Override
    public Cache getRepository() {
      // Casts whatever the provider returns to Cache; for id 0 that is
      // ModuleProvider.provideCache().
      return (Cache) singletonProvider.get();
    }

    @Override
    public ActivityComponentBuilderContract activityBuilder() {
      return new ActivityComponentBuilder(appComponentImpl, componentImpl);
    }

    /**
     * Dispatches on a fixed id; only id 0 is handled, and any other id throws an AssertionError
     * carrying the id.
     */
    private static final class SwitchingProvider implements Provider {
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        private final int id;

        SwitchingProvider(AppComponentImpl appComponentImpl,
                          ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.id = id;
        }

        @Override
        public Object get() {
            if (this.id == 0) {

                return ModuleProvider.provideCache();
            }
            throw new AssertionError(this.id);
        }
    }


  }

  /**
   * View-model-level component exposing a map from view model class name to a provider that
   * constructs that view model.
   */
  private static final class ViewModelComponentImpl extends BaseViewModelLifecycleComponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl retainedComponent;

    private final ViewModelComponentImpl componentImpl = this;

    /**
     * These three providers are not wrapped in any caching check, so each get() call builds a new
     * view model.
     */
    private Provider storyListProvider;

    private Provider storyReadProvider;

    private Provider tableTilesProvider;

    private ViewModelComponentImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl retainedComponent, SavedStateHandle savedStateHandleParam,
        RetainedDataModule retainedModuleParam) {
      this.appComponentImpl = appComponentImpl;
      this.retainedComponent = retainedComponent;

      // Runs after both parent fields are set, since the providers it creates capture them.
      initializeParam(savedStateHandleParam, retainedModuleParam);

    }



    @SuppressWarnings("unchecked")
    private void initializeParam(final SavedStateHandle savedStateHandleParam,
        final RetainedDataModule retainedModuleParam) {
      // These ids must match the switch in SwitchingProvider.get: 0 is StoryListViewModel, 1 is
      // StoryReadViewModel, 2 is TableTilesViewModel.
      this.storyListProvider = new SwitchingProvider(appComponentImpl, retainedComponent, componentImpl, 0);
      this.storyReadProvider = new SwitchingProvider(appComponentImpl, retainedComponent, componentImpl, 1);
      this.tableTilesProvider = new SwitchingProvider(appComponentImpl, retainedComponent, componentImpl, 2);
    }

    @Override
    public Map getViewModelMap() {
      // Keys match ActivityImpl.getBooleanMap. For example, the StoryReadViewModel name maps to
      // storyReadProvider, whose get() takes case 1 and returns a new StoryReadViewModel with its
      // own repository.
      return MapFactory.of(ImmutableMap.of(ViewModelKeys.storyListViewModelName, storyListProvider, ViewModelKeys.storyReadViewModelName, storyReadProvider, ViewModelKeys.tableTilesViewModelName, tableTilesProvider));
    }

    @Override
    public Map getHiltViewModelMap() {
      // Empty Guava immutable map; attempts to put entries into it throw
      // UnsupportedOperationException.
      return ImmutableMap.of();
    }

    /**
     * Builds one of three view models by id, each given a StoryRepository freshly created through
     * AppComponentImpl.getStoryRepository.
     */
    private static final class SwitchingProvider implements Provider {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedComponentImpl retainedComponent;

      private final ViewModelComponentImpl viewModelComponentImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl,

          ActivityRetainedComponentImpl retainedComponent,

          ViewModelComponentImpl viewModelComponentImpl, int id) {

        this.appComponentImpl = appComponentImpl;

        this.retainedComponent = retainedComponent;

        this.viewModelComponentImpl = viewModelComponentImpl;

        this.id = id;
      }

      @Override
      public Object get() {
        // Each case constructs both a new view model and a new repository, so two get() calls on
        // one provider return distinct objects.
        switch (id) {
          case 0: // in.priveFen.mvvm.viewModel.StoryListViewModel

          return new StoryListViewModel(AppComponentImpl.getStoryRepository(appComponentImpl));

          case 1: // in.priveFen.mvvm.viewModel.StoryReadViewModel

          return new StoryReadViewModel(AppComponentImpl.getStoryRepository(appComponentImpl));

          case 2: // in.priveFen.mvvm.viewModel.TableTilesViewModel

          return new TableTilesViewModel(AppComponentImpl.getStoryRepository(appComponentImpl));

          // Reached only for an id outside 0 to 2, which initializeParam never assigns.
          default: throw new AssertionError(id);
        }
      }
    }

    private abstract static class ViewModelKeys {
      static String storyReadViewModelName = "in.priveFen.mvvm.viewModel.StoryReadViewModel";

      static String storyListViewModelName = "in.priveFen.mvvm.viewModel.StoryListViewModel";

      static String tableTilesViewModelName = "in.priveFen.mvvm.viewModel.TableTilesViewModel";
    }
  }

  /**
   * Builds a ServiceComponentImpl; setService has to be called before build, which checks the
   * stored service.
   */
  private static final class ServiceComponentBuilder implements ServiceComponentBuilderContract {
    private final AppComponentImpl appComponentImpl;

    private Service service;

    private ServiceComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ServiceComponentBuilder setService(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public BaseServiceComponent build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceComponentImpl(appComponentImpl, service);
    }
  }

  /**
   * Service-level component whose only injection gives the messaging service a StoryRepository.
   */
  private static final class ServiceComponentImpl extends BaseServiceComponent {
    private final AppComponentImpl appComponentImpl;

    private final ServiceComponentImpl componentImpl = this;

    private ServiceComponentImpl(AppComponentImpl appComponentImpl, Service serviceParam) {
      this.appComponentImpl = appComponentImpl;


    }

    @Override
    public void injectService(MyFirebaseMessagingService firebaseMessagingService) {
      injectMyFirebaseMessagingService(firebaseMessagingService);
    }

    private MyFirebaseMessagingService injectMyFirebaseMessagingService(
        MyFirebaseMessagingService instance) {
      // Each injection receives a new StoryRepository, separate from those given to view models
      // and to AlarmReceiver.
      MessagingServiceInjector.injectStoryRepository(instance, AppComponentImpl.getStoryRepository(appComponentImpl));
      return instance;
    }
  }

  /**
   * Builds an ActivityRetainedComponentImpl; the ActivityRetainedModule must be set first and is
   * passed on to the component's initialize.
   */
  private static final class ActivityRetainedComponentBuilder implements ActivityRetainedComponentBuilderContract {
    private final AppComponentImpl appComponentImpl;

    private ActivityRetainedModule module;

    private ActivityRetainedComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityRetainedComponentBuilder setModule(ActivityRetainedModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public BaseActivityRetainedComponent build() {
      Preconditions.checkBuilderRequirement(module, ActivityRetainedModule.class);
      return new ActivityRetainedComponentImpl(appComponentImpl, module);
    }
  }

  /**
   * Root component: owns both modules and creates new child builders and new StoryRepository
   * instances on each request.
   */
  private static final class AppComponentImpl extends BaseViewModelComponent {
    private final AppComponentImpl componentImpl = this;

    private final ViewModelModule viewModelModule;

    private final AppModule appModule;

    private AppComponentImpl(AppModule appModuleParam, ViewModelModule viewModelModuleParam) {
      this.viewModelModule = viewModelModuleParam;
      this.appModule = appModuleParam;

    }

    @Override
    public void inject(MyApplication application) {
    }

    /**
     * Delegates to injectAlarmReceiverParam, which hands the receiver a newly built repository.
     */
    @Override
    public void injectAlarmReceiver(AlarmReceiver alarmReceiver) {
      injectAlarmReceiverParam(alarmReceiver);
    }

    @Override
    public void injectBootReceiver(SampleBootReceiver sampleBootReceiver) {
    }

    /**
     * New builder per call; every ServiceComponentImpl it builds shares this root.
     */
    @Override
    public ServiceComponentBuilderContract serviceBuilder() {
      return new ServiceComponentBuilder(componentImpl);
    }

    @Override
    public Set getSetBindings() {
      // Empty Guava immutable set, so callers cannot add bindings to it.
      return ImmutableSet.of();
    }

    /**
     * New builder per call; every ActivityRetainedComponentImpl it builds shares this root.
     */
    @Override
    public ActivityRetainedComponentBuilderContract activityRetainedBuilder() {
      return new ActivityRetainedComponentBuilder(componentImpl);
    }

    private AlarmReceiver injectAlarmReceiverParam(AlarmReceiver instance) {
      // Calls createStoryRepository directly; the static getStoryRepository used elsewhere
      // produces the same kind of new instance.
      AlarmReceiverInjector.injectStoryRepository(instance, createStoryRepository());
      return instance;
    }

    /**
     * Reads the application context from appModule through AppModuleHelper and passes it, with
     * viewModelModule, to AlarmModule.provideSettingsStore.
     */
    private SettingsStore provideSettingsStore() {
      return AlarmModule.provideSettingsStore(viewModelModule, AppModuleHelper.provideApplicationContext(appModule));
    }

    /**
     * Obtains the database helper first, then the settings store, and builds a new StoryRepository
     * from both on every call; nothing here keeps the result.
     */
    private StoryRepository createStoryRepository() {
      return new StoryRepository(provideDatabaseHelper(), provideSettingsStore());
    }

    /**
     * Static entry for the nested view model SwitchingProvider and ServiceComponentImpl; it only
     * calls createStoryRepository on the given root.
     */
    private static StoryRepository getStoryRepository(AppComponentImpl appComponentImpl) {
      return appComponentImpl.createStoryRepository();
    }

    private DatabaseHelper provideDatabaseHelper() {
      // Same context lookup as provideSettingsStore, handed with viewModelModule to
      // ViewModelFactoryProvider.provideDatabaseHelper.
      return ViewModelFactoryProvider.provideDatabaseHelper(viewModelModule, AppModuleHelper.provideApplicationContext(appModule));
    }
  }
}
