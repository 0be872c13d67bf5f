package store.sorted.developer.Sortedstreets.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Result of the get-follow-data call: the follow requests waiting for the user, and how many
 * there are.
 */
public class FollowerResponse {

    @SerializedName("data")
    private List<DataBean> data;

    @SerializedName("count")
    private int count;

    public List<DataBean> getData() {
        return data;
    }

    public int getCount() {
        return count;
    }

    /**
     * The user who asked to follow. The id is sent back as a_id when the request is answered.
     */
    public static class DataBean {

        @SerializedName("id")
        private String id;

        @SerializedName("first_name")
        private String firstName;

        @SerializedName("image")
        private String image;

        public String getId() {
            return id;
        }

        public String getFirst_name() {
            return firstName;
        }

        public String getImage() {
            return image;
        }
    }
}
