// Stand-in of the host's (iDempiere's) interface of the C_Invoice table: its name only.
package org.compiere.model;

public interface I_C_Invoice {

	public static final String Table_Name = "C_Invoice";
}
