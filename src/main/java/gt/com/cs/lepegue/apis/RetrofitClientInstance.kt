/*
 * Builds a fresh Retrofit implementation of MyAPI on each getInstance call. Its OkHttp client
 * stamps every request with client headers, JSON headers and, when a session is stored, a bearer
 * token. The token is read from storage when the client is built, so an instance created before
 * login sends no Authorization header. Callers need a new instance after the stored AuthModel
 * changes.
 */
package gt.com.cs.lepegue.apis

import gt.com.cs.lepegue.global.PAPER_AUTH_MODEL
import gt.com.cs.lepegue.global.paperRead
import gt.com.cs.lepegue.models.AuthModel
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClientInstance
{
    fun getInstance(): MyAPI
    {
        val httpClientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
        httpClientBuilder.connectTimeout(300, TimeUnit.SECONDS)
        httpClientBuilder.readTimeout(600, TimeUnit.SECONDS)
        // Application interceptors run in the order they are added, so the extras headers go on
        // first, then the JSON headers, then the token.
        httpClientBuilder.addInterceptor(extrasInterceptor())
        httpClientBuilder.interceptors().add(Interceptor { chain ->
            val request: Request = chain.request()
            val newRequest: Request = request.newBuilder()
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json")
                .build()
            chain.proceed(newRequest)
        })

        // Attach the bearer token only when a stored session exists
        val authModel: AuthModel = paperRead(PAPER_AUTH_MODEL, AuthModel())
        if (authModel.token.isNotEmpty())
        {
            httpClientBuilder.addInterceptor(tokenInterceptor(authModel.token))
        }

        // The base URL comes from the lepegue.api.url system property, with a built-in default
        // when it is unset.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("lepegue.api.url", "https://pool-service.example/"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(httpClientBuilder.build())
            .build()
            .create(MyAPI::class.java)
    }

    private fun tokenInterceptor(token: String): Interceptor
    {
        return Interceptor { chain ->
            val original: Request = chain.request()
            val request: Request = original.newBuilder()
                .addHeader("Authorization", "Bearer $token")
                .build()
            chain.proceed(request)
        }
    }

    // The lang header carries the language code of the device's default locale, read again on each
    // request.
    private fun extrasInterceptor(): Interceptor
    {
        return Interceptor { chain ->
            val original: Request = chain.request()
            val request: Request = original.newBuilder()
                .addHeader("platform", "Android")
                .addHeader("version", "58")
                .addHeader("lang", Locale.getDefault().language)
                .build()
            chain.proceed(request)
        }
    }
}
