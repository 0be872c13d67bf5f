/*
 * Builds a Retrofit client on first request, with Gson reading and writing JSON, and returns that
 * same service on every later call.
 */
package store.sorted.developer.Sortedstreets.apihandler;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import store.sorted.developer.Sortedstreets.R;
import store.sorted.developer.Sortedstreets.SortedStreetsApplication;

/**
 * Builds the one SortedStreetService of the app. The server's address is the base_url string
 * resource.
 */
public class ApiHandler {
    private static SortedStreetService sService;

    public static SortedStreetService getSService() {
        // SortedStreetsApplication's instance must already exist, because the base URL is read
        // from its resources.
        if (sService == null) {
            sService = new Retrofit.Builder()
                    .baseUrl(SortedStreetsApplication.getInstance().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(SortedStreetService.class);
        }
        return sService;
    }
}
