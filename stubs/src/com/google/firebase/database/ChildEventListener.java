// Stand-in for com.google.firebase.database.ChildEventListener (firebase-database is not served here).
package com.google.firebase.database;

/** Receives the additions, changes, moves and removals of a location's children. */
public interface ChildEventListener {
    void onChildAdded(DataSnapshot snapshot, String previousChildName);

    void onChildChanged(DataSnapshot snapshot, String previousChildName);

    void onChildRemoved(DataSnapshot snapshot);

    void onChildMoved(DataSnapshot snapshot, String previousChildName);

    void onCancelled(DatabaseError error);
}
