// Stands in for the host platform's API, which is not available here.
package com.torneno.suiteapi.common.exceptions;

public class AppianException extends Exception {
	public AppianException(Throwable cause) {
		super(cause);
	}

	public AppianException(String message) {
		super(message);
	}
}
