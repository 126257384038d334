/*
 * Stand-in for the VPN SDK's app info (the SDK is not served): holds the context.
 */
package com.anchorfree.sdk;

import android.content.Context;

public class m_2 {
    public final Context context;

    public m_2(Context context) {
        this.context = context;
    }
}
