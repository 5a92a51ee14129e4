package com.google.firebase.firestore;

/** Stand-in for Firestore's listener of snapshots; error is null on success. */
public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
