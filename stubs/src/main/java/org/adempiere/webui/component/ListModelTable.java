// Stand-in of the host's (iDempiere's) table model: ZK's list model of rows, and the listeners told of
// changes.
package org.adempiere.webui.component;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.adempiere.webui.event.WTableModelListener;
import org.zkoss.zul.ListModelList;

public class ListModelTable extends ListModelList<Object> {

	private static final long serialVersionUID = 1L;

	private final List<WTableModelListener> listeners = new ArrayList<WTableModelListener>();

	@SuppressWarnings("rawtypes")
	public ListModelTable(Vector rows) {
		super(rows);
	}

	public Object getDataAt(int row, int column) {
		return ((List<?>) get(row)).get(column);
	}

	public void addTableModelListener(WTableModelListener listener) {
		listeners.add(listener);
	}

	public void removeTableModelListener(WTableModelListener listener) {
		listeners.remove(listener);
	}
}
