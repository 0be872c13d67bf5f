package store.sorted.developer.Sortedstreets;

/**
 * One cell of the home grid: its title, picture URL, type ("event" or a place type) and the
 * group id that the category screen is opened with.
 */
public class Shows {

    private final String name;
    private final String pic;
    private final String type;
    private final String id;

    public Shows(String name, String pic, String type, String id) {
        this.name = name;
        this.pic = pic;
        this.type = type;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getType() {
        return type;
    }

    /**
     * The group id as text; the grid cell shows it in a TextView and parses it back on click.
     */
    public String getID() {
        return id;
    }
}
