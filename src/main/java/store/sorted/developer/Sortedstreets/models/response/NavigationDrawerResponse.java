package store.sorted.developer.Sortedstreets.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Result of the nav-drawer call: the drawer rows in the order they are shown.
 */
public class NavigationDrawerResponse {

    @SerializedName("nav_list")
    private List<NavList> navList;

    public List<NavList> getNav_list() {
        return navList;
    }

    /**
     * One drawer row. Only the Places and Events rows carry categories; the others have none.
     */
    public static class NavList {

        @SerializedName("name")
        private String name;

        @SerializedName("categories")
        private List<Category> categories;

        public String getName() {
            return name;
        }

        public List<Category> getCategories() {
            return categories;
        }

        /**
         * A place, event or artist category under a drawer row. The type ("place", "event" or
         * "artist") says which listing its link_rewrite filters.
         */
        public static class Category {

            @SerializedName("name")
            private String name;

            @SerializedName("type")
            private String type;

            @SerializedName("link_rewrite")
            private String linkRewrite;

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

            public String getLinkRewrite() {
                return linkRewrite;
            }
        }
    }
}
