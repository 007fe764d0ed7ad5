// Stands in for the host platform's API, which is not available here.
package com.torneno.suiteapi.common;

/**
 * One page of results, held as an array of their own type.
 */
public class ResultPage {
	private Object[] results;

	public Object[] getResults() {
		return results;
	}

	public void setResults(Object[] results) {
		this.results = results;
	}
}
