// Stand-in for Firebase Auth's FirebaseAuth: the app never signs in through it and only signs out.
package com.google.firebase.auth;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    /** Id of the signed-in user, or null; nothing in the app signs in, so it stays null. */
    private String currentUserId;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public void signOut() {
        currentUserId = null;
    }
}
