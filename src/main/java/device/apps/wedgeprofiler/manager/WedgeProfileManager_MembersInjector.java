/*
 * Dagger members injector that fills WedgeProfileManager's two @Inject fields, mContext and
 * mCommonProfileDBManager, from providers; injectMembers asks each provider for a value on every
 * call and assigns it directly.
 */
package device.apps.wedgeprofiler.manager;

import android.content.Context;

import dagger.MembersInjector;

import device.apps.wedgeprofiler.database.CommonProfileDBManager;

import javax.inject.Provider;

public final class WedgeProfileManager_MembersInjector
    implements MembersInjector<WedgeProfileManager> {
  private final Provider<Context> mContextProvider;

  private final Provider<CommonProfileDBManager> mCommonProfileDBManagerProvider;

  public WedgeProfileManager_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<CommonProfileDBManager> mCommonProfileDBManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.mCommonProfileDBManagerProvider = mCommonProfileDBManagerProvider;
  }

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<WedgeProfileManager> create(
      Provider<Context> mContextProvider,
      Provider<CommonProfileDBManager> mCommonProfileDBManagerProvider) {
    return new WedgeProfileManager_MembersInjector(
        mContextProvider, mCommonProfileDBManagerProvider);
  }

  @Override
  public void injectMembers(WedgeProfileManager instance) {
    injectMContext(instance, mContextProvider.get());
    injectMCommonProfileDBManager(instance, mCommonProfileDBManagerProvider.get());
  }

  /**
   * Assigns straight to the package-visible field, which is why the injected fields in
   * WedgeProfileManager cannot be private.
   */
  public static void injectMContext(WedgeProfileManager instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMCommonProfileDBManager(
      WedgeProfileManager instance, CommonProfileDBManager mCommonProfileDBManager) {
    instance.mCommonProfileDBManager = mCommonProfileDBManager;
  }
}
