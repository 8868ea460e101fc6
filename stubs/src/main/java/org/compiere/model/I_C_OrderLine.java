// Stand-in of the host's (iDempiere's) interface of the C_OrderLine table: its name only.
package org.compiere.model;

public interface I_C_OrderLine {

	public static final String Table_Name = "C_OrderLine";
}
