// Stand-in for the Easemob/Hyphenate chat SDK (not served by any registry): base of message bodies.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
