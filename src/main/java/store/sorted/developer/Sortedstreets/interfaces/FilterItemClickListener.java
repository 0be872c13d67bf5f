/*
 * Callback whose three methods each receive a filtered place, event or artist list as an untyped
 * Object.
 */
package store.sorted.developer.Sortedstreets.interfaces;

public interface FilterItemClickListener {
    public void filterPlaceList(Object list);

    public void filterEventList(Object events);

    public void filterArtistList(Object artist);
}
