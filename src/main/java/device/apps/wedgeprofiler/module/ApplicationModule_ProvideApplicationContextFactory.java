/*
 * Dagger Factory for the Context binding. get() takes a WPApplication from its provider and passes
 * it, with the module, to the static helper. The helper calls ApplicationModule's method and
 * throws a NullPointerException if it returns null, since the method is not marked Nullable.
 */
package device.apps.wedgeprofiler.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import device.apps.wedgeprofiler.WPApplication;

import javax.inject.Provider;

public final class ApplicationModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  private final Provider<WPApplication> applicationProvider;

  public ApplicationModule_ProvideApplicationContextFactory(
      ApplicationModule module, Provider<WPApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Holds no instance, so each call runs the provider and the module method again.
   */
  @Override
  public Context get() {
    return provideApplicationContext(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideApplicationContextFactory create(
      ApplicationModule module, Provider<WPApplication> applicationProvider) {
    return new ApplicationModule_ProvideApplicationContextFactory(module, applicationProvider);
  }

  public static Context provideApplicationContext(
      ApplicationModule instance, WPApplication app) {
    return Preconditions.checkNotNull(instance.provideApplicationContext(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
