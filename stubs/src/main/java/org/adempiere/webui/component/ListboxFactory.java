// Stand-in of the host's (iDempiere's) list box factory.
package org.adempiere.webui.component;

public class ListboxFactory {

	public static WListbox newDataTable() {
		return new WListbox();
	}
}
