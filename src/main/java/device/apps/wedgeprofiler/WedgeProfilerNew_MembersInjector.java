/*
 * Fills WedgeProfilerNew's mProfileViewManager field for Dagger. create wraps a provider, and each
 * injectMembers call takes one ProfileViewManager from it and assigns the field directly, which
 * needs that field to be visible in this package.
 */
package device.apps.wedgeprofiler;

import dagger.MembersInjector;

import device.apps.wedgeprofiler.viewModel.ProfileViewManager;

import javax.inject.Provider;

public final class WedgeProfilerNew_MembersInjector implements MembersInjector<WedgeProfilerNew>{
  private final Provider<ProfileViewManager> mProfileViewManagerProvider;

  public WedgeProfilerNew_MembersInjector(Provider<ProfileViewManager> mProfileViewManagerProvider) {
    this.mProfileViewManagerProvider = mProfileViewManagerProvider;
  }

  public static MembersInjector<WedgeProfilerNew> create(
      Provider<ProfileViewManager> mProfileViewManagerProvider) {
    return new WedgeProfilerNew_MembersInjector(mProfileViewManagerProvider);
  }

  @Override
  public void injectMembers(WedgeProfilerNew instance) {
    // Calls get() on every injection, so whether instances are shared depends on how the provider
    // is bound.
    injectMProfileViewManager(instance, mProfileViewManagerProvider.get());
  }

  public static void injectMProfileViewManager(
      WedgeProfilerNew instance, ProfileViewManager mProfileViewManager) {
    instance.mProfileViewManager = mProfileViewManager;
  }
}
