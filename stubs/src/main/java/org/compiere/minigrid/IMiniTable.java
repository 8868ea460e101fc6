// Stand-in of the host's (iDempiere's) mini table: the members the plug-in calls.
package org.compiere.minigrid;

public interface IMiniTable {

	public void setColumnClass(int index, Class<?> classType, boolean readOnly);

	public void autoSize();
}
