// Stand-in for Umeng's Meizu push receiver (not served by any registry). No Meizu push service
// runs here, so no broadcast from it ever arrives.
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MeizuPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
