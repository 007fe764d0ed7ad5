/*
 * Checks each retriever in the grouputilities package against the in-memory GroupService, calling
 * it the way the host does. @Before builds the same directory before every test, and each test
 * compares usernames, names, ids or exception causes. The paging tests cut into the middle of
 * sorted lists, so a wrong order or a wrong start shows up. The last test requires every service
 * exception to reach the caller as an AppianException whose cause has the service's exact class.
 */
package com.torneno.grouputilities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.torneno.services.ServiceContext;
import com.torneno.suiteapi.common.ResultPage;
import com.torneno.suiteapi.common.exceptions.AppianException;
import com.torneno.suiteapi.common.exceptions.InvalidGroupException;
import com.torneno.suiteapi.common.exceptions.PrivilegeException;
import com.torneno.suiteapi.common.exceptions.UnsupportedOperatorException;
import com.torneno.suiteapi.personalization.Group;
import com.torneno.suiteapi.personalization.GroupSearch;
import com.torneno.suiteapi.personalization.GroupService;
import com.torneno.suiteapi.personalization.User;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

/**
 * Calls each function as the host does, on a directory whose group ids are not in name order:
 * Sales (1) holds alice, carol and the member group Managers (3), which holds alice, bob and the
 * member group Interns (4), which holds erin. Admins (2) is empty.
 */
public class GroupUtilitiesTest {
	/**
	 * JUnit creates a new instance for each test, so each test gets its own empty directory and
	 * ids restart at 1.
	 */
	private final ServiceContext sc = new ServiceContext();
	private final GroupService gs = new GroupService();

	@Before
	public void fillDirectory() {
		gs.createGroup("Sales");
		gs.createGroup("Admins");
		gs.createGroup("Managers");
		gs.createGroup("Interns");
		// These ids assume createGroup numbers groups 1 to 4 in creation order; adding to an id
		// with no entry would throw NullPointerException.
		gs.addMemberGroup(1L, 3L);
		gs.addMemberGroup(3L, 4L);
		// carol goes in before alice, so insertion order differs from the username order the
		// results must come in.
		gs.addMemberUser(1L, new User("carol"));
		gs.addMemberUser(1L, new User("alice"));
		gs.addMemberUser(3L, new User("bob"));
		// alice is also in Managers, so the nested listing has to report her only once.
		gs.addMemberUser(3L, new User("alice"));
		gs.addMemberUser(4L, new User("erin"));
	}

	@Test
	public void groupNamesPageInNameOrder() throws AppianException {
		// Sorted, the names are Admins, Interns, Managers, Sales. The expected pair fits a batch
		// of 2 from start index 1, while start 2 with a batch of 1 would give only Managers.
		assertArrayEquals(new String[] { "Interns", "Managers" },
				new AllGroupsNamesRetriever().getAllGroupsNames(sc, gs, 2, 1));
	}

	@Test
	public void groupIdsPageInNameOrder() throws AppianException {
		// Interns and Managers have ids 4 and 3, so ascending name order shows here as descending
		// ids.
		assertArrayEquals(new Long[] { 4L, 3L },
				new AllGroupsRetriever().GetAllGroups(sc, gs, 2, 1));
	}

	@Test
	public void directMemberUsersPage() throws AppianException {
		// Sorted, Sales holds alice and carol; start index 1 with batch 2 runs past the end and
		// leaves only carol.
		assertEquals(Arrays.asList("carol"),
				usernames(new DirectGroupMemberUsersPagingRetriever()
						.getDirectGroupMemberUsersPaging(sc, gs, 1L, 1, 2)));
	}

	@Test
	public void memberUsersPageIncludesMemberGroupsAtAnyDepthOnce()
			throws AppianException {
		// The full sorted set is alice, bob, carol, erin; from index 1, three remain.
		assertEquals(Arrays.asList("bob", "carol", "erin"),
				usernames(new GroupMemberUsersPagingRetriever()
						.getGroupMemberUsersPaging(sc, gs, 1L, 1, 3)));
	}

