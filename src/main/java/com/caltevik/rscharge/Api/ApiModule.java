/*
 * Builds and caches the single Retrofit-backed ApiService used to call the server. The first
 * getInstance call sets up a lenient Jackson mapper, an OkHttp client with timeouts and two
 * interceptors, and a Retrofit instance with an RxJava2 call adapter. Later calls return the same
 * proxy. Every ApiService call therefore shares these settings: JSON bodies, an Accept header on
 * each request, and Observable results.
 */
package com.caltevik.rscharge.Api;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class ApiModule {
    /**
     * Stays null until the first getInstance call. Once set it is never replaced, so changes to
     * the setup below take effect only in a fresh process.
     */
    private static ApiService mInstance = null;

    private ApiModule(){ }

    public static ApiService getInstance(){
        if(mInstance==null) {

            ObjectMapper objectMapper = new ObjectMapper();
            // With these features off, a response can carry fields the model classes lack, such as
            // an extra JSON key beside Result, and still parse.
            objectMapper.configure(DeserializationFeature.FAIL_ON_IGNORED_PROPERTIES, false);
            objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            objectMapper.configure(SerializationFeature.WRAP_ROOT_VALUE, false);

            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.NONE); // for log visibility

            Interceptor interceptor = chain -> {
                Request original = chain.request();

                Request request = original.newBuilder()
                        .addHeader("Accept", "application/json")
                        .build();

                return chain.proceed(request);
            };

            // Interceptors run in the order they are added, so the logger sees each request before
            // the Accept header is attached.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .readTimeout(30, TimeUnit.SECONDS)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(logging)
                    .addInterceptor(interceptor)
                    .build();

            // The ApiService paths are relative, so this base URL must keep its trailing slash. The
            // system property rscharge.api points the app at another server.
            mInstance = new Retrofit.Builder().baseUrl(System.getProperty("rscharge.api", "https://mobile-api.example/CarWashService.svc/")).addConverterFactory(JacksonConverterFactory.create(objectMapper))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(okHttpClient)
                    .build()
                    .create(ApiService.class);

        }

        return mInstance;
    }

}
