package store.sorted.developer.Sortedstreets.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Result of the get-home-data call: one home grid cell per event category and per place group.
 */
public class HomeResponse {

    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One grid cell. Event cells are titled by category_name, place cells by name; group_id is the
     * id the cell's listing is fetched by.
     */
    public static class DataBean {

        @SerializedName("type")
        private String type;

        @SerializedName("name")
        private String name;

        @SerializedName("category_name")
        private String categoryName;

        @SerializedName("image")
        private String image;

        @SerializedName("group_id")
        private String groupId;

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getCategory_name() {
            return categoryName;
        }

        public String getImage() {
            return image;
        }

        public String getGroup_id() {
            return groupId;
        }
    }
}
