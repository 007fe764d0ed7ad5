// Stands in for the host platform's API, which is not available here: an in-memory group directory.
package com.torneno.suiteapi.personalization;

import com.torneno.suiteapi.common.Constants;
import com.torneno.suiteapi.common.ResultPage;
import com.torneno.suiteapi.common.exceptions.InvalidGroupException;
import com.torneno.suiteapi.common.exceptions.PrivilegeException;
import com.torneno.suiteapi.common.exceptions.UnsupportedOperatorException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Holds groups, their direct member users and their direct member groups. Pages count from 0.
 */
public class GroupService {
	/** The group name operator that matches names containing the search's name. */
	private static final int OPERATOR_CONTAINS = 6;

	private final Map<Long, Group> groups = new HashMap<>();
	private final Map<Long, List<User>> memberUsers = new HashMap<>();
	private final Map<Long, Set<Long>> memberGroups = new HashMap<>();

	public Group createGroup(String groupName) {
		Group group = new Group(groups.size() + 1L, groupName);
		groups.put(group.getId(), group);
		memberUsers.put(group.getId(), new ArrayList<>());
		memberGroups.put(group.getId(), new LinkedHashSet<>());
		return group;
	}

	public void addMemberUser(Long group, User user) {
		memberUsers.get(group).add(user);
	}

	public void addMemberGroup(Long group, Long memberGroup) {
		memberGroups.get(group).add(memberGroup);
	}

	/**
	 * The groups whose name matches the search, sorted by group name. The boolean is accepted;
	 * no caller shows what it means.
	 */
	@Deprecated
	public ResultPage findGroupsPaging(GroupSearch search, boolean option,
			int startIndex, int batchSize, int sortProperty, int sortOrder)
			throws UnsupportedOperatorException {
		if (search.getOperatorGroupName() != OPERATOR_CONTAINS) {
			throw new UnsupportedOperatorException("Unsupported group name operator: "
					+ search.getOperatorGroupName());
		}
		List<Group> found = new ArrayList<>();
		for (Group group : groups.values()) {
			if (group.getGroupName().contains(search.getGroupName())) {
				found.add(group);
			}
		}
		found.sort(Comparator.comparing(Group::getGroupName));
		return page(found, startIndex, batchSize, sortOrder, new Group[0]);
	}

	public ResultPage getMemberUsersDirectPaging(Long group, int startIndex,
			int batchSize, int sortProperty, int sortOrder)
			throws InvalidGroupException, PrivilegeException {
		Map<String, User> users = new TreeMap<>();
		for (User user : memberUsers.get(checked(group))) {
			users.put(user.getUsername(), user);
		}
		return page(new ArrayList<>(users.values()), startIndex, batchSize,
				sortOrder, new User[0]);
	}

	/**
	 * Member users of the group and of its member groups at any depth, each once.
	 */
	public ResultPage getMemberUsersPaging(Long group, int startIndex,
			int batchSize, int sortProperty, int sortOrder)
			throws InvalidGroupException, PrivilegeException {
		Map<String, User> users = new TreeMap<>();
		collectUsers(checked(group), new HashSet<>(), users);
		return page(new ArrayList<>(users.values()), startIndex, batchSize,
				sortOrder, new User[0]);
	}

	public Group[] getMemberGroupsDirect(Long group)
			throws InvalidGroupException, PrivilegeException {
		return memberGroups.get(checked(group)).stream().map(groups::get)
				.toArray(Group[]::new);
	}

	public boolean doesGroupExist(Long groupId) {
		return groups.containsKey(groupId);
	}

	private Long checked(Long group) throws InvalidGroupException {
		if (!doesGroupExist(group)) {
			throw new InvalidGroupException("No group with id " + group);
		}
		return group;
	}

	private void collectUsers(Long group, Set<Long> visited,
			Map<String, User> users) {
		if (visited.add(group)) {
			for (User user : memberUsers.get(group)) {
				users.putIfAbsent(user.getUsername(), user);
			}
			for (Long memberGroup : memberGroups.get(group)) {
				collectUsers(memberGroup, visited, users);
			}
		}
	}

	/**
	 * The page from startIndex, at most batchSize long, of the ascending list, reversed first for
	 * any other order.
	 */
	private static <T> ResultPage page(List<T> ascending, int startIndex,
			int batchSize, int sortOrder, T[] type) {
		if (sortOrder != Constants.SORT_ORDER_ASCENDING) {
			Collections.reverse(ascending);
		}
		int from = Math.min(startIndex, ascending.size());
		int to = from + Math.min(batchSize, ascending.size() - from);
		ResultPage page = new ResultPage();
		page.setResults(ascending.subList(from, to).toArray(type));
		return page;
	}
}
