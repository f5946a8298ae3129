// Stands in for Firebase Sessions' com.google.firebase.sessions.SessionEvent.
package com.google.firebase.sessions;

public class SessionEvent {
}
