/*
 * Models a Gson-parsed places reply: a "place_list" object holding an "image_path" string and a
 * "place_listing" array of venue records. PlacesResponse wraps one PlaceList, and PlaceListing is
 * nested inside PlaceList rather than beside it, so outside code names it
 * PlacesResponse.PlaceList.PlaceListing. All three implement Parcelable; writing goes from the
 * wrapper to the list to each listing, and each CREATOR rebuilds its level through a Parcel
 * constructor that reads fields in the order they were written. Every leaf value, including
 * p_longitude and p_latitude, is a String, so callers parse them if they need numbers.
 */
package store.sorted.developer.Sortedstreets.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlacesResponse implements Parcelable {

    @SerializedName("place_list")
    public PlaceList placeList;


    public PlaceList getPlaceList() {
        return placeList;
    }

    public void setPlaceList(PlaceList placeList) {
        this.placeList = placeList;
    }


    /**
     * Reads exactly what writeToParcel writes, the place list. A field added to one must be added
     * to the other at the same position.
     */
    protected PlacesResponse(Parcel in) {
        placeList = in.readParcelable(PlaceList.class.getClassLoader());
    }

    /**
     * Looked up by name whenever a parcelled PlacesResponse is rebuilt, for example when it is
     * read back with readParcelable.
     */
    public static final Creator<PlacesResponse> CREATOR = new Creator<PlacesResponse>() {
        @Override
        public PlacesResponse createFromParcel(Parcel in) {
            return new PlacesResponse(in);
        }

        @Override
        public PlacesResponse[] newArray(int size) {
            return new PlacesResponse[size];
        }
    };

    /**
     * Zero because only strings and nested parcelables of strings are written, no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the class name of PlaceList and then its contents; a null placeList is written as
        // null and reads back as null.
        dest.writeParcelable(placeList, flags);
    }


    /**
     * Holds the image path and the venue records; imagePath is parcelled before placeListing and
     * read back in that order.
     */
    public static class PlaceList implements Parcelable {

        @SerializedName("image_path")
        private String imagePath;

        @SerializedName("place_listing")
        private List<PlaceListing> placeListing;

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public List<PlaceListing> getPlaceListing() {
            return placeListing;
        }

        public void setPlaceListing(List<PlaceListing> placeListing) {
            this.placeListing = placeListing;
        }

        protected PlaceList(Parcel in) {
            imagePath = in.readString();
            // PlaceListing.CREATOR is passed in because the typed list carries no class names; a
            // list written as null reads back as null, an empty one as an empty ArrayList.
            placeListing = in.createTypedArrayList(PlaceListing.CREATOR);
        }

        /**
         * Found through the class name that PlacesResponse.writeToParcel stores with
         * writeParcelable.
         */
        public static final Creator<PlaceList> CREATOR = new Creator<PlaceList>() {
            @Override
            public PlaceList createFromParcel(Parcel in) {
                return new PlaceList(in);
            }

            @Override
            public PlaceList[] newArray(int size) {
                return new PlaceList[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order imagePath then placeListing must match the Parcel constructor above, or the
         * list read would start inside the string.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(imagePath);
            dest.writeTypedList(placeListing);
        }


        /**
         * One venue record from "place_listing". Most JSON keys carry a p_ prefix, and the
         * accessors keep it as an upper-case P after get or set, as in getPId and setPName.
         */
        public static class PlaceListing implements Parcelable {

            @SerializedName("p_id")
            private String pId;

            @SerializedName("p_name")
            private String pName;

            @SerializedName("p_address")
            private String pAddress;

            @SerializedName("p_contact")
            private String pContact;

            @SerializedName("p_location")
            private String pLocation;

            @SerializedName("p_music")
            private String pMusic;

            @SerializedName("p_cuisine")
            private String pCuisine;

            @SerializedName("p_tags")
            private String pTags;

            @SerializedName("p_date")
            private String pDate;

            @SerializedName("p_open_time")
            private String pOpenTime;

            @SerializedName("p_close_time")
            private String pCloseTime;

            @SerializedName("p_longitude")
            private String pLongitude;

            @SerializedName("p_latitude")
            private String pLatitude;

            /**
             * With no annotation, Gson's default naming reads this from the key "id", a separate
             * field from "p_id" and "places_id".
             */
            private String id;

            @SerializedName("places_id")
            private String placesId;

            @SerializedName("places_image")
            private String placesImage;

            /**
             * Kept as the raw string from "average"; nothing in this type converts it to a number.
             */
            @SerializedName("average")
            private String average;

            public String getPId() {
                return pId;
            }

            public void setPId(String pId) {
                this.pId = pId;
            }

            public String getPName() {
                return pName;
            }

            public void setPName(String pName) {
                this.pName = pName;
            }

            public String getPAddress() {
                return pAddress;
            }

            public void setPAddress(String pAddress) {
                this.pAddress = pAddress;
            }

            public String getPContact() {
                return pContact;
            }

            public void setPContact(String pContact) {
                this.pContact = pContact;
            }

            public String getPLocation() {
                return pLocation;
            }

            public void setPLocation(String pLocation) {
                this.pLocation = pLocation;
            }

            public String getPMusic() {
                return pMusic;
            }

            public void setPMusic(String pMusic) {
                this.pMusic = pMusic;
            }

            public String getPCuisine() {
                return pCuisine;
            }

            public void setPCuisine(String pCuisine) {
                this.pCuisine = pCuisine;
            }

            public String getPTags() {
                return pTags;
            }

            public void setPTags(String pTags) {
                this.pTags = pTags;
            }

            public String getPDate() {
                return pDate;
            }

            public void setPDate(String pDate) {
                this.pDate = pDate;
            }

            public String getPOpenTime() {
                return pOpenTime;
            }

            public void setPOpenTime(String pOpenTime) {
                this.pOpenTime = pOpenTime;
            }

            public String getPCloseTime() {
                return pCloseTime;
            }

            public void setPCloseTime(String pCloseTime) {
                this.pCloseTime = pCloseTime;
            }

            public String getPLongitude() {
                return pLongitude;
            }

            public void setPLongitude(String pLongitude) {
                this.pLongitude = pLongitude;
            }

            public String getPLatitude() {
                return pLatitude;
            }

            public void setPLatitude(String pLatitude) {
                this.pLatitude = pLatitude;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPlacesId() {
                return placesId;
            }

            public void setPlacesId(String placesId) {
                this.placesId = placesId;
            }

            public String getPlacesImage() {
                return placesImage;
            }

            public void setPlacesImage(String placesImage) {
                this.placesImage = placesImage;
            }

            public String getAverage() {
                return average;
            }

            public void setAverage(String average) {
                this.average = average;
            }

            /**
             * The seventeen strings are read in the order writeToParcel writes them. A field added
             * at any position must be added at the same position in both methods.
             */
            protected PlaceListing(Parcel in) {

                pId = in.readString();
                pName = in.readString();
                pAddress = in.readString();
                pContact = in.readString();
                pLocation = in.readString();
                pMusic = in.readString();
                pCuisine = in.readString();
                pTags = in.readString();
                pDate = in.readString();
                pOpenTime = in.readString();
                pCloseTime = in.readString();
                pLongitude = in.readString();
                pLatitude = in.readString();
                id = in.readString();
                placesId = in.readString();
                placesImage = in.readString();
                average = in.readString();
            }

            /**
             * Used by createTypedArrayList in PlaceList to rebuild every element of placeListing.
             */
            public static final Creator<PlaceListing> CREATOR = new Creator<PlaceListing>() {
                @Override
                public PlaceListing createFromParcel(Parcel in) {
                    return new PlaceListing(in);
                }

                @Override
                public PlaceListing[] newArray(int size) {
                    return new PlaceListing[size];
                }
            };

            /**
             * Zero because only strings are written, no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // writeString writes a null field as a null marker that readString turns back into
                // null, so keys missing from the JSON survive the round trip as null fields.
                dest.writeString(pId);
                dest.writeString(pName);
                dest.writeString(pAddress);
                dest.writeString(pContact);
                dest.writeString(pLocation);
                dest.writeString(pMusic);
                dest.writeString(pCuisine);
                dest.writeString(pTags);
                dest.writeString(pDate);
                dest.writeString(pOpenTime);
                dest.writeString(pCloseTime);
                dest.writeString(pLongitude);
                dest.writeString(pLatitude);
                dest.writeString(id);
                dest.writeString(placesId);
                dest.writeString(placesImage);
                dest.writeString(average);
            }
        }
    }
}
