/*
 * Dagger module that builds a CommonProfileDBManager with its no-argument constructor, scoped as a
 * singleton.
 */
package device.apps.wedgeprofiler.module;

import dagger.Provides;

import device.apps.wedgeprofiler.database.CommonProfileDBManager;

import javax.inject.Singleton;

@dagger.Module
public class DBModule {

    @Provides
    @Singleton
    public CommonProfileDBManager provideCommonProfileDBManager() {
        return new CommonProfileDBManager();
    }
}
