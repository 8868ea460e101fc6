// Stand-in of the host's (iDempiere's) lookup factory.
package org.compiere.model;

import java.util.Properties;

public class MLookupFactory {

	public static MLookup get(Properties ctx, int WindowNo, int TabNo, int AD_Column_ID, int AD_Reference_ID) {
		return new MLookup();
	}
}
