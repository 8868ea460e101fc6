// Stand-in of the host's (iDempiere's) field display types: only the one the plug-in names.
package org.compiere.util;

public class DisplayType {

	public static final int Search = 30;
}
