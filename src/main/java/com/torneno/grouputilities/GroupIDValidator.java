/*
 * Exposes an expression function that passes a group ID to GroupService.doesGroupExist and returns
 * the answer. It does no logging or exception wrapping.
 */
package com.torneno.grouputilities;

import com.torneno.services.ServiceContext;
import com.torneno.suiteapi.expression.annotations.AppianScriptingFunctionsCategory;
import com.torneno.suiteapi.expression.annotations.Function;
import com.torneno.suiteapi.expression.annotations.Parameter;
import com.torneno.suiteapi.personalization.GroupService;

@AppianScriptingFunctionsCategory
public class GroupIDValidator {

	@Function
	public Boolean doesGroupExist(ServiceContext sc, GroupService gs,
			@Parameter Long groupId) {
		return gs.doesGroupExist(groupId);
	}

}
