// Stand-in of the host's (iDempiere's) interface of the M_Product table: its name only.
package org.compiere.model;

public interface I_M_Product {

	public static final String Table_Name = "M_Product";
}
