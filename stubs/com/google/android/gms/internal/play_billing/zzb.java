// Stand-in for Play Billing's internal helpers (billing is not rebuilt): reads a response code
// from a result intent, and logs.
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.util.Log;

import com.android.billingclient.api.h_2;

public final class zzb {
    /** The code under "RESPONSE_CODE"; a missing intent or code gives 6 (error). */
    public static h_2 zze(Intent intent, String tag) {
        return new h_2(intent == null ? 6 : intent.getIntExtra("RESPONSE_CODE", 6));
    }

    public static void zzk(String tag, String message) {
        Log.w(tag, message);
    }
}
