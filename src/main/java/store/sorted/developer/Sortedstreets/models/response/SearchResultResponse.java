package store.sorted.developer.Sortedstreets.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Result of the search call. A search with no match answers a "search_list" whose listing is
 * null, which the search list shows as its try-again row.
 */
public class SearchResultResponse {

    @SerializedName("search_list")
    private SearchList searchList;

    public SearchResultResponse(SearchList searchList) {
        this.searchList = searchList;
    }

    public SearchList getSearchList() {
        return searchList;
    }

    public static class SearchList {

        @SerializedName("search_listing")
        private List<SearchListing> searchListing;

        public List<SearchListing> getSearchListing() {
            return searchListing;
        }

        /**
         * One match. The type is "place", "event", "artist", or "email" / "facebook" for users
         * (by how they signed up); the id is that item's own id.
         */
        public static class SearchListing {

            @SerializedName("type")
            private String type;

            @SerializedName("id")
            private String id;

            @SerializedName("name")
            private String name;

            public String getType() {
                return type;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
