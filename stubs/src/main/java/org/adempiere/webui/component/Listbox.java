// Stand-in of the host's (iDempiere's) list box: ZK's, with items of any value, selection by value and
// an action listener on select.
package org.adempiere.webui.component;

import java.util.Objects;

import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zul.Listitem;

public class Listbox extends org.zkoss.zul.Listbox {

	private static final long serialVersionUID = 1L;

	public Listitem appendItem(String label, Object value) {
		Listitem item = new Listitem(label, value);
		appendChild(item);
		return item;
	}

	public void removeAllItems() {
		getItems().clear();
	}

	/** Selects the first item holding the value; null clears the selection. */
	public void setValue(Object value) {
		clearSelection();
		for (Listitem item : getItems())
			if (value != null && Objects.equals(item.getValue(), value)) {
				setSelectedItem(item);
				return;
			}
	}

	/** A number of rows replaces a flexible height: ZK takes only one of the two. */
	public void setRows(int rows) {
		setVflex((String) null);
		super.setRows(rows);
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void addActionListener(EventListener listener) {
		addEventListener(Events.ON_SELECT, listener);
	}
}
