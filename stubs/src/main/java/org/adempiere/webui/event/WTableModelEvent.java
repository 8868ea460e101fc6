// Stand-in of the host's (iDempiere's) table model change.
package org.adempiere.webui.event;

public class WTableModelEvent {
}
