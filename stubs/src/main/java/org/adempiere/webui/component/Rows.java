// Stand-in of the host's (iDempiere's) grid rows: ZK's, making a row.
package org.adempiere.webui.component;

public class Rows extends org.zkoss.zul.Rows {

	private static final long serialVersionUID = 1L;

	public Row newRow() {
		Row row = new Row();
		appendChild(row);
		return row;
	}
}
