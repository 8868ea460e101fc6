// Stand-in of the host's (iDempiere's) list item: ZK's, with a label and any value.
package org.adempiere.webui.component;

import org.zkoss.zul.Listitem;

public class ListItem extends Listitem {

	private static final long serialVersionUID = 1L;

	public ListItem(String label, Object value) {
		super(label, value);
	}
}
