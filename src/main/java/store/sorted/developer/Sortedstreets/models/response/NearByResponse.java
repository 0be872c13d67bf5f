/*
 * Declares an empty class; parsing JSON into it keeps no values.
 */
package store.sorted.developer.Sortedstreets.models.response;

public class NearByResponse {

}
