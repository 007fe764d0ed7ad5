/*
 * Runs a paged group search sorted by group name ascending and returns that page as a Group array.
 * It is a stateless helper shared by both all-groups functions. Callers build the search criteria
 * and choose the window.
 */
package com.torneno.grouputilities;

import com.torneno.suiteapi.common.Constants;
import com.torneno.suiteapi.common.ResultPage;
import com.torneno.suiteapi.common.exceptions.UnsupportedOperatorException;
import com.torneno.suiteapi.personalization.Group;
import com.torneno.suiteapi.personalization.GroupSearch;
import com.torneno.suiteapi.personalization.GroupService;

public class GroupFinder {

	@SuppressWarnings("deprecation")
	public static Group[] returnGroupsByCriteria(GroupService gs,
			GroupSearch gSearch, int startIndex, int batchSize)
			throws UnsupportedOperatorException {

		ResultPage allGroupsResultPage = gs.findGroupsPaging(gSearch, false, startIndex,
				batchSize, Group.SORT_BY_GROUP_NAME,
				Constants.SORT_ORDER_ASCENDING);

		// The cast assumes the page's results are a Group array.
		return (Group[]) allGroupsResultPage.getResults();
	}

}
