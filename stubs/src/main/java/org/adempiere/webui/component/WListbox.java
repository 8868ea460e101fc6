// Stand-in of the host's (iDempiere's) data table: a list box on a ListModelTable, with a header and one
// ListCell per value (a Timestamp shown as dd/MM/yyyy, a Time as HH:mm:ss); getValueAt gives the model's
// objects.
package org.adempiere.webui.component;

import java.sql.Time;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Vector;

import org.compiere.minigrid.IMiniTable;
import org.zkoss.zul.Listhead;
import org.zkoss.zul.Listheader;

public class WListbox extends Listbox implements IMiniTable {

	private static final long serialVersionUID = 1L;

	public WListbox() {
		clear();
		setItemRenderer((item, row, index) -> {
			for (Object value : (List<?>) row)
				item.appendChild(new ListCell(format(value)));
		});
	}

	public ListModelTable getModel() {
		return (ListModelTable) super.getModel();
	}

	public void clear() {
		setModel(new ListModelTable(new Vector<Object>()));
	}

	public void setData(ListModelTable model, Vector<String> columnNames) {
		if (getListhead() != null)
			getListhead().detach();
		Listhead head = new Listhead();
		for (String name : columnNames)
			head.appendChild(new Listheader(name));
		appendChild(head);
		setModel(model);
	}

	private static String format(Object value) {
		if (value instanceof Timestamp)
			return new SimpleDateFormat("dd/MM/yyyy").format(value);
		if (value instanceof Time)
			return new SimpleDateFormat("HH:mm:ss").format(value);
		return value == null ? "" : value.toString();
	}

	public void setColumnClass(int index, Class<?> classType, boolean readOnly) {
	}

	public void autoSize() {
	}

	public int getSelectedRow() {
		return getSelectedIndex();
	}

	public Object getValueAt(int row, int column) {
		return getModel().getDataAt(row, column);
	}
}
