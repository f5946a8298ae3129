// Stands in for Firebase's com.google.firebase.FirebaseApp. No Firebase service is in this build,
// so initialising only makes the app's one FirebaseApp.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    public static FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }
}
