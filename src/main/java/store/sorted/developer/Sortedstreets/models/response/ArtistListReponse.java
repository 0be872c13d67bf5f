/*
 * Models a Gson-parsed artist listing reply: an "artist_list" object that holds an "image_path"
 * string and an "artist_listing" array of short artist entries. ArtistListReponse wraps one
 * ArtistList, which owns the list of ArtistListing items, and all three implement Parcelable.
 * Parcelling nests the same way: the wrapper writes the ArtistList as a parcelable, ArtistList
 * writes its string and then a typed list, and each ArtistListing writes six strings. Each Parcel
 * constructor reads back in that same order, and each CREATOR calls its constructor.
 */
package store.sorted.developer.Sortedstreets.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArtistListReponse implements Parcelable {

    @SerializedName("artist_list")
    private ArtistList artistList;

    public ArtistList getArtistList() {
        return artistList;
    }

    public void setArtistList(ArtistList artistList) {
        this.artistList = artistList;
    }

    protected ArtistListReponse(Parcel in) {
        // Returns null when the wrapper was written with a null artistList, as happens when the
        // JSON lacked "artist_list"; callers then get null from getArtistList.
        artistList = in.readParcelable(ArtistList.class.getClassLoader());
    }

    public static final Creator<ArtistListReponse> CREATOR = new Creator<ArtistListReponse>() {
        @Override
        public ArtistListReponse createFromParcel(Parcel in) {
            return new ArtistListReponse(in);
        }

        @Override
        public ArtistListReponse[] newArray(int size) {
            return new ArtistListReponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is forwarded to ArtistList.writeToParcel; the class name written here is what lets
        // readParcelable find ArtistList.CREATOR.
        dest.writeParcelable(artistList, flags);
    }


    /**
     * Image path plus the artist entries; the image path is written before the list and must be
     * read before it.
     */
    public static class ArtistList implements Parcelable {

        @SerializedName("image_path")
        private String imagepath;

        @SerializedName("artist_listing")
        private List<ArtistListing> artistListing;

        public String getImagepath() {
            return imagepath;
        }

        public void setImagepath(String imagepath) {
            this.imagepath = imagepath;
        }

        public List<ArtistListing> getArtistListing() {
            return artistListing;
        }

        public void setArtistListing(List<ArtistListing> artistListing) {
            this.artistListing = artistListing;
        }

        protected ArtistList(Parcel in) {
            imagepath = in.readString();
            // createTypedArrayList relies on ArtistListing.CREATOR because writeTypedList records
            // no class names; a null list reads back null.
            artistListing = in.createTypedArrayList(ArtistListing.CREATOR);
        }

        public static final Creator<ArtistList> CREATOR = new Creator<ArtistList>() {
            @Override
            public ArtistList createFromParcel(Parcel in) {
                return new ArtistList(in);
            }

            @Override
            public ArtistList[] newArray(int size) {
                return new ArtistList[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(imagepath);
            dest.writeTypedList(artistListing);
        }
    }

    /**
     * One artist entry with six strings, whose JSON keys are a subset of those in the detail
     * reply's ArtistDetail.
     */
    public static class ArtistListing implements Parcelable {

        @SerializedName("artist_id")
        private String artistId;

        @SerializedName("artist_name")
        private String artistName;

        @SerializedName("artist_soundcloud")
        private String artistSoundcloud;

        @SerializedName("artist_event")
        private String artistEvent;

        @SerializedName("artist_picture")
        private String artistPicture;

        @SerializedName("artist_info")
        private String artistInfo;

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

        /**
         * Reads artistId through artistInfo in the order writeToParcel writes them; both methods
         * must change together.
         */
        protected ArtistListing(Parcel in) {
            artistId = in.readString();
            artistName = in.readString();
            artistSoundcloud = in.readString();
            artistEvent = in.readString();
            artistPicture = in.readString();
            artistInfo = in.readString();
        }

        public static final Creator<ArtistListing> CREATOR = new Creator<ArtistListing>() {
            @Override
            public ArtistListing createFromParcel(Parcel in) {
                return new ArtistListing(in);
            }

            @Override
            public ArtistListing[] newArray(int size) {
                return new ArtistListing[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(artistId);
            dest.writeString(artistName);
            dest.writeString(artistSoundcloud);
            dest.writeString(artistEvent);
            dest.writeString(artistPicture);
            dest.writeString(artistInfo);
        }
    }

}
