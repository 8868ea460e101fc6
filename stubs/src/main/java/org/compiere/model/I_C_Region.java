// Stand-in of the host's (iDempiere's) interface of the C_Region table: its name only.
package org.compiere.model;

public interface I_C_Region {

	public static final String Table_Name = "C_Region";
}
