package com.library.http;

import android.content.Context;

import com.library.R;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app. Every request carries the header "sessionId" with the
 * current user_session. The base URL is the string base_url, or the system property
 * fresh.base_url when that is set.
 */
public class Http {

    /**
     * Null until initHttp runs, so createApi before that throws NullPointerException.
     */
    public static Http http;
    /**
     * Read by the interceptor on every request. Requests made after it is set carry the new value.
     */
    public static String user_session = "";

    private Retrofit retrofit;

    private Http(Context context) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Read on every request, so a new session counts from the next request on.
                        Request request = chain.request().newBuilder()
                                .header("sessionId", user_session)
                                .build();
                        return chain.proceed(request);
                    }
                })
                .build();
        // The system property wins over the resource, so setting fresh.base_url before initHttp
        // points the app elsewhere. Retrofit rejects a base URL that does not end in "/".
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("fresh.base_url", context.getString(R.string.base_url)))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * Each call builds a new client. APIs created from the earlier client keep using it.
     */
    public static void initHttp(Context context) {
        http = new Http(context);
    }

    public <T> T createApi(Class<T> service) {
        return retrofit.create(service);
    }
}
