// Stand-in of the host's (iDempiere's) label: ZK's, with setText and a right-aligned wrapper.
package org.adempiere.webui.component;

import org.zkoss.zul.Div;

public class Label extends org.zkoss.zul.Label {

	private static final long serialVersionUID = 1L;

	public void setText(String text) {
		setValue(text);
	}

	public Div rightAlign() {
		Div div = new Div();
		div.setStyle("text-align: right");
		div.appendChild(this);
		return div;
	}
}
