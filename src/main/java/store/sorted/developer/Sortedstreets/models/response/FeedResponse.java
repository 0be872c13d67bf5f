package store.sorted.developer.Sortedstreets.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Result of the feed call: the newest events and places, wrapped in the "feed" object.
 */
public class FeedResponse {

    @SerializedName("feed")
    private Feed feed;

    public Feed getFeed() {
        return feed;
    }

    public static class Feed {

        @SerializedName("feed_data")
        private List<FeedData> feedData;

        public List<FeedData> getFeedData() {
            return feedData;
        }

        /**
         * One feed item: an "event" or a "place", with its name, image file name and date.
         */
        public static class FeedData {

            @SerializedName("type")
            private String type;

            @SerializedName("name")
            private String name;

            @SerializedName("image")
            private String image;

            @SerializedName("date")
            private String date;

            public String getType() {
                return type;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public String getDate() {
                return date;
            }
        }
    }
}
