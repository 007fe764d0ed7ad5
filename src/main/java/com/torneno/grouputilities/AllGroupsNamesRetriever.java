/*
 * Exposes an expression function that returns one page of group names in ascending name order. It
 * builds a name search, passes it with the requested window to GroupFinder.returnGroupsByCriteria,
 * and copies each returned group's name into a string array. An UnsupportedOperatorException from
 * the search is logged and rethrown wrapped in AppianException.
 */
package com.torneno.grouputilities;

import com.torneno.services.ServiceContext;
import com.torneno.suiteapi.common.exceptions.AppianException;
import com.torneno.suiteapi.common.exceptions.UnsupportedOperatorException;
import com.torneno.suiteapi.expression.annotations.AppianScriptingFunctionsCategory;
import com.torneno.suiteapi.expression.annotations.Function;
import com.torneno.suiteapi.expression.annotations.Parameter;
import com.torneno.suiteapi.personalization.Group;
import com.torneno.suiteapi.personalization.GroupSearch;
import com.torneno.suiteapi.personalization.GroupService;
import com.sun.istack.NotNull;

import org.apache.log4j.Logger;

@AppianScriptingFunctionsCategory
public class AllGroupsNamesRetriever {
	private static final Logger LOG = Logger
			.getLogger(AllGroupsNamesRetriever.class);

	@Function
	public String[] getAllGroupsNames(ServiceContext sc, GroupService gs,
			@Parameter @NotNull Integer batchSize,
			@Parameter @NotNull Integer startIndex) throws AppianException {
		try {

			// operator 6 with an empty name, meant to match all groups
			GroupSearch gSearch = new GroupSearch();
			gSearch.setOperatorGroupName(6);
			gSearch.setGroupName("");

			// Argument order flips here: startIndex goes before batchSize, matching GroupFinder's
			// signature rather than this method's.
			Group[] allGroups = GroupFinder.returnGroupsByCriteria(gs,
					gSearch, startIndex, batchSize);

			// The array is sized to the returned page, so counter i walks it in step with
			// allGroups and keeps the sort order.
			String[] allGroupsArray = new String[allGroups.length];
			int i = 0;
			for (Group group : allGroups) {
				allGroupsArray[i] = group.getGroupName();
				i++;
			}
			return allGroupsArray;
		} catch (UnsupportedOperatorException e) {
			LOG.error("Not a valid operator for search criteria", e);
			throw new AppianException(e);
		}

	}

}
