/*
 * Holds the names of the app's custom permissions as string constants, for use in code.
 */
package store.sorted.developer.Sortedstreets;

public final class Manifest { 
  public static final class permission { 
    public static final String C2D_MESSAGE="store.sorted.developer.Sortedstreets.permission.C2D_MESSAGE"; 
    public static final String MAPS_RECEIVE="store.sorted.developer.Sortedstreets.permission.MAPS_RECEIVE"; 
  } 
}