	@Test
	public void directMemberGroupsOnly() throws AppianException {
		Group[] groups = new DirectMemberGroupsPagingRetriever()
				.getDirectMemberGroups(sc, gs, 1L);
		// Interns belongs to Managers, not to Sales, so only one group is direct.
		assertEquals(1, groups.length);
		assertEquals("Managers", groups[0].getGroupName());
	}

	@Test
	public void doesGroupExist() {
		assertTrue(new GroupIDValidator().doesGroupExist(sc, gs, 4L));
		assertFalse(new GroupIDValidator().doesGroupExist(sc, gs, 5L));
	}

	@Test
	public void serviceFailuresAreWrappedWithTheirCause() {
		// No group has id 99, so the service throws InvalidGroupException, which must come back as
		// the cause.
		assertWraps(InvalidGroupException.class,
				() -> new DirectGroupMemberUsersPagingRetriever()
						.getDirectGroupMemberUsersPaging(sc, gs, 99L, 0, 5));
		assertWraps(InvalidGroupException.class,
				() -> new GroupMemberUsersPagingRetriever()
						.getGroupMemberUsersPaging(sc, gs, 99L, 0, 5));
		assertWraps(InvalidGroupException.class,
				() -> new DirectMemberGroupsPagingRetriever()
						.getDirectMemberGroups(sc, gs, 99L));

		// Each override throws before any lookup, so the existing group 1 still reaches the
		// refusal.
		GroupService refusing = new GroupService() {
			@Override
			public ResultPage findGroupsPaging(GroupSearch search,
					boolean option, int startIndex, int batchSize,
					int sortProperty, int sortOrder)
					throws UnsupportedOperatorException {
				throw new UnsupportedOperatorException("refused");
			}

			@Override
			public ResultPage getMemberUsersDirectPaging(Long group,
					int startIndex, int batchSize, int sortProperty,
					int sortOrder) throws PrivilegeException {
				throw new PrivilegeException("refused");
			}

			@Override
			public ResultPage getMemberUsersPaging(Long group, int startIndex,
					int batchSize, int sortProperty, int sortOrder)
					throws PrivilegeException {
				throw new PrivilegeException("refused");
			}

			@Override
			public Group[] getMemberGroupsDirect(Long group)
					throws PrivilegeException {
				throw new PrivilegeException("refused");
			}
		};
		assertWraps(UnsupportedOperatorException.class,
				() -> new AllGroupsNamesRetriever().getAllGroupsNames(sc,
						refusing, 2, 0));
		assertWraps(UnsupportedOperatorException.class,
				() -> new AllGroupsRetriever().GetAllGroups(sc, refusing, 2, 0));
		assertWraps(PrivilegeException.class,
				() -> new DirectGroupMemberUsersPagingRetriever()
						.getDirectGroupMemberUsersPaging(sc, refusing, 1L, 0, 5));
		assertWraps(PrivilegeException.class,
				() -> new GroupMemberUsersPagingRetriever()
						.getGroupMemberUsersPaging(sc, refusing, 1L, 0, 5));
		assertWraps(PrivilegeException.class,
				() -> new DirectMemberGroupsPagingRetriever()
						.getDirectMemberGroups(sc, refusing, 1L));
	}

	private static void assertWraps(Class<? extends Exception> cause,
			ThrowingRunnable call) {
		// Compares exact classes, so a subclass of the expected cause would fail.
		assertEquals(cause, assertThrows(AppianException.class, call)
				.getCause().getClass());
	}

	/**
	 * User does not override equals, so the tests compare lists of usernames rather than User
	 * arrays.
	 */
	private static List<String> usernames(User[] users) {
		return Arrays.stream(users).map(User::getUsername)
				.collect(Collectors.toList());
	}
}
