/*
 * Builds and wires the app's object graph. A singleton component caches one instance of each
 * data-layer object, and child components for retained activity state, activities, fragments,
 * views, view models and services are created from it through builders. Each child keeps
 * references to its ancestors, so anything it builds reads shared instances straight from
 * SingletonCImpl. Objects are made lazily: every binding is a provider whose get() switches on an
 * integer id, and DoubleCheck wrapping in the singleton and retained components means each is
 * built once per component. Builder.applicationContextModule must be called before build(), and
 * each child builder needs its required argument before its own build().
 */
package uk.co.obrinor;

import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import uk.co.obrinor.data.DataModule_ProvideCurrentActiveBookingDaoFactory;
import uk.co.obrinor.data.DataModule_ProvideCurrentActiveBookingExtraDetailsDaoFactory;
import uk.co.obrinor.data.DataModule_ProvideFirebaseAnalyticsFactory;
import uk.co.obrinor.data.DataModule_ProvideObrinorRetrofitServiceFactory;
import uk.co.obrinor.data.DataModule_ProvideKaasLocalInfoDaoFactory;
import uk.co.obrinor.data.DataModule_ProvideLocalUserDaoFactory;
import uk.co.obrinor.data.DataModule_ProvideRoomDatabaseFactory;
import uk.co.obrinor.data.DataModule_ProvideSharedPreferencesFactory;
import uk.co.obrinor.data.DataModule_ProvideVehicleHandoverPhotosDaoFactory;
import uk.co.obrinor.localStorage.CurrentActiveBookingDao;
import uk.co.obrinor.localStorage.CurrentActiveBookingExtraDetailsDao;
import uk.co.obrinor.localStorage.HiyaDatabase;
import uk.co.obrinor.localStorage.HiyaUserDao;
import uk.co.obrinor.localStorage.KaasLocalInfoDao;
import uk.co.obrinor.localStorage.StoredLocalValuesImpl;
import uk.co.obrinor.localStorage.VehicleHandoverPhotosDao;
import uk.co.obrinor.repositories.AppLoggingImpl;
import uk.co.obrinor.repositories.AuthRepositoryImpl;
import uk.co.obrinor.repositories.EmailRepositoryImpl;
import uk.co.obrinor.repositories.FaceRecRepositoryImpl;
import uk.co.obrinor.repositories.FirebaseRepositoryImpl;
import uk.co.obrinor.repositories.HiyaBookingsRepositoryImpl;
import uk.co.obrinor.repositories.HiyaCurrentActiveBookingRepositoryImpl;
import uk.co.obrinor.repositories.HiyaLocalUserRepositoryImpl;
import uk.co.obrinor.repositories.HiyaLocationRepositoryImpl;
import uk.co.obrinor.repositories.HiyaVehicleRepositoryImpl;
import uk.co.obrinor.repositories.ObrinorUserRepositoryImpl;
import uk.co.obrinor.repositories.ObrinorVerificationFeeRepositoryImpl;
import uk.co.obrinor.repositories.IntercomRepositoryImpl;
import uk.co.obrinor.repositories.KaasRepositoryImpl;
import uk.co.obrinor.repositories.MessageRepositoryImpl;
import uk.co.obrinor.repositories.OccupationsRepositoryImpl;
import uk.co.obrinor.repositories.SearchRepositoryImpl;
import uk.co.obrinor.repositories.TimeRepositoryImpl;
import uk.co.obrinor.repositories.VehicleHandoverRepositoryImpl;
import uk.co.obrinor.repositories.YotiRepositoryImpl;
import uk.co.obrinor.repositories.quickstart.QuickstartKaasActionsImpl;
import uk.co.obrinor.repositories.quickstart.QuickstartRepositoryImpl;
import uk.co.obrinor.repositories.quickstart.QuickstartSmsRepositoryImpl;
import uk.co.obrinor.retrofit.API;
import uk.co.obrinor.ui.BaseBroadcastReceiversActivity;
import uk.co.obrinor.ui.GeneralBaseActivity;
import uk.co.obrinor.ui.accountSection.driverSide.DriverDetailsViewModel;
import uk.co.obrinor.ui.accountSection.driverSide.DriverDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import uk.co.obrinor.ui.bookingRequest.BookingRequestViewModel;
import uk.co.obrinor.ui.bookingRequest.BookingRequestViewModel_HiltModules_KeyModule_ProvideFactory;
import uk.co.obrinor.ui.driverBookings.DriverBookingViewModel;
import uk.co.obrinor.ui.driverBookings.DriverBookingViewModel_HiltModules_KeyModule_ProvideFactory;
import uk.co.obrinor.ui.driverBookings.list.DriverBookingsListViewModel;
import uk.co.obrinor.ui.driverBookings.list.DriverBookingsListViewModel_HiltModules_KeyModule_ProvideFactory;
import uk.co.obrinor.ui.driverVerification.DriverVerificationViewModel;
import uk.co.obrinor.ui.driverVerification.DriverVerificationViewModel_HiltModules_KeyModule_ProvideFactory;
import uk.co.obrinor.ui.findMeACar.DriverOpportunityViewModel;
import uk.co.obrinor.ui.findMeACar.DriverOpportunityViewModel_HiltModules_KeyModule_ProvideFactory;
import uk.co.obrinor.ui.findMeACar.OwnerOpportunityViewModel;
import uk.co.obrinor.ui.findMeACar.OwnerOpportunityViewModel_HiltModules_KeyModule_ProvideFactory;
import uk.co.obrinor.ui.fragments.GeneralBaseFragment;
import uk.co.obrinor.ui.listCar.ListCarViewModel;
import uk.co.obrinor.ui.listCar.ListCarViewModel_HiltModules_KeyModule_ProvideFactory;
import uk.co.obrinor.ui.login.LoginUserActivity;
import uk.co.obrinor.ui.login.LoginViewModel;
import uk.co.obrinor.ui.login.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import uk.co.obrinor.ui.messaging.ChatActivityViewModel;
import uk.co.obrinor.ui.messaging.ChatActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import uk.co.obrinor.ui.otherUserProfiles.OtherUserProfileViewModel;
import uk.co.obrinor.ui.otherUserProfiles.OtherUserProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import uk.co.obrinor.ui.ownerBookings.OwnerBookingsViewModel;
import uk.co.obrinor.ui.ownerBookings.OwnerBookingsViewModel_HiltModules_KeyModule_ProvideFactory;
import uk.co.obrinor.ui.ownerBookings.list.OwnerBookingListViewModel;
import uk.co.obrinor.ui.ownerBookings.list.OwnerBookingListViewModel_HiltModules_KeyModule_ProvideFactory;
import uk.co.obrinor.ui.ownerHub.OwnersCarViewModel;
import uk.co.obrinor.ui.ownerHub.OwnersCarViewModel_HiltModules_KeyModule_ProvideFactory;
import uk.co.obrinor.ui.ownerSide.OwnerDetailsViewModel;
import uk.co.obrinor.ui.ownerSide.OwnerDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import uk.co.obrinor.ui.ownerSide.OwnerVehiclesViewModel;
import uk.co.obrinor.ui.ownerSide.OwnerVehiclesViewModel_HiltModules_KeyModule_ProvideFactory;
import uk.co.obrinor.ui.payment.CheckoutPaymentViewModel;
import uk.co.obrinor.ui.payment.CheckoutPaymentViewModel_HiltModules_KeyModule_ProvideFactory;
import uk.co.obrinor.ui.registerUser.UserRegistrationViewModel;
import uk.co.obrinor.ui.registerUser.UserRegistrationViewModel_HiltModules_KeyModule_ProvideFactory;
import uk.co.obrinor.ui.splashScreen.IntroActivity;
import uk.co.obrinor.ui.splashScreen.SplashScreenViewModel;
import uk.co.obrinor.ui.splashScreen.SplashScreenViewModel_HiltModules_KeyModule_ProvideFactory;
import uk.co.obrinor.ui.vehicleHandover.VehicleHandoverActivity;
import uk.co.obrinor.ui.vehicleHandover.VehicleHandoverViewModel;
import uk.co.obrinor.ui.vehicleHandover.VehicleHandoverViewModel_HiltModules_KeyModule_ProvideFactory;
import uk.co.obrinor.ui.vehicleSearch.SearchResultsFragment;
import uk.co.obrinor.ui.vehicleSearch.VehicleSearchViewModel;
import uk.co.obrinor.ui.vehicleSearch.VehicleSearchViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Holds only the static builder() entry point; the private constructor stops instances of the
 * outer class, so all real work happens in the nested component and builder classes.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerAppController_HiltComponents_SingletonC {
  private DaggerAppController_HiltComponents_SingletonC() {
  }

  // Returns a fresh Builder on every call, and each Builder.build() creates a separate
  // SingletonCImpl. Two graphs built this way share no cached objects, so two builds would give
  // two databases, two SharedPreferences wrappers and so on.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the single module the singleton component needs. The module is the only source of the
  // Application used by SingletonCImpl.SwitchingProvider cases 3, 7, 13 and 24.
  public static final class Builder {
    /**
     * Stays null until applicationContextModule() is called; build() checks it and refuses to
     * proceed while it is null.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException rather than at build() time; calling it
     * again replaces the earlier module. It returns this so calls can be chained.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * The argument is checked for null and then not stored, so calling this has no effect on the
     * graph beyond that null check. It still returns this so it can sit in a call chain.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule fragmentGetContextFixModule) {
      Preconditions.checkNotNull(fragmentGetContextFixModule);
      return this;
    }

    /**
     * Throws IllegalStateException naming ApplicationContextModule if it was never set. Otherwise
     * it creates a new SingletonCImpl, whose constructor assigns all 33 singleton providers before
     * returning, so the returned component is ready for any get().
     */
    public AppController_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Builder handed out by FragmentCImpl.viewWithFragmentComponentBuilder(). It receives all four
  // ancestor components at construction and only needs the View from its caller before build().
  private static final class ViewWithFragmentCBuilder implements AppController_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Null until view() is called; the only caller-supplied input for this builder.
     */
    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    /**
     * Null is rejected immediately with NullPointerException, and a second call overwrites the
     * first view.
     */
    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Fails with IllegalStateException if view() was never called. The ancestors pass through
     * unchanged, so the new component reaches the same singleton, retained, activity and fragment
     * objects as the fragment that created this builder.
     */
    @Override
    public AppController_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Builder handed out by ActivityCImpl.viewComponentBuilder(); it is like
  // ViewWithFragmentCBuilder but with no fragment ancestor, so a view built here is tied only to
  // its activity.
  private static final class ViewCBuilder implements AppController_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Stores the view after a null check; chaining is allowed because it returns this.
     */
    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Requires view() first, or IllegalStateException is thrown; each call produces a new
     * ViewCImpl.
     */
    @Override
    public AppController_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Builder handed out by ActivityRetainedCImpl.activityComponentBuilder(). Every activity
  // component built from one retained component shares that retained component and the singleton
  // above it.
  private static final class ActivityCBuilder implements AppController_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Null until activity() is called; build() depends on it being set.
     */
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Null is rejected at once; the Activity is only held until build().
     */
    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * Throws IllegalStateException when no activity was given. The resulting ActivityCImpl
     * receives the Activity as a constructor argument but does not keep it as a field.
     */
    @Override
    public AppController_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Builder handed out by ActivityCImpl.fragmentComponentBuilder(), carrying the singleton,
  // retained and activity components so fragment-level objects can reach all three.
  private static final class FragmentCBuilder implements AppController_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Null check happens here, so a bad argument fails at the call site rather than inside
     * build().
     */
    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    /**
     * Requires fragment() to have been called; the new FragmentCImpl does not keep the Fragment as
     * a field.
     */
    @Override
    public AppController_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Builder for a view model component. Its parents are the singleton and retained components
  // only, with no activity, so a view model cannot receive activity-level objects. It is created
  // by ActivityCImpl.getViewModelComponentBuilder() and inside getHiltInternalFactoryFactory().
  private static final class ViewModelCBuilder implements AppController_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Per-view-model SavedStateHandle; ViewModelCImpl keeps it and passes it to the view models
     * that take one.
     */
    private SavedStateHandle savedStateHandle;

    /**
     * Required by build() but only handed on to ViewModelCImpl.initialize, which does not read it.
     */
    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Null is rejected with NullPointerException; the handle given here is the one every view
     * model from the resulting component receives.
     */
    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    /**
     * Same null rule as savedStateHandle(); both setters must be called, in either order, before
     * build().
     */
    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    /**
     * Checks the handle first and then the lifecycle, so with both missing the
     * IllegalStateException names SavedStateHandle. Each call builds a new ViewModelCImpl with new
     * providers.
     */
    @Override
    public AppController_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Builder for service components, reached through SingletonCImpl.serviceComponentBuilder(). A
  // service component hangs directly off the singleton, with no retained or activity parent.
  private static final class ServiceCBuilder implements AppController_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Null is rejected immediately; the Service is held only until build().
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    /**
     * Throws IllegalStateException if service() was not called; the new ServiceCImpl gets the
     * Service but does not store it.
     */
    @Override
    public AppController_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Component for a view inside a fragment. It binds nothing of its own and only keeps references
  // to its four ancestors; the View argument is accepted but not stored.
  private static final class ViewWithFragmentCImpl extends AppController_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference kept so this component can be passed along like its ancestors.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Fragment-level component. It adds no bindings and delegates view model lookup to its activity,
  // so fragments and their host activity see the same view model registrations.
  private static final class FragmentCImpl extends AppController_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Self-reference passed into ViewWithFragmentCBuilder so child components can reach this
     * fragment component.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Forwards to the activity so a fragment's view models use the same key set and are built in a
     * component whose parent is the same retained component as the activity's.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Each call returns a new builder bound to this fragment and its ancestors; the caller must
     * still supply the View.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Nothing is assigned to the fragment here, so injection leaves it unchanged; dependencies
     * reach fragments only through view models.
     */
    @Override
    public void injectGeneralBaseFragment(GeneralBaseFragment generalBaseFragment) {
    }

    /**
     * Also empty: SearchResultsFragment gets no field values from this component.
     */
    @Override
    public void injectSearchResultsFragment(SearchResultsFragment searchResultsFragment) {
    }
  }

  // Component for a view attached straight to an activity. It has no bindings of its own and keeps
  // only its ancestors; the View argument is not stored.
  private static final class ViewCImpl extends AppController_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Activity-level component. It supplies the view model key set and factory wiring, and creates
  // fragment, view and view model builders that all share this activity's retained and singleton
  // parents.
  private static final class ActivityCImpl extends AppController_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference handed to FragmentCBuilder and ViewCBuilder as their activity ancestor.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Pairs the current key set with a fresh ViewModelCBuilder. Each call creates a new factory
     * object and a new builder, so nothing about view model creation is cached at the activity
     * level.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Builds a set of 21 keys, one per view model class bound in ViewModelCImpl. A view model is
     * only available if its key appears here and its class name is in
     * ViewModelCImpl.getHiltViewModelMap(); adding one means updating both and adding a
     * SwitchingProvider case. ImmutableSet.of silently drops any duplicate key.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return ImmutableSet.<String>of(BookingRequestViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChatActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CheckoutPaymentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DriverBookingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DriverBookingsListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DriverDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DriverOpportunityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DriverVerificationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ListCarViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OtherUserProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OwnerBookingListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OwnerBookingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OwnerDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OwnerOpportunityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OwnerVehiclesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OwnersCarViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SplashScreenViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UserRegistrationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VehicleHandoverViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VehicleSearchViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    /**
     * Returns a new builder each time; the caller must supply both SavedStateHandle and
     * ViewModelLifecycle before build().
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * New builder per call; it carries this activity as the fragment's parent.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * New builder per call for views with no fragment parent.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Empty body: the activity's fields are left untouched by this component.
     */
    @Override
    public void injectVehicleHandoverActivity(VehicleHandoverActivity vehicleHandoverActivity) {
    }

    /**
     * Empty: LoginUserActivity receives nothing from this component directly.
     */
    @Override
    public void injectLoginUserActivity(LoginUserActivity loginUserActivity) {
    }

    /**
     * Empty: IntroActivity receives nothing from this component directly.
     */
    @Override
    public void injectIntroActivity(IntroActivity introActivity) {
    }

    /**
     * Empty: GeneralBaseActivity has nothing assigned here.
     */
    @Override
    public void injectGeneralBaseActivity(GeneralBaseActivity generalBaseActivity) {
    }

    /**
     * Empty: BaseBroadcastReceiversActivity has nothing assigned here either.
     */
    @Override
    public void injectBaseBroadcastReceiversActivity(
        BaseBroadcastReceiversActivity baseBroadcastReceiversActivity) {
    }
  }

  // One component per view model creation. It holds that view model's SavedStateHandle and 21
  // providers, one per view model class, which build instances from singleton-scoped repositories.
  private static final class ViewModelCImpl extends AppController_HiltComponents.ViewModelC {
    /**
     * Kept as a field because SwitchingProvider cases 0, 1, 2, 8, 13, 15, 16 and 19 read it when
     * constructing their view models.
     */
    private final SavedStateHandle savedStateHandle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * These 21 provider fields are not wrapped in DoubleCheck, so each get() on one constructs a
     * new view model instance.
     */
    private Provider<BookingRequestViewModel> bookingRequestViewModelProvider;

    private Provider<ChatActivityViewModel> chatActivityViewModelProvider;

    private Provider<CheckoutPaymentViewModel> checkoutPaymentViewModelProvider;

    private Provider<DriverBookingViewModel> driverBookingViewModelProvider;

    private Provider<DriverBookingsListViewModel> driverBookingsListViewModelProvider;

    private Provider<DriverDetailsViewModel> driverDetailsViewModelProvider;

    private Provider<DriverOpportunityViewModel> driverOpportunityViewModelProvider;

    private Provider<DriverVerificationViewModel> driverVerificationViewModelProvider;

    private Provider<ListCarViewModel> listCarViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<OtherUserProfileViewModel> otherUserProfileViewModelProvider;

    private Provider<OwnerBookingListViewModel> ownerBookingListViewModelProvider;

    private Provider<OwnerBookingsViewModel> ownerBookingsViewModelProvider;

    private Provider<OwnerDetailsViewModel> ownerDetailsViewModelProvider;

    private Provider<OwnerOpportunityViewModel> ownerOpportunityViewModelProvider;

    private Provider<OwnerVehiclesViewModel> ownerVehiclesViewModelProvider;

    private Provider<OwnersCarViewModel> ownersCarViewModelProvider;

    private Provider<SplashScreenViewModel> splashScreenViewModelProvider;

    private Provider<UserRegistrationViewModel> userRegistrationViewModelProvider;

    private Provider<VehicleHandoverViewModel> vehicleHandoverViewModelProvider;

    private Provider<VehicleSearchViewModel> vehicleSearchViewModelProvider;

    /**
     * Stores its parents and the handle, then calls initialize. The providers read
     * savedStateHandle only inside get(), so the handle must be set before any provider is used,
     * and the constructor does that first.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Assigns ids 0 through 20, and each id must match the switch case that builds the type
     * declared on its field. For example, loginViewModelProvider gets id 9, and case 9 builds
     * LoginViewModel. If the two disagree, the unchecked cast lets the wrong object through and
     * the failure shows up later as a ClassCastException where it is used.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.bookingRequestViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.chatActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.checkoutPaymentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.driverBookingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.driverBookingsListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.driverDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.driverOpportunityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.driverVerificationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.listCarViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.otherUserProfileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.ownerBookingListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.ownerBookingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.ownerDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.ownerOpportunityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.ownerVehiclesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.ownersCarViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.splashScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.userRegistrationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.vehicleHandoverViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.vehicleSearchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
    }

    /**
     * Maps each view model's fully qualified class name to its provider, 21 entries in all. The
     * raw Provider casts let typed providers fit the Provider<ViewModel> value type.
     * builderWithExpectedSize only pre-sizes, but a repeated key makes build() throw
     * IllegalArgumentException. A new map is made on each call, though it wraps the same provider
     * objects.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(21).put("uk.co.obrinor.ui.bookingRequest.BookingRequestViewModel", ((Provider) bookingRequestViewModelProvider)).put("uk.co.obrinor.ui.messaging.ChatActivityViewModel", ((Provider) chatActivityViewModelProvider)).put("uk.co.obrinor.ui.payment.CheckoutPaymentViewModel", ((Provider) checkoutPaymentViewModelProvider)).put("uk.co.obrinor.ui.driverBookings.DriverBookingViewModel", ((Provider) driverBookingViewModelProvider)).put("uk.co.obrinor.ui.driverBookings.list.DriverBookingsListViewModel", ((Provider) driverBookingsListViewModelProvider)).put("uk.co.obrinor.ui.accountSection.driverSide.DriverDetailsViewModel", ((Provider) driverDetailsViewModelProvider)).put("uk.co.obrinor.ui.findMeACar.DriverOpportunityViewModel", ((Provider) driverOpportunityViewModelProvider)).put("uk.co.obrinor.ui.driverVerification.DriverVerificationViewModel", ((Provider) driverVerificationViewModelProvider)).put("uk.co.obrinor.ui.listCar.ListCarViewModel", ((Provider) listCarViewModelProvider)).put("uk.co.obrinor.ui.login.LoginViewModel", ((Provider) loginViewModelProvider)).put("uk.co.obrinor.ui.otherUserProfiles.OtherUserProfileViewModel", ((Provider) otherUserProfileViewModelProvider)).put("uk.co.obrinor.ui.ownerBookings.list.OwnerBookingListViewModel", ((Provider) ownerBookingListViewModelProvider)).put("uk.co.obrinor.ui.ownerBookings.OwnerBookingsViewModel", ((Provider) ownerBookingsViewModelProvider)).put("uk.co.obrinor.ui.ownerSide.OwnerDetailsViewModel", ((Provider) ownerDetailsViewModelProvider)).put("uk.co.obrinor.ui.findMeACar.OwnerOpportunityViewModel", ((Provider) ownerOpportunityViewModelProvider)).put("uk.co.obrinor.ui.ownerSide.OwnerVehiclesViewModel", ((Provider) ownerVehiclesViewModelProvider)).put("uk.co.obrinor.ui.ownerHub.OwnersCarViewModel", ((Provider) ownersCarViewModelProvider)).put("uk.co.obrinor.ui.splashScreen.SplashScreenViewModel", ((Provider) splashScreenViewModelProvider)).put("uk.co.obrinor.ui.registerUser.UserRegistrationViewModel", ((Provider) userRegistrationViewModelProvider)).put("uk.co.obrinor.ui.vehicleHandover.VehicleHandoverViewModel", ((Provider) vehicleHandoverViewModelProvider)).put("uk.co.obrinor.ui.vehicleSearch.VehicleSearchViewModel", ((Provider) vehicleSearchViewModelProvider)).build();
    }

    /**
     * Always empty, because no view model in this component is registered for creation with extra
     * caller-supplied arguments.
     */
    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<String, Object>of();
    }

    /**
     * A single provider class serves all 21 view models; the id picks the constructor, and the (T)
     * casts are unchecked, which is why the warning is suppressed.
     */
    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction and matched against the cases in get(); values outside 0 to 20 reach
       * the default branch.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * Constructs a new view model on every call. All repository arguments come from
       * SingletonCImpl's cached providers, so every view model built from one singleton shares the
       * same repository, DAO and analytics instances. Argument order must match each constructor's
       * parameter order: the SavedStateHandle comes first for some view models and last for
       * others.
       */
      @Override
      public T get() {
        switch (id) {
          case 0: // uk.co.obrinor.ui.bookingRequest.BookingRequestViewModel 
          // BookingRequestViewModel takes the handle first, followed by six singletons;
          // HiyaBookingsRepositoryImpl, ObrinorUserRepositoryImpl and AppLoggingImpl here are the
          // same objects other view models receive.
          return (T) new BookingRequestViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.hiyaBookingsRepositoryImplProvider.get(), singletonCImpl.obrinorUserRepositoryImplProvider.get(), singletonCImpl.messageRepositoryImplProvider.get(), singletonCImpl.hiyaVehicleRepositoryImplProvider.get(), singletonCImpl.provideFirebaseAnalyticsProvider.get(), singletonCImpl.appLoggingImplProvider.get());

          case 1: // uk.co.obrinor.ui.messaging.ChatActivityViewModel 
          return (T) new ChatActivityViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.storedLocalValuesImplProvider.get(), singletonCImpl.obrinorUserRepositoryImplProvider.get(), singletonCImpl.messageRepositoryImplProvider.get(), singletonCImpl.appLoggingImplProvider.get(), singletonCImpl.timeRepositoryImplProvider.get());

          case 2: // uk.co.obrinor.ui.payment.CheckoutPaymentViewModel 
          return (T) new CheckoutPaymentViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.hiyaBookingsRepositoryImplProvider.get(), singletonCImpl.obrinorUserRepositoryImplProvider.get());

          case 3: // uk.co.obrinor.ui.driverBookings.DriverBookingViewModel 
          // No SavedStateHandle is passed here; the active booking comes through
          // HiyaCurrentActiveBookingRepositoryImpl, which is backed by the shared database and
          // SharedPreferences.
          return (T) new DriverBookingViewModel(singletonCImpl.obrinorUserRepositoryImplProvider.get(), singletonCImpl.hiyaBookingsRepositoryImplProvider.get(), singletonCImpl.quickstartKaasActionsImplProvider.get(), singletonCImpl.hiyaCurrentActiveBookingRepositoryImplProvider.get(), singletonCImpl.provideFirebaseAnalyticsProvider.get(), singletonCImpl.faceRecRepositoryImplProvider.get(), singletonCImpl.appLoggingImplProvider.get());

          case 4: // uk.co.obrinor.ui.driverBookings.list.DriverBookingsListViewModel 
          return (T) new DriverBookingsListViewModel(singletonCImpl.hiyaBookingsRepositoryImplProvider.get(), singletonCImpl.hiyaCurrentActiveBookingRepositoryImplProvider.get());

          case 5: // uk.co.obrinor.ui.accountSection.driverSide.DriverDetailsViewModel 
          // The longest argument list, with ten singletons. If the DriverDetailsViewModel
          // constructor changes, this call must change with it, keeping the same order.
          return (T) new DriverDetailsViewModel(singletonCImpl.obrinorUserRepositoryImplProvider.get(), singletonCImpl.occupationsRepositoryImplProvider.get(), singletonCImpl.firebaseRepositoryImplProvider.get(), singletonCImpl.hiyaCurrentActiveBookingRepositoryImplProvider.get(), singletonCImpl.hiyaLocalUserRepositoryImplProvider.get(), singletonCImpl.yotiRepositoryImplProvider.get(), singletonCImpl.kaasRepositoryImplProvider.get(), singletonCImpl.storedLocalValuesImplProvider.get(), singletonCImpl.intercomRepositoryImplProvider.get(), singletonCImpl.appLoggingImplProvider.get());

          case 6: // uk.co.obrinor.ui.findMeACar.DriverOpportunityViewModel 
          // Takes no arguments, so its instances depend on nothing in the graph.
          return (T) new DriverOpportunityViewModel();

          case 7: // uk.co.obrinor.ui.driverVerification.DriverVerificationViewModel 
          return (T) new DriverVerificationViewModel(singletonCImpl.obrinorUserRepositoryImplProvider.get(), singletonCImpl.yotiRepositoryImplProvider.get(), singletonCImpl.occupationsRepositoryImplProvider.get(), singletonCImpl.obrinorVerificationFeeRepositoryImplProvider.get(), singletonCImpl.appLoggingImplProvider.get());

          case 8: // uk.co.obrinor.ui.listCar.ListCarViewModel 
          // Unlike cases 0 to 2, the handle is passed as the last argument here.
          return (T) new ListCarViewModel(singletonCImpl.hiyaVehicleRepositoryImplProvider.get(), singletonCImpl.storedLocalValuesImplProvider.get(), singletonCImpl.obrinorUserRepositoryImplProvider.get(), singletonCImpl.hiyaLocationRepositoryImplProvider.get(), singletonCImpl.appLoggingImplProvider.get(), viewModelCImpl.savedStateHandle);

          case 9: // uk.co.obrinor.ui.login.LoginViewModel 
          return (T) new LoginViewModel(singletonCImpl.obrinorUserRepositoryImplProvider.get(), singletonCImpl.authRepositoryImplProvider.get(), singletonCImpl.storedLocalValuesImplProvider.get(), singletonCImpl.intercomRepositoryImplProvider.get(), singletonCImpl.appLoggingImplProvider.get());

          case 10: // uk.co.obrinor.ui.otherUserProfiles.OtherUserProfileViewModel 
          return (T) new OtherUserProfileViewModel(singletonCImpl.obrinorUserRepositoryImplProvider.get());

          case 11: // uk.co.obrinor.ui.ownerBookings.list.OwnerBookingListViewModel 
          return (T) new OwnerBookingListViewModel(singletonCImpl.hiyaBookingsRepositoryImplProvider.get());

          case 12: // uk.co.obrinor.ui.ownerBookings.OwnerBookingsViewModel 
          return (T) new OwnerBookingsViewModel(singletonCImpl.hiyaBookingsRepositoryImplProvider.get(), singletonCImpl.obrinorUserRepositoryImplProvider.get());

          case 13: // uk.co.obrinor.ui.ownerSide.OwnerDetailsViewModel 
          // The handle is again last, after eight singletons; OwnerDetailsViewModel receives no
          // HiyaCurrentActiveBookingRepositoryImpl.
          return (T) new OwnerDetailsViewModel(singletonCImpl.obrinorUserRepositoryImplProvider.get(), singletonCImpl.occupationsRepositoryImplProvider.get(), singletonCImpl.firebaseRepositoryImplProvider.get(), singletonCImpl.hiyaLocalUserRepositoryImplProvider.get(), singletonCImpl.yotiRepositoryImplProvider.get(), singletonCImpl.storedLocalValuesImplProvider.get(), singletonCImpl.intercomRepositoryImplProvider.get(), singletonCImpl.appLoggingImplProvider.get(), viewModelCImpl.savedStateHandle);

          case 14: // uk.co.obrinor.ui.findMeACar.OwnerOpportunityViewModel 
          return (T) new OwnerOpportunityViewModel(singletonCImpl.obrinorUserRepositoryImplProvider.get());

          case 15: // uk.co.obrinor.ui.ownerSide.OwnerVehiclesViewModel 
          return (T) new OwnerVehiclesViewModel(singletonCImpl.hiyaVehicleRepositoryImplProvider.get(), singletonCImpl.appLoggingImplProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.storedLocalValuesImplProvider.get());

          case 16: // uk.co.obrinor.ui.ownerHub.OwnersCarViewModel 
          // Uses QuickstartSmsRepositoryImpl (singleton case 28) and passes the handle last.
          return (T) new OwnersCarViewModel(singletonCImpl.hiyaVehicleRepositoryImplProvider.get(), singletonCImpl.quickstartSmsRepositoryImplProvider.get(), singletonCImpl.hiyaBookingsRepositoryImplProvider.get(), singletonCImpl.hiyaLocationRepositoryImplProvider.get(), singletonCImpl.appLoggingImplProvider.get(), viewModelCImpl.savedStateHandle);

          case 17: // uk.co.obrinor.ui.splashScreen.SplashScreenViewModel 
          return (T) new SplashScreenViewModel(singletonCImpl.obrinorUserRepositoryImplProvider.get(), singletonCImpl.storedLocalValuesImplProvider.get(), singletonCImpl.appLoggingImplProvider.get());

          case 18: // uk.co.obrinor.ui.registerUser.UserRegistrationViewModel 
          return (T) new UserRegistrationViewModel(singletonCImpl.authRepositoryImplProvider.get(), singletonCImpl.emailRepositoryImplProvider.get(), singletonCImpl.obrinorUserRepositoryImplProvider.get(), singletonCImpl.storedLocalValuesImplProvider.get(), singletonCImpl.intercomRepositoryImplProvider.get(), singletonCImpl.appLoggingImplProvider.get());

          case 19: // uk.co.obrinor.ui.vehicleHandover.VehicleHandoverViewModel 
          // Combines the handle with seven singletons, including VehicleHandoverRepositoryImpl,
          // whose photo DAO shares the single HiyaDatabase.
          return (T) new VehicleHandoverViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.hiyaBookingsRepositoryImplProvider.get(), singletonCImpl.hiyaCurrentActiveBookingRepositoryImplProvider.get(), singletonCImpl.faceRecRepositoryImplProvider.get(), singletonCImpl.vehicleHandoverRepositoryImplProvider.get(), singletonCImpl.quickstartKaasActionsImplProvider.get(), singletonCImpl.provideFirebaseAnalyticsProvider.get(), singletonCImpl.appLoggingImplProvider.get());

          case 20: // uk.co.obrinor.ui.vehicleSearch.VehicleSearchViewModel 
          return (T) new VehicleSearchViewModel(singletonCImpl.searchRepositoryImplProvider.get(), singletonCImpl.hiyaBookingsRepositoryImplProvider.get(), singletonCImpl.hiyaVehicleRepositoryImplProvider.get(), singletonCImpl.obrinorUserRepositoryImplProvider.get(), singletonCImpl.storedLocalValuesImplProvider.get(), singletonCImpl.appLoggingImplProvider.get());

          // Reached only for an id outside 0 to 20, so an AssertionError carrying the bad id
          // signals a mismatch between initialize and this switch.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Retained-level component sitting between the singleton and both activity and view model
  // components. Its one binding, ActivityRetainedLifecycle, is cached, so every activity and view
  // model component beneath one instance sees the same lifecycle object.
  private static final class ActivityRetainedCImpl extends AppController_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Assigned once in initialize; DoubleCheck makes its first get() create the lifecycle and
     * later calls return that same object.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    /**
     * Stores the singleton parent, then initializes the lifecycle provider. The
     * SavedStateHandleHolder is handed to initialize but not kept as a field.
     */
    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // Without the DoubleCheck wrapper, each getActivityRetainedLifecycle() call would produce a
      // separate lifecycle object.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    /**
     * Each call gives a new ActivityCBuilder that shares this retained component, so activities
     * created from it share the cached lifecycle.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Builds the lifecycle on first use and returns the cached one after that.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same id-switch pattern as the other providers, with only case 0 defined.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Delegates to the library's lifecycle factory; caching comes from the DoubleCheck
          // wrapper, not from this call.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id other than 0 is a wiring error and throws AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Service-level component with no bindings of its own; it keeps only the singleton parent, and
  // the Service argument is not stored.
  private static final class ServiceCImpl extends AppController_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  // Root component and owner of every app-wide object. It holds 33 DoubleCheck-wrapped providers
  // with ids 0 to 32, and each builds its object once, on first get(), then returns it for the
  // life of this component. The Application needed by a few bindings comes only from
  // applicationContextModule.
  private static final class SingletonCImpl extends AppController_HiltComponents.SingletonC {
    /**
     * Read by SwitchingProvider cases 3, 7, 13 and 24 each time those cases run; because the
     * providers are cached, each case runs at most once.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self-reference passed into every SwitchingProvider and child builder, so nested code reaches
     * the singleton providers through it.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Like every provider field below, it is assigned once in initialize, after which get()
     * returns one shared instance; reading a field before initialize runs would give null.
     */
    private Provider<HiyaBookingsRepositoryImpl> hiyaBookingsRepositoryImplProvider;

    /**
     * Shared API instance used by most repositories; it is created on the first get() of any
     * repository that needs it.
     */
    private Provider<API> provideObrinorRetrofitServiceProvider;

    private Provider<StoredLocalValuesImpl> storedLocalValuesImplProvider;

    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<ObrinorUserRepositoryImpl> obrinorUserRepositoryImplProvider;

    private Provider<MessageRepositoryImpl> messageRepositoryImplProvider;

    private Provider<HiyaVehicleRepositoryImpl> hiyaVehicleRepositoryImplProvider;

    private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

    private Provider<AppLoggingImpl> appLoggingImplProvider;

    private Provider<TimeRepositoryImpl> timeRepositoryImplProvider;

    /**
     * Single HiyaDatabase from case 13. All five DAO providers (cases 12, 16, 17, 22 and 31) call
     * get() on it, so they share one database.
     */
    private Provider<HiyaDatabase> provideRoomDatabaseProvider;

    private Provider<KaasLocalInfoDao> provideKaasLocalInfoDaoProvider;

    private Provider<KaasRepositoryImpl> kaasRepositoryImplProvider;

    private Provider<QuickstartRepositoryImpl> quickstartRepositoryImplProvider;

    private Provider<QuickstartKaasActionsImpl> quickstartKaasActionsImplProvider;

    private Provider<CurrentActiveBookingDao> provideCurrentActiveBookingDaoProvider;

    private Provider<CurrentActiveBookingExtraDetailsDao> provideCurrentActiveBookingExtraDetailsDaoProvider;

    private Provider<HiyaCurrentActiveBookingRepositoryImpl> hiyaCurrentActiveBookingRepositoryImplProvider;

    private Provider<FaceRecRepositoryImpl> faceRecRepositoryImplProvider;

    private Provider<OccupationsRepositoryImpl> occupationsRepositoryImplProvider;

    private Provider<FirebaseRepositoryImpl> firebaseRepositoryImplProvider;

    private Provider<HiyaLocalUserRepositoryImpl> hiyaLocalUserRepositoryImplProvider;

    private Provider<HiyaUserDao> provideLocalUserDaoProvider;

    private Provider<YotiRepositoryImpl> yotiRepositoryImplProvider;

    private Provider<IntercomRepositoryImpl> intercomRepositoryImplProvider;

    private Provider<ObrinorVerificationFeeRepositoryImpl> obrinorVerificationFeeRepositoryImplProvider;

    private Provider<HiyaLocationRepositoryImpl> hiyaLocationRepositoryImplProvider;

    private Provider<AuthRepositoryImpl> authRepositoryImplProvider;

    private Provider<QuickstartSmsRepositoryImpl> quickstartSmsRepositoryImplProvider;

    private Provider<EmailRepositoryImpl> emailRepositoryImplProvider;

    private Provider<VehicleHandoverRepositoryImpl> vehicleHandoverRepositoryImplProvider;

    private Provider<VehicleHandoverPhotosDao> provideVehicleHandoverPhotosDaoProvider;

    private Provider<SearchRepositoryImpl> searchRepositoryImplProvider;

    /**
     * Stores the module first, because initialize and later provider calls read
     * applicationContextModule through singletonCImpl.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * Assigns dependencies before their dependents: API (id 1) and SharedPreferences (id 3) before
     * StoredLocalValuesImpl (id 2), then HiyaBookingsRepositoryImpl (id 0). Because
     * SwitchingProvider reads these fields only inside get(), what is strictly required is that
     * every field is set before the first get(), and the constructor ensures that by finishing
     * initialize before it returns.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Ids here are not in field order, so each id must match the switch case that builds its
      // field's type; for example, the API field uses id 1 and case 1 returns the API.
      this.provideObrinorRetrofitServiceProvider = DoubleCheck.provider(new SwitchingProvider<API>(singletonCImpl, 1));
      this.provideSharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonCImpl, 3));
      this.storedLocalValuesImplProvider = DoubleCheck.provider(new SwitchingProvider<StoredLocalValuesImpl>(singletonCImpl, 2));
      this.hiyaBookingsRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<HiyaBookingsRepositoryImpl>(singletonCImpl, 0));
      this.obrinorUserRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<ObrinorUserRepositoryImpl>(singletonCImpl, 4));
      this.messageRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<MessageRepositoryImpl>(singletonCImpl, 5));
      this.hiyaVehicleRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<HiyaVehicleRepositoryImpl>(singletonCImpl, 6));
      this.provideFirebaseAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseAnalytics>(singletonCImpl, 7));
      this.appLoggingImplProvider = DoubleCheck.provider(new SwitchingProvider<AppLoggingImpl>(singletonCImpl, 8));
      this.timeRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<TimeRepositoryImpl>(singletonCImpl, 9));
      // The database is assigned before the KAAS DAO (id 12) and KaasRepositoryImpl (id 11) that
      // need it.
      this.provideRoomDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<HiyaDatabase>(singletonCImpl, 13));
      this.provideKaasLocalInfoDaoProvider = DoubleCheck.provider(new SwitchingProvider<KaasLocalInfoDao>(singletonCImpl, 12));
      this.kaasRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<KaasRepositoryImpl>(singletonCImpl, 11));
      this.quickstartRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<QuickstartRepositoryImpl>(singletonCImpl, 14));
      this.quickstartKaasActionsImplProvider = DoubleCheck.provider(new SwitchingProvider<QuickstartKaasActionsImpl>(singletonCImpl, 10));
      this.provideCurrentActiveBookingDaoProvider = DoubleCheck.provider(new SwitchingProvider<CurrentActiveBookingDao>(singletonCImpl, 16));
      this.provideCurrentActiveBookingExtraDetailsDaoProvider = DoubleCheck.provider(new SwitchingProvider<CurrentActiveBookingExtraDetailsDao>(singletonCImpl, 17));
      this.hiyaCurrentActiveBookingRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<HiyaCurrentActiveBookingRepositoryImpl>(singletonCImpl, 15));
      this.faceRecRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<FaceRecRepositoryImpl>(singletonCImpl, 18));
      this.occupationsRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<OccupationsRepositoryImpl>(singletonCImpl, 19));
      this.firebaseRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseRepositoryImpl>(singletonCImpl, 20));
      this.provideLocalUserDaoProvider = DoubleCheck.provider(new SwitchingProvider<HiyaUserDao>(singletonCImpl, 22));
      this.hiyaLocalUserRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<HiyaLocalUserRepositoryImpl>(singletonCImpl, 21));
      this.yotiRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<YotiRepositoryImpl>(singletonCImpl, 23));
      this.intercomRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<IntercomRepositoryImpl>(singletonCImpl, 24));
      this.obrinorVerificationFeeRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<ObrinorVerificationFeeRepositoryImpl>(singletonCImpl, 25));
      this.hiyaLocationRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<HiyaLocationRepositoryImpl>(singletonCImpl, 26));
      this.authRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<AuthRepositoryImpl>(singletonCImpl, 27));
      this.quickstartSmsRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<QuickstartSmsRepositoryImpl>(singletonCImpl, 28));
      this.emailRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<EmailRepositoryImpl>(singletonCImpl, 29));
      this.provideVehicleHandoverPhotosDaoProvider = DoubleCheck.provider(new SwitchingProvider<VehicleHandoverPhotosDao>(singletonCImpl, 31));
      this.vehicleHandoverRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<VehicleHandoverRepositoryImpl>(singletonCImpl, 30));
      this.searchRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<SearchRepositoryImpl>(singletonCImpl, 32));
    }

    /**
     * Empty: the application object gets no field values from this component.
     */
    @Override
    public void injectAppController(AppController appController) {
    }

    /**
     * Returns an empty set because nothing in this graph contributes a value for this flag, so the
     * library's default behaviour applies.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * New builder per call; each retained component built from it gets its own cached lifecycle
     * but shares all singletons here.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * New builder per call; services built from it share all singletons here.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * One provider class covers all 33 singleton bindings. The id picks the case, and the
     * unchecked (T) cast relies on that id matching the field's declared type.
     */
    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * Chosen in initialize and never changed; it must be one of 0 to 32.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      /**
       * Each case calls a DataModule factory or a constructor and pulls its inputs through other
       * cached providers. For example, case 10 needs cases 0, 11 and 14; case 11 needs 1, 2 and
       * 12; case 12 needs 13. The first get() on case 10 therefore builds the API,
       * SharedPreferences, StoredLocalValuesImpl, the database and the DAO, each exactly once.
       */
      @Override
      public T get() {
        switch (id) {
          case 0: // uk.co.obrinor.repositories.HiyaBookingsRepositoryImpl 
          // HiyaBookingsRepositoryImpl gets the shared API (case 1) and StoredLocalValuesImpl
          // (case 2), and case 2 in turn gets SharedPreferences from case 3.
          return (T) new HiyaBookingsRepositoryImpl(singletonCImpl.provideObrinorRetrofitServiceProvider.get(), singletonCImpl.storedLocalValuesImplProvider.get());

          case 1: // uk.co.obrinor.retrofit.API 
          // The API comes from a static DataModule factory with no inputs from this graph; the
          // DoubleCheck around it keeps it to one instance.
          return (T) DataModule_ProvideObrinorRetrofitServiceFactory.provideObrinorRetrofitService();

          case 2: // uk.co.obrinor.localStorage.StoredLocalValuesImpl 
          // The SharedPreferences passed here is the same cached instance that case 15 reads
          // directly.
          return (T) new StoredLocalValuesImpl(singletonCImpl.provideSharedPreferencesProvider.get());

          case 3: // android.content.SharedPreferences 
          // The Application comes from the ApplicationContextModule given to Builder. Cases 7, 13 and
          // 24 read it the same way.
          return (T) DataModule_ProvideSharedPreferencesFactory.provideSharedPreferences(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 4: // uk.co.obrinor.repositories.ObrinorUserRepositoryImpl 
          return (T) new ObrinorUserRepositoryImpl(singletonCImpl.provideObrinorRetrofitServiceProvider.get(), singletonCImpl.storedLocalValuesImplProvider.get());

          case 5: // uk.co.obrinor.repositories.MessageRepositoryImpl 
          // Needs only the API; it does not use StoredLocalValuesImpl.
          return (T) new MessageRepositoryImpl(singletonCImpl.provideObrinorRetrofitServiceProvider.get());

          case 6: // uk.co.obrinor.repositories.HiyaVehicleRepositoryImpl 
          return (T) new HiyaVehicleRepositoryImpl(singletonCImpl.provideObrinorRetrofitServiceProvider.get(), singletonCImpl.storedLocalValuesImplProvider.get());

          case 7: // com.google.firebase.analytics.FirebaseAnalytics 
          // Built from the Application supplied through the module; view model cases 0, 3 and 19
          // all receive this one instance.
          return (T) DataModule_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 8: // uk.co.obrinor.repositories.AppLoggingImpl 
          // Has no dependencies; the single instance is shared by most view models and by
          // IntercomRepositoryImpl in case 24.
          return (T) new AppLoggingImpl();

          case 9: // uk.co.obrinor.repositories.TimeRepositoryImpl 
          // No dependencies; ChatActivityViewModel is the only view model that receives it.
          return (T) new TimeRepositoryImpl();

          case 10: // uk.co.obrinor.repositories.quickstart.QuickstartKaasActionsImpl 
          // Combines three other singletons, bookings (0), KAAS (11) and quickstart (14); a
          // dependency cycle among these cases would recurse through the providers instead of
          // completing.
          return (T) new QuickstartKaasActionsImpl(singletonCImpl.hiyaBookingsRepositoryImplProvider.get(), singletonCImpl.kaasRepositoryImplProvider.get(), singletonCImpl.quickstartRepositoryImplProvider.get());

          case 11: // uk.co.obrinor.repositories.KaasRepositoryImpl 
          // Mixes the remote API, local values and the database-backed KaasLocalInfoDao from case
          // 12.
          return (T) new KaasRepositoryImpl(singletonCImpl.provideObrinorRetrofitServiceProvider.get(), singletonCImpl.storedLocalValuesImplProvider.get(), singletonCImpl.provideKaasLocalInfoDaoProvider.get());

          case 12: // uk.co.obrinor.localStorage.KaasLocalInfoDao 
          // Gets the DAO from the cached database, so the DAO and the database share the singleton
          // lifetime.
          return (T) DataModule_ProvideKaasLocalInfoDaoFactory.provideKaasLocalInfoDao(singletonCImpl.provideRoomDatabaseProvider.get());

          case 13: // uk.co.obrinor.localStorage.HiyaDatabase 
          // The database is created from the Application on the first get() that needs any DAO.
          return (T) DataModule_ProvideRoomDatabaseFactory.provideRoomDatabase(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 14: // uk.co.obrinor.repositories.quickstart.QuickstartRepositoryImpl 
          // Needs the API and local values; it is reached only through case 10, not directly by
          // any view model.
          return (T) new QuickstartRepositoryImpl(singletonCImpl.provideObrinorRetrofitServiceProvider.get(), singletonCImpl.storedLocalValuesImplProvider.get());

          case 15: // uk.co.obrinor.repositories.HiyaCurrentActiveBookingRepositoryImpl 
          // Reads SharedPreferences directly instead of through StoredLocalValuesImpl, and uses
          // two DAOs from the same database; all of these are shared instances.
          return (T) new HiyaCurrentActiveBookingRepositoryImpl(singletonCImpl.provideCurrentActiveBookingDaoProvider.get(), singletonCImpl.provideCurrentActiveBookingExtraDetailsDaoProvider.get(), singletonCImpl.provideSharedPreferencesProvider.get());

          case 16: // uk.co.obrinor.localStorage.CurrentActiveBookingDao 
          // Same pattern as case 12: a DAO drawn from the single cached HiyaDatabase.
          return (T) DataModule_ProvideCurrentActiveBookingDaoFactory.provideCurrentActiveBookingDao(singletonCImpl.provideRoomDatabaseProvider.get());

          case 17: // uk.co.obrinor.localStorage.CurrentActiveBookingExtraDetailsDao 
          // Also drawn from the single database, alongside case 16's DAO.
          return (T) DataModule_ProvideCurrentActiveBookingExtraDetailsDaoFactory.provideCurrentActiveBookingExtraDetailsDao(singletonCImpl.provideRoomDatabaseProvider.get());

          case 18: // uk.co.obrinor.repositories.FaceRecRepositoryImpl 
          return (T) new FaceRecRepositoryImpl(singletonCImpl.provideObrinorRetrofitServiceProvider.get(), singletonCImpl.storedLocalValuesImplProvider.get());

          case 19: // uk.co.obrinor.repositories.OccupationsRepositoryImpl 
          return (T) new OccupationsRepositoryImpl(singletonCImpl.provideObrinorRetrofitServiceProvider.get());

          case 20: // uk.co.obrinor.repositories.FirebaseRepositoryImpl 
          return (T) new FirebaseRepositoryImpl(singletonCImpl.provideObrinorRetrofitServiceProvider.get());

          case 21: // uk.co.obrinor.repositories.HiyaLocalUserRepositoryImpl 
          // Wraps the local user DAO from case 22; it uses no remote API.
          return (T) new HiyaLocalUserRepositoryImpl(singletonCImpl.provideLocalUserDaoProvider.get());

          case 22: // uk.co.obrinor.localStorage.HiyaUserDao 
          // Another DAO from the shared database instance.
          return (T) DataModule_ProvideLocalUserDaoFactory.provideLocalUserDao(singletonCImpl.provideRoomDatabaseProvider.get());

          case 23: // uk.co.obrinor.repositories.YotiRepositoryImpl 
          return (T) new YotiRepositoryImpl(singletonCImpl.provideObrinorRetrofitServiceProvider.get(), singletonCImpl.storedLocalValuesImplProvider.get());

          case 24: // uk.co.obrinor.repositories.IntercomRepositoryImpl 
          // Receives the Application directly, like cases 3, 7 and 13, along with the shared
          // logger from case 8.
          return (T) new IntercomRepositoryImpl(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.appLoggingImplProvider.get());

          case 25: // uk.co.obrinor.repositories.ObrinorVerificationFeeRepositoryImpl 
          return (T) new ObrinorVerificationFeeRepositoryImpl(singletonCImpl.provideObrinorRetrofitServiceProvider.get(), singletonCImpl.storedLocalValuesImplProvider.get());

          case 26: // uk.co.obrinor.repositories.HiyaLocationRepositoryImpl 
          return (T) new HiyaLocationRepositoryImpl(singletonCImpl.provideObrinorRetrofitServiceProvider.get(), singletonCImpl.storedLocalValuesImplProvider.get());

          case 27: // uk.co.obrinor.repositories.AuthRepositoryImpl 
          // Needs only the API; LoginViewModel and UserRegistrationViewModel share this instance.
          return (T) new AuthRepositoryImpl(singletonCImpl.provideObrinorRetrofitServiceProvider.get());

          case 28: // uk.co.obrinor.repositories.quickstart.QuickstartSmsRepositoryImpl 
          return (T) new QuickstartSmsRepositoryImpl(singletonCImpl.provideObrinorRetrofitServiceProvider.get(), singletonCImpl.storedLocalValuesImplProvider.get());

          case 29: // uk.co.obrinor.repositories.EmailRepositoryImpl 
          return (T) new EmailRepositoryImpl(singletonCImpl.provideObrinorRetrofitServiceProvider.get());

          case 30: // uk.co.obrinor.repositories.VehicleHandoverRepositoryImpl 
          // Uses the photo DAO from case 31 plus the API and local values; its first get() also
          // creates the database if nothing else has.
          return (T) new VehicleHandoverRepositoryImpl(singletonCImpl.provideVehicleHandoverPhotosDaoProvider.get(), singletonCImpl.provideObrinorRetrofitServiceProvider.get(), singletonCImpl.storedLocalValuesImplProvider.get());

          case 31: // uk.co.obrinor.localStorage.VehicleHandoverPhotosDao 
          // Last of the five DAOs drawn from the single database.
          return (T) DataModule_ProvideVehicleHandoverPhotosDaoFactory.provideVehicleHandoverPhotosDao(singletonCImpl.provideRoomDatabaseProvider.get());

          case 32: // uk.co.obrinor.repositories.SearchRepositoryImpl 
          // Needs the API and local values; VehicleSearchViewModel is its only user.
          return (T) new SearchRepositoryImpl(singletonCImpl.provideObrinorRetrofitServiceProvider.get(), singletonCImpl.storedLocalValuesImplProvider.get());

          // Any id outside 0 to 32 means initialize and this switch disagree, and it fails with
          // AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Builder returned by SingletonCImpl.retainedComponentBuilder(); it needs a
  // SavedStateHandleHolder before build().
  private static final class ActivityRetainedCBuilder implements AppController_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Null until savedStateHandleHolder() is called; build() refuses to continue while it is null.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Null is rejected immediately with NullPointerException; it returns this for chaining.
     */
    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    /**
     * Throws IllegalStateException naming SavedStateHandleHolder if it is missing; otherwise it
     * creates a new retained component with its own lifecycle provider under the shared singleton.
     */
    @Override
    public AppController_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }
}
