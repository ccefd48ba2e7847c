/*
 * Dagger Factory for ProfileViewManager: get() forwards to the static helper, which calls
 * ProfileViewModule's provider method and throws a NullPointerException on a null result. No
 * instance is kept here, so every get() makes a new manager.
 */
package device.apps.wedgeprofiler.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import device.apps.wedgeprofiler.viewModel.ProfileViewManager;

public final class ProfileViewModule_ProvideProfileViewManagerFactory implements Factory<ProfileViewManager> {
  private final ProfileViewModule module;

  public ProfileViewModule_ProvideProfileViewManagerFactory(ProfileViewModule module) {
    this.module = module;
  }

  @Override
  public ProfileViewManager get() {
    return provideProfileViewManager(module);
  }

  public static ProfileViewModule_ProvideProfileViewManagerFactory create(
      ProfileViewModule module) {
    return new ProfileViewModule_ProvideProfileViewManagerFactory(module);
  }

  public static ProfileViewManager provideProfileViewManager(ProfileViewModule instance) {
    return Preconditions.checkNotNull(instance.provideProfileViewManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
