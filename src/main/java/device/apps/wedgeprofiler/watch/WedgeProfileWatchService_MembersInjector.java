/*
 * Fills the @Inject field of WedgeProfileWatchService. injectMembers takes a WedgeProfileManager
 * from the provider and assigns it directly to the service's package-private mWedgeProfileManager
 * field. create and the constructor only wrap the provider, and the static inject method also
 * accepts a ready manager.
 */
package device.apps.wedgeprofiler.watch;

import dagger.MembersInjector;

import device.apps.wedgeprofiler.manager.WedgeProfileManager;

import javax.inject.Provider;

public final class WedgeProfileWatchService_MembersInjector implements MembersInjector<WedgeProfileWatchService> {
  private final Provider<WedgeProfileManager> mWedgeProfileManagerProvider;

  public WedgeProfileWatchService_MembersInjector(
      Provider<WedgeProfileManager> mWedgeProfileManagerProvider) {
    this.mWedgeProfileManagerProvider = mWedgeProfileManagerProvider;
  }

  public static MembersInjector<WedgeProfileWatchService> create(
      Provider<WedgeProfileManager> mWedgeProfileManagerProvider) {
    return new WedgeProfileWatchService_MembersInjector(mWedgeProfileManagerProvider);
  }

  @Override
  public void injectMembers(WedgeProfileWatchService instance) {
    // The service calls this through the application component from initService, so the field is
    // set only after onStartCommand.
    injectMWedgeProfileManager(instance, mWedgeProfileManagerProvider.get());
  }

  public static void injectMWedgeProfileManager(
      WedgeProfileWatchService instance, WedgeProfileManager mWedgeProfileManager) {
    instance.mWedgeProfileManager = mWedgeProfileManager;
  }
}
