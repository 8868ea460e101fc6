// Stand-in of the host's (iDempiere's) query: a table and its restrictions, joined with AND.
package org.compiere.model;

public class MQuery {

	private final String tableName;
	private final StringBuilder where = new StringBuilder();

	public MQuery(String TableName) {
		this.tableName = TableName;
	}

	public void addRestriction(String whereClause) {
		where.append(where.length() == 0 ? "" : " AND ").append("(").append(whereClause).append(")");
	}

	public String getTableName() {
		return tableName;
	}

	public String getWhereClause() {
		return where.toString();
	}
}
