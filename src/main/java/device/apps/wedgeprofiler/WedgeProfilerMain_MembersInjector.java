/*
 * Fills the ProfileViewManager field of WedgeProfilerMain from a Dagger Provider. injectMembers
 * takes one instance from the provider on each call and hands it to the static
 * injectMProfileViewManager, which assigns the package-visible field directly; create is a factory
 * for this injector.
 */
package device.apps.wedgeprofiler;

import dagger.MembersInjector;

import device.apps.wedgeprofiler.viewModel.ProfileViewManager;

import javax.inject.Provider;

public final class WedgeProfilerMain_MembersInjector implements MembersInjector<WedgeProfilerMain> {
  private final Provider<ProfileViewManager> mProfileViewManagerProvider;

  public WedgeProfilerMain_MembersInjector(
      Provider<ProfileViewManager> mProfileViewManagerProvider) {
    this.mProfileViewManagerProvider = mProfileViewManagerProvider;
  }

  public static MembersInjector<WedgeProfilerMain> create(
      Provider<ProfileViewManager> mProfileViewManagerProvider) {
    return new WedgeProfilerMain_MembersInjector(mProfileViewManagerProvider);
  }

  @Override
  public void injectMembers(WedgeProfilerMain instance) {
    injectMProfileViewManager(instance, mProfileViewManagerProvider.get());
  }

  public static void injectMProfileViewManager(WedgeProfilerMain instance,
      ProfileViewManager mProfileViewManager) {
    instance.mProfileViewManager = mProfileViewManager;
  }
}
