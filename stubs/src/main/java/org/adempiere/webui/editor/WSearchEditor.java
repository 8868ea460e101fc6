// Stand-in of the host's (iDempiere's) search editor: a text box that takes a record's search key or name
// as typed and fires a ValueChangeEvent with the column name and the record's id (null when none matches).
package org.adempiere.webui.editor;

import java.util.ArrayList;
import java.util.List;

import org.adempiere.webui.event.ValueChangeEvent;
import org.adempiere.webui.event.ValueChangeListener;
import org.compiere.model.MLookup;
import org.compiere.util.DB;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zul.Textbox;

public class WSearchEditor {

	private final Textbox textbox = new Textbox();
	private final List<ValueChangeListener> listeners = new ArrayList<ValueChangeListener>();

	public WSearchEditor(String columnName, boolean mandatory, boolean readonly, boolean updateable, MLookup lookup) {
		textbox.addEventListener(Events.ON_CHANGE, event -> {
			String tableName = columnName.substring(0, columnName.length() - 3);
			String id = DB.getSQLValueString(null, "SELECT " + columnName + " FROM " + tableName
					+ " WHERE Value = ? OR Name = ?", textbox.getValue(), textbox.getValue());
			ValueChangeEvent change = new ValueChangeEvent(columnName, id == null ? null : Integer.valueOf(id));
			for (ValueChangeListener listener : listeners)
				listener.valueChange(change);
		});
	}

	public Textbox getComponent() {
		return textbox;
	}

	public void setValue(Object value) {
		textbox.setValue(value == null ? "" : value.toString());
	}

	public void addValueChangeListener(ValueChangeListener listener) {
		listeners.add(listener);
	}
}
