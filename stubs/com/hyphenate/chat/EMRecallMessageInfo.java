// Stand-in for the Easemob/Hyphenate chat SDK (not served by any registry). Recalls come only from
// the chat server, which is not rebuilt, so no instance is ever made here.
package com.hyphenate.chat;

public class EMRecallMessageInfo {
}
