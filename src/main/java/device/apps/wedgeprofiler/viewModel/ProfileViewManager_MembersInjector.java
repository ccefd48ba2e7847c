/*
 * Fills the @Inject field of ProfileViewManager. injectMembers takes a WedgeProfileManager from
 * the provider and assigns it directly to mWedgeProfileManager, which is why that field is
 * package-private and in the same package. create and the constructor only wrap the provider, and
 * the static inject method also accepts a ready manager.
 */
package device.apps.wedgeprofiler.viewModel;

import dagger.MembersInjector;

import device.apps.wedgeprofiler.manager.WedgeProfileManager;

import javax.inject.Provider;

public final class ProfileViewManager_MembersInjector implements MembersInjector<ProfileViewManager> {
  private final Provider<WedgeProfileManager> mWedgeProfileManagerProvider;

  public ProfileViewManager_MembersInjector(
      Provider<WedgeProfileManager> mWedgeProfileManagerProvider) {
    this.mWedgeProfileManagerProvider = mWedgeProfileManagerProvider;
  }

  public static MembersInjector<ProfileViewManager> create(
      Provider<WedgeProfileManager> mWedgeProfileManagerProvider) {
    return new ProfileViewManager_MembersInjector(mWedgeProfileManagerProvider);
  }

  @Override
  public void injectMembers(ProfileViewManager instance) {
    // Provider.get runs on every injection, so whether instances are shared depends on the
    // provider's binding.
    injectMWedgeProfileManager(instance, mWedgeProfileManagerProvider.get());
  }

  public static void injectMWedgeProfileManager(
      ProfileViewManager instance, WedgeProfileManager mWedgeProfileManager) {
    instance.mWedgeProfileManager = mWedgeProfileManager;
  }
}
