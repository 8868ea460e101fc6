// Stand-in of the host's (iDempiere's) field of a tab: the plug-in's callout reads nothing of it.
package org.compiere.model;

public class GridField {
}
