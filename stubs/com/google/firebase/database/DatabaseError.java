// Stand-in for Firebase Realtime Database's DatabaseError: the in-memory database never fails, so nothing creates one.
package com.google.firebase.database;

public class DatabaseError {
    private DatabaseError() {
    }
}
