// Stand-in of the host's (iDempiere's) list cell: ZK's, whose label and value are the shown text.
package org.adempiere.webui.component;

import org.zkoss.zul.Listcell;

public class ListCell extends Listcell {

	private static final long serialVersionUID = 1L;

	public ListCell(String text) {
		super(text);
		setValue(text);
	}
}
