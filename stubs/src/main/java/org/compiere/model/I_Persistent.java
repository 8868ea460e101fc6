// Stand-in of the host's (iDempiere's) marker of persistent models.
package org.compiere.model;

public interface I_Persistent {
}
