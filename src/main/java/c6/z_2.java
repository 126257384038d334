/*
 * When run, builds and shows an alert dialog whose title is Error or Info according to p. The q
 * flag chooses between a single Dismiss button and a Learn More button handled by y plus Dismiss.
 */
package c6;

import android.app.AlertDialog;
import android.content.Context;

public final class z_2 implements Runnable {
    public final Context n;
    public final String o;
    public final boolean p;
    public final boolean q;

    public z_2(Context context, String message, boolean isError, boolean dismissOnly) {
        this.n = context;
        this.o = message;
        this.p = isError;
        this.q = dismissOnly;
    }

    @Override
    public final void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.n);
        String title;
        if (this.p) {
            title = "Error";
        } else {
            title = "Info";
        }
        builder.setMessage(this.o).setTitle(title);
        if (this.q) {
            builder.setNeutralButton("Dismiss", null);
        } else {
            // y is given this instance so that its click handler can reach the context stored in
            // n.
            builder.setPositiveButton("Learn More", new y(this));
            builder.setNegativeButton("Dismiss", null);
        }

        builder.create().show();
    }

}
