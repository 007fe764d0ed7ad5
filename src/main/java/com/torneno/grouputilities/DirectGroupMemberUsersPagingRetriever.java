/*
 * Exposes an expression function that returns one page of a group's users from
 * GroupService.getMemberUsersDirectPaging, sorted by username ascending. Unlike
 * GroupMemberUsersPagingRetriever, it calls the direct variant of the member query.
 * InvalidGroupException and PrivilegeException each get their own log message and are rethrown
 * wrapped in AppianException.
 */
package com.torneno.grouputilities;

import com.torneno.services.ServiceContext;
import com.torneno.suiteapi.common.Constants;
import com.torneno.suiteapi.common.exceptions.AppianException;
import com.torneno.suiteapi.common.exceptions.InvalidGroupException;
import com.torneno.suiteapi.common.exceptions.PrivilegeException;
import com.torneno.suiteapi.expression.annotations.AppianScriptingFunctionsCategory;
import com.torneno.suiteapi.expression.annotations.Function;
import com.torneno.suiteapi.expression.annotations.Parameter;
import com.torneno.suiteapi.personalization.GroupDataType;
import com.torneno.suiteapi.personalization.GroupService;
import com.torneno.suiteapi.personalization.User;
import com.torneno.suiteapi.personalization.UserDataType;
import com.sun.istack.NotNull;

import org.apache.log4j.Logger;

@AppianScriptingFunctionsCategory
public class DirectGroupMemberUsersPagingRetriever {
	private static final Logger LOG = Logger
			.getLogger(DirectGroupMemberUsersPagingRetriever.class);

	@Function
	@UserDataType
	public User[] getDirectGroupMemberUsersPaging(ServiceContext sc,
			GroupService gs,
			@GroupDataType @Parameter @NotNull Long group,
			@Parameter @NotNull int startIndex, @Parameter @NotNull int batchSize)
			throws AppianException {

		try {
			// The cast assumes the result page holds a User array. A different runtime type raises
			// ClassCastException, which neither catch clause handles.
			return (User[]) gs.getMemberUsersDirectPaging(group, startIndex,
					batchSize, User.SORT_BY_USERNAME,
					Constants.SORT_ORDER_ASCENDING).getResults();
		} catch (InvalidGroupException e) {
			// Logging before wrapping keeps the cause in the server log even if the caller
			// discards the thrown exception.
			LOG.error("InvalidGroupException: The group does not exist", e);
			throw new AppianException(e);
		} catch (PrivilegeException e) {
			LOG.error(
					"PrivilegeException: The user executing this function does not have enough permissions to view this group",
					e);
			throw new AppianException(e);
		}
	}

}
