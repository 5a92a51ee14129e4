package com.google.firebase.firestore;

/** Stand-in for Firestore's error type; the in-process stand-in never fails. */
public class FirebaseFirestoreException extends Exception {
}
