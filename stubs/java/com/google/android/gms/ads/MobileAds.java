// Stand-in for Google Mobile Ads (stubs/): the ad service is not rebuilt here. No ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
