/*
 * Builds and caches the Retrofit ApiService, rebuilding it whenever the api.url system property
 * changes. A custom call adapter makes every ApiService method return an ApiCall wrapping the
 * Retrofit Call, and Gson parses the JSON bodies. getApi() and baseUrl() both go through
 * getService(), so all three see the same address.
 */
package app.api;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit service. The server's address is the "api.url" setting (a system property),
 * by default the API server on this machine.
 */
public final class ApiClient {
    /**
     * The cached service and the URL it was built for are both written only inside the
     * synchronized getService().
     */
    private static ApiService service;
    private static String serviceUrl;

    public static synchronized ApiService getService() {
        // The property is read on every call, so a changed address takes effect on the next
        // request.
        String url = System.getProperty("api.url", "http://localhost:8080/");
        // The service is rebuilt on first use or when the property differs from serviceUrl.
        // ApiCall objects created earlier keep the old base address.
        if (service == null || !url.equals(serviceUrl)) {
            service = new Retrofit.Builder()
                    .baseUrl(url)
                    .addCallAdapterFactory(new CallAdapter.Factory() {
                        @Override
                        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
                            // Returning null lets Retrofit try other adapters for return types
                            // other than ApiCall.
                            if (getRawType(returnType) != ApiCall.class) {
                                return null;
                            }
                            // The body type is ApiCall's type argument, for example DataMain for
                            // ApiCall<DataMain>, and Gson parses into it.
                            Type body = getParameterUpperBound(0, (ParameterizedType) returnType);
                            return new CallAdapter<Object, ApiCall<Object>>() {
                                @Override
                                public Type responseType() {
                                    return body;
                                }

                                @Override
                                public ApiCall<Object> adapt(Call<Object> call) {
                                    return new ApiCall<>(call);
                                }
                            };
                        }
                    })
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
            serviceUrl = url;
        }
        return service;
    }

    public static ApiService getApi() {
        return getService();
    }

    /** The server's address, for pages that are shown rather than parsed. */
    public static String baseUrl() {
        // Called first so that serviceUrl is set and matches the current property.
        getService();
        return serviceUrl;
    }
}
