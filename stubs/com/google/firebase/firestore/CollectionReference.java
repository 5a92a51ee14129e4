package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for a Firestore collection: its documents in the order they were added, and its
 * listeners. Everything runs on the main thread, where Firestore delivers its events.
 */
public class CollectionReference {
    /**
     * Kept in insertion order, whereas real Firestore orders a collection by document id, and the
     * random ids that add() assigns do not follow insertion order.
     */
    private final List<QueryDocumentSnapshot> documents = new ArrayList<>();
    private final List<EventListener<QuerySnapshot>> listeners = new ArrayList<>();

    /** The first snapshot reports every document already here as ADDED, later ones each add,
     * until the registration is removed. */
    public ListenerRegistration addSnapshotListener(final EventListener<QuerySnapshot> listener) {
        final Handler mainThread = new Handler(Looper.getMainLooper());
        final Runnable first = new Runnable() {
            @Override
            public void run() {
                listeners.add(listener);
                listener.onEvent(new QuerySnapshot(new ArrayList<>(documents)), null);
            }
        };
        mainThread.post(first);
        return new ListenerRegistration() {
            @Override
            public void remove() {
                mainThread.removeCallbacks(first);
                listeners.remove(listener);
            }
        };
    }

    /** Adds a document, given as its fields, and reports it to every listener. */
    public void add(Map<String, Object> data) {
        // Returns nothing, where the real add returns a Task for the new document.
        final QueryDocumentSnapshot document = new QueryDocumentSnapshot(new HashMap<>(data));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                documents.add(document);
                for (EventListener<QuerySnapshot> listener : new ArrayList<>(listeners)) {
                    listener.onEvent(new QuerySnapshot(Collections.singletonList(document)), null);
                }
            }
        });
    }
}
