// Stand-in of the host's (iDempiere's) message box: ZK's.
package org.adempiere.webui.component;

public class Messagebox {

	public static int showDialog(String message, String title, int buttons, String icon) {
		return org.zkoss.zul.Messagebox.show(message, title, buttons, icon);
	}
}
