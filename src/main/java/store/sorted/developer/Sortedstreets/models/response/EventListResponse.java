/*
 * Maps the event listing JSON onto three nested holders: the outer response holds the event_list
 * object, which holds the event_listing array, and each element of that array becomes an
 * EventListing of nine strings. Gson fills the private fields by their SerializedName keys, and
 * there are no setters, so nothing here changes them afterwards. EventListing can also be
 * flattened into a Parcel and rebuilt from one: writeToParcel and the Parcel constructor form a
 * pair that must list the fields in the same order, and Android reaches the constructor through
 * CREATOR.
 */
package store.sorted.developer.Sortedstreets.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Result of the event listing calls (event-listing, get-home-listing for events, near-by-events):
 * the "event_list" object holding the "event_listing" array.
 */
public class EventListResponse {

    /**
     * Stays null when the response has no event_list key, so callers must check getEventList
     * before going deeper.
     */
    @SerializedName("event_list")
    private EventList eventList;

    public EventList getEventList() {
        return eventList;
    }

    public static class EventList {

        /**
         * Null when the array is absent and empty when the server sends an empty array;
         * getEventListing hands out this same list, not a copy.
         */
        @SerializedName("event_listing")
        private List<EventListing> eventListing;

        public List<EventListing> getEventListing() {
            return eventListing;
        }

        /**
         * One event of a listing. It is parcelable because the event detail screen reads it from
         * the "event_detail" extra, and LocalStorage keeps the last listing as Gson JSON. Dates
         * and times are the raw strings that AppUtils formats.
         */
        public static class EventListing implements Parcelable {

            @SerializedName("event_id")
            private String eventId;

            @SerializedName("event_name")
            private String eventName;

            @SerializedName("event_location")
            private String eventLocation;

            @SerializedName("event_date")
            private String eventDate;

            @SerializedName("event_start_time")
            private String eventStartTime;

            @SerializedName("event_description")
            private String eventDescription;

            @SerializedName("gallery_images")
            private String galleryImages;

            @SerializedName("category")
            private String category;

            @SerializedName("place_id")
            private String placeId;

            public String getEventId() {
                return eventId;
            }

            public String getEventName() {
                return eventName;
            }

            public String getEventLocation() {
                return eventLocation;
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

            public String getGalleryImages() {
                return galleryImages;
            }

            public String getCategory() {
                return category;
            }

            public String getPlaceId() {
                return placeId;
            }

            /**
             * The nine strings are read in the order writeToParcel writes them.
             */
            protected EventListing(Parcel in) {
                // Parcel values carry no names, only position: swapping the eventName and
                // eventLocation reads here without swapping the writes would show each event's
                // location as its name.
                eventId = in.readString();
                eventName = in.readString();
                eventLocation = in.readString();
                eventDate = in.readString();
                eventStartTime = in.readString();
                eventDescription = in.readString();
                galleryImages = in.readString();
                category = in.readString();
                placeId = in.readString();
            }

            /**
             * Android looks this field up by the name CREATOR when it rebuilds an EventListing
             * from an Intent extra or Bundle, so it must stay public, static and so named.
             */
            public static final Creator<EventListing> CREATOR = new Creator<EventListing>() {
                @Override
                public EventListing createFromParcel(Parcel in) {
                    return new EventListing(in);
                }

                @Override
                public EventListing[] newArray(int size) {
                    return new EventListing[size];
                }
            };

            @Override
            public int describeContents() {
                // Zero because the nine fields are plain strings and none is a file descriptor.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // A null field is written as a null marker and readString gives null back, so
                // values missing from the JSON stay null after the round trip.
                dest.writeString(eventId);
                dest.writeString(eventName);
                dest.writeString(eventLocation);
                dest.writeString(eventDate);
                dest.writeString(eventStartTime);
                dest.writeString(eventDescription);
                dest.writeString(galleryImages);
                dest.writeString(category);
                dest.writeString(placeId);
            }
        }
    }
}
