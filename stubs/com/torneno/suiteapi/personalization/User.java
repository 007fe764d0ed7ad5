// Stands in for the host platform's API, which is not available here.
package com.torneno.suiteapi.personalization;

public class User {
	public static final int SORT_BY_USERNAME = 0;

	private final String username;

	public User(String username) {
		this.username = username;
	}

	public String getUsername() {
		return username;
	}
}
