/*
 * Dagger module that builds a WedgeProfileManager with its no-argument constructor, scoped as a
 * singleton.
 */
package device.apps.wedgeprofiler.module;

import dagger.Provides;

import device.apps.wedgeprofiler.manager.WedgeProfileManager;

import javax.inject.Singleton;

@dagger.Module
public class WPManagerModule {

    @Provides
    @Singleton
    public WedgeProfileManager provideWedgeProfileManager() {
        return new WedgeProfileManager();
    }

}
