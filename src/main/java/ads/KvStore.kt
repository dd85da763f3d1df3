package ads

import com.tencent.mmkv.MMKV

/** The server-list loader's name for the app's key-value store (AppUtils.getKvStore()). */
object KvStore {
    @JvmStatic
    fun getInstance(): MMKV = AppUtils.getKvStore()
}
