package com.google.firebase.firestore;

/** Stand-in for a Firestore document change; documents are only ever added to the stand-in. */
public class DocumentChange {
    /**
     * Only ADDED exists here; the real enum also has MODIFIED and REMOVED.
     */
    public enum Type { ADDED }

    private final QueryDocumentSnapshot document;

    DocumentChange(QueryDocumentSnapshot document) {
        this.document = document;
    }

    public Type getType() {
        return Type.ADDED;
    }

    public QueryDocumentSnapshot getDocument() {
        return document;
    }
}
