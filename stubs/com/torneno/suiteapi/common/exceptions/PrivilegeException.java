// Stands in for the host platform's API, which is not available here.
package com.torneno.suiteapi.common.exceptions;

public class PrivilegeException extends Exception {
	public PrivilegeException(String message) {
		super(message);
	}
}
