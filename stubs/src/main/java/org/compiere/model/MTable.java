// Stand-in of the host's (iDempiere's) table dictionary: table ids are handed out by name without a
// database, and records are made by the model factories found with java.util.ServiceLoader.
package org.compiere.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.ServiceLoader;

import org.adempiere.base.IModelFactory;

public class MTable {

	private static final List<String> tableNames = new ArrayList<String>();

	private final String tableName;

	private MTable(String tableName) {
		this.tableName = tableName;
	}

	public static synchronized int getTable_ID(String tableName) {
		for (int i = 0; i < tableNames.size(); i++)
			if (tableNames.get(i).equalsIgnoreCase(tableName))
				return i + 1;
		tableNames.add(tableName);
		return tableNames.size();
	}

	static synchronized String getTableName(int AD_Table_ID) {
		return tableNames.get(AD_Table_ID - 1);
	}

	public static MTable get(Properties ctx, String tableName) {
		return new MTable(tableName);
	}

	/** The record from the first model factory that knows the table; null when none does. */
	public PO getPO(int Record_ID, String trxName) {
		for (IModelFactory factory : ServiceLoader.load(IModelFactory.class)) {
			PO po = factory.getPO(tableName, Record_ID, trxName);
			if (po != null)
				return po;
		}
		return null;
	}
}
