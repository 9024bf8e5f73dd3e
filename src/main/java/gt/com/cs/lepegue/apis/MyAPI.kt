/*
 * Declares the REST endpoints as a Retrofit interface. Each method returns a Call that sends
 * nothing until it is executed or enqueued, and RetrofitClientInstance builds the implementation
 * with a Gson converter. The endpoints cover auth and password reset, the user profile, pools with
 * their payment, codes and deletion, predictions, prizes and rankings.
 */
package gt.com.cs.lepegue.apis

import gt.com.cs.lepegue.models.AllPredictionModel
import gt.com.cs.lepegue.models.AuthModel
import gt.com.cs.lepegue.models.PoolModel
import gt.com.cs.lepegue.models.PredictionModel
import gt.com.cs.lepegue.models.RankingModel
import gt.com.cs.lepegue.structures.CodeInfo
import gt.com.cs.lepegue.structures.PredictionInfo
import gt.com.cs.lepegue.structures.PrizeInfo
import gt.com.cs.lepegue.structures.UserInfo
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Stops Kotlin from emitting wildcard generic types such as Map<String, ? extends Object> for the
 * parameters, which Retrofit rejects.
 */
@JvmSuppressWildcards
interface MyAPI
{
    @POST("api/auth/token")
    fun loginEmail(@Body params: Map<String, Any>): Call<AuthModel>

    @POST("api/auth/socialtoken")
    fun authSocial(@Body params: Map<String, Any>): Call<AuthModel>

    @POST("api/auth/register")
    fun register(@Body params: Map<String, Any>): Call<AuthModel>

    // A path that starts with a slash resolves against the host root and drops any path in the
    // base URL, while the slash-less paths above append to it.
    @POST("/api/auth/forgot")
    fun resetPassword(@Body params: Map<String, Any>): Call<AuthModel>

    // The email goes in the query string of a GET request, not in a body.
    @GET("/api/auth/forgot")
    fun sendCode(@Query("email") email: String): Call<String>

    @GET("api/usuario")
    fun getMyInfo(): Call<UserInfo>

    @PATCH("api/usuario")
    fun saveMyInfo(@Body params: Map<String, String>): Call<String>

    // Every map entry is sent as a query parameter.
    @GET("api/v2/usuario/quinielas")
    fun getPools(@QueryMap params: HashMap<String, String>): Call<PoolModel>

    @POST("/api/quiniela/cobro")
    fun payment(@Body params: HashMap<String, Any>): Call<PoolModel>

    // The transactionId value is URL-encoded into its path segment.
    @PATCH("api/quiniela/transaccion/{transactionId}")
    fun setTransaction(@Path("transactionId") transactionId: String, @Body params: HashMap<String, String>): Call<PoolModel>

    @POST("/api/quiniela")
    fun addPool(@Body params: HashMap<String, String>): Call<PoolModel>

    @DELETE("/api/usuario/quinielas/{userPoolId}")
    fun deletePool(@Path("userPoolId") userPoolId: Int): Call<String>

    @GET("/api/v2/usuario/quinielas/{userPoolId}/predicciones")
    fun getPredictions(@Path("userPoolId") userPoolId: Int, @QueryMap params: Map<String, Int>): Call<PredictionModel>

    @POST("/api/predicciones")
    fun updatePrediction(@Body params: HashMap<String, Any>): Call<PredictionInfo>

    @GET("/api/quinielas/{poolId}/premios")
    fun getPrizes(@Path("poolId") poolId: Int): Call<List<PrizeInfo>>

    @POST("/api/usuario/quinielas/codigo")
    fun validateCode(@Body params: HashMap<String, String>): Call<PoolModel>

    @GET("/api/quinielas/{poolId}/codigos")
    fun getMyCodes(@Path("poolId") poolId: Int): Call<List<CodeInfo>>

    @GET("/api/v2/quinielas/{poolId}/ranking")
    fun getRankings(@Path("poolId") poolId: Int): Call<RankingModel>

    @GET("/api/quinielas/{poolId}/partido/{matchId}/predicciones")
    fun getAllPredictions(@Path("poolId") poolId: Int, @Path("matchId") matchId: Int): Call<AllPredictionModel>
}
