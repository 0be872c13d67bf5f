package store.sorted.developer.Sortedstreets.models.response;

import com.google.gson.annotations.SerializedName;

/**
 * Result of the follow call. The inner "follow" string is the message saying what happened.
 */
public class FollowResponse {

    @SerializedName("follow")
    private FollowBean followBean;

    public FollowBean getFollowBean() {
        return followBean;
    }

    public static class FollowBean {

        @SerializedName("follow")
        private String follow;

        public String getFollow() {
            return follow;
        }
    }
}
