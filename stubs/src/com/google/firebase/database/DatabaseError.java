// Stand-in for com.google.firebase.database.DatabaseError (firebase-database is not served here).
package com.google.firebase.database;

/** An error reported to a listener's onCancelled. */
public class DatabaseError {
    private final int code;
    private final String message;

    /**
     * Public here, whereas Firebase keeps this constructor private and builds errors through its
     * static factory methods.
     */
    public DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message);
    }
}
