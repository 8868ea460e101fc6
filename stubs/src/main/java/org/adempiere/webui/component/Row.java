// Stand-in of the host's (iDempiere's) grid row: ZK's.
package org.adempiere.webui.component;

public class Row extends org.zkoss.zul.Row {

	private static final long serialVersionUID = 1L;
}
