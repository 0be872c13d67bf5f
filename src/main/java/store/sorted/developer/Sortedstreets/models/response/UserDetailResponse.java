package store.sorted.developer.Sortedstreets.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Result of the user-details call: the user, and what they follow. Followed places, events and
 * artists come as lists of lists (the profile walks each inner list); followed users come as one
 * flat list. Every followed item carries its own follower count.
 */
public class UserDetailResponse {

    /**
     * The user as a one-entry list; the profile reads entry 0.
     */
    @SerializedName("user_details")
    private List<UserDetail> userDetails;

    @SerializedName("place_list")
    private List<List<PlaceList>> placeList;

    @SerializedName("event_list")
    private List<List<EventList>> eventList;

    @SerializedName("artist_list")
    private List<List<ArtistList>> artistList;

    @SerializedName("user_list")
    private List<UserList> userList;

    public List<UserDetail> getUser_details() {
        return userDetails;
    }

    public List<List<PlaceList>> getPlace_list() {
        return placeList;
    }

    public List<List<EventList>> getEvent_list() {
        return eventList;
    }

    public List<List<ArtistList>> getArtist_list() {
        return artistList;
    }

    public List<UserList> getUser_list() {
        return userList;
    }

    public static class UserDetail {

        @SerializedName("id")
        private String id;

        @SerializedName("first_name")
        private String firstName;

        public String getId() {
            return id;
        }

        public String getFirst_name() {
            return firstName;
        }
    }

    /**
     * A followed place: its id, name, image file name and follower count.
     */
    public static class PlaceList {

        @SerializedName("pf_place_id")
        private String pfPlaceId;

        @SerializedName("p_name")
        private String pName;

        @SerializedName("places_image")
        private String placesImage;

        @SerializedName("count")
        private String count;

        public String getPf_place_id() {
            return pfPlaceId;
        }

        public String getP_name() {
            return pName;
        }

        public String getPlaces_image() {
            return placesImage;
        }

        public String getCount() {
            return count;
        }
    }

    /**
     * A followed event: its id (following_id), name, image file name and follower count.
     */
    public static class EventList {

        @SerializedName("following_id")
        private String followingId;

        @SerializedName("name")
        private String name;

        @SerializedName("image")
        private String image;

        @SerializedName("count")
        private String count;

        public String getFollowing_id() {
            return followingId;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getCount() {
            return count;
        }
    }

    /**
     * A followed artist: its id, name, picture file name and follower count.
     */
    public static class ArtistList {

        @SerializedName("af_artist_id")
        private String afArtistId;

        @SerializedName("artist_name")
        private String artistName;

        @SerializedName("artist_picture")
        private String artistPicture;

        @SerializedName("count")
        private String count;

        public String getAf_artist_id() {
            return afArtistId;
        }

        public String getArtist_name() {
            return artistName;
        }

        public String getArtist_picture() {
            return artistPicture;
        }

        public String getCount() {
            return count;
        }
    }

    /**
     * A followed user: their id (following_id, opened as the next profile), first name, image and
     * follower count.
     */
    public static class UserList {

        @SerializedName("following_id")
        private String followingId;

        @SerializedName("first_name")
        private String firstName;

        @SerializedName("image")
        private String image;

        @SerializedName("count")
        private String count;

        public String getFollowing_id() {
            return followingId;
        }

        public String getFirst_name() {
            return firstName;
        }

        public String getImage() {
            return image;
        }

        public String getCount() {
            return count;
        }
    }
}
