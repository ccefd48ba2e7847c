/*
 * Builds the object graph declared by ApplicationComponent: the builder takes the application,
 * creates one instance of each of the four modules, and initialize wraps each module factory in a
 * provider. Four of the five providers are memoized with DoubleCheck, so within one component
 * every get returns the same manager or context, and all injected objects share those instances.
 * Each public inject method hands its argument to a private helper that writes fields through the
 * matching MembersInjector and returns the same object.
 */
package device.apps.wedgeprofiler.component;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import device.apps.wedgeprofiler.WPApplication;
import device.apps.wedgeprofiler.WedgeProfilerAssociateApp;
import device.apps.wedgeprofiler.WedgeProfilerAssociateApp_MembersInjector;
import device.apps.wedgeprofiler.WedgeProfilerMain;
import device.apps.wedgeprofiler.WedgeProfilerMain_MembersInjector;
import device.apps.wedgeprofiler.WedgeProfilerNew;
import device.apps.wedgeprofiler.WedgeProfilerNew_MembersInjector;
import device.apps.wedgeprofiler.database.CommonProfileDBManager;
import device.apps.wedgeprofiler.database.CommonProfileDBManager_MembersInjector;
import device.apps.wedgeprofiler.manager.WedgeProfileManager;
import device.apps.wedgeprofiler.manager.WedgeProfileManager_MembersInjector;
import device.apps.wedgeprofiler.module.ApplicationModule;
import device.apps.wedgeprofiler.module.ApplicationModule_ProvideApplicationContextFactory;
import device.apps.wedgeprofiler.module.DBModule;
import device.apps.wedgeprofiler.module.DBModule_ProvideCommonProfileDBManagerFactory;
import device.apps.wedgeprofiler.module.ProfileViewModule;
import device.apps.wedgeprofiler.module.ProfileViewModule_ProvideProfileViewManagerFactory;
import device.apps.wedgeprofiler.module.WPManagerModule;
import device.apps.wedgeprofiler.module.WPManagerModule_ProvideWedgeProfileManagerFactory;
import device.apps.wedgeprofiler.viewModel.ProfileViewManager;
import device.apps.wedgeprofiler.viewModel.ProfileViewManager_MembersInjector;
import device.apps.wedgeprofiler.watch.WedgeProfileWatchService;
import device.apps.wedgeprofiler.watch.WedgeProfileWatchService_MembersInjector;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent{

    /**
     * Memoized: the first get calls the module's provide method, and later calls return that same
     * object.
     */
    private Provider<WedgeProfileManager> provideWedgeProfileManagerProvider;

    /**
     * Hands out the exact WPApplication given to the builder; it is not wrapped in DoubleCheck
     * because it already holds a single instance.
     */
    private Provider<WPApplication> setApplicationProvider;

    /**
     * Depends on setApplicationProvider, so the context factory receives the application through
     * it.
     */
    private Provider<Context> provideApplicationContextProvider;

    private Provider<CommonProfileDBManager> provideCommonProfileDBManagerProvider;

    private Provider<ProfileViewManager> provideProfileViewManagerProvider;

    /**
     * DaggerApplicationComponent 생성자
     * @param applicationModuleParam
     * @param wPManagerModuleParam
     * @param dBModuleParam
     * @param profileViewModuleParam
     * @param setApplicationParam
     */
    private DaggerApplicationComponent(ApplicationModule applicationModuleParam,
                                       WPManagerModule wPManagerModuleParam,
                                       DBModule dBModuleParam,
                                       ProfileViewModule profileViewModuleParam,
                                       WPApplication setApplicationParam){
        // All providers are set here, before any inject method can run, so none of the helpers
        // sees a null provider.
        initialize(applicationModuleParam, wPManagerModuleParam, dBModuleParam, profileViewModuleParam, setApplicationParam);
    }

    /**
     * Entry point: call setApplication, then build; build fails if the application was never set.
     */
    public static ApplicationComponent.Builder builder() {
        return new Builder();
    }

    private void initialize(final ApplicationModule applicationModuleParam,
                            final WPManagerModule wPManagerModuleParam,
                            final DBModule dBModuleParam,
                            final ProfileViewModule profileViewModuleParam,
                            final WPApplication setApplicationParam) {

        this.provideWedgeProfileManagerProvider =
                DoubleCheck.provider(
                        WPManagerModule_ProvideWedgeProfileManagerFactory.create(wPManagerModuleParam));

        // Must be assigned before the context provider below is created, because that factory
        // captures this provider reference at creation; reversing the two statements would hand it
        // a null provider.
        this.setApplicationProvider = InstanceFactory.create(setApplicationParam);

        this.provideApplicationContextProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideApplicationContextFactory.create(
                                applicationModuleParam, setApplicationProvider));

        // The factory is created from the module alone, with no other provider passed in, unlike
        // the context factory above.
        this.provideCommonProfileDBManagerProvider =
                DoubleCheck.provider(
                        DBModule_ProvideCommonProfileDBManagerFactory.create(dBModuleParam));

        this.provideProfileViewManagerProvider =
                DoubleCheck.provider(
                        ProfileViewModule_ProvideProfileViewManagerFactory.create(profileViewModuleParam));
    }

    /**
     * Each inject override only delegates, so the typed helper below holds the actual field
     * writes.
     */
    @Override
    public void inject(WedgeProfileWatchService WedgeProfileWatchService) {
        injectWedgeProfileWatchService(WedgeProfileWatchService);
    }

    @Override
    public void inject(WedgeProfileManager wedgeProfileManager) {
        injectWedgeProfileManager(wedgeProfileManager);
    }

    @Override
    public void inject(CommonProfileDBManager commonProfileDBManager) {
        injectCommonProfileDBManager(commonProfileDBManager);
    }

    @Override
    public void inject(ProfileViewManager profileViewManager) {
        injectProfileViewManager(profileViewManager);
    }

    @Override
    public void inject(WedgeProfilerMain wedgeProfilerMain) {
        injectWedgeProfilerMain(wedgeProfilerMain);
    }

    @Override
    public void inject(WedgeProfilerNew wedgeProfilerNew) {
        injectWedgeProfilerNew(wedgeProfilerNew);
    }

    @Override
    public void inject(WedgeProfilerAssociateApp wedgeProfilerAssociateApp) {
        injectWedgeProfilerAssociateApp(wedgeProfilerAssociateApp);
    }

    private WedgeProfileWatchService injectWedgeProfileWatchService(WedgeProfileWatchService instance) {
        // Gets the memoized manager, so the watch service and ProfileViewManager receive the same
        // WedgeProfileManager within this component.
        WedgeProfileWatchService_MembersInjector.injectMWedgeProfileManager(instance, provideWedgeProfileManagerProvider.get());
        return instance;
    }

    private WedgeProfileManager injectWedgeProfileManager(WedgeProfileManager instance) {
        // Context and database manager both come from memoized providers, so repeated inject calls
        // on different managers pass the same two objects.
        WedgeProfileManager_MembersInjector.injectMContext(instance, provideApplicationContextProvider.get());
        WedgeProfileManager_MembersInjector.injectMCommonProfileDBManager(instance, provideCommonProfileDBManagerProvider.get());
        return instance;
    }

    private CommonProfileDBManager injectCommonProfileDBManager(CommonProfileDBManager instance) {
        // Uses the same memoized context that WedgeProfileManager receives.
        CommonProfileDBManager_MembersInjector.injectMContext(instance, provideApplicationContextProvider.get());
        return instance;
    }

    private ProfileViewManager injectProfileViewManager(ProfileViewManager instance) {
        ProfileViewManager_MembersInjector.injectMWedgeProfileManager(instance,
                provideWedgeProfileManagerProvider.get());
        return instance;
    }

    private WedgeProfilerMain injectWedgeProfilerMain(WedgeProfilerMain instance){
        // The three activities each get the same ProfileViewManager instance, so state it holds is
        // shared across them while this component lives.
        WedgeProfilerMain_MembersInjector.injectMProfileViewManager(instance, provideProfileViewManagerProvider.get());
        return instance;
    }

    private WedgeProfilerNew injectWedgeProfilerNew(WedgeProfilerNew instance){
        WedgeProfilerNew_MembersInjector.injectMProfileViewManager(instance, provideProfileViewManagerProvider.get());
        return instance;
    }

    private WedgeProfilerAssociateApp injectWedgeProfilerAssociateApp(WedgeProfilerAssociateApp instance){
        WedgeProfilerAssociateApp_MembersInjector.injectMProfileViewManager(instance, provideProfileViewManagerProvider.get());
        return instance;
    }

    /**
     * Collects the one required binding; the modules have no-arg constructors and are created
     * inside build rather than set by callers.
     */
    private static final class Builder implements ApplicationComponent.Builder {

        private WPApplication setApplication;

        @Override
        public Builder setApplication(WPApplication wpApplication) {
            // Rejects null at once with a NullPointerException instead of deferring the failure to
            // build.
            this.setApplication = Preconditions.checkNotNull(wpApplication);
            return this;
        }

        @Override
        public ApplicationComponent build() {

            // Throws IllegalStateException when setApplication was never called, so a component
            // never exists without an application.
            Preconditions.checkBuilderRequirement(setApplication, WPApplication.class);
            // Each build creates fresh modules and providers, so two components built from two
            // builders hold separate memoized instances.
            return new DaggerApplicationComponent(new ApplicationModule(), new WPManagerModule(), new DBModule(), new ProfileViewModule(), setApplication);
        }
    }
}
