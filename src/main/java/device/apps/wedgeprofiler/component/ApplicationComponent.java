/*
 * Declares the dependency graph that supplies the profile manager, database manager, profile view
 * manager and application context from four modules. It also declares the member-injection entry
 * points for the watch service, the managers and the three activities. A component is made through
 * Builder, which needs the application instance, and each inject call fills the annotated fields
 * of the object passed in.
 */
package device.apps.wedgeprofiler.component;

import dagger.BindsInstance;
import dagger.Component;

import device.apps.wedgeprofiler.WPApplication;
import device.apps.wedgeprofiler.WedgeProfilerAssociateApp;
import device.apps.wedgeprofiler.WedgeProfilerMain;
import device.apps.wedgeprofiler.WedgeProfilerNew;
import device.apps.wedgeprofiler.database.CommonProfileDBManager;
import device.apps.wedgeprofiler.manager.WedgeProfileManager;
import device.apps.wedgeprofiler.module.ApplicationModule;
import device.apps.wedgeprofiler.module.DBModule;
import device.apps.wedgeprofiler.module.ProfileViewModule;
import device.apps.wedgeprofiler.module.WPManagerModule;
import device.apps.wedgeprofiler.viewModel.ProfileViewManager;
import device.apps.wedgeprofiler.watch.WedgeProfileWatchService;

import javax.inject.Singleton;

/**
 * ApplicationComponent를 생성
 */
@Singleton
@Component(modules = {ApplicationModule.class, WPManagerModule.class, DBModule.class, ProfileViewModule.class})
public interface ApplicationComponent {

    @Component.Builder
    interface Builder {
        /**
         * Binding the application instance lets module methods that need a WPApplication receive
         * this object, and build requires it to be set.
         */
        @BindsInstance
        Builder setApplication(WPApplication wpApplication);

        ApplicationComponent build();
    }

    void inject(WedgeProfileWatchService WedgeProfileWatchService);

    void inject(WedgeProfileManager wedgeProfileManager);

    void inject(CommonProfileDBManager commonProfileDBManager);

    void inject(ProfileViewManager profileViewManager);

    /**
     *
     * @param wedgeProfilerMain 의 activity
     */
    void inject(WedgeProfilerMain wedgeProfilerMain);

    /**
     *
     * @param WedgeProfilerNew 의 activity
     */
    void inject(WedgeProfilerNew WedgeProfilerNew);

    /**
     *
     * @param wedgeProfilerAssociateApp 의 activity
     */
    void inject(WedgeProfilerAssociateApp wedgeProfilerAssociateApp);


}
