// Stand-in of the host's (iDempiere's) date and time editor: the date editor as dd/MM/yyyy HH:mm.
package org.adempiere.webui.editor;

public class WDatetimeEditor extends WDateEditor {

	public WDatetimeEditor() {
		super("dd/MM/yyyy HH:mm");
	}
}
