// Stand-in of the host's (iDempiere's) payment allocation form: the plug-in only names its class for loggers.
package org.compiere.apps.form;

public class Allocation {
}
