/*
 * Maps the result of the event-detail answer, whose single "event_detail" object Gson turns into
 * an EventDetail holding a list of ImageName entries. Both nested types are Parcelable so the
 * detail can ride in an intent. writeToParcel flattens each field in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. Adding, removing or
 * reordering a field means changing both methods together; otherwise every value after the change
 * lands in the wrong field.
 */
package store.sorted.developer.Sortedstreets.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Result of the event-detail call. Only the inner detail travels on, as the
 * "event_detail_search" extra of the event detail screen.
 */
public class EventDetailResponse {

    @SerializedName("event_detail")
    private EventDetail eventDetail;

    /**
     * Null when the answer has no "event_detail" key.
     */
    public EventDetail getEventDetail() {
        return eventDetail;
    }

    /**
     * One event with its venue. Latitude and longitude are numbers (they place the map and the
     * directions); the date is yyyy-MM-dd and the start time HH:mm:ss, as AppUtils reads them.
     */
    public static class EventDetail implements Parcelable {

        @SerializedName("event_name")
        private String eventName;

        @SerializedName("event_date")
        private String eventDate;

        @SerializedName("event_start_time")
        private String eventStartTime;

        @SerializedName("event_description")
        private String eventDescription;

        @SerializedName("event_location")
        private String eventLocation;

        @SerializedName("long_address")
        private String longAddress;

        @SerializedName("cost")
        private String cost;

        @SerializedName("phone")
        private String phone;

        @SerializedName("music")
        private String music;

        @SerializedName("cuisine")
        private String cuisine;

        @SerializedName("place_id")
        private String placeId;

        /**
         * When the key is missing, this stays 0.0, as does longitude.
         */
        @SerializedName("latitude")
        private double latitude;

        @SerializedName("longitude")
        private double longitude;

        /**
         * The event's gallery images; the screen shows the first one, so it is expected to hold at
         * least one entry.
         */
        @SerializedName("image_name_array")
        private List<ImageName> imageNameArray;

        public String getEventName() {
            return eventName;
        }

        public String getEventDate() {
            return eventDate;
        }

        public String getEventStartTime() {
            return eventStartTime;
        }

        public String getEventDescription() {
            return eventDescription;
        }

        public String getEventLocation() {
            return eventLocation;
        }

        /**
         * Some getter names keep the underscore form of the JSON key, e.g. getLong_address for
         * long_address, although the field is longAddress.
         */
        public String getLong_address() {
            return longAddress;
        }

        public String getCost() {
            return cost;
        }

        public String getPhone() {
            return phone;
        }

        public String getMusic() {
            return music;
        }

        public String getCuisine() {
            return cuisine;
        }

        public String getPlace_id() {
            return placeId;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public List<ImageName> getImageNameArray() {
            return imageNameArray;
        }

        /**
         * Reads the values in the order writeToParcel writes them.
         */
        protected EventDetail(Parcel in) {
            // Reads the eleven strings first, then the two doubles, then the image list, matching
            // writeToParcel step by step.
            eventName = in.readString();
            eventDate = in.readString();
            eventStartTime = in.readString();
            eventDescription = in.readString();
            eventLocation = in.readString();
            longAddress = in.readString();
            cost = in.readString();
            phone = in.readString();
            music = in.readString();
            cuisine = in.readString();
            placeId = in.readString();
            latitude = in.readDouble();
            longitude = in.readDouble();
            // createTypedArrayList rebuilds each ImageName through its CREATOR; a list written as
            // null by writeTypedList comes back as null.
            imageNameArray = in.createTypedArrayList(ImageName.CREATOR);
        }

        /**
         * Android finds this field by its name CREATOR to rebuild an EventDetail from a parcel, so
         * it must stay public, static and final.
         */
        public static final Creator<EventDetail> CREATOR = new Creator<EventDetail>() {
            @Override
            public EventDetail createFromParcel(Parcel in) {
                return new EventDetail(in);
            }

            @Override
            public EventDetail[] newArray(int size) {
                // Gives the platform a typed array of the asked size when EventDetail objects are
                // read as an array.
                return new EventDetail[size];
            }
        };

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(eventName);
            dest.writeString(eventDate);
            dest.writeString(eventStartTime);
            dest.writeString(eventDescription);
            dest.writeString(eventLocation);
            dest.writeString(longAddress);
            dest.writeString(cost);
            dest.writeString(phone);
            dest.writeString(music);
            dest.writeString(cuisine);
            dest.writeString(placeId);
            dest.writeDouble(latitude);
            dest.writeDouble(longitude);
            // The list is written last, so it must also be read last.
            dest.writeTypedList(imageNameArray);
        }
    }

    /**
     * One entry of "image_name_array": an image file name in the event gallery.
     */
    public static class ImageName implements Parcelable {

        @SerializedName("image")
        private String image;

        public String getImage() {
            return image;
        }

        /**
         * Reads back the single string that writeToParcel writes.
         */
        protected ImageName(Parcel in) {
            image = in.readString();
        }

        /**
         * As with EventDetail, the platform looks this field up by name when unparcelling the
         * image list.
         */
        public static final Creator<ImageName> CREATOR = new Creator<ImageName>() {
            @Override
            public ImageName createFromParcel(Parcel in) {
                return new ImageName(in);
            }

            @Override
            public ImageName[] newArray(int size) {
                return new ImageName[size];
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
