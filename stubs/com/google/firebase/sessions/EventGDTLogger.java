// Stands in for Firebase Sessions' EventGDTLogger. Firebase Sessions is not in this build, so no
// session event is encoded or sent.
package com.google.firebase.sessions;

public class EventGDTLogger {
    /** Encodes a session event for sending; nothing is sent here, so it gives null. */
    public static Object a(EventGDTLogger logger, SessionEvent event) {
        return null;
    }
}
