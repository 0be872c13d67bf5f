/*
 * Stand-in for Calligrapher (me.anwarshahriar:calligrapher), which no registry here serves.
 * A small working replacement: only what the app calls.
 */
package me.anwarshahriar.calligrapher;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Sets a typeface from the app's assets on every TextView (and so every Button and EditText) of
 * an activity.
 */
public class Calligrapher {

    private final Context context;

    public Calligrapher(Context context) {
        this.context = context;
    }

    /**
     * Applies the font to the views the activity holds now, so call it after setContentView. With
     * includeActionBar the whole window is walked, which takes in the action bar's title views too;
     * otherwise only the content view.
     *
     * @param fontPath path inside assets, e.g. "Fonts/clanbook.ttf"
     */
    public void setFont(Activity activity, String fontPath, boolean includeActionBar) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontPath);
        View root = includeActionBar
                ? activity.getWindow().getDecorView()
                : activity.findViewById(android.R.id.content);
        applyFont(root, typeface);
    }

    private void applyFont(View view, Typeface typeface) {
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyFont(group.getChildAt(i), typeface);
            }
        }
    }
}
