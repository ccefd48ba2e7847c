/*
 * Dagger Factory for WedgeProfileManager: get() forwards to the static helper, which invokes
 * WPManagerModule's provider method and throws a NullPointerException if it returns null. The
 * factory stores only the module, so each get() builds a new manager.
 */
package device.apps.wedgeprofiler.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import device.apps.wedgeprofiler.manager.WedgeProfileManager;

public final class WPManagerModule_ProvideWedgeProfileManagerFactory implements Factory<WedgeProfileManager> {
  private final WPManagerModule module;

  public WPManagerModule_ProvideWedgeProfileManagerFactory(WPManagerModule module) {
    this.module = module;
  }

  @Override
  public WedgeProfileManager get() {
    return provideWedgeProfileManager(module);
  }

  public static WPManagerModule_ProvideWedgeProfileManagerFactory create(WPManagerModule module) {
    return new WPManagerModule_ProvideWedgeProfileManagerFactory(module);
  }

  public static WedgeProfileManager provideWedgeProfileManager(WPManagerModule instance) {
    return Preconditions.checkNotNull(instance.provideWedgeProfileManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
