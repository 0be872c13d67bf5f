package store.sorted.developer.Sortedstreets.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Only the constructor that takes a message makes the dialog non-cancelable. The one-argument form
 * keeps ProgressDialog's default.
 */
public class SortedLoadingDialog extends ProgressDialog {


    /**
     * Constructor with a context.
     *
     * @param context Context.
     */
    public SortedLoadingDialog(Context context) {
        super(context);
    }

    /**
     * Constructor with a context and a custom message.
     *
     * @param context Context.
     * @param message Custom message.
     */
    public SortedLoadingDialog(Context context, String message) {
        super(context);
        this.setCancelable(false);
        setMessage(message);
    }
}
