/*
 * Exposes an expression function that returns one page of group IDs, sorted by group name
 * ascending. It runs the same search as AllGroupsNamesRetriever through
 * GroupFinder.returnGroupsByCriteria. With the same startIndex and batchSize and unchanged groups,
 * each ID lines up with the name at that position there. An UnsupportedOperatorException from the
 * search is logged and rethrown wrapped in AppianException.
 */
package com.torneno.grouputilities;

import com.torneno.services.ServiceContext;
import com.torneno.suiteapi.common.exceptions.AppianException;
import com.torneno.suiteapi.common.exceptions.UnsupportedOperatorException;
import com.torneno.suiteapi.expression.annotations.AppianScriptingFunctionsCategory;
import com.torneno.suiteapi.expression.annotations.Function;
import com.torneno.suiteapi.expression.annotations.Parameter;
import com.torneno.suiteapi.personalization.Group;
import com.torneno.suiteapi.personalization.GroupDataType;
import com.torneno.suiteapi.personalization.GroupSearch;
import com.torneno.suiteapi.personalization.GroupService;
import com.sun.istack.NotNull;

import org.apache.log4j.Logger;

@AppianScriptingFunctionsCategory
public class AllGroupsRetriever {
	private static final Logger LOG = Logger
			.getLogger(AllGroupsRetriever.class);

	@Function
	@GroupDataType
	public Long[] GetAllGroups(ServiceContext sc, GroupService gs,
			@Parameter @NotNull Integer batchSize,
			@Parameter @NotNull Integer startIndex) throws AppianException {

		try {
			// operator 6 with an empty name, meant to match all groups
			GroupSearch gSearch = new GroupSearch();
			gSearch.setOperatorGroupName(6);
			gSearch.setGroupName("");

			// startIndex precedes batchSize in this call, the reverse of this method's parameter
			// order.
			Group[] allGroups = GroupFinder.returnGroupsByCriteria(gs, gSearch,
					startIndex, batchSize);

			// Sized to the page actually returned, which may be shorter than batchSize.
			Long[] allGroupsArray = new Long[allGroups.length];
			int i = 0;
			for (Group group : allGroups) {
				allGroupsArray[i] = group.getId();
				i++;
			}
			return allGroupsArray;

		} catch (UnsupportedOperatorException e) {
			LOG.error("Not a valid operator for search criteria", e);
			throw new AppianException(e);
		}

	}

}
