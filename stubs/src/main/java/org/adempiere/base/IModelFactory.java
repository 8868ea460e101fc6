// Stand-in of the host's (iDempiere's) model factory service: a plug-in gives the model class of a table
// and makes its records. The stand-in finds them with java.util.ServiceLoader.
package org.adempiere.base;

import java.sql.ResultSet;

import org.compiere.model.PO;

public interface IModelFactory {

	public Class<?> getClass(String tableName);

	public PO getPO(String tableName, int Record_ID, String trxName);

	public PO getPO(String tableName, ResultSet rs, String trxName);
}
