/*
 * Dagger module that builds a ProfileViewManager with its no-argument constructor, scoped as a
 * singleton.
 */
package device.apps.wedgeprofiler.module;

import dagger.Provides;

import device.apps.wedgeprofiler.viewModel.ProfileViewManager;

import javax.inject.Singleton;

@dagger.Module
public class ProfileViewModule {
    @Provides
    @Singleton
    public ProfileViewManager provideProfileViewManager() {
        return new ProfileViewManager();
    }


}
