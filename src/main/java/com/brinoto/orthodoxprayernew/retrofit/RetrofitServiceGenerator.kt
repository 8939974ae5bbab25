/*
 * Creates Retrofit service proxies from one shared OkHttp client and one shared builder. The
 * client allows HTTP/1.1 only, with 30-second timeouts and logging off. Gson decodes responses.
 * Call adapters are tried in the order they were added.
 */
package com.brinoto.orthodoxprayernew.retrofit

import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

object RetrofitServiceGenerator {

    private val okHttpClient =
            OkHttpClient().newBuilder().protocols(listOf(Protocol.HTTP_1_1)).connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS).addInterceptor(HttpLoggingInterceptor().apply{
        level = HttpLoggingInterceptor.Level.NONE
    }).build()
    /**
     * The custom factory must come first so it can claim Observable return types before the
     * RxJava2 factory does. The Singles in Api skip it.
     */
    private val retrofitBuilder: Retrofit.Builder = Retrofit.Builder()
            .addCallAdapterFactory(ObserveOnMainCallAdapterFactory(AndroidSchedulers.mainThread()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .client(okHttpClient)

    // Makes Observable results arrive on the given scheduler
    class ObserveOnMainCallAdapterFactory(val scheduler: Scheduler) : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            // Returning null makes Retrofit try the next factory, the RxJava2 one.
            if (getRawType(returnType) != Observable::class.java) {
                return null
            }
            else {
                // Asks for the factory after this one, which avoids recursing into itself.
                val wrapped = retrofit.nextCallAdapter(
                        this, returnType, annotations) as CallAdapter<Any, Observable<*>>
                return object : CallAdapter<Any, Observable<*>> {
                    override fun adapt(call: Call<Any>): Observable<*> {
                        // The inner adapter subscribes on the io scheduler, so the request runs
                        // there and only the results move to the scheduler.
                        return wrapped.adapt(call).observeOn(scheduler)
                    }
                    override fun responseType(): Type {
                        return wrapped.responseType()
                    }
                }
            }
        }
    }

    /**
     * Sets the base URL on the shared builder and builds a fresh Retrofit. Retrofit rejects a base
     * URL without a trailing slash.
     */
    fun <S> createService(serviceClass: Class<S>, url: String): S {
        return retrofitBuilder
                .baseUrl(url)
                .build()
                .create(serviceClass)
    }
}
