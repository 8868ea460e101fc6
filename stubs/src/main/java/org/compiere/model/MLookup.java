// Stand-in of the host's (iDempiere's) lookup of a column's values.
package org.compiere.model;

public class MLookup {
}
