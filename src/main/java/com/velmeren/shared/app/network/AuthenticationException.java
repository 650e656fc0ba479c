/*
 * Checked exception that carries only a message, passed to Exception.
 */
package com.velmeren.shared.app.network;

public class AuthenticationException extends Exception {
	public AuthenticationException(String message) {
		super(message);
	}
}
