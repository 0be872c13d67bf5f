/*
 * Holds a Gson-parsed artist reply: one artist's record under "artist_detail" and that artist's
 * events under "artist_event". The outer ArtistDetailResponse and its two static nested types each
 * implement Parcelable, so the whole tree can be written into a Parcel and rebuilt from it.
 * Writing runs top-down: writeToParcel stores the detail as a parcelable and the events as a typed
 * list, and each nested writeToParcel then writes its own fields as strings. Reading runs through
 * each CREATOR, whose Parcel constructor must take values in exactly the order writeToParcel
 * produced them. Every leaf field is a String, so no number or date parsing happens in these
 * types.
 */
package store.sorted.developer.Sortedstreets.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The getters return the stored references themselves, so a caller that changes the returned list
 * also changes this object and whatever is parcelled from it afterwards.
 */
public class ArtistDetailResponse implements Parcelable {

    /**
     * Stays null when the JSON has no "artist_detail" key; writeParcelable and readParcelable
     * carry that null through a parcel round trip.
     */
    @SerializedName("artist_detail")
    private ArtistDetail artistDetail;

    /**
     * Gson fills this with ArtistEvent objects from the "artist_event" array; the same key inside
     * ArtistDetail names a plain string, which Gson keeps apart because it matches keys separately
     * at each nesting level.
     */
    @SerializedName("artist_event")
    private List<ArtistEvent> artistEvent;


    public ArtistDetail getArtistDetail() {
        return artistDetail;
    }

    public void setArtistDetail(ArtistDetail artistDetail) {
        this.artistDetail = artistDetail;
    }

    public List<ArtistEvent> getArtistEvent() {
        return artistEvent;
    }

    public void setArtistEvent(List<ArtistEvent> artistEvent) {
        this.artistEvent = artistEvent;
    }

    protected ArtistDetailResponse(Parcel in) {
        // readParcelable finds ArtistDetail.CREATOR from the class name stored in the parcel,
        // loaded through this class loader; it must run before the list read because writeToParcel
        // writes the detail first.
        artistDetail = in.readParcelable(ArtistDetail.class.getClassLoader());
        // ArtistEvent.CREATOR is passed in because writeTypedList stores no class names; a list
        // written as null comes back null, and an empty list comes back as an empty ArrayList.
        artistEvent = in.createTypedArrayList(ArtistEvent.CREATOR);
    }

    /**
     * Android looks this public static field up by name when it rebuilds the object from a parcel,
     * for example through readParcelable in an enclosing type.
     */
    public static final Creator<ArtistDetailResponse> CREATOR = new Creator<ArtistDetailResponse>() {
        @Override
        public ArtistDetailResponse createFromParcel(Parcel in) {
            return new ArtistDetailResponse(in);
        }

        @Override
        public ArtistDetailResponse[] newArray(int size) {
            return new ArtistDetailResponse[size];
        }
    };

    /**
     * Zero means the parcelled content holds no file descriptors; everything written here is
     * strings or nested parcelables of strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Detail first, then events; reversing these two lines without reversing the constructor would
     * make each read consume the other's bytes. flags is forwarded so the nested writeToParcel
     * receives the same flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(artistDetail, flags);
        dest.writeTypedList(artistEvent);
    }

    /**
     * One entry of the "artist_event" array. Its nineteen string fields are filled by Gson from
     * the JSON keys and carried through parcels by writeToParcel and the Parcel constructor, which
     * must list the fields in the same order.
     */
    public static class ArtistEvent implements Parcelable {

        @SerializedName("event_id")
        private String eventId;

        @SerializedName("user_id")
        private String userId;

        @SerializedName("posted_by_id")
        private String postedById;

        @SerializedName("event_name")
        private String eventName;

        @SerializedName("event_location")
        private String eventLocation;

        @SerializedName("event_day_type")
        private String eventDayType;

        @SerializedName("event_date")
        private String eventDate;

        @SerializedName("event_description")
        private String eventDescription;

        @SerializedName("event_artist")
        private String eventArtist;

        @SerializedName("artist_id")
        private String artistId;

