package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a Firestore query snapshot: the documents added since the previous snapshot. */
public class QuerySnapshot {
    private final List<DocumentChange> documentChanges = new ArrayList<>();

    /**
     * Holds only the changes, with no full document list like the real snapshot's getDocuments().
     */
    QuerySnapshot(List<QueryDocumentSnapshot> added) {
        for (QueryDocumentSnapshot document : added) {
            documentChanges.add(new DocumentChange(document));
        }
    }

    public List<DocumentChange> getDocumentChanges() {
        return documentChanges;
    }
}
