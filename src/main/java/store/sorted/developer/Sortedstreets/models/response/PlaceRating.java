package store.sorted.developer.Sortedstreets.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Result of the place-rating call. The first entry of "data" holds the place's new average.
 */
public class PlaceRating {

    @SerializedName("data")
    private List<PlaceRate> data;

    public List<PlaceRate> getData() {
        return data;
    }

    public static class PlaceRate {

        /**
         * The average as a decimal string, for example "3.5"; null when nobody has rated yet.
         */
        @SerializedName("average")
        private String average;

        public String getAverage() {
            return average;
        }
    }
}
