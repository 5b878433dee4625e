// Stand-in for the Easemob/Hyphenate chat SDK (not served by any registry): voice body.
package com.hyphenate.chat;

import android.net.Uri;

import java.io.File;

public class EMVoiceMessageBody extends EMFileMessageBody {
    private final int length;

    public EMVoiceMessageBody(File voiceFile, int duration) {
        super(Uri.fromFile(voiceFile));
        this.length = duration;
    }

    /** Length in seconds. */
    public int getLength() {
        return length;
    }
}
