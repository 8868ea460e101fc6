// Stand-in of the host's (iDempiere's) field of a tab: its column name.
package org.compiere.model;

public class GridField {

	private final String columnName;

	public GridField(String columnName) {
		this.columnName = columnName;
	}

	public String getColumnName() {
		return columnName;
	}
}
