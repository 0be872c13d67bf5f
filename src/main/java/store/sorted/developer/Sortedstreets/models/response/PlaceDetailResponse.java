/*
 * Maps the place detail JSON: the outer response holds one PlaceDetail, which holds twelve
 * strings, two coordinates and a list of Image entries, all filled by Gson through their
 * SerializedName keys. PlaceDetail and Image are both Parcelable, and PlaceDetail's Parcel form
 * nests the images by handing each one to Image's own writeToParcel and reading them back through
 * Image.CREATOR. The write order in writeToParcel and the read order in the Parcel constructor
 * must stay identical: strings first, then latitude and longitude, then the image list.
 */
package store.sorted.developer.Sortedstreets.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Result of the place-detail call. Only the inner detail travels on, as the
 * "place_detail_search" extra of the place detail screen.
 */
public class PlaceDetailResponse {

    /**
     * Null when the response carries no place_detail key; callers must check before reaching any
     * field.
     */
    @SerializedName("place_detail")
    private PlaceDetail placeDetail;

    public PlaceDetail getPlaceDetail() {
        return placeDetail;
    }

    /**
     * One place as the detail screen shows it. user_rating is the asking user's own rating as a
     * whole number string (null when they have not rated), average the place's average as a
     * decimal string ("0" when nobody has rated). The place id must parse as an int, since the
     * rating call sends it as one.
     */
    public static class PlaceDetail implements Parcelable {

        @SerializedName("place_id")
        private String placeId;

        @SerializedName("place_name")
        private String placeName;

        @SerializedName("place_address")
        private String placeAddress;

        @SerializedName("place_long_address")
        private String placeLongAddress;

        @SerializedName("open_time")
        private String openTime;

        @SerializedName("close_time")
        private String closeTime;

        @SerializedName("music")
        private String music;

        @SerializedName("cuisine")
        private String cuisine;

        @SerializedName("contact")
        private String contact;

        @SerializedName("cost")
        private String cost;

        @SerializedName("user_rating")
        private String userRating;

        @SerializedName("average")
        private String average;

        /**
         * Primitive, so a missing latitude or longitude reads as 0.0 rather than null, and absent
         * coordinates cannot be told apart from a real 0,0.
         */
        @SerializedName("latitude")
        private double latitude;

        @SerializedName("longitude")
        private double longitude;

        /**
         * The place's gallery images; the screen shows the first one when the list is present.
         */
        @SerializedName("images")
        private List<Image> images;

        public String getPlaceId() {
            return placeId;
        }

        public String getPlaceName() {
            return placeName;
        }

        public String getPlaceAddress() {
            return placeAddress;
        }

        public String getPlace_long_address() {
            return placeLongAddress;
        }

        public String getOpenTime() {
            return openTime;
        }

        public String getCloseTime() {
            return closeTime;
        }

        public String getMusic() {
            return music;
        }

        public String getCuisine() {
            return cuisine;
        }

        public String getContact() {
            return contact;
        }

        public String getCost() {
            return cost;
        }

        public String getUser_rating() {
            return userRating;
        }

        public String getAverage() {
            return average;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public List<Image> getImages() {
            return images;
        }

        /**
         * Reads the values in the order writeToParcel writes them.
         */
        protected PlaceDetail(Parcel in) {
            // Each read takes the next value in the order writeToParcel wrote it; moving one line
            // without its twin shifts every later string into the wrong field.
            placeId = in.readString();
            placeName = in.readString();
            placeAddress = in.readString();
            placeLongAddress = in.readString();
            openTime = in.readString();
            closeTime = in.readString();
            music = in.readString();
            cuisine = in.readString();
            contact = in.readString();
            cost = in.readString();
            userRating = in.readString();
            average = in.readString();
            // Read as doubles right after the twelve strings, matching the two writeDouble calls;
            // reading them as strings would misalign everything that follows.
            latitude = in.readDouble();
            longitude = in.readDouble();
            // Rebuilds the list through Image.CREATOR; writeTypedList stores a null list as a
            // length of -1, which comes back here as null, so a detail without images keeps a null
            // list.
            images = in.createTypedArrayList(Image.CREATOR);
        }

        /**
         * Android finds this field by name to rebuild a PlaceDetail from the intent extra, so it
         * must stay public, static and named CREATOR.
         */
        public static final Creator<PlaceDetail> CREATOR = new Creator<PlaceDetail>() {
            @Override
            public PlaceDetail createFromParcel(Parcel in) {
                return new PlaceDetail(in);
            }

            @Override
            public PlaceDetail[] newArray(int size) {
                return new PlaceDetail[size];
            }
        };

        @Override
        public int describeContents() {
            // Zero because none of the values is a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(placeId);
            dest.writeString(placeName);
            dest.writeString(placeAddress);
            dest.writeString(placeLongAddress);
            dest.writeString(openTime);
            dest.writeString(closeTime);
            dest.writeString(music);
            dest.writeString(cuisine);
            dest.writeString(contact);
            dest.writeString(cost);
            dest.writeString(userRating);
            dest.writeString(average);
            dest.writeDouble(latitude);
            dest.writeDouble(longitude);
            // Writes the item count, then calls writeToParcel on each Image; it stays last because
            // the constructor reads the list last.
            dest.writeTypedList(images);
        }
    }

    /**
     * One entry of "images": an image file name in the place gallery.
     */
    public static class Image implements Parcelable {

        @SerializedName("image")
        private String image;

        public String getImage() {
            return image;
        }

        /**
         * Reads the single string that writeToParcel below writes.
         */
        protected Image(Parcel in) {
            image = in.readString();
        }

        /**
         * Also passed to createTypedArrayList in PlaceDetail, so it is how every image in a
         * parcelled detail is rebuilt.
         */
        public static final Creator<Image> CREATOR = new Creator<Image>() {
            @Override
            public Image createFromParcel(Parcel in) {
                return new Image(in);
            }

            @Override
            public Image[] newArray(int size) {
                return new Image[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(image);
        }
    }
}
