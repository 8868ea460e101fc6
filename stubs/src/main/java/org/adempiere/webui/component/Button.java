// Stand-in of the host's (iDempiere's) button: ZK's, with an action listener on click.
package org.adempiere.webui.component;

import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;

public class Button extends org.zkoss.zul.Button {

	private static final long serialVersionUID = 1L;

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void addActionListener(EventListener listener) {
		addEventListener(Events.ON_CLICK, listener);
	}
}
