// Stand-in of the host's (iDempiere's) system settings: the client's AD_SysConfig value, else client 0's.
package org.compiere.model;

import org.compiere.util.DB;

public class MSysConfig {

	public static String getValue(String Name, int AD_Client_ID) {
		return DB.getSQLValueString(null, "SELECT Value FROM AD_SysConfig WHERE Name = ? AND AD_Client_ID IN (0, ?) "
				+ "ORDER BY AD_Client_ID DESC", Name, AD_Client_ID);
	}
}
