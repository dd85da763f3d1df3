// Stand-in for OkGo's CacheManager holder: the one cache DAO, opened with the context given to
// app.okgo.HttpManager.
package db;

import app.okgo.HttpManager;
import storage.CacheDao;

public class CacheDaoHolder {
    public static final CacheDao cacheDao = new CacheDao(HttpManager.instance.mContext);
}
