// Stand-in for the Hyphenate (Easemob) chat SDK's com.hyphenate.chat.EMTextMessageBody.
package com.hyphenate.chat;

/** The text of a TXT message. */
public class EMTextMessageBody {

    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
