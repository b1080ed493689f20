// Stand-in for the push SDK's class y (not served here): b_2 holds the application context,
// set when the app starts.
package com.onesignal;

import android.content.Context;

public final class y {
    public static Context b_2;
}
