/*
 * Sets WedgeProfilerAssociateApp's package-visible mProfileViewManager field from a Provider. The
 * constructor or create keeps the provider. Each injectMembers call asks it for one instance and
 * hands it to the static injectMProfileViewManager. That method only assigns the field, so it can
 * also be called directly with any value.
 */
package device.apps.wedgeprofiler;

import dagger.MembersInjector;

import device.apps.wedgeprofiler.viewModel.ProfileViewManager;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WedgeProfilerAssociateApp_MembersInjector implements MembersInjector<WedgeProfilerAssociateApp> {
  private final Provider<ProfileViewManager> mProfileViewManagerProvider;

  public WedgeProfilerAssociateApp_MembersInjector(
      Provider<ProfileViewManager> mProfileViewManagerProvider) {
    this.mProfileViewManagerProvider = mProfileViewManagerProvider;
  }

  public static MembersInjector<WedgeProfilerAssociateApp> create(
      Provider<ProfileViewManager> mProfileViewManagerProvider) {
    return new WedgeProfilerAssociateApp_MembersInjector(mProfileViewManagerProvider);
  }

  @Override
  public void injectMembers(WedgeProfilerAssociateApp instance) {
    injectMProfileViewManager(instance, mProfileViewManagerProvider.get());
  }

  public static void injectMProfileViewManager(WedgeProfilerAssociateApp instance,
      ProfileViewManager mProfileViewManager) {
    instance.mProfileViewManager = mProfileViewManager;
  }
}
