// The example: does the host platform's part, filling the stand-in GroupService and calling each function once.
import com.torneno.grouputilities.AllGroupsNamesRetriever;
import com.torneno.grouputilities.AllGroupsRetriever;
import com.torneno.grouputilities.DirectGroupMemberUsersPagingRetriever;
import com.torneno.grouputilities.DirectMemberGroupsPagingRetriever;
import com.torneno.grouputilities.GroupIDValidator;
import com.torneno.grouputilities.GroupMemberUsersPagingRetriever;
import com.torneno.services.ServiceContext;
import com.torneno.suiteapi.personalization.Group;
import com.torneno.suiteapi.personalization.GroupService;
import com.torneno.suiteapi.personalization.User;

import java.util.Arrays;
import java.util.stream.Collectors;

public class Example {

	public static void main(String[] args) throws Exception {
		// One context and one directory serve every call below; the directory starts empty.
		ServiceContext sc = new ServiceContext();
		GroupService gs = new GroupService();
		// createGroup numbers ids from 1 in creation order, so Sales, Admins and Managers get 1, 2
		// and 3; keeping the returned ids avoids relying on that.
		Long sales = gs.createGroup("Sales").getId();
		Long admins = gs.createGroup("Admins").getId();
		Long managers = gs.createGroup("Managers").getId();
		// Managers becomes a member group of Sales, so bob reaches Sales only through it: the
		// direct listing should give alice and carol, the full one alice, bob and carol.
		gs.addMemberGroup(sales, managers);
		gs.addMemberUser(sales, new User("carol"));
		gs.addMemberUser(sales, new User("alice"));
		gs.addMemberUser(managers, new User("bob"));
		gs.addMemberUser(admins, new User("dave"));

		System.out.println("Group names: " + Arrays.toString(
				new AllGroupsNamesRetriever().getAllGroupsNames(sc, gs, 10, 0)));
		// As the tests expect, ids come back in group name order, so Admins, Managers and Sales
		// print as 2, 3, 1.
		System.out.println("Group ids: " + Arrays.toString(
				new AllGroupsRetriever().GetAllGroups(sc, gs, 10, 0)));
		// Here the start index comes before the batch size, the reverse of the two calls above.
		System.out.println("Direct member users of Sales: "
				+ usernames(new DirectGroupMemberUsersPagingRetriever()
						.getDirectGroupMemberUsersPaging(sc, gs, sales, 0, 10)));
		System.out.println("All member users of Sales: "
				+ usernames(new GroupMemberUsersPagingRetriever()
						.getGroupMemberUsersPaging(sc, gs, sales, 0, 10)));
		System.out.println("Direct member groups of Sales: " + Arrays
				.stream(new DirectMemberGroupsPagingRetriever()
						.getDirectMemberGroups(sc, gs, sales))
				.map(Group::getGroupName).collect(Collectors.toList()));
		System.out.println("Group " + admins + " exists: "
				+ new GroupIDValidator().doesGroupExist(sc, gs, admins));
	}

	/**
	 * User has no toString, so arrays are printed through their usernames.
	 */
	private static String usernames(User[] users) {
		return Arrays.stream(users).map(User::getUsername)
				.collect(Collectors.toList()).toString();
	}
}
