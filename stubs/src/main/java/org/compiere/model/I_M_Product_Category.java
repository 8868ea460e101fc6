// Stand-in of the host's (iDempiere's) interface of the M_Product_Category table: its name only.
package org.compiere.model;

public interface I_M_Product_Category {

	public static final String Table_Name = "M_Product_Category";
}
