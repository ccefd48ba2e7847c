/*
 * Dagger Factory for CommonProfileDBManager: get() and the static helper both route to DBModule's
 * provider method. The helper throws a NullPointerException if that method returns null. The
 * factory keeps no instance, so each get() builds a new manager.
 */
package device.apps.wedgeprofiler.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import device.apps.wedgeprofiler.database.CommonProfileDBManager;

public final class DBModule_ProvideCommonProfileDBManagerFactory implements Factory<CommonProfileDBManager> {
  private final DBModule module;

  public DBModule_ProvideCommonProfileDBManagerFactory(DBModule module) {
    this.module = module;
  }

  @Override
  public CommonProfileDBManager get() {
    return provideCommonProfileDBManager(module);
  }

  public static DBModule_ProvideCommonProfileDBManagerFactory create(DBModule module) {
    return new DBModule_ProvideCommonProfileDBManagerFactory(module);
  }

  public static CommonProfileDBManager provideCommonProfileDBManager(DBModule instance) {
    return Preconditions.checkNotNull(instance.provideCommonProfileDBManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
