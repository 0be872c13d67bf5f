/*
 * Callback that receives one untyped Object and opens a details page for it.
 */
package store.sorted.developer.Sortedstreets.interfaces;

public interface OpenDetailListener {
    public void openDetailsPage(Object data);
}