        @SerializedName("place_id")
        private String placeId;

        @SerializedName("event_views")
        private String eventViews;

        @SerializedName("event_generation")
        private String eventGeneration;

        @SerializedName("event_start_time")
        private String eventStartTime;

        @SerializedName("event_end_time")
        private String eventEndTime;

        @SerializedName("event_action")
        private String eventAction;

        private String type;

        private String category;

        private String status;

        public String getEventId() {
            return eventId;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getPostedById() {
            return postedById;
        }

        public void setPostedById(String postedById) {
            this.postedById = postedById;
        }

        public String getEventName() {
            return eventName;
        }

        public void setEventName(String eventName) {
            this.eventName = eventName;
        }

        public String getEventLocation() {
            return eventLocation;
        }

        public void setEventLocation(String eventLocation) {
            this.eventLocation = eventLocation;
        }

        public String getEventDayType() {
            return eventDayType;
        }

        public void setEventDayType(String eventDayType) {
            this.eventDayType = eventDayType;
        }

        public String getEventDate() {
            return eventDate;
        }

        public void setEventDate(String eventDate) {
            this.eventDate = eventDate;
        }

        public String getEventDescription() {
            return eventDescription;
        }

        public void setEventDescription(String eventDescription) {
            this.eventDescription = eventDescription;
        }

        public String getEventArtist() {
            return eventArtist;
        }

        public void setEventArtist(String eventArtist) {
            this.eventArtist = eventArtist;
        }

        public String getArtistId() {
            return artistId;
        }

        public void setArtistId(String artistId) {
            this.artistId = artistId;
        }

        public String getPlaceId() {
            return placeId;
        }

        public void setPlaceId(String placeId) {
            this.placeId = placeId;
        }

        public String getEventViews() {
            return eventViews;
        }

        public void setEventViews(String eventViews) {
            this.eventViews = eventViews;
        }

        public String getEventGeneration() {
            return eventGeneration;
        }

        public void setEventGeneration(String eventGeneration) {
            this.eventGeneration = eventGeneration;
        }

        public String getEventStartTime() {
            return eventStartTime;
        }

        public void setEventStartTime(String eventStartTime) {
            this.eventStartTime = eventStartTime;
        }

        public String getEventEndTime() {
            return eventEndTime;
        }

        public void setEventEndTime(String eventEndTime) {
            this.eventEndTime = eventEndTime;
        }

        public String getEventAction() {
            return eventAction;
        }

        public void setEventAction(String eventAction) {
            this.eventAction = eventAction;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Reads the nineteen strings in writeToParcel's order, eventId first and status last; a
         * shift of one position would put each value into its neighbour's field with no error,
         * since every slot is a string.
         */
        protected ArtistEvent(Parcel in) {
            eventId = in.readString();
            userId = in.readString();
            postedById = in.readString();
            eventName = in.readString();
            eventLocation = in.readString();
            eventDayType = in.readString();
            eventDate = in.readString();
            eventDescription = in.readString();
            eventArtist = in.readString();
            artistId = in.readString();
            placeId = in.readString();
            eventViews = in.readString();
            eventGeneration = in.readString();
            eventStartTime = in.readString();
            eventEndTime = in.readString();
            eventAction = in.readString();
            type = in.readString();
            category = in.readString();
            status = in.readString();
        }

        /**
         * Used by createTypedArrayList in the outer constructor to rebuild each element of the
         * event list.
         */
        public static final Creator<ArtistEvent> CREATOR = new Creator<ArtistEvent>() {
            @Override
            public ArtistEvent createFromParcel(Parcel in) {
                return new ArtistEvent(in);
            }

            @Override
            public ArtistEvent[] newArray(int size) {
                return new ArtistEvent[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * writeString also accepts null, so an event whose JSON lacked some keys still round-trips
         * with those fields null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(eventId);
            dest.writeString(userId);
            dest.writeString(postedById);
            dest.writeString(eventName);
            dest.writeString(eventLocation);
            dest.writeString(eventDayType);
            dest.writeString(eventDate);
            dest.writeString(eventDescription);
            dest.writeString(eventArtist);
            dest.writeString(artistId);
            dest.writeString(placeId);
            dest.writeString(eventViews);
            dest.writeString(eventGeneration);
            dest.writeString(eventStartTime);
            dest.writeString(eventEndTime);
            dest.writeString(eventAction);
            dest.writeString(type);
            dest.writeString(category);
            dest.writeString(status);
        }
    }

    /**
     * The single artist record under "artist_detail", twelve string fields written and read in the
     * same order by writeToParcel and the Parcel constructor.
     */
    public static class ArtistDetail implements Parcelable {

        @SerializedName("artist_id")
        private String artistId;

        @SerializedName("artist_name")
        private String artistName;

        @SerializedName("artist_soundcloud")
        private String artistSoundcloud;

        /**
         * A single string under the "artist_event" key at this level, unlike the outer list of the
         * same key; if the JSON holds an array here, Gson cannot read it into this String and
         * parsing fails.
         */
        @SerializedName("artist_event")
        private String artistEvent;

        @SerializedName("event_id")
        private String eventId;

        @SerializedName("artist_views")
        private String artistViews;

        @SerializedName("artist_picture")
        private String artistPicture;

        @SerializedName("artist_info")
        private String artistInfo;

        /**
         * email, phone and category carry no annotation, so under Gson's default naming they map
         * to the JSON keys "email", "phone" and "category".
         */
        private String email;

        private String phone;

        private String category;

        @SerializedName("image_path")
        private String imagePath;

        public String getArtistId() {
            return artistId;
        }

        public void setArtistId(String artistId) {
            this.artistId = artistId;
        }

        public String getArtistName() {
            return artistName;
        }

        public void setArtistName(String artistName) {
            this.artistName = artistName;
        }

        public String getArtistSoundcloud() {
            return artistSoundcloud;
        }

        public void setArtistSoundcloud(String artistSoundcloud) {
            this.artistSoundcloud = artistSoundcloud;
        }

        public String getArtistEvent() {
            return artistEvent;
        }

        public void setArtistEvent(String artistEvent) {
            this.artistEvent = artistEvent;
        }

        public String getEventId() {
            return eventId;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }

        public String getArtistViews() {
            return artistViews;
        }

        public void setArtistViews(String artistViews) {
            this.artistViews = artistViews;
        }

        public String getArtistPicture() {
            return artistPicture;
        }

        public void setArtistPicture(String artistPicture) {
            this.artistPicture = artistPicture;
        }

        public String getArtistInfo() {
            return artistInfo;
        }

        public void setArtistInfo(String artistInfo) {
            this.artistInfo = artistInfo;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        /**
         * Reads the twelve strings in writeToParcel's order; email sits between artistInfo and
         * phone in both methods, so it survives a parcel round trip.
         */
        protected ArtistDetail(Parcel in) {
            artistId = in.readString();
            artistName = in.readString();
            artistSoundcloud = in.readString();
            artistEvent = in.readString();
            eventId = in.readString();
            artistViews = in.readString();
            artistPicture = in.readString();
            artistInfo = in.readString();
            email = in.readString();
            phone = in.readString();
            category = in.readString();
            imagePath = in.readString();
        }

        /**
         * readParcelable in ArtistDetailResponse reaches this field through the class name that
         * writeParcelable stored.
         */
        public static final Creator<ArtistDetail> CREATOR = new Creator<ArtistDetail>() {
            @Override
            public ArtistDetail createFromParcel(Parcel in) {
                return new ArtistDetail(in);
            }

            @Override
            public ArtistDetail[] newArray(int size) {
                return new ArtistDetail[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes twelve strings, artistId first and imagePath last; any change here needs the same
         * change at the same position in the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(artistId);
            dest.writeString(artistName);
            dest.writeString(artistSoundcloud);
            dest.writeString(artistEvent);
            dest.writeString(eventId);
            dest.writeString(artistViews);
            dest.writeString(artistPicture);
            dest.writeString(artistInfo);
            dest.writeString(email);
            dest.writeString(phone);
            dest.writeString(category);
            dest.writeString(imagePath);
        }
    }

}
