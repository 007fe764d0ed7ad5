// Stands in for the host platform's API, which is not available here.
package com.torneno.suiteapi.common;

public class Constants {
	public static final int SORT_ORDER_ASCENDING = 0;
}
