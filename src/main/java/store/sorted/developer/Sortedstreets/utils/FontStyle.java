/*
 * Loads typefaces from the Fonts asset folder and capitalizes strings.
 */
package store.sorted.developer.Sortedstreets.utils;

import android.content.Context;
import android.graphics.Typeface;

public class FontStyle {


    public static Typeface fontAwesome(Context ctx) {
        return Typeface.createFromAsset(ctx.getAssets(),"Fonts/fontawesome-webfont.ttf");


    }

  public static Typeface sanFransFont(Context ctx){ return Typeface.createFromAsset(ctx.getAssets(),"Fonts/yellow peas demo.ttf");}
    /**
     * Upper-cases the first character and lower-cases the rest, e.g. "hELLO" -> "Hello"; an empty
     * string makes substring throw.
     */
    public static String toLowercase(String string){

        return (string.substring(0,1).toUpperCase())+string.substring(1).toLowerCase();

    }

}
