// Stands in for the host platform's API, which is not available here.
package com.torneno.suiteapi.personalization;

public class Group {
	public static final int SORT_BY_GROUP_NAME = 0;

	private final Long id;
	private final String groupName;

	public Group(Long id, String groupName) {
		this.id = id;
		this.groupName = groupName;
	}

	public Long getId() {
		return id;
	}

	public String getGroupName() {
		return groupName;
	}
}
