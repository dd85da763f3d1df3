/*
 * Declares four Retrofit POST endpoints; each sends a map as the JSON body and returns an
 * unexecuted Call for apiCallSuspend to run.
 */
package api

import com.dorrora.svpn.bean.BaseResponse
import com.dorrora.svpn.bean.FirstInstallBean
import com.dorrora.svpn.bean.ServiceData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface HttpApi {
    /**
     * JvmSuppressWildcards stops the value type compiling to a wildcard, which Retrofit rejects in
     * parameter types.
     */
    @POST("/client/adid")
    fun postAdId(@Body params: Map<String, @JvmSuppressWildcards Any>): Call<BaseResponse<FirstInstallBean>>

    @POST("/secure/server/lists")
    fun serverLists(@Body params: Map<String, @JvmSuppressWildcards Any>): Call<ServiceData>

    @POST("/secure/report/advalues")
    fun reportAdValues(@Body params: Map<String, @JvmSuppressWildcards Any>): Call<BaseResponse<Any>>

    @POST("/secure/report/token")
    fun reportToken(@Body params: Map<String, @JvmSuppressWildcards Any>): Call<BaseResponse<Any>>

}
