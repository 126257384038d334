package c6;

import android.content.DialogInterface;
import android.net.Uri;

public final class y implements DialogInterface.OnClickListener {
    public final z_2 n;

    public y(z_2 dialog) {
        this.n = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        s1_2 util = a6.s_2.B.c;
        // Opens the fixed support page using the context held by the owning dialog runnable.
        s1_2.u(this.n.n, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
    }

}
