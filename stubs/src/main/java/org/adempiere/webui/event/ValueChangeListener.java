// Stand-in of the host's (iDempiere's) listener of editor value changes.
package org.adempiere.webui.event;

public interface ValueChangeListener {

	public void valueChange(ValueChangeEvent evt);
}
