// Stand-in of the host's (iDempiere's) form window: a ZK window with its own window number.
package org.adempiere.webui.panel;

import java.util.concurrent.atomic.AtomicInteger;

import org.zkoss.zul.Window;

public class ADForm extends Window {

	private static final long serialVersionUID = 1L;
	private static final AtomicInteger windows = new AtomicInteger();

	private final int windowNo = windows.incrementAndGet();

	public int getWindowNo() {
		return windowNo;
	}
}
