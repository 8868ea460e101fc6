// Stand-in of the host's (iDempiere's) panel: a ZK div.
package org.adempiere.webui.component;

import org.zkoss.zul.Div;

public class Panel extends Div {

	private static final long serialVersionUID = 1L;
}
