/*
 * Data access operations on the common profile row, each returning an RxJava Single.
 */
package device.apps.wedgeprofiler.database;

import io.reactivex.Single;

public interface CommonProfileDao {
    Single<Long> insert(CommonProfile commonProfile);

    Single<Integer> update(CommonProfile commonProfile);

    Single<Integer> deleteAll();

    Single<CommonProfile> query();

    Single<Integer> queryCount();
}
