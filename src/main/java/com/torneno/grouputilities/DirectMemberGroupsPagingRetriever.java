/*
 * Exposes an expression function that returns the groups GroupService.getMemberGroupsDirect
 * reports for the given group, passed back unchanged. It takes no start or size arguments, so the
 * whole result comes back at once. InvalidGroupException and PrivilegeException are logged with
 * distinct messages and rethrown wrapped in AppianException. Other exceptions pass through
 * untouched.
 */
package com.torneno.grouputilities;

import com.torneno.services.ServiceContext;
import com.torneno.suiteapi.common.exceptions.AppianException;
import com.torneno.suiteapi.common.exceptions.InvalidGroupException;
import com.torneno.suiteapi.common.exceptions.PrivilegeException;
import com.torneno.suiteapi.expression.annotations.AppianScriptingFunctionsCategory;
import com.torneno.suiteapi.expression.annotations.Function;
import com.torneno.suiteapi.expression.annotations.Parameter;
import com.torneno.suiteapi.personalization.Group;
import com.torneno.suiteapi.personalization.GroupDataType;
import com.torneno.suiteapi.personalization.GroupService;
import com.sun.istack.NotNull;

import org.apache.log4j.Logger;

@AppianScriptingFunctionsCategory
public class DirectMemberGroupsPagingRetriever {
	private static final Logger LOG = Logger
			.getLogger(DirectMemberGroupsPagingRetriever.class);

	@Function
	@GroupDataType
	public Group[] getDirectMemberGroups(ServiceContext sc, GroupService gs,
			@GroupDataType @Parameter @NotNull Long group)
			throws AppianException {
		try {

			// No sort is requested here, so the order is whatever the service returns.
			return gs.getMemberGroupsDirect(group);

		} catch (InvalidGroupException e) {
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
