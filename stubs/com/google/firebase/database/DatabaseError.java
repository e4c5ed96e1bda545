/*
 * Stand-in for the realtime database's error. The in-memory tree never cancels a listener, so
 * none is made; it is here for the listener's signature.
 */
package com.google.firebase.database;

public class DatabaseError {
}
