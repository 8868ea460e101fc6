// Stand-in of the host's (iDempiere's) interface of the AD_User table: its name only.
package org.compiere.model;

public interface I_AD_User {

	public static final String Table_Name = "AD_User";
}
