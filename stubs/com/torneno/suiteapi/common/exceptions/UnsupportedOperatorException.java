// Stands in for the host platform's API, which is not available here.
package com.torneno.suiteapi.common.exceptions;

public class UnsupportedOperatorException extends Exception {
	public UnsupportedOperatorException(String message) {
		super(message);
	}
}
