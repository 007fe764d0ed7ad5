// Stands in for the host platform's API, which is not available here.
package com.torneno.suiteapi.common.exceptions;

public class InvalidGroupException extends Exception {
	public InvalidGroupException(String message) {
		super(message);
	}
}
