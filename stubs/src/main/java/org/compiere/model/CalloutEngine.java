// Stand-in of the host's (iDempiere's) base of callouts: the logger callouts write to.
package org.compiere.model;

import org.compiere.util.CLogger;

public class CalloutEngine {

	protected CLogger log = CLogger.getCLogger(getClass());
}
