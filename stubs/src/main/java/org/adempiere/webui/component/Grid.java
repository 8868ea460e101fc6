// Stand-in of the host's (iDempiere's) grid layout: ZK's, making its rows.
package org.adempiere.webui.component;

public class Grid extends org.zkoss.zul.Grid {

	private static final long serialVersionUID = 1L;

	public Rows newRows() {
		Rows rows = new Rows();
		appendChild(rows);
		return rows;
	}
}
