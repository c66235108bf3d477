/*
 * Checked exception with no fields, message or constructors of its own.
 */
package com.mimelia.unqlite.exception;

@SuppressWarnings("serial")
public class KeyNotFoundException extends Exception {
}
