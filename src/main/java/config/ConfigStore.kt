package config

import com.dorrora.svpn.bean.AppDisposeBean

/** The one holder of the remote app config (ad places, forced update). */
object ConfigStore {
    @JvmField
    var appDispose: AppDisposeBean? = null
}
