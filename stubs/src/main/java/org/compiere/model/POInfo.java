// Stand-in of the host's (iDempiere's) table metadata: gives the table name back.
package org.compiere.model;

import java.io.Serializable;
import java.util.Properties;

public class POInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	private final String tableName;

	private POInfo(String tableName) {
		this.tableName = tableName;
	}

	public static POInfo getPOInfo(Properties ctx, int AD_Table_ID, String trxName) {
		return new POInfo(MTable.getTableName(AD_Table_ID));
	}

	public String getTableName() {
		return tableName;
	}
}
