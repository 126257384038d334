/*
 * Click handler for the Learn More button built by z_2; it opens a help web page in a new task,
 * using the context held by that z_2 instance.
 */
package c6;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class y implements DialogInterface.OnClickListener {
    public final z_2 n;

    public y(z_2 dialog) {
        this.n = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.n.n.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

}
