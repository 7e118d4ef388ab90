package uk.co.obrinor.retrofit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import uk.co.obrinor.AppController;
import uk.co.obrinor.R;

/**
 * Builds the Retrofit services of the app's backend. The base URL is the setting
 * {@code R.string.api_base_url}; dates travel as {@code yyyy-MM-dd'T'HH:mm:ssZ}, the form the app
 * parses elsewhere (String.convertToJavaDate).
 */
public class ApiBasicService {

    static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";

    private static Retrofit retrofit;

    public static <T> T createService(Class<T> serviceClass) {
        return getRetrofit().create(serviceClass);
    }

    private static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            String baseUrl = AppController.getInstance().getString(R.string.api_base_url);
            retrofit = build(baseUrl);
        }
        return retrofit;
    }

    public static Retrofit build(String baseUrl) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
        Gson gson = new GsonBuilder().setDateFormat(DATE_FORMAT).create();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                // Scalars first: a Single<String> reply (user/password) is read as plain text.
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                // Call callbacks on the main thread, as Retrofit does on a device (its platform
                // check knows no Robolectric host).
                .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                .build();
    }
}
