// Stands in for the host platform's API, which is not available here.
package com.torneno.suiteapi.personalization;

/**
 * Criteria for a group search: an operator and the group name it applies to.
 */
public class GroupSearch {
	private int operatorGroupName;
	private String groupName;

	public int getOperatorGroupName() {
		return operatorGroupName;
	}

	public void setOperatorGroupName(int operatorGroupName) {
		this.operatorGroupName = operatorGroupName;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
}
