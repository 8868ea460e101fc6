// Stand-in of the host's (iDempiere's) listener of table model changes.
package org.adempiere.webui.event;

public interface WTableModelListener {

	public void tableChanged(WTableModelEvent event);
}
