// Stand-in of the host's (iDempiere's) date editor: a ZK date box (dd/MM/yyyy) whose value is a
// Timestamp; a change fires a ValueChangeEvent named "Date".
package org.adempiere.webui.editor;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.adempiere.webui.event.ValueChangeEvent;
import org.adempiere.webui.event.ValueChangeListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zul.Datebox;

public class WDateEditor {

	private final Datebox datebox = new Datebox();
	private final List<ValueChangeListener> listeners = new ArrayList<ValueChangeListener>();

	public WDateEditor() {
		// The pattern is fixed here; iDempiere's date editor takes its date format from the login
		// language.
		this("dd/MM/yyyy");
	}

	protected WDateEditor(String format) {
		datebox.setFormat(format);
		datebox.addEventListener(Events.ON_CHANGE, event -> {
			ValueChangeEvent change = new ValueChangeEvent("Date", getValue());
			for (ValueChangeListener listener : listeners)
				listener.valueChange(change);
		});
	}

	public Datebox getComponent() {
		return datebox;
	}

	public Object getValue() {
		Date date = datebox.getValue();
		return date == null ? null : new Timestamp(date.getTime());
	}

	public void setValue(Object value) {
		datebox.setValue((Date) value);
	}

	public void addValueChangeListener(ValueChangeListener listener) {
		listeners.add(listener);
	}
}
