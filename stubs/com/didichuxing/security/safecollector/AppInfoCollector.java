// Stand-in for the safecollector SDK's app-info collector: answers from the given context.
package com.didichuxing.security.safecollector;

import android.content.Context;

public class AppInfoCollector {
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String packageName(Context context) {
        return getPackageName(context);
    }
}
