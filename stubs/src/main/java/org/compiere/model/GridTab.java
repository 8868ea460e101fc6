// Stand-in of the host's (iDempiere's) window tab: the values of its current record by column name.
package org.compiere.model;

import java.util.Map;
import java.util.TreeMap;

public class GridTab {

	private final Map<String, Object> values = new TreeMap<String, Object>(String.CASE_INSENSITIVE_ORDER);

	public GridTab(Map<String, Object> values) {
		this.values.putAll(values);
	}

	public Object getValue(String columnName) {
		return values.get(columnName);
	}
}
