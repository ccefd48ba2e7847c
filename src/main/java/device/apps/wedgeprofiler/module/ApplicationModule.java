/*
 * Dagger module that binds Context to the injected WPApplication's application context, as a
 * singleton.
 */
package device.apps.wedgeprofiler.module;

import android.content.Context;

import dagger.Provides;

import device.apps.wedgeprofiler.WPApplication;

import javax.inject.Singleton;

@dagger.Module
public class ApplicationModule {

    @Provides
    @Singleton
    public Context provideApplicationContext(WPApplication app) {
        return app.getApplicationContext();
    }


}
