/*
 * Dagger members injector for CommonProfileDBManager: injectMembers takes a Context from the
 * provider on each call and writes it into the package-visible mContext field. create wraps a
 * provider in a new injector, and the static injectMContext performs the assignment itself.
 */
package device.apps.wedgeprofiler.database;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonProfileDBManager_MembersInjector implements MembersInjector<CommonProfileDBManager> {
  private final Provider<Context> mContextProvider;

  public CommonProfileDBManager_MembersInjector(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<CommonProfileDBManager> create(Provider<Context> mContextProvider) {
    return new CommonProfileDBManager_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(CommonProfileDBManager instance) {
    injectMContext(instance, mContextProvider.get());
  }

  public static void injectMContext(CommonProfileDBManager instance, Context mContext) {
    instance.mContext = mContext;
  }
}
